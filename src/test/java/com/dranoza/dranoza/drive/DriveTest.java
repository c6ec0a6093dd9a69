/*
 * Drives the app's Drive screen end to end under Robolectric against a StubServer that is started
 * before each test and stopped after it. Each test signs a member in through AppLauncher, taps
 * buttons found by id or by text, and lets the main looper run through settle. It then reads the
 * server's state to confirm that a lock, a honk, a trip end, a hold expiry or a booking status
 * really changed. Helpers set up the phone's permissions, Bluetooth, location and network through
 * shadows, and reach private fields of the server state and of the app's components by reflection.
 * The home field is written only by daveTapsUnlockAt, and the refused-unlock test reads it
 * afterwards, so that helper must run first.
 */
package com.dranoza.dranoza.drive;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Activity;
import android.app.AlarmManager;
import android.app.Application;
import android.app.NotificationManager;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.app.NotificationCompat;

import com.dranoza.dranoza.AppLauncher;
import com.dranoza.dranoza.R;

import java.lang.reflect.Field;
import java.time.LocalDateTime;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import stubs.server.StubServer;

/**
 * The Drive screen, vehicle actions (cellular fallback: the stand-in's cars have no
 * Bluetooth unit), the extend and hold dialogs, the lock error dialog, vehicle location
 * details and the hold-expired alarm against the backend stand-in: carol's trip in progress
 * and alice's hold on a floating car, each on the Drive tab.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class DriveTest {
  /**
   * Vehicle id that the locked, honks and ignitionOn helpers act on; the hold and unlock tests
   * name their cars ("901", "202") directly instead.
   */
  private static final String CAR = "102";

  /**
   * A new server per test; every helper below reads its state().
   */
  private StubServer server;
  /**
   * Only daveTapsUnlockAt assigns this field. The first two tests declare a local of the same name
   * that hides it.
   */
  private Activity home;

  @Before
  public void startBackend() throws Exception {
    // The server is started and the app pointed at its base URL before any test signs in, so every
    // request the app makes reaches this instance.
    server = StubServer.start();
    AppLauncher.pointAt(server.baseUrl());
  }

  @After
  public void stopBackend() {
    // @After runs even when a test fails, so each test's server is stopped before the next test
    // starts its own.
    server.stop();
  }

  /**
   * The member's phone: location and Bluetooth permissions granted, location on, a network that
   * reaches the internet; Bluetooth itself is still off.
   */
  private static void memberPhone() throws Exception {
    Application app = RuntimeEnvironment.getApplication();
    Shadows.shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
        "android.permission.BLUETOOTH_CONNECT", "android.permission.BLUETOOTH_SCAN", "android.permission.POST_NOTIFICATIONS");
    // Bluetooth starts off so the first test meets the enable prompt; the other tests switch it
    // back on right after calling this helper.
    Shadows.shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(false);
    Shadows.shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setLocationEnabled(true);
    ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
    NetworkCapabilities internet = ShadowNetworkCapabilities.newInstance();
    Shadows.shadowOf(internet).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
    // getActiveNetwork is looked up by reflection, and the internet-capable capabilities are
    // attached to whichever network the shadow reports as active.
    Shadows.shadowOf(connectivity).setNetworkCapabilities(
        (Network) ConnectivityManager.class.getMethod("getActiveNetwork").invoke(connectivity), internet);
  }

  /** Taps the shown vehicle action button with the given id (the buttons show an icon). */
  private static void tap(Activity home, int id) {
    // Every window of the activity is searched, so buttons in dialogs and sheets are found as well
    // as those in the main layout; the first shown match wins.
    for (View root : AppLauncher.windows(home)) {
      View found = shown(root, id);
      if (found != null) {
        found.performClick();
        // Idling the main looper runs the work the click posted before the caller asserts.
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        return;
      }
    }
    // The failure names the resource entry, so a missing button is identified by name rather than
    // by a bare int.
    throw new AssertionError("no shown button " + home.getResources().getResourceEntryName(id));
  }

  /**
   * Depth-first, pre-order search. A view with the right id that is not shown does not end the
   * search; its children and later siblings are still checked, and null means no shown match.
   */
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

  private boolean locked() {
    // Every access to the server state in this class holds the state object's monitor, including
    // these one-field reads and writes.
    synchronized (server.state()) {
      return server.state().vehicles.get(CAR).locked;
    }
  }

  private int honks() {
    synchronized (server.state()) {
      return server.state().vehicles.get(CAR).honks;
    }
  }

  /**
   * With the ignition on, the server refuses the lock request, which the first test uses to bring
   * up the lock error dialog.
   */
  private void ignitionOn(boolean on) {
    synchronized (server.state()) {
      server.state().vehicles.get(CAR).ignitionOn = on;
    }
  }

  /**
   * Reads the private endTime of booking 7101 by reflection. The extend check compares the value
   * from before the tap plus one hour with the value after it.
   */
  private LocalDateTime tripEnd() throws Exception {
    synchronized (server.state()) {
      Object booking = server.state().bookings.get("7101");
      Field end = booking.getClass().getDeclaredField("endTime");
      end.setAccessible(true);
      return (LocalDateTime) end.get(booking);
    }
  }

  /**
   * Assertions call this twice: once for the failure message and once for the check itself.
   */
  private static List<String> seen(Activity home) {
    return AppLauncher.visibleText(home);
  }

  @Test
  public void carolUnlocksLocksHonksExtendsAndFindsHerCar() throws Exception {
    memberPhone();
    synchronized (server.state()) {
      // The car starts locked so that the later assertion can see Continue flip it to unlocked.
      server.state().vehicles.get(CAR).locked = true;
    }
    Activity home = AppLauncher.signInVerified(server, "carol@example.com", "Password3!");

    // The trip card of her trip in progress.
    assertTrue(seen(home).toString(), seen(home).containsAll(List.of("Plate LD19 FST", "Ford Fiesta", "Fifi", "Extend trip")));

    // "I'm at the car" asks for Bluetooth through the soft prompt; once it is on,
    // Continue unlocks the car over the cellular path.
    AppLauncher.click(home, "I'm at the car");
    home = AppLauncher.settle(home, 2000);
    assertTrue(seen(home).toString(), seen(home).contains("Get ready to drive"));
    AppLauncher.click(home, "Enable");
    home = AppLauncher.settle(home, 500);
    // The enable prompt starts an activity for a result. The test plays the system's part: it
    // switches the adapter on, then returns RESULT_OK to that same intent.
    ShadowActivity.IntentForResult askedToEnable = Shadows.shadowOf(home).getNextStartedActivityForResult();
    assertEquals(BluetoothAdapter.ACTION_REQUEST_ENABLE, askedToEnable.intent.getAction());
    Shadows.shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
    Shadows.shadowOf(home).receiveResult(askedToEnable.intent, Activity.RESULT_OK, null);
    home = AppLauncher.settle(home, 500);
    // Turning Bluetooth on alone leaves the car locked; only Continue sends the unlock.
    assertTrue(locked());
    AppLauncher.click(home, "Continue");
    home = AppLauncher.settle(home, 3000);
    assertTrue(!seen(home).contains("Get ready to drive"));
    assertEquals(false, locked());

    // With the engine running the car refuses to lock and the app says why.
    ignitionOn(true);
    tap(home, R.id.drive_lock_button);
    home = AppLauncher.settle(home, 3000);
    assertTrue(seen(home).toString(), seen(home).containsAll(List.of("Ignition is on", home.getString(R.string.lock_ignition_on_message))));
    assertEquals(false, locked());
    // Dismisses the error dialog; the ignition is then turned off so the next lock succeeds.
    AppLauncher.click(home, "Cancel");
    home = AppLauncher.settle(home, 500);

    // Lock and honk.
    ignitionOn(false);
    tap(home, R.id.drive_lock_button);
    home = AppLauncher.settle(home, 3000);
    assertTrue(locked());
    tap(home, R.id.drive_honk_button);
    home = AppLauncher.settle(home, 3000);
    // Honks accumulate in the server state, so the later find-the-car honk is expected to bring
    // this to 2.
    assertEquals(1, honks());

    // Extend the trip by an hour.
    LocalDateTime end = tripEnd();
    AppLauncher.click(home, "Extend trip");
    home = AppLauncher.settle(home, 3000);
    assertTrue(seen(home).toString(), seen(home).containsAll(List.of("30 minutes", "1 hour", "2 hours", "Confirm and pay")));
    AppLauncher.click(home, "1 hour");
    AppLauncher.click(home, "Confirm and pay");
    home = AppLauncher.settle(home, 4000);
    assertEquals(end.plusHours(1), tripEnd());
    // Formats in US style, for example 15:05 becomes "3:05 PM".
    String newEnd = tripEnd().format(DateTimeFormatter.ofPattern("h:mm a", Locale.US));
    // \h matches any horizontal whitespace, including a narrow no-break space between the minutes
    // and "PM". Replacing each one with a plain space lets a label such as "Ends at 3:05 PM" match
    // by endsWith.
    assertTrue(newEnd + " not in " + seen(home), seen(home).stream().anyMatch(text -> text.replaceAll("\\h", " ").endsWith(newEnd)));

    // She cannot find the car: where it is parked, and a honk to find it.
    AppLauncher.click(home, home.getString(R.string.cant_find_car));
    home = AppLauncher.settle(home, 3000);
    assertTrue(seen(home).toString(), seen(home).containsAll(List.of("Where is the car?", "Kings Cross - Pancras Square")));
    AppLauncher.click(home, "Honk the horn to find the car");
    home = AppLauncher.settle(home, 3000);
    // Two, because the honk after locking already counted one.
    assertEquals(2, honks());
  }

  @Test
  public void aliceAddsHoldTimeThenCancelsTheHoldOnAFloatingCar() throws Exception {
    memberPhone();
    // Bluetooth is switched back on after memberPhone turned it off, so this test meets no enable
    // prompt.
    Shadows.shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
    // The hold on car 901 is placed in the server state before sign-in, so the app loads it with
    // the member's bookings.
    Object booking = holdFloatingCar("alice@example.com", "901", 15);
    Activity home = AppLauncher.signInVerified(server, "alice@example.com", "Password1!");
    ((View) home.findViewById(R.id.bottom_navigation)).findViewById(R.id.menu_drive).performClick();
    home = AppLauncher.settle(home, 2000);

    // The pick-up screen counts the hold down, and the phone shows until when it is held.
    assertTrue(seen(home).toString(), seen(home).containsAll(List.of("Reservation hold", "Plate LB22 FIA", "Fiat 500")));
    // The hold was set to 15 minutes, so once the first second has passed the countdown reads
    // 00:14:xx.
    assertTrue(seen(home).toString(), seen(home).stream().anyMatch(text -> text.startsWith("Hold expires in 00:14:")));
    NotificationManager notifications = (NotificationManager) home.getSystemService(Context.NOTIFICATION_SERVICE);
    // Notification 43 is the ongoing "held until" notice; the alarm step later expects it to be
    // gone.
    assertTrue(String.valueOf(NotificationCompat.getContentTitle(Shadows.shadowOf(notifications).getNotification(43))).startsWith("Car held until "));

    // Fifteen more minutes of hold.
    ZonedDateTime heldUntil = holdExpiry(booking);
    tap(home, R.id.hold_time_view);
    home = AppLauncher.settle(home, 2000);
    assertTrue(seen(home).toString(), seen(home).containsAll(List.of("15 min", "£1.50", "30 min", "£2.50")));
    AppLauncher.click(home, "15 min");
    AppLauncher.click(home, "Add hold time");
    home = AppLauncher.settle(home, 3000);
    assertEquals(heldUntil.plusMinutes(15), holdExpiry(booking));
    // Now 29 rather than 14 minutes, because the original 15 minutes plus the added 15 have had
    // some seconds elapse.
    assertTrue(seen(home).toString(), seen(home).stream().anyMatch(text -> text.startsWith("Hold expires in 00:29:")));

    // When the hold runs out, the alarm the Drive screen set for it tells her on the phone.
    ShadowAlarmManager.ScheduledAlarm alarm =
        Shadows.shadowOf((AlarmManager) home.getSystemService(Context.ALARM_SERVICE)).getNextScheduledAlarm();
    // The alarm must fire within 5000 ms of the new hold expiry, in epoch milliseconds.
    assertEquals(holdExpiry(booking).toInstant().toEpochMilli(), alarm.triggerAtTime, 5000);
    // Fires the alarm's PendingIntent directly instead of advancing any clock to the trigger time.
    alarm.operation.send();
    AppLauncher.waitFor(() -> Shadows.shadowOf(notifications).getNotification(53) != null, 10_000);
    assertEquals("Your hold has expired", String.valueOf(NotificationCompat.getContentTitle(Shadows.shadowOf(notifications).getNotification(53))));
    // Expiry replaces the "held until" notice (43) with the expired one (53).
    assertEquals(null, Shadows.shadowOf(notifications).getNotification(43));

    // She lets the car go, and is taken back to search.
    tap(home, R.id.pickup_cancel_button);
    home = AppLauncher.settle(home, 2000);
    AppLauncher.click(home, "Cancel hold");
    home = AppLauncher.settle(home, 3000);
    synchronized (server.state()) {
      // status is read through getField, so unlike holdExpiresAt it is a public field.
      assertEquals("cancelled", booking.getClass().getField("status").get(booking));
    }
    assertTrue(seen(home).toString(), seen(home).contains("Where do you need a car?"));
  }

  /** Dave's round trip 7201 (car 202) starts in 10 minutes; his phone's last location is known; he taps Unlock. */
  private TextView daveTapsUnlockAt(double latitude, double longitude) throws Exception {
    memberPhone();
    Shadows.shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
    // The booking's start is written in Europe/London wall-clock time, truncated to whole seconds
    // and set 10 minutes ahead, and car 202 is locked, all under the state's monitor.
    synchronized (server.state()) {
      Object booking = server.state().bookings.get("7201");
      Field start = booking.getClass().getDeclaredField("startTime");
      start.setAccessible(true);
      start.set(booking, LocalDateTime.now(java.time.ZoneId.of("Europe/London")).withNano(0).plusMinutes(10));
      server.state().vehicles.get("202").locked = true;
    }
    // A location from the "fused" provider with 10 m accuracy, stamped with the current time, so
    // it reads as a fresh last location.
    android.location.Location here = new android.location.Location("fused");
    here.setLatitude(latitude);
    here.setLongitude(longitude);
    here.setAccuracy(10);
    here.setTime(System.currentTimeMillis());
    // Reaches the app's Hilt generated component, reads its private
    // fusedLocationRepositoryProvider and calls get() to obtain the repository instance the app
    // uses.
    Object component = ((dagger.hilt.internal.GeneratedComponentManager<?>) RuntimeEnvironment.getApplication()).generatedComponent();
    Field provider = component.getClass().getDeclaredField("fusedLocationRepositoryProvider");
    provider.setAccessible(true);
    java.lang.reflect.Method get = provider.get(component).getClass().getMethod("get");
    get.setAccessible(true);
    Object repository = get.invoke(provider.get(component));
    Class<?> clientType = Class.forName("com.google.android.gms.location.FusedLocationProviderClient");
    // A dynamic proxy for the client interface. Any method returning Task yields an
    // already-completed Task, whose result is the fixed location for getLastLocation and null
    // otherwise; methods returning anything else return null.
    Object client = java.lang.reflect.Proxy.newProxyInstance(clientType.getClassLoader(), new Class<?>[] {clientType},
        (proxy, method, args) -> method.getReturnType() == com.google.android.gms.tasks.Task.class
            ? com.google.android.gms.tasks.Tasks.forResult(method.getName().equals("getLastLocation") ? here : null) : null);
    Field delegate = repository.getClass().getDeclaredField("locationClient$delegate");
    delegate.setAccessible(true);
    // The Kotlin lazy delegate is replaced with an already-initialised lazy around the proxy, so
    // the repository's location client is the proxy. This happens before sign-in, so the Drive
    // screen's location lookup gets the fixed location.
    delegate.set(repository, kotlin.LazyKt.lazyOf(client));
    home = AppLauncher.signInVerified(server, "dave@example.com", "Password4!");
    ((View) home.findViewById(R.id.bottom_navigation)).findViewById(R.id.menu_drive).performClick();
    home = AppLauncher.settle(home, 2000);
    View unlock = null;
    // Keeps the first shown unlock button found across the activity's windows.
    for (View root : AppLauncher.windows(home)) unlock = unlock != null ? unlock : shown(root, R.id.drive_unlock_button);
    TextView label = unlock.findViewById(R.id.vehicleActionButtonLabel);
    // The stand-in may answer within the tap's own looper run, so every text the label shows is kept.
    label.addTextChangedListener(new android.text.TextWatcher() {
      @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
      @Override public void onTextChanged(CharSequence s, int start, int before, int count) {}
      @Override public void afterTextChanged(android.text.Editable s) {
        labelShown.add(s.toString());
      }
    });
    // The label is returned so tests can wait on its text and tap it again.
    AppLauncher.tap(unlock);
    return label;
  }

  /** The texts the Unlock button's label has shown since the tap. */
  private final List<String> labelShown = new ArrayList<>();

  @Test
  @Config(qualifiers = "w411dp-h891dp-xhdpi")
  public void daveUnlocksHisRoundTripAtTheBay() throws Exception {
    // These coordinates are expected to allow the unlock; the next test uses ones that lead to a
    // refusal.
    TextView label = daveTapsUnlockAt(51.5265, -0.0810);
    // The intermediate label must have appeared at some point, even if "Unlocked" replaced it
    // straight away.
    assertTrue(labelShown.toString(), labelShown.contains("Unlocking…"));
    // getText returns a CharSequence, so contentEquals compares the characters rather than object
    // identity.
    AppLauncher.waitFor(() -> "Unlocked".contentEquals(label.getText()), 10_000);
    synchronized (server.state()) {
      assertEquals(false, server.state().vehicles.get("202").locked);
      // A successful unlock also starts the round trip, which the server records as status
      // "ongoing".
      assertEquals("ongoing", server.state().bookings.get("7201").status);
    }
  }

  @Test
  @Config(qualifiers = "w411dp-h891dp-xhdpi")
  public void daveFarFromTheBayIsToldToUseHisCardOnEachTap() throws Exception {
    TextView label = daveTapsUnlockAt(51.5379, -0.1450);
    // The supplier reads the home field that daveTapsUnlockAt assigned, because this test has no
    // local activity.
    java.util.function.BooleanSupplier refused = () -> seen(home).contains(home.getString(R.string.cannot_unlock_car));
    AppLauncher.settle(home, 3000);
    assertTrue(seen(home).toString(), refused.getAsBoolean());
    AppLauncher.click(home, "OK");
    AppLauncher.settle(home, 500);
    // After OK the refusal dialog is gone, so the second tap's check starts from a clean screen.
    assertTrue(!refused.getAsBoolean());
    // A second tap asks again.
    AppLauncher.tap(label);
    AppLauncher.settle(home, 3000);
    assertTrue(seen(home).toString(), refused.getAsBoolean());
    synchronized (server.state()) {
      // Both refusals leave car 202 locked on the server.
      assertTrue(server.state().vehicles.get("202").locked);
    }
  }

  /**
   * Reads the private holdExpiresAt as a ZonedDateTime, holding the state's monitor like every
   * other state access in this class.
   */
  private ZonedDateTime holdExpiry(Object booking) throws Exception {
    synchronized (server.state()) {
      Field hold = booking.getClass().getDeclaredField("holdExpiresAt");
      hold.setAccessible(true);
      return (ZonedDateTime) hold.get(booking);
    }
  }

  /** The member already holds the floating car (as booking it from search without an end leaves it). */
  private Object holdFloatingCar(String email, String vehicleId, int minutes) throws Exception {
    synchronized (server.state()) {
      Object s = server.state();
      Object member = s.getClass().getMethod("findMember", String.class).invoke(s, email);
      java.lang.reflect.Method accountFor = s.getClass().getDeclaredMethod("accountFor", member.getClass(), String.class);
      accountFor.setAccessible(true);
      Object account = accountFor.invoke(s, member, null);
      Object vehicle = server.state().vehicles.get(vehicleId);
      java.lang.reflect.Method zoneOf = s.getClass().getDeclaredMethod("zoneOf", vehicle.getClass());
      zoneOf.setAccessible(true);
      java.time.ZoneId zone = (java.time.ZoneId) zoneOf.invoke(s, vehicle);
      LocalDateTime now = LocalDateTime.now(zone).withNano(0);
      Class<?> bookings = Class.forName("stubs.server.Bookings");
      java.lang.reflect.Method create = null;
      // Picks the package-private Bookings.create overload with ten parameters, chosen by name and
      // parameter count.
      for (java.lang.reflect.Method m : bookings.getDeclaredMethods()) if (m.getName().equals("create") && m.getParameterCount() == 10) create = m;
      create.setAccessible(true);
      Object booking = create.invoke(null, s, member, account, vehicle, now, now.plusHours(2), null, List.of(), null, null);
      Field hold = booking.getClass().getDeclaredField("holdExpiresAt");
      hold.setAccessible(true);
      hold.set(booking, ZonedDateTime.now(zone).withNano(0).plusMinutes(minutes));
      return booking;
    }
  }
}
