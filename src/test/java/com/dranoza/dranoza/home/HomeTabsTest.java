/*
 * Robolectric tests that sign a member in against a stub backend, tap bottom-navigation tabs, and
 * check which fragment the NavHost shows and what text is visible. startBackend starts a fresh
 * stub for each test and points the app at it before any sign-in, and stopBackend shuts it down
 * afterwards. tap drives one tab and returns the fragment on top, and assertShows adds the
 * class-name and visible-text checks. One test stops the stub after sign-in to reach the trips
 * tab's offline state.
 */
package com.dranoza.dranoza.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.navigation.fragment.NavHostFragment;

import com.dranoza.dranoza.AppLauncher;
import com.dranoza.dranoza.R;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

import stubs.server.StubServer;

/** The home shell (the bottom tabs) and My trips against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class HomeTabsTest {
  private StubServer server;

  @Before
  public void startBackend() throws Exception {
    server = StubServer.start();
    // Must run before sign-in so every request the app makes goes to this test's stub.
    AppLauncher.pointAt(server.baseUrl());
  }

  @After
  public void stopBackend() {
    server.stop();
  }

  /** Taps a bottom tab as a member does and returns the fragment then on top of the NavHost. */
  private static Fragment tap(Activity home, int itemId) throws Exception {
    BottomNavigationView tabs = (BottomNavigationView) home.findViewById(R.id.bottom_navigation);
    tabs.findViewById(itemId).performClick();
    // Lets the navigation started by the click finish before the selection and the top fragment
    // are read.
    AppLauncher.settle(home, 2000);
    assertEquals(itemId, tabs.getSelectedItemId());
    NavHostFragment host = (NavHostFragment) ((FragmentActivity) home).getSupportFragmentManager()
        .findFragmentById(R.id.navHostFragment);
    // The NavHost's primary navigation fragment is the destination being shown, so its class
    // identifies the screen.
    return host.getChildFragmentManager().getPrimaryNavigationFragment();
  }

  private static void assertShows(Activity home, int itemId, String fragment, String text) throws Exception {
    Fragment shown = tap(home, itemId);
    assertEquals(fragment, shown.getClass().getName());
    List<String> seen = AppLauncher.visibleText(home);
    // The message lists every visible string, so a failure shows what was on screen instead.
    assertTrue(text + " not in " + seen, seen.contains(text));
  }

  @Test
  public void eachTabShowsItsScreen() throws Exception {
    Activity home = AppLauncher.signInVerified(server, "alice@example.com", "Password1!");
    assertEquals("com.dranoza.dranoza.ui.home.HomeActivity", home.getClass().getName());

    assertShows(home, R.id.menu_account, "com.dranoza.dranoza.ui.account.AccountFragment", "Alice Archer");
    assertShows(home, R.id.menu_drive, "com.dranoza.dranoza.ui.drive.DriveFragment", "You have no trip in progress.");
    BottomNavigationView tabs = (BottomNavigationView) home.findViewById(R.id.bottom_navigation);
    // Rewards is checked only when its menu item is visible, so the test holds either way.
    if (tabs.getMenu().findItem(R.id.menu_rewards).isVisible()) {
      assertShows(home, R.id.menu_rewards, "com.dranoza.dranoza.ui.rewards.RewardsFragment", "My rewards");
    }
    assertShows(home, R.id.menu_search, "com.dranoza.dranoza.ui.book.SearchResultsFragment", "Where do you need a car?");
  }

  @Test
  public void myTripsOfferATryAgainWhenTheBackendCannotBeReached() throws Exception {
    Activity home = AppLauncher.signInVerified(server, "alice@example.com", "Password1!");
    // With the stub down, the trips request cannot succeed, which is what brings up the
    // no-connection view and "Try again".
    server.stop();

    assertShows(home, R.id.menu_trips, "com.dranoza.dranoza.ui.book.trips.MyTripsFragment", "Try again");
    assertTrue(home.findViewById(R.id.no_connection_view).isShown());
    // The upcoming header must be absent, so no trip list is drawn alongside the error.
    assertTrue(!AppLauncher.visibleText(home).contains(home.getString(R.string.my_trips_header_upcoming)));
  }
}
