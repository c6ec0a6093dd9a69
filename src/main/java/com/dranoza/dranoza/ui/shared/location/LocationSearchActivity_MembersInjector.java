/*
 * Fills the fields that LocationSearchActivity declares for injection. create() stores one
 * Provider per dependency. injectMembers asks each provider for a value and passes it to a public
 * static setter that writes the field directly, so those fields must be visible to this package.
 * The setters can be called on their own to set a single field without the full injector. On every
 * call, fields are written in one fixed order.
 */
package com.dranoza.dranoza.ui.shared.location;

import com.dranoza.dranoza.helpers.CoroutineDispatcherFactory;
import com.dranoza.dranoza.helpers.LocationDialogHelper;
import com.dranoza.dranoza.helpers.PlacesHelper;
import com.dranoza.dranoza.helpers.SoftKeyboardHelper;
import com.dranoza.dranoza.shared.LayoutInflaterFactory;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;

/**
 * Sets the fields that LocationSearchActivity declares itself; the fields of its base activities
 * are set through their own injectors.
 */
public final class LocationSearchActivity_MembersInjector implements MembersInjector<LocationSearchActivity> {
  /**
   * Its provider yields another javax.inject.Provider, not a presenter. The activity stores that
   * provider and can make LocationsPresenter instances itself when it needs one, instead of
   * receiving one at injection time.
   */
  private final Provider<javax.inject.Provider<LocationsPresenter>> viewModelProviderProvider;

  private final Provider<CoroutineDispatcherFactory> dispatcherFactoryProvider;

  private final Provider<LayoutInflaterFactory> layoutInflaterFactoryProvider;

  private final Provider<LocationDialogHelper> locationDialogHelperProvider;

  /**
   * Supplies a LocationFragment instance through the graph. Whether each get() returns a new or a
   * shared fragment depends on how that binding is scoped.
   */
  private final Provider<LocationFragment> locationFragmentProvider;

  private final Provider<PlacesHelper> placesHelperProvider;

  private final Provider<SoftKeyboardHelper> softKeyboardHelperProvider;

  /**
   * Holds the providers without calling them, so no dependency is resolved until injectMembers
   * runs.
   */
  private LocationSearchActivity_MembersInjector(Provider<javax.inject.Provider<LocationsPresenter>> viewModelProviderProvider, Provider<CoroutineDispatcherFactory> dispatcherFactoryProvider, Provider<LayoutInflaterFactory> layoutInflaterFactoryProvider, Provider<LocationDialogHelper> locationDialogHelperProvider, Provider<LocationFragment> locationFragmentProvider, Provider<PlacesHelper> placesHelperProvider, Provider<SoftKeyboardHelper> softKeyboardHelperProvider) {
    this.viewModelProviderProvider = viewModelProviderProvider;
    this.dispatcherFactoryProvider = dispatcherFactoryProvider;
    this.layoutInflaterFactoryProvider = layoutInflaterFactoryProvider;
    this.locationDialogHelperProvider = locationDialogHelperProvider;
    this.locationFragmentProvider = locationFragmentProvider;
    this.placesHelperProvider = placesHelperProvider;
    this.softKeyboardHelperProvider = softKeyboardHelperProvider;
  }

  /**
   * This is the only way to build the injector, since the constructor is private. Each argument
   * has a distinct type, so a misordered call does not compile.
   */
  public static MembersInjector<LocationSearchActivity> create(Provider<javax.inject.Provider<LocationsPresenter>> viewModelProviderProvider, Provider<CoroutineDispatcherFactory> dispatcherFactoryProvider, Provider<LayoutInflaterFactory> layoutInflaterFactoryProvider, Provider<LocationDialogHelper> locationDialogHelperProvider, Provider<LocationFragment> locationFragmentProvider, Provider<PlacesHelper> placesHelperProvider, Provider<SoftKeyboardHelper> softKeyboardHelperProvider) {
    return new LocationSearchActivity_MembersInjector(viewModelProviderProvider, dispatcherFactoryProvider, layoutInflaterFactoryProvider, locationDialogHelperProvider, locationFragmentProvider, placesHelperProvider, softKeyboardHelperProvider);
  }

  @Override
  public void injectMembers(LocationSearchActivity instance) {
    // get() is called on every provider each time, so the values depend on their bindings' scopes.
    // If one get() throws, the fields set above it stay set and the ones below stay unset.
    injectViewModelProvider(instance, viewModelProviderProvider.get());
    injectDispatcherFactory(instance, dispatcherFactoryProvider.get());
    injectLayoutInflaterFactory(instance, layoutInflaterFactoryProvider.get());
    injectLocationDialogHelper(instance, locationDialogHelperProvider.get());
    injectLocationFragment(instance, locationFragmentProvider.get());
    injectPlacesHelper(instance, placesHelperProvider.get());
    injectSoftKeyboardHelper(instance, softKeyboardHelperProvider.get());
  }

  /**
   * Records, as a string, the fully qualified field this setter writes.
   */
  @InjectedFieldSignature("com.dranoza.dranoza.ui.shared.location.LocationSearchActivity.viewModelProvider")
  public static void injectViewModelProvider(LocationSearchActivity instance, javax.inject.Provider<LocationsPresenter> viewModelProvider) {
    // A plain field write with no null check, so whatever the provider returned, null included, is
    // stored as is.
    instance.viewModelProvider = viewModelProvider;
  }

  @InjectedFieldSignature("com.dranoza.dranoza.ui.shared.location.LocationSearchActivity.dispatcherFactory")
  public static void injectDispatcherFactory(LocationSearchActivity instance, CoroutineDispatcherFactory dispatcherFactory) {
    instance.dispatcherFactory = dispatcherFactory;
  }

  @InjectedFieldSignature("com.dranoza.dranoza.ui.shared.location.LocationSearchActivity.layoutInflaterFactory")
  public static void injectLayoutInflaterFactory(LocationSearchActivity instance, LayoutInflaterFactory layoutInflaterFactory) {
    instance.layoutInflaterFactory = layoutInflaterFactory;
  }

  @InjectedFieldSignature("com.dranoza.dranoza.ui.shared.location.LocationSearchActivity.locationDialogHelper")
  public static void injectLocationDialogHelper(LocationSearchActivity instance, LocationDialogHelper locationDialogHelper) {
    instance.locationDialogHelper = locationDialogHelper;
  }

  @InjectedFieldSignature("com.dranoza.dranoza.ui.shared.location.LocationSearchActivity.locationFragment")
  public static void injectLocationFragment(LocationSearchActivity instance, LocationFragment locationFragment) {
    instance.locationFragment = locationFragment;
  }

  @InjectedFieldSignature("com.dranoza.dranoza.ui.shared.location.LocationSearchActivity.placesHelper")
  public static void injectPlacesHelper(LocationSearchActivity instance, PlacesHelper placesHelper) {
    instance.placesHelper = placesHelper;
  }

  @InjectedFieldSignature("com.dranoza.dranoza.ui.shared.location.LocationSearchActivity.softKeyboardHelper")
  public static void injectSoftKeyboardHelper(LocationSearchActivity instance, SoftKeyboardHelper softKeyboardHelper) {
    // This is last in the injectMembers order, so this field is set only after all six fields
    // before it.
    instance.softKeyboardHelper = softKeyboardHelper;
  }
}
