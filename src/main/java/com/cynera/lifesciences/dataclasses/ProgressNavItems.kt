package com.cynera.lifesciences.dataclasses

/**
 * The screens of the progress graph, one per chart.
 */
sealed class ProgressNavItems(var screenRoute: String) {
    data object Vitals : ProgressNavItems("progressVitals")
    data object Daily : ProgressNavItems("progressDaily")
    data object Weekly : ProgressNavItems("progressWeekly")
}
