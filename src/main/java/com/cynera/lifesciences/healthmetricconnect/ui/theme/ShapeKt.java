package com.cynera.lifesciences.healthmetricconnect.ui.theme;

import androidx.compose.foundation.shape.RoundedCornerShapeKt;
import androidx.compose.material.Shapes;

/**
 * Both shape sets are built once at class load. The getters always return those same instances.
 */
public final class ShapeKt {
    private static final Shapes Shapes;
    private static final Shapes BubbleEdges;

    public static final Shapes getBubbleEdges() {
        return BubbleEdges;
    }

    public static final Shapes getShapes() {
        return Shapes;
    }

    static {
        // Radii go in small, medium, large order: 5, 10, 30.
        Shapes = new Shapes(RoundedCornerShapeKt.RoundedCornerShape_0680j_4(5), RoundedCornerShapeKt.RoundedCornerShape_0680j_4(10), RoundedCornerShapeKt.RoundedCornerShape_0680j_4(30));
        // Bubble shapes are rounder at every size: 10, 20 and 50 against 5, 10 and 30.
        BubbleEdges = new Shapes(RoundedCornerShapeKt.RoundedCornerShape_0680j_4(10), RoundedCornerShapeKt.RoundedCornerShape_0680j_4(20), RoundedCornerShapeKt.RoundedCornerShape_0680j_4(50));
    }
}
