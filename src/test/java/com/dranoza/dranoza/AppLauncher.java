package com.dranoza.dranoza;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * Starts the app under Robolectric the way the system does: the manifest's application class,
 * then its launcher activity, with the app's own server setting pointing at the backend stand-in.
 * Tests using it run with {@code @LazyApplication(LazyLoad.ON)}, so the setting is stored before
 * the application is created, as the developer settings screen would have stored it.
 */
public final class AppLauncher {
  static final String PACKAGE = "com.dranoza.dranoza";

  private AppLauncher() {}

  /** Stores the servers in DranozaPrefs, the preferences that ApiEndpointProvider reads. */
  public static void pointAt(String baseUrl) throws IOException {
    Path prefs = RuntimeEnvironment.getTempDirectory().createIfNotExists(PACKAGE + "-dataDir")
        .resolve("shared_prefs").resolve("DranozaPrefs.xml");
    Files.createDirectories(prefs.getParent());
    String xml = "<?xml version='1.0' encoding='utf-8' standalone='yes' ?>\n<map>\n"
        + "    <string name=\"SHARED_PREF_KEY_SERVER_ENVIRONMENT\">custom</string>\n"
        + "    <string name=\"bridgeApiServer\">" + baseUrl + "</string>\n"
        + "    <string name=\"coreApiServer\">" + baseUrl + "</string>\n"
        + "    <string name=\"paymentGatewayApiServer\">" + baseUrl + "</string>\n"
        + "</map>\n";
    Files.write(prefs, xml.getBytes(StandardCharsets.UTF_8));
  }

  /** Creates the application and starts the activity that the manifest names as the launcher. */
  public static Activity launch() throws ClassNotFoundException {
    Application app = RuntimeEnvironment.getApplication();
    Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
    ResolveInfo launcher = app.getPackageManager().resolveActivity(main, 0);
    Class<? extends Activity> type = Class.forName(launcher.activityInfo.name).asSubclass(Activity.class);
    return Robolectric.buildActivity(type, main).setup().get();
  }

  /**
   * Runs the main looper and follows every activity the app starts until none is started for the
   * given time; returns the activity on top.
   */
  public static Activity settle(Activity top, long quietMillis) throws Exception {
    Application app = RuntimeEnvironment.getApplication();
    long quietSince = System.currentTimeMillis();
    while (System.currentTimeMillis() - quietSince < quietMillis) {
      shadowOf(Looper.getMainLooper()).idle();
      Intent next = shadowOf(app).getNextStartedActivity();
      if (next != null && next.getComponent() != null) {
        Class<? extends Activity> type = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
        top = Robolectric.buildActivity(type, next).setup().get();
        quietSince = System.currentTimeMillis();
      }
      Thread.sleep(20);
    }
    return top;
  }

  /** Runs the main looper until the condition holds, or fails after the timeout. */
  public static void waitFor(BooleanSupplier condition, long timeoutMillis) throws InterruptedException {
    long end = System.currentTimeMillis() + timeoutMillis;
    while (true) {
      shadowOf(Looper.getMainLooper()).idle();
      if (condition.getAsBoolean()) {
        return;
      }
      if (System.currentTimeMillis() > end) {
        throw new AssertionError("condition not met within " + timeoutMillis + " ms");
      }
      Thread.sleep(20);
    }
  }

  /** The text of every shown TextView (buttons and inputs included), in screen order. */
  public static List<String> visibleText(Activity activity) {
    List<String> out = new ArrayList<>();
    collect(activity.getWindow().getDecorView(), out);
    return out;
  }

  private static void collect(View view, List<String> out) {
    if (view.getVisibility() != View.VISIBLE) {
      return;
    }
    if (view instanceof TextView) {
      TextView text = (TextView) view;
      CharSequence shown = text.getText().length() > 0 ? text.getText() : text.getHint();
      if (shown != null && shown.length() > 0) {
        out.add(shown.toString());
      }
    }
    if (view instanceof ViewGroup) {
      ViewGroup group = (ViewGroup) view;
      for (int i = 0; i < group.getChildCount(); i++) {
        collect(group.getChildAt(i), out);
      }
    }
  }

  /** Draws the activity's window into a PNG file. */
  public static void screenshot(Activity activity, Path file) throws IOException {
    View decor = activity.getWindow().getDecorView();
    Bitmap bitmap = Bitmap.createBitmap(Math.max(1, decor.getWidth()), Math.max(1, decor.getHeight()), Bitmap.Config.ARGB_8888);
    decor.draw(new Canvas(bitmap));
    Files.createDirectories(file.toAbsolutePath().getParent());
    try (FileOutputStream out = new FileOutputStream(file.toFile())) {
      bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
    }
  }
}
