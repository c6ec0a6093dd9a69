/*
 * Builds OverdueInvoiceAdapter instances from three providers. create stores them; each get()
 * fetches a ResourceHelper, a TimeHelper and a FormatHelper and passes them through newInstance to
 * the adapter constructor. Every call returns a new adapter, and newInstance can also be called
 * directly with plain values.
 */
package com.dranoza.dranoza.ui.overdue;

import com.dranoza.dranoza.helpers.FormatHelper;
import com.dranoza.dranoza.helpers.ResourceHelper;
import com.dranoza.dranoza.helpers.TimeHelper;

import dagger.internal.Provider;

public final class OverdueInvoiceAdapter_Factory implements Provider<OverdueInvoiceAdapter> {
  private final Provider<ResourceHelper> resourceHelperProvider;

  private final Provider<TimeHelper> timeHelperProvider;

  private final Provider<FormatHelper> formatHelperProvider;

  private OverdueInvoiceAdapter_Factory(Provider<ResourceHelper> resourceHelperProvider,
      Provider<TimeHelper> timeHelperProvider, Provider<FormatHelper> formatHelperProvider) {
    this.resourceHelperProvider = resourceHelperProvider;
    this.timeHelperProvider = timeHelperProvider;
    this.formatHelperProvider = formatHelperProvider;
  }

  @Override
  public OverdueInvoiceAdapter get() {
    // Resolves all three dependencies on each call, so no adapter or helper is held by the factory
    // itself.
    return newInstance(resourceHelperProvider.get(), timeHelperProvider.get(), formatHelperProvider.get());
  }

  public static OverdueInvoiceAdapter_Factory create(
      Provider<ResourceHelper> resourceHelperProvider, Provider<TimeHelper> timeHelperProvider,
      Provider<FormatHelper> formatHelperProvider) {
    return new OverdueInvoiceAdapter_Factory(resourceHelperProvider, timeHelperProvider, formatHelperProvider);
  }

  /**
   * Passes its arguments to the constructor unchanged, with no null checks.
   */
  public static OverdueInvoiceAdapter newInstance(ResourceHelper resourceHelper,
      TimeHelper timeHelper, FormatHelper formatHelper) {
    return new OverdueInvoiceAdapter(resourceHelper, timeHelper, formatHelper);
  }
}
