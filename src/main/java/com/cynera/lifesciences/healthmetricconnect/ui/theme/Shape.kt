package com.cynera.lifesciences.healthmetricconnect.ui.theme

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Shapes
import androidx.compose.ui.unit.dp

/**
 * Both shape sets are built once at class load. The getters always return those same instances.
 */
// Radii go in small, medium, large order: 5, 10, 30.
val Shapes = Shapes(RoundedCornerShape(5.dp), RoundedCornerShape(10.dp), RoundedCornerShape(30.dp))

// Bubble shapes are rounder at every size: 10, 20 and 50 against 5, 10 and 30.
val BubbleEdges = Shapes(RoundedCornerShape(10.dp), RoundedCornerShape(20.dp), RoundedCornerShape(50.dp))
