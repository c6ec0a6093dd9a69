package com.dranoza.dranoza.search;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;

import com.dranoza.dranoza.AppLauncher;
import com.dranoza.dranoza.R;

import java.time.Duration;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.experimental.LazyApplication;

import stubs.server.StubServer;

/**
 * The search filter and the vehicle types and models against the backend stand-in, on a phone
 * (the car types list shows the rows that fit above the tabs).
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(qualifiers = "w411dp-h891dp-xhdpi")
public class SearchFilterTest {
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
   * After a search at Kings Cross, the search bar opens the where-and-when filter on
   * that location; choosing the Compact type there and searching again lists only the compact car
   * that is free (the Yaris at Shoreditch; the Fiesta is out on carol's trip).
   */
  @Test
  public void filteringTheSearchByCarTypeListsOnlyCarsOfThatType() throws Exception {
    Activity shown = AppLauncher.settle(AppLauncher.signInVerified(server, "alice@example.com", "Password1!"), 2000);
    AppLauncher.click(shown, "Kings Cross - Pancras Square");
    shown = AppLauncher.settle(shown, 3000);
    assertTrue(AppLauncher.visibleText(shown).contains("Volkswagen Golf"));

    shown.findViewById(R.id.search_bar).performClick();
    shown = AppLauncher.settle(shown, 2500);
    List<String> text = AppLauncher.visibleText(shown);
    assertTrue(text.toString(), text.contains("Kings Cross - Pancras Square"));
    assertTrue(text.toString(), text.contains("All car types"));

    // Flex searches send no car type or times, so the filter shows those rows for Round trip only.
    AppLauncher.click(shown, "Flex");
    shown = AppLauncher.settle(shown, 1000);
    text = AppLauncher.visibleText(shown);
    assertFalse(text.toString(), text.contains("Car type") || text.contains("Pick-up") || text.contains("Drop-off"));
    AppLauncher.click(shown, "Round trip");
    shown = AppLauncher.settle(shown, 1000);
    text = AppLauncher.visibleText(shown);
    assertTrue(text.toString(), text.contains("Car type") && text.contains("Pick-up") && text.contains("Drop-off"));

    shown.findViewById(R.id.vehicle_filter_item).performClick();
    shown = AppLauncher.settle(shown, 2500);
    text = AppLauncher.visibleText(shown);
    assertTrue(text.toString(), text.contains("Car types"));
    assertTrue(text.toString(), text.contains("Electric"));
    AppLauncher.click(shown, "Compact");
    shown = AppLauncher.settle(shown, 2000);
    text = AppLauncher.visibleText(shown);
    assertTrue(text.toString(), text.contains("Compact"));
    assertFalse(text.toString(), text.contains("All car types"));

    shown.findViewById(R.id.search_button).performClick();
    text = AppLauncher.visibleText(runFor(shown, 3000));
    assertTrue(text.toString(), text.contains("Toyota Yaris Hybrid"));
    assertFalse(text.toString(), text.contains("Volkswagen Golf"));
    assertFalse(text.toString(), text.contains("BMW 1 Series"));
  }

  /** Runs the app like AppLauncher.settle (no activity is started here). */
  private static Activity runFor(Activity shown, long millis) throws Exception {
    long end = System.currentTimeMillis() + millis;
    while (System.currentTimeMillis() < end) {
      shadowOf(Looper.getMainLooper()).idle();
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(5));
      Thread.sleep(10);
    }
    return shown;
  }
}
