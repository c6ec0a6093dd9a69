/*
 * Injects the single field of an EnjoyYourDriveFragment. injectMembers resolves the ResourceHelper
 * provider and hands the result to injectResourceHelper, which assigns it.
 */
package com.dranoza.dranoza.ui.drive.checkinhub;

import com.dranoza.dranoza.helpers.ResourceHelper;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class EnjoyYourDriveFragment_MembersInjector implements MembersInjector<EnjoyYourDriveFragment> {
  private final Provider<ResourceHelper> resourceHelperProvider;

  private EnjoyYourDriveFragment_MembersInjector(
      Provider<ResourceHelper> resourceHelperProvider) {
    this.resourceHelperProvider = resourceHelperProvider;
  }

  public static MembersInjector<EnjoyYourDriveFragment> create(
      Provider<ResourceHelper> resourceHelperProvider) {
    return new EnjoyYourDriveFragment_MembersInjector(resourceHelperProvider);
  }

  @Override
  public void injectMembers(EnjoyYourDriveFragment instance) {
    // No base-class injector is called here, so resourceHelper is the only field this injector
    // sets.
    injectResourceHelper(instance, resourceHelperProvider.get());
  }

  /**
   * Static direct field write that needs no injector instance. A null helper would be stored as
   * is.
   */
  public static void injectResourceHelper(EnjoyYourDriveFragment instance,
      ResourceHelper resourceHelper) {
    instance.resourceHelper = resourceHelper;
  }
}
