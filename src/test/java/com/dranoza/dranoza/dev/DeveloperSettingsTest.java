package com.dranoza.dranoza.dev;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.provider.Settings;
import android.widget.EditText;

import androidx.viewpager2.widget.ViewPager2;

import com.dranoza.dranoza.AppLauncher;
import com.dranoza.dranoza.R;

import java.security.Permission;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;

import stubs.server.StubServer;

/**
 * The app is a release build, so no shake opens the developer settings
 * (AppNavigationHelper.goToDeveloperSettings throws there); the screen is started by its intent as
 * a debug build's shake would start it.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class DeveloperSettingsTest {
  private StubServer server;

  @Before
  public void startBackend() throws Exception {
    server = StubServer.start();
    // The app starts against a server that is not there.
    AppLauncher.pointAt("http://127.0.0.1:9/");
  }

  @After
  public void stopBackend() {
    System.setSecurityManager(null);
    server.stop();
  }

  @Test
  public void switchingTheApiToACustomServerSavesItAndRestartsTheApp() throws Exception {
    Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(),
        Settings.Secure.ANDROID_ID, AppLauncher.DEVICE_ID);
    Activity settings = Robolectric.buildActivity(
        Class.forName("com.dranoza.dranoza.ui.dev.DeveloperSettingsActivity").asSubclass(Activity.class),
        new Intent()).setup().get();
    settings = AppLauncher.settle(settings, 1000);
    List<String> text = AppLauncher.visibleText(settings);
    assertTrue(text.toString(), text.contains("Feature Flags"));
    assertTrue(text.toString(), text.contains("Build & Misc"));

    // The first tab lists the debug flags and the remote flags with their overrides.
    assertTrue(text.toString(), text.contains("Allow mock locations"));
    assertTrue(text.toString(), text.contains("From optimizely"));
    ((ViewPager2) settings.findViewById(R.id.view_pager)).setCurrentItem(2, false);
    AppLauncher.settle(settings, 500);
    // Build info names the build type.
    assertTrue(AppLauncher.visibleText(settings).toString(), AppLauncher.visibleText(settings).contains("release"));
    ((ViewPager2) settings.findViewById(R.id.view_pager)).setCurrentItem(1, false);
    AppLauncher.settle(settings, 500);
    settings.findViewById(R.id.api_fixtures_button).performClick();
    Activity fixtures = AppLauncher.settle(settings, 1500);
    // The fixtures (the offline fake API) list their toggles.
    assertTrue(AppLauncher.visibleText(fixtures).toString(), AppLauncher.visibleText(fixtures).contains("Override account status"));
    AppLauncher.click(settings, "Custom");
    ((EditText) settings.findViewById(R.id.customUrlText)).setText(server.baseUrl());
    AppLauncher.click(settings, "Save settings");

    // The restart ends the process after starting the launcher; here the JVM stays.
    System.setSecurityManager(new SecurityManager() {
      @Override public void checkPermission(Permission perm) {}
      @Override public void checkExit(int status) {
        throw new SecurityException("exit " + status);
      }
    });
    Activity login = settings;
    try {
      login = AppLauncher.settle(settings, 1500);
    } catch (SecurityException blockedExit) {
      // exitProcess(0), blocked above, may reach the test through the app's uncaught-exception handler.
    }
    System.setSecurityManager(null);
    login = AppLauncher.settle(login, 1500);
    assertEquals(server.baseUrl(), RuntimeEnvironment.getApplication()
        .getSharedPreferences("DranozaPrefs", Context.MODE_PRIVATE).getString("bridgeApiServer", null));
    // The app comes back on the sign-in form; its new calls go to the stand-in once the process restarts.
    assertTrue(AppLauncher.visibleText(login).toString(), AppLauncher.visibleText(login).contains("Sign in"));
  }

  /** The request history (its link is not on this build's settings screen) opens by its intent. */
  @Test
  public void theRequestHistoryOpens() throws Exception {
    Activity history = Robolectric.buildActivity(
        Class.forName("com.dranoza.dranoza.ui.dev.history.RequestHistoryActivity").asSubclass(Activity.class),
        new Intent()).setup().get();
    history = AppLauncher.settle(history, 500);
    assertEquals(history.getString(R.string.request_history), history.getTitle().toString());
    assertTrue(history.findViewById(R.id.request_history).isShown());
  }

  /** Carol, on a trip, opens the BLE operations page: it names her current reservation. */
  @Test
  public void theBleOperationsPageShowsTheCurrentTrip() throws Exception {
    AppLauncher.pointAt(server.baseUrl());
    AppLauncher.signInVerified(server, "carol@example.com", "Password3!");
    Activity settings = Robolectric.buildActivity(
        Class.forName("com.dranoza.dranoza.ui.dev.DeveloperSettingsActivity").asSubclass(Activity.class),
        new Intent().putExtra("SHOW_BLE_DEBUG_EXTRA", true)).setup().get();
    settings = AppLauncher.settle(settings, 2000);
    assertTrue(AppLauncher.visibleText(settings).toString(), AppLauncher.visibleText(settings).contains("Reservation 7101"));
  }

  /** Saving "Custom" without an address saves nothing and says what is missing. */
  @Test
  public void savingACustomServerWithoutAnAddressAsksForIt() throws Exception {
    Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(),
        Settings.Secure.ANDROID_ID, AppLauncher.DEVICE_ID);
    Activity settings = Robolectric.buildActivity(
        Class.forName("com.dranoza.dranoza.ui.dev.DeveloperSettingsActivity").asSubclass(Activity.class),
        new Intent()).setup().get();
    ((ViewPager2) settings.findViewById(R.id.view_pager)).setCurrentItem(1, false);
    AppLauncher.settle(settings, 1000);
    AppLauncher.click(settings, "Custom");
    ((EditText) settings.findViewById(R.id.customUrlText)).setText("");
    AppLauncher.click(settings, "Save settings");
    AppLauncher.settle(settings, 1000);

    assertTrue(AppLauncher.visibleText(settings).toString(), AppLauncher.visibleText(settings).contains("You need to set the custom url"));
    assertEquals("http://127.0.0.1:9/", RuntimeEnvironment.getApplication()
        .getSharedPreferences("DranozaPrefs", Context.MODE_PRIVATE).getString("bridgeApiServer", null));
  }
}
