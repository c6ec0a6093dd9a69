/*
 * A dialog fragment that shows a non-cancelable progress layout on a transparent window. Both
 * onCreateView and the static factory pack their arguments into an Object array and call the same
 * static dispatcher with six integers. The dispatcher checks an arithmetic expression of those
 * integers, then either builds the progress view from the array or creates a new fragment. Two
 * static counters, each kept modulo 128, are rewritten on each path.
 */
package com.adyen.threeds2.internal.ui.activity;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

import atd.bb.ChallengeResultCancelled;
import atd.bb.ChallengeStatusHandler;
import atd.bb.CompletionEvent;
import atd.bb.cancelled;
import atd.bb.protocolError;
import atd.bb.runtimeError;
import atd.bb.timedout;

import com.adyen.threeds2.R;

public final class AuthenticationRequestParameters extends DialogFragment {
    /**
     * stateA and stateB feed each other: the view branch sets stateA from stateB, and
     * createInstance sets stateB from stateA.
     */
    private static int stateA;
    private static int stateB = 1;

    // Opaque-predicate dispatch between inflating the progress view and creating a new instance.
    public static Object getSDKReferenceNumber(int seed0, int seed1, int seed2, int seed3, int seed4, int seed5, Object[] args) {
        int notSeed3 = ~seed3;
        int notSeed1 = ~seed1;
        int norAll = ~(seed1 | (seed5 | seed3));
        int mixA = ~(~seed5 | notSeed3) | ~(notSeed3 | notSeed1) | norAll;
        int mixB = notSeed1 | seed5;
        int linear = seed5 + seed3 + seed2 + 112060874 * seed0 + -1891258303 * seed4;
        int linearSquared = linear * linear;
        int mixC = seed5 * -1669307009 - 1771304782 + seed3 * -1669307009 + mixA * 564 + norAll * -1128 + mixB * 564
                + seed2 * -1669306445 + seed0 * -1582645698 + seed4 * -198941581 + linearSquared * -203030528;
        // When this sum is not 1, args is read as fragment, inflater, parent and bundle and a view
        // is returned. Otherwise args goes to createInstance and a new fragment is returned.
        if (seed5 * 1286644997 + 1783103488 + 1286644997 * seed3 + mixA * -1821943044 + -651081208 * norAll
                + -1821943044 * mixB + -535298048 * seed2 + -1427111936 * seed0 + 1712848896 * seed4
                + 159514624 * linearSquared + mixC * mixC * -2008154112 != 1) {
            DialogFragment fragment = (AuthenticationRequestParameters) args[0];
            LayoutInflater inflater = (LayoutInflater) args[1];
            ViewGroup group = (ViewGroup) args[2];
            Bundle bundle = (Bundle) args[3];
            // A ColorDrawable of 0 is fully transparent, so only the inflated layout is visible.
            fragment.getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0));
            // Back presses and outside taps cannot dismiss the dialog.
            fragment.setCancelable(false);
            // The parent is not attached here because the fragment adds the returned view itself.
            View view = inflater.inflate(R.layout.a3ds2_widget_progress_dialog, group, false);
            // With the initial stateB of 1, this gives (1 + 117) % 128 = 118.
            stateA = (stateB + 117) % 128;
            return view;
        }
        return createInstance(args);
    }

    private static Object createInstance(Object[] args) {
        AuthenticationRequestParameters parameters = new AuthenticationRequestParameters();
        int current = AuthenticationRequestParameters.stateA;
        int mask = current ^ 0x3d;
        // (a & b | a ^ b) equals a | b, and (a | b) * 2 - (a ^ b) equals a + b, so next is current
        // + 61. For example, a stateA of 118 gives 179, so stateB becomes 51.
        int next = ((current & 0x3d | mask) << 1) - mask;
        stateB = next % 128;
        if (next % 2 == 0) {
            int unused = 97 / 0;
        }
        return parameters;
    }

    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, ViewGroup group, Bundle bundle) {
        // The element order must match the casts in the dispatcher's view branch.
        Object[] args = {this, inflater, group, bundle};
        int deviceData = ChallengeResultCancelled.getDeviceData();
        int sdkAppID = ChallengeStatusHandler.getSDKAppID();
        return (View) getSDKReferenceNumber(CompletionEvent.getSDKAppID(), deviceData, sdkAppID, -718253007,
                cancelled.AuthenticationRequestParameters(), 718253007, args);
    }

    public static AuthenticationRequestParameters getSDKTransactionID() {
        // The array stays empty because only createInstance consumes it, and createInstance
        // ignores it.
        Object[] args = new Object[0];
        int sdkReferenceNumber = runtimeError.getSDKReferenceNumber();
        int sdkTransactionID = protocolError.getSDKTransactionID();
        // The cast holds only when the dispatcher takes the createInstance branch.
        return (AuthenticationRequestParameters) getSDKReferenceNumber(timedout.getSDKTransactionID(),
                sdkReferenceNumber, sdkTransactionID, -189509642, cancelled.AuthenticationRequestParameters(),
                189509643, args);
    }
}
