/*
 * Supplies FragmentClosedNotifier instances to Dagger: one shared factory object from create(),
 * whose get() builds a fresh notifier through newInstance() on every call.
 */
package com.dranoza.dranoza.ui.account.personalinfo.update;

import dagger.internal.Provider;

public final class FragmentClosedNotifier_Factory implements Provider<FragmentClosedNotifier> {
  @Override
  public FragmentClosedNotifier get() {
    return newInstance();
  }

  public static FragmentClosedNotifier_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static FragmentClosedNotifier newInstance() {
    return new FragmentClosedNotifier();
  }

  public static final class InstanceHolder {
    static final FragmentClosedNotifier_Factory INSTANCE = new FragmentClosedNotifier_Factory();

    private InstanceHolder() {}
  }
}
