/*
 * Hosts the Compose UI behind a splash screen and, on every resume, reports device environment
 * details to the backend. onCreate asks for notification permission when needed, sets up analytics
 * and crash reporting, caches the device ID, and then shows the navigation UI inside a
 * portrait-locked theme. onResume gathers locale, currency, number separators and time zone,
 * falling back to a fixed locale when the default one has no currency, and then starts a
 * background job. That job saves version values, sends the environment update, stores the trainer
 * ID and gym flag it gets back, and fetches company details only for devices in a gym.
 */
package com.cynera.lifesciences.healthmetricconnect

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import androidx.activity.compose.setContent
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.logEvent
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.cynera.lifesciences.common.DispatchProvider
import com.cynera.lifesciences.common.Utils
import com.cynera.lifesciences.common.Utils.LOG
import com.cynera.lifesciences.data.repository.ApiRepository
import com.cynera.lifesciences.data.repository.DataStoreManager
import com.cynera.lifesciences.dataclasses.ApiResult.ApiError
import com.cynera.lifesciences.dataclasses.ApiResult.ApiException
import com.cynera.lifesciences.dataclasses.ApiResult.ApiSuccess
import com.cynera.lifesciences.dataclasses.CompanyInfoUpdateResponse
import com.cynera.lifesciences.dataclasses.EnvironmentData
import com.cynera.lifesciences.dataclasses.EnvironmentPayload
import com.cynera.lifesciences.dataclasses.EnvironmentUpdate
import com.cynera.lifesciences.dataclasses.EnvironmentUpdateResponse
import com.cynera.lifesciences.dataclasses.NetworkConnectivityObserver
import com.cynera.lifesciences.healthmetricconnect.ui.navigation.MainNavUI
import com.cynera.lifesciences.healthmetricconnect.ui.theme.ConnectTheme
import dagger.hilt.android.AndroidEntryPoint
import java.text.DecimalFormatSymbols
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Currency
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@AndroidEntryPoint
class MainActivity : Hilt_MainActivity() {
    val tag: String = this::class.java.simpleName

    @Inject
    lateinit var repo: ApiRepository

    @Inject
    lateinit var preferences: DataStoreManager

    @Inject
    lateinit var dispatchers: DispatchProvider

    /**
     * Set in onCreate and read again in onResume; because it is lateinit, onResume depends on
     * onCreate having run first, which the activity lifecycle guarantees.
     */
    lateinit var androidID: String
    lateinit var firebaseAnalytics: FirebaseAnalytics
    lateinit var crashlytics: FirebaseCrashlytics
    lateinit var appUpdateManager: AppUpdateManager
    /**
     * Request code passed along with the notification permission request in onCreate.
     */
    val notificationPermissionRequestCode = 101

    companion object {
        /**
         * Walks down the chain of base contexts until it reaches an Activity, or returns null when
         * a context that is neither an Activity nor a wrapper ends the chain; for example,
         * ContextWrapper(ContextWrapper(activity)) recurses twice and returns the activity.
         */
        @JvmStatic
        fun Context.findActivity(): Activity? = when (this) {
            is Activity -> this
            is ContextWrapper -> baseContext.findActivity()
            else -> null
        }
    }

    /**
     * The effect is keyed on Unit, so it runs once when this composable enters the composition: it
     * records the activity's requested orientation, forces the given one, and restores the old one
     * when the composable leaves.
     */
    @Composable
    fun LockScreenOrientation(orientation: Int) {
        val context = LocalContext.current
        DisposableEffect(Unit) {
            // An Activity must be reachable from the composition's context; a null result makes
            // the assertion throw.
            val activity = context.findActivity()!!
            val originalOrientation = activity.requestedOrientation
            activity.requestedOrientation = orientation
            onDispose {
                // restore original orientation when view disappears
                activity.requestedOrientation = originalOrientation
            }
        }
    }

    /**
     * Only logs outcomes, routing on the result code first and the request code second. OK and
     * CANCELED get messages only for request codes 1001 and 198442; any other request code with
     * those results is ignored. Any other result code is logged as an error that includes both
     * codes.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (resultCode) {
            RESULT_OK -> {
                if (requestCode == 1001) {
                    Utils.log(LOG.INFO,tag,"GoogleFit permissions granted")
                }
                if (requestCode == 198442) {
                    Utils.log(LOG.INFO,tag,"In-app-update successful")
                }
            }
            RESULT_CANCELED -> {
                if (requestCode == 1001) {
                    Utils.log(LOG.INFO,tag,"GoogleFit permissions denied")
                }
                if (requestCode == 198442) {
                    Utils.log(LOG.INFO,tag,"In-app-update canceled")
                }
            }
            else -> {
                // trimIndent removes the shared indentation, so the message is two lines, such as
                // "Request code was: 5" and "Result code was: 1".
                Utils.log(LOG.ERROR,tag,
                    """
            Request code was: $requestCode
            Result code was: $resultCode
        """.trimIndent()
                )
            }
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        // installSplashScreen is called before super.onCreate, as the splash screen library
        // requires, so it can switch away from the splash theme.
        installSplashScreen()
        super.onCreate(savedInstanceState)

        // The permission is checked on every version, but it is only requested on API 33 and up.
        if (ContextCompat.checkSelfPermission(this, android.Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
            if (Build.VERSION.SDK_INT >= 33) {
                ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.POST_NOTIFICATIONS), notificationPermissionRequestCode)
            }
        }

        appUpdateManager = AppUpdateManagerFactory.create(applicationContext)

        NetworkConnectivityObserver(applicationContext)

        // ANDROID_ID is read once here and used as the crash-reporting user ID, both here and
        // again in onResume.
        androidID = Settings.Secure.getString(this.contentResolver,
            Settings.Secure.ANDROID_ID);

        //Analytics
        firebaseAnalytics = FirebaseAnalytics.getInstance(this)

        //Crash Reporting
        crashlytics = FirebaseCrashlytics.getInstance()
        crashlytics.setUserId(androidID)

        //get date and time
        val time: Date = Calendar.getInstance().time
        // One formatter prints the same instant twice, first in GMT and then in the device's
        // default zone, so the two strings differ only by the zone offset; for example, 14:00:00
        // GMT shows as 16:00:00 on a UTC+2 device.
        val sdf = SimpleDateFormat("dd-MM-yyy HH:mm:ss", Locale.getDefault())
        sdf.timeZone = TimeZone.getTimeZone("GMT")
        val UTCTimeString: String = sdf.format(time)
        sdf.timeZone = TimeZone.getDefault()
        val localTime: String = sdf.format(time)
        Utils.log(LOG.DEBUG,"GlowUtils","Local Time: $localTime GMT Time: $UTCTimeString")

        // Logs a screen_view event that names the splash screen, once each time onCreate runs,
        // including after the activity is recreated.
        firebaseAnalytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW) {
            param(FirebaseAnalytics.Param.SCREEN_NAME, "Splash_screen")
            param(FirebaseAnalytics.Param.SCREEN_CLASS, "Splash_screen")
        }

        // Inside the theme, the orientation lock and the lifecycle observer are set up before
        // MainNavUI, and both undo themselves when the composition is disposed.
        setContent {
            ConnectTheme {
                LockScreenOrientation(orientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                // log the lifecycle events of the home screen
                val lifecycleOwner = LocalLifecycleOwner.current
                // Keyed on the lifecycle owner, so a new owner gets a fresh observer and the old
                // one is removed. An observer added mid-lifecycle gets the events it missed
                // replayed, so ON_CREATE is still logged even though the observer is added during
                // composition.
                DisposableEffect(lifecycleOwner) {
                    val observer = HomeScreenLifecycleObserver()
                    lifecycleOwner.lifecycle.addObserver(observer)
                    onDispose {
                        lifecycleOwner.lifecycle.removeObserver(observer)
                    }
                }
                MainNavUI()
            }
        }
    }

    override fun onPause() {
        super.onPause()
        Utils.log(LOG.DEBUG,tag,"onPause")
    }

    override fun onResume() {
        // Everything below runs on every resume, so coming back from the background repeats the
        // whole environment report.
        super.onResume()

        // ANDROID_ID is read again through the application context; this copy goes into the
        // payload and the company-info request.
        val systemAndroidId = Settings.Secure.getString(application.contentResolver,
            Settings.Secure.ANDROID_ID);
        val glowTimeZone = Calendar.getInstance().timeZone
        val glowLocale: Locale = Locale.getDefault()

        val glowOSVersion = Build.VERSION.SDK_INT
        val glowLanguage = glowLocale.language
        // These start as null and are filled by whichever branch of the try below runs; the
        // launched coroutine captures their final values.
        var glowCurrencyCode: String? = null
        var glowCurrencySymbol: String? = null
        var glowGroupingSeparator: Char? = null
        var glowDecimalSeparator: Char? = null
        var glowCurrentLocale: String? = null

        try {
            //check if they're running a supported locale
            val glowCurrency = Currency.getInstance(glowLocale)
            glowCurrencyCode = glowCurrency.currencyCode
            glowCurrencySymbol = glowCurrency.symbol

            //set separators
            val glowNumSym = DecimalFormatSymbols.getInstance(glowLocale)
            glowGroupingSeparator = glowNumSym.groupingSeparator
            glowDecimalSeparator = glowNumSym.decimalSeparator

            //get their actual locale
            val glowLocaleList = resources.configuration.locales
            // Only the country code of the first entry in the configuration's locale list is kept.
            glowCurrentLocale = glowLocaleList[0].country

        } catch (e: IllegalArgumentException) {
            //the user does not have a supported currency code, we gotta support them anyway

            val glowSupportedLocale: Locale
            //even though they have an unsupported currency, if they have a supported language,
            //create a Locale with that country alongside their supported language
            glowSupportedLocale =
                if (glowLocale.language == "en") {
                    // Fallback choice: English maps to en-US, Spanish to es-ES, and any other
                    // language keeps its language with country US. For example, a bare "fr"
                    // becomes fr-US, so the currency code becomes USD.
                    Locale("en", "US")
                } else if (glowLocale.language == "es") {
                    Locale("es", "ES")
                } else {
                    Locale(glowLocale.language, "US")
                }

            val glowSupportedCurrency = Currency.getInstance(glowSupportedLocale)
            glowCurrencyCode = glowSupportedCurrency.currencyCode
            glowCurrencySymbol = glowSupportedCurrency.symbol

            val glowNumSym = DecimalFormatSymbols.getInstance(glowSupportedLocale)
            glowGroupingSeparator = glowNumSym.groupingSeparator
            glowDecimalSeparator = glowNumSym.decimalSeparator

            //this will look strange at first, but this is so we can see the real local, not the
            //fake one we made
            val glowStayInLocal = resources.configuration.locales
            glowCurrentLocale = glowStayInLocal[0].country
        }

        Utils.log(LOG.DEBUG,tag,"GlowHealth")
        Utils.log(LOG.DEBUG,tag,"OS version: $glowOSVersion")
        // App version and build number are fixed literals here and again in the preferences and
        // payload below, so change them in every place together.
        Utils.log(LOG.DEBUG,tag,"App version: 1.0.0")
        Utils.log(LOG.DEBUG,tag,"Build version: 19")
        Utils.log(LOG.DEBUG,tag,"Current Local: $glowCurrentLocale")
        Utils.log(LOG.DEBUG,tag,"Language: $glowLanguage")
        Utils.log(LOG.DEBUG,tag,"Currency code: $glowCurrencyCode   ")
        Utils.log(LOG.DEBUG,tag,"Currency symbol: $glowCurrencySymbol   ")
        Utils.log(LOG.DEBUG,tag,"Grouping separator: $glowGroupingSeparator   ")
        Utils.log(LOG.DEBUG,tag,"Decimal Separator: $glowDecimalSeparator   ")
        Utils.log(LOG.DEBUG,tag,"Time Zone version: ${glowTimeZone.id}")

        //Crash Reporting
        crashlytics.setUserId(androidID)

        // The job runs on the IO dispatcher in a fresh scope that is not tied to the activity, so
        // leaving the screen does not cancel it, and onResume returns without waiting for it.
        CoroutineScope(dispatchers.io).launch {
            // push_id is read from preferences first, and its value goes straight into
            // EnvironmentData.
            val pushId = preferences.readString("push_id")

            // Build, version and OS values are saved before the network call, so they are stored
            // even if the request fails.
            preferences.saveInt("appBuild", 19)
            preferences.saveString("appVersion", "1.0.0")
            preferences.saveInt("osVersion", glowOSVersion)


            val payload = EnvironmentPayload(systemAndroidId,
                osVersion = glowOSVersion,
                appBuild = 19,
                appVersion = "1.0.0")

            // The arguments are positional, so their order must match EnvironmentData's
            // constructor. The separators are converted to strings, and the last seven fields are
            // sent as empty strings.
            val data = EnvironmentData(pushId,
                glowCurrentLocale,
                glowLanguage,
                glowCurrencyCode,
                glowCurrencySymbol,
                glowGroupingSeparator.toString(),
            glowDecimalSeparator.toString(),
                glowTimeZone.id,
                "",
                "",
                "",
                "",
                "",
                "",
                "")

            val envUpdate = EnvironmentUpdate(payload,data)
            Utils.log(LOG.DEBUG,tag,"Payload is $envUpdate")

            val envUpdateResult = repo.environmentUpdate(envUpdate)

            // There are three outcomes: ApiSuccess carries a parsed response that can still report
            // failure, ApiError carries a code, and ApiException carries a thrown exception. Only
            // the ApiException case is recorded as an exception in crash reporting.
            when (envUpdateResult) {
                is ApiSuccess -> {
                    val envUpdateResponse: EnvironmentUpdateResponse = envUpdateResult.data
                    /*change success to false to test regular failure*/
                    if (envUpdateResponse.success == true) {
                        Utils.log(LOG.DEBUG,tag,"Environment Update Success")
                        val payloadResponse = envUpdateResponse.payload
                        Utils.log(LOG.DEBUG,tag,"App Version: ${payloadResponse?.build}")
                        Utils.log(LOG.DEBUG,tag,"Trainer Id: ${payloadResponse?.trainerId}")
                        Utils.log(LOG.DEBUG,tag,"In A Gym: ${payloadResponse?.inGym}")
                        // A missing payload or inGym value counts as not in a gym, and a missing
                        // trainerId is stored as an empty string. So both preferences are
                        // overwritten after every successful update.
                        val inAGym = payloadResponse?.inGym == true
                        val trainerId = payloadResponse?.trainerId ?: ""

                        preferences.saveString("trainer_id", trainerId)
                        preferences.saveBoolean(inAGym)

                        // Company details are requested only when the in-gym flag is true, and
                        // only after it has been saved. This code does not clear previously saved
                        // company values when the flag is false.
                        if (inAGym) {
                            val getCompanyInfoResult = repo.getCompanyInfo(systemAndroidId)
                            when (getCompanyInfoResult) {
                                is ApiSuccess -> {
                                    val companyInfoUpdateResponse: CompanyInfoUpdateResponse = getCompanyInfoResult.data
                                    if (companyInfoUpdateResponse.success == true) {
                                        Utils.log(LOG.DEBUG,tag,"Getting Company Info")
                                        companyInfoUpdateResponse.payload?.let {
                                            // Payload entries are matched by key. Four keys are
                                            // saved, two of them under different preference names
                                            // (trainer_photo as trainer_image, gym_photo as
                                            // gym_image). Any other key is only logged.
                                            for (item in it) {
                                                Utils.log(LOG.DEBUG,tag,"${item.key} --- ${item.value}")
                                                when (item.key) {
                                                    "company_name" -> preferences.saveString("company_name", item.value)
                                                    "trainer_name" -> preferences.saveString("trainer_name", item.value)
                                                    "trainer_photo" -> preferences.saveString("trainer_image", item.value)
                                                    "gym_photo" -> preferences.saveString("gym_image", item.value)
                                                }
                                            }
                                        }
                                    } else {
                                        Utils.log(LOG.DEBUG,tag,"Getting Company Info")
                                        Utils.log(LOG.DEBUG,tag,"Failure Message -- " + companyInfoUpdateResponse.failure)
                                        Utils.log(LOG.DEBUG,tag,"Failure Code -- " + companyInfoUpdateResponse.failureCode)
                                    }
                                }
                                is ApiError -> {
                                    Utils.log(LOG.DEBUG,tag,"Environment Update Error: " + getCompanyInfoResult.code)
                                    crashlytics.log("Environment Update Error: " + getCompanyInfoResult.code)
                                }
                                is ApiException -> {
                                    Utils.log(LOG.DEBUG,tag,"Environment Update Exception " + getCompanyInfoResult.e.message)

                                    // The call name and device ID go in as crash-reporting log
                                    // lines before the exception is recorded, so they accompany
                                    // that report.
                                    crashlytics.log("getCompanyInfo()")
                                    crashlytics.log("Payload: $systemAndroidId")
                                    crashlytics.recordException(getCompanyInfoResult.e)
                                }
                            }
                        }
                    } else {
                        Utils.log(LOG.DEBUG,tag,"Environment Update Failure")
                        Utils.log(LOG.DEBUG,tag,"Failure Message -- " + envUpdateResponse.failure)
                        Utils.log(LOG.DEBUG,tag,"Failure Code -- " + envUpdateResponse.failureCode)
                    }
                }
                is ApiError -> {
                    // The error code is written to the local log and the crash-reporting log, but
                    // no exception is recorded.
                    Utils.log(LOG.DEBUG,tag,"Environment Update Error: " + envUpdateResult.code)
                    crashlytics.log("Environment Update Error: " + envUpdateResult.code)
                }
                is ApiException -> {
                    Utils.log(LOG.DEBUG,tag,"Environment Update Exception " + envUpdateResult.e.message)

                    crashlytics.log("environmentUpdate()")
                    // The whole request object, as its toString renders it, is logged before the
                    // exception is recorded.
                    crashlytics.log("Payload: $envUpdate")
                    crashlytics.recordException(envUpdateResult.e)
                }
            }
        }
    }
}
