/*
 * Builds the app's main Compose shell: a Scaffold whose top bar shows trainer and gym images,
 * whose bottom bar appears only while the view model reports the user in a gym, and whose body
 * stacks progress tab buttons above the NavHost. The NavHostController created in MainNavUI is
 * shared by the bottom-bar click handler, the progress buttons and the navigation graph, so all
 * three read and change one back stack. The current back stack entry drives what is visible: the
 * image border, the top-bar alpha and the progress buttons. The file also holds reusable animated
 * pieces for loading, API errors, error cards and bottom navigation items, with a keyframe helper
 * driving the pulsing alpha.
 */
package com.cynera.lifesciences.healthmetricconnect.ui.navigation

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.animation.core.KeyframesSpec
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.keyframes
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.AlertDialog
import androidx.compose.material.BottomNavigation
import androidx.compose.material.Card
import androidx.compose.material.ContentAlpha
import androidx.compose.material.Icon
import androidx.compose.material.LocalContentColor
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.blur
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavDestination
import androidx.navigation.NavGraph.Companion.findStartDestination
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.currentBackStackEntryAsState
import androidx.navigation.compose.navigation
import androidx.navigation.compose.rememberNavController
import com.cynera.lifesciences.common.Utils
import com.cynera.lifesciences.common.Utils.LOG
import com.cynera.lifesciences.dataclasses.BottomNavItem
import com.cynera.lifesciences.dataclasses.HomeNavItems
import com.cynera.lifesciences.dataclasses.ProgressNavItems
import com.cynera.lifesciences.healthmetricconnect.ui.homescreen.HomeMainView
import com.cynera.lifesciences.healthmetricconnect.ui.progress.ProgressButtons
import com.cynera.lifesciences.healthmetricconnect.viewmodels.MainNavUiViewModel
import com.cynera.lifesciences.ui.customItems.GlowLoadingIcon

/**
 * The Main UI ;)
 */
@Composable
fun MainNavUI() {
    // Tag prefix for every log call made in this composable and in its click handler.
    val tag = "MainNavUI"

    /**
     * [NavHostController] for the app, used for navigation in the [Scaffold]
     */
    val navController = rememberNavController()

    /**
     * [MainNavUiViewModel] for the app
     */
    val mainNavUiViewModel: MainNavUiViewModel = hiltViewModel()

    /**
     * Get the [StateFlow] of the trainer image
     */
    val trainerImage = mainNavUiViewModel.trainerImage.collectAsState()

    /**
     * Get the [StateFlow] of if the user is in a gym
     */
    val inGymState = mainNavUiViewModel.inGym.collectAsState(false)

    /**
     * Get the [StateFlow] of the [NavBackStackEntry]
     */
    val navBackStackEntry by navController.currentBackStackEntryAsState()

    /**
     * Get the [Bitmap] of the gym in focus
     */
    val imageGym = mainNavUiViewModel.gymImage.collectAsState()

    /**
     * Get the current [NavDestination] from the [navBackStackEntry]
     */
    val currentRoute = navBackStackEntry?.destination

    /**
     * The function for the click in the bottom nav bar
     * Calls the [NavController.navigate] function with the specific route
     *
     * This does the following:
     * 1. Checks if the route is not the same as the current route
     * 2. If not, pops up to the start destination of the [navController.graph] and saves the [NavHostController] state
     * 3. Launches single top
     * 4. Restores the state of the rootView
     */
    val onItemClick = { screen: BottomNavItem ->
        Utils.log(LOG.DEBUG, "$tag-NavGraph", "Popping back stack")
        navController.navigate(screen.screenRoute) {
            // currentRoute is captured when this lambda is built, and the lambda is rebuilt on
            // each recomposition. Example: on Goals tapping Home pops back to the graph's start
            // destination and saves the popped screens' state. Tapping the tab already shown skips
            // the pop, so launchSingleTop alone stops a duplicate copy being pushed.
            if (currentRoute?.route != screen.screenRoute) {
                Utils.log(LOG.DEBUG, "$tag-NavGraph", "Navigating to " + screen.screenRoute)
                popUpTo(navController.graph.findStartDestination().id) {
                    saveState = true
                }
            }
            // These two apply on every click, even when no pop happens. restoreState brings back
            // any state saved by an earlier popUpTo for the target route.
            launchSingleTop = true
            restoreState = true
        }
    }

    /**
     * Modifiers for the image gym
     *
     * The modifier for the non home screens
     * Default modifiers if on the Home screen
     */
    val imageModifier = if (navBackStackEntry?.destination?.route != HomeNavItems.Home.screenRoute) {
        // Off the home screen the 50 dp circular image also gets a gray 2 dp ring. On home only
        // the size and clip apply.
        Modifier
            .size(50.dp)
            .clip(CircleShape)
            .border(2.dp, Color.Gray, CircleShape)
    } else {
        Modifier
            .size(50.dp)
            .clip(CircleShape)
    }

    /**
     * Animation flow for the [topAppBar]
     * only animate if the current route is not the home screen
     */
    val alpha : Float = if (navBackStackEntry?.destination?.route != HomeNavItems.Home.screenRoute) {
        // This local alpha hides the top-level constant of the same name inside MainNavUI. It is 1
        // on any route other than the home destination and 0 on home, and it is passed to
        // MainNavUiImages together with the image states.
        1f
    } else {
        0f
    }

    // The bottom bar is drawn only when the collected in-gym value equals true. Because
    // collectAsState starts from false, the bar stays hidden until the flow emits true. Any other
    // value only writes a log line.
    Scaffold(
        modifier = Modifier.systemBarsPadding(),
        topBar = {
        TopAppBar(
                title = {
                    MainNavUiImages(trainerImage, imageModifier, alpha, imageGym)()
                },
                backgroundColor = Color.Transparent,
                elevation = 0.dp,
            )
                 },
        bottomBar = {
            if(inGymState.value == true){
                Utils.log(LOG.DEBUG, tag, "In Gym")
                BottomNavBar(currentRoute = currentRoute, onClickFunction = onItemClick)
            }else if(inGymState.value == false){
                Utils.log(LOG.DEBUG, tag, "Not In Gym")
            }
        },
        backgroundColor = MaterialTheme.colors.background
     ) { padding ->
        Column(
            modifier = Modifier
                .padding(padding)
                .fillMaxWidth()
                .fillMaxHeight(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Progress buttons come first in the column, so they sit above the NavHost content and
            // push it down while visible.
            ProgressNavButtons(navBackStackEntry, navController)
            NavigationGraph(navController = navController)
        }
    }
}

/**
 * Shows ProgressButtons only while the current route is one of the three progress routes (Vitals,
 * Daily, Weekly), fading in and out over 100 ms. On a null entry or any other route it renders
 * nothing.
 */
@Composable
private fun ProgressNavButtons(
    navBackStackEntry: NavBackStackEntry?,
    navController: NavHostController
) {
    val currentRoute = navBackStackEntry?.destination?.route
    Box(
        contentAlignment = Alignment.TopStart,
        modifier = Modifier
    ) {
        AnimatedVisibility(
            visible = currentRoute == ProgressNavItems.Vitals.screenRoute || currentRoute == ProgressNavItems.Daily.screenRoute || currentRoute == ProgressNavItems.Weekly.screenRoute,
            enter = fadeIn(
                animationSpec = tween(100)
            ),
            exit = fadeOut(
                animationSpec = tween(100)
            ),
        ) {
            ProgressButtons(
                navController = navController,
                modifier = Modifier.padding(5.dp)
            )
        }
    }
}

/**
 * Animate the display of errors if the api server isn't available
 */
@Composable
fun AnimateAPIErrors(error: Boolean) {
    // The dialog fades in from 30% opacity and fades out when error turns false. The caller's flag
    // is the only thing that removes it, because ApiAlert ignores dismiss requests.
    AnimatedVisibility(
        visible = error,
        enter = fadeIn(
            initialAlpha = .3f
        ),
        exit = fadeOut(),
    ) {
        ApiAlert()
    }
}

/**
 * If loading continue loading
 */
@Composable
fun AnimateLoading(
    loadingScreen: Boolean,
    tag: String,
) {
    // Full-size overlay with a centered glow icon while loadingScreen is true. Its clickable only
    // logs, so taps on the overlay are handled here and do not reach content drawn below it in the
    // same Box.
    AnimatedVisibility(
        visible = loadingScreen,
        enter = fadeIn(
            initialAlpha = 0.0f
        ),
        exit = fadeOut()
    ) {
        Box(
            modifier = Modifier.preventClickThrough().padding(12.dp).fillMaxSize().clickable {
                Utils.log(LOG.VERBOSE, tag, "Loading Animation")
            },
            contentAlignment = Alignment.Center
        ) {
            GlowLoadingIcon()
        }
    }
}

/**
 * Bottom-bar item sized to a third of the screen width, for example 137 dp on a 411 dp wide
 * screen, so three items fill the bar. Unselected items, when animation is on, draw a blurred 40
 * dp gradient circle whose alpha pulses through an infinite transition. colors must hold at least
 * two entries, since indexes 0 and 1 are read. The icon and label use selectedContentColor or
 * unselectedContentColor, which defaults to the selected color at medium alpha.
 */
@Composable
fun AnimatedBottomNavigationItem(
    modifier: Modifier = Modifier,
    animation: Boolean = true,
    colors: List<Color>,
    selected: Boolean,
    onClick: () -> Unit,
    icon: ImageVector,
    enabled: Boolean = true,
    label: String,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
    selectedContentColor: Color = LocalContentColor.current,
    unselectedContentColor: Color = selectedContentColor.copy(alpha = ContentAlpha.medium)
) {

    // The transition animates from 0 to 1 over a 10 000 ms keyframe cycle and reverses at each
    // end, so it keeps running while the item is composed.
    val infiniteTransition = rememberInfiniteTransition(label = "Transition")
    val alpha by infiniteTransition.animateFloat(
        initialValue = 0.0f,
        targetValue = 1f,
        animationSpec = infiniteRepeatable(
            animation = keyframes {
                durationMillis = 10000
                // The shared helper adds the keyframes at the times set by the top-level
                // constants.
                animatedAlphaFunc(this)
            },
            repeatMode = RepeatMode.Reverse,
        ), label = "Alpha Transition"
    )

    val configuration = LocalConfiguration.current

        val screenWidth = configuration.screenWidthDp.toFloat()

        // An unbounded ripple, tinted with the selected content color, that is not clipped to the
        // item's bounds.
        val ripple = ripple(
            bounded = false,
            color = selectedContentColor
        )

        // selectable with Role.Tab reports the item as a selectable tab to accessibility services
        // and runs onClick when it is tapped.
        val itemModifier = modifier
            .height(56.dp)
            .width((screenWidth / 3).dp)
            .selectable(
                selected = selected,
                interactionSource = interactionSource,
                indication = ripple,
                enabled = enabled,
                role = Role.Tab,
                onClick = onClick
            )

        Box(
            contentAlignment = Alignment.TopCenter,
            modifier = itemModifier
        ) {
            if(animation){
                if(!selected){
                    Box(
                        contentAlignment = Alignment.TopStart,
                    ){
                        Canvas(
                            modifier = Modifier
                                .size(40.dp)
                                .padding(top = 5.dp)
                                .blur(10.dp),
                            onDraw = {
                                val canvasSize = Size(
                                    width = 40.dp.toPx(),
                                    height = 40.dp.toPx()
                                )
                                val firstColor = colors[0].copy(alpha = alpha)
                                val secondColor = colors[1].copy(alpha = alpha)


                                // Draw the gradient circle with transparent blur effect
                                drawArc(
                                    size = canvasSize,
                                    brush = Brush.linearGradient(listOf(firstColor, secondColor)),
                                    startAngle = 0f,
                                    sweepAngle = 360f,
                                    useCenter = true,
                                )
                            }
                        )
                    }
                }
            }

            // Icons and labels
            Column(
                modifier = Modifier.padding(top = 10.dp),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.Start
            ) {
                Icon(
                    imageVector = icon,
                    contentDescription = null,
                    tint = if (selected) selectedContentColor else unselectedContentColor
                )
                Text(
                    text = label,
                    color = if (selected) selectedContentColor else unselectedContentColor,
                    fontSize = 10.sp
                )
            }

        }
}

/**
 * If a corresponding error has occurred
 */
@Composable
fun ApiAlert() {
    // onDismissRequest and both buttons are empty, so back presses and outside taps leave the
    // dialog open. Visibility is controlled only by the caller, such as AnimateAPIErrors.
    AlertDialog(
        onDismissRequest = {
        },
        confirmButton = {
        },
        dismissButton = {
        },
        title = {
            Text(text = "API Alert")
        },
        text = {
            Text(text = "The APIs are unavailable, please try later or contact Examplecorp customer support")
        }
    )
}

/**
 * Where most other routes feed off of
 *
 * @param navController The [NavHostController] that controls the [Scaffold]
 */
@Composable
fun NavigationGraph(
    navController: NavHostController
) {
    // The start destination is the route of the nested home graph. All four transitions are None,
    // so screen changes inside the host are instant. Destinations are registered by
    // NavigationGraphContent on this builder.
    NavHost(
        navController = navController,
        startDestination = BottomNavItem.Home.screenRoute,
        enterTransition = { EnterTransition.None },
        exitTransition = { ExitTransition.None },
        popEnterTransition = { EnterTransition.None },
        popExitTransition = { ExitTransition.None }
    ) {
        //Home, Goals and Progress Graphs
        NavigationGraphContent(this)
    }
}

/**
 * Navigation Home Graph
 */
@OptIn(ExperimentalAnimationApi::class)
fun NavGraphBuilder.homeGraph(){
    // Nested graph registered under the bottom-bar Home route, which opens HomeNavItems.Home.
    // Navigating to BottomNavItem.Home therefore shows HomeMainView. The home checks in MainNavUI
    // compare against this inner route.
    navigation(
        startDestination = HomeNavItems.Home.screenRoute,
        route = BottomNavItem.Home.screenRoute
    ){
        composable(
            route = HomeNavItems.Home.screenRoute,
            enterTransition = { EnterTransition.None },
            exitTransition = { ExitTransition.None },
            popEnterTransition = { EnterTransition.None },
            popExitTransition = { ExitTransition.None }
        ) {
            HomeMainView()
        }
    }
}
/**
 * The bottom navigation bar for the app
 *
 * [currentRoute] is the current [NavDestination] of the app
 */
@Composable
fun BottomNavBar(
    currentRoute: NavDestination?,
    onClickFunction: (BottomNavItem) -> Unit,
) {
    // Logs on every recomposition of the bar, including when the route is null.
    Utils.log(LOG.DEBUG, "BottomNavBar", "Current Route is " + currentRoute?.route)
    // Order here sets the left-to-right order of the tabs: Home, Goals, Progress.
    val items = listOf(
        BottomNavItem.Home,
        BottomNavItem.Goals,
        BottomNavItem.Progress,
    )
    BottomNavigation(
        backgroundColor = MaterialTheme.colors.background,
        contentColor  = MaterialTheme.colors.secondary,
    ) {
        BottomNavBarContent(
            screens = items,
            currentRoute = currentRoute,
            onClickFunction = onClickFunction
        )
    }
}

/**
 * Animates the error message UI
 */
@Composable
fun ErrorMessages(
    errorFunction: (Boolean, String) -> Unit,
    errorAlert: Boolean,
    errorMessage: String,
) {
    // density converts the -40 dp slide offset to pixels, so the card starts 40 dp above its final
    // place.
    val density = LocalDensity.current
    Column(
        modifier = Modifier.fillMaxWidth(1f),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.End
    ) {
        // Enter combines a slide down, an expansion from the top edge and a fade from 30% opacity.
        // Exit slides, shrinks and fades.
        AnimatedVisibility(
            visible = errorAlert,
            enter = slideInVertically { with(density) { -40.dp.roundToPx() } } + expandVertically(
                expandFrom = Alignment.Top
            ) + fadeIn(
                initialAlpha = 0.3f
            ),
            exit = slideOutVertically() + shrinkVertically() + fadeOut()
        ) {
            // clickable comes before padding in the chain, so the whole card, padding included,
            // responds to taps. A tap calls errorFunction(false, "") to let the caller clear the
            // alert and its message.
            Card(
                modifier = Modifier
                    .fillMaxWidth(1f)
                    .clickable { errorFunction(false, "") }
                    .padding(10.dp),
                shape = MaterialTheme.shapes.small,
                backgroundColor = MaterialTheme.colors.background,
                border = BorderStroke(2.dp, MaterialTheme.colors.onBackground),
                elevation = 20.dp,
            ) {
                Text(
                    text = errorMessage
                )
            }
        }
    }
}

/**
 * Splash Screen
 */
@Preview(showBackground = true)
@Composable
fun SplashScreen(){
    // Preview-only placeholder that shows a single line of text.
    Text(text = "Splash Screen")
}

/**
 * Keyframe inputs for animatedAlphaFunc: alpha is the low value, and fadeIn and fadeOut are times
 * in milliseconds within the 10 000 ms cycle. Bare references to fadeIn and fadeOut resolve to
 * these constants, while calls with parentheses still resolve to the Compose animation functions.
 */
const val alpha = 0f
const val fadeIn = 10
const val fadeOut = 10

/**
 * Sets the values of the alpha based off the [alpha], [fadeIn], and [fadeOut] values
 *
 * @param keyframesBuilderWithLambda the parent [KeyframesSpec.KeyframesSpecConfig] with the configurations
 *
 */
@Suppress("NOTHING_TO_INLINE")
private inline fun animatedAlphaFunc(keyframesBuilderWithLambda : KeyframesSpec.KeyframesSpecConfig<Float>) : KeyframesSpec.KeyframesSpecConfig<Float>{
    // Adds keyframes to the given config in place and returns that same config. Because fadeIn and
    // fadeOut are both 10, the values 0, 0, 1, 1 and 0 are all placed at 10 ms, each with linear
    // easing.
    return keyframesBuilderWithLambda.apply{
        alpha at fadeIn with LinearEasing
        alpha at fadeIn with LinearEasing
        1f at fadeOut with LinearEasing
        1f at fadeOut with LinearEasing
        alpha at fadeIn with LinearEasing
    }
}
