package com.dranoza.dranoza.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.dranoza.dranoza.AppLauncher;
import com.dranoza.dranoza.R;
import com.dranoza.dranoza.api.googleapi.directions.MapsRestService;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;

import retrofit2.Retrofit;
import stubs.server.StubServer;

/** The location search and the trip cost estimator against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class LocationAndEstimateTest {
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
   * The search filter's location field opens the location search, which offers alice's
   * favourite (also when typed) and the device's current location;
   * choosing the current location (at Shoreditch) and searching lists the Shoreditch cars first.
   */
  @Test
  public void searchingAtTheCurrentLocationListsTheNearestCarsFirst() throws Exception {
    Activity shown = AppLauncher.settle(AppLauncher.signInVerified(server, "alice@example.com", "Password1!"), 2000);
    AppLauncher.click(shown, "Kings Cross - Pancras Square");
    shown = AppLauncher.settle(shown, 3000);
    shown.findViewById(R.id.search_bar).performClick();
    shown = AppLauncher.settle(shown, 2500);
    touch(shown.findViewById(R.id.location_text));
    shown = AppLauncher.settle(shown, 2500);

    android.widget.EditText field = (android.widget.EditText) shown.findViewById(R.id.searchText);
    field.setText("pancras");
    shown = AppLauncher.settle(shown, 2500);
    List<String> text = AppLauncher.visibleText(shown);
    assertTrue(text.toString(), text.contains("Search location"));
    assertTrue(text.toString(), text.contains("1 Pancras Square, London N1C 4AG"));
    field.setText("");
    shown = AppLauncher.settle(shown, 2500);
    text = AppLauncher.visibleText(shown);
    assertTrue(text.toString(), text.contains("Favourites"));

    android.location.Location here = new android.location.Location("fused");
    here.setLatitude(51.5266);
    here.setLongitude(-0.0812);
    here.setAccuracy(20);
    theDeviceIsAt(here);
    AppLauncher.click(shown, "Current location");
    shown = AppLauncher.settle(shown, 2500);
    text = AppLauncher.visibleText(shown);
    assertTrue(text.toString(), text.contains("Current location"));
    assertTrue(text.toString(), text.contains("All car types"));

    shown.findViewById(R.id.search_button).performClick();
    text = AppLauncher.visibleText(AppLauncher.settle(shown, 3000));
    assertEquals(text.toString(), "Shoreditch - Rivington Street", text.get(0));
    assertTrue(text.toString(), text.contains("1 min walk"));
    assertTrue(text.toString(), text.contains("Toyota RAV4"));
    assertTrue(text.toString(), text.stream().anyMatch(t -> t.startsWith("Current location • Today")));
  }

  /**
   * Her favourite, picked in the location search, is still the search's location when she opens the
   * location search again, and the app's state then saves as the system parcels it in the background.
   */
  @Test
  public void theAppStateSavesWithHerFavouriteAsTheSearchLocation() throws Exception {
    Activity shown = AppLauncher.settle(AppLauncher.signInVerified(server, "alice@example.com", "Password1!"), 2000);
    AppLauncher.click(shown, "Kings Cross - Pancras Square");
    shown = AppLauncher.settle(shown, 3000);
    shown.findViewById(R.id.search_bar).performClick();
    shown = AppLauncher.settle(shown, 2500);
    touch(shown.findViewById(R.id.location_text));
    shown = AppLauncher.settle(shown, 2500);
    AppLauncher.click(shown, "1 Pancras Square, London N1C 4AG");
    shown = AppLauncher.settle(shown, 2500);
    touch(shown.findViewById(R.id.location_text));
    shown = AppLauncher.settle(shown, 2500);

    android.os.Bundle state = new android.os.Bundle();
    androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().callActivityOnSaveInstanceState(shown, state);
    android.os.Parcel parcel = android.os.Parcel.obtain();
    state.writeToParcel(parcel, 0);
    parcel.recycle();
  }

  /**
   * A typed place name is suggested (Places, answered by the stand-in): "camden" offers Camden -
   * Parkway with its address, a word naming no place offers none; the picked suggestion becomes the
   * search's location, and searching lists the cars at Camden first.
   */
  @Test
  public void searchingAtASuggestedPlaceListsTheCarsThereFirst() throws Exception {
    Activity shown = AppLauncher.settle(AppLauncher.signInVerified(server, "alice@example.com", "Password1!"), 2000);
    AppLauncher.click(shown, "Kings Cross - Pancras Square");
    shown = AppLauncher.settle(shown, 3000);
    shown.findViewById(R.id.search_bar).performClick();
    shown = AppLauncher.settle(shown, 2500);
    touch(shown.findViewById(R.id.location_text));
    shown = AppLauncher.settle(shown, 2500);

    android.widget.EditText field = (android.widget.EditText) shown.findViewById(R.id.searchText);
    field.setText("camden");
    shown = AppLauncher.settle(shown, 2500);
    List<String> text = AppLauncher.visibleText(shown);
    assertTrue(text.toString(), text.contains("Camden - Parkway"));
    assertTrue(text.toString(), text.contains("60 Parkway, London NW1 7AH"));
    field.setText("zzqx");
    shown = AppLauncher.settle(shown, 2500);
    text = AppLauncher.visibleText(shown);
    assertFalse(text.toString(), text.contains("Camden - Parkway"));
    assertTrue(text.toString(), text.contains("Current location"));

    field.setText("camden");
    shown = AppLauncher.settle(shown, 2500);
    java.util.ArrayList<View> suggestion = new java.util.ArrayList<>();
    shown.getWindow().getDecorView().findViewsWithText(suggestion, "Camden - Parkway", View.FIND_VIEWS_WITH_TEXT);
    AppLauncher.tap(suggestion.get(0));
    shown = AppLauncher.settle(shown, 2500);
    text = AppLauncher.visibleText(shown);
    assertTrue(text.toString(), text.contains("Camden - Parkway"));
    assertTrue(text.toString(), text.contains("All car types"));

    shown.findViewById(R.id.search_button).performClick();
    text = AppLauncher.visibleText(AppLauncher.settle(shown, 3000));
    assertEquals(text.toString(), "Camden - Parkway", text.get(0));
    assertTrue(text.toString(), text.contains("1 min walk"));
    assertTrue(text.toString(), text.contains("BMW 1 Series"));
    assertTrue(text.toString(), text.stream().anyMatch(t -> t.startsWith("Camden - Parkway • Today")));
  }

  /**
   * The flex review's "Get trip estimate" opens the estimator at the Fiat; choosing alice's
   * favourite as drop-off shows the stand-in's route and floating estimate, and "Set destination"
   * takes that estimate back to the review.
   */
  @Test
  public void estimatingAFlexTripBringsTheCostBackToTheReview() throws Exception {
    Activity shown = openFlexReview();
    AppLauncher.click(shown, "Get trip estimate");
    shown = AppLauncher.settle(shown, 3000);
    List<String> text = AppLauncher.visibleText(shown);
    assertTrue(text.toString(), text.contains("Trip cost estimator"));
    assertTrue(text.toString(), text.contains("Street parking near Fia"));
    // Nothing to set before a drop-off is chosen.
    assertFalse(text.toString(), text.contains("Set destination"));

    AppLauncher.click(shown, "1 Pancras Square, London N1C 4AG");
    shown = AppLauncher.settle(shown, 3000);
    text = AppLauncher.visibleText(shown);
    // The stand-in's walking-grid route from the Fiat and its estimate for that time at £10/hr.
    assertTrue(text.toString(), text.contains("39 min • 1.9 mi"));
    assertTrue(text.toString(), text.contains("£6.33"));
    assertTrue(text.toString(), text.contains("Includes 150 miles a day; extra miles cost 0.30 each. See the parking policy"));

    AppLauncher.click(shown, "Set destination");
    shown = AppLauncher.settle(shown, 3000);
    text = AppLauncher.visibleText(shown);
    assertTrue(text.toString(), text.contains("Confirm reservation"));
    assertTrue(text.toString(), text.contains("1 Pancras Square, London N1C 4AG"));
    assertTrue(text.toString(), text.contains("Estimated cost: £6.33"));
  }

  /** A finger on the view (the search filter opens the location search on ACTION_DOWN). */
  private static void touch(View view) {
    long now = android.os.SystemClock.uptimeMillis();
    view.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now, android.view.MotionEvent.ACTION_DOWN, 1, 1, 0));
    view.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now + 10, android.view.MotionEvent.ACTION_UP, 1, 1, 0));
  }

  /**
   * Location permission is granted and the app's (singleton) FusedLocationRepository gets a fused
   * client that answers with the device's position (Play services are absent here).
   */
  private static void theDeviceIsAt(android.location.Location here) throws Exception {
    org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
        android.Manifest.permission.ACCESS_FINE_LOCATION, android.Manifest.permission.ACCESS_COARSE_LOCATION);
    Object repository = singleton("fusedLocationRepositoryProvider");
    Class<?> clientType = Class.forName("com.google.android.gms.location.FusedLocationProviderClient");
    Object client = java.lang.reflect.Proxy.newProxyInstance(clientType.getClassLoader(), new Class<?>[] {clientType},
        (proxy, method, args) -> method.getReturnType() == com.google.android.gms.tasks.Task.class
            ? com.google.android.gms.tasks.Tasks.forResult(method.getName().equals("getLastLocation") ? here : null) : null);
    Field delegate = repository.getClass().getDeclaredField("locationClient$delegate");
    delegate.setAccessible(true);
    delegate.set(repository, kotlin.LazyKt.lazyOf(client));
  }

  /** The app's singleton behind the given provider field of its Hilt component. */
  private static Object singleton(String providerField) throws Exception {
    Object component = ((dagger.hilt.internal.GeneratedComponentManager<?>) RuntimeEnvironment.getApplication()).generatedComponent();
    Field field = component.getClass().getDeclaredField(providerField);
    field.setAccessible(true);
    Object provider = field.get(component);
    Method get = provider.getClass().getMethod("get");
    get.setAccessible(true);
    return get.invoke(provider);
  }

  /** Alice's flex review of the Fiat, as in FlexBookingTest, with the maps host on the stand-in. */
  private Activity openFlexReview() throws Exception {
    Activity shown = AppLauncher.settle(AppLauncher.signInVerified(server, "alice@example.com", "Password1!"), 2000);
    pointMapsAt(server.baseUrl());
    AppLauncher.click(shown, "Kings Cross - Pancras Square");
    shown = AppLauncher.settle(shown, 3000);
    shown.findViewById(R.id.search_button).performClick();
    shown = AppLauncher.settle(shown, 3000);
    AppLauncher.click(shown, "Flex");
    shown = AppLauncher.settle(shown, 1000);
    shown.findViewById(R.id.search_button).performClick();
    shown = AppLauncher.settle(shown, 3000);
    // The first flex result explains the service once (FlexInfoDialog; see FlexBookingTest).
    AppLauncher.click(shown, "Got it");
    shown = AppLauncher.settle(shown, 1000);
    AppLauncher.click(shown, "Fiat 500");
    return AppLauncher.settle(shown, 3000);
  }

  /**
   * The Google Maps web host is fixed in ApplicationModule (no server setting reads it): the maps
   * service of the app's singleton RestAdapterHelper is rebuilt, with the app's own builder,
   * against the stand-in.
   */
  private static void pointMapsAt(String url) throws Exception {
    Object helper = singleton("restAdapterHelperProvider");
    Method createBuilder = null;
    for (Method m : helper.getClass().getDeclaredMethods()) {
      if (m.getName().equals("createBuilder") && m.getParameterCount() == 3) createBuilder = m;
    }
    createBuilder.setAccessible(true);
    Field interceptor = helper.getClass().getDeclaredField("mapsHeaderInterceptor");
    interceptor.setAccessible(true);
    Retrofit retrofit = ((Retrofit.Builder) createBuilder.invoke(helper, url, interceptor.get(helper), null)).build();
    Field service = helper.getClass().getDeclaredField("mapsRestService");
    service.setAccessible(true);
    service.set(helper, retrofit.create(MapsRestService.class));
  }

}
