/*
 * Abstract Room database with no members of its own, extending RoomDatabase.
 */
package com.cynera.lifesciences.healthmetricconnect.data.local;

import androidx.room.RoomDatabase;

public abstract class AppDatabase extends RoomDatabase {
}
