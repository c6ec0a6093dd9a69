/*
 * Adapts NotificationPromptViewModel_Factory to the view model's Factory interface: create(source)
 * forwards to the delegate's get(source). Both static methods wrap a new adapter in
 * InstanceFactory, one typed as javax.inject.Provider and one as Dagger's internal Provider.
 * Either kind of caller then gets a provider that returns that same adapter on every call.
 */
package com.dranoza.dranoza.ui.account;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class NotificationPromptViewModel_Factory_Impl implements NotificationPromptViewModel.Factory {
  private final NotificationPromptViewModel_Factory delegateFactory;

  public NotificationPromptViewModel_Factory_Impl(NotificationPromptViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public NotificationPromptViewModel create(String source) {
    // Each call yields a new view model, because the delegate builds one per get.
    return delegateFactory.get(source);
  }

  public static Provider<NotificationPromptViewModel.Factory> create(
      NotificationPromptViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new NotificationPromptViewModel_Factory_Impl(delegateFactory));
  }

  public static dagger.internal.Provider<NotificationPromptViewModel.Factory> createFactoryProvider(
      NotificationPromptViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new NotificationPromptViewModel_Factory_Impl(delegateFactory));
  }
}
