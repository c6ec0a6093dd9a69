package com.dranoza.dranoza.drive;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;

import com.dranoza.dranoza.AppLauncher;
import com.dranoza.dranoza.R;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

import stubs.server.StubServer;
import stubs.server.Store;

/**
 * Against the backend stand-in: the charger map of the drive screen, from finding chargers to
 * a charging session. Google Play services (fused location, maps) are absent under Robolectric.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
// A tall phone, so the chargers sheet's list shows a location's three chargers at once.
@org.robolectric.annotation.Config(qualifiers = "w411dp-h1400dp")
public class ChargingTest {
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

  /**
   * Ivan's trip is in an electric car; the drive screen's charging button opens the charger
   * map at the phone's position, which lists the stand-in's charger locations nearest first; a
   * location's details list its chargers; the member starts a session on a free charger and stops
   * it, and the stand-in's car follows.
   */
  @Test
  public void aChargingSessionIsStartedAndStoppedFromTheChargerMap() throws Exception {
    Activity shown = AppLauncher.signInVerified(server, "ivan@example.com", "Password9!");
    // The charging button shows for a trip with charging while the remote ZapMap flag is on
    // (stood in for as BookingTest does); the Drive tab looks again once it is on.
    turnOn(com.dranoza.dranoza.shared.featureflags.FeatureFlag.ENABLE_ZAP_MAP);
    ((View) shown.findViewById(R.id.bottom_navigation)).findViewById(R.id.menu_trips).performClick();
    shown = AppLauncher.settle(shown, 1500);
    ((View) shown.findViewById(R.id.bottom_navigation)).findViewById(R.id.menu_drive).performClick();
    shown = AppLauncher.settle(shown, 2000);
    thePhoneIsAt(shown, 51.5074, -0.0235); // Canary Wharf

    shown = tap(shown, R.id.ev_charging_button);
    // The charger map and its list follow the position and the stand-in's answer; the wait moves the clock on.
    Activity[] map = {shown};
    AppLauncher.waitFor(() -> {
      try {
        map[0] = AppLauncher.settle(map[0], 100);
      } catch (Exception e) {
        throw new AssertionError(e);
      }
      return AppLauncher.visibleText(map[0]).containsAll(List.of("Canary Wharf Westferry", "Kings Cross Goods Way"));
    }, 15000);
    shown = map[0];

    List<String> text = AppLauncher.visibleText(shown);
    int westferry = text.indexOf("Canary Wharf Westferry");
    int kingsCross = text.indexOf("Kings Cross Goods Way");
    assertTrue(text.toString(), westferry >= 0 && kingsCross > westferry);
    assertEquals("2 of 3 available", text.get(westferry + 3)); // name, address, hours, free chargers

    AppLauncher.click(shown, "Canary Wharf Westferry");
    AppLauncher.settle(shown, 1500);
    settleCompose(shown);
    text = AppLauncher.visibleText(shown);
    assertTrue(text.toString(), text.containsAll(List.of("Westferry 1", "Westferry 2", "Westferry 3", "In service In use")));

    tapCompose(shown, "Westferry 1");
    assertTrue(AppLauncher.visibleText(shown).toString(), AppLauncher.visibleText(shown).contains("Start charging at Westferry 1?"));
    tapCompose(shown, "Confirm");
    tapCompose(shown, "Start charging");
    AppLauncher.settle(shown, 3000);
    settleCompose(shown);

    assertEquals("CHARGING", chargingStatus());
    assertTrue(AppLauncher.visibleText(shown).toString(), AppLauncher.visibleText(shown).contains("Stop charging"));

    tapCompose(shown, "Stop charging");
    assertTrue(AppLauncher.visibleText(shown).toString(), AppLauncher.visibleText(shown).contains("Stop charging?"));
    tapCompose(shown, "Stop charging"); // the dialog's
    AppLauncher.settle(shown, 1500);
    settleCompose(shown);

    assertEquals("STOPPED", chargingStatus());
    assertTrue(AppLauncher.visibleText(shown).toString(), AppLauncher.visibleText(shown).contains("Done"));
  }

  /** Stands in for the remote (Optimizely) configuration, as BookingTest does. */
  @SuppressWarnings("unchecked")
  static void turnOn(com.dranoza.dranoza.shared.featureflags.FeatureFlag flag) throws Exception {
    Object featureSwitch = ((com.dranoza.dranoza.DranozaApplication) org.robolectric.RuntimeEnvironment.getApplication()).getFeatureSwitch();
    ((java.util.Map<Object, Boolean>) field(featureSwitch, "isEnabledByFeatureFlag")).put(flag, true);
  }

  /** The charging session the stand-in keeps on ivan's car (vehicle 402), by its status. */
  private String chargingStatus() throws Exception {
    Store state = server.state();
    synchronized (state) {
      com.google.gson.JsonObject session = (com.google.gson.JsonObject) field(state.vehicles.get("402"), "charging");
      assertEquals("ZAP-1002", session.get("locId").getAsString());
      return session.get("status").getAsString();
    }
  }

  /** Taps the clickable Compose element (a card, a button) whose texts include the given one. */
  private static void tapCompose(Activity activity, String text) {
    // The topmost window first: a dialog's button before the screen's own.
    List<View> windows = AppLauncher.windows(activity);
    java.util.Collections.reverse(windows);
    for (View root : windows) {
      if (tapCompose(root, text)) {
        settleCompose(activity);
        return;
      }
    }
    throw new AssertionError("nothing clickable shows \"" + text + "\": " + AppLauncher.visibleText(activity));
  }

  private static boolean tapCompose(View view, String text) {
    if (view instanceof androidx.compose.ui.node.RootForTest) {
      androidx.compose.ui.semantics.SemanticsOwner owner = ((androidx.compose.ui.node.RootForTest) view).getSemanticsOwner();
      for (androidx.compose.ui.semantics.SemanticsNode node : androidx.compose.ui.semantics.SemanticsOwnerKt.getAllSemanticsNodes(owner, true, true)) {
        kotlin.jvm.functions.Function0<Boolean> action = clickOf(node);
        if (action != null && shows(node, text)) {
          action.invoke();
          return true;
        }
      }
      // A text beside its button (a charger's name and its charge button): the nearest button
      // around the text.
      for (androidx.compose.ui.semantics.SemanticsNode node : androidx.compose.ui.semantics.SemanticsOwnerKt.getAllSemanticsNodes(owner, false, true)) {
        if (!shows(node, text)) continue;
        for (androidx.compose.ui.semantics.SemanticsNode around = node.getParent(); around != null; around = around.getParent()) {
          kotlin.jvm.functions.Function0<Boolean> action = clickIn(around);
          if (action != null) {
            action.invoke();
            return true;
          }
        }
      }
    }
    if (view instanceof android.view.ViewGroup) {
      for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
        if (tapCompose(((android.view.ViewGroup) view).getChildAt(i), text)) return true;
      }
    }
    return false;
  }

  private static boolean shows(androidx.compose.ui.semantics.SemanticsNode node, String text) {
    List<androidx.compose.ui.text.AnnotatedString> texts = node.getConfig().getOrElseNullable(androidx.compose.ui.semantics.SemanticsProperties.INSTANCE.getText(), () -> null);
    return texts != null && texts.stream().anyMatch(t -> text.equals(t.getText()));
  }

  private static kotlin.jvm.functions.Function0<Boolean> clickOf(androidx.compose.ui.semantics.SemanticsNode node) {
    androidx.compose.ui.semantics.AccessibilityAction<kotlin.jvm.functions.Function0<Boolean>> onClick =
        node.getConfig().getOrElseNullable(androidx.compose.ui.semantics.SemanticsActions.INSTANCE.getOnClick(), () -> null);
    return onClick != null ? onClick.getAction() : null;
  }

  private static kotlin.jvm.functions.Function0<Boolean> clickIn(androidx.compose.ui.semantics.SemanticsNode node) {
    if (clickOf(node) != null) return clickOf(node);
    for (androidx.compose.ui.semantics.SemanticsNode child : node.getChildren()) {
      kotlin.jvm.functions.Function0<Boolean> found = clickIn(child);
      if (found != null) return found;
    }
    return null;
  }

  /**
   * Runs the main looper while laying out the Compose views of the activity's windows: under
   * Robolectric a Compose view whose content changes is not laid out again by itself (the charger
   * map's sheets would stay unplaced).
   */
  private static void settleCompose(Activity activity) {
    for (int i = 0; i < 60; i++) {
      for (View root : AppLauncher.windows(activity)) layoutCompose(root);
      shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
    }
  }

  private static void layoutCompose(View v) {
    if (v instanceof androidx.compose.ui.node.RootForTest) ((androidx.compose.ui.node.RootForTest) v).measureAndLayoutForTest();
    if (v instanceof android.view.ViewGroup) for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) layoutCompose(((android.view.ViewGroup) v).getChildAt(i));
  }

  /** Location permission granted, location on, and the position known to the fused location provider. */
  static void thePhoneIsAt(Activity home, double latitude, double longitude) throws Exception {
    shadowOf(home.getApplication()).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION, android.Manifest.permission.ACCESS_COARSE_LOCATION);
    LocationManager lm = (LocationManager) home.getSystemService(android.content.Context.LOCATION_SERVICE);
    shadowOf(lm).setLocationEnabled(true);
    shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
    Location here = new Location(LocationManager.GPS_PROVIDER);
    here.setLatitude(latitude);
    here.setLongitude(longitude);
    here.setTime(System.currentTimeMillis());
    shadowOf(lm).simulateLocation(here);
    theFusedLocationProviderKnows(home, here);
  }

  static Activity tap(Activity activity, int id) throws Exception {
    View view = null;
    for (int i = 0; i < 100 && view == null; i++) {
      for (View root : AppLauncher.windows(activity)) {
        View found = root.findViewById(id);
        if (found != null && found.isShown()) view = found;
      }
      if (view == null) AppLauncher.settle(activity, 100);
    }
    if (view == null) {
      throw new AssertionError(activity.getResources().getResourceEntryName(id) + " not shown: " + AppLauncher.visibleText(activity));
    }
    view.performClick();
    return AppLauncher.settle(activity, 2500);
  }

  /**
   * Robolectric has no Google Play services, so the fused location provider the app asks for the
   * last known position fails; its client in the app's FusedLocationRepository is replaced by one
   * that answers with the device's position (other calls complete with nothing).
   */
  private static void theFusedLocationProviderKnows(Activity home, Location here) throws Exception {
    androidx.fragment.app.Fragment host = ((androidx.fragment.app.FragmentActivity) home).getSupportFragmentManager().findFragmentById(R.id.navHostFragment);
    Object drive = host.getChildFragmentManager().getPrimaryNavigationFragment();
    Object viewModel = drive.getClass().getMethod("getViewModel").invoke(drive);
    Object locationHelper = field(viewModel, "locationHelper");
    Object repository = field(locationHelper, "locationRepository");
    Class<?> clientType = Class.forName("com.google.android.gms.location.FusedLocationProviderClient");
    Object client = java.lang.reflect.Proxy.newProxyInstance(clientType.getClassLoader(), new Class<?>[] {clientType},
        (proxy, method, args) -> { return method.getName().startsWith("get") && method.getReturnType() == com.google.android.gms.tasks.Task.class
            ? com.google.android.gms.tasks.Tasks.forResult(method.getName().contains("Location") && !method.getName().contains("Availability") ? here : null)
            : method.getReturnType() == com.google.android.gms.tasks.Task.class ? com.google.android.gms.tasks.Tasks.forResult(null) : null; });
    java.lang.reflect.Field delegate = repository.getClass().getDeclaredField("locationClient$delegate");
    delegate.setAccessible(true);
    delegate.set(repository, kotlin.LazyKt.lazyOf(client));
  }

  private static Object field(Object target, String name) throws Exception {
    for (Class<?> c = target.getClass(); c != null; c = c.getSuperclass()) {
      try {
        java.lang.reflect.Field f = c.getDeclaredField(name);
        f.setAccessible(true);
        return f.get(target);
      } catch (NoSuchFieldException e) {
        // look further up
      }
    }
    throw new NoSuchFieldException(name);
  }
}
