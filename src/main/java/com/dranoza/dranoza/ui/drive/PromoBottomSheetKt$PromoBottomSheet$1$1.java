package com.dranoza.dranoza.ui.drive;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;
import androidx.compose.ui.input.pointer.PointerInputScope;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

final class PromoBottomSheetKt$PromoBottomSheet$1$1 implements PointerInputEventHandler {
    /**
     * It holds no state, so this single INSTANCE can be shared by every caller with no per-use
     * allocation.
     */
    public static final PromoBottomSheetKt$PromoBottomSheet$1$1 INSTANCE = new PromoBottomSheetKt$PromoBottomSheet$1$1();

    public PromoBottomSheetKt$PromoBottomSheet$1$1() {
    }

    // Handles no pointer events; completes immediately.
    @Override // androidx.compose.ui.input.pointer.PointerInputEventHandler
    public final Object invoke(PointerInputScope pointerInputScope, Continuation<? super Unit> continuation) {
        return Unit.INSTANCE;
    }
}
