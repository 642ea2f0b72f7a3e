package com.cynera.lifesciences.healthmetricconnect.ui.theme

import androidx.compose.material.Typography
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

/**
 * One Typography is built at class load and shared by every getTypography() caller.
 */
// Every style uses the default family. Only size and weight vary between them.
private val family = FontFamily.Default
private val normal = FontWeight.Normal
private val style30 = TextStyle(fontSize = 30.sp, fontWeight = normal, fontFamily = family)
private val style25 = TextStyle(fontSize = 25.sp, fontWeight = normal, fontFamily = family)
private val style20 = TextStyle(fontSize = 20.sp, fontWeight = normal, fontFamily = family)
private val style16 = TextStyle(fontSize = 16.sp, fontWeight = normal, fontFamily = family)
// Only style16Bold (Bold) and style14Medium (W500) depart from the normal weight.
private val style16Bold = TextStyle(fontSize = 16.sp, fontWeight = FontWeight.Bold, fontFamily = family)
private val style14Medium = TextStyle(fontSize = 14.sp, fontWeight = FontWeight.W500, fontFamily = family)
private val style12 = TextStyle(fontSize = 12.sp, fontWeight = normal, fontFamily = family)
private val style40 = TextStyle(fontSize = 40.sp, fontWeight = normal, fontFamily = family)
private val style10 = TextStyle(fontSize = 10.sp, fontWeight = normal, fontFamily = family)
// style12 and style12Alt are identical in content but are separate instances, passed to
// different slots.
private val style12Alt = TextStyle(fontSize = 12.sp, fontWeight = normal, fontFamily = family)

// h4, h5 and overline keep their defaults
val Typography = Typography(
    h1 = style30, h2 = style25, h3 = style20, h6 = style40, subtitle1 = style10, subtitle2 = style12Alt,
    body1 = style16, body2 = style16Bold, button = style14Medium, caption = style12
)
