/*
 * App color constants in ARGB hex or 0-255 RGB, including mode-specific greys, backgrounds and
 * button states, plus dark/light pairs for step, calorie and water metrics. Theme.kt builds its
 * palettes from several of them.
 */
package com.cynera.lifesciences.healthmetricconnect.ui.theme

import androidx.compose.ui.graphics.Color

val Purple200            = Color(0xFFBB86FC)
val Purple500            = Color(0xFF6200EE)
val Purple700            = Color(0xFF3700B3)
val Teal200              = Color(0xFF03DAC5)

/**
 * These use integer red, green and blue channels in 0..255 with full opacity, unlike the
 * 0xAARRGGBB hex values.
 */
val lightModeSecondaryGrey   = Color(186, 186, 186)
val lightModeOnBackGroundGrey=Color(237, 237, 237)
val darkModeOnBackgroundGrey = Color(31, 31, 31)

val dmoSecondary         = Color(0xFF171717)
val darkModeBackground = Color(0xFF000000)
val darkModeOnBackground = Color(0xFFFFFFFF)
val darkModeSurface = Color(0xFF484848)
val darkModeButtonFaded   = Color(0xFFBABABA)
val darkModeButtonSelect   = Color(0xFF469AF4)
 val lightModeSurface = Color(0xFF918F8F)
val lightModeBackground = Color(0xFFFCFCFC)
val lightModeOnBackground = Color(0xFF000000)
val lightModeButtonFade = Color(0xFFBABABA)
val lightModeButtonSelect = Color(0xFF469AF4)

val stepDark = Color(0xFFC862E8)
val stepLight= Color(0xFFF1C6FF)
/**
 * purple, green and blue alias the dark variant of each metric pair, so they hold the same Color
 * values.
 */
val purple = stepDark
val calorieDark = Color(0xFF38CD28)
val calorieLight = Color(0xFF86E27C)
val green = calorieDark
val waterDark =Color(0xFF82C5E6)
val waterLight=Color(0xFFC5E4F4)
val blue = waterDark
