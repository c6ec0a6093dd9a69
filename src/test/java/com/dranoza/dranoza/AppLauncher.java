package com.dranoza.dranoza;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.Settings;
import android.view.WindowManagerGlobal;

import androidx.compose.ui.node.RootForTest;
import androidx.compose.ui.semantics.AccessibilityAction;
import androidx.compose.ui.semantics.SemanticsActions;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsOwnerKt;
import androidx.compose.ui.semantics.SemanticsProperties;
import androidx.compose.ui.text.AnnotatedString;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import kotlin.jvm.functions.Function0;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.android.controller.ActivityController;

import stubs.server.StubServer;

/**
 * Starts the app under Robolectric the way the system does: the manifest's application class,
 * then its launcher activity, with the app's own server setting pointing at the backend stand-in.
 * Tests using it run with {@code @LazyApplication(LazyLoad.ON)}, so the setting is stored before
 * the application is created, as the developer settings screen would have stored it.
 */
public final class AppLauncher {
  static final String PACKAGE = "com.dranoza.dranoza";
  public static final String DEVICE_ID = "robolectric";

  private AppLauncher() {}

  /** Stores the servers in DranozaPrefs, the preferences that ApiEndpointProvider reads. */
  public static void pointAt(String baseUrl) throws IOException {
    // A phone's system logs an uncaught exception of any thread; Crashlytics, which the app's
    // start installs, hands on to this handler and, with none, would end the whole JVM.
    Thread.setDefaultUncaughtExceptionHandler((thread, e) -> {
      System.err.println("FATAL EXCEPTION: " + thread.getName());
      e.printStackTrace();
    });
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
    // Frames wait for the clock, which settle() moves on, so endless animations (spinners,
    // shimmer) do not keep the main looper busy for ever.
    ShadowChoreographer.setPaused(true);
    Application app = RuntimeEnvironment.getApplication();
    // A device always has an ANDROID_ID; the backend stand-in's seed knows this one as a member's device.
    Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, DEVICE_ID);
    Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
    ResolveInfo launcher = app.getPackageManager().resolveActivity(main, 0);
    Class<? extends Activity> type = Class.forName(launcher.activityInfo.name).asSubclass(Activity.class);
    return Robolectric.buildActivity(type, main).setup().get();
  }

  /**
   * From the start: launches the app, types the member's email and password into the sign-in form
   * and taps Sign in; returns the activity on top once the app is quiet.
   */
  public static Activity signIn(String email, String password) throws Exception {
    Activity login = settle(launch(), 1500);
    ((EditText) login.findViewById(R.id.username)).setText(email);
    ((EditText) login.findViewById(R.id.password)).setText(password);
    login.findViewById(R.id.sign_in_button).performClick();
    return settle(login, 2000);
  }

  /** Types the code into the device-verification dialog that sign-in shows; returns the next screen. */
  public static Activity enterDeviceCode(Activity shown, String code) throws Exception {
    EditText field = null;
    for (View root : windows(shown)) {
      View found = root.findViewById(R.id.auth_code);
      if (found != null && found.isShown()) {
        field = (EditText) found;
      }
    }
    if (field == null) {
      throw new AssertionError("no device code asked for: " + visibleText(shown));
    }
    field.setText(code);
    return settle(shown, 2500);
  }

  /** Signs in a member whose device the app has not seen yet, answering the code the backend sent. */
  public static Activity signInVerified(StubServer server, String email, String password) throws Exception {
    Activity shown = signIn(email, password);
    return enterDeviceCode(shown, server.lastVerificationCode(email));
  }

  /**
   * Runs the main looper and follows every activity the app starts until none is started for the
   * given time; returns the activity on top. On a loaded machine the rounds slow down, so the
   * looper's clock is moved at least as far as a quiet machine moves it in that time (20 ms of
   * every 40 ms).
   */
  public static Activity settle(Activity top, long quietMillis) throws Exception {
    Application app = RuntimeEnvironment.getApplication();
    long quietSince = System.currentTimeMillis();
    long rounds = 0;
    while (System.currentTimeMillis() - quietSince < quietMillis || rounds < quietMillis / 40) {
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
      rounds++;
      Intent next = shadowOf(app).getNextStartedActivity();
      if (next != null && next.getComponent() != null) {
        Class<? extends Activity> type = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
        top = Robolectric.buildActivity(type, next).setup().get();
        quietSince = System.currentTimeMillis();
        rounds = 0;
      }
      Thread.sleep(20);
    }
    return top;
  }

  /**
   * Settles in short steps, moving the clock and following started activities, until the
   * condition holds for the activity on top, or fails after the timeout; returns that activity.
   */
  public static Activity settleUntil(Activity top, java.util.function.Predicate<Activity> condition, long timeoutMillis) throws Exception {
    Activity[] shown = {top};
    waitFor(() -> {
      try {
        shown[0] = settle(shown[0], 100);
      } catch (Exception e) {
        throw new AssertionError(e);
      }
      return condition.test(shown[0]);
    }, timeoutMillis);
    return shown[0];
  }

  /**
   * Runs the app with the clock moving (so Compose animations play) until the text shows, giving
   * the stand-in's answers real time too; bounded, the caller's assert then tells what shows.
   */
  public static List<String> settleUntilShown(Activity shown, String expected) throws InterruptedException {
    try {
      waitFor(() -> {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        return visibleText(shown).contains(expected);
      }, 15000);
    } catch (AssertionError notShown) {
      // The caller's assert reports the text that shows instead.
    }
    return visibleText(shown);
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

  /**
   * The text shown on screen, in window and screen order: every shown TextView (buttons and inputs
   * included, an empty input by its hint) and every Compose text, in the activity's window and in
   * the dialogs above it.
   */
  public static List<String> visibleText(Activity activity) {
    shadowOf(Looper.getMainLooper()).idle();
    List<String> out = new ArrayList<>();
    for (View root : windows(activity)) {
      collect(root, out);
    }
    return out;
  }

  /** The activity's window followed by each window shown above it (dialogs, sheets). */
  public static List<View> windows(Activity activity) {
    List<View> roots = new ArrayList<>();
    roots.add(activity.getWindow().getDecorView());
    WindowManagerGlobal global = WindowManagerGlobal.getInstance();
    for (String name : global.getViewRootNames()) {
      View root = global.getRootView(name);
      // A window's root name reads "package/activity class/ViewRootImpl@...".
      if (root != null && !roots.contains(root) && root.isShown()
          && name.contains("/" + activity.getClass().getName() + "/")) {
        roots.add(root);
      }
    }
    return roots;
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
    if (view instanceof RootForTest) {
      for (SemanticsNode node : SemanticsOwnerKt.getAllSemanticsNodes(((RootForTest) view).getSemanticsOwner(), true, true)) {
        List<AnnotatedString> texts = node.getConfig().getOrElseNullable(SemanticsProperties.INSTANCE.getText(), () -> null);
        if (texts != null) {
          for (AnnotatedString text : texts) {
            out.add(text.getText());
          }
        }
      }
    }
    if (view instanceof ViewGroup) {
      ViewGroup group = (ViewGroup) view;
      for (int i = 0; i < group.getChildCount(); i++) {
        collect(group.getChildAt(i), out);
      }
    }
  }

  /** Clicks the first shown view, in any window of the activity, whose text is the given one. */
  public static void click(Activity activity, String text) {
    for (View root : windows(activity)) {
      View found = find(root, text);
      if (found instanceof RootForTest) {
        shadowOf(Looper.getMainLooper()).idle();
        return;
      }
      // A tap lands on the innermost clickable view around the text.
      while (found != null && !found.isClickable() && found.getParent() instanceof View) {
        found = (View) found.getParent();
      }
      if (found != null) {
        found.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return;
      }
    }
    throw new AssertionError("nothing shows \"" + text + "\": " + visibleText(activity));
  }

  /**
   * Taps the view as a finger does: a press and a release at the centre of its bounds, sent to its
   * window, so whatever lies on top there (the tabs, another sheet) takes the tap instead.
   */
  public static void tap(View view) {
    int[] at = new int[2];
    view.getLocationInWindow(at);
    float x = at[0] + view.getWidth() / 2f;
    float y = at[1] + view.getHeight() / 2f;
    View root = view.getRootView();
    if (!view.isShown() || x < 0 || y < 0 || x >= root.getWidth() || y >= root.getHeight()) {
      throw new AssertionError("not on screen: " + view + " centre " + x + "," + y + " in " + root.getWidth() + "x" + root.getHeight());
    }
    long now = SystemClock.uptimeMillis();
    for (int action : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
      MotionEvent event = MotionEvent.obtain(now, SystemClock.uptimeMillis(), action, x, y, 0);
      root.dispatchTouchEvent(event);
      event.recycle();
      shadowOf(Looper.getMainLooper()).idle();
    }
  }

  private static View find(View view, String text) {
    if (view.getVisibility() != View.VISIBLE) {
      return null;
    }
    if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
      return view;
    }
    if (view instanceof RootForTest) {
      for (SemanticsNode node : SemanticsOwnerKt.getAllSemanticsNodes(((RootForTest) view).getSemanticsOwner(), true, true)) {
        List<AnnotatedString> texts = node.getConfig().getOrElseNullable(SemanticsProperties.INSTANCE.getText(), () -> null);
        AccessibilityAction<Function0<Boolean>> onClick = node.getConfig().getOrElseNullable(SemanticsActions.INSTANCE.getOnClick(), () -> null);
        if (texts != null && onClick != null && onClick.getAction() != null
            && texts.stream().anyMatch(shown -> text.equals(shown.getText()))) {
          onClick.getAction().invoke();
          return view;
        }
      }
    }
    if (view instanceof ViewGroup) {
      ViewGroup group = (ViewGroup) view;
      for (int i = 0; i < group.getChildCount(); i++) {
        View found = find(group.getChildAt(i), text);
        if (found != null) {
          return found;
        }
      }
    }
    return null;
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
