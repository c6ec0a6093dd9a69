/*
 * Singleton wrapper over the application Context that resolves strings, plurals, dimensions,
 * colors, arrays, text appearances and raw streams, picks user-facing failure messages and reads
 * the device's android_id secure setting. The instance methods delegate straight to the Context or
 * its Resources, so results follow the current configuration, such as locale. The static
 * getResourceUri is the exception and needs a Context from the caller.
 */
package com.dranoza.dranoza.helpers;

import dagger.hilt.android.qualifiers.ApplicationContext;
import android.annotation.SuppressLint;
import android.content.Context;
import android.net.Uri;
import android.provider.Settings;
import android.text.style.TextAppearanceSpan;

import androidx.annotation.NonNull;

import com.dranoza.dranoza.R;

import java.io.IOException;
import java.io.InputStream;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Helper class for app resources
 */
@Singleton
public class ResourceHelper {
    /**
     * This is the Hilt application context, so keeping it in a singleton does not hold on to an
     * Activity.
     */
    private final Context context;
    private static final String DRANOZA_WTF = "ZIPFAIL";
    private static final String TRACKING_GENERIC_API_FAILURE = "Tracking generic API failure";
    private static final String TRACKING_GENERIC_FAILURE = "Tracking generic failure";
    private final LogHelper logHelper;

    @Inject
    public ResourceHelper(@ApplicationContext Context context, LogHelper logHelper) {
        this.context = context;
        this.logHelper = logHelper;
    }

    public String getString(int id) {
        return context.getString(id);
    }

    /**
     * When the arguments are Strings, Java picks this overload over the Object... one; the varargs
     * array is passed on as the format arguments.
     */
    public String getString(int id, String... args) {
        return context.getString(id, args);
    }

    public String getString(int id, Object... args) {
        return context.getString(id, args);
    }

    public int getPixelDimension(int id) {
        return context.getResources().getDimensionPixelSize(id);
    }

    public String getQuantityPluralString(int id, int count) {
        // The count both picks the plural form and fills it as the only format argument: with
        // count 3 and an other form of "%d items", the result is "3 items".
        return context.getResources().getQuantityString(id, count, Integer.valueOf(count));
    }

    public String getQuantityPluralString(int id, int count, Object... args) {
        // Here count only picks the plural form, so if the text shows the number, the count must
        // be repeated in args.
        return context.getResources().getQuantityString(id, count, args);
    }

    public String getInteger(int id, Integer... args) {
        return context.getString(id, args);
    }

    public String getPluralString(int id, int quantity) {
        // No format arguments are passed, so a %d in the chosen form comes back unformatted.
        return context.getResources().getQuantityString(id, quantity);
    }

    public String getGenericApiCallFailureMessage(Throwable error) {
        // An IOException gets the connection message. Any other error, including null, since
        // instanceof is false for null, gets the generic message.
        return getString(error instanceof IOException
                ? R.string.connect_failure_message
                : R.string.generic_failure_message);
    }

    public String getGenericFailureMessage() {
        return getString(R.string.generic_failure_message);
    }

    public String[] getStringArray(int id) {
        return context.getResources().getStringArray(id);
    }

    @NonNull
    public TextAppearanceSpan getTextAppearance(int id) {
        return new TextAppearanceSpan(context, id);
    }

    public InputStream openRawResource(int id) {
        return context.getResources().openRawResource(id);
    }

    /**
     * Returns the android_id secure setting of this device.
     *
     * @return string containing the id value
     */
    @SuppressLint("HardwareIds")
    public String getAndroidId() {
        // Read through the content resolver on every call; nothing is cached.
        return Settings.Secure.getString(context.getContentResolver(),
                Settings.Secure.ANDROID_ID);
    }

    public int getColor(int colorResourceId) {
        return context.getColor(colorResourceId);
    }

    /**
     * Return the URI of the resource given the context and resourceId.
     *
     * @param context    is the context object.
     * @param resourceId is the ID of the resource.
     * @return the URI string of the resourceId provided.
     */
    public static String getResourceUri(Context context, int resourceId) {
        String uriString = "android.resource://" + context.getPackageName() + "/" + resourceId;
        return Uri.parse(uriString).toString();
    }
}
