package com.dranoza.dranoza.trips;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.dranoza.dranoza.AppLauncher;
import com.dranoza.dranoza.R;
import com.dranoza.dranoza.shared.featureflags.FeatureFlag;
import com.dranoza.dranoza.widgets.datetimepicker.DateAndTimePicker;

import java.lang.reflect.Method;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.MethodSorters;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;

import stubs.server.Store;
import stubs.server.StubServer;

/** Against the backend stand-in: modify a booking's times, review and confirm the update. */
// Compose stops redrawing in a second Compose-heavy test of one JVM: the test reading the Compose
// estimate (the car change, first by name) runs first; the others read only views or fresh Compose roots.
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class ModifyTripTest {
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

  @Test
  public void aMemberMovesTheDropOffOfAnUpcomingTripLater() throws Exception {
    Activity home = AppLauncher.signInVerified(server, "alice@example.com", "Password1!");
    MyTripsTest.tapTrips(home);
    MyTripsTest.openTrip(home, "BMW 1 Series Bimmer");
    AppLauncher.click(home, "Edit trip");
    AppLauncher.settle(home, 3000);
    assertEquals("com.dranoza.dranoza.ui.book.review.update.UpdateReservationFragment", MyTripsTest.shown(home).getClass().getName());

    // Alice's trip ends tomorrow at 14:00 (seed); she moves the drop-off an hour later.
    LocalDateTime newEnd = LocalDate.now(ZoneId.of("Europe/London")).plusDays(1).atTime(15, 0);
    home.findViewById(R.id.dropoff).findViewById(R.id.timeView).performClick();
    AppLauncher.settle(home, 1000);
    View picker = home.findViewById(R.id.edit_trip_times_picker);
    // Stands in for scrolling the picker's date and time wheels to the new drop-off.
    ((DateAndTimePicker) picker.findViewById(R.id.date_and_time_picker)).setDateTime(newEnd, true);
    picker.findViewById(R.id.confirm_button).performClick();
    AppLauncher.settle(home, 3000);
    List<String> seen = AppLauncher.visibleText(home);
    // The stand-in's estimate for 5 h with the trip's damage protection, less Alice's welcome credit.
    assertTrue(seen.toString(), seen.contains("Update reservation · £54.99"));

    home.findViewById(R.id.confirm_trip_button).performClick();
    home = AppLauncher.settle(home, 3000);

    assertEquals("com.dranoza.dranoza.ui.book.trips.tripdetail.TripDetailFragment", MyTripsTest.shown(home).getClass().getName());
    // (The time's space before PM is a no-break one, of a kind that depends on the JDK's locale data.)
    assertTrue(AppLauncher.visibleText(home).toString(),
        AppLauncher.visibleText(home).stream().anyMatch(shown -> shown.replace('\u202f', ' ').replace('\u00a0', ' ').equals("Drop-off: 3:00 PM")));
    synchronized (server.state()) {
      assertEquals(newEnd.toString() + ":00", server.state().bookings.get("7003").end);
      assertTrue(server.state().bookings.get("7003").products.contains("perTripDamageProtection"));
    }
  }

  @Test
  public void aMemberMovesTheDropOffOfATripBookedWithACoupon() throws Exception {
    synchronized (server.state()) {
      // Alice's BMW trip as booked with her £5 spring treat: priced with it, the coupon and its promo session used up.
      Store.Booking trip = server.state().bookings.get("7003");
      trip.couponCode = "SPRING5";
      trip.promoSessionId = "ps-7003";
      trip.discount = 5;
      trip.total = 48.99;
      server.state().coupons.get("SPRING5").redeemedBy.add("500101");
      server.state().accounts.get("500101").wallet.remove("SPRING5");
    }
    Activity home = AppLauncher.signInVerified(server, "alice@example.com", "Password1!");
    MyTripsTest.tapTrips(home);
    MyTripsTest.openTrip(home, "BMW 1 Series Bimmer");
    AppLauncher.click(home, "Edit trip");
    AppLauncher.settle(home, 3000);
    LocalDateTime newEnd = LocalDate.now(ZoneId.of("Europe/London")).plusDays(1).atTime(15, 0);
    home.findViewById(R.id.dropoff).findViewById(R.id.timeView).performClick();
    AppLauncher.settle(home, 1000);
    View picker = home.findViewById(R.id.edit_trip_times_picker);
    ((DateAndTimePicker) picker.findViewById(R.id.date_and_time_picker)).setDateTime(newEnd, true);
    picker.findViewById(R.id.confirm_button).performClick();
    AppLauncher.settle(home, 3000);
    List<String> seen = AppLauncher.visibleText(home);
    // 5 h with damage protection (£64.99), less the coupon's £5 and Alice's £10 welcome credit.
    assertTrue(seen.toString(), seen.contains("Update reservation · £49.99"));

    home.findViewById(R.id.confirm_trip_button).performClick();
    AppLauncher.settle(home, 3000);
    synchronized (server.state()) {
      Store.Booking trip = server.state().bookings.get("7003");
      assertEquals(newEnd.toString() + ":00", trip.end);
      assertEquals("SPRING5", trip.couponCode);
      assertEquals(59.99, trip.total, 0.001);
    }
  }

  @Test
  public void aMemberChangesTheCarReviewsTheDifferenceAndConfirms() throws Exception {
    synchronized (server.state()) {
      // A booking whose car the member may change herself (the trip feature the edit screen reads).
      server.state().bookings.get("7003").features.add("mobileMemberSelfMoveEnabled");
    }
    Activity home = AppLauncher.signInVerified(server, "alice@example.com", "Password1!");
    MyTripsTest.tapTrips(home);
    MyTripsTest.openTrip(home, "BMW 1 Series Bimmer");
    AppLauncher.click(home, "Edit trip");
    AppLauncher.settle(home, 3000);
    assertTrue(home.findViewById(R.id.change_car_button).isShown());
    home.findViewById(R.id.change_car_button).performClick();
    AppLauncher.settle(home, 3000);
    AppLauncher.click(home, "Ford Fiesta");
    AppLauncher.settle(home, 3000);
    AppLauncher.click(home, "Next");
    AppLauncher.settle(home, 3000);

    assertEquals("com.dranoza.dranoza.ui.book.review.reviewandupdate.ReviewAndUpdateFragment", MyTripsTest.shown(home).getClass().getName());
    List<String> seen = AppLauncher.visibleText(home);
    // The Fiesta's 4 h with the trip's damage protection and Alice's welcome credit, against the £53.99 booked.
    for (String shown : new String[] {"Ford Fiesta", "Current", "£53.99", "Refund", "- £12.00", "Update reservation · £31.99"}) {
      assertTrue(shown + " not in " + seen, seen.contains(shown));
    }

    home.findViewById(R.id.confirm_trip_button).performClick();
    home = AppLauncher.settle(home, 3000);

    // Home restarts on the updated trip's details.
    assertEquals("com.dranoza.dranoza.ui.book.trips.tripdetail.TripDetailFragment", MyTripsTest.shown(home).getClass().getName());
    String car = ((TextView) MyTripsTest.shown(home).requireView().findViewById(R.id.trip_vehicle_name_and_plate)).getText().toString();
    assertTrue(car, car.startsWith("Fifi"));
    synchronized (server.state()) {
      assertEquals("102", server.state().bookings.get("7003").vehicleId);
      assertTrue(server.state().bookings.get("7003").products.contains("perTripDamageProtection"));
    }
  }

  /**
   * Kim (the seed's US member) has an upcoming trip; the Axle banner on it opens the edit screen,
   * "Connect my insurance" opens Axle's web flow, and Axle's redirect back brings the member to the
   * connected screen while the stand-in links her insurance.
   */
  @Test
  public void anAxleBannerLeadsToConnectingOwnInsurance() throws Exception {
    synchronized (server.state()) {
      // The seed gives Kim no booking: the upcoming BMW trip is made hers for this test.
      server.state().bookings.get("7003").userId = server.state().findMember("kim@example.com").id;
      server.state().bookings.get("7003").accountNumber = "500111";
    }
    Application app = RuntimeEnvironment.getApplication();
    // A browser without a custom-tabs service, for Axle's web flow.
    shadowOf(app).declareActionUnbindable("android.support.customtabs.action.CustomTabsService");
    // As on a device, unbinding a service does not call the connection's onServiceDisconnected.
    shadowOf(app).setUnbindServiceCallsOnServiceDisconnected(false);
    ComponentName browser = new ComponentName("com.example.browser", "com.example.browser.BrowserActivity");
    shadowOf(app.getPackageManager()).addActivityIfNotPresent(browser);
    IntentFilter web = new IntentFilter(Intent.ACTION_VIEW);
    web.addCategory(Intent.CATEGORY_DEFAULT);
    web.addCategory(Intent.CATEGORY_BROWSABLE);
    web.addDataScheme("https");
    shadowOf(app.getPackageManager()).addIntentFilterForActivity(browser, web);

    Activity home = AppLauncher.signInVerified(server, "kim@example.com", "Password11!");
    MyTripsTest.turnOn(FeatureFlag.ENABLE_AXLE);
    MyTripsTest.tapTrips(home);
    AppLauncher.click(home, "Protect your trip");
    AppLauncher.settle(home, 3000);
    assertEquals("com.dranoza.dranoza.ui.book.review.update.UpdateReservationFragment", MyTripsTest.shown(home).getClass().getName());

    AppLauncher.click(home, "Connect my insurance");
    shadowOf(Looper.getMainLooper()).idle();
    Intent page = shadowOf(app).getNextStartedActivity();
    assertEquals(Intent.ACTION_VIEW, page.getAction());
    assertTrue(page.getDataString(), page.getDataString().startsWith("https://axle.example/ignition"));

    // Axle redirects to the app link, which reaches the running (singleTask) HomeActivity as a new
    // intent. (The manifest has no intent filter for this link yet: see the report.)
    Intent back = new Intent(Intent.ACTION_VIEW, Uri.parse("https://app.dranoza.com/axle/redirect?status=complete&authCode=axle-code-1"));
    Method onNewIntent = Activity.class.getDeclaredMethod("onNewIntent", Intent.class);
    onNewIntent.setAccessible(true);
    onNewIntent.invoke(home, back);
    AppLauncher.settle(home, 3000);

    assertEquals("com.dranoza.dranoza.ui.axle.AxleInsuranceConnectedFragment", MyTripsTest.shown(home).getClass().getName());
    assertTrue(AppLauncher.visibleText(home).contains(home.getString(R.string.axle_connected_success_title)));
    synchronized (server.state()) {
      assertTrue(server.state().findMember("kim@example.com").axleLinked);
    }
  }
}
