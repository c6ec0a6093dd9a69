/*
 * Builds UpdateReservationViewStateConverter objects for Dagger from five providers. create stores
 * them, and get resolves each once and passes the values to newInstance, which calls the converter
 * constructor in the order resource, format, bottom sheet, time and rewards helpers. The
 * UpdateReservationViewModel factory takes a converter of this type as its 20th argument.
 */
package com.dranoza.dranoza.ui.book.review.update;

import com.dranoza.dranoza.helpers.BottomSheetHelper;
import com.dranoza.dranoza.helpers.FormatHelper;
import com.dranoza.dranoza.helpers.ResourceHelper;
import com.dranoza.dranoza.helpers.TimeHelper;
import com.dranoza.dranoza.helpers.rewards.RewardsHelper;

import dagger.internal.Provider;

/**
 * Keeps no built instance, so each get() yields a new converter, whatever the scope of the helpers
 * it receives.
 */
public final class UpdateReservationViewStateConverter_Factory implements Provider<UpdateReservationViewStateConverter> {
  private final Provider<ResourceHelper> resourceHelperProvider;

  private final Provider<FormatHelper> formatHelperProvider;

  private final Provider<BottomSheetHelper> bottomSheetHelperProvider;

  private final Provider<TimeHelper> timeHelperProvider;

  private final Provider<RewardsHelper> rewardsHelperProvider;

  private UpdateReservationViewStateConverter_Factory(
      Provider<ResourceHelper> resourceHelperProvider,
      Provider<FormatHelper> formatHelperProvider,
      Provider<BottomSheetHelper> bottomSheetHelperProvider,
      Provider<TimeHelper> timeHelperProvider, Provider<RewardsHelper> rewardsHelperProvider) {
    // Fields are final and set once; no provider is called during construction, so a null provider
    // only fails later, in get().
    this.resourceHelperProvider = resourceHelperProvider;
    this.formatHelperProvider = formatHelperProvider;
    this.bottomSheetHelperProvider = bottomSheetHelperProvider;
    this.timeHelperProvider = timeHelperProvider;
    this.rewardsHelperProvider = rewardsHelperProvider;
  }

  @Override
  public UpdateReservationViewStateConverter get() {
    // Arguments are evaluated left to right, so if bottomSheetHelperProvider throws, the time and
    // rewards helpers are never requested and no converter is built.
    return newInstance(resourceHelperProvider.get(), formatHelperProvider.get(), bottomSheetHelperProvider.get(), timeHelperProvider.get(), rewardsHelperProvider.get());
  }

  public static UpdateReservationViewStateConverter_Factory create(
      Provider<ResourceHelper> resourceHelperProvider,
      Provider<FormatHelper> formatHelperProvider,
      Provider<BottomSheetHelper> bottomSheetHelperProvider,
      Provider<TimeHelper> timeHelperProvider, Provider<RewardsHelper> rewardsHelperProvider) {
    return new UpdateReservationViewStateConverter_Factory(resourceHelperProvider, formatHelperProvider, bottomSheetHelperProvider, timeHelperProvider, rewardsHelperProvider);
  }

  /**
   * Takes already resolved helpers; their order must match the converter constructor, and because
   * the five types differ, a swap here is reported at compile time unless one type is assignable
   * to the other.
   */
  public static UpdateReservationViewStateConverter newInstance(ResourceHelper resourceHelper,
      FormatHelper formatHelper, BottomSheetHelper bottomSheetHelper, TimeHelper timeHelper,
      RewardsHelper rewardsHelper) {
    return new UpdateReservationViewStateConverter(resourceHelper, formatHelper, bottomSheetHelper, timeHelper, rewardsHelper);
  }
}
