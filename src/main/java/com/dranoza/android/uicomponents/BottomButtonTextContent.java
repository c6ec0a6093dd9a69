/*
 * Holds one text and runs one of three row bodies chosen by classId. Body 0 draws the text in the
 * label2 style. Bodies 1 and 2 pass the text, scope, composer and flags on to the two
 * DranozaAlertDialogKt functions.
 */
package com.dranoza.android.uicomponents;

import androidx.compose.foundation.layout.RowScope;
import androidx.compose.material.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.OpaqueKey;
import androidx.compose.ui.text.TextStyle;

import com.dranoza.android.uicomponents.theme.TypeKt;
import com.dranoza.dranoza.ui.shared.DranozaAlertDialogKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public final class BottomButtonTextContent implements Function3 {
    // Selects which of the shared lambda bodies this instance runs.
    public final int classId;
    public final String text;

    public BottomButtonTextContent(String text, int classId) {
        this.classId = classId;
        this.text = text;
    }

    /**
     * Bits 0 and 4 of the change flags i decide whether the body runs. When shouldExecute says no,
     * skipToGroupEnd keeps the output of the last composition. Example: i = 16 passes false as the
     * first argument, i = 0 passes true.
     */
    public final void invoke(RowScope rowScope, Composer composer, int i) {
        // getClass on a null rowScope throws at once.
        rowScope.getClass();
        if (composer.shouldExecute((i & 17) != 16, i & 1)) {
            OpaqueKey invocation = ComposerKt.invocation;
            TextStyle textStyle = TypeKt.label2;
            TextKt.Text__4IGK_g(text, null, 0L, 0L, 0L, null, 0L, 0, false, 0, 0, null, textStyle, composer, 0,
                    1572864, 65534);
            return;
        }
        composer.skipToGroupEnd();
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // Any classId other than 0 and 1 takes the default branch.
        switch (classId) {
            case 0:
                invoke((RowScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
                return Unit.INSTANCE;
            case 1:
                return DranozaAlertDialogKt.$r8$lambda$bNS6PzJIoQi_P9kbiaYVrgB6eVM(text, (RowScope) obj, (Composer) obj2,
                        (Integer) obj3);
            default:
                return DranozaAlertDialogKt.$r8$lambda$Je3vpn5NjWIUTbxb56ydMBCorug(text, (RowScope) obj, (Composer) obj2,
                        (Integer) obj3);
        }
    }
}
