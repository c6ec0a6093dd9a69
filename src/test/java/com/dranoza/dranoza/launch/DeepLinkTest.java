package com.dranoza.dranoza.launch;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import com.dranoza.dranoza.AppLauncher;
import com.dranoza.dranoza.R;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;

import stubs.server.StubServer;

/** A dranoza:// link, resolved through the manifest, opens home on the linked tab once signed in. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class DeepLinkTest {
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
  public void anAccountLinkOpensTheAccountTab() throws Exception {
    AppLauncher.signInVerified(server, "alice@example.com", "Password1!");
    // The browsable category and the app's own package limit resolution to this app's manifest
    // filters that accept browsable links.
    Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("dranoza://account"))
        .addCategory(Intent.CATEGORY_BROWSABLE).setPackage(RuntimeEnvironment.getApplication().getPackageName());
    ResolveInfo handler = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(link, 0);

    // The resolved activity is built with the same link, and the settled result is the screen the
    // asserts below expect to be home.
    Activity shown = AppLauncher.settle(Robolectric.buildActivity(
        Class.forName(handler.activityInfo.name).asSubclass(Activity.class), link).setup().get(), 2500);

    assertEquals("com.dranoza.dranoza.ui.home.HomeActivity", shown.getClass().getName());
    assertEquals(R.id.menu_account, ((BottomNavigationView) shown.findViewById(R.id.bottom_navigation)).getSelectedItemId());
  }
}
