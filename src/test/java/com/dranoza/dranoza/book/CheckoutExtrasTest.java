package com.dranoza.dranoza.book;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;


import androidx.compose.ui.node.RootForTest;
import androidx.compose.ui.semantics.AccessibilityAction;
import androidx.compose.ui.semantics.SemanticsActions;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsOwnerKt;
import androidx.compose.ui.semantics.SemanticsProperties;
import androidx.compose.ui.text.AnnotatedString;

import com.dranoza.dranoza.AppLauncher;
import com.dranoza.dranoza.R;
import com.dranoza.dranoza.trips.MyTripsTest;

import java.util.List;

import kotlin.jvm.functions.Function0;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.experimental.LazyApplication;

import stubs.server.Store;
import stubs.server.StubServer;

/** Vehicle features, the coupon at checkout (and its sheet) and location details against the backend stand-in, from the app's start. */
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
   * The Golf's page shows the first five of its features; "View all features" opens the full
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

  /**
   * On review and pay, the round button of alice's "£5 spring treat" in the promotions applies
   * it: the estimate takes £5 off the trip, and the booking made from it carries the coupon.
   */
  @Test
  public void aCouponChosenAtCheckoutIsTakenOffAndCarriedByTheBooking() throws Exception {
    Activity shown = reviewAndPayWithTheSpringTreat();

    List<String> text = AppLauncher.visibleText(shown);
    assertTrue(text.toString(), text.contains("Promotion SPRING5") && text.contains("-£5.00"));
    // The credit now covers the £4.50 left of the £9.50 trip.
    assertTrue(text.toString(), text.contains("-£4.50"));
    AppLauncher.click(shown, "Book now");
    shown = AppLauncher.settle(shown, 2000);
    AppLauncher.click(shown, "No thanks");
    AppLauncher.settle(shown, 4000);
    synchronized (server.state()) {
      Store.Booking made = server.state().bookings.values().stream().reduce((first, last) -> last).get();
      assertEquals("101", made.vehicleId);
      assertEquals("SPRING5", made.couponCode);
      assertEquals(5.0, made.discount, 0.001);
      assertEquals(4.5, made.total, 0.001);
    }
  }

  /** On review and pay, the (i) beside the applied coupon's line shows the coupon's sheet over the screen. */
  @Test
  @Config(qualifiers = "w411dp-h891dp-xhdpi")
  public void theCouponsInfoAtCheckoutShowsTheCouponsSheet() throws Exception {
    Activity shown = reviewAndPayWithTheSpringTreat();

    MyTripsTest.tapBeside(shown, "Promotion SPRING5");
    shown = AppLauncher.settle(shown, 2000);

    List<String> text = AppLauncher.visibleText(shown);
    assertTrue(text.toString(), text.contains("Details") && text.contains("Valid when you book a trip"));
  }

  /** Alice on review and pay for the Golf, with her "£5 spring treat" chosen in the promotions. */
  private Activity reviewAndPayWithTheSpringTreat() throws Exception {
    Activity shown = AppLauncher.settle(AppLauncher.signInVerified(server, "alice@example.com", "Password1!"), 2000);
    AppLauncher.click(shown, "Kings Cross - Pancras Square");
    shown = AppLauncher.settle(shown, 3000);
    AppLauncher.click(shown, "Volkswagen Golf");
    shown = AppLauncher.settle(shown, 3000);
    AppLauncher.click(shown, "Next");
    shown = AppLauncher.settle(shown, 3000);
    AppLauncher.click(shown, "Promo code");
    shown = BookingTest.settleCompose(shown);
    assertTrue(AppLauncher.windows(shown).stream().anyMatch(root -> tapButtonOf(root, "£5 spring treat")));
    shown = BookingTest.settleCompose(shown);
    AppLauncher.click(shown, "Done");
    return AppLauncher.settle(shown, 3000);
  }

  /** Taps the clickable element inside the Compose card that shows the given text. */
  private static boolean tapButtonOf(View view, String text) {
    if (view instanceof RootForTest) {
      for (SemanticsNode card : SemanticsOwnerKt.getAllSemanticsNodes(((RootForTest) view).getSemanticsOwner(), true, true)) {
        List<AnnotatedString> texts = card.getConfig().getOrElseNullable(SemanticsProperties.INSTANCE.getText(), () -> null);
        if (texts == null || texts.stream().noneMatch(shown -> text.equals(shown.getText()))) {
          continue;
        }
        for (SemanticsNode button : card.getChildren()) {
          AccessibilityAction<Function0<Boolean>> onClick =
              button.getConfig().getOrElseNullable(SemanticsActions.INSTANCE.getOnClick(), () -> null);
          if (onClick != null) {
            onClick.getAction().invoke();
            return true;
          }
        }
      }
    }
    if (view instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
        if (tapButtonOf(((ViewGroup) view).getChildAt(i), text)) {
          return true;
        }
      }
    }
    return false;
  }

  /** On the Trips tab, tapping the pick-up of alice's upcoming trip opens that location's details. */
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

  /** A pick-up location without a street address shows its details with the address row hidden. */
  @Test
  public void aPickUpWithoutAStreetAddressHidesTheAddressRow() throws Exception {
    server.state().locations.get("1003").address = "";
    Activity shown = AppLauncher.settle(AppLauncher.signInVerified(server, "alice@example.com", "Password1!"), 2000);
    shown.findViewById(R.id.menu_trips).performClick();
    shown = AppLauncher.settle(shown, 3000);

    shown.findViewById(R.id.pick_up_view).performClick();
    shown = AppLauncher.settle(shown, 3000);

    List<String> text = AppLauncher.visibleText(shown);
    assertTrue(text.toString(), text.contains("Parkway NCP, ground floor, next to the exit barrier."));
    assertEquals(View.GONE, shown.findViewById(R.id.address).getVisibility());
  }

}
