/*
 * Builds PromptUseCase objects for Dagger from one BottomSheetHelper provider. get asks the
 * provider on every call and passes the result to newInstance, which calls the constructor.
 */
package com.dranoza.dranoza.ui.book;

import com.dranoza.dranoza.helpers.BottomSheetHelper;

import dagger.internal.Provider;

public final class PromptUseCase_Factory implements Provider {
  private final Provider bottomSheetHelperProvider;

  private PromptUseCase_Factory(Provider bottomSheetHelperProvider) {
    this.bottomSheetHelperProvider = bottomSheetHelperProvider;
  }

  @Override
  public PromptUseCase get() {
    // A provider bound to anything other than a BottomSheetHelper fails here with
    // ClassCastException.
    return newInstance((BottomSheetHelper) bottomSheetHelperProvider.get());
  }

  public static PromptUseCase_Factory create(Provider bottomSheetHelperProvider) {
    return new PromptUseCase_Factory(bottomSheetHelperProvider);
  }

  public static PromptUseCase newInstance(BottomSheetHelper bottomSheetHelper) {
    return new PromptUseCase(bottomSheetHelper);
  }
}
