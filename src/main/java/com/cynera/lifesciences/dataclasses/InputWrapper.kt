package com.cynera.lifesciences.dataclasses

import android.os.Parcel
import android.os.Parcelable

/** To Be Used To Wrap User Inputs **/
data class InputWrapper(
    val value: String = "",
        // Pass a null value if there is no error to display.
    val errorId: Int? = null
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<InputWrapper> =
            object : Parcelable.Creator<InputWrapper> {
                // Reads follow writeToParcel's order: value, then the flag, then the id only when
                // the flag is non-zero.
                override fun createFromParcel(parcel: Parcel): InputWrapper =
                    InputWrapper(
                        value = parcel.readString()!!,
                        errorId = if (parcel.readInt() == 0) null else parcel.readInt()
                    )

                override fun newArray(size: Int): Array<InputWrapper?> =
                    arrayOfNulls(size)
            }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        // value is a non-null String, so the assertion on read holds.
        out.writeString(value)
        // A presence flag precedes the error id when one is set
        if (errorId == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(errorId)
        }
    }
}
