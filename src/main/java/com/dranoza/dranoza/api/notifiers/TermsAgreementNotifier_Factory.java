/*
 * Provides TermsAgreementNotifier objects through Dagger's Provider interface. With no
 * dependencies to hold, create returns the one factory stored in InstanceHolder.
 */
package com.dranoza.dranoza.api.notifiers;

import dagger.internal.Provider;

public final class TermsAgreementNotifier_Factory implements Provider<TermsAgreementNotifier> {
  /**
   * Returns a new notifier on every call instead of a cached one.
   */
  @Override
  public TermsAgreementNotifier get() {
    return newInstance();
  }

  public static TermsAgreementNotifier_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static TermsAgreementNotifier newInstance() {
    return new TermsAgreementNotifier();
  }

  /**
   * INSTANCE is built when the JVM first initializes this holder, and never again.
   */
  public static final class InstanceHolder {
    static final TermsAgreementNotifier_Factory INSTANCE = new TermsAgreementNotifier_Factory();

    private InstanceHolder() {
    }
  }
}
