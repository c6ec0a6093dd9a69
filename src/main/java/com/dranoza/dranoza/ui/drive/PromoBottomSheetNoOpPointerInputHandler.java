/*
 * A pointer-input handler that reads nothing from its scope and returns Unit at once, so
 * installing it adds pointer input that never reacts. INSTANCE is one stateless shared object for
 * callers to reuse.
 */
package com.dranoza.dranoza.ui.drive;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;
import androidx.compose.ui.input.pointer.PointerInputScope;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

final class PromoBottomSheetNoOpPointerInputHandler implements PointerInputEventHandler {
    public static final PromoBottomSheetNoOpPointerInputHandler INSTANCE = new PromoBottomSheetNoOpPointerInputHandler();

    public PromoBottomSheetNoOpPointerInputHandler() {
    }

    // Handles no pointer events; completes immediately.
    @Override // androidx.compose.ui.input.pointer.PointerInputEventHandler
    public final Object invoke(PointerInputScope pointerInputScope, Continuation<? super Unit> continuation) {
        return Unit.INSTANCE;
    }
}
