package com.dranoza.dranoza.book;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import androidx.compose.ui.node.RootForTest;
import androidx.compose.ui.semantics.AccessibilityAction;
import androidx.compose.ui.semantics.SemanticsActions;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsOwnerKt;
import androidx.compose.ui.text.AnnotatedString;

import kotlin.jvm.functions.Function1;


import com.dranoza.dranoza.AppLauncher;
import com.dranoza.dranoza.R;

import com.dranoza.dranoza.DranozaApplication;
import com.dranoza.dranoza.shared.featureflags.FeatureFlag;
import com.dranoza.dranoza.shared.featureflags.FeatureSwitch;
import com.dranoza.dranoza.widgets.datetimepicker.DateAndTimePicker;

import java.lang.reflect.Field;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;

import stubs.server.Store;
import stubs.server.StubServer;

/** Review and pay, promotions, protection info and first-drive tips, from the app's start. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class BookingTest {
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

  /**
   * Search -> Golf page -> Next -> review and pay -> "Book now" -> add the offered protection ->
   * pay the rest with alice's stored card.
   */
  @Test
  public void reviewAndPayBooksTheCar() throws Exception {
    Activity shown = openGolfPage();
    AppLauncher.click(shown, "Next");
    shown = AppLauncher.settle(shown, 3000);

    List<String> text = AppLauncher.visibleText(shown);
    assertTrue(text.toString(), text.contains("Trip time (1 h)"));
    assertTrue(text.toString(), text.contains("£9.50"));
    assertTrue(text.toString(), text.contains("Welcome credit"));
    assertTrue(text.toString(), text.contains("visa"));

    int before = bookingCount();
    AppLauncher.click(shown, "Book now");
    shown = AppLauncher.settle(shown, 2000);
    // Booking without protection asks once whether to add it.
    text = AppLauncher.visibleText(shown);
    assertTrue(text.toString(), text.contains("No thanks"));
    AppLauncher.click(shown, "Add protection");
    shown = AppLauncher.settle(shown, 4000);
    // £9.50 + £4.50 protection less the £10 credit leaves £4.00 to pay: the payment sheet offers
    // alice's stored card.
    text = AppLauncher.visibleText(shown);
    assertTrue(text.toString(), text.contains("4.00 GBP"));
    AppLauncher.click(shown, "visa •••• 1111");
    shown = AppLauncher.settle(shown, 3000);

    Store.Booking made = newestBooking();
    assertEquals(before + 1, bookingCount());
    assertEquals("200001", made.userId);
    assertEquals("101", made.vehicleId);
    assertEquals("upcoming", made.status);
    assertFalse(made.prebooked);
    assertEquals(List.of("ali"), made.products);
    assertEquals(14.0, made.total, 0.001);
    // The app lands on the Drive tab with the new trip.
    text = AppLauncher.visibleText(shown);
    assertTrue(text.toString(), text.contains("Plate LD21 GLF"));
    assertTrue(text.toString(), text.contains("I'm at the car"));
  }

  /** With a pause set for days 2 to 4 ahead, a Golf trip picked up on day 6 still books from review and pay. */
  @Test
  public void aTripAfterAFuturePauseStillBooks() throws Exception {
    LocalDate today = LocalDate.now(ZoneId.of("Europe/London"));
    synchronized (server.state()) {
      server.state().accounts.get("500101").pauseStart = today.plusDays(2).toString();
      server.state().accounts.get("500101").pauseEnd = today.plusDays(4).toString();
    }
    Activity shown = openGolfPage();
    LocalDateTime pickUp = today.plusDays(6).atTime(10, 0);
    shown.findViewById(R.id.pickup).findViewById(R.id.timeView).performClick();
    shown = AppLauncher.settle(shown, 1000);
    View picker = shown.findViewById(R.id.search_times_picker);
    // Stands in for scrolling the picker's wheels to the new pick-up (drop-off follows an hour later).
    ((DateAndTimePicker) picker.findViewById(R.id.date_and_time_picker)).setDateTime(pickUp, true);
    picker.findViewById(R.id.confirm_button).performClick();
    shown = AppLauncher.settle(shown, 3000);
    AppLauncher.click(shown, "Next");
    shown = AppLauncher.settle(shown, 3000);

    int before = bookingCount();
    AppLauncher.click(shown, "Book now");
    shown = AppLauncher.settle(shown, 2000);
    AppLauncher.click(shown, "No thanks");
    AppLauncher.settle(shown, 4000);

    assertEquals(before + 1, bookingCount());
    assertEquals(pickUp + ":00", newestBooking().start);
  }

  /** With £9.80 credit, £4.20 is due (419.99997 as Float pence); the payment sheet asks for all of it. */
  @Test
  public void paymentSheetAsksForTheWholeAmountDue() throws Exception {
    synchronized (server.state()) {
      server.state().accounts.get("500101").credits.get(0).balance = 9.80;
    }
    Activity shown = openReviewAndPay();
    AppLauncher.click(shown, "Book now");
    shown = AppLauncher.settle(shown, 2000);
    AppLauncher.click(shown, "Add protection");
    shown = AppLauncher.settle(shown, 4000);

    List<String> text = AppLauncher.visibleText(shown);
    assertTrue(text.toString(), text.contains("4.20 GBP"));
  }

  /**
   * With first-drive education on (remote flag SHOW_FIRST_DRIVE_SCREEN), booking a UK car goes
   * from review and pay (action_review_and_pay_to_first_drive) to the UK first-drive tips.
   */
  @Test
  public void bookingAUkCarShowsTheFirstDriveTips() throws Exception {
    Activity shown = AppLauncher.settle(AppLauncher.signInVerified(server, "alice@example.com", "Password1!"), 2000);
    geocodeToGb();
    turnOn(FeatureFlag.SHOW_FIRST_DRIVE_SCREEN);
    shown = openReviewAndPay(shown);

    AppLauncher.click(shown, "Book now");
    shown = AppLauncher.settle(shown, 2000);
    AppLauncher.click(shown, "No thanks");
    shown = AppLauncher.settle(shown, 4000);

    List<String> text = AppLauncher.visibleText(shown);
    assertTrue(text.toString(), text.contains("Find and unlock"));
    assertTrue(text.toString(), text.contains("Find the car in its bay and unlock it with the app."));
    assertEquals("101", newestBooking().vehicleId);
  }

  /** On review and pay, "Learn more" on the protection choice opens the options info. */
  @Test
  public void learnMoreExplainsTheProtectionOptions() throws Exception {
    Activity shown = openReviewAndPay();
    assertTrue(AppLauncher.visibleText(shown).contains("Liability protection"));

    clickLink(shown.getWindow().getDecorView(), "Learn more");
    shown = AppLauncher.settle(shown, 3000);

    List<String> text = AppLauncher.visibleText(shown);
    assertTrue(text.toString(), text.contains("Choose the protection option that suits your trip."));
    // The stand-in's ALI rate for the Golf.
    assertTrue(text.toString(), text.contains("£4.50/day per trip"));
    assertFalse(text.toString(), text.contains("Book now"));
  }

  /**
   * From review and pay, "Promo code" opens the promotions; an unknown code shows the app's
   * error under the field, a known one is added to the account's promotions.
   */
  @Test
  public void addingAPromoCodeAtCheckout() throws Exception {
    Activity shown = openReviewAndPay();
    AppLauncher.click(shown, "Promo code");
    shown = AppLauncher.settle(shown, 3000);
    AppLauncher.click(shown, "Enter a promo code");
    shown = settleCompose(shown);

    type(shown, "NOSUCHCODE");
    AppLauncher.click(shown, "Apply");
    shown = settleCompose(shown);
    // The stand-in refuses the code; the app shows the refusal's own message.
    List<String> text = AppLauncher.visibleText(shown);
    assertTrue(text.toString(), text.contains("Promo code NOSUCHCODE is not valid"));

    type(shown, "SPRING5");
    AppLauncher.click(shown, "Apply");
    shown = settleCompose(shown);
    text = AppLauncher.visibleText(shown);
    assertTrue(text.toString(), text.contains("Promotion added"));
    assertTrue(text.toString(), text.contains("£5 spring treat"));
    synchronized (server.state()) {
      assertTrue(server.state().accounts.get("500101").wallet.contains("SPRING5"));
    }
  }

  /**
   * Settles, then measures, lays out and draws the Compose roots: a state change inside a composition
   * (the promotion list swapping to the add-code screen) is not laid out by Robolectric's traversals.
   */
  static Activity settleCompose(Activity shown) throws Exception {
    shown = AppLauncher.settle(shown, 2000);
    for (View root : AppLauncher.windows(shown)) {
      layOutCompose(root);
    }
    shadowOf(Looper.getMainLooper()).idle();
    return shown;
  }

  private static void layOutCompose(View view) {
    if (view instanceof RootForTest) {
      view.measure(View.MeasureSpec.makeMeasureSpec(view.getWidth(), View.MeasureSpec.EXACTLY),
          View.MeasureSpec.makeMeasureSpec(view.getHeight(), View.MeasureSpec.EXACTLY));
      view.layout(view.getLeft(), view.getTop(), view.getRight(), view.getBottom());
      try {
        view.draw(new Canvas(Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888)));
      } catch (NullPointerException vectorIconsNeedAHardwareBitmap) {
        // The pass has measured and placed the content before it reaches the icons.
      }
    }
    if (view instanceof ViewGroup) {
      ViewGroup group = (ViewGroup) view;
      for (int i = 0; i < group.getChildCount(); i++) {
        layOutCompose(group.getChildAt(i));
      }
    }
  }

  private Activity openReviewAndPay() throws Exception {
    return openReviewAndPay(AppLauncher.settle(AppLauncher.signInVerified(server, "alice@example.com", "Password1!"), 2000));
  }

  private Activity openReviewAndPay(Activity shown) throws Exception {
    shown = openGolfPage(shown);
    AppLauncher.click(shown, "Next");
    return AppLauncher.settle(shown, 3000);
  }

  /** Stands in for the remote (Optimizely) configuration, as AccountTest does. */
  private static void turnOn(FeatureFlag... flags) throws Exception {
    FeatureSwitch featureSwitch = ((DranozaApplication) RuntimeEnvironment.getApplication()).getFeatureSwitch();
    Field cache = FeatureSwitch.class.getDeclaredField("isEnabledByFeatureFlag");
    cache.setAccessible(true);
    @SuppressWarnings("unchecked")
    Map<FeatureFlag, Boolean> enabled = (Map<FeatureFlag, Boolean>) cache.get(featureSwitch);
    for (FeatureFlag flag : flags) {
      enabled.put(flag, true);
    }
  }

  /** Types into the first Compose text field shown in any window of the activity. */
  private static void type(Activity activity, String value) {
    for (View root : AppLauncher.windows(activity)) {
      View found = findField(root, value);
      if (found != null) {
        shadowOf(Looper.getMainLooper()).idle();
        return;
      }
    }
    throw new AssertionError("no text field: " + AppLauncher.visibleText(activity));
  }

  private static View findField(View view, String value) {
    if (view.getVisibility() != View.VISIBLE) {
      return null;
    }
    if (view instanceof RootForTest) {
      for (SemanticsNode node : SemanticsOwnerKt.getAllSemanticsNodes(((RootForTest) view).getSemanticsOwner(), true, true)) {
        AccessibilityAction<Function1<AnnotatedString, Boolean>> setText =
            node.getConfig().getOrElseNullable(SemanticsActions.INSTANCE.getSetText(), () -> null);
        if (setText != null && setText.getAction() != null) {
          setText.getAction().invoke(new AnnotatedString(value, java.util.List.of(), java.util.List.of()));
          return view;
        }
      }
    }
    if (view instanceof ViewGroup) {
      ViewGroup group = (ViewGroup) view;
      for (int i = 0; i < group.getChildCount(); i++) {
        View found = findField(group.getChildAt(i), value);
        if (found != null) {
          return found;
        }
      }
    }
    return null;
  }

  /**
   * The platform geocoder has no answers under Robolectric; let the app's (singleton) geocoder place
   * every position in Great Britain, as the device's would for these London cars.
   */
  private static void geocodeToGb() throws Exception {
    Object component = ((dagger.hilt.internal.GeneratedComponentManager<?>) RuntimeEnvironment.getApplication()).generatedComponent();
    Field field = component.getClass().getDeclaredField("provideGeocoderProvider");
    field.setAccessible(true);
    Object provider = field.get(component);
    java.lang.reflect.Method get = provider.getClass().getMethod("get");
    get.setAccessible(true);
    android.location.Geocoder geocoder = (android.location.Geocoder) get.invoke(provider);
    android.location.Address gb = new android.location.Address(java.util.Locale.UK);
    gb.setCountryCode("GB");
    shadowOf(geocoder).setFromLocation(java.util.List.of(gb));
  }

  /** Taps the link (a ClickableSpan) with the given text in the first shown TextView holding it. */
  private static void clickLink(View view, String link) {
    View found = findLink(view, link);
    if (found == null) {
      throw new AssertionError("no link \"" + link + "\"");
    }
    shadowOf(Looper.getMainLooper()).idle();
  }

  private static View findLink(View view, String link) {
    if (view.getVisibility() != View.VISIBLE) {
      return null;
    }
    if (view instanceof TextView && ((TextView) view).getText() instanceof Spanned) {
      Spanned text = (Spanned) ((TextView) view).getText();
      for (ClickableSpan span : text.getSpans(0, text.length(), ClickableSpan.class)) {
        if (text.subSequence(text.getSpanStart(span), text.getSpanEnd(span)).toString().equals(link)) {
          span.onClick(view);
          return view;
        }
      }
    }
    if (view instanceof ViewGroup) {
      ViewGroup group = (ViewGroup) view;
      for (int i = 0; i < group.getChildCount(); i++) {
        View found = findLink(group.getChildAt(i), link);
        if (found != null) {
          return found;
        }
      }
    }
    return null;
  }

  private int bookingCount() {
    synchronized (server.state()) {
      return server.state().bookings.size();
    }
  }

  private Store.Booking newestBooking() {
    synchronized (server.state()) {
      Store.Booking last = null;
      for (Store.Booking b : server.state().bookings.values()) last = b;
      return last;
    }
  }

  private Activity openGolfPage() throws Exception {
    return openGolfPage(AppLauncher.settle(AppLauncher.signInVerified(server, "alice@example.com", "Password1!"), 2000));
  }

  /** From the Search tab: picks the favourite location and taps the Golf parked there. */
  private Activity openGolfPage(Activity shown) throws Exception {
    AppLauncher.click(shown, "Kings Cross - Pancras Square");
    shown = AppLauncher.settle(shown, 3000);
    AppLauncher.click(shown, "Volkswagen Golf");
    return AppLauncher.settle(shown, 3000);
  }

}
