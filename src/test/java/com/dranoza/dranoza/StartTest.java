/*
 * Before each test a stub server is started and the app's server preferences are pointed at it;
 * the test launches the app from its launcher entry and checks that the sign-in form shows.
 */
package com.dranoza.dranoza;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

import stubs.server.StubServer;

/** The app starts as the start command starts it and, with no stored session, asks to sign in. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class StartTest {
  private StubServer server;

  @Before
  public void startBackend() throws Exception {
    server = StubServer.start();
    // Must run before launch: with lazy application loading, the preferences file is written
    // before the application is created.
    AppLauncher.pointAt(server.baseUrl());
  }

  @After
  public void stopBackend() {
    server.stop();
  }

  @Test
  public void withNoStoredSessionTheSignInFormShows() throws Exception {
    // Settling for two quiet seconds follows any activity the launcher starts, so the class
    // checked is the one left on top.
    Activity shown = AppLauncher.settle(AppLauncher.launch(), 2000);

    assertEquals("com.dranoza.dranoza.ui.account.LoginActivity", shown.getClass().getName());
    for (int id : new int[] {R.id.username, R.id.password, R.id.sign_in_button}) {
      View view = shown.findViewById(id);
      assertNotNull(view);
      assertTrue(view.isShown());
    }
  }
}
