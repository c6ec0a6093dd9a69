/*
 * Injectable wrapper that forwards activity launches to the AndroidX compat helpers, so callers
 * use an instance instead of static calls.
 */
package com.dranoza.dranoza.helpers;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import javax.inject.Inject;

public class StartActivityHelper {

    @Inject
    StartActivityHelper(){}

    public void startActivity(final Activity activity, final Intent intent, final Bundle options) {
        ContextCompat.startActivity(activity, intent, options);
    }
    /**
     * The requestCode is passed through unchanged and comes back with the result delivered to the
     * given activity.
     */
    public void startActivityForResult(final Activity  activity, final Intent intent, final int requestCode, final Bundle options) {
        ActivityCompat.startActivityForResult(activity, intent, requestCode, options);
    }
}
