/*
 * Dagger provider that creates AccountTooltipAlertViewModel from a BaseViewModelTools provider.
 * create wraps that provider, and each get pulls a tools instance from it and passes it to
 * newInstance.
 */
package com.dranoza.dranoza.ui.book.dialogs;

import com.dranoza.dranoza.ui.architecture.BaseViewModelTools;

import dagger.internal.Provider;

/**
 * Builds a new AccountTooltipAlertViewModel on every get call; nothing is cached here.
 */
public final class AccountTooltipAlertViewModel_Factory implements Provider<AccountTooltipAlertViewModel> {
  private final Provider<BaseViewModelTools> toolsProvider;

  private AccountTooltipAlertViewModel_Factory(Provider<BaseViewModelTools> toolsProvider) {
    this.toolsProvider = toolsProvider;
  }

  @Override
  public AccountTooltipAlertViewModel get() {
    // Calls toolsProvider.get on every call, so whether tools are shared between view models
    // depends on that provider's scope.
    return newInstance(toolsProvider.get());
  }

  public static AccountTooltipAlertViewModel_Factory create(Provider<BaseViewModelTools> toolsProvider) {
    return new AccountTooltipAlertViewModel_Factory(toolsProvider);
  }

  public static AccountTooltipAlertViewModel newInstance(BaseViewModelTools tools) {
    return new AccountTooltipAlertViewModel(tools);
  }
}
