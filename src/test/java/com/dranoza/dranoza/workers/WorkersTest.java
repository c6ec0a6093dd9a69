package com.dranoza.dranoza.workers;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;

import androidx.work.WorkManager;
import androidx.work.impl.Scheduler;
import androidx.work.impl.WorkManagerImpl;
import androidx.work.impl.background.greedy.GreedyScheduler;

import com.dranoza.dranoza.AppLauncher;
import com.dranoza.dranoza.DranozaApplication;
import com.dranoza.dranoza.api.helpcenter.HelpCenterApi;
import com.dranoza.dranoza.api.repositories.HelpCenterRepository;
import com.dranoza.dranoza.help_center.database.HelpCenterDatabase;
import com.dranoza.dranoza.help_center.database.entities.ArticleEntity;
import com.dranoza.dranoza.help_center.database.entities.CategoryEntity;
import com.dranoza.dranoza.help_center.models.Category;
import com.dranoza.dranoza.help_center.models.Section;
import com.dranoza.dranoza.tracking.Tracker;

import com.google.gson.JsonObject;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.time.Duration;
import java.time.ZonedDateTime;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;
import java.util.function.BooleanSupplier;
import java.util.stream.Collectors;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowConnectivityManager;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowNetworkInfo;

import retrofit2.Retrofit;
import stubs.server.StubServer;
import stubs.server.Store;

/**
 * Against the backend stand-in: the app's background workers, run by the real
 * WorkManager with the app's own WorkerFactory.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class WorkersTest {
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

  /** The download DranozaApplication schedules at start fills the help-centre database. */
  @Test
  public void theStartupDownloadStoresTheHelpCentreCategoriesAndArticles() throws Exception {
    AppLauncher.launch();
    DranozaApplication app = (DranozaApplication) RuntimeEnvironment.getApplication();
    HelpCenterRepository repository = app.getHelpCenterRepository().get();
    HelpCenterDatabase database = (HelpCenterDatabase) field(field(repository, "localHelpCenter"), "helpCenterDatabase");
    pointHelpCentreAt(repository, server.baseUrl() + "hc/");
    onUnmeteredWifi(app);
    letWorkManagerRun(app);

    runWorkUntil(() -> articleIds(database).size() == 5, 20000);

    List<CategoryEntity> categories = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) -> database.categoryDao().getAll(cont));
    assertEquals("[Billing and payments, Using Dranoza]",
        new TreeSet<>(categories.stream().map(CategoryEntity::getName).collect(Collectors.toList())).toString());
    assertEquals("[380001, 380002, 380003, 380004, 380005]", articleIds(database).toString());
    // The help screens read the tree back through the repository: the EV section nests under
    // "Electric Vehicles" with its article.
    List<Category> tree = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) -> repository.getAllCategories(cont));
    Category using = tree.stream().filter(c -> c.getName().equals("Using Dranoza")).findFirst().get();
    assertEquals("[Getting started, During your trip, Electric Vehicles]",
        using.getSections().stream().map(Section::getName).collect(Collectors.toList()).toString());
    Section ev = using.getSections().get(2).getSubsections().get(0);
    assertEquals("Electric cars", ev.getName());
    assertEquals("Charging an electric car", ev.getArticles().get(0).getTitle());
  }

  /** A BLE failure queued by ActivityLogRepository reaches the activity log. */
  @Test
  public void aQueuedBleFailureIsUploadedToTheActivityLog() throws Exception {
    AppLauncher.signInVerified(server, "alice@example.com", "Password1!");
    DranozaApplication app = (DranozaApplication) RuntimeEnvironment.getApplication();
    onUnmeteredWifi(app);
    letWorkManagerRun(app);
    Map<String, Object> attributes = new HashMap<>();
    attributes.put("Vehicle ID", "veh-1");
    attributes.put("Reservation ID", "res-1");
    attributes.put("Event Type", "UNLOCK");
    attributes.put("Date Time", ZonedDateTime.now());
    attributes.put("Reason", "GATT timeout");

    app.getActivityLogRepository().get().track(Tracker.TrackableAction.BLE_FAILURE, attributes);

    Store state = server.state();
    runWorkUntil(() -> { synchronized (state) { return !state.activityLog.isEmpty(); } }, 20000);
    synchronized (state) {
      JsonObject event = state.activityLog.get(0);
      assertEquals("USER_LOCK_UNLOCK_FAIL", event.get("logType").getAsString());
      assertEquals(state.findMember("alice@example.com").id, event.get("memberId").getAsString());
      assertEquals("GATT timeout", event.get("reason").getAsString());
      assertEquals("UNLOCK", event.get("eventType").getAsString());
    }
  }

  /** On home the Zendesk chain initialises, fetches the member's JWT and logs in with it. */
  @Test
  public void homeLogsTheMemberIntoZendeskWithTheBackendsJwt() throws Exception {
    AppLauncher.signInVerified(server, "alice@example.com", "Password1!");
    DranozaApplication app = (DranozaApplication) RuntimeEnvironment.getApplication();
    onUnmeteredWifi(app);
    letWorkManagerRun(app);

    runWorkUntil(() -> app.getZendeskWrapper().get().getZendeskInstance() != null
        && app.getZendeskWrapper().get().getZendeskInstance().getCurrentUser() != null, 20000);

    // The stand-in's JWT carries the member id as external_id; the SDK stand-in reads it at login.
    assertEquals(server.state().findMember("alice@example.com").id,
        app.getZendeskWrapper().get().getZendeskInstance().getCurrentUser().getExternalId());
  }

  private static TreeSet<Long> articleIds(HelpCenterDatabase database) {
    try {
      List<ArticleEntity> articles = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) -> database.articleDao().getAll(cont));
      return new TreeSet<>(articles.stream().map(ArticleEntity::getUid).collect(Collectors.toList()));
    } catch (InterruptedException e) {
      throw new AssertionError(e);
    }
  }

  /**
   * Like AppLauncher.waitFor, but moves the main looper's clock on, so the work WorkManager delays
   * (initial delays) comes due.
   */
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

  /**
   * The help-centre host is a fixed resource (R.string.help_centre_api_url), not one of the server
   * settings: its service in the app's RestAdapterHelper is rebuilt, with the app's own builder,
   * against the stand-in.
   */
  private static void pointHelpCentreAt(HelpCenterRepository repository, String url) throws Exception {
    Object restAdapterHelper = field(field(repository, "remoteHelpCenter"), "restAdapterHelper");
    Method createBuilder = null;
    for (Method m : restAdapterHelper.getClass().getDeclaredMethods()) {
      if (m.getName().equals("createBuilder") && m.getParameterCount() == 3) {
        createBuilder = m;
      }
    }
    createBuilder.setAccessible(true);
    Retrofit retrofit = ((Retrofit.Builder) createBuilder.invoke(restAdapterHelper, url, null, null)).build();
    Field service = restAdapterHelper.getClass().getDeclaredField("helpCenterService");
    service.setAccessible(true);
    service.set(restAdapterHelper, retrofit.create(HelpCenterApi.class));
  }

  /**
   * The device is on an unmetered Wi-Fi network (Robolectric starts on mobile data; the help-centre
   * work needs UNMETERED). Written with reflection: the compile class path's android.jar predates
   * android.net.Network.
   */
  private static void onUnmeteredWifi(Context context) throws Exception {
    Object cm = context.getSystemService(Context.CONNECTIVITY_SERVICE);
    ShadowConnectivityManager shadow = Shadow.extract(cm);
    shadow.setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
        ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
    Object network = cm.getClass().getMethod("getActiveNetwork").invoke(cm);
    Class<?> networkType = Class.forName("android.net.Network");
    Class<?> capsType = Class.forName("android.net.NetworkCapabilities");
    Object caps = ShadowNetworkCapabilities.class.getMethod("newInstance").invoke(null);
    Object capsShadow = Shadow.extract(caps);
    capsShadow.getClass().getMethod("addTransportType", int.class).invoke(capsShadow, 1); // TRANSPORT_WIFI
    for (int capability : new int[] {12, 11, 16}) { // INTERNET, NOT_METERED, VALIDATED
      capsShadow.getClass().getMethod("addCapability", int.class).invoke(capsShadow, capability);
    }
    ShadowConnectivityManager.class.getMethod("setNetworkCapabilities", networkType, capsType).invoke(shadow, network, caps);
  }

  /**
   * Robolectric leaves the application's processName unset, so WorkManager's GreedyScheduler
   * decides it is not in the app's default process and never runs work (JobScheduler jobs do not
   * run either). The process gets its name, the scheduler asks again, and the enqueued work is
   * scheduled anew; work enqueued later runs too.
   */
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
    // It reads WorkManager's database, which Room refuses on the main thread.
    Thread reschedule = new Thread(impl::rescheduleEligibleWork);
    reschedule.start();
    reschedule.join();
  }

  private static Object field(Object target, String name) throws Exception {
    Field f = target.getClass().getDeclaredField(name);
    f.setAccessible(true);
    return f.get(target);
  }
}
