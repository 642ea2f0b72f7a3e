/*
 * Wraps a file, byte array, bitmap or animated drawable as a Glide Resource, with an integer tag
 * that decides how it is treated. The tag is fixed when the object is built: 0 from the File
 * constructor, 2 from the byte-array one, or any value through the two-argument one. Each
 * overridden method branches on that tag to pick the class, the cast, the size estimate and the
 * cleanup.
 */
package com.bumptech.glide.load.resource.file

import android.graphics.Bitmap
import android.graphics.drawable.AnimatedImageDrawable
import android.graphics.drawable.Drawable
import com.bumptech.glide.load.engine.Resource
import com.bumptech.glide.util.Util
import java.io.File

class FileResource : Resource<Any> {
    val data: Any
    val classId: Int

    constructor(data: File) : this(data, 0)

    constructor(data: ByteArray) : this(data, 2)

    /**
     * The tag must match the data's type: 1 needs a Bitmap and any value outside 0 to 2 needs an
     * AnimatedImageDrawable, or get, getSize and recycle throw ClassCastException.
     */
    constructor(data: Any, classId: Int) {
        this.data = data
        this.classId = classId
    }

    @Suppress("UNCHECKED_CAST")
    override fun getResourceClass(): Class<Any> {
        return when (classId) {
            0 -> data.javaClass
            1 -> Bitmap::class.java
            2 -> ByteArray::class.java
            else -> Drawable::class.java
        } as Class<Any>
    }

    override fun get(): Any {
        return when (classId) {
            0 -> data
            1 -> data as Bitmap
            2 -> data as ByteArray
            else -> data as AnimatedImageDrawable
        }
    }

    override fun getSize(): Int {
        return when (classId) {
            // A file counts as one unit, whatever its length on disk.
            0 -> 1
            2 -> (data as ByteArray).size
            1 -> Util.getBitmapByteSize(data as Bitmap)
            else -> {
                // Best we can do here is estimate.
                val drawable = data as AnimatedImageDrawable
                // For example, a 100 by 50 drawable gives 5000 pixels, times 4 bytes, doubled to
                // 40000.
                val size = drawable.getIntrinsicWidth() * drawable.getIntrinsicHeight()
                // Approximated as w * h * ARGB_8888 bytes per pixel, doubled.
                size * Util.getBytesPerPixel(Bitmap.Config.ARGB_8888) * 2
            }
        }
    }

    override fun recycle() {
        when (classId) {
            // Only the animated drawable has anything to release.
            0, 1, 2 -> return
            else -> {}
        }
        val drawable = data as AnimatedImageDrawable
        drawable.stop()
        drawable.clearAnimationCallbacks()
    }
}
