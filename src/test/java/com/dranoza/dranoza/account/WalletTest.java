/*
 * Exercises the wallet screens under Robolectric against a new StubServer for each test; these
 * screens contain both EditText fields and Jetpack Compose content. Navigation goes through
 * openWallet and tap by view id, or through AppLauncher.click by visible text. type fills EditText
 * fields found by their hint, and typeCompose fills Compose fields found through their semantics.
 * The Compose helpers search every window that AppLauncher.windows returns, find Compose roots
 * with composeViews, act through semantics actions, and then idle the main looper. After the
 * screens settle, the store's accounts and invoices are read while holding the store's lock.
 */
package com.dranoza.dranoza.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.compose.ui.node.RootForTest;
import androidx.compose.ui.semantics.AccessibilityAction;
import androidx.compose.ui.semantics.SemanticsActions;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsOwnerKt;
import androidx.compose.ui.semantics.SemanticsProperties;
import androidx.compose.ui.text.AnnotatedString;

import com.dranoza.dranoza.AppLauncher;
import com.dranoza.dranoza.R;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

import stubs.server.Store;
import stubs.server.StubServer;

/** Against the backend stand-in: the wallet, driving credit and promo codes, the overdue balance. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class WalletTest {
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
  public void aCardAddedThroughThePaymentFormCanBeMadeDefaultAndRemoved() throws Exception {
    Activity home = openWallet("alice@example.com", "Password1!");
    List<String> shown = AppLauncher.visibleText(home);
    // Card labels include a leading space and bullet characters, and List.contains needs that
    // exact string.
    assertTrue(shown.toString(), shown.contains(" •••• 1111") && shown.contains("Default") && shown.contains("£10.00"));

    AppLauncher.click(home, "Add payment method");
    AppLauncher.settle(home, 1000);
    AppLauncher.click(home, "OK");
    // After the OK prompt a separate form activity is on top; settle returns it, and the fields
    // below are filled in that activity.
    Activity form = AppLauncher.settle(home, 2000);
    type(form, "Name on card", "Alice Archer");
    type(form, "Card number", "5555555555554444");
    type(form, "Expiry month (MM)", "08");
    type(form, "Expiry year (YYYY)", "2031");
    type(form, "Security code", "737");
    // Each type call searches every window of the form and fails with the hint in its message when
    // no field carries it.
    type(form, "Postal code", "N1C 4AA");
    AppLauncher.click(form, "Save card");
    AppLauncher.settle(form, 1500);
    // isFinishing shows that the form accepted the card and closed itself.
    assertTrue(form.isFinishing());
    // Robolectric hands a finished activity's result back only when told to.
    shadowOf(home).receiveResult(form.getIntent(), shadowOf(form).getResultCode(), shadowOf(form).getResultIntent());
    // The form's own intent is passed as the request, so home can match the result to the request
    // that opened the form.
    AppLauncher.settle(home, 1500);
    // The test expects this prompt to set backupPaymentsEnabled, which is checked in the store
    // below.
    AppLauncher.click(home, "Turn on");
    AppLauncher.settle(home, 2000);

    shown = AppLauncher.visibleText(home);
    assertTrue(shown.toString(), shown.contains(" •••• 4444") && shown.contains("Expires 08/2031") && shown.contains("Default card added"));
    synchronized (server.state()) {
      Store.Account account = server.state().accounts.get("500101");
      assertTrue(account.backupPaymentsEnabled);
      // Two cards: the one seeded on the account plus the one just added.
      assertEquals(2, account.cards.size());
      assertTrue(card(account, "4444").primary);
    }

    AppLauncher.click(home, " •••• 1111");
    AppLauncher.settle(home, 1000);
    // The seeded card is made the default first, so that the new card is no longer the default
    // when it is removed.
    AppLauncher.click(home, "Set as default");
    AppLauncher.settle(home, 2000);
    AppLauncher.click(home, " •••• 4444");
    AppLauncher.settle(home, 1000);
    AppLauncher.click(home, "Remove");
    AppLauncher.settle(home, 1000);
    // Remove is clicked a second time after a settle, because the test expects a confirmation that
    // shows Remove again.
    AppLauncher.click(home, "Remove");
    AppLauncher.settle(home, 2000);

    shown = AppLauncher.visibleText(home);
    assertFalse(shown.toString(), shown.contains(" •••• 4444"));
    synchronized (server.state()) {
      Store.Account account = server.state().accounts.get("500101");
      assertEquals(1, account.cards.size());
      // Exactly one card remains, and it is the default.
      assertTrue(card(account, "1111").primary);
    }
  }

  @Test
  public void aCreditCodeAddsDrivingCreditAndAnUnknownCodeIsRefused() throws Exception {
    Activity home = openWallet("alice@example.com", "Password1!");
    AppLauncher.click(home, "Driving credit");
    AppLauncher.settle(home, 1500);
    // The seeded credit is listed before any code is entered.
    assertTrue(AppLauncher.visibleText(home).contains("Welcome credit"));
    tap(home, R.id.add_button);

    // The unknown code is tried first, so the refusal is checked before a good code changes
    // anything.
    typeCompose(home, "NOSUCHCODE");
    AppLauncher.click(home, "Redeem");
    AppLauncher.settle(home, 1500);
    assertTrue(AppLauncher.visibleText(home).contains(home.getString(R.string.wallet_not_valid_promo)));

    typeCompose(home, "CREDIT20");
    AppLauncher.click(home, "Redeem");
    AppLauncher.settle(home, 1500);

    List<String> shown = AppLauncher.visibleText(home);
    assertTrue(shown.toString(), shown.contains("£30.00") && shown.contains("Referral credit")
        && shown.contains(home.getString(R.string.wallet_success_snackbar_text)));
    synchronized (server.state()) {
      // Two credits: the welcome credit shown earlier plus the referral credit just added.
      assertEquals(2, server.state().accounts.get("500101").credits.size());
    }
  }

  @Test
  public void anOverdueBalanceShownInTheWalletIsPaidFromItsScreen() throws Exception {
    Activity home = openWallet("frank@example.com", "Password6!");
    assertTrue(AppLauncher.visibleText(home).contains(home.getString(R.string.top_banner_overdue_title)));
    // The banner's chevron has no text of its own, so it is reached through the Compose node that
    // shows the banner title.
    clickTrailingIcon(home, home.getString(R.string.top_banner_overdue_title));
    AppLauncher.settle(home, 2000);
    List<String> shown = AppLauncher.visibleText(home);
    // The payment screen must show both the amount due and the member's name before paying.
    assertTrue(shown.toString(), shown.contains("£33.00") && shown.contains("Frank Foster"));

    AppLauncher.click(home, home.getString(R.string.confirm_and_pay_button));
    AppLauncher.settle(home, 2500);

    // The banner disappearing shows the screen picked up the paid state.
    assertFalse(AppLauncher.visibleText(home).contains(home.getString(R.string.top_banner_overdue_title)));
    synchronized (server.state()) {
      // Takes whichever invoice the map's iterator yields first.
      Store.Invoice invoice = server.state().invoices.values().iterator().next();
      assertEquals(0.0, invoice.balanceDue, 0.001);
      assertEquals("paid_in_full", invoice.status);
    }
  }

  /**
   * Returns the first card whose lastFour equals the given digits. orElseThrow fails the test with
   * NoSuchElementException when there is no match, and calling equals on lastFour means a card
   * with a null lastFour does not throw.
   */
  private static Store.Card card(Store.Account account, String lastFour) {
    return account.cards.stream().filter(c -> lastFour.equals(c.lastFour)).findFirst().orElseThrow();
  }

  /** Signs the member in, taps the Account tab and then Wallet. */
  private Activity openWallet(String email, String password) throws Exception {
    Activity home = AppLauncher.signInVerified(server, email, password);
    tap(home, R.id.menu_account);
    // tap waits for the screen to settle, so the wallet content is on screen when the activity is
    // returned.
    return tap(home, R.id.wallet);
  }

  /** Taps the clickable part without text (a banner's chevron) inside the Compose element that shows the text. */
  private static void clickTrailingIcon(Activity activity, String text) {
    for (View root : AppLauncher.windows(activity)) {
      for (View view : composeViews(root)) {
        // Reads every node of the merged semantics tree, skipping deactivated nodes.
        for (SemanticsNode node : SemanticsOwnerKt.getAllSemanticsNodes(((RootForTest) view).getSemanticsOwner(), true, true)) {
          // A node with no Text property yields null and is skipped.
          List<AnnotatedString> texts = node.getConfig().getOrElseNullable(SemanticsProperties.INSTANCE.getText(), () -> null);
          // Each text entry must equal the given text exactly; a partial match does not count.
          if (texts == null || texts.stream().noneMatch(shown -> text.equals(shown.getText()))) {
            continue;
          }
          // Only direct children of the matching node are searched, and the first child with an
          // onClick action is invoked.
          for (SemanticsNode child : node.getChildren()) {
            AccessibilityAction<Function0<Boolean>> onClick = child.getConfig().getOrElseNullable(SemanticsActions.INSTANCE.getOnClick(), () -> null);
            if (onClick != null && onClick.getAction() != null) {
              onClick.getAction().invoke();
              // Idling the main looper lets Compose run the click's effects before the caller goes
              // on.
              shadowOf(Looper.getMainLooper()).idle();
              return;
            }
          }
        }
      }
    }
    // Reached only when no window holds a node with this exact text that has a clickable child.
    throw new AssertionError("nothing to tap by \"" + text + "\": " + AppLauncher.visibleText(activity));
  }

  /** Types into the (only) Compose text field shown in the activity or its dialogs. */
  private static void typeCompose(Activity activity, String text) {
    for (View root : AppLauncher.windows(activity)) {
      for (View view : composeViews(root)) {
        for (SemanticsNode node : SemanticsOwnerKt.getAllSemanticsNodes(((RootForTest) view).getSemanticsOwner(), true, true)) {
          AccessibilityAction<Function1<AnnotatedString, Boolean>> setText =
              node.getConfig().getOrElseNullable(SemanticsActions.INSTANCE.getSetText(), () -> null);
          // The first node with a SetText action gets the text, in window order and then tree
          // order, so with several fields on screen the earlier one is filled.
          if (setText != null && setText.getAction() != null) {
            // An AnnotatedString with empty span and paragraph-style lists carries the plain text.
            setText.getAction().invoke(new AnnotatedString(text, java.util.Collections.emptyList(), java.util.Collections.emptyList()));
            shadowOf(Looper.getMainLooper()).idle();
            return;
          }
        }
      }
    }
    throw new AssertionError("no text field: " + AppLauncher.visibleText(activity));
  }

  /**
   * Collects Compose roots depth first. The search stops at each root it finds and does not look
   * inside it, and views that are neither roots nor groups add nothing.
   */
  private static List<View> composeViews(View view) {
    List<View> out = new java.util.ArrayList<>();
    if (view instanceof RootForTest) {
      out.add(view);
    } else if (view instanceof android.view.ViewGroup) {
      android.view.ViewGroup group = (android.view.ViewGroup) view;
      for (int i = 0; i < group.getChildCount(); i++) {
        out.addAll(composeViews(group.getChildAt(i)));
      }
    }
    return out;
  }

  /** Types into the field of the screen showing the hint. */
  private static void type(Activity activity, String hint, String text) {
    for (View root : AppLauncher.windows(activity)) {
      // The first window holding a field with this hint wins.
      EditText field = findField(root, hint);
      if (field != null) {
        field.setText(text);
        return;
      }
    }
    throw new AssertionError("no field " + hint);
  }

  private static EditText findField(View view, String hint) {
    // The hint must match in full, compared as character content.
    if (view instanceof EditText && hint.contentEquals(((EditText) view).getHint())) {
      return (EditText) view;
    }
    if (view instanceof android.view.ViewGroup) {
      android.view.ViewGroup group = (android.view.ViewGroup) view;
      for (int i = 0; i < group.getChildCount(); i++) {
        EditText found = findField(group.getChildAt(i), hint);
        if (found != null) {
          return found;
        }
      }
    }
    // Null tells the caller to go on to the next window.
    return null;
  }

  /** Taps the shown view with the id; returns the activity on top once the app is quiet. */
  private static Activity tap(Activity activity, int id) throws Exception {
    View view = activity.findViewById(id);
    if (view == null || !view.isShown()) {
      throw new AssertionError(activity.getResources().getResourceEntryName(id) + " not shown: " + AppLauncher.visibleText(activity));
    }
    view.performClick();
    // Waits up to the same settle as AccountTest's tap, then returns whatever activity is on top.
    return AppLauncher.settle(activity, 1500);
  }
}
