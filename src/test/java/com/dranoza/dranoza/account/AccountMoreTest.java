/*
 * Each test starts a stub server, points the app's server preferences at it before the lazily
 * created application is built, then drives the app through AppLauncher and checks both the
 * screens shown and the server's state. Every read or write of server.state() here is done inside
 * a block synchronized on that object. The helpers build on one another: openAccount signs in,
 * turns remote flags on by writing into FeatureSwitch's private map, then taps the Account tab
 * with tap, which waits for a view before clicking. The local settle keeps intents meant for other
 * apps so tests can assert on them, and installBrowser registers an activity that such https
 * intents resolve to.
 */
package com.dranoza.dranoza.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.activity.ComponentActivity;
import androidx.browser.customtabs.CustomTabsServiceConnection;
import androidx.navigation.Navigation;

import com.dranoza.dranoza.AppLauncher;
import com.dranoza.dranoza.DranozaApplication;
import com.dranoza.dranoza.R;
import com.dranoza.dranoza.api.bridge.ApiEstimate;
import com.dranoza.dranoza.api.bridge.ApiLocation;
import com.dranoza.dranoza.api.bridge.ApiVehicle;
import com.dranoza.dranoza.helpers.GsonFactory;
import com.dranoza.dranoza.model.DriverAccount;
import com.dranoza.dranoza.model.Estimate;
import com.dranoza.dranoza.model.Vehicle;
import com.dranoza.dranoza.model.VehicleAvailability;
import com.dranoza.dranoza.shared.featureflags.FeatureFlag;
import com.dranoza.dranoza.shared.featureflags.FeatureSwitch;
import com.dranoza.dranoza.ui.account.waivers.DamageProtectionActivity;
import com.dranoza.dranoza.ui.account.waivers.DamageProtectionNavigationRequest;
import com.dranoza.dranoza.ui.estimate.EstimateDetailsActivity;
import com.dranoza.dranoza.ui.estimate.EstimateDetailsActivityData;
import com.dranoza.dranoza.ui.home.HomeActivity;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import java.lang.reflect.Field;
import java.time.Duration;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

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
 * Against the backend stand-in: the account problem at sign-in,
 * the damage-protection link and plans, privacy and account deletion, the help centre, the maintenance page
 * and the estimate details sheet.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class AccountMoreTest {
  private static final String LOGIN = "com.dranoza.dranoza.ui.account.LoginActivity";

  private StubServer server;

  @Before
  public void startBackend() throws Exception {
    server = StubServer.start();
    // pointAt needs the server's base URL, so it can only follow start; stopBackend stops the
    // server after every test.
    AppLauncher.pointAt(server.baseUrl());
  }

  @After
  public void stopBackend() {
    server.stop();
  }

  @Test
  public void deletingHerAccountFromPrivacyAndLegalRemovesTheMemberAndSignsOut() throws Exception {
    // The deletion entry depends on a remote flag, so the flag is set after sign-in and before the
    // Account tab's screen is built.
    Activity home = openAccount("dave@example.com", "Password4!", FeatureFlag.ENABLED_ANDROID_ACCOUNT_DELETION);
    tap(home, R.id.privacy_legal_view);
    tap(home, R.id.delete_account);
    // The settle after this click gives the confirmation step time to show before its button state
    // is checked.
    AppLauncher.click(home, home.getString(R.string.delete_my_account_button));
    AppLauncher.settle(home, 1500);
    // The delete button must stay disabled until the confirmation box is ticked by the next tap.
    assertFalse(home.findViewById(R.id.delete_button).isEnabled());
    tap(home, R.id.confirm_check_box);

    // tap returns the activity left on top after settling, which after deletion is expected to be
    // the sign-in screen.
    Activity shown = tap(home, R.id.delete_button);

    assertEquals(LOGIN, shown.getClass().getName());
    // The member's deleted flag is read while holding the lock on the server state.
    synchronized (server.state()) {
      assertTrue(server.state().findMember("dave@example.com").deleted);
    }
  }

  /** The maintenance page has no caller in the app: it is opened through its home nav-graph destination. */
  @Test
  public void theMaintenancePageAsksBeforeLeavingAndGoesBackToHerTrip() throws Exception {
    // Signing in with the emailed device code lands on the home activity, whose nav host holds the
    // maintenance destination.
    Activity home = AppLauncher.signInVerified(server, "carol@example.com", "Password3!");
    // Navigates straight to the destination by id, since no screen in the app leads there.
    Navigation.findNavController(home, R.id.navHostFragment).navigate(R.id.maintenance_mode);
    AppLauncher.settle(home, 2000);
    assertTrue(AppLauncher.visibleText(home).contains(home.getString(R.string.go_to_drive_text)));

    ((ComponentActivity) home).getOnBackPressedDispatcher().onBackPressed();
    AppLauncher.settle(home, 1000);
    assertTrue(AppLauncher.visibleText(home).contains(home.getString(R.string.application_exit_message)));

    // Choosing the drive text moves the nav controller to the Drive tab, where the car of her trip
    // as the server seeds it shows.
    AppLauncher.click(home, home.getString(R.string.go_to_drive_text));
    AppLauncher.settle(home, 2000);
    assertEquals(R.id.menu_drive, Navigation.findNavController(home, R.id.navHostFragment).getCurrentDestination().getId());
    assertTrue(AppLauncher.visibleText(home).contains("Ford Fiesta"));
  }

  @Test
  public void theDamageProtectionLinkOpensHerSignedInWebPageOverTheAccountTab() throws Exception {
    // Sign-in stores the session; the link is then opened as a new intent, not from the home
    // screen.
    AppLauncher.signInVerified(server, "alice@example.com", "Password1!");
    // Installed after sign-in and before the link, so the app's https VIEW intent has an outside
    // activity to resolve to.
    installBrowser();
    List<Intent> outside = new ArrayList<>();

    // Intents for other apps that the link causes are gathered into outside rather than started.
    Activity home = openLink("dranoza://damageprotection", outside);

    // The link still leaves the Account tab selected under the web page it opens.
    assertEquals(R.id.menu_account, ((BottomNavigationView) home.findViewById(R.id.bottom_navigation)).getSelectedItemId());
    Uri page = outside.stream().filter(i -> Intent.ACTION_VIEW.equals(i.getAction())).map(Intent::getData).findFirst().orElseThrow();
    assertEquals("www.dranoza.com", page.getHost());
    assertEquals("/idp/handoff/auth", page.getPath());
    // Only the prefixes of the handoff token and return page are checked, so the rest of each
    // value is free to differ.
    assertTrue(page.toString(), page.getQueryParameter("handoff_token").startsWith("ho-200001-"));
    assertTrue(page.toString(), page.getQueryParameter("return_to").startsWith("https://www.dranoza.com/damage-protection?"));
  }

  /**
   * The damage-protection screen (the link above opens the web page, so the screen is started by
   * its intent with her selected account as the app keeps it): Plus billed monthly asks for
   * confirmation on her card, and Confirm buys the plan on the stand-in.
   */
  @Test
  public void choosingPlusMonthlyAndConfirmingBuysThePlan() throws Exception {
    // The cast reaches HomeActivity's account repository, whose selected account supplies billing
    // option, id and waiver for the intent.
    HomeActivity home = (HomeActivity) AppLauncher.signInVerified(server, "alice@example.com", "Password1!");
    DriverAccount account = home.getAccountRepository().getSelectedAccount();
    Intent intent = DamageProtectionActivity.Companion.getStartingIntent(home,
        new DamageProtectionNavigationRequest(account.getPrimaryBillingOption(), account.getId(), account.getSelectedWaiver(null)));
    // Built from its own intent, since the damage-protection link opens the web page instead of
    // this screen.
    Activity screen = AppLauncher.settle(Robolectric.buildActivity(DamageProtectionActivity.class, intent).setup().get(), 1500);

    // Choosing the monthly Plus price must bring up the confirmation text naming the card ending
    // 1111.
    AppLauncher.click(screen, "£9.95/month");
    AppLauncher.settle(screen, 1000);
    // The visible text is passed as the message so a failure shows what the screen showed instead.
    assertTrue(AppLauncher.visibleText(screen).toString(), AppLauncher.visibleText(screen).contains(screen.getString(R.string.confirm_waiver_terms_1, "1111")));
    AppLauncher.click(screen, screen.getString(R.string.confirm_button));
    AppLauncher.settle(screen, 1500);

    assertTrue(AppLauncher.visibleText(screen).toString(), AppLauncher.visibleText(screen).contains(screen.getString(R.string.waiver_plan_updated)));
    synchronized (server.state()) {
      // Plus monthly is recorded on account 500101 as waiver key partial with frequency MONTH.
      assertEquals("partial", server.state().accounts.get("500101").waiverKey);
      assertEquals("MONTH", server.state().accounts.get("500101").waiverFrequency);
    }
  }

  /** A plain browser app, with no custom-tabs service. */
  private static void installBrowser() throws Exception {
    Application app = RuntimeEnvironment.getApplication();
    // Any bind for the custom-tabs service action fails, as with a browser that offers no such
    // service.
    shadowOf(app).declareActionUnbindable("android.support.customtabs.action.CustomTabsService");
    // As on a device, unbinding a service does not call the connection's onServiceDisconnected.
    shadowOf(app).setUnbindServiceCallsOnServiceDisconnected(false);
    // The component only has to exist in the package manager; outside intents are collected, never
    // started, so no BrowserActivity class is needed.
    ComponentName browser = new ComponentName("com.example.browser", "com.example.browser.BrowserActivity");
    shadowOf(app.getPackageManager()).addActivityIfNotPresent(browser);
    // The filter matches https VIEW intents in the default and browsable categories, which
    // resolving a web link asks for.
    IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
    filter.addCategory(Intent.CATEGORY_DEFAULT);
    filter.addCategory(Intent.CATEGORY_BROWSABLE);
    filter.addDataScheme("https");
    shadowOf(app.getPackageManager()).addIntentFilterForActivity(browser, filter);
  }

  @Test
  public void aRejectedMemberSeesHerAccountProblemAndRefreshRestartsSignInOnceApproved() throws Exception {
    // Signs in by hand instead of AppLauncher.signIn because the login activity itself is needed
    // later to receive the problem screen's result.
    Activity login = AppLauncher.settle(AppLauncher.launch(), 1500);
    ((EditText) login.findViewById(R.id.username)).setText("judy@example.com");
    ((EditText) login.findViewById(R.id.password)).setText("Password10!");
    login.findViewById(R.id.sign_in_button).performClick();
    // Settle follows the activity the sign-in starts, which must be the account problem screen.
    Activity problem = AppLauncher.settle(login, 2000);
    assertEquals("com.dranoza.dranoza.ui.account.AccountProblemActivity", problem.getClass().getName());
    assertTrue(AppLauncher.visibleText(problem).toString(), AppLauncher.visibleText(problem).stream()
        .anyMatch(text -> text.startsWith("Unfortunately your application was not approved.")));

    synchronized (server.state()) {
      // Approving the member on the server before refresh lets the repeated sign-in get past the
      // account check.
      server.state().findMember("judy@example.com").eligibilityStatus = "Approved";
    }
    // The refresh item finishes the problem screen with a result that Robolectric does not deliver
    // by itself, so the next steps hand it over.
    shadowOf(problem).clickMenuItem(R.id.refresh_item);
    assertTrue(problem.isFinishing());
    // Delivers the problem screen's result code and data to the login activity, which then
    // restarts sign-in.
    shadowOf(login).receiveResult(problem.getIntent(), shadowOf(problem).getResultCode(), shadowOf(problem).getResultIntent());

    // After settling, the device-code dialog shows and is answered with the code the server last
    // sent to this member.
    Activity shown = AppLauncher.enterDeviceCode(AppLauncher.settle(login, 2500), server.lastVerificationCode("judy@example.com"));
    assertEquals("com.dranoza.dranoza.ui.home.HomeActivity", shown.getClass().getName());
  }

  @Test
  public void aNorthAmericanMemberGetsTheInAppHelpCentreWhichOpensTheHelpSite() throws Exception {
    // Her account's region, as the server seeds it, makes the help item open the in-app help
    // centre and not the site.
    Activity home = openAccount("kim@example.com", "Password11!");
    installBrowser();
    List<Intent> outside = new ArrayList<>();

    // The first click only navigates inside the app, so no VIEW intent may have been collected
    // yet.
    home.findViewById(R.id.help_center).performClick();
    settle(home, 2000, outside);
    assertEquals(R.id.global_help_center, Navigation.findNavController(home, R.id.navHostFragment).getCurrentDestination().getId());
    assertTrue(outside.toString(), outside.stream().noneMatch(i -> Intent.ACTION_VIEW.equals(i.getAction())));

    // The second click opens the help site, which arrives in outside as a VIEW intent.
    home.findViewById(R.id.global_help).performClick();
    settle(home, 2000, outside);

    Uri page = outside.stream().filter(i -> Intent.ACTION_VIEW.equals(i.getAction())).map(Intent::getData).findFirst().orElseThrow();
    assertEquals("help.dranoza.example", page.getHost());
    // The custom-tabs connection asked for while opening the page is not left bound to the screen.
    assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getBoundServiceConnections().stream()
        .noneMatch(connection -> connection instanceof CustomTabsServiceConnection));
  }

  /**
   * The cost sheet has no caller in the app: it is started by its own intent, with a car and its
   * estimate that the app's API models read from the stand-in with the member's session.
   */
  @Test
  public void theEstimateDetailsShowTheCarAndTheEstimatedCharges() throws Exception {
    // Sign-in stores the session whose Authorization header the raw requests below reuse.
    AppLauncher.signInVerified(server, "alice@example.com", "Password1!");
    DranozaApplication app = (DranozaApplication) RuntimeEnvironment.getApplication();
    String auth = app.getSessionManager().getAuthorizationHeader();
    // Tomorrow at 10:00 London time, cut to the hour, keeps the three-hour window in the future
    // whenever the test runs.
    LocalDateTime start = LocalDateTime.now(ZoneId.of("Europe/London")).plusDays(1).withHour(10).truncatedTo(ChronoUnit.HOURS);
    // LocalDateTime prints in ISO form without a zone, and the same start and end go into both
    // requests.
    String when = "start_time=" + start + "&end_time=" + start.plusHours(3);
    ApiLocation[] places = GsonFactory.INSTANCE.gson().fromJson(
        get(auth, "/bridge/reservable?lat=51.5355&lng=-0.1253&accountId=500101&" + when), ApiLocation[].class);
    // The first car of the first reservable location; an empty answer makes the index throw and
    // fails the test.
    ApiVehicle car = places[0].getVehicles().get(0);
    // An empty availability is passed because the sheet is only given the car's details and an
    // estimate.
    Vehicle vehicle = car.toVehicle(new VehicleAvailability(List.of(), false, null));
    ApiEstimate[] estimates = GsonFactory.INSTANCE.gson().fromJson(get(auth, "/bridge/reservations/estimate?accountId=500101&vehicleId="
        + vehicle.getId() + "&startTime=" + start + "&endTime=" + start.plusHours(3)), ApiEstimate[].class);
    // Only the first estimate of the answer is shown on the sheet.
    Estimate estimate = estimates[0].toModel();

    // Started from its own intent, as nothing in the app opens this sheet.
    Activity sheet = AppLauncher.settle(Robolectric.buildActivity(EstimateDetailsActivity.class,
        EstimateDetailsActivity.Companion.createStartingIntent(app, new EstimateDetailsActivityData("Tomorrow, 3 hours", vehicle, estimate))).setup().get(), 1500);

    // The stand-in prices 3 hours at £8 and takes Alice's £10 welcome credit off the amount due.
    List<String> shown = AppLauncher.visibleText(sheet);
    // 3 hours × £8 gives £24.00; £24.00 − £10.00 credit leaves £14.00 due.
    assertTrue(shown.toString(), shown.contains("Tomorrow, 3 hours") && shown.contains("Trip time (3 h)")
        && shown.contains("£24.00") && shown.contains("£14.00"));
  }

  private String get(String auth, String path) throws Exception {
    // The base URL's trailing slash is dropped so the path's own leading slash does not double;
    // HttpURLConnection throws from getInputStream on an error status, failing the test.
    java.net.HttpURLConnection call = (java.net.HttpURLConnection) new java.net.URL(server.baseUrl().replaceAll("/$", "") + path).openConnection();
    // Reuses the app's session header, so the server answers as it would to the signed-in app.
    call.setRequestProperty("Authorization", auth);
    try (java.io.InputStream in = call.getInputStream()) {
      return new String(in.readAllBytes(), java.nio.charset.StandardCharsets.UTF_8);
    }
  }

  /** Opens a dranoza:// link through the activity the manifest resolves it to; returns the activity on top. */
  private static Activity openLink(String link, List<Intent> outside) throws Exception {
    // setPackage limits resolution to this app, so the manifest's handler is chosen and not a
    // browser.
    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(link))
        .addCategory(Intent.CATEGORY_BROWSABLE).setPackage(RuntimeEnvironment.getApplication().getPackageName());
    // With no matching handler resolveActivity returns null and the next line fails.
    ResolveInfo handler = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0);
    // Built and set up with the link intent, as the system would start the handler.
    Activity top = Robolectric.buildActivity(Class.forName(handler.activityInfo.name).asSubclass(Activity.class), intent).setup().get();
    return settle(top, 2500, outside);
  }

  /** AppLauncher.settle, keeping the intents started for other apps (a browser, the dialer). */
  private static Activity settle(Activity top, long quietMillis, List<Intent> outside) throws Exception {
    Application app = RuntimeEnvironment.getApplication();
    long quietSince = System.currentTimeMillis();
    // Unlike AppLauncher.settle there is no minimum round count, so on a loaded machine the clock
    // may move less in the same time.
    while (System.currentTimeMillis() - quietSince < quietMillis) {
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
      Intent next = shadowOf(app).getNextStartedActivity();
      // Only explicit intents for this package become activities; intents without a component or
      // for other packages are kept in outside and never started.
      if (next != null && next.getComponent() != null
          && next.getComponent().getPackageName().equals(app.getPackageName())) {
        top = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
        // A newly started screen restarts the quiet period, so settling ends only after the given
        // time passes with no new screen.
        quietSince = System.currentTimeMillis();
      } else if (next != null) {
        outside.add(next);
      }
      Thread.sleep(20);
    }
    return top;
  }

  /** Signs the member in and taps the Account tab, with the given remote feature flags on. */
  private Activity openAccount(String email, String password, FeatureFlag... remoteFlagsOn) throws Exception {
    Activity home = AppLauncher.signInVerified(server, email, password);
    // Flags are set after sign-in, once the application's FeatureSwitch exists, and before the
    // Account tab builds its screen.
    turnOn(remoteFlagsOn);
    return tap(home, R.id.menu_account);
  }

  /**
   * Stands in for the remote (Optimizely) configuration, which this release build takes only from
   * the vendor's servers: records the flags as on in the app's FeatureSwitch, as its first look-up would.
   */
  private static void turnOn(FeatureFlag... flags) throws Exception {
    FeatureSwitch featureSwitch = ((DranozaApplication) RuntimeEnvironment.getApplication()).getFeatureSwitch();
    // Reads FeatureSwitch's private map by reflection and sets each flag to true in it, so a
    // look-up of these flags finds them already there.
    Field cache = FeatureSwitch.class.getDeclaredField("isEnabledByFeatureFlag");
    cache.setAccessible(true);
    @SuppressWarnings("unchecked")
    Map<FeatureFlag, Boolean> enabled = (Map<FeatureFlag, Boolean>) cache.get(featureSwitch);
    for (FeatureFlag flag : flags) {
      enabled.put(flag, true);
    }
  }

  /** Taps the view with the id once it shows; returns the activity on top once the app is quiet. */
  private static Activity tap(Activity activity, int id) throws Exception {
    try {
      // Waits up to 15 seconds, following started activities, for the view to exist and be shown;
      // a timeout is reported with the view's resource name and the screen text.
      AppLauncher.settleUntil(activity, a -> a.findViewById(id) != null && a.findViewById(id).isShown(), 15000);
    } catch (AssertionError e) {
      throw new AssertionError(activity.getResources().getResourceEntryName(id) + " not shown: " + AppLauncher.visibleText(activity));
    }
    View view = activity.findViewById(id);
    // performClick calls the view's click handling directly, without a touch at its position.
    view.performClick();
    return AppLauncher.settle(activity, 1500);
  }
}
