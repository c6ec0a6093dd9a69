/*
 * Builds InsuranceOptionsViewStateConverter objects for Dagger. create stores three providers, and
 * each get call pulls a RateHelper, FormatHelper and ResourceHelper from them and hands them to
 * newInstance, which calls the converter's constructor. Because get asks the providers again on
 * every call, two converters share helpers only if those providers are scoped.
 */
package com.dranoza.dranoza.ui.book;

import com.dranoza.dranoza.helpers.FormatHelper;
import com.dranoza.dranoza.helpers.RateHelper;
import com.dranoza.dranoza.helpers.ResourceHelper;

import dagger.internal.Provider;

public final class InsuranceOptionsViewStateConverter_Factory implements Provider {
  private final Provider rateHelperProvider;

  private final Provider formatHelperProvider;

  private final Provider resourceHelperProvider;

  private InsuranceOptionsViewStateConverter_Factory(Provider rateHelperProvider,
      Provider formatHelperProvider, Provider resourceHelperProvider) {
    this.rateHelperProvider = rateHelperProvider;
    this.formatHelperProvider = formatHelperProvider;
    this.resourceHelperProvider = resourceHelperProvider;
  }

  @Override
  public InsuranceOptionsViewStateConverter get() {
    // The casts are needed because the providers are untyped. A provider bound to the wrong type
    // fails here with ClassCastException, not when create is called.
    return newInstance((RateHelper) rateHelperProvider.get(), (FormatHelper) formatHelperProvider.get(), (ResourceHelper) resourceHelperProvider.get());
  }

  public static InsuranceOptionsViewStateConverter_Factory create(
      Provider rateHelperProvider, Provider formatHelperProvider,
      Provider resourceHelperProvider) {
    return new InsuranceOptionsViewStateConverter_Factory(rateHelperProvider, formatHelperProvider, resourceHelperProvider);
  }

  public static InsuranceOptionsViewStateConverter newInstance(RateHelper rateHelper,
      FormatHelper formatHelper, ResourceHelper resourceHelper) {
    return new InsuranceOptionsViewStateConverter(rateHelper, formatHelper, resourceHelper);
  }
}
