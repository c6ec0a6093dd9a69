package com.dranoza.dranoza.trips;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.compose.ui.node.RootForTest;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsOwnerKt;
import androidx.compose.ui.semantics.SemanticsProperties;
import androidx.compose.ui.text.AnnotatedString;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.dranoza.dranoza.AppLauncher;
import com.dranoza.dranoza.DranozaApplication;
import com.dranoza.dranoza.R;
import com.dranoza.dranoza.shared.featureflags.FeatureFlag;
import com.dranoza.dranoza.shared.featureflags.FeatureSwitch;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;

import com.optimizely.ab.Optimizely;
import com.optimizely.ab.android.sdk.OptimizelyClient;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.experimental.LazyApplication;

import stubs.server.Store;
import stubs.server.StubServer;

/** Against the backend stand-in: my trips, trip detail, cancel, timeliness. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class MyTripsTest {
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

  static Fragment shown(Activity home) {
    NavHostFragment host = (NavHostFragment) ((FragmentActivity) home).getSupportFragmentManager()
        .findFragmentById(R.id.navHostFragment);
    return host.getChildFragmentManager().getPrimaryNavigationFragment();
  }

  static Fragment tapTrips(Activity home) throws Exception {
    BottomNavigationView tabs = (BottomNavigationView) home.findViewById(R.id.bottom_navigation);
    tabs.findViewById(R.id.menu_trips).performClick();
    AppLauncher.settle(home, 3000);
    return shown(home);
  }

  /**
   * The text of every row of the trips list: the list lays out only the rows that fit on screen
   * (a current trip's card alone is taller than the list), so it is scrolled through as a member does.
   */
  static List<String> listText(Activity home) throws Exception {
    RecyclerView list = (RecyclerView) home.findViewById(R.id.my_trip_vehicle_card);
    List<String> seen = new ArrayList<>();
    for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
      list.scrollToPosition(i);
      AppLauncher.settle(home, 300);
      seen.addAll(AppLauncher.visibleText(home));
    }
    return seen;
  }

  /** Taps the row of the trips list that shows the given text (a vehicle's name) and returns the screen then shown. */
  static Fragment openTrip(Activity home, String text) throws Exception {
    RecyclerView list = (RecyclerView) home.findViewById(R.id.my_trip_vehicle_card);
    for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
      list.scrollToPosition(i);
      AppLauncher.settle(home, 300);
      for (int c = 0; c < list.getChildCount(); c++) {
        View row = list.getChildAt(c);
        TextView name = (TextView) row.findViewById(R.id.vehicle_name);
        if (name != null && text.contentEquals(name.getText())) {
          row.findViewById(R.id.trip_item_container).performClick();
          AppLauncher.settle(home, 3000);
          return shown(home);
        }
      }
    }
    throw new AssertionError("no trip shows " + text + ": " + listText(home));
  }

  @Test
  @Config(qualifiers = "w411dp-h891dp-xhdpi")
  public void myTripsListsCurrentUpcomingAndCompletedTrips() throws Exception {
    Activity home = AppLauncher.signInVerified(server, "carol@example.com", "Password3!");
    // Carol's trip in progress first opens the Drive tab (after a delay); then she taps Trips.
    BottomNavigationView tabs = (BottomNavigationView) home.findViewById(R.id.bottom_navigation);
    AppLauncher.waitFor(() -> {
      shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
      return tabs.getSelectedItemId() == R.id.menu_drive;
    }, 10000);

    Fragment trips = tapTrips(home);

    assertEquals("com.dranoza.dranoza.ui.book.trips.MyTripsFragment", trips.getClass().getName());
    List<String> seen = listText(home);
    // Seed: 7101 in progress (Fiesta), 7103 tomorrow (Golf, £38.00), 7102 completed (Yaris, £25.50).
    String[] expected = {
        home.getString(R.string.my_trips_header_current), "Ford Fiesta Fifi",
        home.getString(R.string.my_trips_header_upcoming), "Volkswagen Golf Gerty",
        home.getString(R.string.my_trips_header_completed), "Toyota Yaris Hybrid Yuki"};
    int at = -1;
    for (String shown : expected) {
      int next = seen.subList(at + 1, seen.size()).indexOf(shown);
      assertTrue(shown + " not after " + (at < 0 ? "start" : seen.get(at)) + " in " + seen, next >= 0);
      at += next + 1;
    }
    assertTrue(seen.toString(), seen.contains("£38.00") && seen.contains("£25.50"));

    // "View details" under the current trip opens it, as a finger's tap on the card does.
    RecyclerView list = (RecyclerView) home.findViewById(R.id.my_trip_vehicle_card);
    list.scrollToPosition(0);
    AppLauncher.settle(home, 300);
    AppLauncher.tap(list.getChildAt(0).findViewById(R.id.view_details));
    AppLauncher.settle(home, 3000);
    assertTrue(AppLauncher.visibleText(home).toString(), AppLauncher.visibleText(home).contains("Edit trip"));
  }

  @Test
  public void tripDetailShowsTheBookingWithEditAndCancel() throws Exception {
    Activity home = AppLauncher.signInVerified(server, "alice@example.com", "Password1!");
    tapTrips(home);

    Fragment detail = openTrip(home, "BMW 1 Series Bimmer");

    assertEquals("com.dranoza.dranoza.ui.book.trips.tripdetail.TripDetailFragment", detail.getClass().getName());
    List<String> seen = AppLauncher.visibleText(home);
    for (String shown : new String[] {"BMW 1 Series", "Damage protection", "£53.99", "Edit trip", "Cancel trip"}) {
      assertTrue(shown + " not in " + seen, seen.contains(shown));
    }
  }

  /**
   * A member who booked with a coupon taps the (i) beside its promotion line on the trip's detail: the
   * coupon's sheet shows over the screen, and its close hides it, leaving the screen to scroll to Edit trip.
   */
  @Test
  @Config(qualifiers = "w411dp-h891dp-xhdpi")
  public void theCouponsInfoOnATripsDetailShowsTheCouponsSheet() throws Exception {
    synchronized (server.state()) {
      // Alice's BMW trip as booked with her £5 spring treat (as ModifyTripTest books it), its order with the promotion.
      Store.Booking trip = server.state().bookings.get("7003");
      trip.couponCode = "SPRING5";
      trip.promoSessionId = "ps-7003";
      trip.discount = 5;
      trip.total = 48.99;
      server.state().coupons.get("SPRING5").redeemedBy.add("500101");
      server.state().accounts.get("500101").wallet.remove("SPRING5");
      Store.OrderItem promotion = new Store.OrderItem();
      promotion.productKey = "DRIVING_COUPON";
      promotion.description = "Promotion SPRING5";
      promotion.total = -5;
      promotion.created = trip.created;
      trip.items.add(promotion);
    }
    Activity home = AppLauncher.signInVerified(server, "alice@example.com", "Password1!");
    tapTrips(home);
    openTrip(home, "BMW 1 Series Bimmer");

    tapBeside(home, "Promotion SPRING5");
    AppLauncher.settle(home, 2000);
    List<String> seen = AppLauncher.visibleText(home);
    assertTrue(seen.toString(), seen.contains("£5 spring treat") && seen.contains("Valid when you book a trip"));

    // The sheet's close sits beside its name.
    tapBeside(home, "£5 spring treat");
    AppLauncher.settle(home, 1000);
    assertFalse(AppLauncher.visibleText(home).toString(), AppLauncher.visibleText(home).contains("£5 spring treat"));
    View edit = home.findViewById(R.id.edit_trip_button);
    edit.requestRectangleOnScreen(new Rect(0, 0, edit.getWidth(), edit.getHeight()), true);
    AppLauncher.settle(home, 1000);
    AppLauncher.tap(edit);
    AppLauncher.settle(home, 3000);
    assertEquals("com.dranoza.dranoza.ui.book.review.update.UpdateReservationFragment", shown(home).getClass().getName());
  }

  /**
   * Taps as a finger does the Compose element laid out next after the one showing the text (a line's
   * (i), a sheet's close): a press and a release at its centre, sent to the activity's window.
   */
  public static void tapBeside(Activity home, String text) {
    View root = home.getWindow().getDecorView();
    SemanticsNode next = besides(root, text);
    if (next == null) {
      throw new AssertionError("nothing beside \"" + text + "\": " + AppLauncher.visibleText(home));
    }
    androidx.compose.ui.geometry.Rect bounds = next.getBoundsInWindow();
    float x = (bounds.getLeft() + bounds.getRight()) / 2;
    float y = (bounds.getTop() + bounds.getBottom()) / 2;
    long now = SystemClock.uptimeMillis();
    for (int action : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
      MotionEvent event = MotionEvent.obtain(now, SystemClock.uptimeMillis(), action, x, y, 0);
      root.dispatchTouchEvent(event);
      event.recycle();
      shadowOf(Looper.getMainLooper()).idle();
    }
  }

  private static SemanticsNode besides(View view, String text) {
    if (view.getVisibility() != View.VISIBLE) {
      return null;
    }
    if (view instanceof RootForTest) {
      for (SemanticsNode node : SemanticsOwnerKt.getAllSemanticsNodes(((RootForTest) view).getSemanticsOwner(), true, true)) {
        List<AnnotatedString> texts = node.getConfig().getOrElseNullable(SemanticsProperties.INSTANCE.getText(), () -> null);
        if (texts != null && texts.stream().anyMatch(shown -> text.equals(shown.getText()))) {
          List<SemanticsNode> row = node.getParent().getChildren();
          for (int i = 0; i < row.size() - 1; i++) {
            if (row.get(i).getId() == node.getId()) {
              return row.get(i + 1);
            }
          }
        }
      }
    }
    if (view instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
        SemanticsNode found = besides(((ViewGroup) view).getChildAt(i), text);
        if (found != null) {
          return found;
        }
      }
    }
    return null;
  }

  @Test
  public void aMemberCancelsAnUpcomingTrip() throws Exception {
    Activity home = AppLauncher.signInVerified(server, "alice@example.com", "Password1!");
    tapTrips(home);
    openTrip(home, "BMW 1 Series Bimmer");
    AppLauncher.click(home, "Cancel trip");
    AppLauncher.settle(home, 3000);
    assertEquals("com.dranoza.dranoza.ui.book.trips.cancel.CancelTripFragment", shown(home).getClass().getName());
    assertTrue(AppLauncher.visibleText(home).toString(), AppLauncher.visibleText(home).contains("£53.99"));

    // The confirm button ("Cancel trip") of the screen's two-button bar.
    home.findViewById(R.id.two_button_bar).findViewById(R.id.positive_button).performClick();
    AppLauncher.settle(home, 1000);
    assertTrue(AppLauncher.visibleText(home).contains(home.getString(R.string.confirm_cancel_trip_dialog_title)));
    AppLauncher.click(home, home.getString(R.string.dialog_yes));
    home = AppLauncher.settle(home, 3000);

    synchronized (server.state()) {
      assertEquals("cancelled", server.state().bookings.get("7003").status);
    }
    assertTrue(AppLauncher.visibleText(home).toString(), listText(home).contains("Cancelled"));
  }

  @Test
  public void timelinessShowsTheMembersOnTimeRating() throws Exception {
    Activity home = AppLauncher.signInVerified(server, "alice@example.com", "Password1!");
    turnOn(FeatureFlag.MEMBER_TIMELINESS);
    timelinessThresholds(90, 70);

    tapTrips(home);
    // Alice returned one of her two completed trips late (seed): 50 % on time.
    assertTrue(home.findViewById(R.id.timeliness_info).isShown());
    assertEquals("50%", ((TextView) home.findViewById(R.id.timeliness_text)).getText().toString());
    home.findViewById(R.id.timeliness_info).performClick();
    AppLauncher.settle(home, 3000);

    assertEquals("com.dranoza.dranoza.ui.book.trips.timeliness.TimelinessFragment", shown(home).getClass().getName());
    View screen = shown(home).requireView();
    assertEquals("50%", ((TextView) screen.findViewById(R.id.timeliness_percentage)).getText().toString());
    assertEquals("2", ((TextView) screen.findViewById(R.id.timeliness_total_trips)).getText().toString());
  }

  /**
   * Stands in for the remote (Optimizely) "member_timeliness" thresholds, which this build takes only
   * from the vendor's servers: gives the app's OptimizelyHelper a client built from a datafile that
   * holds them.
   */
  static void timelinessThresholds(int green, int yellow) throws Exception {
    String datafile = "{\"version\":\"4\",\"projectId\":\"1\",\"accountId\":\"1\",\"revision\":\"1\","
        + "\"anonymizeIP\":true,\"botFiltering\":false,\"attributes\":[],\"audiences\":[],\"typedAudiences\":[],"
        + "\"events\":[],\"experiments\":[],\"groups\":[],\"rollouts\":[],\"featureFlags\":[{\"id\":\"11\","
        + "\"key\":\"member_timeliness\",\"rolloutId\":\"\",\"experimentIds\":[],\"variables\":["
        + "{\"id\":\"21\",\"key\":\"green_threshold\",\"type\":\"integer\",\"defaultValue\":\"" + green + "\"},"
        + "{\"id\":\"22\",\"key\":\"yellow_threshold\",\"type\":\"integer\",\"defaultValue\":\"" + yellow + "\"}]}]}";
    Optimizely optimizely = Optimizely.builder().withDatafile(datafile).build();
    Constructor<OptimizelyClient> make = OptimizelyClient.class.getDeclaredConstructor(Optimizely.class, org.slf4j.Logger.class);
    make.setAccessible(true);
    OptimizelyClient client = make.newInstance(optimizely, org.slf4j.LoggerFactory.getLogger("test"));
    ((DranozaApplication) RuntimeEnvironment.getApplication()).getOptimizelyHelper().setOptimizelyClient(client);
  }

  /**
   * Stands in for the remote (Optimizely) configuration, which this release build takes only from
   * the vendor's servers: records the flags as on in the app's FeatureSwitch, as its first look-up would.
   */
  static void turnOn(FeatureFlag... flags) throws Exception {
    FeatureSwitch featureSwitch = ((DranozaApplication) RuntimeEnvironment.getApplication()).getFeatureSwitch();
    Field cache = FeatureSwitch.class.getDeclaredField("isEnabledByFeatureFlag");
    cache.setAccessible(true);
    @SuppressWarnings("unchecked")
    Map<FeatureFlag, Boolean> enabled = (Map<FeatureFlag, Boolean>) cache.get(featureSwitch);
    for (FeatureFlag flag : flags) {
      enabled.put(flag, true);
    }
  }
}
