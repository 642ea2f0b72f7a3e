/*
 * Names the kinds of log entry, namely calories, water, steps or a default, and lets them travel
 * in an Android Parcel: writeToParcel writes the constant's name, and the Creator reads it back.
 */
package com.cynera.lifesciences.dataclasses;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum LogType implements Parcelable {
    CALORIES,
    WATER,
    STEPS,
    DEFAULT;

    private static final EnumEntries<LogType> $ENTRIES = EnumEntriesKt.enumEntries(values());
    public static final Parcelable.Creator<LogType> CREATOR = new Creator();

    public static EnumEntries<LogType> getEntries() {
        return $ENTRIES;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(name());
    }

    public static final class Creator implements Parcelable.Creator<LogType> {
        @Override
        public final LogType createFromParcel(Parcel parcel) {
            // valueOf throws if the string is null or matches no constant, so writer and reader
            // must agree on the constant names.
            return LogType.valueOf(parcel.readString());
        }

        @Override
        public final LogType[] newArray(int size) {
            return new LogType[size];
        }
    }
}
