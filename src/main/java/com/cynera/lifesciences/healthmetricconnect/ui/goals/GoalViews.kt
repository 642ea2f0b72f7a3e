/*
 * Builds the Compose screen that shows today's goal cards and three lists of daily tasks, plus a
 * loading screen, an error screen and a no-data screen, and shared helpers for images, taps and
 * haptics. HomeGoalsView asks the Hilt view model to load today's goals once, then turns each
 * HomeGoalsUIState into one of those screens. In the success case, the view model's task maps,
 * image-dialog flag and selected task flow into HomeGoalsLoadView. That view picks today's lists
 * and keeps the checked flags for each. Tapping a task thumbnail calls back into the view model,
 * which opens the image dialog, and closing the dialog calls back again to hide it.
 */
package com.cynera.lifesciences.healthmetricconnect.ui.goals

import android.content.Context
import android.view.HapticFeedbackConstants
import android.view.View
import android.view.accessibility.AccessibilityManager
import androidx.annotation.DrawableRes
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.updateTransition
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.AlertDialog
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import coil.ImageLoader
import coil.compose.AsyncImage
import coil.compose.rememberAsyncImagePainter
import coil.decode.ImageDecoderDecoder
import coil.request.ImageRequest
import com.cynera.lifesciences.common.Utils
import com.cynera.lifesciences.common.Utils.LOG
import com.cynera.lifesciences.dataclasses.DailyGoals
import com.cynera.lifesciences.dataclasses.TaskDayData
import com.cynera.lifesciences.healthmetricconnect.R
import java.time.LocalDate
import java.time.format.TextStyle
import java.util.Locale


/**
 * Shows an image from a URL through Coil, with its own loader so animated GIFs play. The
 * placeholder drawable is shown while the image loads and the error drawable is shown if it fails,
 * and both default to no_task.
 */
@Composable
fun AnimatedGIF(
    modifier: Modifier = Modifier,
    imageURL: String,
    contentDescription: String? = "Animated Gif",
    @DrawableRes placeholder: Int = R.drawable.no_task,
    @DrawableRes error: Int = R.drawable.no_task
) {
    val context = LocalContext.current

    // Gif ImageLoader Factory
    val imageLoader = ImageLoader.Builder(context)
        .components {
            // Coil's ImageDecoderDecoder decodes animated images through Android's ImageDecoder,
            // which exists only on API 28 and above.
            add(ImageDecoderDecoder.Factory())
        }
        .build()
    // The request and loader are passed together, so this painter decodes with the GIF-capable
    // loader rather than Coil's default one.
    val painter = rememberAsyncImagePainter(
        ImageRequest.Builder(context)
            .data(data = imageURL)
            .placeholder(placeholder)
            .error(error)
            .build(), imageLoader = imageLoader
    )

    Image(
        painter = painter, contentDescription = contentDescription,
        modifier = modifier,
        contentScale = ContentScale.Fit,
    )
}

/**
 * Fills the screen with the throwable's message, anchored to the top and centred horizontally.
 */
@Composable
fun HomeGoalsErrorScreen(ex: Throwable) {
    Column(
        modifier = Modifier
            .padding(10.dp)
            .fillMaxSize(), verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    )
    {
        // A throwable with no message puts the text "null" here, because Kotlin's string template
        // prints null as that word.
        Text("Error Exception Screen: ${ex.message}")
    }

}

/**
 * Lays out today's goal cards and the pre-workout, workout and post-workout task lists, with an
 * optional dialog that shows one task's larger image. The flag for that dialog and the task it
 * shows come in from the caller, and closing it goes out through dismissDialog, so this function
 * holds no state for the dialog itself.
 */
@Composable
fun HomeGoalsLoadView(
    goals: List<DailyGoals>
    , inPreworkout: Map<String, List<TaskDayData>>
    , inWorkouts: Map<String, List<TaskDayData>>
    , inPostWorkouts: Map<String, List<TaskDayData>>
    , completed: (checked: Boolean, taskId: String, date: String) -> Unit
    , imageDisplay: Boolean
    , taskData: TaskDayData
    , displayImageFunc: (TaskDayData) -> Unit
    , dismissDialog: () -> Unit
) {
    // Keys of the three maps are these short forms. The day is named in English whatever the
    // device's language, so one of the seven names below always matches.
    val weekday: String = when (LocalDate.now().dayOfWeek.getDisplayName(TextStyle.FULL, Locale.ENGLISH)) {
        "Monday" -> "Mon"
        "Tuesday" -> "Tues"
        "Wednesday" -> "Wed"
        "Thursday" -> "Thurs"
        "Friday" -> "Fri"
        "Saturday" -> "Sat"
        "Sunday" -> "Sun"
        else -> {
            Utils.log(LOG.DEBUG, "HomeGoalsLoadView", "Error in day of week")
            "None"
        }
    }
    // A weekday with no entry in a map falls back to an empty list, so that section simply has no
    // tasks.
    val preWorkoutData = inPreworkout.get(weekday) ?: emptyList<TaskDayData>()
    val workouts = inWorkouts.get(weekday) ?: emptyList<TaskDayData>()
    val postworkoutData = inPostWorkouts.get(weekday) ?: emptyList<TaskDayData>()



    // Keyed on the incoming lists, so a newer answer from the server (such as on coming back to
    // this tab) resets these completed flags to the server's.
    val checkedState = remember(workouts) { mutableStateOf(List(workouts.size) { index -> workouts[index].completed }) }
    val preWorkoutCheckedState =
        remember(preWorkoutData) { mutableStateOf(List(preWorkoutData.size) { index -> preWorkoutData[index].completed }) }
    val postworkoutCheckedState =
        remember(postworkoutData) { mutableStateOf(List(postworkoutData.size) { index -> postworkoutData[index].completed }) }
    // The host View is passed down with the task lists, where it can reach the View extensions at
    // the end of this file.
    val view = LocalView.current
    // The same padded, full-width modifier is handed twice to each item builder below.
    val modifier = Modifier
        .padding(7.dp, 5.dp, 7.dp, 5.dp)
        .fillMaxHeight()
        .fillMaxWidth(1f)


    // Tapping outside the dialog, "Close" and "Dismiss" all call dismissDialog, so the caller
    // alone decides when the dialog goes away.
    if(imageDisplay){
        AlertDialog(
            onDismissRequest = { dismissDialog() },
            confirmButton = {
                TextButton(onClick = { dismissDialog() }) {
                    Text("Close")
                }
            },
            dismissButton = {
                TextButton(onClick = { dismissDialog() }) {
                    Text("Dismiss")
                }
            },
            title = { Text("${taskData.name}")},
            text = {
                Column(modifier = Modifier.fillMaxWidth(1f), horizontalAlignment = Alignment.Start) {
                    AsyncImage(
                        model = taskData.smallUrl,
                        contentDescription = "Task Image",
                        modifier = Modifier
                            .align(Alignment.CenterHorizontally)
                            .clip(shape = RoundedCornerShape(10.dp))
                            .semantics {
                                // This semantics label carries the task id, so each task's image
                                // can be found by its own label, for example by UI tests.
                                contentDescription = "dailyTaskImage_${taskData.taskId}"
                            },
                        placeholder = painterResource(R.drawable.no_task),
                        error = painterResource(R.drawable.no_task)
                    )


                }
            },
            backgroundColor = MaterialTheme.colors.surface
        )
    }

    Column(
        modifier = Modifier
            .padding(10.dp)
            .fillMaxSize(), verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    )
    {
        LazyColumn(modifier = Modifier.fillMaxWidth(1F)) {
            item {
                // Each builder call returns a function, which is then invoked with the
                // LazyColumn's item scope as its receiver.
                TaskGoalCardsItem(goals, modifier, modifier)(this)
            }
            item {
                // The three checked-state holders go in with the completed callback, so the task
                // rows can read and change them.
                DailyTasksItemContent(preWorkoutData, workouts, postworkoutData, modifier, modifier,
                    displayImageFunc, view, preWorkoutCheckedState, completed, checkedState, postworkoutCheckedState)(this)
            }
        }//end column
    }//end Column
}

/**
 * Draws a fixed set of four goals with zero values, each followed by a spinner, while the real
 * data loads.
 */
@Composable
fun HomeGoalsLoadViewLoading() {
    val goals = listOf<DailyGoals>(
        DailyGoals("Activity", "0", "Minute", "none"),
        DailyGoals("Active Energy", "0", "Calorie", "none"),
        DailyGoals("Steps", "0", "Step", "none"),
        DailyGoals("Sleep", "0", "hour", "none")
    )
    Column(
        modifier = Modifier
            .padding(10.dp)
            .fillMaxSize(), verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    )
    {
        LazyColumn(modifier = Modifier.fillMaxWidth(1F)) {
            item {
                Text(text = "Loading")
                // GoalRowContent returns a composable function, which the trailing empty
                // parentheses then call.
                goals.forEach { goal ->
                    GoalRowContent(goal)()
                    CircularProgressIndicator()
                }
            }
            // This second item adds no content.
            item {
            }
        }//end column
    }//end Column
}

/**
 * Shows the message from the NoData state in a top-anchored, centred column.
 */
@Composable
fun HomeGoalsNoData(message: String)
{

    Column(
        modifier = Modifier
            .padding(10.dp)
            .fillMaxSize(), verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    )
    {
        Text("No Data Screen Screen: $message")
    }
}

/**
 * Entry point for the goals tab. It connects the view model's state flows to the screens above.
 */
@Composable
fun HomeGoalsView() {
    val viewModel = hiltViewModel<HomeGoalsViewViewModel>()
    // Keyed on Unit, so today's goals are fetched once when this enters composition and not on
    // each recomposition.
    LaunchedEffect(Unit) { viewModel.getTodayGoals() }
    // state is a delegated local property, so Kotlin cannot smart-cast it inside the when
    // branches, and each branch casts it explicitly.
    val state by viewModel.uiState.collectAsState()
    when (state) {
        is HomeGoalsUIState.Loading -> {
            HomeGoalsLoadViewLoading()
        }

        is HomeGoalsUIState.Error -> {
            val ex = (state as HomeGoalsUIState.Error).exception
            HomeGoalsErrorScreen(ex)
        }

        is HomeGoalsUIState.NoData -> {
            val message = (state as HomeGoalsUIState.NoData).message
            HomeGoalsNoData(message)
        }

        is HomeGoalsUIState.Success -> {
            HomeGoalsLoadView((state as HomeGoalsUIState.Success).goals,
                (state as HomeGoalsUIState.Success).preWorkout,
                (state as HomeGoalsUIState.Success).workout,
                (state as HomeGoalsUIState.Success).postWorkout,
                completed= {checked: Boolean, taskId: String, date: String ->
                    viewModel.completeTask(checked, taskId, date) },
                imageDisplay= viewModel.displayImage.collectAsState().value,
                taskData = viewModel.displayImageTask.collectAsState().value,
                displayImageFunc= { viewModel.displayImage(it)},
                dismissDialog = {viewModel.dismissImage()}
                )
        }
    }
}


/**
 * Draws a filled bar whose size comes entirely from the modifier passed in. With the default
 * Modifier and no content, the box has no size.
 */
@Composable
fun RoundedDivider(modifier: Modifier = Modifier, color: Color = MaterialTheme.colors.onSurface.copy(alpha = 1f)) {
    // The corner sizes are percentages, and 50 percent on every corner turns the bar into a pill
    // with fully rounded ends. The clip, not the background shape, is what rounds the fill.
    Box(
        modifier = modifier
            .clip(RoundedCornerShape(50, 50, 50, 50))
            .background(color = color, shape = RectangleShape)
    )
}


/**
 * Shows one task's name, its amount as text and its description, next to a thumbnail. Tapping the
 * text switches between a short form and a long form that adds the day's notes, and tapping the
 * thumbnail hands the task to function.
 */
@Composable
internal fun TaskGoalTextDisplay(data: TaskDayData, function: (taskData: TaskDayData) -> Unit = {}) {
    // Remembered without a key, so each row keeps its own expanded or collapsed state across
    // recompositions.
    val enableSmall = remember { mutableStateOf(true) }

    // data.units is read by data.unit. For "rep", sets 3 and units "12" gives "3 sets of 12 reps",
    // and sets 1 gives "1 set of 12 reps".
    val text = when(data.unit){
        "qty" -> {data.units}
        "rep" -> {
            val sets = if (data.sets > 1) {
                "${data.sets} sets of"
            } else {
                "${data.sets} set of"
            }
            "${sets} ${data.units} reps"
        }
        "time" -> {
            // Time units must be "hours:minutes" with a colon, or get(1) throws. For example,
            // "1:30" with 2 sets gives "2 sets of 1 hours 30 minutes", and "0:45" with 1 set gives
            // "1 set of 45 minutes".
            val hr = data.units.split(":")
            val sets = if (data.sets > 1) {
                "${data.sets} sets of"
            } else {
                "${data.sets} set of"
            }

            if(hr.get(0) == "0") "${sets} ${hr.get(1)} minutes"
            else "${sets} ${hr.get(0)} hours ${hr.get(1)} minutes"
        }
        "distance" -> {
            // Distance units are "amount:unit", for example "5:km" with 3 sets gives "3 sets of 5
            // km". As with time, a value without a colon makes get(1) throw.
            val dist = data.units.split(":")
            if (data.sets > 1) {
                "${data.sets} sets of ${dist.get(0)} ${dist.get(1)}"
            } else {
                "${data.sets} set of ${dist.get(0)}  ${dist.get(1)}"
            }
        }
        else -> {"Error with Task Unit"}
    }

    Row(
        modifier =
        Modifier
            .fillMaxWidth(1f)
            .padding(5.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        // Each branch's click handler sets the opposite value, so one tap flips the row between
        // its short and long forms.
        if (enableSmall.value) {
            Column(
                modifier = Modifier
                    .weight(1f)
                    .padding(5.dp)
                    .clickable { enableSmall.value = false },
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Text(text = data.name, style = MaterialTheme.typography.body2)
                Text(text = text, style = MaterialTheme.typography.body1)
                Text(text = data.description, style = MaterialTheme.typography.subtitle1)
            }
        } else {
            Column(
                modifier = Modifier
                    .weight(1f)
                    .padding(5.dp)
                    .clickable { enableSmall.value = true },
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Text(text = data.name, style = MaterialTheme.typography.body2)
                Text(text = text, style = MaterialTheme.typography.body1)
                Text(text = data.description, style = MaterialTheme.typography.subtitle1)
                Text(text = "Today's notes:\n${data.notes}", style = MaterialTheme.typography.caption)
            }
        }
        // The thumbnail has its own click handler, so tapping the image opens the image view
        // without toggling the text's expanded state.
        AsyncImage(
            model = data.thumbUrl,
            contentDescription = "Task Image",
            modifier = Modifier
                .size(50.dp)
                .clip(shape = RoundedCornerShape(10.dp))
                .semantics {
                    contentDescription = "dailyTaskImage_${data.taskId}"
                }
                .bouncingClickable(enabled = true){
                    function(data)
                },
            placeholder = painterResource(R.drawable.no_task),
            error = painterResource(R.drawable.no_task)
        )
    }
}
/**
 * Makes any element clickable, with a press effect that shrinks it to 94 percent and fades it to
 * 70 percent opacity instead of a ripple. composed gives each use its own remembered interaction
 * source and animation.
 */
fun Modifier.bouncingClickable(
    enabled: Boolean = true,
    onClick: () -> Unit
): Modifier = composed {
    val interactionSource = remember { MutableInteractionSource() }
    // This becomes true while a press is held and false on release or cancel, and drives both
    // animations below.
    val isPressed by interactionSource.collectIsPressedAsState()
    val transition = updateTransition(isPressed, label = "BouncingClickableTransition")
    val scale by transition.animateFloat (
        label = "BouncingClickableScale"
    ){
        if (it) 0.94f else 1f
    }
    val alpha by transition.animateFloat (
        label = "BouncingClickableAlpha"
    ){
        if (it) 0.7f else 1f
    }

    // scale and alpha are read inside the graphicsLayer block, so a change in them redraws the
    // layer without laying the element out again.
    this.graphicsLayer {
        scaleX = scale
        scaleY = scale
        this.alpha = alpha
    }.clickable(
        interactionSource = interactionSource,
        indication = null,
        enabled = enabled,
        onClick = onClick
    )
}

/**
 * A light haptic tick, of the kind used for a virtual key press.
 */
fun View.vibrate() {
    reallyPerformHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY)
}

/**
 * A stronger haptic pulse, of the kind used for a long press.
 */
fun View.vibrateStrong() {
    reallyPerformHapticFeedback(HapticFeedbackConstants.LONG_PRESS)
}

/**
 * Plays the haptic type unless touch exploration is on. The flag makes the view vibrate even when
 * the system's haptic setting is off.
 */
private fun View.reallyPerformHapticFeedback(type: Int) {
    val context = this.context;
    // With touch exploration on (for example with a screen reader), no vibration is played at all.
    if (isTouchExplorationEnabled(context)) {
        return;
    }
    this.isHapticFeedbackEnabled = true;
    this.performHapticFeedback(type, HapticFeedbackConstants.FLAG_IGNORE_GLOBAL_SETTING);
}

private fun isTouchExplorationEnabled(context: Context): Boolean {
    // The safe cast yields null if the service is missing or of another type, and that case counts
    // as touch exploration being off.
    val accessibilityManager = context.getSystemService(Context.ACCESSIBILITY_SERVICE) as? AccessibilityManager;
    return accessibilityManager?.isTouchExplorationEnabled ?: false
}
