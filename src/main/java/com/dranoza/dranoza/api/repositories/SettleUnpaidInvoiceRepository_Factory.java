package com.dranoza.dranoza.api.repositories;

import com.dranoza.dranoza.api.rest.RestAdapterHelper;
import com.dranoza.dranoza.helpers.ResourceHelper;

import dagger.internal.Provider;

/**
 * Builds a new SettleUnpaidInvoiceRepository on every get(); no instance is kept.
 */
@SuppressWarnings("unchecked")
public final class SettleUnpaidInvoiceRepository_Factory implements Provider {
  private final Provider restAdapterHelperProvider;
  private final Provider resourceHelperProvider;

  private SettleUnpaidInvoiceRepository_Factory(
      Provider restAdapterHelperProvider, Provider resourceHelperProvider) {
      this.restAdapterHelperProvider = restAdapterHelperProvider;
      this.resourceHelperProvider = resourceHelperProvider;
  }

  /**
   * Order is REST adapter, then resource helper. Raw Provider types let a reversed or null
   * argument compile; it fails only at get().
   */
  public static SettleUnpaidInvoiceRepository_Factory create(
       Provider restAdapterHelperProvider, Provider resourceHelperProvider) {
    return new SettleUnpaidInvoiceRepository_Factory(restAdapterHelperProvider, resourceHelperProvider);
  }

  public static SettleUnpaidInvoiceRepository newInstance(RestAdapterHelper restAdapterHelper, ResourceHelper resourceHelper) {
    return new SettleUnpaidInvoiceRepository(restAdapterHelper, resourceHelper);
  }

  @Override
  public SettleUnpaidInvoiceRepository get() {
    SettleUnpaidInvoiceRepository instance = newInstance((RestAdapterHelper)restAdapterHelperProvider.get(), (ResourceHelper)resourceHelperProvider.get());
    return instance;
  }
}
