package com.dranoza.dranoza.drive;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;

import androidx.work.WorkManager;
import androidx.work.impl.Scheduler;
import androidx.work.impl.WorkManagerImpl;
import androidx.work.impl.background.greedy.GreedyScheduler;

import com.dranoza.dranoza.AppLauncher;
import com.dranoza.dranoza.R;
import com.dranoza.dranoza.ui.drive.report.GalleryActivity;
import com.dranoza.dranoza.ui.drive.report.GalleryItem.MediaStoreImage;

import com.google.gson.JsonObject;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowConnectivityManager;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowNetworkInfo;

import stubs.server.StubServer;
import stubs.server.Store;

/**
 * Against the backend stand-in: carol, with a trip in progress, reports from the
 * drive screen's help menu (dirty car, damage, fuel card) with photos from a camera app, and the
 * report workers deliver what was queued.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class ReportsTest {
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

  /**
   * VehicleConditionReportWorker: a dirty car reported from the help menu, rated and
   * with a category that needs no photo, reaches the stand-in as a condition report through
   * WorkManager; the app thanks the member.
   */
  @Test
  public void aDirtyCarIsRatedAndReportedFromTheHelpMenu() throws Exception {
    Activity shown = tap(onDrive("carol@example.com", "Password3!"), R.id.drive_help_button);
    shown = tap(shown, R.id.car_dirty_button);
    // The stand-in's ratings first; its categories on the next step.
    assertTrue(AppLauncher.visibleText(shown).containsAll(List.of("Very dirty", "Clearly needs a clean", "Spotless")));
    assertFalse(AppLauncher.visibleText(shown).contains("Smell"));
    onUnmeteredWifi(shown.getApplication());
    letWorkManagerRun(shown.getApplication());

    AppLauncher.click(shown, "Dirty");
    AppLauncher.click(shown, "Next");
    assertTrue(AppLauncher.visibleText(shown).containsAll(List.of("Litter", "Smell")));
    AppLauncher.click(shown, "Smell");
    AppLauncher.click(shown, "Submit");
    shown = AppLauncher.settle(shown, 1000);

    assertTrue(AppLauncher.visibleText(shown).toString(), AppLauncher.visibleText(shown).contains(shown.getString(R.string.dialog_problem_report_thanks)));
    Store state = server.state();
    runWorkUntil(() -> { synchronized (state) { return !state.conditionReports.isEmpty(); } }, 20000);
    synchronized (state) {
      JsonObject report = state.conditionReports.get(0);
      assertEquals("7101", report.get("reservationId").getAsString());
      assertEquals("r2", report.getAsJsonObject("cleanliness").get("ratingId").getAsString());
      assertEquals("[\"c-smell\"]", report.getAsJsonObject("cleanliness").get("categories").toString());
    }
  }

  /**
   * UploadImageWorker: a dirty-car category that needs a photo; the take-photos screen
   * opens CameraTrampolineActivity, which asks the device's camera app for a picture (answered
   * here as a camera app would: the picture written to the given MediaStore URI, RESULT_OK). The
   * photo is uploaded by the workers and the condition report names it.
   */
  @Test
  public void aPhotoTakenWithTheCameraIsUploadedWithTheDirtyCarReport() throws Exception {
    Activity shown = tap(onDrive("carol@example.com", "Password3!"), R.id.drive_help_button);
    shown = tap(shown, R.id.car_dirty_button);
    onUnmeteredWifi(shown.getApplication());
    letWorkManagerRun(shown.getApplication());
    aCameraAppIsInstalled(shown);
    AppLauncher.click(shown, "Dirty");
    AppLauncher.click(shown, "Next");
    AppLauncher.click(shown, "Litter");
    assertTrue(AppLauncher.visibleText(shown).contains("Add photos (required)"));

    shown.findViewById(R.id.add_photos_button).performClick();
    takePictureWithTheCameraApp(shown);
    assertTrue(AppLauncher.visibleText(shown).toString(), AppLauncher.visibleText(shown).contains("Take more photos"));
    shown = tap(shown, R.id.take_photo_done);
    AppLauncher.click(shown, "Submit");
    shown = AppLauncher.settle(shown, 1000);

    assertTrue(AppLauncher.visibleText(shown).toString(), AppLauncher.visibleText(shown).contains(shown.getString(R.string.dialog_problem_report_thanks)));
    Store state = server.state();
    runWorkUntil(() -> { synchronized (state) { return !state.conditionReports.isEmpty(); } }, 30000);
    synchronized (state) {
      JsonObject cleanliness = state.conditionReports.get(0).getAsJsonObject("cleanliness");
      assertEquals("[\"c-litter\"]", cleanliness.get("categories").toString());
      assertEquals(1, cleanliness.getAsJsonArray("photos").size());
      String fileName = cleanliness.getAsJsonArray("photos").get(0).getAsJsonObject().get("fileName").getAsString();
      assertTrue(state.images.containsKey(fileName));
      assertTrue(state.images.get(fileName) > 0);
    }
  }

  private static org.robolectric.shadows.ShadowActivity.IntentForResult nextStartedForResult(
      Activity activity, java.util.function.Predicate<android.content.Intent> wanted) {
    for (int i = 0; i < 200; i++) {
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
      org.robolectric.shadows.ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
      if (started != null && wanted.test(started.intent)) {
        return started;
      }
    }
    throw new AssertionError("not started for a result");
  }

  /** The device has a camera and an app that answers MediaStore.ACTION_IMAGE_CAPTURE; the member allows the camera. */
  private static void aCameraAppIsInstalled(Activity activity) {
    shadowOf(activity.getApplication()).grantPermissions(android.Manifest.permission.CAMERA);
    org.robolectric.shadows.ShadowPackageManager pm = shadowOf(activity.getPackageManager());
    pm.setSystemFeature("android.hardware.camera", true);
    pm.setSystemFeature("android.hardware.camera.any", true);
    android.content.pm.ResolveInfo camera = new android.content.pm.ResolveInfo();
    camera.activityInfo = new android.content.pm.ActivityInfo();
    camera.activityInfo.packageName = "com.example.camera";
    camera.activityInfo.name = "com.example.camera.Capture";
    pm.addResolveInfoForIntent(new android.content.Intent(android.provider.MediaStore.ACTION_IMAGE_CAPTURE), camera);
  }

  /**
   * Follows the activity the take-photos screen starts for a result (CameraTrampolineActivity),
   * plays the camera app it starts, and hands the trampoline's result back to the screen.
   */
  private static void takePictureWithTheCameraApp(Activity home) throws Exception {
    org.robolectric.shadows.ShadowActivity.IntentForResult trampolineStart =
        nextStartedForResult(home, i -> i.getComponent() != null && i.getComponent().getClassName().endsWith(".CameraTrampolineActivity"));
    Activity trampoline = org.robolectric.Robolectric.buildActivity(
        Class.forName(trampolineStart.intent.getComponent().getClassName()).asSubclass(Activity.class), trampolineStart.intent).setup().get();
    org.robolectric.shadows.ShadowActivity.IntentForResult capture =
        nextStartedForResult(trampoline, i -> android.provider.MediaStore.ACTION_IMAGE_CAPTURE.equals(i.getAction()));
    assertEquals(capture.intent + " " + trampoline.isFinishing(), android.provider.MediaStore.ACTION_IMAGE_CAPTURE, capture.intent.getAction());
    android.net.Uri output = capture.intent.getParcelableExtra(android.provider.MediaStore.EXTRA_OUTPUT);
    android.graphics.Bitmap picture = android.graphics.Bitmap.createBitmap(640, 480, android.graphics.Bitmap.Config.ARGB_8888);
    picture.eraseColor(android.graphics.Color.DKGRAY);
    java.io.ByteArrayOutputStream jpeg = new java.io.ByteArrayOutputStream();
    picture.compress(android.graphics.Bitmap.CompressFormat.JPEG, 90, jpeg);
    shadowOf(home.getContentResolver()).registerInputStreamSupplier(output, () -> new java.io.ByteArrayInputStream(jpeg.toByteArray()));
    shadowOf(trampoline).receiveResult(capture.intent, Activity.RESULT_OK, null);
    shadowOf(Looper.getMainLooper()).idle();
    assertTrue(trampoline.isFinishing());
    shadowOf(home).receiveResult(trampolineStart.intent, shadowOf(trampoline).getResultCode(), shadowOf(trampoline).getResultIntent());
    AppLauncher.settle(home, 1500);
  }

  /**
   * SafeToDriveDialog: the damaged-car entry first asks whether the car is safe to
   * drive; the member says yes, describes the damage, adds a photo and submits. The photo is
   * uploaded and the stand-in stores the damage ticket naming it.
   */
  @Test
  public void aDamagedCarIsReportedWithAPhoto() throws Exception {
    Activity shown = tap(onDrive("carol@example.com", "Password3!"), R.id.drive_help_button);
    aCameraAppIsInstalled(shown);
    shown = tap(shown, R.id.car_damaged_button);
    assertTrue(AppLauncher.visibleText(shown).toString(), AppLauncher.visibleText(shown).contains("Is the car safe to drive?"));
    AppLauncher.click(shown, "Yes");
    shown = AppLauncher.settle(shown, 1000);

    ((android.widget.EditText) shown.findViewById(R.id.report_damage_comments)).setText("Dent in the rear bumper");
    shown.findViewById(R.id.report_damage_add_photos_button).performClick();
    takePictureWithTheCameraApp(shown);
    shown = tap(shown, R.id.take_photo_done);
    shown = tap(shown, R.id.report_damage_submit_button);

    assertTrue(AppLauncher.visibleText(shown).toString(), AppLauncher.visibleText(shown).contains(shown.getString(R.string.dialog_damage_report_success_text)));
    Store state = server.state();
    synchronized (state) {
      assertEquals(1, state.tickets.size());
      JsonObject ticket = state.tickets.get(0);
      assertEquals("damageReporting", ticket.get("ticketType").getAsString());
      assertEquals("Dent in the rear bumper", ticket.get("notes").getAsString());
      assertEquals(1, ticket.getAsJsonArray("fileNames").size());
      assertTrue(state.images.containsKey(ticket.getAsJsonArray("fileNames").get(0).getAsString()));
    }
  }

  /** With no notes and no photo, Submit is off and a tap on it sends nothing. */
  @Test
  public void anEmptyDamageReportCannotBeSent() throws Exception {
    Activity shown = tap(onDrive("carol@example.com", "Password3!"), R.id.drive_help_button);
    shown = tap(shown, R.id.car_damaged_button);
    AppLauncher.click(shown, "Yes");
    shown = AppLauncher.settle(shown, 1000);

    android.view.View submit = shown.findViewById(R.id.report_damage_submit_button);
    assertTrue(submit.isShown() && !submit.isEnabled());
    for (int action : new int[] {android.view.MotionEvent.ACTION_DOWN, android.view.MotionEvent.ACTION_UP}) {
      submit.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, action, submit.getWidth() / 2f, submit.getHeight() / 2f, 0));
    }
    shown = AppLauncher.settle(shown, 1000);

    assertTrue(!AppLauncher.visibleText(shown).contains(shown.getString(R.string.dialog_damage_report_success_text)));
    synchronized (server.state()) {
      assertTrue(server.state().tickets.isEmpty());
    }
  }

  /** Low fuel is reported with a photo of the gauge; the stand-in stores the ticket naming the uploaded photo. */
  @Test
  public void lowFuelIsReportedWithAPhoto() throws Exception {
    Activity shown = tap(onDrive("carol@example.com", "Password3!"), R.id.drive_help_button);
    aCameraAppIsInstalled(shown);
    shown = tap(shown, R.id.car_low_fuel);
    assertTrue(AppLauncher.visibleText(shown).toString(), AppLauncher.visibleText(shown).contains(shown.getString(R.string.low_fuel_message_uk_text)));

    shown.findViewById(R.id.add_photos_button).performClick();
    takePictureWithTheCameraApp(shown);
    shown = tap(shown, R.id.take_photo_done);
    shown = tap(shown, R.id.submit_button);

    assertTrue(AppLauncher.visibleText(shown).toString(), AppLauncher.visibleText(shown).contains(shown.getString(R.string.dialog_low_fuel_report_thanks_uk_text)));
    Store state = server.state();
    synchronized (state) {
      assertEquals(1, state.tickets.size());
      JsonObject ticket = state.tickets.get(0);
      assertEquals("lowFuel", ticket.get("ticketType").getAsString());
      assertEquals(1, ticket.getAsJsonArray("fileNames").size());
      assertTrue(state.images.containsKey(ticket.getAsJsonArray("fileNames").get(0).getAsString()));
    }
  }

  /** A fuel card reported missing from the help menu is stored as a ticket; the app thanks the member. */
  @Test
  public void aMissingFuelCardIsReportedFromTheHelpMenu() throws Exception {
    Activity shown = tap(onDrive("carol@example.com", "Password3!"), R.id.drive_help_button);
    shown = tap(shown, R.id.fuel_card_issue);
    assertTrue(AppLauncher.visibleText(shown).toString(), AppLauncher.visibleText(shown).contains(shown.getString(R.string.fuel_card_content_message_gb)));

    shown = tap(shown, R.id.fuel_card_missing_category);
    shown = tap(shown, R.id.submit_button);

    assertTrue(AppLauncher.visibleText(shown).toString(), AppLauncher.visibleText(shown).contains(shown.getString(R.string.fuel_card_thanks_report_dialog_title)));
    Store state = server.state();
    synchronized (state) {
      assertEquals(1, state.tickets.size());
      JsonObject ticket = state.tickets.get(0);
      assertEquals("fuelCard", ticket.get("ticketType").getAsString());
      assertEquals("7101", ticket.get("reservationId").getAsString());
      assertEquals("[\"driving_fuel_card_missing\"]", ticket.get("categories").toString());
    }
  }

  /**
   * VehicleReportWorker: a fuel-card report sent while the backend cannot be reached is
   * deferred to WorkManager; once the backend answers again the worker creates the ticket.
   */
  @Test
  public void aReportSentWhileTheBackendIsDownIsCreatedLaterByTheWorker() throws Exception {
    Activity shown = tap(onDrive("carol@example.com", "Password3!"), R.id.drive_help_button);
    shown = tap(shown, R.id.fuel_card_issue);
    shown = tap(shown, R.id.fuel_card_missing_category);
    int port = server.port();
    Store state = server.state();
    server.stop();

    shown = tap(shown, R.id.submit_button);
    // The app counts the report as sent (queued) and thanks the member.
    assertTrue(AppLauncher.visibleText(shown).toString(), AppLauncher.visibleText(shown).contains(shown.getString(R.string.fuel_card_thanks_report_dialog_title)));
    synchronized (state) {
      assertTrue(state.tickets.isEmpty());
    }

    // The same backend comes back on the same address.
    java.lang.reflect.Constructor<StubServer> restart = StubServer.class.getDeclaredConstructor(int.class, Store.class);
    restart.setAccessible(true);
    server = restart.newInstance(port, state);
    onUnmeteredWifi(shown.getApplication());
    letWorkManagerRun(shown.getApplication());

    runWorkUntil(() -> { synchronized (state) { return !state.tickets.isEmpty(); } }, 90000);
    synchronized (state) {
      JsonObject ticket = state.tickets.get(0);
      assertEquals("fuelCard", ticket.get("ticketType").getAsString());
      assertEquals("7101", ticket.get("reservationId").getAsString());
    }
  }

  private Activity onDrive(String email, String password) throws Exception {
    return AppLauncher.signInVerified(server, email, password);
  }

  /**
   * The report-rating screen, opened for the exterior as the check-in hub opens it
   * (check_in_hub_to_report_rating; the hub itself needs the car unlocked over Bluetooth, so the
   * screen is navigated to through the nav graph from the drive screen with carol's trip), lists the
   * stand-in's damage ratings; "Minor damage" leads to the damage-car hub.
   */
  @Test
  public void theReportRatingScreenRatesDamageAndOpensTheDamageHub() throws Exception {
    Activity shown = onDrive("carol@example.com", "Password3!");
    com.dranoza.dranoza.model.Trip trip = tripOnDrive(shown);
    androidx.navigation.NavController nav = navController(shown);
    nav.navigate(R.id.report_rating, new com.dranoza.dranoza.ui.drive.report.reportrating.ReportRatingFragmentArgs(
        new com.dranoza.dranoza.ui.drive.report.reportrating.ReportRatingNavigationRequest(trip,
            com.dranoza.dranoza.tracking.EventAttribute.Attribute.getCHECK_IN_APP_UNLOCK(),
            com.dranoza.dranoza.ui.drive.reporting.ReportingMode.EXTERIOR, 1)).toBundle());
    shown = AppLauncher.settle(shown, 1500);
    assertTrue(AppLauncher.visibleText(shown).toString(), AppLauncher.visibleText(shown).containsAll(List.of("Major damage", "Minor damage", "No damage")));

    AppLauncher.click(shown, "Minor damage");
    shown = tap(shown, R.id.confirm_button);

    assertEquals(R.id.damage_car_hub, nav.getCurrentDestination().getId());
    assertTrue(AppLauncher.visibleText(shown).toString(), AppLauncher.visibleText(shown).contains(shown.getString(R.string.take_photos_sub_title_check_in)));
  }

  /**
   * The car-inspection hub (reporting_hub_fragment), opened as the drive screen's inspection
   * button opens it (action_drive_to_reporting_hub; that button shows only once the car is unlocked
   * over Bluetooth, so the hub is navigated to through the nav graph with carol's trip). Submitting
   * without photos asks first; submitting anyway stores the condition report through WorkManager
   * and moves on to the trip reminders.
   */
  @Test
  public void theInspectionHubSubmitsAReportWithoutPhotosAfterAsking() throws Exception {
    Activity shown = onDrive("carol@example.com", "Password3!");
    onUnmeteredWifi(shown.getApplication());
    letWorkManagerRun(shown.getApplication());
    com.dranoza.dranoza.model.Trip trip = tripOnDrive(shown);
    androidx.navigation.NavController nav = navController(shown);
    nav.navigate(R.id.reporting_hub_fragment, new com.dranoza.dranoza.ui.drive.reporting.ReportingHubFragmentArgs(
        new com.dranoza.dranoza.ui.drive.reporting.ReportingNavigationRequest(trip,
            com.dranoza.dranoza.ui.drive.reporting.ReportingMode.INTERIOR,
            com.dranoza.dranoza.ui.drive.reporting.ReportingNavigationSource.DRIVE,
            com.dranoza.dranoza.ui.drive.reporting.ReportingNavigationSource.DEFAULT)).toBundle());
    shown = AppLauncher.settle(shown, 1500);
    assertTrue(AppLauncher.visibleText(shown).toString(), AppLauncher.visibleText(shown).contains("Car inspection"));

    shown = tap(shown, R.id.submit_report);
    assertTrue(AppLauncher.visibleText(shown).toString(), AppLauncher.visibleText(shown).contains("Missing photos"));
    AppLauncher.click(shown, shown.getString(R.string.submit_button_label));
    shown = AppLauncher.settle(shown, 2000);

    assertEquals(R.id.enjoy_your_drive, nav.getCurrentDestination().getId());
    Store state = server.state();
    runWorkUntil(() -> { synchronized (state) { return !state.conditionReports.isEmpty(); } }, 20000);
    synchronized (state) {
      JsonObject report = state.conditionReports.get(0);
      assertEquals("7101", report.get("reservationId").getAsString());
      assertEquals("MEMBER", report.get("reportType").getAsString());
      assertEquals(0, report.getAsJsonObject("cleanliness").getAsJsonArray("photos").size());
    }
  }

  /**
   * The legacy report screen, which nothing in the app starts, opened by its intent with carol's
   * trip: its accident row asks whether she was in an accident, its damage row whether the car is
   * safe to drive, and its low-fuel row opens the low-fuel report for her trip (UK wording), whose
   * Add photos opens the take-photos screen for a result: its two photos reach the stand-in with
   * the report.
   */
  @Test
  public void theLegacyReportScreenOpensItsDialogs() throws Exception {
    Activity home = onDrive("carol@example.com", "Password3!");
    Class<? extends Activity> screen = com.dranoza.dranoza.ui.drive.report.VehicleReportActivity.class;
    Intent intent = new Intent(home, screen).putExtra("RESERVATION_TRIP_EXTRA", tripOnDrive(home));
    Activity report = AppLauncher.settle(Robolectric.buildActivity(screen, intent).setup().get(), 1000);
    assertTrue(AppLauncher.visibleText(report).toString(), AppLauncher.visibleText(report).contains(report.getString(R.string.activity_report_title)));

    tap(report, R.id.car_accident_button);
    assertTrue(AppLauncher.visibleText(report).toString(), AppLauncher.visibleText(report).contains(report.getString(R.string.dialog_accident_title)));
    AppLauncher.click(report, report.getString(R.string.dialog_accident_not_now));
    tap(report, R.id.car_damaged_button);
    assertTrue(AppLauncher.visibleText(report).toString(), AppLauncher.visibleText(report).contains(report.getString(R.string.dialog_damage_is_car_safe)));

    Activity lowFuel = tap(report, R.id.car_low_fuel);
    assertEquals("LowFuelReportActivity", lowFuel.getClass().getSimpleName());
    assertTrue(AppLauncher.visibleText(lowFuel).toString(), AppLauncher.visibleText(lowFuel).containsAll(
        List.of(lowFuel.getString(R.string.low_fuel_label), lowFuel.getString(R.string.low_fuel_message_uk_text))));

    aCameraAppIsInstalled(lowFuel);
    lowFuel.findViewById(R.id.add_photos_button).performClick();
    org.robolectric.shadows.ShadowActivity.IntentForResult takePhotosStart =
        nextStartedForResult(lowFuel, i -> i.getComponent() != null && i.getComponent().getClassName().endsWith(".TakePhotosActivity"));
    Activity takePhotos = Robolectric.buildActivity(com.dranoza.dranoza.ui.drive.report.takephotos.TakePhotosActivity.class, takePhotosStart.intent).setup().get();
    takePictureWithTheCameraApp(takePhotos);
    takePhotos.findViewById(R.id.take_photo_add).performClick();
    takePictureWithTheCameraApp(takePhotos);
    takePhotos.findViewById(R.id.take_photo_done).performClick();
    AppLauncher.settle(takePhotos, 500);
    shadowOf(lowFuel).receiveResult(takePhotosStart.intent, shadowOf(takePhotos).getResultCode(), shadowOf(takePhotos).getResultIntent());
    tap(lowFuel, R.id.submit_button);
    Store state = server.state();
    synchronized (state) {
      JsonObject ticket = state.tickets.get(0);
      assertEquals("lowFuel", ticket.get("ticketType").getAsString());
      assertEquals(2, ticket.getAsJsonArray("fileNames").size());
      for (com.google.gson.JsonElement fileName : ticket.getAsJsonArray("fileNames")) {
        assertTrue(state.images.containsKey(fileName.getAsString()));
      }
    }
  }

  /**
   * The gallery picker, which nothing in the app starts, opened by its intent with three photos
   * in the phone's media store and a limit of two: the photos show, a tap marks one and a second
   * unmarks it, a third pick is refused, and Save returns the two chosen.
   */
  @Test
  public void theGalleryPicksUpToItsLimitAndReturnsThePhotos() throws Exception {
    Activity home = onDrive("carol@example.com", "Password3!");
    android.database.MatrixCursor photos = new android.database.MatrixCursor(new String[] {"_data", "_id", "orientation"});
    String shot = home.getCacheDir() + "/photo";
    for (int i = 0; i < 3; i++) photos.addRow(new Object[] {shot + i + ".jpg", i, "0"});
    org.robolectric.shadows.ShadowContentResolver.registerProviderInternal("media", new android.content.ContentProvider() {
      public boolean onCreate() { return true; }
      public android.database.Cursor query(android.net.Uri u, String[] p, String s, String[] a, String o) { return photos; }
      public String getType(android.net.Uri u) { return null; }
      public android.net.Uri insert(android.net.Uri u, android.content.ContentValues v) { return null; }
      public int delete(android.net.Uri u, String s, String[] a) { return 0; }
      public int update(android.net.Uri u, android.content.ContentValues v, String s, String[] a) { return 0; }
    });
    Intent intent = new Intent(home, GalleryActivity.class).putExtra("MAX_GALLERY_SELECTION_EXTRA", 2);
    Activity gallery = AppLauncher.settle(Robolectric.buildActivity(GalleryActivity.class, intent).setup().visible().get(), 1500);
    android.view.ViewGroup grid = gallery.findViewById(R.id.gallery);
    java.util.function.IntPredicate ticked = i -> grid.getChildAt(i).findViewById(R.id.check).isShown();
    // A finger's taps are apart in time; a tap at the instant of the last one on the same view is not a click.
    java.util.function.IntConsumer tapPhoto = i -> { AppLauncher.tap(grid.getChildAt(i)); shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200)); };
    for (int i = 1; i <= 3; i++) {
      assertTrue("photo " + i + " not shown", grid.getChildAt(i).findViewById(R.id.image) != null);
    }

    tapPhoto.accept(1);
    assertTrue(ticked.test(1));
    tapPhoto.accept(1);
    assertFalse(ticked.test(1));
    for (int i = 1; i <= 3; i++) tapPhoto.accept(i);
    assertTrue(ticked.test(1) && ticked.test(2) && !ticked.test(3));
    AppLauncher.click(gallery, gallery.getString(R.string.reporting_save));

    Object[] chosen = (Object[]) shadowOf(gallery).getResultIntent().getSerializableExtra("SELECTED_IMAGES_EXTRA");
    assertEquals(List.of(new MediaStoreImage(shot + 0 + ".jpg", "0"), new MediaStoreImage(shot + 1 + ".jpg", "0")), List.of(chosen));
  }

  /** Waits for the drive screen and reads the trip it shows (its view model's). */
  private static com.dranoza.dranoza.model.Trip tripOnDrive(Activity home) throws Exception {
    tap(home, R.id.drive_help_button);
    ((androidx.activity.ComponentActivity) home).getOnBackPressedDispatcher().onBackPressed();
    AppLauncher.settle(home, 1000);
    Object drive = navHost(home).getChildFragmentManager().getPrimaryNavigationFragment();
    return (com.dranoza.dranoza.model.Trip) field(drive.getClass().getMethod("getViewModel").invoke(drive), "trip");
  }

  private static androidx.fragment.app.Fragment navHost(Activity home) {
    return ((androidx.fragment.app.FragmentActivity) home).getSupportFragmentManager().findFragmentById(R.id.navHostFragment);
  }

  private static androidx.navigation.NavController navController(Activity home) {
    return ((androidx.navigation.fragment.NavHostFragment) navHost(home)).getNavController();
  }

  private static Object field(Object target, String name) throws Exception {
    for (Class<?> c = target.getClass(); c != null; c = c.getSuperclass()) {
      try {
        Field f = c.getDeclaredField(name);
        f.setAccessible(true);
        return f.get(target);
      } catch (NoSuchFieldException e) {
        // look further up
      }
    }
    throw new NoSuchFieldException(name);
  }

  /** Taps the shown view with the id; returns the activity on top once the app is quiet. */
  private static Activity tap(Activity activity, int id) throws Exception {
    android.view.View view = null;
    for (int i = 0; i < 100 && view == null; i++) {
      for (android.view.View root : AppLauncher.windows(activity)) {
        android.view.View found = root.findViewById(id);
        if (found != null && found.isShown()) view = found;
      }
      if (view == null) AppLauncher.settle(activity, 100);
    }
    if (view == null) {
      throw new AssertionError(activity.getResources().getResourceEntryName(id) + " not shown: " + AppLauncher.visibleText(activity));
    }
    view.performClick();
    return AppLauncher.settle(activity, 1500);
  }

  /**
   * Like AppLauncher.waitFor, but moves the main looper's clock on, so the work WorkManager delays
   * (initial delays) comes due.
   */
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

  /**
   * The device is on an unmetered Wi-Fi network (Robolectric starts on mobile data; the help-centre
   * work needs UNMETERED). Written with reflection: the compile class path's android.jar predates
   * android.net.Network.
   */
  private static void onUnmeteredWifi(Context context) throws Exception {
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
   * Robolectric leaves the application's processName unset, so WorkManager's GreedyScheduler
   * decides it is not in the app's default process and never runs work (JobScheduler jobs do not
   * run either). The process gets its name, the scheduler asks again, and the enqueued work is
   * scheduled anew; work enqueued later runs too.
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
    // It reads WorkManager's database, which Room refuses on the main thread.
    Thread reschedule = new Thread(impl::rescheduleEligibleWork);
    reschedule.start();
    reschedule.join();
  }
}
