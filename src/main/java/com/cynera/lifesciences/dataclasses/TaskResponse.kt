/*
 * Holds a success flag, a failure message and code, a string-to-string payload map and a benchmark
 * time, overriding members of PayloadResponse, and moves them through a Parcel. Each nullable
 * Boolean, Int and Double is written as a presence int followed by its value. Reader and writer
 * must therefore follow the same field order exactly.
 */
package com.cynera.lifesciences.dataclasses

import android.os.Parcel
import android.os.Parcelable
import java.util.LinkedHashMap

data class TaskResponse (
    override val success: Boolean?,
    override val failure: String?,
    override val failureCode: Int?,
    val payload: Map<String,String>,
    override val benchmarkSeconds: Double?
):PayloadResponse(),Parcelable{
   // Each nullable value is preceded by a presence flag (0 = null)
   constructor(parcelIn: Parcel) : this(
      parcelIn.readInt().let { if (it == 0) null else parcelIn.readInt() != 0 },
       parcelIn.readString(),
      parcelIn.readInt().let { if(it == 0) null else parcelIn.readInt() },
      parcelIn.let {
         // The map is stored as its entry count followed by alternating key and value strings, so
         // {"a" to "1"} becomes 1, "a", "1".
         val size = it.readInt()
         // LinkedHashMap keeps entries in the order they are read, which matches the order in
         // which writeToParcel iterated the original payload.
         val data = LinkedHashMap<String?, String?>(size)
         for (i in 0 until size) {
            val key = it.readString()
            val value = it.readString()
            data[key] = value
         }
         @Suppress("UNCHECKED_CAST")
         data as Map<String, String>
      },
      parcelIn.readInt().let { if(it == 0) null else parcelIn.readDouble() }
   )
   override fun describeContents(): Int {
      return 0
   }

   override fun writeToParcel(parcelOut: Parcel, flags: Int) {
      // A true success is written as 1 then 1, false as 1 then 0, and null as a single 0. This
      // matches the nested readInt in the constructor.
      when(success == null) {
         true -> parcelOut.writeInt(0)
         else -> {
            parcelOut.writeInt(1)
            when(success) {
               true -> parcelOut.writeInt(1)
               else -> parcelOut.writeInt(0)
            }
         }
      }
      parcelOut.writeString(failure)
      when(failureCode) {
         null -> parcelOut.writeInt(0)
         else -> {
            parcelOut.writeInt(1)
            parcelOut.writeInt(failureCode)}
      }
      parcelOut.apply {
         writeInt(payload.size)
         payload.forEach {
            writeString(it.key)
            writeString(it.value)
         }
      }
      when(benchmarkSeconds) {
         null -> parcelOut.writeInt(0)
         else -> {
            parcelOut.writeInt(1)
            parcelOut.writeDouble(benchmarkSeconds)
         }
      }
   }



 companion object CREATOR : Parcelable.Creator<TaskResponse> {
      override fun createFromParcel(parcel: Parcel): TaskResponse {
         return TaskResponse(parcel)
      }

      override fun newArray(size: Int): Array<TaskResponse?> {
         return arrayOfNulls(size)
      }
   }
}
