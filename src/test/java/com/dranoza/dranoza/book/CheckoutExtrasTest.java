package com.dranoza.dranoza.book;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;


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

/** J16 (vehicle features) and J22 (location details) against the backend stand-in, from the app's start. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class CheckoutExtrasTest {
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
   * J16: the Golf's page shows the first five of its features; "View all features" opens the full
   * list from the stand-in.
   */
  @Test
  public void viewAllShowsEveryFeatureOfTheCar() throws Exception {
    Activity shown = AppLauncher.settle(AppLauncher.signInVerified(server, "alice@example.com", "Password1!"), 2000);
    AppLauncher.click(shown, "Kings Cross - Pancras Square");
    shown = AppLauncher.settle(shown, 3000);
    AppLauncher.click(shown, "Volkswagen Golf");
    shown = AppLauncher.settle(shown, 3000);
    List<String> text = AppLauncher.visibleText(shown);
    assertTrue(text.toString(), text.contains("Bluetooth"));
    assertFalse(text.toString(), text.contains("Parking sensors"));

    AppLauncher.click(shown, "View all features");
    shown = AppLauncher.settle(shown, 3000);

    text = AppLauncher.visibleText(shown);
    assertTrue(text.toString(), text.contains("80% full. Fuel is included."));
    assertTrue(text.toString(), text.contains("Apple CarPlay / Android Auto"));
    assertTrue(text.toString(), text.contains("Parking sensors"));
    assertTrue(text.toString(), text.contains("Beeps when you get close to something"));
    assertFalse(text.toString(), text.contains("Next"));
  }

  /** J22: on the Trips tab, tapping the pick-up of alice's upcoming trip opens that location's details. */
  @Test
  public void tappingATripsPickUpShowsTheLocationDetails() throws Exception {
    Activity shown = AppLauncher.settle(AppLauncher.signInVerified(server, "alice@example.com", "Password1!"), 2000);
    shown.findViewById(R.id.menu_trips).performClick();
    shown = AppLauncher.settle(shown, 3000);
    assertTrue(AppLauncher.visibleText(shown).contains("BMW 1 Series Bimmer"));

    shown.findViewById(R.id.pick_up_view).performClick();
    shown = AppLauncher.settle(shown, 3000);

    List<String> text = AppLauncher.visibleText(shown);
    assertTrue(text.toString(), text.contains("Camden - Parkway"));
    assertTrue(text.toString(), text.contains("60 Parkway, London NW1 7AH"));
    assertTrue(text.toString(), text.contains("Parkway NCP, ground floor, next to the exit barrier."));
    // One thumbnail for the location's one photo.
    assertEquals(1, ((ViewGroup) shown.findViewById(R.id.thumbnails)).getChildCount());
  }

}
