/*
 * Holds one goal's name, target, unit and progress, all as text.
 */
package com.cynera.lifesciences.dataclasses

data class DailyGoals (
    val goalName: String,
    val goal: String,
    val unit: String,
    val progress: String,
    )
