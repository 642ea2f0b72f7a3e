/*
 * Declares a source of connectivity updates: observe returns a coroutine Flow that emits one of
 * four Status values, Available, Unavailable, Losing or Lost.
 */
package com.cynera.lifesciences.dataclasses;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import kotlinx.coroutines.flow.Flow;

public interface ConnectivityObserver {

    public enum Status {
        Available,
        Unavailable,
        Losing,
        Lost;

        private static final EnumEntries<Status> $ENTRIES = EnumEntriesKt.enumEntries(values());

        public static EnumEntries<Status> getEntries() {
            return $ENTRIES;
        }
    }

    Flow<Status> observe();
}
