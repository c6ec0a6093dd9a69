package com.dranoza.dranoza.drive;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.navigation.fragment.NavHostFragment;

import com.dranoza.dranoza.AppLauncher;
import com.dranoza.dranoza.R;
import com.dranoza.dranoza.model.Trip;
import com.dranoza.dranoza.ui.alternativevehicle.AlternativeVehicleActivity;
import com.dranoza.dranoza.ui.alternativevehicle.AlternativeVehicleViewModel;

import java.lang.reflect.Field;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.List;
import java.util.Locale;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

import stubs.server.Store;
import stubs.server.StubServer;

/**
 * Late return (wait and thank-you; cancelling is in EndTripTest) and the change-car search for erin, whose booking
 * 7301 starts in 30 minutes in Tess, a car ivan has not brought back yet (his trip ended 30 minutes
 * ago). She starts from the Drive tab's "Can’t find the car?".
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class LateReturnTest {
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
   * One method for both choices: a second Compose-drawn test in one JVM stops redrawing the options
   * screen. She first looks at other cars and comes back, then chooses to wait. (Once she
   * waits, "Can’t find the car?" shows her thank-you again, so cancelling is in EndTripTest.)
   */
  @Test
  public void herChoicesWhenHerCarIsNotBack() throws Exception {
    Activity home = AppLauncher.signInVerified(server, "erin@example.com", "Password5!");
    AppLauncher.settle(home, 2000);

    // "Change car" searches her times for another car; the late one is not offered.
    openOptions(home);
    AppLauncher.click(home, "Change car");
    AppLauncher.settle(home, 2500);
    assertEquals("ChangeCarSearchResultsFragment", top(home).getClass().getSimpleName());
    List<String> seen = AppLauncher.visibleText(home);
    assertTrue(seen.toString(), seen.contains("Nissan Leaf"));
    assertFalse(seen.toString(), seen.contains("Tesla Model 3"));
    back(home);
    back(home);
    assertEquals("DriveFragment", top(home).getClass().getSimpleName());

    // Waiting: a thank-you, then her choice travels back through the options screen to the Drive tab.
    openOptions(home);
    AppLauncher.click(home, "Wait for car");
    AppLauncher.settle(home, 1500);
    assertTrue(AppLauncher.visibleText(home).contains("Thank you for waiting"));
    AppLauncher.click(home, "Got it");
    AppLauncher.settle(home, 2000);
    assertEquals("DriveFragment", top(home).getClass().getSimpleName());
    synchronized (server.state()) {
      assertEquals("upcoming", server.state().bookings.get("7301").status);
    }
  }

  /**
   * The alternative-car offer, which nothing in the app starts, opened by its intent with the
   * trip her Drive tab shows: it lists the stand-in's free cars near her booking for her times (not
   * the late Tesla), and switching moves her booking to the nearest car, the Nissan Leaf.
   */
  @Test
  public void alternativeCarsAreListedAndSwitched() throws Exception {
    Activity offer = offer();
    List<String> seen = AppLauncher.visibleText(offer);
    assertTrue(seen.toString(), seen.contains("Your car is running late"));
    assertTrue(seen.toString(), seen.contains("Nissan Leaf"));
    assertFalse(seen.toString(), seen.contains("Tesla Model 3"));

    offer.findViewById(R.id.switch_button).performClick();
    AppLauncher.settle(offer, 2000);
    assertTrue(offer.isFinishing());
    synchronized (server.state()) {
      assertEquals("401", server.state().bookings.get("7301").vehicleId);
    }
  }

  /**
   * Cancelling instead: after her reasons the trip is cancelled with no fee, and the late-return
   * credit goes on her account and shows, with its expiry, on the success screen.
   */
  @Test
  public void cancellingInsteadIsFreeAndCredited() throws Exception {
    Activity offer = offer();
    offer.findViewById(R.id.cancel_button).performClick();
    Activity cancel = AppLauncher.settle(offer, 1500);
    assertEquals("CancelLateReturnActivity", cancel.getClass().getSimpleName());
    assertTrue(AppLauncher.visibleText(cancel).contains(cancel.getString(R.string.late_return_cancel_trip_description)));
    cancel.findViewById(R.id.reason_checkbox).performClick();
    cancel.findViewById(R.id.cancel_trip).performClick();
    Activity done = AppLauncher.settle(cancel, 2000);

    Store.Credit credit;
    synchronized (server.state()) {
      Store.Booking booking = server.state().bookings.get("7301");
      assertEquals("cancelled", booking.status);
      assertEquals(0, booking.total, 0);
      assertTrue(booking.payments.isEmpty());
      credit = server.state().accounts.get(booking.accountNumber).credits.get(0);
      assertEquals(server.state().config.lateReturnCredit, credit.balance, 0);
    }
    List<String> seen = AppLauncher.visibleText(done);
    assertTrue(seen.toString(), seen.contains(String.format(Locale.UK, "\u00a3%.2f", credit.balance)));
    assertTrue(seen.toString(), seen.contains(done.getString(R.string.applied_credit_expiry_date,
        LocalDate.parse(credit.expires).format(DateTimeFormatter.ofPattern("MMM d, yyyy")))));
  }

  /** Erin's alternative-car offer, opened by its intent with the trip her Drive tab shows. */
  private Activity offer() throws Exception {
    Activity home = AppLauncher.signInVerified(server, "erin@example.com", "Password5!");
    AppLauncher.settle(home, 2000);
    // The Drive tab and its trip follow the sign-in's calls; the wait moves the clock on.
    AppLauncher.waitFor(() -> {
      org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
      return top(home) instanceof com.dranoza.dranoza.ui.drive.DriveFragment
          && ((com.dranoza.dranoza.ui.drive.DriveFragment) top(home)).getTrip() != null;
    }, 15000);
    Object drive = top(home).getClass().getMethod("getViewModel").invoke(top(home));
    Field trip = drive.getClass().getDeclaredField("trip");
    trip.setAccessible(true);
    Intent intent = AlternativeVehicleViewModel.Companion.getStartingIntent(home, (Trip) trip.get(drive), "drive");
    return AppLauncher.settle(Robolectric.buildActivity(AlternativeVehicleActivity.class, intent).setup().get(), 2000);
  }

  /** Taps the Drive tab's "Can’t find the car?": the late-return options show. */
  static void openOptions(Activity home) throws Exception {
    AppLauncher.click(home, home.getString(R.string.cant_find_car));
    AppLauncher.settle(home, 2000);
    assertTrue(top(home) + " " + AppLauncher.visibleText(home), AppLauncher.visibleText(home).contains("Save time and change car"));
  }

  private static void back(Activity home) throws Exception {
    ((androidx.activity.ComponentActivity) home).getOnBackPressedDispatcher().onBackPressed();
    AppLauncher.settle(home, 1500);
  }

  static Fragment top(Activity home) {
    NavHostFragment host = (NavHostFragment) ((FragmentActivity) home).getSupportFragmentManager()
        .findFragmentById(R.id.navHostFragment);
    return host.getChildFragmentManager().getPrimaryNavigationFragment();
  }
}
