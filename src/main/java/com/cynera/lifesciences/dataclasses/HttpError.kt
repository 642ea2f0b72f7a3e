/*
 * Models HTTP error responses as singleton objects, each carrying its numeric status code: client
 * errors 401 to 404 and server errors 500 to 503.
 */
package com.cynera.lifesciences.dataclasses

sealed class HttpError (val code: Int) {
    //Client Error Responses
    object Unauthorized : HttpError(401)
    object Payment : HttpError(402)
    object Forbidden : HttpError(403)
    object NotFound : HttpError(404)

    //Server Error Responses
    object InternalServer : HttpError(500)
    object NotImplemented : HttpError(501)
    object BadGateway : HttpError(502)
    object ServiceUnavailable : HttpError(503)
}
