/*
 * Builds BookingUseCase objects for Dagger from eight dependency providers. create stores the
 * providers once. Each get call then pulls a value from every provider and passes them to
 * newInstance, which calls the BookingUseCase constructor. Whether two BookingUseCase objects
 * share a repository or tracker depends on how each provider's binding is scoped, not on this
 * class. newInstance can also be called directly with ready-made dependencies, leaving the
 * providers out entirely.
 */
package com.dranoza.dranoza.ui.book.review.reviewandpay;

import com.dranoza.dranoza.api.repositories.AccountRepository;
import com.dranoza.dranoza.api.repositories.ReverseGeocodeRepository;
import com.dranoza.dranoza.api.repositories.adyen.AdyenHelper;
import com.dranoza.dranoza.api.repositories.reservation.ReservationRepository;
import com.dranoza.dranoza.helpers.RegistrationCredentialsHelper;
import com.dranoza.dranoza.tracking.Tracker;
import com.dranoza.dranoza.tracking.TrackingAttributesHelper;
import com.dranoza.dranoza.ui.account.adyen.AdyenUseCase;

import dagger.internal.Provider;

/**
 * Holds providers rather than objects, so nothing is resolved until get runs; building the factory
 * does no work beyond storing references.
 */
public final class BookingUseCase_Factory implements Provider<BookingUseCase> {
  private final Provider<ReservationRepository> reservationRepositoryProvider;

  private final Provider<AdyenHelper> adyenHelperProvider;

  private final Provider<AccountRepository> accountRepositoryProvider;

  private final Provider<AdyenUseCase> adyenUseCaseProvider;

  private final Provider<RegistrationCredentialsHelper> registrationCredentialsHelperProvider;

  private final Provider<TrackingAttributesHelper> trackingAttributesHelperProvider;

  private final Provider<Tracker> trackerProvider;

  private final Provider<ReverseGeocodeRepository> geocodeRepositoryProvider;

  /**
   * Private so that instances come only from create; the arguments are stored as given, with no
   * null checks.
   */
  private BookingUseCase_Factory(Provider<ReservationRepository> reservationRepositoryProvider,
      Provider<AdyenHelper> adyenHelperProvider,
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<AdyenUseCase> adyenUseCaseProvider,
      Provider<RegistrationCredentialsHelper> registrationCredentialsHelperProvider,
      Provider<TrackingAttributesHelper> trackingAttributesHelperProvider,
      Provider<Tracker> trackerProvider,
      Provider<ReverseGeocodeRepository> geocodeRepositoryProvider) {
    this.reservationRepositoryProvider = reservationRepositoryProvider;
    this.adyenHelperProvider = adyenHelperProvider;
    this.accountRepositoryProvider = accountRepositoryProvider;
    this.adyenUseCaseProvider = adyenUseCaseProvider;
    this.registrationCredentialsHelperProvider = registrationCredentialsHelperProvider;
    this.trackingAttributesHelperProvider = trackingAttributesHelperProvider;
    this.trackerProvider = trackerProvider;
    this.geocodeRepositoryProvider = geocodeRepositoryProvider;
  }

  @Override
  public BookingUseCase get() {
    // Arguments are positional and must stay in the BookingUseCase constructor's order; since all
    // eight types differ, a swap would fail to compile rather than silently mix up dependencies.
    return newInstance(reservationRepositoryProvider.get(), adyenHelperProvider.get(), accountRepositoryProvider.get(), adyenUseCaseProvider.get(), registrationCredentialsHelperProvider.get(), trackingAttributesHelperProvider.get(), trackerProvider.get(), geocodeRepositoryProvider.get());
  }

  /**
   * Keeps no cache, so calling create twice gives two independent factories over the same
   * providers.
   */
  public static BookingUseCase_Factory create(
      Provider<ReservationRepository> reservationRepositoryProvider,
      Provider<AdyenHelper> adyenHelperProvider,
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<AdyenUseCase> adyenUseCaseProvider,
      Provider<RegistrationCredentialsHelper> registrationCredentialsHelperProvider,
      Provider<TrackingAttributesHelper> trackingAttributesHelperProvider,
      Provider<Tracker> trackerProvider,
      Provider<ReverseGeocodeRepository> geocodeRepositoryProvider) {
    return new BookingUseCase_Factory(reservationRepositoryProvider, adyenHelperProvider, accountRepositoryProvider, adyenUseCaseProvider, registrationCredentialsHelperProvider, trackingAttributesHelperProvider, trackerProvider, geocodeRepositoryProvider);
  }

  /**
   * The caller owns the passed objects and gets exactly one new BookingUseCase per call, with no
   * provider involved.
   */
  public static BookingUseCase newInstance(ReservationRepository reservationRepository,
      AdyenHelper adyenHelper, AccountRepository accountRepository, AdyenUseCase adyenUseCase,
      RegistrationCredentialsHelper registrationCredentialsHelper,
      TrackingAttributesHelper trackingAttributesHelper, Tracker tracker,
      ReverseGeocodeRepository geocodeRepository) {
    return new BookingUseCase(reservationRepository, adyenHelper, accountRepository, adyenUseCase, registrationCredentialsHelper, trackingAttributesHelper, tracker, geocodeRepository);
  }
}
