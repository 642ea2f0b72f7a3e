/*
 * Backs the home screen: it publishes a UI state flow and handles joining and leaving a gym
 * through an API repository. The join and leave actions each build an EnvironmentPayload from the
 * device id and stored OS and app values. Each then calls the repository on the IO dispatcher and
 * branches on the ApiSuccess, ApiError or ApiException result. The "in_gym" flag is kept in both
 * the preferences store and the SavedStateHandle, and a successful call updates both before
 * changing uiState. loadView rebuilds the screen only from stored preferences, so it shows what
 * registerWithGym saved earlier.
 */
package com.cynera.lifesciences.healthmetricconnect.ui.homescreen

import android.annotation.SuppressLint
import android.app.Application
import android.provider.Settings
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.cynera.lifesciences.common.DispatchProvider
import com.cynera.lifesciences.common.Utils
import com.cynera.lifesciences.common.Utils.LOG
import com.cynera.lifesciences.data.repository.ApiRepository
import com.cynera.lifesciences.data.repository.DataStoreManager
import com.cynera.lifesciences.dataclasses.ApiResult.ApiError
import com.cynera.lifesciences.dataclasses.ApiResult.ApiException
import com.cynera.lifesciences.dataclasses.ApiResult.ApiSuccess
import com.cynera.lifesciences.dataclasses.ClientInvite
import com.cynera.lifesciences.dataclasses.ClientInvitePayload
import com.cynera.lifesciences.dataclasses.DisconnectUser
import com.cynera.lifesciences.dataclasses.EnvironmentPayload
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * The application is used only to reach the content resolver for the device id. The other
 * dependencies are held for the view model's lifetime and shared by all three actions.
 */
class HomeMainViewModel(
    /** save state handle */
    private val savedState: SavedStateHandle,
    private val userPref: DataStoreManager,
    private val repo: ApiRepository,
    private val analytics: FirebaseAnalytics,
    private val dispatchers: DispatchProvider,
    private val crashlytics: FirebaseCrashlytics,
    application: Application
) : ViewModel(), LifecycleObserver {

    /**
     * The fully qualified class name, passed as the tag to every Utils.log call below.
     */
    val tag = HomeMainViewModel::class.java.name

    /**
     * Read once, at construction, from Settings.Secure.ANDROID_ID. It is sent as the device id in
     * every EnvironmentPayload and is the only argument to getCompanyInfo.
     */
    @SuppressLint("HardwareIds")
    val vid: String =
        Settings.Secure.getString(application.contentResolver, Settings.Secure.ANDROID_ID)

    private var _keyValidation = MutableStateFlow("")
    val keyValidation = _keyValidation.asStateFlow()

    /** UI state of the home screen, starting with the initial view */
    private val _uiState = MutableStateFlow<HomeMainUiState>(
        HomeMainUiState.InitialView
    )
    /**
     * A read-only view for the UI. Writers assign the backing value from IO-dispatcher coroutines,
     * which a MutableStateFlow allows from any thread.
     */
    val uiState = _uiState.asStateFlow()

    /** Whether the user is registered with a gym, seeded from the stored "in_gym" value */
    val inGym = savedState.getStateFlow("in_gym",
        runBlocking(Dispatchers.IO) { userPref.readBoolean("in_gym") })

    /** Error Message text from invite user to gym */
    private val _errorMessage = MutableStateFlow<String>("")
    /**
     * Set only when the server rejects an invitation key. It holds failure.toString(), so a null
     * failure would show as the text "null".
     */
    val errorMessage = _errorMessage.asStateFlow()

    /**
     * Whether the confirmation dialog is shown
     */
    private val _showDialog = MutableStateFlow(false)
    val showDialog = _showDialog.asStateFlow()
    /**
     * Only toggles the flag. The UI is expected to show or hide the confirmation dialog by
     * collecting showDialog.
     */
    fun displayDialog(show : Boolean) {
        _showDialog.value = show
    }

    /**
     * Tells the server to drop this device's gym link, and clears local registration state only if
     * the server reports success. Errors and exceptions leave uiState untouched, so the screen
     * keeps showing the current gym.
     */
    fun disconnect() {
       viewModelScope.launch(Dispatchers.IO) {
           // Preference reads happen inside the coroutine, so the stored OS version, build and app
           // version are read fresh on each call.
           val env = EnvironmentPayload(
                vid = vid,
                osVersion = userPref.readInt("osVersion"),
                appBuild = userPref.readInt("appBuild"),
                appVersion = userPref.readString("appVersion")
            )
            // A single-entry map whose value is the string "true", not a Boolean.
            val disconnectPayload = mapOf(Pair("disconnect", "true"))

            val disconnectUser = DisconnectUser(env, disconnectPayload)
            when (val result = repo.disconnectUser(disconnectUser)) {
                is ApiSuccess -> {
                    // Comparing with true treats a null success the same as false, so such a reply
                    // takes the failure branch.
                    if (result.data.success == true) {
                        Utils.log(
                            LOG.DEBUG,
                            tag,
                            "Disconnect User Success"
                        )
                        // Local state changes only after the server confirms the disconnect. The
                        // stored flag is saved as false, savedState's "in_gym" is set so inGym
                        // emits false, and then the screen switches to NoData.
                        userPref.saveBoolean(
                            false
                        )
                        savedState.set("in_gym", false)
                        _uiState.value = HomeMainUiState.NoData
                    } else {
                        Utils.log(LOG.DEBUG,
                            tag,
                            "Disconnect User Failure"
                        )
                        Utils.log(LOG.DEBUG, tag,
                            "Failure Message -- ${result.data.failure}")
                        Utils.log(LOG.DEBUG, tag,
                            "Failure Code -- ${result.data.failureCode}")
                    }
                }
                is ApiError -> {
                    Utils.log(
                        LOG.DEBUG,
                        tag,
                        "Disconnect User Error: ${result.code}"
                    )
                    crashlytics.log("Disconnect User Error: ${result.code}")
                }
                is ApiException -> {
                    Utils.log(
                        LOG.DEBUG,
                        tag,
                        "Disconnect User Exception ${result.e.message}"
                    )
                    // Records the call name and the full payload before the exception, so the
                    // Crashlytics report shows what was sent.
                    crashlytics.log("disconnectUser()")
                    crashlytics.log("Payload: $disconnectUser")
                    crashlytics.recordException(result.e)
                }
            }
        }
    }

    /**
     * Chooses the screen from stored data only. For example, if the stored "in_gym" is false the
     * state becomes NoData. Otherwise the trainer name, trainer image and company name saved by
     * registerWithGym are read back and wrapped in Success.
     */
    fun loadView() {
        viewModelScope.launch(Dispatchers.IO) {
            val inGymStatus = userPref.readBoolean("in_gym")
            if (!inGymStatus) {
                _uiState.value = HomeMainUiState.NoData
            } else {
                val image = userPref.readString("trainer_image")
                val company = userPref.readString("company_name")
                val name = userPref.readString("trainer_name")
                _uiState.value = HomeMainUiState.Success(
                    GymData(
                        name,
                        image,
                        company
                    )
                )
            }
        }
    }

    /**
     * Runs in two steps. First the invitation key is sent; if it is accepted, company and trainer
     * details are fetched for this device id, stored, and shown. The second call is made only
     * after the first reports success == true.
     */
    fun registerWithGym(key: String) {
        viewModelScope.launch(Dispatchers.IO) {
            val env = EnvironmentPayload(
                vid = vid,
                osVersion = userPref.readInt("osVersion"),
                appBuild = userPref.readInt("appBuild"),
                appVersion = userPref.readString("appVersion")
            )
            // Wraps the user-entered key unchanged; no check on empty or blank keys happens here.
            val invite =  ClientInvitePayload(
                invitationKey = key
            )

            val clientInvite = ClientInvite(env, invite)

            when (val result = repo.inviteKey(clientInvite)) {
                is ApiSuccess -> {
                    if (result.data.success == true) {
                        Utils.log(LOG.DEBUG, tag,
                            "Invite Client Success"
                        )
                        // The invite reply payload is only logged; none of its entries are stored.
                        result.data.payload?.forEach {
                            Utils.log(LOG.DEBUG, tag,
                                "${it.key} --- ${it.value}"
                            )
                        }
                        /** mark the user as registered with a gym */
                        userPref.saveBoolean(
                            true
                        )
                        // The user is marked as in a gym before the company info is fetched. If
                        // that fetch fails or is rejected, the flag stays true while uiState does
                        // not change.
                        savedState.set("in_gym", true)
                        // call getCompany Info to get Trainer Information
                        when (val resultCompanyInfo = repo.getCompanyInfo(vid)) {
                            is ApiSuccess -> {
                                if (resultCompanyInfo.data.success == true) {
                                    Utils.log(LOG.DEBUG, tag,
                                        "Getting Company Info"
                                    )
                                    // Local holders, overwritten below by reads from the store
                                    // before being shown.
                                    var trainerName: String? = null
                                    var companyName: String? = null
                                    var trainerImage: String? = null

                                    /** Store the company and trainer details */
                                    resultCompanyInfo.data.payload?.forEach {
                                        // Maps reply keys to stored keys: "company_name" to
                                        // "company_name", "trainer_photo" to "trainer_image", and
                                        // "trainer_name" to "trainer_name". Any other key is only
                                        // logged.
                                        when (it.key) {
                                            "company_name" -> {
                                                /** save the company name in userPref */
                                                Utils.log(LOG.DEBUG, tag,
                                                    "${it.key} --- ${it.value}"
                                                )
                                                companyName = it.value
                                                userPref.saveString(
                                                    "company_name",
                                                    it.value
                                                )
                                            }

                                            "trainer_photo" -> {
                                                trainerImage = it.value
                                                Utils.log(LOG.DEBUG, tag,
                                                    "${it.key} --- ${it.value}"
                                                )
                                                /** save the trainer photo in userPref */
                                                userPref.saveString(
                                                    "trainer_image",
                                                    trainerImage
                                                )
                                            }

                                            "trainer_name" -> {
                                                Utils.log(LOG.DEBUG, tag,
                                                    "${it.key} --- ${it.value}"
                                                )
                                                trainerName = it.value
                                                userPref.saveString(
                                                    "trainer_name",
                                                    trainerName
                                                )
                                            }

                                            else -> {
                                                Utils.log(LOG.DEBUG, tag,
                                                    "${it.key} --- ${it.value}"
                                                )
                                            }
                                        }
                                    }
                                    // Values are read back from the store rather than taken from
                                    // the reply. If the reply lacked, say, "trainer_photo", the
                                    // image saved by an earlier registration is shown instead of
                                    // null.
                                    trainerImage = userPref.readString("trainer_image")
                                    companyName = userPref.readString("company_name")
                                    trainerName = userPref.readString("trainer_name")
                                    // GymData takes name, image and company in that order, the
                                    // same order loadView uses.
                                    _uiState.value = HomeMainUiState.Success(
                                        GymData(
                                            trainerName,
                                            trainerImage,
                                            companyName
                                        )
                                    )
                                } else {
                                    // On a rejected company-info reply, only the failure text and
                                    // code are logged. The user is already marked in a gym, and
                                    // the screen is not updated.
                                    Utils.log(LOG.DEBUG, tag,
                                        "Getting Company Info"
                                    )
                                    Utils.log(LOG.DEBUG, tag,
                                        "Failure Message -- ${resultCompanyInfo.data.failure}")
                                    Utils.log(LOG.DEBUG, tag,
                                        "Failure Code -- ${resultCompanyInfo.data.failureCode}")
                                }
                            }
                            is ApiError -> {
                                // Logs the error code locally and sends the same line to
                                // Crashlytics; uiState and errorMessage stay as they were.
                                Utils.log(
                                    LOG.DEBUG,
                                    tag,
                                    "Environment Update Error: ${resultCompanyInfo.code}"
                                )
                                crashlytics.log("Environment Update Error: ${resultCompanyInfo.code}")
                            }
                            is ApiException -> {
                                Utils.log(
                                    LOG.DEBUG,
                                    tag,
                                    "Environment Update Exception ${resultCompanyInfo.e.message}"
                                )
                                crashlytics.log("getCompanyInfo()")
                                // The device id is the whole request here, so it is logged as the
                                // payload.
                                crashlytics.log("Payload: $vid")
                                crashlytics.recordException(resultCompanyInfo.e)
                            }
                        }
                    } else {
                        Utils.log(LOG.DEBUG, tag,
                            "Invitation Key Failure"
                        )
                        Utils.log(LOG.DEBUG, tag,
                            "Failure Message -- ${result.data.failure}")
                        Utils.log(LOG.DEBUG, tag,
                            "Failure Code -- ${result.data.failureCode}")
                        // Only this branch sets errorMessage. Error and exception results from
                        // either call leave it at its previous value.
                        _errorMessage.value = result.data.failure.toString()
                    }
                }
                is ApiError -> {
                    // An error result for the invite call is logged locally and to Crashlytics.
                    // The user is not marked as in a gym.
                    Utils.log(
                        LOG.DEBUG,
                        tag,
                        "Environment Update Error: ${result.code}"
                    )
                    crashlytics.log("Environment Update Error: ${result.code}")
                }
                is ApiException -> {
                    Utils.log(
                        LOG.DEBUG,
                        tag,
                        "Environment Update Exception ${result.e.message}"
                    )
                    // Records the call label and the whole ClientInvite, including the invitation
                    // key, before recording the exception.
                    crashlytics.log("environmentUpdate()")
                    crashlytics.log("Payload: $clientInvite")
                    crashlytics.recordException(result.e)
                }
            }
        }
    }
}
