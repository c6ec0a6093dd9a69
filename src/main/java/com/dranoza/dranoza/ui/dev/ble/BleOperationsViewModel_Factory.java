/*
 * Creates BleOperationsViewModel instances for Hilt from ten providers. create stores the
 * providers. Each get pulls one value from every provider, in constructor order, and forwards them
 * to newInstance, which invokes the view model constructor directly. The factory keeps no state
 * beyond its final provider fields, so one factory can serve any number of get calls.
 */
package com.dranoza.dranoza.ui.dev.ble;

import android.content.Context;

import com.dranoza.libui.SharingHelper;
import com.dranoza.dranoza.api.repositories.reservation.ReservationRepository;
import com.dranoza.dranoza.ble2.BleDriver;
import com.dranoza.dranoza.ble2.BrainControllerAdapter;
import com.dranoza.dranoza.helpers.LogHelper;
import com.dranoza.dranoza.helpers.RegistrationCredentialsHelper;
import com.dranoza.dranoza.shared.featureflags.FeatureSwitch;
import com.dranoza.dranoza.shared.helpers.PermissionsHelper;
import com.dranoza.dranoza.ui.architecture.BaseViewModelTools;

import dagger.internal.Provider;

public final class BleOperationsViewModel_Factory implements Provider<BleOperationsViewModel> {
  private final Provider<BaseViewModelTools> toolsProvider;

  private final Provider<ReservationRepository> reservationRepositoryProvider;

  private final Provider<LogHelper> logHelperProvider;

  private final Provider<Context> contextProvider;

  private final Provider<FeatureSwitch> featureSwitchProvider;

  private final Provider<BleDriver> bleDriverProvider;

  private final Provider<PermissionsHelper> permissionsHelperProvider;

  private final Provider<BrainControllerAdapter> brainControllerAdapterProvider;

  private final Provider<RegistrationCredentialsHelper> registrationCredentialsHelperProvider;

  private final Provider<SharingHelper> sharingHelperProvider;

  /**
   * The constructor is private. The ten providers are fixed once set and nothing else is stored,
   * so get carries no state of its own between calls.
   */
  private BleOperationsViewModel_Factory(Provider<BaseViewModelTools> toolsProvider,
      Provider<ReservationRepository> reservationRepositoryProvider,
      Provider<LogHelper> logHelperProvider, Provider<Context> contextProvider,
      Provider<FeatureSwitch> featureSwitchProvider, Provider<BleDriver> bleDriverProvider,
      Provider<PermissionsHelper> permissionsHelperProvider,
      Provider<BrainControllerAdapter> brainControllerAdapterProvider,
      Provider<RegistrationCredentialsHelper> registrationCredentialsHelperProvider,
      Provider<SharingHelper> sharingHelperProvider) {
    this.toolsProvider = toolsProvider;
    this.reservationRepositoryProvider = reservationRepositoryProvider;
    this.logHelperProvider = logHelperProvider;
    this.contextProvider = contextProvider;
    this.featureSwitchProvider = featureSwitchProvider;
    this.bleDriverProvider = bleDriverProvider;
    this.permissionsHelperProvider = permissionsHelperProvider;
    this.brainControllerAdapterProvider = brainControllerAdapterProvider;
    this.registrationCredentialsHelperProvider = registrationCredentialsHelperProvider;
    this.sharingHelperProvider = sharingHelperProvider;
  }

  @Override
  public BleOperationsViewModel get() {
    // Every call builds a new view model through newInstance. Its dependencies, including the
    // BleDriver and Context, are whatever the providers yield at call time, and these may be
    // shared instances depending on how each provider is bound.
    return newInstance(toolsProvider.get(), reservationRepositoryProvider.get(), logHelperProvider.get(), contextProvider.get(), featureSwitchProvider.get(), bleDriverProvider.get(), permissionsHelperProvider.get(), brainControllerAdapterProvider.get(), registrationCredentialsHelperProvider.get(), sharingHelperProvider.get());
  }

  public static BleOperationsViewModel_Factory create(Provider<BaseViewModelTools> toolsProvider,
      Provider<ReservationRepository> reservationRepositoryProvider,
      Provider<LogHelper> logHelperProvider, Provider<Context> contextProvider,
      Provider<FeatureSwitch> featureSwitchProvider, Provider<BleDriver> bleDriverProvider,
      Provider<PermissionsHelper> permissionsHelperProvider,
      Provider<BrainControllerAdapter> brainControllerAdapterProvider,
      Provider<RegistrationCredentialsHelper> registrationCredentialsHelperProvider,
      Provider<SharingHelper> sharingHelperProvider) {
    // This is the static entry point in place of the private constructor. It performs no null
    // checks, so a null provider only fails when get calls it.
    return new BleOperationsViewModel_Factory(toolsProvider, reservationRepositoryProvider, logHelperProvider, contextProvider, featureSwitchProvider, bleDriverProvider, permissionsHelperProvider, brainControllerAdapterProvider, registrationCredentialsHelperProvider, sharingHelperProvider);
  }

  /**
   * Can be used without any providers when all ten dependencies are already at hand. It adds
   * nothing beyond the constructor call.
   */
  public static BleOperationsViewModel newInstance(BaseViewModelTools tools,
      ReservationRepository reservationRepository, LogHelper logHelper, Context context,
      FeatureSwitch featureSwitch, BleDriver bleDriver, PermissionsHelper permissionsHelper,
      BrainControllerAdapter brainControllerAdapter,
      RegistrationCredentialsHelper registrationCredentialsHelper, SharingHelper sharingHelper) {
    // All ten parameter types are distinct. If the view model constructor's parameters are
    // reordered or retyped, this call stops compiling rather than passing a value to the wrong
    // parameter.
    return new BleOperationsViewModel(tools, reservationRepository, logHelper, context, featureSwitch, bleDriver, permissionsHelper, brainControllerAdapter, registrationCredentialsHelper, sharingHelper);
  }
}
