/*
 * Supplies a Boolean through dagger's Provider by forwarding each get() to KeyModule.provide().
 * create() always hands back the one shared instance, which holds no state.
 */
package com.dranoza.dranoza.ui.book.review.flexreviewandpay;

import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class FlexReviewAndPayViewModel_HiltModules_KeyModule_ProvideFactory implements Provider<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static FlexReviewAndPayViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return FlexReviewAndPayViewModel_HiltModules.KeyModule.provide();
  }

  public static final class InstanceHolder {
    /**
     * Made when InstanceHolder is first loaded, which the JVM does once, on the first create()
     * call.
     */
    static final FlexReviewAndPayViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new FlexReviewAndPayViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
