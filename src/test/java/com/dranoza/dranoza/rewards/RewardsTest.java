package com.dranoza.dranoza.rewards;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.compose.ui.geometry.Rect;
import androidx.compose.ui.node.RootForTest;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsOwnerKt;
import androidx.compose.ui.semantics.SemanticsProperties;
import androidx.compose.ui.text.AnnotatedString;

import com.dranoza.dranoza.AppLauncher;
import com.dranoza.dranoza.R;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import java.time.Duration;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.experimental.LazyApplication;

import stubs.server.Store;
import stubs.server.StubServer;

/**
 * The Rewards screens against the backend stand-in. The Rewards tab is hidden for the seeded members
 * (rewards need the Optimizely "rewards" flag and "rewards_na" test variation, and UK accounts are
 * always left out), so Rewards is reached the way a rewards link opens it: dranoza://rewards_home.
 * They are checked in one test: in a second Robolectric test of the same JVM these Compose screens
 * are composed once but no longer recompose (state loaded later never shows).
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
// Phone size, so the reward card and its Shop button are on screen without a scroll.
@Config(qualifiers = "w411dp-h891dp-xhdpi")
public class RewardsTest {
  private static final String HOME = "com.dranoza.dranoza.ui.home.HomeActivity";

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

  private static Activity openLink(String link) throws Exception {
    Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
    Activity handler = Robolectric.buildActivity(
        Class.forName("com.dranoza.dranoza.ui.launch.DeepLinkHandlerActivity").asSubclass(Activity.class), view)
        .setup().get();
    return AppLauncher.settle(handler, 3000);
  }

  private static void layOutComposeViews(View view) {
    if (view instanceof RootForTest) {
      ((RootForTest) view).measureAndLayoutForTest();
    }
    if (view instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
        layOutComposeViews(((ViewGroup) view).getChildAt(i));
      }
    }
  }

  /** Where the Compose node showing the text sits in its window; null until it is placed. */
  private static Rect placed(View view, String text) {
    if (view instanceof RootForTest) {
      for (SemanticsNode node : SemanticsOwnerKt.getAllSemanticsNodes(((RootForTest) view).getSemanticsOwner(), true, true)) {
        List<AnnotatedString> texts = node.getConfig().getOrElseNullable(SemanticsProperties.INSTANCE.getText(), () -> null);
        if (texts != null && texts.stream().anyMatch(shown -> text.equals(shown.getText())) && node.getBoundsInWindow().getWidth() > 0) {
          return node.getBoundsInWindow();
        }
      }
    }
    if (view instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
        Rect found = placed(((ViewGroup) view).getChildAt(i), text);
        if (found != null) {
          return found;
        }
      }
    }
    return null;
  }

  /**
   * A finger tap, as AppLauncher.tap makes one, at the centre of the Compose text once it has
   * stopped moving (a sheet slides in first), sent to the window.
   */
  private static void tap(View window, String text) throws InterruptedException {
    Rect[] at = new Rect[2];
    AppLauncher.waitFor(() -> {
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
      layOutComposeViews(window);
      at[0] = at[1];
      at[1] = placed(window, text);
      return at[1] != null && at[1].equals(at[0]);
    }, 15000);
    long now = SystemClock.uptimeMillis();
    for (int action : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
      MotionEvent event = MotionEvent.obtain(now, SystemClock.uptimeMillis(), action,
          (at[1].getLeft() + at[1].getRight()) / 2, (at[1].getTop() + at[1].getBottom()) / 2, 0);
      window.dispatchTouchEvent(event);
      event.recycle();
      shadowOf(Looper.getMainLooper()).idle();
    }
  }

  @Test
  public void rewardsShowPointsAndChallengesRedeemTheBalanceAndListTheHistory() throws Exception {
    Activity home = AppLauncher.signInVerified(server, "alice@example.com", "Password1!");
    assertEquals(HOME, home.getClass().getName());

    Activity shown = openLink("dranoza://rewards_home");

    assertEquals(HOME, shown.getClass().getName());
    assertEquals(R.id.menu_rewards, ((BottomNavigationView) shown.findViewById(R.id.bottom_navigation)).getSelectedItemId());
    List<String> text = AppLauncher.settleUntilShown(shown, "Take 3 trips this month");
    // Alice has spent £80 of the £100 milestone that earns £5; her challenge is at 2 of 3 trips.
    assertTrue(text.toString(), text.contains("Spend £20 more to earn £5"));
    assertTrue(text.toString(), text.contains("Take 3 trips this month") && text.contains("2/3"));

    // Her £10 balance (the figure on the card counts up behind an animation) is what Redeem offers;
    // the card's loading transition is let finish first.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
    AppLauncher.click(shown, "Redeem");
    text = AppLauncher.settleUntilShown(shown, "Redeem reward");
    assertTrue(text.toString(), text.contains("Redeem £10"));
    tap(shown.getWindow().getDecorView(), "Redeem reward");
    shown = AppLauncher.settle(shown, 2000);

    // The reward is kept for her next booking, so the app goes on to Search.
    assertFalse(AppLauncher.visibleText(shown).contains("Redeem reward"));
    assertEquals(R.id.menu_search, ((BottomNavigationView) shown.findViewById(R.id.bottom_navigation)).getSelectedItemId());
    synchronized (server.state()) {
      Store.Account account = server.state().accounts.get("500101");
      assertEquals(0.0, account.loyalty.rewardBalance, 0.001);
      Store.Coupon coupon = server.state().coupons.get(account.wallet.get(account.wallet.size() - 1));
      assertEquals("REWARDS_DRIVING_COUPON", coupon.productKey);
      assertEquals(10.0, coupon.discount, 0.001);
    }

    // Back on Rewards the reward has its card, whose Shop goes to Search as well.
    Activity rewards = openLink("dranoza://rewards_home");
    // The reward's card is composed after the load; it is laid out here, as for the history below.
    AppLauncher.waitFor(() -> {
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
      layOutComposeViews(rewards.getWindow().getDecorView());
      return AppLauncher.visibleText(rewards).contains("Shop");
    }, 15000);
    shown = rewards;
    text = AppLauncher.visibleText(shown);
    assertTrue(text.toString(), text.contains("£10 reward"));
    tap(shown.getWindow().getDecorView(), "Shop");
    shown = AppLauncher.settle(shown, 2000);
    assertEquals(R.id.menu_search, ((BottomNavigationView) shown.findViewById(R.id.bottom_navigation)).getSelectedItemId());

    // The history lists the redemption above the seeded trips; a trip opens its detail.
    shown = openLink("dranoza://rewards_home");
    AppLauncher.settleUntilShown(shown, "History");
    AppLauncher.click(shown, "History");
    Activity history = AppLauncher.settle(shown, 2000);
    // The clock moves on while it waits, so the screen's transition and its load both run; the
    // loaded list is composed, but is only placed when its view is laid out, which under
    // Robolectric a draw does not always do, so it is laid out here as Compose's test rules do.
    AppLauncher.waitFor(() -> {
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
      layOutComposeViews(history.getWindow().getDecorView());
      return AppLauncher.visibleText(history).contains("Redemption");
    }, 15000);
    shown = history;
    text = AppLauncher.visibleText(shown);
    assertTrue(text.toString(), text.contains("Rewards history"));
    assertTrue(text.toString(), text.contains("Redemption") && text.contains("£10"));
    assertTrue(text.toString(), text.contains("+£34"));

    AppLauncher.click(shown, "+£34");
    shown = AppLauncher.settle(shown, 2000);
    text = AppLauncher.visibleText(shown);
    assertTrue(text.toString(), text.contains("Trip cost") && text.contains("£34.00"));
  }
}
