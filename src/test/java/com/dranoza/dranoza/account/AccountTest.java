/*
 * Drives the signed-in Account screens under Robolectric and checks two things: what the screens
 * show and what the StubServer's store recorded. Each test gets a new server in startBackend,
 * which also points the app at that server's base URL, and stopBackend stops it. Tests reach the
 * tab through openAccount, which signs in, switches on any requested feature flags and taps the
 * Account tab. tap and back then move between screens, and each waits on AppLauncher.settle so
 * clicks and backend calls finish before the assertions. Every read of server.state() is made
 * inside a synchronized block on that store.
 */
package com.dranoza.dranoza.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;

import androidx.activity.ComponentActivity;

import com.dranoza.dranoza.AppLauncher;
import com.dranoza.dranoza.DranozaApplication;
import com.dranoza.dranoza.R;
import com.dranoza.dranoza.shared.featureflags.FeatureFlag;
import com.dranoza.dranoza.shared.featureflags.FeatureSwitch;
import com.google.android.material.textfield.TextInputLayout;

import java.lang.reflect.Field;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;

import stubs.server.StubServer;

/** Against the backend stand-in: the Account tab, notification settings, the name and email, sign-out. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class AccountTest {
  /**
   * Compared by name with the class of the activity on top after sign-out.
   */
  private static final String LOGIN = "com.dranoza.dranoza.ui.account.LoginActivity";

  /**
   * A new server per test, so member state changed by one test does not carry into the next.
   */
  private StubServer server;

  @Before
  public void startBackend() throws Exception {
    server = StubServer.start();
    // The app is pointed at this test's server before any sign-in, so every request the test makes
    // goes to this instance.
    AppLauncher.pointAt(server.baseUrl());
  }

  @After
  public void stopBackend() {
    // @After runs even when the test fails, so a failing test still stops its server.
    server.stop();
  }

  @Test
  public void theAccountTabShowsHerNameAndSignOutReturnsToSignIn() throws Exception {
    Activity home = openAccount();
    // visibleText is a List, so contains needs one whole shown text to match exactly, not a
    // substring.
    assertTrue(AppLauncher.visibleText(home).contains("Alice Archer"));

    Activity shown = tap(home, R.id.sign_out);

    assertEquals(LOGIN, shown.getClass().getName());
    assertTrue(shown.findViewById(R.id.sign_in_button).isShown());
    // Checks the server side as well: the member's session must be gone, not only the screen
    // changed.
    assertFalse(server.hasSession("alice@example.com"));
  }

  @Test
  public void signOutIsRefusedDuringATrip() throws Exception {
    // Signs in a different seeded member directly, with no flags; SignInTest relies on this member
    // having a trip in progress.
    Activity home = AppLauncher.signInVerified(server, "carol@example.com", "Password3!");
    home = tap(home, R.id.menu_account);

    Activity shown = tap(home, R.id.sign_out);

    // Getting the same activity back means no navigation happened; the refusal shows only as the
    // app's dialog text.
    assertEquals(home, shown);
    assertTrue(AppLauncher.visibleText(shown).contains(shown.getString(R.string.cannot_signout_dialog_body_message)));
  }

  @Test
  public void turningOffMarketingEmailIsSavedWhenSheLeavesNotificationSettings() throws Exception {
    Activity home = openAccount(FeatureFlag.ENABLE_NEW_NOTIFICATION_SETTING);
    tap(home, R.id.notifications);
    // labelledSwitch is looked up inside the marketing row, so the switch that is read and clicked
    // belongs to that row.
    View emailSwitch = home.findViewById(R.id.marketing_messages_switch).findViewById(R.id.labelledSwitch);
    // Casting to Checkable reads the on state without depending on the concrete widget class.
    assertTrue(((android.widget.Checkable) emailSwitch).isChecked());

    emailSwitch.performClick();
    // The test expects the change to be saved on leaving the screen, so back() must come before
    // the store is read.
    back(home);

    synchronized (server.state()) {
      assertFalse(server.state().findMember("alice@example.com").notifications.marketingEmail);
      // The trip SMS setting staying on shows that only the marketing email setting changed.
      assertTrue(server.state().findMember("alice@example.com").notifications.tripSms);
    }
  }

  @Test
  public void changingHerNameInPersonalInfoUpdatesTheBackendAndTheScreen() throws Exception {
    Activity home = openAccount(FeatureFlag.SHOW_PERSONAL_INFO);
    tap(home, R.id.np_personal_info);
    tap(home, R.id.name_detail);
    ((EditText) home.findViewById(R.id.first_name_edit_text)).setText("Alicia");
    ((EditText) home.findViewById(R.id.last_name_edit_text)).setText("Archer-Smith");
    // A short settle after typing lets the screen react to the new text before the update button
    // is tapped.
    AppLauncher.settle(home, 300);

    tap(home, R.id.update_name_button);

    List<String> shown = AppLauncher.visibleText(home);
    // The whole list is the failure message, so a failed check shows everything that was on
    // screen.
    assertTrue(shown.toString(), shown.contains("Alicia Archer-Smith"));
    assertTrue(shown.toString(), shown.contains("Name updated"));
    synchronized (server.state()) {
      assertEquals("Alicia", server.state().findMember("alice@example.com").firstName);
      assertEquals("Archer-Smith", server.state().findMember("alice@example.com").lastName);
    }
  }

  @Test
  public void aBlankLastNameCannotBeSent() throws Exception {
    Activity home = openAccount(FeatureFlag.SHOW_PERSONAL_INFO);
    tap(home, R.id.np_personal_info);
    tap(home, R.id.name_detail);
    ((EditText) home.findViewById(R.id.first_name_edit_text)).setText("Alicia");
    ((EditText) home.findViewById(R.id.last_name_edit_text)).setText("  ");
    AppLauncher.settle(home, 300);

    home.findViewById(R.id.update_name_button).performClick();
    AppLauncher.settle(home, 1000);

    assertFalse(home.findViewById(R.id.update_name_button).isEnabled());
    synchronized (server.state()) {
      // The first name is still the original even though a new one was typed, so the update was
      // not sent.
      assertEquals("Alice", server.state().findMember("alice@example.com").firstName);
    }
  }

  @Test
  public void changingHerEmailTakesTheCodesAndRefusesAWrongOne() throws Exception {
    Activity home = openAccount(FeatureFlag.SHOW_PERSONAL_INFO);
    tap(home, R.id.np_personal_info);
    tap(home, R.id.email_detail);
    ((EditText) home.findViewById(R.id.email_edittext)).setText("alice.archer@example.org");
    AppLauncher.settle(home, 300);
    tap(home, R.id.update_new_email);

    View secondStep = home.findViewById(R.id.update_email_second_step);
    String code = server.lastVerificationCode("alice@example.com");
    ((EditText) secondStep.findViewById(R.id.step_two_auth_code_edittext)).setText(code.equals("000000") ? "111111" : "000000");
    // No button is tapped here; the test expects that entering the code alone submits it.
    AppLauncher.settle(home, 1500);
    // String.valueOf turns a missing error into "null", so a screen with no error fails the equals
    // check instead of throwing.
    assertEquals(home.getString(R.string.invalid_auth_code), String.valueOf(((TextInputLayout) secondStep.findViewById(R.id.textField)).getError()));

    ((EditText) secondStep.findViewById(R.id.step_two_auth_code_edittext)).setText(code);
    AppLauncher.settle(home, 1500);
    ((EditText) home.findViewById(R.id.step_three_auth_code_edittext)).setText(server.lastVerificationCode("alice@example.com"));
    AppLauncher.settle(home, 1500);

    assertTrue(AppLauncher.visibleText(home).toString(), AppLauncher.visibleText(home).contains("alice.archer@example.org"));
    synchronized (server.state()) {
      // The member is now found under the new address, and the unchanged first name shows it is
      // the same member record.
      assertEquals("Alice", server.state().findMember("alice.archer@example.org").firstName);
    }
  }

  /** Signs Alice in and taps the Account tab, with the given remote feature flags on. */
  private Activity openAccount(FeatureFlag... remoteFlagsOn) throws Exception {
    Activity home = AppLauncher.signInVerified(server, "alice@example.com", "Password1!");
    // The flags go in after sign-in and before the tab is tapped, so the map already holds them
    // when the Account screen is built.
    turnOn(remoteFlagsOn);
    return tap(home, R.id.menu_account);
  }

  /**
   * Stands in for the remote (Optimizely) configuration, which this release build takes only from
   * the vendor's servers: records the flags as on in the app's FeatureSwitch, as its first look-up would.
   */
  private static void turnOn(FeatureFlag... flags) throws Exception {
    FeatureSwitch featureSwitch = ((DranozaApplication) RuntimeEnvironment.getApplication()).getFeatureSwitch();
    // getDeclaredField throws NoSuchFieldException if the field is renamed, which fails the test
    // at this point.
    Field cache = FeatureSwitch.class.getDeclaredField("isEnabledByFeatureFlag");
    // Lets the read get past Java's access checks, whatever the field's declared visibility.
    cache.setAccessible(true);
    @SuppressWarnings("unchecked")
    Map<FeatureFlag, Boolean> enabled = (Map<FeatureFlag, Boolean>) cache.get(featureSwitch);
    for (FeatureFlag flag : flags) {
      // Writes into the app's own map in place; put replaces any value already cached for the
      // flag. With no flags the loop does nothing.
      enabled.put(flag, true);
    }
  }

  /** Taps the shown view with the id; returns the activity on top once the app is quiet. */
  private static Activity tap(Activity activity, int id) throws Exception {
    View view = activity.findViewById(id);
    // isShown is false when the view or any of its ancestors is not visible, so a view hidden by
    // its parent also fails here.
    if (view == null || !view.isShown()) {
      throw new AssertionError(activity.getResources().getResourceEntryName(id) + " not shown: " + AppLauncher.visibleText(activity));
    }
    view.performClick();
    // settle returns the activity on top, which may be a new screen opened by the click.
    return AppLauncher.settle(activity, 1500);
  }

  /**
   * Presses back through the activity's OnBackPressedDispatcher, so callbacks registered by the
   * activity or its fragments handle it as they would a real back press. The cast fails for any
   * activity that is not a ComponentActivity.
   */
  private static void back(Activity activity) throws Exception {
    ((ComponentActivity) activity).getOnBackPressedDispatcher().onBackPressed();
    AppLauncher.settle(activity, 1500);
  }
}
