/*
 * Checks that a fresh launch ends on the unsupported-version screen with the server's message when
 * the stub backend's minimum version is raised. The config is edited first, then the app is
 * launched against that backend.
 */
package com.dranoza.dranoza.launch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.dranoza.dranoza.AppLauncher;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

import stubs.server.StubServer;

/** When the backend no longer supports this version, the start ends on the update screen. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class UnsupportedVersionTest {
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
  public void aVersionBelowTheMinimumShowsTheServersMessageOnTheUpdateScreen() throws Exception {
    // Both fields are set under the shared state's lock and before launch, so the app's start sees
    // the raised minimum and its message together.
    synchronized (server.state()) {
      server.state().config.minimumVersion = "10.4";
      server.state().config.unsupportedMessage = "Version 10.4 or later is needed.";
    }

    // Launching only after the config change means the start-up check reads the new minimum.
    Activity shown = AppLauncher.settle(AppLauncher.launch(), 2000);

    assertEquals("com.dranoza.dranoza.ui.home.UnsupportedVersionActivity", shown.getClass().getName());
    assertTrue(AppLauncher.visibleText(shown).contains("Version 10.4 or later is needed."));
  }
}
