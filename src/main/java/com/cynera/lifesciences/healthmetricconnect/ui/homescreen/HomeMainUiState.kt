/*
 * Closed set of home screen states, where only Success and Error carry data; NoData's message is a
 * var on a singleton object, so any change to it is seen by every user.
 */
package com.cynera.lifesciences.healthmetricconnect.ui.homescreen

sealed class HomeMainUiState {
    data object Loading : HomeMainUiState()

    data object NoData : HomeMainUiState(){
        var message = "There's been an issue with communicating to our servers, please try again later"
    }

    data object InitialView : HomeMainUiState()

    data class Success(val gymData: GymData) : HomeMainUiState()

    data class Error(val exception: Throwable) : HomeMainUiState()
}
