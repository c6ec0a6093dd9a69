/*
 * Fills the appLifecycleObserver field of an already built FireBaseMessageReceiver: injectMembers
 * fetches an observer from the stored provider and hands it to the static setter.
 */
package com.dranoza.dranoza.shared.helpers;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class FireBaseMessageReceiver_MembersInjector implements MembersInjector<FireBaseMessageReceiver> {
  private final Provider<AppLifecycleObserver> appLifecycleObserverProvider;

  private FireBaseMessageReceiver_MembersInjector(
      Provider<AppLifecycleObserver> appLifecycleObserverProvider) {
    this.appLifecycleObserverProvider = appLifecycleObserverProvider;
  }

  public static MembersInjector<FireBaseMessageReceiver> create(
      Provider<AppLifecycleObserver> appLifecycleObserverProvider) {
    return new FireBaseMessageReceiver_MembersInjector(appLifecycleObserverProvider);
  }

  @Override
  public void injectMembers(FireBaseMessageReceiver instance) {
    injectAppLifecycleObserver(instance, appLifecycleObserverProvider.get());
  }

  public static void injectAppLifecycleObserver(FireBaseMessageReceiver instance,
      AppLifecycleObserver appLifecycleObserver) {
    // This is a direct field write, so the receiver's field must not be private. The static form
    // also lets other code inject a chosen observer without a provider.
    instance.appLifecycleObserver = appLifecycleObserver;
  }
}
