/*
 * Maps each named API error to a fixed integer code, from 1000 to 1013 in declaration order, which
 * getCode returns. getEntries returns every constant as a Kotlin EnumEntries list, built once from
 * values().
 */
package com.cynera.lifesciences.dataclasses;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum ApiErrorCodes {
    AUTH_FAILURE(1000),
    BAD_METHOD(1001),
    MISSING_ENVIRONMENT(1002),
    MISSING_VID(1003),
    MISSING_OS_TYPE(1004),
    MISSING_OS_VERSION(1005),
    MISSING_BUILD_VERSION(1006),
    MISSING_APP_VERSION(1007),
    MISSING_PAYLOAD(1008),
    MISSING_PAYLOAD_KEYS(1009),
    BAD_PAYLOAD(1010),
    ERROR_INSERTING_DATA(1011),
    MISSING_USER_PROFILE(1012),
    USER_ALREADY_ACTIVE(1013);

    private static final EnumEntries<ApiErrorCodes> $ENTRIES = EnumEntriesKt.enumEntries(values());
    /**
     * The code is stored as a boxed Integer, and values this large may not share one cached
     * instance, so compare codes with equals rather than ==.
     */
    private final Integer code;

    ApiErrorCodes(Integer code) {
        this.code = code;
    }

    public static EnumEntries<ApiErrorCodes> getEntries() {
        return $ENTRIES;
    }

    public final Integer getCode() {
        return this.code;
    }
}
