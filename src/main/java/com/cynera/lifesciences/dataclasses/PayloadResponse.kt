/*
 * Status fields, all nullable, that each concrete response subclass must provide.
 */
package com.cynera.lifesciences.dataclasses

abstract class PayloadResponse {
    abstract val benchmarkSeconds: Double?

    abstract val failure: String?

    abstract val failureCode: Int?

    abstract val success: Boolean?
}
