package com.cynera.lifesciences.healthmetricconnect.ui.theme;

import androidx.compose.material.Typography;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.DefaultFontFamily;
import androidx.compose.ui.text.font.FontFamily;
import androidx.compose.ui.text.font.FontWeight;
import androidx.navigation.NavArgumentKt;

/**
 * One Typography is built at class load and shared by every getTypography() caller.
 */
public final class TypeKt {
    private static final Typography Typography;

    public static final Typography getTypography() {
        return Typography;
    }

    static {
        // Every style uses the default family. Only size and weight vary between them.
        DefaultFontFamily family = FontFamily.Default;
        FontWeight normal = FontWeight.Normal;
        TextStyle style30 = new TextStyle(0L, NavArgumentKt.getSp(30), normal, family, 0, 16777177);
        TextStyle style25 = new TextStyle(0L, NavArgumentKt.getSp(25), normal, family, 0, 16777177);
        TextStyle style20 = new TextStyle(0L, NavArgumentKt.getSp(20), normal, family, 0, 16777177);
        TextStyle style16 = new TextStyle(0L, NavArgumentKt.getSp(16), normal, family, 0, 16777177);
        // Only style16Bold (Bold) and style14Medium (W500) depart from the normal weight.
        TextStyle style16Bold = new TextStyle(0L, NavArgumentKt.getSp(16), FontWeight.Bold, family, 0, 16777177);
        TextStyle style14Medium = new TextStyle(0L, NavArgumentKt.getSp(14), FontWeight.W500, family, 0, 16777177);
        TextStyle style12 = new TextStyle(0L, NavArgumentKt.getSp(12), normal, family, 0, 16777177);
        TextStyle style40 = new TextStyle(0L, NavArgumentKt.getSp(40), normal, family, 0, 16777177);
        TextStyle style10 = new TextStyle(0L, NavArgumentKt.getSp(10), normal, family, 0, 16777177);
        // style12 and style12Alt are identical in content but are separate instances, passed to
        // different slots.
        TextStyle style12Alt = new TextStyle(0L, NavArgumentKt.getSp(12), normal, family, 0, 16777177);
        // The trailing mask marks which Typography parameters keep their defaults
        Typography = new Typography(style30, style25, style20, style40, style10, style12Alt, style16, style16Bold, style14Medium, style12, 8241);
    }
}
