/*
 * Builds the app's push message service and payment drop-in service with Robolectric and calls
 * their callbacks directly. The push test launches the launcher activity and then moves it to the
 * background. It checks that a support message becomes a notification only once the app is in the
 * background, and that a new token reaches both push SDKs. The payment test signs in against a new
 * StubServer, sends a card payment, and answers the challenge through the details call.
 * awaitResults collects the service's results, and then the payment stored on the server is
 * checked.
 */
package com.dranoza.dranoza.background;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;

import androidx.startup.InitializationProvider;

import com.adyen.checkout.components.core.ActionComponentData;
import com.adyen.checkout.components.core.Amount;
import com.adyen.checkout.components.core.CardPaymentMethod;
import com.adyen.checkout.components.core.PaymentComponentData;
import com.adyen.checkout.components.core.PaymentComponentState;
import com.adyen.checkout.dropin.DropInServiceResult;
import com.dranoza.dranoza.AppLauncher;
import com.dranoza.dranoza.api.rest.AdyenDropInService;
import com.dranoza.dranoza.shared.helpers.FireBaseMessageReceiver;
import com.google.firebase.messaging.RemoteMessage;
import com.localytics.androidx.Localytics;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowChoreographer;

import stubs.server.Store;
import stubs.server.StubServer;
import zendesk.messaging.android.push.PushNotifications;

/** The push message service and the payment drop-in service, built as the system builds them. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class HandlersTest {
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
  public void aSupportReplyIsShownOnlyWhileTheAppIsInTheBackgroundAndANewTokenReachesBothSdks() throws Exception {
    // With the choreographer paused, frame callbacks wait until the main looper's clock is moved
    // on, as idle and idleFor do below.
    ShadowChoreographer.setPaused(true);
    Application app = RuntimeEnvironment.getApplication();
    // On a device the androidx.startup provider starts the process lifecycle; Robolectric runs no providers.
    Robolectric.setupContentProvider(InitializationProvider.class, app.getPackageName() + ".androidx-startup");
    Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
    // The launcher activity is found from the manifest through the package manager, so the test
    // does not name the class.
    ResolveInfo launcher = app.getPackageManager().resolveActivity(main, 0);
    ActivityController<? extends Activity> started =
        Robolectric.buildActivity(Class.forName(launcher.activityInfo.name).asSubclass(Activity.class), main).setup();
    shadowOf(Looper.getMainLooper()).idle();
    FireBaseMessageReceiver service = Robolectric.buildService(FireBaseMessageReceiver.class).create().get();
    NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);

    service.onMessageReceived(push(Map.of("smooch_message_text", "Your car is ready", "smooch_message_name", "Dranoza Support")));
    // While the activity is resumed, a support message adds no notification.
    assertEquals(0, shadowOf(notifications).getAllNotifications().size());

    started.pause().stop();
    // ProcessLifecycleOwner reports the move to the background only after a short delay, so the
    // clock is moved on two seconds before the next messages.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    service.onMessageReceived(push(Map.of("smooch_message_text", "Your car is ready", "smooch_message_name", "Dranoza Support")));
    // A message with other keys: the count below stays at one, so it adds no notification here.
    service.onMessageReceived(push(Map.of("ll", "{\"ca\":1}", "message", "Spring offer")));

    List<Notification> shown = shadowOf(notifications).getAllNotifications();
    assertEquals(1, shown.size());
    assertEquals("Your car is ready", shadowOf(shown.get(0)).getContentText().toString());

    // One call must update the token held by both the Zendesk push helper and Localytics.
    service.onNewToken("fcm-token-42");
    assertEquals("fcm-token-42", PushNotifications.INSTANCE.getPushNotificationToken());
    assertEquals("fcm-token-42", Localytics.getPushRegistrationId());
  }

  /** The drop-in screen hands what the member entered to this service; here the test stands in for that screen. */
  @Test
  public void aCardPaymentWithAChallengeIsCompletedThroughTheDetailsCall() throws Exception {
    // Signs in first, so the service's calls are made for a signed-in member.
    AppLauncher.signInVerified(server, "alice@example.com", "Password1!");
    AdyenDropInService service = Robolectric.buildService(AdyenDropInService.class).create().get();
    List<DropInServiceResult> results = new ArrayList<>();
    // Results are collected in the order the service sends them, which the index checks below rely
    // on.
    service.setResultListener(results::add);

    CardPaymentMethod card = new CardPaymentMethod("scheme", "test_4000000000000006", "test_10", "test_2030",
        "test_737", "Alice Archer", null, null);
    // The amount is in minor units: 2500 pence is £25.00, which is the 25.0 checked on the stored
    // payment.
    service.requestPaymentsCall(new PaymentComponentState<>(
        new PaymentComponentData<>(card, true, new Amount("GBP", 2500L), null, null), true, true));
    awaitResults(results, 1);
    // An Action result is the challenge that must be answered before the payment can finish.
    assertTrue(results.get(0) instanceof DropInServiceResult.Action);

    service.requestDetailsCall(new ActionComponentData(null, new JSONObject().put("threeDSResult", "eyJ0cmFuc1N0YXR1cyI6IlkifQ==")));
    awaitResults(results, 2);

    // The cast fails the test if the second result is anything other than Finished.
    assertEquals("Authorised", ((DropInServiceResult.Finished) results.get(1)).getResult());
    synchronized (server.state()) {
      // reduce keeps the last payment in the map's iteration order.
      Store.Payment payment = server.state().payments.values().stream().reduce((first, last) -> last).orElseThrow();
      assertEquals("Authorised", payment.resultCode);
      assertEquals(25.0, payment.amount, 0.001);
      // "0006" is the last four characters of the card number passed above, so the card was saved
      // to the account.
      assertTrue(server.state().accounts.get("500101").cards.stream().anyMatch(c -> "0006".equals(c.lastFour)));
    }
  }

  /** Moves the main looper's clock on until the service has sent that many results (it posts them from its worker thread). */
  private static void awaitResults(List<DropInServiceResult> results, int count) throws InterruptedException {
    // Up to 200 rounds. Each moves the looper clock 100 ms and sleeps 20 ms of real time so the
    // worker thread can run, which gives at most 20 s of looper time and about 4 s of sleeping.
    for (int i = 0; i < 200 && results.size() < count; i++) {
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
      Thread.sleep(20);
    }
    // Fails if the service sent too few results, or more than expected by the time the loop stops.
    assertEquals(count, results.size());
  }

  /**
   * Builds a RemoteMessage carrying only the given data map.
   */
  private static RemoteMessage push(Map<String, String> data) {
    RemoteMessage.Builder message = new RemoteMessage.Builder("dranoza@fcm.googleapis.com");
    message.setData(data);
    return message.build();
  }
}
