package com.dranoza.dranoza.drive;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.dranoza.dranoza.AppLauncher;
import com.dranoza.dranoza.DranozaApplication;
import com.dranoza.dranoza.R;
import com.dranoza.dranoza.shared.featureflags.FeatureFlag;
import com.dranoza.dranoza.shared.featureflags.FeatureSwitch;

import java.lang.reflect.Field;
import java.time.LocalDateTime;
import java.time.ZonedDateTime;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import stubs.server.StubServer;

/**
 * The late-return banner on the Drive screen and the lock refused with a door open, against the
 * backend stand-in: kate's round trip ends within half an hour and her next booking takes the car
 * straight after.
 */
@RunWith(RobolectricTestRunner.class)
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class DriveBannersTest {
  private StubServer server;

  @Before
  public void startBackend() throws Exception {
    server = StubServer.start();
    AppLauncher.pointAt(server.baseUrl());
  }

  @After
  public void stopBackend() {
    server.stop();
  }

  private static void memberPhone(boolean bluetoothOn) throws Exception {
    Application app = RuntimeEnvironment.getApplication();
    Shadows.shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
        "android.permission.BLUETOOTH_CONNECT", "android.permission.BLUETOOTH_SCAN", "android.permission.POST_NOTIFICATIONS");
    Shadows.shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(bluetoothOn);
    Shadows.shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setLocationEnabled(true);
    ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
    NetworkCapabilities internet = ShadowNetworkCapabilities.newInstance();
    Shadows.shadowOf(internet).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
    Shadows.shadowOf(connectivity).setNetworkCapabilities(
        (Network) ConnectivityManager.class.getMethod("getActiveNetwork").invoke(connectivity), internet);
  }

  private static List<String> seen(Activity home) {
    return AppLauncher.visibleText(home);
  }

  /** Taps the shown view with the given id. */
  private static void tap(Activity home, int id) {
    for (View root : AppLauncher.windows(home)) {
      View found = shown(root, id);
      if (found != null) {
        found.performClick();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        return;
      }
    }
    throw new AssertionError("no shown view " + home.getResources().getResourceEntryName(id) + ": " + seen(home));
  }

  private static View shown(View view, int id) {
    if (view.getId() == id && view.isShown()) {
      return view;
    }
    if (view instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
        View found = shown(((ViewGroup) view).getChildAt(i), id);
        if (found != null) {
          return found;
        }
      }
    }
    return null;
  }

  private static Activity driveTab(Activity home) throws Exception {
    return navTab(home, R.id.menu_drive);
  }

  /** Taps a bottom tab of this activity (an older one may still have windows). */
  private static Activity navTab(Activity home, int id) throws Exception {
    ((View) home.findViewById(R.id.bottom_navigation)).findViewById(id).performClick();
    return AppLauncher.settle(home, 2000);
  }

  /** Lets the app run (its clock moving on) until the text shows. */
  private static Activity settleUntil(Activity home, String text, long millis) throws Exception {
    long end = System.currentTimeMillis() + millis;
    while (!seen(home).contains(text)) {
      if (System.currentTimeMillis() > end) {
        throw new AssertionError("\"" + text + "\" not shown: " + seen(home));
      }
      home = AppLauncher.settle(home, 500);
    }
    return home;
  }

  @Test
  public void kateSaysSheIsRunningLateThenCannotLockWithADoorOpen() throws Exception {
    memberPhone(true);
    Activity home = AppLauncher.signInVerified(server, "kate@example.com", "Password12!");
    home = settleUntil(home, "Submit", 15_000);

    // The car is booked right after her trip, so the Drive screen asks once whether she will be late.
    assertTrue(seen(home).toString(), seen(home).containsAll(List.of("Running late?", "I\u2019ll return on time", "Over 10 minutes late")));
    assertTrue(seen(home).toString(), seen(home).stream().anyMatch(text -> text.startsWith("Your trip ends at ")));

    // On her next visit to the Drive tab it shows as a banner; tapping it opens the question again.
    home = navTab(home, R.id.menu_trips);
    home = driveTab(home);
    home = settleUntil(home, "Running late?", 15_000);
    assertTrue(seen(home).toString(), !seen(home).contains("Submit"));
    AppLauncher.click(home, "Running late?");
    home = settleUntil(home, "Submit", 5_000);
    AppLauncher.click(home, "Over 10 minutes late");
    AppLauncher.click(home, "Submit");
    home = AppLauncher.settle(home, 3000);
    synchronized (server.state()) {
      assertEquals("more_than_10_minutes_late", server.state().bookings.get("7601").delayStatus);
    }

    // With a door open the car refuses to lock and the app says why.
    synchronized (server.state()) {
      server.state().vehicles.get("201").locked = false;
      server.state().vehicles.get("201").doorOpen = true;
    }
    tap(home, R.id.drive_lock_button);
    home = AppLauncher.settle(home, 3000);
    assertTrue(seen(home).toString(), seen(home).containsAll(List.of("A door is open", home.getString(R.string.lock_door_open_message))));
    synchronized (server.state()) {
      assertEquals(false, server.state().vehicles.get("201").locked);
    }
  }
}
