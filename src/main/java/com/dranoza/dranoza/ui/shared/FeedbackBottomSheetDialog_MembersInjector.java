/*
 * Injects the single SoftKeyboardHelper field of a FeedbackBottomSheetDialog. create stores the
 * provider. injectMembers asks it for a helper on every call and assigns the result through the
 * static setter.
 */
package com.dranoza.dranoza.ui.shared;

import com.dranoza.dranoza.helpers.SoftKeyboardHelper;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class FeedbackBottomSheetDialog_MembersInjector implements MembersInjector<FeedbackBottomSheetDialog> {
  private final Provider<SoftKeyboardHelper> softKeyboardHelperProvider;

  private FeedbackBottomSheetDialog_MembersInjector(
      Provider<SoftKeyboardHelper> softKeyboardHelperProvider) {
    this.softKeyboardHelperProvider = softKeyboardHelperProvider;
  }

  public static MembersInjector<FeedbackBottomSheetDialog> create(
      Provider<SoftKeyboardHelper> softKeyboardHelperProvider) {
    return new FeedbackBottomSheetDialog_MembersInjector(softKeyboardHelperProvider);
  }

  @Override
  public void injectMembers(FeedbackBottomSheetDialog instance) {
    injectSoftKeyboardHelper(instance, softKeyboardHelperProvider.get());
  }

  /**
   * Assigns the field directly, so the field must not be private. It can be called alone when the
   * dialog is set up without the injector.
   */
  public static void injectSoftKeyboardHelper(FeedbackBottomSheetDialog instance,
      SoftKeyboardHelper softKeyboardHelper) {
    instance.softKeyboardHelper = softKeyboardHelper;
  }
}
