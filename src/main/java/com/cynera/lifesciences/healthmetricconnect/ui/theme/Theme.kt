/*
 * Builds a dark and a light Material color palette from the shared constants, and ConnectTheme
 * picks one by its darkTheme flag. It then wraps the given content in MaterialTheme with that
 * palette, this package's Typography and Shapes.
 */
package com.cynera.lifesciences.healthmetricconnect.ui.theme

import android.annotation.SuppressLint
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material.MaterialTheme
import androidx.compose.material.darkColors
import androidx.compose.material.lightColors
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/**
 * Suppresses Android lint's ConflictingOnColor check for this palette only; the light palette
 * carries no such suppression.
 */
@SuppressLint("ConflictingOnColor")
private val DarkColorPalette = darkColors(
    primary = darkModeButtonSelect,
    primaryVariant = darkModeButtonFaded,
    secondary = darkModeOnBackgroundGrey,
    secondaryVariant = Color(0xFFF4D7F7),
    background = darkModeBackground,
    surface = Color.DarkGray,
    error = Color.Magenta,
    onPrimary = darkModeOnBackground,
    onSecondary = Color(0xFFDCF4C8),
    onBackground = darkModeOnBackground,
    onSurface = darkModeOnBackground,
    onError = darkModeOnBackground
)

/**
 * primary and primaryVariant resolve to the same blue and grey values as in the dark palette, so
 * buttons keep their colors across modes.
 */
private val LightColorPalette = lightColors(
    primary = lightModeButtonSelect,
    primaryVariant = lightModeButtonFade,
    secondary = lightModeSecondaryGrey,
    secondaryVariant = Color(0xFF81C04C),
    background = lightModeBackground,
    surface = Color(0xFFF2F2F2),
    error = Color.Red,
    onPrimary = lightModeOnBackground,
    onSecondary = Color(0xFFE327F7),
    onBackground = lightModeOnBackground,
    onSurface = lightModeOnBackground,
    onError = lightModeOnBackground,
)

@Composable
fun ConnectTheme(
    darkTheme: Boolean = isSystemInDarkTheme(),
    content: @Composable () -> Unit
) {
    // darkTheme defaults to the system dark-mode setting read at composition, so callers can force
    // either palette by passing the flag.
    val colors = if (darkTheme) {
        DarkColorPalette
    } else {
        LightColorPalette
    }
    // Content is composed inside MaterialTheme, so descendants read these colors, typography and
    // shapes through MaterialTheme.
    MaterialTheme(
        colors = colors,
        typography = Typography,
        shapes = Shapes,
        content = content
    )



}
