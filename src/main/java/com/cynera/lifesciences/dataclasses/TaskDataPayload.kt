/*
 * Bundles an environment and a task payload so both can travel together through a Parcel.
 * writeToParcel hands the same Parcel to each part's own writer in turn, and CREATOR reads the
 * parts back in that order.
 */
package com.cynera.lifesciences.dataclasses

import android.os.Parcel
import android.os.Parcelable

data class TaskDataPayload (
    var environment: EnvironmentPayload,
    var payload: TaskPayload
):Parcelable{
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.let {
            environment.writeToParcel(it,flags)
            payload.writeToParcel(it,flags)
        }
    }
    companion object CREATOR : Parcelable.Creator<TaskDataPayload> {
        override fun createFromParcel(parcel: Parcel): TaskDataPayload {
            // Environment must be read first and payload second, mirroring writeToParcel; swapping
            // either side misreads the stream.
            return TaskDataPayload(
                environment = EnvironmentPayload.CREATOR.createFromParcel(parcel),
                payload = TaskPayload.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<TaskDataPayload?> {
            return arrayOfNulls(size)
        }
    }
}
