package com.dranoza.dranoza.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.compose.ui.node.RootForTest;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsOwnerKt;
import androidx.compose.ui.semantics.SemanticsProperties;
import androidx.compose.ui.text.AnnotatedString;
import androidx.compose.ui.text.LinkAnnotation;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;
import androidx.work.WorkManager;
import androidx.work.impl.Scheduler;
import androidx.work.impl.WorkManagerImpl;
import androidx.work.impl.background.greedy.GreedyScheduler;

import com.dranoza.dranoza.AppLauncher;
import com.dranoza.dranoza.DranozaApplication;
import com.dranoza.dranoza.R;
import com.dranoza.dranoza.api.helpcenter.HelpCenterApi;
import com.dranoza.dranoza.api.repositories.HelpCenterRepository;
import com.dranoza.dranoza.help_center.database.HelpCenterDatabase;
import com.dranoza.dranoza.help_center.database.entities.ArticleEntity;
import com.dranoza.dranoza.helpers.SavedReservationHelper;
import com.dranoza.dranoza.model.ReservationNew;
import com.dranoza.dranoza.model.Trip;
import com.dranoza.dranoza.ui.helpcenter.ElectricHelpCenterFragmentArgs;
import com.dranoza.dranoza.ui.helpcenter.ElectricVehicleHelpNavigationRequest;
import com.dranoza.dranoza.ui.onboarding.RulesOfRoadFragment;
import com.dranoza.dranoza.ui.onboarding.RulesOfRoadFragmentArgs;

import com.google.android.material.appbar.CollapsingToolbarLayout;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowConnectivityManager;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowNetworkInfo;

import retrofit2.Retrofit;

import stubs.server.StubServer;

/**
 * The completed challenge, the permissions prompt and troubleshooting, the EV help
 * articles and the rules of the road against the backend stand-in.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class PromptsAndHelpTest {
  private StubServer server;

  @Before
  public void startBackend() throws Exception {
    server = StubServer.start();
    AppLauncher.pointAt(server.baseUrl());
  }

  @After
  public void stopBackend() throws Exception {
    server.stop();
    // WorkManager keeps its instance in static fields; the next test's application needs its own.
    for (String name : new String[] {"sDelegatedInstance", "sDefaultInstance"}) {
      Field instance = WorkManagerImpl.class.getDeclaredField(name);
      instance.setAccessible(true);
      instance.set(null, null);
    }
  }

  private static Activity openLink(String link) throws Exception {
    Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
    Activity handler = Robolectric.buildActivity(
        Class.forName("com.dranoza.dranoza.ui.launch.DeepLinkHandlerActivity").asSubclass(Activity.class), view)
        .setup().get();
    return AppLauncher.settle(handler, 3000);
  }

  /** A completed-challenge link opens the celebration of alice's newly completed challenge. */
  @Test
  public void aCompletedChallengeLinkCelebratesTheChallenge() throws Exception {
    // ach-first is completed; its celebration is still to be shown.
    synchronized (server.state()) {
      server.state().challenges.get("ach-first").notified = false;
    }
    AppLauncher.signInVerified(server, "alice@example.com", "Password1!");

    Activity shown = openLink("dranoza://rewards?achievementId=ach-first");

    List<String> text = AppLauncher.settleUntilShown(shown, "Challenge complete!");
    assertTrue(text.toString(), text.contains("Challenge complete!"));
    assertTrue(text.toString(), text.stream().anyMatch(t -> t.contains("£5")));
    // Fetching the detail marks the celebration as shown.
    synchronized (server.state()) {
      assertTrue(server.state().challenges.get("ach-first").notified);
    }
  }

  /**
   * "Now and nearby" asks for location; once the member has refused it for good, the search
   * shows the permissions soft prompt, whose "Learn more" link opens the Bluetooth troubleshooting
   * help.
   */
  @Test
  public void refusingLocationShowsThePromptAndItsTroubleshootingHelp() throws Exception {
    Activity shown = AppLauncher.settle(AppLauncher.signInVerified(server, "alice@example.com", "Password1!"), 2000);
    AppLauncher.click(shown, "Now and nearby");
    shown = AppLauncher.settle(shown, 2000);
    ShadowActivity.PermissionsRequest asked = shadowOf(shown).getLastRequestedPermission();
    assertEquals("[android.permission.ACCESS_FINE_LOCATION]", Arrays.toString(asked.requestedPermissions));
    ((FragmentActivity) shown).onRequestPermissionsResult(
        asked.requestCode, asked.requestedPermissions, new int[] {PackageManager.PERMISSION_DENIED});
    shown = AppLauncher.settle(shown, 2000);

    List<String> text = AppLauncher.visibleText(shown);
    assertTrue(text.toString(), text.contains("Get ready to drive"));
    assertTrue(text.toString(), text.contains("Allow location in Settings"));
    assertTrue(text.toString(), text.contains("Bluetooth"));

    clickLink(shown, "Learn more");
    text = AppLauncher.visibleText(AppLauncher.settle(shown, 2000));
    assertTrue(text.toString(), text.contains("Can't connect to the car?"));
    assertTrue(text.toString(), text.contains("Turn Bluetooth off and on again"));
  }

  /**
   * The EV help centre, read from the Room database that the start-up download fills from the
   * stand-in. GB members reach it from no screen (the Account help row opens a web page outside
   * North America, and the Drive tab never posts its EV-help action), so it is opened through the
   * nav graph from home, as GlobalHelpCenterFragment opens it. The seed's "Electric Vehicles"
   * section, the one the app looks for, holds the "Electric cars" section.
   */
  @Test
  public void theElectricHelpCentreListsTheDownloadedSectionsAndArticles() throws Exception {
    Activity home = AppLauncher.signInVerified(server, "alice@example.com", "Password1!");
    DranozaApplication app = (DranozaApplication) RuntimeEnvironment.getApplication();
    HelpCenterRepository repository = app.getHelpCenterRepository().get();
    pointHelpCentreAt(repository, server.baseUrl() + "hc/");
    onUnmeteredWifi(app);
    letWorkManagerRun(app);
    HelpCenterDatabase database = (HelpCenterDatabase) field(field(repository, "localHelpCenter"), "helpCenterDatabase");
    runWorkUntil(() -> articleCount(database) == 5, 20000);

    NavController nav = ((NavHostFragment) ((FragmentActivity) home).getSupportFragmentManager()
        .findFragmentById(R.id.navHostFragment)).getNavController();
    nav.navigate(R.id.electric_help_center_fragment,
        new ElectricHelpCenterFragmentArgs(new ElectricVehicleHelpNavigationRequest(null, "Help", null)).toBundle());
    Activity shown = AppLauncher.settle(home, 2000);
    List<String> text = AppLauncher.visibleText(shown);
    assertTrue(text.toString(), text.contains("Electric cars"));
    assertTrue(text.toString(), text.contains("Charging an electric car"));

    // Offline, an article opens from the database in the app instead of the web.
    ((ShadowConnectivityManager) Shadow.extract(app.getSystemService(Context.CONNECTIVITY_SERVICE))).setActiveNetworkInfo(null);
    AppLauncher.click(shown, "Charging an electric car");
    AppLauncher.settle(shown, 2000);
    assertEquals("Charging an electric car",
        ((CollapsingToolbarLayout) shown.findViewById(R.id.collapsing_toolbar)).getTitle().toString());
    String body = shadowOf((WebView) shown.findViewById(R.id.web_view)).getLastLoadDataWithBaseURL().data;
    assertTrue(body, body.contains("Use the charger map in the Drive tab"));
  }

  /** A help-centre download that cannot reach the server keeps the articles already stored. */
  @Test
  public void aFailedHelpCentreDownloadKeepsTheStoredArticles() throws Exception {
    AppLauncher.signInVerified(server, "alice@example.com", "Password1!");
    DranozaApplication app = (DranozaApplication) RuntimeEnvironment.getApplication();
    HelpCenterRepository repository = app.getHelpCenterRepository().get();
    pointHelpCentreAt(repository, server.baseUrl() + "hc/");
    onUnmeteredWifi(app);
    letWorkManagerRun(app);
    HelpCenterDatabase database = (HelpCenterDatabase) field(field(repository, "localHelpCenter"), "helpCenterDatabase");
    runWorkUntil(() -> articleCount(database) == 5, 20000);

    pointHelpCentreAt(repository, "http://127.0.0.1:1/hc/");
    BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) -> repository.fetchAllData(cont));

    assertEquals(5, articleCount(database));
  }

  /**
   * The rules of the road pager. No screen opens it (it is in no nav graph and no action leads
   * to it), so it is added to home with its argument, carol's trip as the app saved it from the
   * stand-in; "Got it" restarts home on that trip.
   */
  @Test
  public void theRulesOfTheRoadPageThroughToGotIt() throws Exception {
    FragmentActivity home = (FragmentActivity) AppLauncher.signInVerified(server, "carol@example.com", "Password3!");
    Trip trip = ((SavedReservationHelper) field(home, "savedReservationHelper")).getTrip();
    Fragment rules = new RulesOfRoadFragment();
    rules.setArguments(new RulesOfRoadFragmentArgs(new ReservationNew(trip, "Kings Cross - Pancras Square", null, false)).toBundle());
    home.getSupportFragmentManager().beginTransaction().add(android.R.id.content, rules).commitNow();
    AppLauncher.settle(home, 1000);

    List<String> text = AppLauncher.visibleText(home);
    assertTrue(text.toString(), text.contains("Rules of the road"));
    assertTrue(text.toString(), text.contains("Take pictures"));
    AppLauncher.click(home, "Next");
    AppLauncher.settle(home, 1000);
    text = AppLauncher.visibleText(home);
    assertTrue(text.toString(), text.contains("Return on time"));

    AppLauncher.click(home, "Got it");
    Intent restart = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    assertEquals("com.dranoza.dranoza.ui.home.HomeActivity", restart.getComponent().getClassName());
    assertEquals(trip, restart.getSerializableExtra("NEW_TRIP"));
  }

  private static int articleCount(HelpCenterDatabase database) {
    try {
      List<ArticleEntity> articles = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) -> database.articleDao().getAll(cont));
      return articles.size();
    } catch (InterruptedException e) {
      throw new AssertionError(e);
    }
  }

  /** Like AppLauncher.waitFor, moving the main looper's clock on so delayed work comes due. */
  private static void runWorkUntil(BooleanSupplier condition, long timeoutMillis) throws InterruptedException {
    long end = System.currentTimeMillis() + timeoutMillis;
    while (!condition.getAsBoolean()) {
      if (System.currentTimeMillis() > end) {
        throw new AssertionError("condition not met within " + timeoutMillis + " ms");
      }
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
      Thread.sleep(30);
    }
  }

  /** As in WorkersTest: the help-centre host is a fixed resource, so its service is rebuilt against the stand-in. */
  private static void pointHelpCentreAt(HelpCenterRepository repository, String url) throws Exception {
    Object restAdapterHelper = field(field(repository, "remoteHelpCenter"), "restAdapterHelper");
    for (Method m : restAdapterHelper.getClass().getDeclaredMethods()) {
      if (m.getName().equals("createBuilder") && m.getParameterCount() == 3) {
        m.setAccessible(true);
        Retrofit retrofit = ((Retrofit.Builder) m.invoke(restAdapterHelper, url, null, null)).build();
        Field service = restAdapterHelper.getClass().getDeclaredField("helpCenterService");
        service.setAccessible(true);
        service.set(restAdapterHelper, retrofit.create(HelpCenterApi.class));
      }
    }
  }

  /** As in WorkersTest: the help-centre work needs an unmetered network. */
  private static void onUnmeteredWifi(Context context) throws Exception {
    Object cm = context.getSystemService(Context.CONNECTIVITY_SERVICE);
    ShadowConnectivityManager shadow = Shadow.extract(cm);
    shadow.setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
        ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
    Object network = cm.getClass().getMethod("getActiveNetwork").invoke(cm);
    Object caps = ShadowNetworkCapabilities.class.getMethod("newInstance").invoke(null);
    Object capsShadow = Shadow.extract(caps);
    capsShadow.getClass().getMethod("addTransportType", int.class).invoke(capsShadow, 1); // TRANSPORT_WIFI
    for (int capability : new int[] {12, 11, 16}) { // INTERNET, NOT_METERED, VALIDATED
      capsShadow.getClass().getMethod("addCapability", int.class).invoke(capsShadow, capability);
    }
    ShadowConnectivityManager.class.getMethod("setNetworkCapabilities",
        Class.forName("android.net.Network"), Class.forName("android.net.NetworkCapabilities")).invoke(shadow, network, caps);
  }

  /** As in WorkersTest: Robolectric leaves processName unset, so WorkManager's GreedyScheduler never runs work. */
  private static void letWorkManagerRun(Context app) throws Exception {
    app.getApplicationInfo().processName = app.getPackageName();
    WorkManagerImpl impl = (WorkManagerImpl) WorkManager.getInstance(app);
    for (Scheduler scheduler : impl.getSchedulers()) {
      if (scheduler instanceof GreedyScheduler) {
        Field inDefaultProcess = GreedyScheduler.class.getDeclaredField("mInDefaultProcess");
        inDefaultProcess.setAccessible(true);
        inDefaultProcess.set(scheduler, null);
      }
    }
    Thread reschedule = new Thread(impl::rescheduleEligibleWork);
    reschedule.start();
    reschedule.join();
  }

  private static Object field(Object target, String name) throws Exception {
    Field f = target.getClass().getDeclaredField(name);
    f.setAccessible(true);
    return f.get(target);
  }

  /** Taps the link span with the given text in a Compose text of any window of the activity. */
  private static void clickLink(Activity activity, String linkText) {
    for (View root : AppLauncher.windows(activity)) {
      for (RootForTest compose : composeRoots(root)) {
        for (SemanticsNode node : SemanticsOwnerKt.getAllSemanticsNodes(compose.getSemanticsOwner(), true, true)) {
          List<AnnotatedString> texts = node.getConfig().getOrElseNullable(SemanticsProperties.INSTANCE.getText(), () -> null);
          for (AnnotatedString text : texts == null ? List.<AnnotatedString>of() : texts) {
            for (AnnotatedString.Range<LinkAnnotation> link : text.getLinkAnnotations(0, text.length())) {
              if (text.getText().substring(link.getStart(), link.getEnd()).equals(linkText)) {
                link.getItem().getLinkInteractionListener().onClick(link.getItem());
                shadowOf(Looper.getMainLooper()).idle();
                return;
              }
            }
          }
        }
      }
    }
    throw new AssertionError("no link \"" + linkText + "\": " + AppLauncher.visibleText(activity));
  }

  private static List<RootForTest> composeRoots(View view) {
    List<RootForTest> out = new ArrayList<>();
    if (view instanceof RootForTest) {
      out.add((RootForTest) view);
    }
    if (view instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
        out.addAll(composeRoots(((ViewGroup) view).getChildAt(i)));
      }
    }
    return out;
  }
}
