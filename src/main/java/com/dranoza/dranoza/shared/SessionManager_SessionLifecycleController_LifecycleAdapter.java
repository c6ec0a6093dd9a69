/*
 * Relays androidx Lifecycle events to the session lifecycle controller: ON_START calls its
 * onStart, ON_STOP calls its onStop, and other events do nothing. When a logger is present, it
 * approves each call by name, so a method already run for this event is not run again. Without a
 * logger, the call goes straight through.
 */
package com.dranoza.dranoza.shared;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

public class SessionManager_SessionLifecycleController_LifecycleAdapter implements GeneratedAdapter {
    final SessionManager.SessionLifecycleController mReceiver;

    SessionManager_SessionLifecycleController_LifecycleAdapter(SessionManager.SessionLifecycleController receiver) {
        this.mReceiver = receiver;
    }

    @Override
    public void callMethods(LifecycleOwner owner, Lifecycle.Event event, boolean onAny, MethodCallsLogger logger) {
        boolean hasLogger = logger != null;
        if (onAny) {
            // The ON_ANY pass dispatches nothing here.
            return;
        }
        if (event == Lifecycle.Event.ON_START) {
            if (!hasLogger || logger.approveCall("onStart", 1)) {
                this.mReceiver.onStart();
            }
        } else if (event == Lifecycle.Event.ON_STOP) {
            if (!hasLogger || logger.approveCall("onStop", 1)) {
                this.mReceiver.onStop();
            }
        }
    }
}
