/*
 * Shows and hides the on-screen keyboard for a view through the system InputMethodManager, which
 * is looked up from the injected application Context on every call. The delayed variants post the
 * show request to a Handler, optionally moving focus to the view first.
 */
package com.dranoza.dranoza.helpers;

import android.content.Context;

import dagger.hilt.android.qualifiers.ApplicationContext;
import android.os.Handler;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import javax.inject.Inject;

public class SoftKeyboardHelper {
    /**
     * Delay in milliseconds passed to postDelayed by both delayed variants.
     */
    private static final int KEYBOARD_SHOW_DELAY = 200;

    @Inject
    @ApplicationContext
    Context context;

    @Inject
    public SoftKeyboardHelper(){}

    private InputMethodManager getInputMethodManager() {
        return (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
    }

    private void showKeyboardWithRequestFocus(View view){
        view.requestFocus();

        getInputMethodManager()
            .showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
    }

    public void hideKeyboard(View view) {
        getInputMethodManager()
            .hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    public void showKeyboard(View view){
        getInputMethodManager()
            .showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
    }

    public void showKeyboardAfterDelay(final View view) {
        // A Handler built with no argument uses the calling thread's Looper, so these methods must
        // be called on a thread that has one, such as the main thread.
        new Handler().postDelayed(() -> showKeyboard(view), KEYBOARD_SHOW_DELAY);
    }

    public void showKeyboardAfterDelayWithRequestFocus(final View view) {
        new Handler().postDelayed(() -> showKeyboardWithRequestFocus(view), KEYBOARD_SHOW_DELAY);
    }
}
