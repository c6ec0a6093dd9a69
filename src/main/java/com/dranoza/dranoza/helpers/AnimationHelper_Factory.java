/*
 * Supplies AnimationHelper to Dagger. create() stores the Context provider, and each get()
 * resolves a Context and builds a new AnimationHelper through newInstance. Keeping a single
 * instance depends on the component honouring the class's @Singleton scope, because this factory
 * does not cache.
 */
package com.dranoza.dranoza.helpers;

import android.content.Context;

import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AnimationHelper_Factory implements Provider<AnimationHelper> {
  private final Provider<Context> contextProvider;

  private AnimationHelper_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public AnimationHelper get() {
    return newInstance(contextProvider.get());
  }

  public static AnimationHelper_Factory create(Provider<Context> contextProvider) {
    return new AnimationHelper_Factory(contextProvider);
  }

  public static AnimationHelper newInstance(Context context) {
    return new AnimationHelper(context);
  }
}
