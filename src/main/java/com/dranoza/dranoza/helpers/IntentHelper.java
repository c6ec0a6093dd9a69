/*
 * Checks whether an Intent resolves to at least one activity that accepts default-category
 * launches. Both isIntentSafe overloads delegate to canHandleIntent: the instance one uses the
 * injected application context, and the static one uses a caller's context.
 */
package com.dranoza.dranoza.helpers;

import dagger.hilt.android.qualifiers.ApplicationContext;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import java.util.List;

import javax.inject.Inject;

public class IntentHelper {

    /**
     * One shared Intent instance, reachable by any class in this package.
     */
    static final Intent LAUNCH_INTENT = new Intent(Intent.ACTION_VIEW, Uri.parse("dranoza://launch"));

    private final Context context;

    @Inject
    public IntentHelper(@ApplicationContext Context context) {
        this.context = context;
    }

    private static boolean canHandleIntent(Intent intent, Context context) {
        PackageManager packageManager = context.getPackageManager();
        // MATCH_DEFAULT_ONLY keeps only activities declaring CATEGORY_DEFAULT, which implicit
        // startActivity calls require. An empty list therefore means starting the intent would
        // fail.
        List<ResolveInfo> activities = packageManager.queryIntentActivities(
                intent,
                PackageManager.MATCH_DEFAULT_ONLY
        );
        return !activities.isEmpty();
    }

    public boolean isIntentSafe(Intent intent) {
        return canHandleIntent(intent, context);
    }

    public static boolean isIntentSafe(Intent intent, Context context) {
        return canHandleIntent(intent, context);
    }
}
