/*
 * Builds the home screen in Jetpack Compose. HomeMainView starts the view model's load once and
 * hands the view model to HomeView. HomeView collects three StateFlows and picks a screen from
 * uiState: a loading animation, the connected-gym view, the registration-key view, an error
 * message, or nothing while the state is initial. The screens never change state themselves; they
 * call view-model function references (disconnect, registerWithGym, displayDialog), and any result
 * comes back through the collected flows. The gym view and the registration view both end with the
 * same clickable footer that links to the privacy policy and the terms of use.
 */
package com.cynera.lifesciences.healthmetricconnect.ui.homescreen

import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material.AlertDialog
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import coil.compose.AsyncImage
import com.cynera.lifesciences.common.Utils
import com.cynera.lifesciences.healthmetricconnect.R
import com.cynera.lifesciences.healthmetricconnect.ui.navigation.AnimateLoading
import com.cynera.lifesciences.healthmetricconnect.ui.theme.ConnectTheme
import com.cynera.lifesciences.ui.customItems.AutoResizedText

/**
 * @Composable function to process specific values on ViewModel.  Entry point for main screen.
 */
@Composable
fun HomeMainView(
    viewModel: HomeMainViewModel = hiltViewModel()
) {
    // The key is a constant, so loadView runs once when this composable enters composition and not
    // on each recomposition; it runs again only if the composable leaves composition and comes
    // back.
    LaunchedEffect(true) {
        viewModel.loadView()
    }
    HomeView(viewModel)
}


/**
 * Function that shows different states for the view from the HomeMainViewModel
 */
@Composable
fun HomeView(viewModel: HomeMainViewModel) {

    //Collecting the StateFlows for viewModel (defined as states).
    val errorMessage by viewModel.errorMessage.collectAsState()
    // collectAsState turns each flow into Compose state, so every new emission recomposes HomeView
    // with the new value.
    val showDialog by viewModel.showDialog.collectAsState()
    val uiState by viewModel.uiState.collectAsState()

    // Each branch shows a different screen for the current uiState subtype, and the screen changes
    // whenever the view model emits a new state.
    when (uiState) {
        is HomeMainUiState.Loading -> {
            HomeMainLoadViewLoading()
        }

        is HomeMainUiState.Success -> {
            // uiState is a delegated property, so the compiler cannot smart-cast it after the `is`
            // check; the explicit cast reads gymData. disconnect goes in as a function reference,
            // so the view does not depend on the view model type.
            HomeMainGymView(
                gymData = (uiState as HomeMainUiState.Success).gymData,
                disconnect = viewModel::disconnect
            )
        }

        is HomeMainUiState.NoData -> {
            // Every callback here is a view-model method. The dialog's visibility and its error
            // text are view-model state, not local state.
            HomeMainLoadView(
                showDialog = showDialog,
                errorMessage = errorMessage,
                joinGymFunction = viewModel::registerWithGym,
                displayDialog = viewModel::displayDialog
            )
        }

        is HomeMainUiState.Error -> {
            // This needs the same explicit cast as the Success branch, because a delegated
            // property cannot be smart-cast.
            val exception: Throwable = (uiState as HomeMainUiState.Error).exception
            HomeMainErrorScreen(exception)
        }

        is HomeMainUiState.InitialView -> {
            //For initial startup when no value is assigned.
            Utils.log(Utils.LOG.DEBUG, "HomeMainView", "InitialView")
        }
    }
}


/**
 * @Composable view that displays if there is a valid gym
 */
@Composable
fun HomeMainGymView(gymData: GymData, disconnect: () -> Unit) {
    val configuration = LocalConfiguration.current
    val screenWidth = configuration.screenWidthDp
    // The image is 70% of the screen width in dp, taken as a Float. For example, a 400 dp wide
    // screen gives a 280 dp image.
    val imageSize = screenWidth * 0.7f

    Column(
        modifier = Modifier
            .padding(16.dp)
            .fillMaxSize(),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.SpaceAround
    ) {

        // Coil loads gymData.trainerImage asynchronously. The app icon is shown while it loads and
        // also if the load fails, so the circle is never empty.
        AsyncImage(
            model = gymData.trainerImage,
            contentDescription = "Trainer Image",
            modifier = Modifier
                .size(imageSize.dp)
                .clip(CircleShape)
                .border(3.dp, MaterialTheme.colors.surface, CircleShape).semantics {
                    // This sets the accessibility description of the clipped image node to the
                    // fixed text "trainerImage".
                    contentDescription = "trainerImage"
                },
            placeholder = painterResource(R.drawable.hmc_appicon),
            error = painterResource(R.drawable.hmc_appicon)
        )

        Text(
            text = "Welcome",
            modifier = Modifier.padding(top = 10.dp),
            color = MaterialTheme.colors.onBackground,
            style = MaterialTheme.typography.h1,
        )
        // The gym name is inserted straight into the sentence. Center alignment keeps long names
        // readable when they wrap.
        Text(
            text = "You are connected to ${gymData.gymName}",
            modifier = Modifier.padding(bottom = 10.dp),
            color = MaterialTheme.colors.onBackground,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.h1,
        )

        // The click only logs and calls disconnect. Leaving this screen depends on the view model
        // emitting a state other than Success.
        Button(
            onClick = {
                Utils.log(Utils.LOG.DEBUG, "MainView", "Disconnect Button clicked")
                disconnect()
            },
            colors = ButtonDefaults.buttonColors(
                backgroundColor = MaterialTheme.colors.secondary,
                contentColor = MaterialTheme.colors.onBackground
            )
        ) {
            Text(
                text = "Disconnect",
                color = MaterialTheme.colors.onBackground,
            )
        }

        ToSPrivacyText()
    }
}

@Composable
fun HomeMainErrorScreen(
    ex: Throwable
) {
    Column(
        modifier = Modifier
            .padding(10.dp)
            .fillMaxSize(),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Top
    ) {
        // A Kotlin string template prints a null message as the word "null", so an exception with
        // no message still shows a line.
        Text(text = "Error Exception Screen: ${ex.message}")
    }
}


/**
 * @Composable view that displays if there is no data
 */
@Composable
fun HomeMainLoadView(
    showDialog: Boolean = false,
    errorMessage: String = "",
    joinGymFunction: (registrationKey: String) -> Unit,
    displayDialog: (Boolean) -> Unit
) {
    val configuration = LocalConfiguration.current
    val screenWidth = configuration.screenWidthDp
    // The avatar is 100 dp narrower than the screen. For example, a 400 dp wide screen gives a 300
    // dp avatar.
    val imageSize = (screenWidth - 100).toFloat()
    // The typed key is kept with remember, so it survives recomposition. Because it is not
    // rememberSaveable, it is lost when the activity is recreated.
    var registrationKey by remember { mutableStateOf("") }

    // isSystemInDarkTheme is read during composition, so a change of system theme swaps the logo
    // on the next recomposition.
    val logoImage =
        if (isSystemInDarkTheme()) R.drawable.hmc_logo_dark_mode else R.drawable.hmc_logo_light_mode


    // The dialog appears only while the view model's showDialog is true. Dismissing it by tapping
    // outside calls displayDialog(false) instead of changing local state.
    if (showDialog) {
        /*
        * Alert Dialog for input of Registration Key
        */
        AlertDialog(
            onDismissRequest = { displayDialog(false) },
            confirmButton = {
                TextButton(onClick = {
                    joinGymFunction(registrationKey)
                    registrationKey = ""
                }) { Text(text = "Enter") }
            },
            dismissButton = {
                TextButton(onClick = {
                    displayDialog(false)
                    registrationKey = ""
                }) {
                    // Cancel hides the dialog through the view model and also clears the typed
                    // key, so the next time the dialog opens it starts empty. The Enter handler
                    // also clears the key but does not hide the dialog; the dialog stays until
                    // showDialog turns false.
                    Text(text = "Cancel")
                }
            },
            title = {
                Text(
                    buildAnnotatedString {
                        withStyle(
                            style = SpanStyle(
                                color = MaterialTheme.colors.onBackground,
                                fontSize = 16.sp
                            )
                        ) {
                            val titleString: String
                            // The newline is added only when there is an error, so the red error
                            // text sits on its own line. When errorMessage is "", the title is a
                            // single line and the empty error span that follows adds nothing
                            // visible.
                            if (errorMessage == "") {
                                titleString = "Enter Registration Key"
                            } else {
                                titleString = "Enter Registration Key\n"
                            }
                            append(titleString)
                        }
                        // The error text gets its own span in the theme's error color, separate
                        // from the title's onBackground color.
                        withStyle(style = SpanStyle(color = MaterialTheme.colors.error)) {
                            append(errorMessage)
                        }
                    }
                )
            },
            text = {
                TextField(
                    value = registrationKey,
                    onValueChange = { registrationKey = it },
                    placeholder = {
                        Text(
                            "Registration Key",
                            color = MaterialTheme.colors.onBackground,
                            modifier = Modifier.semantics {
                                // This sets the accessibility description of the placeholder text
                                // to the fixed text "RegistrationKey".
                                contentDescription = "RegistrationKey"
                            },
                        )
                    }
                )
            },
            backgroundColor = MaterialTheme.colors.surface
        )
    }

    Column(
        modifier = Modifier
            .padding(16.dp)
            .fillMaxSize(),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.SpaceAround
    ) {

        Image(
            painter = painterResource(R.drawable.hmc_appicon),
            contentDescription = "avatar",
            modifier = Modifier
                .size(imageSize.dp)
                .clip(CircleShape)
                .border(2.dp, Color.Gray, CircleShape),
            contentScale = ContentScale.Crop
        )

        AutoResizedText(
            modifier = Modifier.padding(top = 50.dp),
            text = "Welcome",
            style = MaterialTheme.typography.h1,
            color = MaterialTheme.colors.onBackground
        )
        AutoResizedText(
            modifier = Modifier.padding(top = 10.dp),
            text = "You are about to connect with a Trainer",
            style = MaterialTheme.typography.h2,
            color = MaterialTheme.colors.onBackground
        )

        // This button only asks the view model to show the dialog. The dialog then appears through
        // the showDialog state collected in HomeView.
        Button(
            onClick = {
                displayDialog(true)
            },
            modifier = Modifier.align(Alignment.CenterHorizontally),
            shape = RoundedCornerShape(7.dp)
        ) {
            Text(
                text = "Enter Key",
                color = MaterialTheme.colors.onPrimary,
            )
        }

        // The logo takes half of the column's width, and its height follows from the image's
        // aspect ratio.
        Image(
            painter = painterResource(logoImage),
            contentDescription = "logo",
            modifier = Modifier.fillMaxWidth(0.5f)
        )

        ToSPrivacyText()
    }
}


/**
 * @Composable that shows loading screen
 */
@Composable
fun HomeMainLoadViewLoading() {
    AnimateLoading(true, "HomeProgressView")
}


@Preview
@Composable
fun HomeMainLoadView_Preview() {
    ConnectTheme {
        // The preview uses the default values, so showDialog is false and errorMessage is "". Only
        // the base screen is drawn, and key entry is just logged.
        HomeMainLoadView(
            joinGymFunction = { a -> Utils.log(Utils.LOG.DEBUG, "MainView", "Preview Load View $a") },
            displayDialog = {}
        )
    }
}


@Composable
private fun ToSPrivacyText() {
    // The handler comes from the composition, so the links open through the platform's URI
    // handling, not through the view model.
    val uriHandler = LocalUriHandler.current
    // privacyText and termsText are the visible link labels; each is wrapped in the annotation
    // whose URL it opens.
    val privacyText = "Privacy Policy"
    val termsText = "Terms of Use"
    // The same weight is used in every span and in the base style, so the linked and plain parts
    // of the footer match.
    val normalFontWeight = FontWeight.Normal

    val annotatedString = buildAnnotatedString {
        append("This app adheres to our\n")
        // The annotation starts here and covers all text appended until the matching pop. Its
        // value is the URL that the click handler reads back.
        pushStringAnnotation(
            tag = "privacy",
            annotation = "https://app-legal.example/privacy-policy/"
        )
        withStyle(
            SpanStyle(
                color = MaterialTheme.colors.onBackground,
                fontSize = 14.sp,
                fontWeight = normalFontWeight,
                textDecoration = TextDecoration.Underline
            )
        ) {
            append(privacyText)
        }
        // End the privacy link so it does not cover the rest of the text
        pop()
        withStyle(
            style = SpanStyle(
                color = MaterialTheme.colors.onBackground,
                fontSize = 14.sp,
                fontWeight = normalFontWeight
            )
        ) {
            append(" and our ")
        }

        // This annotation is not popped. It runs to the end of the string, but since nothing is
        // appended after termsText, it covers only the terms label.
        pushStringAnnotation(
            tag = "tos",
            annotation = "https://app-legal.example/terms-of-use/"
        )
        withStyle(
            style = SpanStyle(
                color = MaterialTheme.colors.onBackground,
                fontSize = 14.sp,
                fontWeight = normalFontWeight,
                textDecoration = TextDecoration.Underline
            )
        ) {
            append(termsText)
        }
    }

    // The click offset is a character index into annotatedString. Each tag is looked up at that
    // exact position, and the two annotated ranges do not overlap, so a click opens at most one
    // link. A click on plain text matches neither tag and does nothing.
    ClickableText(
        text = annotatedString,
        modifier = Modifier.padding(start = 7.dp, end = 7.dp).fillMaxWidth(1.0f),
        style = TextStyle(
            fontSize = 14.sp,
            fontWeight = normalFontWeight,
            textAlign = TextAlign.Center
        ),
        onClick = { offset ->
            annotatedString.getStringAnnotations("tos", start = offset, end = offset)
                .firstOrNull()?.let {
                    // `it.item` is the URL stored when the terms annotation was pushed.
                    uriHandler.openUri(it.item)
                }
            annotatedString.getStringAnnotations("privacy", start = offset, end = offset)
                .firstOrNull()?.let {
                    // This works the same way as the terms lookup, using the URL stored by the
                    // privacy annotation.
                    uriHandler.openUri(it.item)
                }
        }
    )
}
