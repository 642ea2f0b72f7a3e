/*
 * Holds one task entry; completed is mutable, and the other fields are not.
 */
package com.cynera.lifesciences.dataclasses

data class DailyTask (
    val display: String,
    var completed: Boolean,
    val taskId: String,
    val name: String
)
