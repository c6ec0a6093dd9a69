// Stand-in for the FullStory Android SDK (com.fullstory.FS), which is not served. Session recording
// is not available here: the calls are kept local (log lines, the current identity) and nothing is
// sent anywhere. The Resources_*, log_*, okhttp_* and urlconnection_* methods are the hooks that
// FullStory's build plugin puts in place of the platform calls; here they do the platform call.
package com.fullstory;

import android.app.Application;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import java.net.URLConnection;
import java.util.Map;

public final class FS {
    private static final String TAG = "FullStory";

    private static volatile String identity;

    private FS() {
    }

    public enum LogLevel {
        LOG, DEBUG, INFO, WARN, ERROR, ASSERT
    }

    /** Called from Application.attachBaseContext. Nothing to set up without a recorder. */
    public static void init(Application application, Context context) {
    }

    public static void identify(String uid) {
        identity = uid;
    }

    /** The uid of the last identify call, or null. */
    public static String getIdentity() {
        return identity;
    }

    public static void event(String name, Map<String, ?> properties) {
        Log.d(TAG, "event " + name + " " + properties);
    }

    public static void log(LogLevel level, String message) {
        switch (level) {
            case ERROR:
            case ASSERT:
                Log.e(TAG, message);
                break;
            case WARN:
                Log.w(TAG, message);
                break;
            case INFO:
                Log.i(TAG, message);
                break;
            default:
                Log.d(TAG, message);
        }
    }

    public static FSPage page(String pageName) {
        return new FSPage(pageName);
    }

    public static void mask(View view) {
    }

    public static void unmask(View view) {
    }

    public static void trackWebView(WebView webView) {
    }

    public static void setWebViewClient(WebView webView, WebViewClient client) {
        webView.setWebViewClient(client);
    }

    public static int log_d(String tag, String message) {
        return Log.d(tag, message);
    }

    public static int log_i(String tag, String message) {
        return Log.i(tag, message);
    }

    public static Drawable Resources_getDrawable(Context context, int id) {
        return ContextCompat.getDrawable(context, id);
    }

    public static void Resources_setImageResource(ImageView imageView, int resId) {
        imageView.setImageResource(resId);
    }

    /** Adds FullStory's network capture to the builder; there is none here. */
    public static void okhttp_addInterceptors(Object okHttpClientBuilder) {
    }

    public static URLConnection urlconnection_wrapInstance(URLConnection connection) {
        return connection;
    }
}
