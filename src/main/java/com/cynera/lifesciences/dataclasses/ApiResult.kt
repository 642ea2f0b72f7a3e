/*
 * A call's outcome: an error code and message, a thrown Throwable, or data.
 */
package com.cynera.lifesciences.dataclasses

sealed interface ApiResult<T> {

    class ApiError<T>(val code: Int, val message: String) : ApiResult<T>

    class ApiException<T>(val e: Throwable) : ApiResult<T>

    class ApiSuccess<T>(val data: T) : ApiResult<T>
}
