package com.dranoza.dranoza.book;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.dranoza.dranoza.AppLauncher;
import com.dranoza.dranoza.R;

import java.time.Duration;
import java.time.ZonedDateTime;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

import stubs.server.Store;
import stubs.server.StubServer;

/** Flex (one-way) review and pay, from the app's start (the trip cost estimator is in search/LocationAndEstimateTest). */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class FlexBookingTest {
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
   * Search at Kings Cross, open the search again, choose Flex and search: the floating Fiat
   * shows; its review shows the rates and the parking-rules link, and booking puts a hold on it.
   */
  @Test
  public void flexReviewAndPayHoldsTheFloatingCar() throws Exception {
    Activity shown = openFlexReview();

    List<String> text = AppLauncher.visibleText(shown);
    assertTrue(text.toString(), text.contains("Fia • LB22 FIA"));
    assertTrue(text.toString(), text.contains("Street parking near Fia"));
    assertTrue(text.toString(), text.contains("£10.00/hr • £60.00/day"));
    assertTrue(text.toString(), text.contains("View parking rules"));
    assertTrue(text.toString(), text.contains("visa"));

    // Booking without damage protection offers it once; alice takes it.
    AppLauncher.click(shown, "Confirm reservation");
    shown = AppLauncher.settle(shown, 3000);
    AppLauncher.click(shown, "Add protection for £10");
    shown = AppLauncher.settle(shown, 4000);

    Store.Booking made = newestBooking();
    assertEquals("901", made.vehicleId);
    assertEquals("200001", made.userId);
    assertEquals("upcoming", made.status);
    assertEquals(List.of("perTripDamageProtection"), made.products);
    // Two hours of the Fiat held (£20.00) and the £9.99 protection.
    assertEquals(29.99, made.total, 0.001);
    // A floating booking without an end is a hold: the stand-in keeps the car for 15 minutes.
    long holdMinutes = Duration.between(ZonedDateTime.now(), holdEnd(made)).toMinutes();
    assertTrue("hold of " + holdMinutes + " min", holdMinutes >= 13 && holdMinutes <= 15);
    // The app lands on the Drive tab with the hold.
    text = AppLauncher.visibleText(shown);
    assertTrue(text.toString(), text.contains("Reservation hold"));
    assertTrue(text.toString(), text.contains("Plate LB22 FIA"));
  }

  private Activity openFlexReview() throws Exception {
    Activity shown = AppLauncher.settle(AppLauncher.signInVerified(server, "alice@example.com", "Password1!"), 2000);
    AppLauncher.click(shown, "Kings Cross - Pancras Square");
    shown = AppLauncher.settle(shown, 3000);
    // The search bar's button opens the search filter, which offers both services here.
    shown.findViewById(R.id.search_button).performClick();
    shown = AppLauncher.settle(shown, 3000);
    AppLauncher.click(shown, "Flex");
    shown = AppLauncher.settle(shown, 1000);
    shown.findViewById(R.id.search_button).performClick();
    shown = AppLauncher.settle(shown, 3000);

    List<String> text = AppLauncher.visibleText(shown);
    assertTrue(text.toString(), text.contains("Fiat 500"));
    assertTrue(text.toString(), text.contains("Drop off anywhere in the zone"));
    assertFalse(text.toString(), text.contains("Volkswagen Golf"));
    // The first flex result explains the service once (FlexInfoDialog).
    AppLauncher.click(shown, "Got it");
    shown = AppLauncher.settle(shown, 1000);
    AppLauncher.click(shown, "Fiat 500");
    return AppLauncher.settle(shown, 3000);
  }

  /** When the stand-in lets the booking's hold lapse (a field the stand-in keeps to itself). */
  private static ZonedDateTime holdEnd(Store.Booking booking) throws Exception {
    java.lang.reflect.Field field = Store.Booking.class.getDeclaredField("holdExpiresAt");
    field.setAccessible(true);
    return (ZonedDateTime) field.get(booking);
  }

  private Store.Booking newestBooking() {
    synchronized (server.state()) {
      Store.Booking last = null;
      for (Store.Booking b : server.state().bookings.values()) last = b;
      return last;
    }
  }
}
