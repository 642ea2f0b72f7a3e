/*
 * Holds four optional health figures and a list of daily tasks, and flattens them into a Parcel.
 * Each nullable number is stored as a presence int and then its value. The task list is stored as
 * a count followed by each task's own parcel data. createFromParcel reads everything back in the
 * same order into a fresh mutable list.
 */
package com.cynera.lifesciences.dataclasses

import android.os.Parcel
import android.os.Parcelable

data class ClientGoalsResponsePayload(val sleepAnalysis: Double?,
                                      val stepCountToday: Int?,
                                      val exerciseTime: Double?,
                                      val activeEnergyBurned: Double?,
                                      val dailyTasks: MutableList<DailyTaskData>) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // Null writes only the 0 flag; for example, sleepAnalysis = 7.5 writes 1 then 7.5, and the
        // reader sees 1 and reads the double.
        if (sleepAnalysis == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeDouble(sleepAnalysis)
        }
        if (stepCountToday == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            // stepCountToday is an Int, so it is written with writeInt, and the reader must use
            // readInt at this position or every later field shifts.
            out.writeInt(stepCountToday)
        }
        if (exerciseTime == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeDouble(exerciseTime)
        }

        if ( activeEnergyBurned == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeDouble(activeEnergyBurned)
        }
        // The size prefix tells the reader how many tasks to decode; an empty list writes just 0
        // and no task data.
        out.writeInt(dailyTasks.size)
        for (task in dailyTasks) {
            task.writeToParcel(out, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<ClientGoalsResponsePayload> {
        override fun createFromParcel(parcel: Parcel): ClientGoalsResponsePayload {
            // Reads must mirror writeToParcel exactly: each flag int is consumed before deciding
            // whether a value follows it.
            val sleepAnalysis: Double? = if (parcel.readInt() == 0) {
                null
            } else {
                parcel.readDouble()
            }
            val stepCountToday: Int? = if (parcel.readInt() == 0) {
                null
            } else {
                parcel.readInt()
            }
            val exerciseTime: Double? = if (parcel.readInt() == 0) {
                null
            } else {
                parcel.readDouble()
            }
            val activeEnergyBurned: Double? = if (parcel.readInt() == 0) {
                null
            } else {
                parcel.readDouble()
            }
            val dailyTasksSize = parcel.readInt()
            val dailyTasks = mutableListOf<DailyTaskData>()
            // Repeats the decode as many times as the stored count, so a count of 0 gives an empty
            // list. Each task decode must leave the parcel positioned at the next task.
            repeat(dailyTasksSize) {
                dailyTasks.add(DailyTaskData.createFromParcel(parcel))
            }
            return ClientGoalsResponsePayload(sleepAnalysis, stepCountToday, exerciseTime, activeEnergyBurned, dailyTasks)
        }

        override fun newArray(size: Int): Array<ClientGoalsResponsePayload?> {
            return arrayOfNulls(size)
        }
    }

}
