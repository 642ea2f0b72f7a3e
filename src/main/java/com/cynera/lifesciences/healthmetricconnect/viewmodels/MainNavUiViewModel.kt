/*
 * Hilt-injected view model for the main navigation UI, exposing the in-gym flow and trainer and
 * gym image values. During construction each stored string is read from DataStoreManager by
 * blocking on the IO dispatcher. The result becomes the initial value of a SavedStateHandle-backed
 * StateFlow, but a value already saved under the same key wins.
 */
package com.cynera.lifesciences.healthmetricconnect.viewmodels

import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.cynera.lifesciences.common.DispatchProvider
import com.cynera.lifesciences.data.repository.ApiRepository
import com.cynera.lifesciences.data.repository.DataStoreManager
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking

@HiltViewModel
class MainNavUiViewModel @Inject constructor(
    savedState:SavedStateHandle,
    private val userPref: DataStoreManager,
    repo: ApiRepository,
    analytics: FirebaseAnalytics,
    dispatchers: DispatchProvider,
    crashlytics: FirebaseCrashlytics
):ViewModel(),LifecycleObserver{
    /**
     * Taken straight from DataStoreManager, not routed through SavedStateHandle like the values
     * below.
     */
    val inGym= userPref.inGymFlow

    /**
     * The DataStore read runs on every construction, even when the key is already saved, and
     * blocks the calling thread until it returns.
     */
    val trainerImage =  savedState.getStateFlow("trainer_image", runBlocking(Dispatchers.IO) { userPref.readString("trainer_image") })
    /**
     * Private, so the trainer name is kept in saved state but not exposed to the UI.
     */
    private val trainerName =   savedState.getStateFlow("trainer_name", runBlocking(Dispatchers.IO) { userPref.readString("trainer_name") })
    val gymImage = savedState.getStateFlow("gym_image", runBlocking(Dispatchers.IO) { userPref.readString("gym_image") })





}
