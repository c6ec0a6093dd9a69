/*
 * Builds one Material Shapes value whose small and medium slots use
 * RoundedCornerShape_0680j_4(4.0F), while the large slot passes 0.0F instead.
 */
package com.dranoza.android.uicomponents.theme;

import androidx.compose.foundation.shape.RoundedCornerShapeKt;
import androidx.compose.material.Shapes;
import androidx.compose.ui.unit.Dp;
import androidx.compose.ui.unit.Dp$Companion;

public abstract class ShapeKt {
    public static final Shapes Shapes;

    static {
        Dp$Companion companion = Dp.Companion;
        Shapes = new Shapes(RoundedCornerShapeKt.RoundedCornerShape_0680j_4(4.0F), RoundedCornerShapeKt.RoundedCornerShape_0680j_4(4.0F), RoundedCornerShapeKt.RoundedCornerShape_0680j_4(0.0F));
    }
}
