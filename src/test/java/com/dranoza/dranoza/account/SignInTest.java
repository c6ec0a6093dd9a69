/*
 * Runs sign-in from the app's start under Robolectric against a new StubServer for each test. Each
 * test checks the screen on top and what the server recorded. AppLauncher does the sign-in,
 * device-code entry, clicking and waiting. The server supplies the codes it issued and the member
 * state each case starts from. Some tests change that state before signing in, for example to mark
 * a password expired.
 */
package com.dranoza.dranoza.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.ActivityThread;

import com.dranoza.dranoza.AppLauncher;
import com.dranoza.dranoza.R;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;

import stubs.server.StubServer;

/** Against the backend stand-in, from the app's start: sign-in, device code, terms, current trip. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class SignInTest {
  /**
   * Class names compared as strings with the class of the activity on top.
   */
  private static final String HOME = "com.dranoza.dranoza.ui.home.HomeActivity";
  private static final String LOGIN = "com.dranoza.dranoza.ui.account.LoginActivity";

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
  public void aMemberSignsInConfirmsTheDeviceByCodeAndReachesSearch() throws Exception {
    // signIn stops at device verification, which the test shows by matching the screen's exact
    // text.
    Activity shown = AppLauncher.signIn("alice@example.com", "Password1!");
    assertTrue(AppLauncher.visibleText(shown).contains("Verify this device"));

    // The code is the one the server last issued for this member, so the test relies on no fixed
    // value.
    shown = AppLauncher.enterDeviceCode(shown, server.lastVerificationCode("alice@example.com"));

    assertEquals(HOME, shown.getClass().getName());
    // Reads which bottom navigation item is selected, so this checks the Search tab and not only
    // that home opened.
    assertEquals(R.id.menu_search, ((BottomNavigationView) shown.findViewById(R.id.bottom_navigation)).getSelectedItemId());
    // A token stored for AppLauncher.DEVICE_ID shows that the server registered this device.
    assertTrue(server.bleToken("alice@example.com", AppLauncher.DEVICE_ID) != null);
  }

  @Test
  public void aWrongPasswordShowsTheAppsErrorAndStaysOnSignIn() throws Exception {
    Activity shown = AppLauncher.signIn("alice@example.com", "not-her-password");

    assertEquals(LOGIN, shown.getClass().getName());
    // The expected message comes from the app's resources, so the check follows the app's own
    // wording.
    assertTrue(AppLauncher.visibleText(shown).contains(shown.getString(R.string.message_invalid_email_or_password)));
  }

  @Test
  public void theAlertThatAnExpiredPasswordsButtonOpensClosesWhenSignInPauses() throws Exception {
    // Set before signIn so the server answers this sign-in with an expired password.
    server.state().findMember("alice@example.com").passwordExpired = true;
    Activity shown = AppLauncher.signIn("alice@example.com", "Password1!");

    // No browser here, so Visit website opens the app's no-browser alert, whose button reads OK.
    AppLauncher.click(shown, shown.getString(R.string.dialog_visit_website));
    String ok = shown.getString(R.string.dialog_ok);
    // settleUntilShown waits until the text appears; its result is the failure message, so a
    // failure shows what was on screen.
    assertTrue(AppLauncher.settleUntilShown(shown, ok).toString(), AppLauncher.visibleText(shown).contains(ok));

    ((ActivityThread) RuntimeEnvironment.getActivityThread()).getInstrumentation().callActivityOnPause(shown);
    assertFalse(AppLauncher.visibleText(shown).toString(), AppLauncher.visibleText(shown).contains(ok));
  }

  @Test
  public void aWrongDeviceCodeDoesNotSignIn() throws Exception {
    // A fixed code that the test treats as wrong. With no match, the device must not be
    // registered.
    Activity shown = AppLauncher.enterDeviceCode(AppLauncher.signIn("alice@example.com", "Password1!"), "000000");

    assertEquals(LOGIN, shown.getClass().getName());
    // A null token means the server registered no device for this member.
    assertEquals(null, server.bleToken("alice@example.com", AppLauncher.DEVICE_ID));
  }

  @Test
  public void aMemberWithATripInProgressLandsOnDriveWithIt() throws Exception {
    Activity shown = AppLauncher.signInVerified(server, "carol@example.com", "Password3!");
    // The Drive tab and its trip follow the sign-in's calls; the wait moves the clock on.
    shown = AppLauncher.settleUntil(shown, a -> AppLauncher.visibleText(a).contains("I'm at the car"), 15000);

    assertEquals(HOME, shown.getClass().getName());
    assertEquals(R.id.menu_drive, ((BottomNavigationView) shown.findViewById(R.id.bottom_navigation)).getSelectedItemId());
    assertTrue(AppLauncher.visibleText(shown).toString(), AppLauncher.visibleText(shown).contains("I'm at the car"));
  }

  @Test
  public void updatedTermsAreAcceptedBeforeHome() throws Exception {
    Activity shown = AppLauncher.signInVerified(server, "bob@example.com", "Password2!");
    assertTrue(AppLauncher.visibleText(shown).contains("We've updated our policies"));

    AppLauncher.click(shown, "Accept");
    // The longer settle gives the acceptance call and the move to home time to finish.
    shown = AppLauncher.settle(shown, 2000);

    assertEquals(HOME, shown.getClass().getName());
    // Also checks that the acceptance reached the store, not only that home opened.
    assertTrue(server.state().findMember("bob@example.com").termsAccepted);
  }
}
