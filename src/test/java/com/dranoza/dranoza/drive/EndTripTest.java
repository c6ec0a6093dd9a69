package com.dranoza.dranoza.drive;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.camera.core.ImageCapture;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;
import androidx.work.WorkManager;
import androidx.work.impl.Scheduler;
import androidx.work.impl.WorkManagerImpl;
import androidx.work.impl.background.greedy.GreedyScheduler;

import com.dranoza.dranoza.AppLauncher;
import com.dranoza.dranoza.R;
import com.dranoza.dranoza.model.Trip;
import com.dranoza.dranoza.tracking.EventAttribute;
import com.dranoza.dranoza.ui.drive.DriveFragment;
import com.dranoza.dranoza.ui.drive.DriveFragmentDirections;
import com.dranoza.dranoza.ui.drive.checkin.CheckInNavigationRequest;
import com.dranoza.dranoza.ui.drive.rating.TripCompletedActivity;
import com.dranoza.dranoza.ui.drive.rating.TripCompletedFragmentArgs;
import com.dranoza.dranoza.ui.drive.rating.TripCompletedNavigationRequest;
import com.dranoza.dranoza.ui.drive.report.hubdamagecar.From;
import com.dranoza.dranoza.ui.drive.reporting.ReportingCameraFragment;

import com.google.gson.JsonObject;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowConnectivityManager;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowNetworkInfo;

import stubs.server.Store;
import stubs.server.StubServer;

/**
 * Check-in, the in-trip help menu, the check-in hub and condition report, end trip and trip
 * completed for carol, whose trip 7101 is in progress. The Drive tab opens these screens
 * through its nav graph actions (DriveFragment's navigate calls); end trip starts from a tap on
 * the Drive tab's End trip, the others take the same actions on the home's nav host with the trip
 * the Drive tab loaded. Also erin's choice to cancel, from the Drive tab's "Can’t find the car?".
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(qualifiers = "w411dp-h891dp-xhdpi")
public class EndTripTest {
  private StubServer server;

  @Before
  public void startBackend() throws Exception {
    server = StubServer.start();
    AppLauncher.pointAt(server.baseUrl());
  }

  @After
  public void stopBackend() throws Exception {
    server.stop();
    // WorkManager keeps its instance in static fields; the next test's application needs its own.
    for (String name : new String[] {"sDelegatedInstance", "sDefaultInstance"}) {
      Field instance = WorkManagerImpl.class.getDeclaredField(name);
      instance.setAccessible(true);
      instance.set(null, null);
    }
  }

  @Test
  public void checkInShowsTheReturnTimeAndItsHelpButtonOpensTheHelpMenu() throws Exception {
    Activity home = carolOnDrive();
    navigate(home, DriveFragmentDirections.Companion.actionDriveToCheckIn(checkIn(home)));
    AppLauncher.waitFor(() -> AppLauncher.visibleText(home).contains("Check for damage"), 10000);

    List<String> seen = AppLauncher.visibleText(home);
    assertEquals("CheckInFragment", top(home).getClass().getSimpleName());
    assertTrue(seen.toString(), seen.contains("Check for damage"));
    assertTrue(seen.toString(), seen.stream().anyMatch(t -> t.startsWith("Return the car by ")));

    home.findViewById(R.id.help_button).performClick();
    AppLauncher.settle(home, 1500);

    // The help menu offers the reports trip 7101 allows (damage, dirty car).
    assertEquals("HelpFragment", top(home).getClass().getSimpleName());
    assertTrue(home.findViewById(R.id.car_damaged_button).isShown());
    assertTrue(home.findViewById(R.id.car_dirty_button).isShown());
  }

  @Test
  public void theCheckInHubSendsHerCleanlinessRatingToTheBackend() throws Exception {
    Activity home = carolOnDrive();
    Context app = RuntimeEnvironment.getApplication();
    onWifi(app);
    letWorkManagerRun(app);
    navigate(home, DriveFragmentDirections.Companion.actionDriveToCheckInHub(checkIn(home)));
    assertTrue(AppLauncher.visibleText(home).contains("Rate how clean the inside is"));

    home.findViewById(R.id.interior_view).performClick();
    AppLauncher.settle(home, 1500);
    pickRating(home, "Like new");
    AppLauncher.click(home, "Next");
    AppLauncher.settle(home, 1500);
    AppLauncher.click(home, home.getString(R.string.next_button_text));
    AppLauncher.settle(home, 1500);
    assertTrue(AppLauncher.visibleText(home).contains("Spotless"));
    home.findViewById(R.id.submit_report).performClick();
    AppLauncher.settle(home, 1500);

    assertEquals("EnjoyYourDriveFragment", top(home).getClass().getSimpleName());
    Store state = server.state();
    runWorkUntil(() -> { synchronized (state) { return !state.conditionReports.isEmpty(); } }, 20000);
    synchronized (state) {
      JsonObject report = state.conditionReports.get(0);
      assertEquals("7101", report.get("reservationId").getAsString());
      assertEquals(state.bookings.get("7101").vehicleId, report.get("vehicleId").getAsString());
      assertTrue(report.toString(), report.has("cleanliness"));
    }
  }

  @Test
  public void endingTheTripAfterTheChecklistEndsItOnTheBackend() throws Exception {
    Context app = RuntimeEnvironment.getApplication();
    // Her phone lets the Drive tab act on the car: location and Bluetooth on and allowed.
    shadowOf((android.app.Application) app).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION,
        android.Manifest.permission.ACCESS_COARSE_LOCATION, "android.permission.BLUETOOTH_CONNECT", "android.permission.BLUETOOTH_SCAN");
    shadowOf(android.bluetooth.BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
    shadowOf((android.location.LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setLocationEnabled(true);
    Activity home = carolOnDrive();
    shadowOf(home.getApplication()).grantPermissions(android.Manifest.permission.CAMERA);
    onWifi(app);
    letWorkManagerRun(app);
    // A finger taps End trip on the Drive tab's sheet; trip 7101 is in Britain, so the checklist opens.
    AppLauncher.tap(home.findViewById(R.id.new_drive_layout).findViewById(R.id.drive_end_trip_button));
    AppLauncher.settle(home, 1500);

    assertTrue(AppLauncher.visibleText(home).contains("Close all windows and doors."));
    assertTrue(!home.findViewById(R.id.accept_button).isEnabled());
    for (int id : new int[] {R.id.guideline_line_item, R.id.guideline_line_item2, R.id.guideline_line_item3, R.id.guideline_line_item4}) {
      home.findViewById(id).findViewById(R.id.checkbox_icon).performClick();
    }
    AppLauncher.settle(home, 300);
    home.findViewById(R.id.accept_button).performClick();
    AppLauncher.settle(home, 4000);

    synchronized (server.state()) {
      Store.Booking booking = server.state().bookings.get("7101");
      assertEquals("completed", booking.status);
      assertTrue(server.state().vehicles.get(booking.vehicleId).locked);
    }
    // The end-of-trip photos step follows.
    assertTrue(AppLauncher.visibleText(home).contains("Take photos of every side of the car, including any damage."));

    // The test device has no camera: a photo is handed to the step as CameraX hands a saved one.
    File photo = new File(app.getFilesDir(), "side.jpg");
    try (FileOutputStream out = new FileOutputStream(photo)) {
      Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
    }
    ((ReportingCameraFragment) top(home)).getViewModel().handleCaptureResult(photo)
        .onImageSaved(new ImageCapture.OutputFileResults(Uri.fromFile(photo)));
    AppLauncher.click(home, "Next");
    AppLauncher.settle(home, 1500);
    assertTrue(home.findViewById(R.id.gallery_buttons).findViewById(R.id.positive_button).isEnabled());
    AppLauncher.click(home, "Submit");
    AppLauncher.settle(home, 1500);

    Store state = server.state();
    runWorkUntil(() -> { synchronized (state) { return !state.conditionReports.isEmpty(); } }, 20000);
    synchronized (state) {
      JsonObject report = state.conditionReports.get(0);
      assertEquals("7101", report.get("reservationId").getAsString());
      assertEquals(state.bookings.get("7101").vehicleId, report.get("vehicleId").getAsString());
      assertEquals(1, report.getAsJsonObject("endTrip").getAsJsonArray("photos").size());
    }
  }

  /** Trip completed has no caller in the Drive tab besides the end-trip photo steps: it is opened by its nav destination. */
  @Test
  public void tripCompletedShowsTheTripAndSubmittingARatingClosesIt() throws Exception {
    Activity home = carolOnDrive();
    Trip trip = trip(home);
    nav(home).navigate(R.id.trip_completed,
        new TripCompletedFragmentArgs(new TripCompletedNavigationRequest(trip, From.ENDTRIP, false, R.string.message_photos_saved)).toBundle());
    AppLauncher.settle(home, 1500);
    assertEquals("TripCompletedFragment", top(home).getClass().getSimpleName());
    List<String> seen = AppLauncher.visibleText(home);
    // Trip 7101 (fetched again from the backend) is within its booked time.
    assertTrue(seen.toString(), seen.contains("Trip completed") && seen.contains("On time"));
    assertTrue(!home.findViewById(R.id.submit_button).isEnabled());

    ViewGroup slider = (ViewGroup) home.findViewById(R.id.npsSlider);
    SeekBar bar = (SeekBar) slider.getChildAt(0);
    bar.setProgress(9);
    shadowOf(bar).getOnSeekBarChangeListener().onStopTrackingTouch(bar);
    AppLauncher.settle(home, 500);
    assertTrue(home.findViewById(R.id.submit_button).isEnabled());
    home.findViewById(R.id.submit_button).performClick();
    AppLauncher.settle(home, 1500);

    // The rating is only tracked (the app sends it to no backend endpoint); the screen closes.
    assertEquals("DriveFragment", top(home).getClass().getSimpleName());
  }

  /** As the end-trip photo steps start it, trip completed is its own activity: Other's typed feedback reaches the rating. */
  @Test
  public void theTripCompletedActivityKeepsTheOtherFeedbackSheTyped() throws Exception {
    Activity home = carolOnDrive();
    Bundle data = new Bundle();
    data.putSerializable("BUNDLE_TRIP_COMPLETED_REQUEST", new TripCompletedNavigationRequest(trip(home), From.ENDTRIP, false, R.string.message_photos_saved));
    home.startActivity(new Intent(home, TripCompletedActivity.class).putExtra("EXTRA_TRIP_COMPLETED_DATA", data));
    Activity rating = AppLauncher.settle(home, 1500);
    SeekBar bar = (SeekBar) ((ViewGroup) rating.findViewById(R.id.npsSlider)).getChildAt(0);
    bar.setProgress(3);
    shadowOf(bar).getOnSeekBarChangeListener().onStopTrackingTouch(bar);
    AppLauncher.settle(rating, 500);
    AppLauncher.click(rating, "Other");
    AppLauncher.settle(rating, 500);
    View sheet = AppLauncher.windows(rating).stream().filter(w -> w.findViewById(R.id.other_comments) != null).findFirst().orElseThrow();
    ((TextView) sheet.findViewById(R.id.other_comments)).setText("Smelled of smoke");
    sheet.findViewById(R.id.bottom_sheet_confirm_button).performClick();
    AppLauncher.settle(rating, 500);

    List<String> seen = AppLauncher.visibleText(rating);
    assertTrue(seen.toString(), seen.contains("Other: Smelled of smoke"));
  }

  /**
   * Late return, not waiting (the other late-return choices are in LateReturnTest, which holds one
   * Compose-drawn test per JVM): erin's car is not back, she cancels and is shown her refund.
   */
  @Test
  public void notWaitingForTheLateCarCancelsTheTripOnTheBackend() throws Exception {
    Activity home = AppLauncher.signInVerified(server, "erin@example.com", "Password5!");
    AppLauncher.settle(home, 2000);
    double paid;
    synchronized (server.state()) {
      paid = server.state().bookings.get("7301").total;
    }
    LateReturnTest.openOptions(home);
    AppLauncher.click(home, "I don't want to wait");
    AppLauncher.settle(home, 1500);
    assertTrue(AppLauncher.visibleText(home).contains("Cancel this trip?"));
    AppLauncher.click(home, "Cancel trip");
    AppLauncher.settle(home, 2500);

    List<String> seen = AppLauncher.visibleText(home);
    assertTrue(seen.toString(), seen.contains("Trip cancelled"));
    String refund = String.format(java.util.Locale.UK, "\u00a3%.2f", paid);
    assertTrue(seen.toString(), seen.stream().anyMatch(t -> t.contains(refund)));
    synchronized (server.state()) {
      assertEquals("cancelled", server.state().bookings.get("7301").status);
    }
    AppLauncher.click(home, "Got it");
    AppLauncher.settle(home, 2000);
    assertEquals("DriveFragment", top(home).getClass().getSimpleName());
  }

  private Activity carolOnDrive() throws Exception {
    Activity home = AppLauncher.settle(AppLauncher.signInVerified(server, "carol@example.com", "Password3!"), 2000);
    // The Drive tab and its trip follow the sign-in's calls; the wait moves the clock on.
    AppLauncher.waitFor(() -> {
      shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
      return top(home) instanceof DriveFragment && trip(home) != null;
    }, 15000);
    return home;
  }

  private static Trip trip(Activity home) {
    return ((DriveFragment) top(home)).getTrip();
  }

  private static CheckInNavigationRequest checkIn(Activity home) {
    return new CheckInNavigationRequest(trip(home), EventAttribute.Attribute.getAFTER(), EventAttribute.Attribute.getAFTER(), "GB");
  }

  private static void navigate(Activity home, androidx.navigation.NavDirections directions) throws Exception {
    nav(home).navigate(directions);
    AppLauncher.settle(home, 1500);
  }

  private static NavController nav(Activity home) {
    return host(home).getNavController();
  }

  private static NavHostFragment host(Activity home) {
    return (NavHostFragment) ((FragmentActivity) home).getSupportFragmentManager().findFragmentById(R.id.navHostFragment);
  }

  private static Fragment top(Activity home) {
    return host(home).getChildFragmentManager().getPrimaryNavigationFragment();
  }

  /** Taps the rating row whose title is the given text (the row's tap target is its rating_view). */
  private static void pickRating(Activity home, String title) {
    View row = findText(home.getWindow().getDecorView(), title);
    ((View) row.getParent()).findViewById(R.id.rating_view).performClick();
    shadowOf(Looper.getMainLooper()).idle();
  }

  private static View findText(View v, String text) {
    if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) {
      return v;
    }
    if (v instanceof ViewGroup) {
      ViewGroup g = (ViewGroup) v;
      for (int i = 0; i < g.getChildCount(); i++) {
        View f = findText(g.getChildAt(i), text);
        if (f != null) {
          return f;
        }
      }
    }
    return null;
  }

  /** As in WorkersTest: moves the main looper's clock on until the condition holds. */
  private static void runWorkUntil(BooleanSupplier condition, long timeoutMillis) throws InterruptedException {
    long end = System.currentTimeMillis() + timeoutMillis;
    while (!condition.getAsBoolean()) {
      if (System.currentTimeMillis() > end) {
        throw new AssertionError("condition not met within " + timeoutMillis + " ms");
      }
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
      Thread.sleep(30);
    }
  }

  /** As in WorkersTest: the device is on a Wi-Fi network, which the report work's network constraint needs. */
  private static void onWifi(Context context) throws Exception {
    Object cm = context.getSystemService(Context.CONNECTIVITY_SERVICE);
    ShadowConnectivityManager shadow = Shadow.extract(cm);
    shadow.setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
        ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
    Object network = cm.getClass().getMethod("getActiveNetwork").invoke(cm);
    Class<?> networkType = Class.forName("android.net.Network");
    Class<?> capsType = Class.forName("android.net.NetworkCapabilities");
    Object caps = ShadowNetworkCapabilities.class.getMethod("newInstance").invoke(null);
    Object capsShadow = Shadow.extract(caps);
    capsShadow.getClass().getMethod("addTransportType", int.class).invoke(capsShadow, 1); // TRANSPORT_WIFI
    for (int capability : new int[] {12, 11, 16}) { // INTERNET, NOT_METERED, VALIDATED
      capsShadow.getClass().getMethod("addCapability", int.class).invoke(capsShadow, capability);
    }
    ShadowConnectivityManager.class.getMethod("setNetworkCapabilities", networkType, capsType).invoke(shadow, network, caps);
  }

  /**
   * As in WorkersTest: Robolectric leaves the process name unset, so WorkManager's GreedyScheduler
   * thinks it is not in the app's default process and never runs work; the process gets its name.
   */
  private static void letWorkManagerRun(Context app) throws Exception {
    app.getApplicationInfo().processName = app.getPackageName();
    WorkManagerImpl impl = (WorkManagerImpl) WorkManager.getInstance(app);
    for (Scheduler scheduler : impl.getSchedulers()) {
      if (scheduler instanceof GreedyScheduler) {
        Field inDefaultProcess = GreedyScheduler.class.getDeclaredField("mInDefaultProcess");
        inDefaultProcess.setAccessible(true);
        inDefaultProcess.set(scheduler, null);
      }
    }
    Thread reschedule = new Thread(impl::rescheduleEligibleWork);
    reschedule.start();
    reschedule.join();
  }
}
