/*
 * Fills the three helper fields of an AuthenticationDialogFragment after the fragment is created.
 * create stores one provider per helper. injectMembers reads each provider and passes the value to
 * a static setter, which assigns the fragment's field directly.
 */
package com.dranoza.dranoza.ui.account.authentication;

import com.dranoza.dranoza.helpers.ResourceHelper;
import com.dranoza.dranoza.helpers.SoftKeyboardHelper;
import com.dranoza.dranoza.helpers.WebRedirectHelper;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class AuthenticationDialogFragment_MembersInjector implements MembersInjector<AuthenticationDialogFragment> {
  private final Provider<ResourceHelper> resourceHelperProvider;

  private final Provider<SoftKeyboardHelper> softKeyboardHelperProvider;

  private final Provider<WebRedirectHelper> webRedirectHelperProvider;

  /**
   * Private so that callers go through create. The constructor only stores the providers.
   */
  private AuthenticationDialogFragment_MembersInjector(
      Provider<ResourceHelper> resourceHelperProvider,
      Provider<SoftKeyboardHelper> softKeyboardHelperProvider,
      Provider<WebRedirectHelper> webRedirectHelperProvider) {
    this.resourceHelperProvider = resourceHelperProvider;
    this.softKeyboardHelperProvider = softKeyboardHelperProvider;
    this.webRedirectHelperProvider = webRedirectHelperProvider;
  }

  public static MembersInjector<AuthenticationDialogFragment> create(
      Provider<ResourceHelper> resourceHelperProvider,
      Provider<SoftKeyboardHelper> softKeyboardHelperProvider,
      Provider<WebRedirectHelper> webRedirectHelperProvider) {
    return new AuthenticationDialogFragment_MembersInjector(resourceHelperProvider, softKeyboardHelperProvider, webRedirectHelperProvider);
  }

  @Override
  public void injectMembers(AuthenticationDialogFragment instance) {
    injectResourceHelper(instance, resourceHelperProvider.get());
    injectSoftKeyboardHelper(instance, softKeyboardHelperProvider.get());
    injectWebRedirectHelper(instance, webRedirectHelperProvider.get());
  }

  /**
   * Writes the field directly, so resourceHelper and its sibling fields must stay visible to this
   * package. A null instance throws NullPointerException here.
   */
  public static void injectResourceHelper(AuthenticationDialogFragment instance,
      ResourceHelper resourceHelper) {
    instance.resourceHelper = resourceHelper;
  }

  public static void injectSoftKeyboardHelper(AuthenticationDialogFragment instance,
      SoftKeyboardHelper softKeyboardHelper) {
    instance.softKeyboardHelper = softKeyboardHelper;
  }

  public static void injectWebRedirectHelper(AuthenticationDialogFragment instance,
      WebRedirectHelper webRedirectHelper) {
    instance.webRedirectHelper = webRedirectHelper;
  }
}
