package com.dranoza.dranoza.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;


import com.dranoza.dranoza.AppLauncher;
import com.dranoza.dranoza.R;
import com.dranoza.dranoza.ui.book.SearchResultsFragment;
import com.dranoza.dranoza.ui.book.SearchViewModel;
import com.dranoza.dranoza.ui.book.VehicleDetailsCardViewState;
import com.dranoza.dranoza.ui.book.availability.VehicleAvailabilityItem;
import com.dranoza.dranoza.ui.search.SearchCriteria;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

import stubs.server.StubServer;

/**
 * Against the backend stand-in, from the app's start: searching at a favourite
 * location lists the cars free there, and tapping one opens its page with the estimate.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class SearchAndBookTest {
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
  public void searchingAtAFavouriteLocationListsItsFreeCars() throws Exception {
    Activity shown = searchAtKingsCross();

    List<String> text = AppLauncher.visibleText(shown);
    assertTrue(text.toString(), text.contains("Kings Cross - Pancras Square • Now"));
    assertTrue(text.toString(), text.contains("Volkswagen Golf"));
    // The Fiesta parked there is out on carol's trip, so the search leaves it out.
    assertFalse(text.toString(), text.contains("Ford Fiesta"));
  }

  @Test
  public void tappingACarShowsItsPageWithTheEstimate() throws Exception {
    Activity shown = searchAtKingsCross();

    AppLauncher.click(shown, "Volkswagen Golf");
    shown = AppLauncher.settle(shown, 3000);

    List<String> text = AppLauncher.visibleText(shown);
    assertTrue(text.toString(), text.contains("Gerty • LD21 GLF"));
    assertTrue(text.toString(), text.contains("Next"));
    // An hour of the Golf is £9.50, all of it paid from alice's £10 welcome credit.
    assertTrue(text.toString(), text.contains("Estimated total: £0.00"));
  }

  @Test
  public void aSearchWithNoCarsAroundSaysNoneWereFound() throws Exception {
    synchronized (server.state()) {
      server.state().vehicles.clear();
    }

    List<String> text = AppLauncher.visibleText(searchAtKingsCross());

    assertTrue(text.toString(), text.contains("No cars found"));
    assertTrue(text.toString(), text.contains("Change search"));
  }

  /** A manual car's card is drawn with the manual gearbox icon. */
  @Test
  public void aManualCarsCardShowsTheManualGearboxIcon() throws Exception {
    synchronized (server.state()) {
      server.state().vehicles.get("101").transmission = "manual";
    }

    FragmentActivity shown = (FragmentActivity) searchAtKingsCross();

    SearchResultsFragment results = searchResults(shown.getSupportFragmentManager());
    VehicleDetailsCardViewState golf = results.getViewModel().getSearchViewState().getValue()
        .getPagerViewState().getCardStates().stream()
        .filter(card -> card.getMakeModel().equals("Volkswagen Golf")).findFirst().get();
    assertEquals(R.drawable.ic_feature_transmission_type_manual, golf.getTransmissionIcon());
  }

  /** When a round-trip search also finds a Flex car, the app switches to Flex and its card is a Flex card. */
  @Test
  public void aSearchThatSwitchesToFlexShowsFlexCards() throws Exception {
    // The Fiat also takes round-trip bookings, so the round-trip search finds it too.
    synchronized (server.state()) {
      server.state().vehicles.get("901").features.add("prereservable");
    }

    List<String> text = AppLauncher.visibleText(searchAtKingsCross());

    assertTrue(text.toString(), text.contains("Fiat 500"));
    assertTrue(text.toString(), text.contains("Drop off anywhere in the zone"));
    assertFalse(text.toString(), text.contains("Round trip available as an add-on"));
  }

  /** A long flexible search that runs into carol's Golf trip tomorrow (12:00-16:00) marks the Golf's condensed selection as a conflict. */
  @Test
  public void aLongSearchRunningIntoABookingShowsTheConflictOnTheCard() throws Exception {
    FragmentActivity shown = (FragmentActivity) searchAtKingsCross();
    SearchViewModel search = searchResults(shown.getSupportFragmentManager()).getViewModel();
    SearchCriteria c = search.getSearchCriteria();
    LocalDateTime start = LocalDate.now(ZoneId.of("Europe/London")).plusDays(1).atTime(10, 0);
    search.updateSearchCriteria(new SearchCriteria(c.getSearchLocation(), start, start.plusHours(5), c.getServiceType(),
        c.getVehicleFilter(), true, c.getAutoFlexibleSearch(), c.getSearchTrackingSource(), c.getAccountId(), c.getFlexFilter(),
        c.getSearchPurpose(), c.getTimeZoneId(), c.getBookingId(), c.getExcludedVehicleId(), c.getFromChangeCar(),
        c.isImpactedByLateness(), c.getSearchFeatures()), true);
    AppLauncher.settle(shown, 3000);

    VehicleDetailsCardViewState golf = search.getSearchViewState().getValue().getPagerViewState().getCardStates().stream()
        .filter(card -> card.getMakeModel().equals("Volkswagen Golf")).findFirst().get();
    VehicleAvailabilityItem selection = golf.getAvailabilityItems().stream()
        .filter(VehicleAvailabilityItem::getUseCentre).findFirst().get();
    assertEquals(R.drawable.selected_time_background_rounded_both_conflict, selection.getCondensedViewBackground());
  }

  /** Signs alice in (she lands on the Search tab) and picks her favourite location in the choice sheet. */
  private Activity searchAtKingsCross() throws Exception {
    Activity shown = AppLauncher.settle(AppLauncher.signInVerified(server, "alice@example.com", "Password1!"), 2000);
    AppLauncher.click(shown, "Kings Cross - Pancras Square");
    return AppLauncher.settle(shown, 3000);
  }

  private static SearchResultsFragment searchResults(FragmentManager fragments) {
    for (Fragment fragment : fragments.getFragments()) {
      SearchResultsFragment found = fragment instanceof SearchResultsFragment
          ? (SearchResultsFragment) fragment : searchResults(fragment.getChildFragmentManager());
      if (found != null) {
        return found;
      }
    }
    return null;
  }

}
