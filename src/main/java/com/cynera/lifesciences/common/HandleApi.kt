/*
 * Runs a Retrofit call and turns its outcome into an ApiResult of success, error or exception.
 * Callers can then branch on the result instead of catching exceptions, though coroutine
 * cancellation is still thrown through to them.
 */
package com.cynera.lifesciences.common

import com.cynera.lifesciences.dataclasses.ApiResult
import kotlin.coroutines.cancellation.CancellationException
import retrofit2.HttpException
import retrofit2.Response

suspend fun <T : Any> handleApi(function: suspend () -> Response<T>): ApiResult<T> =
    try {
        val response = function.invoke()
        val responseBody = response.body()

        // A 2xx response with no body, as Retrofit gives for 204, still becomes ApiError with the
        // raw code and message.
        if (response.raw().isSuccessful && responseBody != null) {
            // Writes the whole body, through its toString, to the debug log.
            Utils.log(
                Utils.LOG.DEBUG,
                "handleAPI",
                "body: " + responseBody.toString()
            )
            ApiResult.ApiSuccess(responseBody)
        } else {
            ApiResult.ApiError(code = response.raw().code, message = response.raw().message)
        }
    } catch (throwable: Exception) {
        // Cancellation goes on to the caller. HttpException keeps its HTTP code and message; any
        // other exception becomes ApiException carrying the throwable.
        when (throwable) {
            is CancellationException -> throw throwable
            is HttpException -> ApiResult.ApiError(code = throwable.code(), message = throwable.message())
            else -> ApiResult.ApiException(e = throwable)
        }
    }
