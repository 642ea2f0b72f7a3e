/*
 * Loads a client's daily goals and weekly task plan from the API and publishes them as UI state.
 * It also sends task completion toggles and holds the state for an image preview. The client is
 * identified by the device's Android ID. getTodayGoals runs on the IO dispatcher and calls
 * repo.getClientGoals. It then builds four DailyGoals rows and three day-keyed maps (pre-workout,
 * workout, post-workout) through workOutSort, and emits Success, NoData or Error. completeTask
 * does not touch uiState. displayImage and dismissImage drive a flag flow and a task flow, and
 * they set the task before the flag.
 */
package com.cynera.lifesciences.healthmetricconnect.ui.goals

import android.annotation.SuppressLint
import android.app.Application
import android.provider.Settings
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.cynera.lifesciences.common.DispatchProvider
import com.cynera.lifesciences.common.Utils
import com.cynera.lifesciences.common.Utils.LOG
import com.cynera.lifesciences.data.repository.ApiRepository
import com.cynera.lifesciences.data.repository.DataStoreManager
import com.cynera.lifesciences.dataclasses.ApiResult
import com.cynera.lifesciences.dataclasses.DailyGoals
import com.cynera.lifesciences.dataclasses.DailyTaskData
import com.cynera.lifesciences.dataclasses.EnvironmentPayload
import com.cynera.lifesciences.dataclasses.TaskDataPayload
import com.cynera.lifesciences.dataclasses.TaskDay
import com.cynera.lifesciences.dataclasses.TaskDayData
import com.cynera.lifesciences.dataclasses.TaskPayload
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * The application is used only to read the Android ID at construction. userPref supplies the
 * environment fields sent with task updates.
 */
class HomeGoalsViewViewModel(
    private val userPref: DataStoreManager,
    private val repo: ApiRepository,
    private val analytics: FirebaseAnalytics,
    private val dispatchers: DispatchProvider,
    private val crashlytics: FirebaseCrashlytics,
    application: Application
) : ViewModel(), LifecycleObserver {

    /**
     * Passed as the tag to every Utils.log call in this class.
     */
    val tag: String = HomeGoalsViewViewModel::class.java.name
    /**
     * Read once when the ViewModel is created and reused for every request. It is the id passed to
     * getClientGoals and the first field of each EnvironmentPayload. The suppression silences the
     * lint check on reading a hardware identifier.
     */
    @SuppressLint("HardwareIds")
    val vid: String = Settings.Secure.getString(application.contentResolver,
        Settings.Secure.ANDROID_ID)

    /**
     * Starts as Loading. Within this class only getTodayGoals replaces it, with Success, NoData or
     * Error. It is set from the IO dispatcher, which MutableStateFlow allows.
     */
    private val _uiState = MutableStateFlow<HomeGoalsUIState>(HomeGoalsUIState.Loading)
    val uiState: StateFlow<HomeGoalsUIState> = _uiState.asStateFlow() // read-only public state

    /**
     * True while the UI should show the image preview for displayImageTask.
     */
    private val _displayImage = MutableStateFlow(false)
    val displayImage: StateFlow<Boolean> = _displayImage.asStateFlow()

    /**
     * The initial value is built from field-name literals, with sets 0 and completed false. A
     * collector reading it before displayImage is called gets these literal strings.
     */
    private val _displayImageTask =
        MutableStateFlow(TaskDayData(
            "name",
            "thumbUrl",
            "smallUrl",
            "mediumUrl",
            "largeUrl",
            "unit",
            "description",
            "units",
            0,
            "notes",
            "group",
            false,
            "taskId")
        )
    val displayImageTask: StateFlow<TaskDayData> = _displayImageTask.asStateFlow()

    /**
     * When state is true, repo.completeTask is called, and when false, repo.incompleteTask. The
     * repository result is discarded, so callers must refresh the state themselves, for example by
     * calling getTodayGoals again.
     */
    fun completeTask(state: Boolean, taskId: String, date: String) {
        viewModelScope.launch(dispatchers.io) {
            // The OS version, app build and app version are read from the DataStore on every call,
            // so the values stored at that moment are sent.
            val envPayload = EnvironmentPayload(vid,
                osVersion = userPref.readInt("osVersion"),
                appBuild = userPref.readInt("appBuild"),
                appVersion = userPref.readString("appVersion"))
            // Each request carries exactly one task id for the given date.
            val taskPayload = TaskPayload(date, mutableListOf(taskId))
            val payload = TaskDataPayload(envPayload, taskPayload)

            if (state) {
                Utils.log(LOG.DEBUG, tag, "State is True")
                repo.completeTask(payload)
            } else {
                Utils.log(LOG.DEBUG, tag, "State is False")
                repo.incompleteTask(payload)
            }
        }
    }

    /**
     * Only the flag is cleared. displayImageTask keeps the last task.
     */
    fun dismissImage() {
        _displayImage.value = false
    }
    /**
     * The task is stored before the flag is raised, so a collector reacting to displayImage
     * turning true reads the new task from displayImageTask.
     */
    fun displayImage(task: TaskDayData) {
        _displayImageTask.value = task
        _displayImage.value = true
    }

    // Returns a copy of the map with the task appended to the given day's list
    private fun workOutSort(tasksByDay: Map<String, List<TaskDayData>>, day: String, task: DailyTaskData, status: TaskDay) : Map<String, List<TaskDayData>> {

       // Entries with nothing scheduled are skipped and the input map is returned unchanged. For a
       // "qty" task, units of "0" or "0:0" skip the entry. For any other unit, only sets equal to
       // 0 skip it. A null sets passes the check and is stored as 0 below, so unit "reps" with
       // sets null still adds an entry with sets 0.
       if (task.unit == "qty") {
           if (status.units == "0" || status.units == "0:0") {
               // Don't do anything
               return tasksByDay
           }
       } else {
           // null is false
           if (status.sets == 0) {
               // Don't do anything
               return tasksByDay
           }
       }

        // The map and the day's list are copied, and the result is returned as a new map. The
        // caller must reassign its variable, as getTodayGoals does.
        val map = tasksByDay.toMutableMap()
        // A day seen for the first time starts with an empty list. Otherwise the existing list is
        // copied and appended to, so entries keep the order in which dailyTasks were processed.
        val list = when(map[day]){
            null -> mutableListOf()
            else -> map[day]?.toMutableList()
        }
        // Null fields become literal text such as "null" for image URLs or "Null Name". Null sets
        // becomes 0 and null completed becomes false, so every TaskDayData field is non-null.
        list?.add(
            TaskDayData(
                thumbUrl = task.taskImages?.thumb ?: "null",
                smallUrl = task.taskImages?.small ?: "null",
                mediumUrl = task.taskImages?.medium ?: "null",
                largeUrl = task.taskImages?.large ?: "null",
                name = task.name ?: "Null Name",
                unit = task.unit ?: "Null Unit",
                description = task.description ?: "Null Description",
                units = status.units ?: "Null Units",
                sets = status.sets ?: 0,
                notes = status.notes ?: "Null Notes",
                group = status.group ?: "Null Group",
                completed = status.completed ?: false,
                taskId = task.taskId ?: "Null TaskId",
            )
        )
        // Stores a read-only copy of the updated day list.
        map[day] = list?.toList() ?: emptyList()

        return map.toMap()
    }

    /**
     * Fetches the goals for vid and replaces uiState with the outcome. Each call starts a new
     * coroutine, so overlapping calls each emit, and the last to finish wins.
     */
    fun getTodayGoals() {
        viewModelScope.launch(dispatchers.io) {
            val res = repo.getClientGoals(vid)
            when (res) {
                is ApiResult.ApiSuccess -> {
                    val result = res.data
                    // A success flag of false or null falls through to the NoData branch, even
                    // though the HTTP call succeeded.
                    if (result.success == true) {
                        Utils.log(LOG.DEBUG, tag, "getClientGoals Success")

                        Utils.log(LOG.DEBUG, tag, "Sleep Goal: -- ${result.payload.sleepAnalysis}")
                        Utils.log(LOG.DEBUG, tag, "Energy Burned Goal: -- ${result.payload.activeEnergyBurned}")
                        Utils.log(LOG.DEBUG, tag, "Step Goal: -- ${result.payload.stepCountToday}")
                        Utils.log(LOG.DEBUG, tag, "Sleep Goal: -- ${result.payload.exerciseTime}")

                        // A null value becomes 0.0. The singular unit is used for any value up to
                        // 1.0, so 0.0 and 1.0 give "Minute" and 1.5 gives "Minutes". The same rule
                        // applies to energy and sleep below.
                        val exerciseTime = result.payload.exerciseTime ?: 0.0
                        val exerciseTimeUnit: String =
                            if (exerciseTime > 1.0E0) "Minutes"
                            else "Minute"

                        val activeEnergyBurned = result.payload.activeEnergyBurned ?: 0.0
                        val activeEnergyUnit: String =
                            if (activeEnergyBurned > 1.0E0) "Calories"
                            else "Calorie"

                        // Steps are compared as a whole number: 1 gives "Step" and 2 gives
                        // "Steps".
                        val stepCountToday = result.payload.stepCountToday ?: 0
                        val stepUnit: String =
                            if (stepCountToday > 1) "Steps"
                            else "Step"

                        val sleepAnalysis = result.payload.sleepAnalysis ?: 0.0
                        val sleepUnit: String =
                            if (sleepAnalysis > 1.0E0) "Hours"
                            else "Hour"
                        // Rows are always emitted in the order Activity, Active Energy, Steps,
                        // Sleep. Each value is the number's toString, so 30.0 minutes shows as
                        // "30.0".
                        val goals: List<DailyGoals> = listOf(
                            DailyGoals(
                                "Activity",
                                exerciseTime.toString(),
                                exerciseTimeUnit,
                                "none"
                            ),
                            DailyGoals(
                                "Active Energy",
                                activeEnergyBurned.toString(),
                                activeEnergyUnit,
                                "none"
                            ),
                            DailyGoals(
                                "Steps",
                                stepCountToday.toString(),
                                stepUnit,
                                "none"
                            ),
                            DailyGoals(
                                "Sleep",
                                sleepAnalysis.toString(),
                                sleepUnit,
                                "none"
                            )
                        )

                        // Each map is keyed by the day strings "Mon" to "Sun" used below. Each one
                        // is replaced by workOutSort's returned copy on every added entry.
                        var pre: Map<String, List<TaskDayData>> =
                            mutableMapOf()
                        var wko: Map<String, List<TaskDayData>> =
                            mutableMapOf()
                        var post: Map<String, List<TaskDayData>> =
                            mutableMapOf()
                        // Every day of every task is checked on its own, so one task can appear
                        // under several days and in different maps. A day whose group is not one
                        // of the three strings, or is null, adds nothing.
                        result.payload.dailyTasks.forEach {
                            Utils.log(LOG.DEBUG, tag, "Daily Task: Name--     ${it.name}")
                            Utils.log(LOG.DEBUG, tag, "Daily Task: Goal--     ${it.description}")
                            Utils.log(LOG.DEBUG, tag, "Daily Task: Unit--     ${it.unit}")
                            Utils.log(LOG.DEBUG, tag, "Daily Task: Sun--     ${it.sun}")
                            Utils.log(LOG.DEBUG, tag, "Daily Task: Mon--     ${it.mon}")
                            Utils.log(LOG.DEBUG, tag, "Daily Task: Tues--     ${it.tues}")
                            Utils.log(LOG.DEBUG, tag, "Daily Task: Wed--     ${it.wed}")
                            Utils.log(LOG.DEBUG, tag, "Daily Task: Thurs--     ${it.thurs}")
                            Utils.log(LOG.DEBUG, tag, "Daily Task: Fri--     ${it.fri}")
                            Utils.log(LOG.DEBUG, tag, "Daily Task: Sat--     ${it.sat}")
                            // For example, a task whose mon has group "preworkout" and sets 3
                            // appends one entry to pre["Mon"].
                            it.mon?.let {mon ->
                                when (mon.group) {
                                    "postworkout" -> post = workOutSort(post, "Mon", it, mon)
                                    "preworkout" -> pre = workOutSort(pre, "Mon", it, mon)
                                    "workout" -> wko = workOutSort(wko, "Mon", it, mon)
                                }
                            }
                            it.tues?.let {tues ->
                                when (tues.group) {
                                    "postworkout" -> post = workOutSort(post, "Tues", it, tues)
                                    "preworkout" -> pre = workOutSort(pre, "Tues", it, tues)
                                    "workout" -> wko = workOutSort(wko, "Tues", it, tues)
                                }

                            }
                            it.wed?.let {wed ->
                                when (wed.group) {
                                    "postworkout" -> post = workOutSort(post, "Wed", it, wed)
                                    "preworkout" -> pre = workOutSort(pre, "Wed", it, wed)
                                    "workout" -> wko = workOutSort(wko, "Wed", it, wed)
                                }

                            }
                            it.thurs?.let {thurs ->
                                when (thurs.group) {
                                    "postworkout" -> post = workOutSort(post, "Thurs", it, thurs)
                                    "preworkout" -> pre = workOutSort(pre, "Thurs", it, thurs)
                                    "workout" -> wko = workOutSort(wko, "Thurs", it, thurs)
                                }

                            }
                            it.fri?.let {fri ->
                                when (fri.group) {
                                    "postworkout" -> post = workOutSort(post, "Fri", it, fri)
                                    "preworkout" -> pre = workOutSort(pre, "Fri", it, fri)
                                    "workout" -> wko = workOutSort(wko, "Fri", it, fri)
                                }

                            }
                            it.sat?.let {sat ->
                                when (sat.group) {
                                    "postworkout" -> post = workOutSort(post, "Sat", it, sat)
                                    "preworkout" -> pre = workOutSort(pre, "Sat", it, sat)
                                    "workout" -> wko = workOutSort(wko, "Sat", it, sat)
                                }

                            }
                            it.sun?.let {sun ->
                                when (sun.group) {
                                    "postworkout" -> post = workOutSort(post, "Sun", it, sun)
                                    "preworkout" -> pre = workOutSort(pre, "Sun", it, sun)
                                    "workout" -> wko = workOutSort(wko, "Sun", it, sun)
                                }

                            }
                        }
                        // Success is emitted once, after all tasks have been sorted, so the UI
                        // never sees partly filled maps.
                        _uiState.value = HomeGoalsUIState.Success(
                            goals,
                            pre,
                            wko,
                            post
                        )
                    } else {
                        Utils.log(LOG.DEBUG, tag, "getClientGoals Failure")
                        Utils.log(LOG.DEBUG, tag, "Failure Message -- ${result.failure}")
                        Utils.log(LOG.DEBUG, tag, "Failure Code -- ${result.failureCode}")
                        // The message is written on the shared NoData object before it is emitted.
                        // The ApiError branch below emits NoData without setting it, so there it
                        // carries whatever message was last stored.
                        HomeGoalsUIState.NoData.message = result.failure.toString()
                        _uiState.value = HomeGoalsUIState.NoData
                    }
                }
                is ApiResult.ApiError -> {
                    // A non-success response is logged locally and to Crashlytics, and the UI
                    // shows NoData rather than Error.
                    Utils.log(LOG.DEBUG, tag, "getClientGoals Error: " + res.code)
                    crashlytics.log("getClientGoals Error: " + res.code)
                    _uiState.value = HomeGoalsUIState.NoData
                }
                is ApiResult.ApiException -> {
                    // The Crashlytics log line records vid next to the exception so reports can be
                    // tied to a device. The Error state carries the exception itself.
                    Utils.log(LOG.DEBUG, tag, "getClientGoals Exception " + res.e.message)
                    crashlytics.log("getClientGoals(vid=$vid)")
                    crashlytics.recordException(res.e)
                    _uiState.value = HomeGoalsUIState.Error(res.e)
                }
            }
        }
    }
}
