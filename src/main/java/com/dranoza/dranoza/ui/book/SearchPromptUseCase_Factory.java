/*
 * Creates SearchPromptUseCase objects for Dagger from a BottomSheetHelper provider. get resolves
 * the provider on each call and passes the helper to newInstance, so every call returns a new use
 * case.
 */
package com.dranoza.dranoza.ui.book;

import com.dranoza.dranoza.helpers.BottomSheetHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SearchPromptUseCase_Factory implements Factory<SearchPromptUseCase> {
  private final Provider<BottomSheetHelper> bottomSheetHelperProvider;

  public SearchPromptUseCase_Factory(Provider<BottomSheetHelper> bottomSheetHelperProvider) {
    this.bottomSheetHelperProvider = bottomSheetHelperProvider;
  }

  @Override
  public SearchPromptUseCase get() {
    return newInstance(bottomSheetHelperProvider.get());
  }

  public static SearchPromptUseCase_Factory create(
      Provider<BottomSheetHelper> bottomSheetHelperProvider) {
    return new SearchPromptUseCase_Factory(bottomSheetHelperProvider);
  }

  /**
   * A direct construction path for callers that already hold a helper.
   */
  public static SearchPromptUseCase newInstance(BottomSheetHelper bottomSheetHelper) {
    return new SearchPromptUseCase(bottomSheetHelper);
  }
}
