package com.dranoza.dranoza.launch;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;

import com.dranoza.dranoza.AppLauncher;
import com.dranoza.dranoza.R;
import com.dranoza.dranoza.ui.launch.AppsFlyerLinkHandlerActivity;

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

/**
 * An AppsFlyer link is forwarded as a VIEW intent to its af_dp deep link, with the link's query
 * parameters as a "params" bundle. The manifest gives AppsFlyerLinkHandlerActivity no intent filter
 * yet, so it is started with its Activity intent, as the system would for a matching link.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class AttributionLinkTest {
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
  public void aOneLinkOpensItsDeepLinkWithTheLinksParameters() throws Exception {
    AppLauncher.signInVerified(server, "alice@example.com", "Password1!");
    Application app = RuntimeEnvironment.getApplication();
    Intent link = new Intent(Intent.ACTION_VIEW,
        Uri.parse("https://dranoza.onelink.me/AbCd?pid=email&af_dp=dranoza%3A%2F%2Fmytrips&promo=SPRING"));

    // The SDK calls back from its own threads once it has read the link.
    Activity forwarder = Robolectric.buildActivity(AppsFlyerLinkHandlerActivity.class, link).setup().get();
    AppLauncher.waitFor(() -> forwarder.isFinishing(), 10000);

    Intent forwarded = shadowOf(app).getNextStartedActivity();
    assertEquals(Intent.ACTION_VIEW, forwarded.getAction());
    assertEquals(Uri.parse("dranoza://mytrips"), forwarded.getData());
    Bundle params = forwarded.getBundleExtra("params");
    assertEquals("email", params.getString("pid"));
    assertEquals("dranoza://mytrips", params.getString("af_dp"));
    assertEquals("SPRING", params.getString("promo"));

    ResolveInfo handler = app.getPackageManager().resolveActivity(forwarded, 0);
    Activity shown = AppLauncher.settle(Robolectric.buildActivity(
        Class.forName(handler.activityInfo.name).asSubclass(Activity.class), forwarded).setup().get(), 2500);

    assertEquals("com.dranoza.dranoza.ui.home.HomeActivity", shown.getClass().getName());
    assertEquals(R.id.menu_trips, ((BottomNavigationView) shown.findViewById(R.id.bottom_navigation)).getSelectedItemId());
  }
}
