package com.cynera.lifesciences.dataclasses;

/**
 * Three result shapes: ApiError carries a code and message, ApiException wraps a Throwable, and
 * ApiSuccess holds the data.
 */
public interface ApiResult<T> {

    final class ApiError<T> implements ApiResult<T> {
        private final int code;
        private final String message;

        public ApiError(int code, String message) {
            this.code = code;
            this.message = message;
        }

        public final int getCode() {
            return code;
        }

        public final String getMessage() {
            return message;
        }
    }

    final class ApiException<T> implements ApiResult<T> {
        private final Throwable e;

        public ApiException(Throwable e) {
            this.e = e;
        }

        public final Throwable getE() {
            return e;
        }
    }

    final class ApiSuccess<T> implements ApiResult<T> {
        private final T data;

        /**
         * Stores data as given; null is not rejected.
         */
        public ApiSuccess(T data) {
            this.data = data;
        }

        public final T getData() {
            return data;
        }
    }
}
