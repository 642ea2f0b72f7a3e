package com.cynera.lifesciences.healthmetricconnect.ui.goals

import androidx.compose.runtime.MutableState

/**
 * Read and write the checked flags of one task section, held by HomeGoalsLoadView in a
 * MutableState with one flag per task of that section.
 */
internal fun preWorkOutsCheckedStateList(state: MutableState<List<Boolean>>): List<Boolean> = state.value

internal fun workOutsCheckedStateList(state: MutableState<List<Boolean>>): List<Boolean> = state.value

internal fun postWorkOutsCheckedStateList(state: MutableState<List<Boolean>>): List<Boolean> = state.value

internal fun setWorkOutsCheckedStateList(state: MutableState<List<Boolean>>, value: List<Boolean>) {
    state.value = value
}

internal fun setPostWorkOutsCheckedStateList(state: MutableState<List<Boolean>>, value: List<Boolean>) {
    state.value = value
}
