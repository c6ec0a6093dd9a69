/*
 * Answers runtime-permission questions for the app. Below Android M every permission counts as
 * granted. From M on, the app's own target SDK, read from PackageManager, decides whether the
 * framework check or the support-library PermissionChecker is used. The injected LoggingHelper is
 * used only to log a failed package lookup.
 */
package com.dranoza.dranoza.shared;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.v4.content.PermissionChecker;

import com.dranoza.dranoza.helpers.LoggingHelper;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class PermissionHelper {
    private LoggingHelper loggingHelper;

    @Inject
    public PermissionHelper(LoggingHelper loggingHelper) {
        this.loggingHelper = loggingHelper;
    }

    /**
     * Returns true as soon as any one permission is granted; an empty array returns false.
     */
    public boolean hasPermissionFrom(Context context, String[] permissions) {
        for (String permission : permissions) {
            if (selfPermissionGranted(context, permission)) {
                return true;
            }
        }
        return false;
    }

    public boolean selfPermissionGranted(Context context, String permission) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return true;
        }

        // With target 23 or higher the framework check is used; with a lower target
        // PermissionChecker is used, and only its PERMISSION_GRANTED result counts as granted.
        return (getTargetSdkVersion(context) >= 23
                ? context.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED
                : PermissionChecker.checkSelfPermission(context, permission) == PermissionChecker.PERMISSION_GRANTED
        );
    }

    private int getTargetSdkVersion(Context context) {
        // If the package lookup fails, 0 is returned, which sends selfPermissionGranted down the
        // PermissionChecker branch.
        int targetSdkVersion = 0;
        try {
            final PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            targetSdkVersion = info.applicationInfo.targetSdkVersion;
        } catch (PackageManager.NameNotFoundException ex) {
            loggingHelper.logIfRelevant(ex);
        }
        return targetSdkVersion;
    }
}
