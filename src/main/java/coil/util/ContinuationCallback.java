/*
 * Bundles several unrelated callbacks behind one Function1 and picks a body by the id given at
 * construction. It also acts as an OkHttp Callback that resumes a coroutine with the outcome of a
 * call. The two Object fields carry the operands, and their types depend on the id: a call to
 * cancel, a text field state and selection manager, a focus owner, a latch and its awaiter,
 * snapshot observers, a worker and its future, a function and a list, or an override strategy and
 * descriptor. onFailure and onResponse read only the continuation field.
 */
package coil.util;

import android.view.InputDevice;
import android.view.KeyEvent;

import androidx.compose.foundation.text.HandleState;
import androidx.compose.foundation.text.LegacyTextFieldState;
import androidx.compose.foundation.text.StringHelpersKt;
import androidx.compose.foundation.text.selection.TextFieldSelectionManager;
import androidx.compose.runtime.Latch;
import androidx.compose.runtime.snapshots.MutableSnapshot;
import androidx.compose.runtime.snapshots.SnapshotIdSet;
import androidx.compose.runtime.snapshots.SnapshotKt;
import androidx.compose.ui.focus.FocusDirection;
import androidx.compose.ui.focus.FocusOwner;
import androidx.compose.ui.focus.FocusOwnerImpl;
import androidx.compose.ui.input.key.KeyEventType;
import androidx.compose.ui.input.key.Key_androidKt;
import androidx.compose.ui.platform.SoftwareKeyboardController;
import androidx.work.ListenableWorker;
import androidx.work.impl.WorkerStoppedException;

import com.google.common.util.concurrent.ListenableFuture;

import java.io.IOException;
import java.util.List;

import kotlin.Result;
import kotlin.Result$Failure;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.reflect.jvm.internal.impl.descriptors.CallableMemberDescriptor;
import kotlin.reflect.jvm.internal.impl.resolve.NonReportingOverrideStrategy;

import kotlinx.coroutines.CancellableContinuationImpl;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;
import okhttp3.internal.connection.RealCall;

public final class ContinuationCallback implements Function1, Callback {
    /**
     * Fixed at construction; invoke casts call and continuation according to it, so an id paired
     * with operands of other types fails with ClassCastException.
     */
    public final int $r8$classId;
    public final Object call;
    public final Object continuation;

    public ContinuationCallback(int classId, Object call, Object continuation) {
        this.$r8$classId = classId;
        this.call = call;
        this.continuation = continuation;
    }

    // The class id selects which of the merged function bodies runs.
    @Override
    public final Object invoke(Object obj) {
        int classId = this.$r8$classId;
        boolean handled = true;
        switch (classId) {
            case 0:
                {
                    Throwable cause = (Throwable) obj;
                    // Errors thrown while cancelling are swallowed, so this handler always returns
                    // Unit.
                    try {
                        ((RealCall) this.call).cancel();
                    } catch (Throwable unused) {
                    }
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    KeyEvent nativeKeyEvent = ((androidx.compose.ui.input.key.KeyEvent) obj).nativeKeyEvent;
                    // Key code 4 is the back key.
                    if (((LegacyTextFieldState) this.call).getHandleState() == HandleState.Selection
                            && nativeKeyEvent.getKeyCode() == 4) {
                        // Only a back-key event while the selection handles are shown counts:
                        // key-up clears the selection and returns true, and any other event
                        // returns false.
                        int type = Key_androidKt.getType_ZmokQxo(nativeKeyEvent);
                        KeyEventType.Companion.getClass();
                        if (type == KeyEventType.KeyUp) {
                            ((TextFieldSelectionManager) this.continuation).deselect__kEHs6E$foundation(null);
                        } else {
                            handled = false;
                        }
                    } else {
                        handled = false;
                    }
                    return handled;
                }
            case 2:
                {
                    KeyEvent nativeKeyEvent = ((androidx.compose.ui.input.key.KeyEvent) obj).nativeKeyEvent;
                    FocusOwner focusOwner = (FocusOwner) this.call;
                    InputDevice device = nativeKeyEvent.getDevice();
                    // The event is acted on only when its device reports source 513 and is either
                    // not virtual or sent the event with source 33554433; a null device fails the
                    // check.
                    if (device != null && device.supportsSource(513)
                            && (!device.isVirtual() || nativeKeyEvent.getSource() == 33554433)) {
                        int type = Key_androidKt.getType_ZmokQxo(nativeKeyEvent);
                        KeyEventType.Companion.getClass();
                        // Only key-down events whose source is not 257 get this far; key-up events
                        // and other sources return false.
                        if (type == KeyEventType.KeyDown && nativeKeyEvent.getSource() != 257) {
                            // Arrow keys move focus, the center key shows the keyboard.
                            if (StringHelpersKt._access$isKeyCode_YhN2O0w(19, nativeKeyEvent)) {
                                FocusDirection.Companion.getClass();
                                int direction = FocusDirection.Up;
                                // The focus move's own result is returned, so a move that finds no
                                // target reports the key as unhandled.
                                handled = ((FocusOwnerImpl) focusOwner).moveFocus_aToIllA(direction, true);
                            } else if (StringHelpersKt._access$isKeyCode_YhN2O0w(20, nativeKeyEvent)) {
                                FocusDirection.Companion.getClass();
                                int direction = FocusDirection.Down;
                                handled = ((FocusOwnerImpl) focusOwner).moveFocus_aToIllA(direction, true);
                            } else if (StringHelpersKt._access$isKeyCode_YhN2O0w(21, nativeKeyEvent)) {
                                FocusDirection.Companion.getClass();
                                int direction = FocusDirection.Left;
                                handled = ((FocusOwnerImpl) focusOwner).moveFocus_aToIllA(direction, true);
                            } else if (StringHelpersKt._access$isKeyCode_YhN2O0w(22, nativeKeyEvent)) {
                                FocusDirection.Companion.getClass();
                                int direction = FocusDirection.Right;
                                handled = ((FocusOwnerImpl) focusOwner).moveFocus_aToIllA(direction, true);
                            } else if (StringHelpersKt._access$isKeyCode_YhN2O0w(23, nativeKeyEvent)) {
                                // The center key counts as handled even when no keyboard
                                // controller is attached.
                                SoftwareKeyboardController keyboardController = ((LegacyTextFieldState) this.continuation).keyboardController;
                                if (keyboardController != null) {
                                    keyboardController.show();
                                }
                            } else {
                                handled = false;
                            }
                        } else {
                            handled = false;
                        }
                    } else {
                        handled = false;
                    }
                    return handled;
                }
            case 3:
                {
                    Throwable cause = (Throwable) obj;
                    Latch latch = (Latch) this.call;
                    Object lock = latch.lock;
                    CancellableContinuationImpl awaiter = (CancellableContinuationImpl) this.continuation;
                    // The cause is ignored; the awaiter is removed while holding the latch's lock
                    // object.
                    synchronized (lock) {
                        latch.awaiters.remove(awaiter);
                    }
                    return Unit.INSTANCE;
                }
            case 4:
                {
                    SnapshotIdSet invalid = (SnapshotIdSet) obj;
                    long snapshotId;
                    // The id is read and advanced under the global snapshot lock so each new
                    // snapshot gets a distinct id: if the counter holds 5, this snapshot gets 5
                    // and the counter becomes 6.
                    synchronized (SnapshotKt.lock) {
                        snapshotId = SnapshotKt.nextSnapshotId++;
                    }
                    Function1 readObserver = (Function1) this.call;
                    Function1 writeObserver = (Function1) this.continuation;
                    return new MutableSnapshot(snapshotId, invalid, readObserver, writeObserver);
                }
            case 5:
                {
                    Throwable cause = (Throwable) obj;
                    // The stop reason reaches the worker only for WorkerStoppedException, while
                    // the future is cancelled in every case, with false so a running task is not
                    // interrupted.
                    if (cause instanceof WorkerStoppedException) {
                        ((ListenableWorker) this.call).stop(((WorkerStoppedException) cause).reason);
                    }
                    ((ListenableFuture) this.continuation).cancel(false);
                    return Unit.INSTANCE;
                }
            case 6:
                {
                    int index = ((Number) obj).intValue();
                    // The argument is an index into the list; the element there is passed to the
                    // function and its result returned, and an index outside the list throws.
                    return ((Function1) this.call).invoke(((List) this.continuation).get(index));
                }
            default:
                {
                    // Any id other than 0 to 6 lands here.
                    CallableMemberDescriptor descriptor = (CallableMemberDescriptor) obj;
                    NonReportingOverrideStrategy strategy = (NonReportingOverrideStrategy) this.call;
                    CallableMemberDescriptor fromCurrent = (CallableMemberDescriptor) this.continuation;
                    // getClass throws NullPointerException for a null descriptor before the
                    // strategy sees it; conflict receives the current member first, then the
                    // incoming one.
                    descriptor.getClass();
                    strategy.conflict(fromCurrent, descriptor);
                    return Unit.INSTANCE;
                }
        }
    }

    @Override
    public void onFailure(Call call, IOException e) {
        RealCall realCall = (RealCall) call;
        // A failure on a call that was already canceled does not resume the continuation.
        if (realCall.canceled) {
            return;
        }
        CancellableContinuationImpl cancellableContinuation = (CancellableContinuationImpl) this.continuation;
        int i = Result.$r8$clinit;
        // The IOException is wrapped as a failed Result, so the suspended coroutine resumes by
        // throwing it.
        cancellableContinuation.resumeWith(new Result$Failure(e));
    }

    @Override
    public void onResponse(Call call, Response response) {
        CancellableContinuationImpl cancellableContinuation = (CancellableContinuationImpl) this.continuation;
        int i = Result.$r8$clinit;
        // The response is passed as the success value; unlike onFailure, there is no canceled
        // check here.
        cancellableContinuation.resumeWith(response);
    }
}
