package com.dranoza.dranoza.drive;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.dranoza.dranoza.AppLauncher;
import com.dranoza.dranoza.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

import stubs.server.StubServer;

/**
 * The charger map with no charger near the phone. A class of its own, so its own JVM: the paged
 * charger list of a second charger map in one JVM never shows (paging keeps its dispatcher in a
 * static tied to the first test's main thread).
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class ChargingNoChargerNearbyTest {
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

  /** Ivan in Manchester, far from the stand-in's London chargers: the empty list still brings the map up. */
  @Test
  public void theChargerMapShowsWithNoChargerNearby() throws Exception {
    Activity shown = AppLauncher.signInVerified(server, "ivan@example.com", "Password9!");
    ChargingTest.turnOn(com.dranoza.dranoza.shared.featureflags.FeatureFlag.ENABLE_ZAP_MAP);
    ((View) shown.findViewById(R.id.bottom_navigation)).findViewById(R.id.menu_trips).performClick();
    shown = AppLauncher.settle(shown, 1500);
    ((View) shown.findViewById(R.id.bottom_navigation)).findViewById(R.id.menu_drive).performClick();
    shown = AppLauncher.settle(shown, 2000);
    ChargingTest.thePhoneIsAt(shown, 53.4808, -2.2426);

    shown = ChargingTest.tap(shown, R.id.ev_charging_button);
    AppLauncher.settleUntil(shown, a -> AppLauncher.windows(a).stream().anyMatch(ChargingNoChargerNearbyTest::showsAMap), 15000);
  }

  private static boolean showsAMap(View view) {
    if (view instanceof com.google.android.gms.maps.MapView && view.isShown()) return true;
    if (!(view instanceof ViewGroup)) return false;
    for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
      if (showsAMap(((ViewGroup) view).getChildAt(i))) return true;
    }
    return false;
  }
}
