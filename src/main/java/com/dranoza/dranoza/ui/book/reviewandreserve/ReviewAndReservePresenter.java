/*
 * Drives the review-and-reserve booking screen. It keeps the chosen vehicle and service type,
 * hands start and end time state to TimesSelectionManager, and reaches the rest of the app only by
 * posting request events on an Otto Bus and receiving results in its @Subscribe methods. setView
 * and setData must run before resume. resume registers on the bus and refreshes the texts, cost
 * estimate and availability, and pause unregisters and stops the minute timer. Estimate and
 * availability results are matched against the latest request and dropped otherwise. Booking
 * requires a registered device, so an unregistered user is first asked for a birthdate, which then
 * drives registerDevice.
 */
package com.dranoza.dranoza.ui.book.reviewandreserve;

import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;
import com.dranoza.dranoza.R;
import com.dranoza.dranoza.events.availability.VehicleAvailabilityEvent.VehicleAvailabilityFailure;
import com.dranoza.dranoza.events.availability.VehicleAvailabilityRequest;
import com.dranoza.dranoza.events.availability.VehicleAvailabilityEvent.VehicleAvailabilitySuccess;
import com.dranoza.dranoza.events.create.CreateReservationError;
import com.dranoza.dranoza.events.create.CreateReservationError.CreateReservationGeneralFailure;
import com.dranoza.dranoza.events.create.CreateReservationError.CreateReservationInvalidAuthorizationError;
import com.dranoza.dranoza.events.create.CreateReservationRequest;
import com.dranoza.dranoza.events.create.CreateReservationSuccess;
import com.dranoza.dranoza.events.registration.RegisterDeviceFailure;
import com.dranoza.dranoza.events.registration.RegisterDeviceSuccess;
import com.dranoza.dranoza.events.reservationestimate.CostEstimateFailure;
import com.dranoza.dranoza.events.reservationestimate.CostEstimateRequest;
import com.dranoza.dranoza.events.reservationestimate.CostEstimateSuccess;
import com.dranoza.dranoza.helpers.FormatHelper;
import com.dranoza.dranoza.helpers.OptimizelyHelper;
import com.dranoza.dranoza.helpers.RegisterDeviceRequestFactory;
import com.dranoza.dranoza.helpers.RegistrationCredentialsHelper;
import com.dranoza.dranoza.helpers.ResourceHelper;
import com.dranoza.dranoza.helpers.RxSchedulerFactory;
import com.dranoza.dranoza.helpers.SearchHelper;
import com.dranoza.dranoza.helpers.TextHelper;
import com.dranoza.dranoza.helpers.TimeHelper;
import com.dranoza.dranoza.model.BillingOption;
import com.dranoza.dranoza.model.Estimate;
import com.dranoza.dranoza.model.ServiceType;
import com.dranoza.dranoza.model.Trip;
import com.dranoza.dranoza.model.Vehicle;
import com.dranoza.dranoza.model.VehicleAvailability;
import com.dranoza.dranoza.shared.AccountManager;
import com.dranoza.dranoza.shared.StartOrEnd;
import com.dranoza.dranoza.shared.helpers.RxHelper;
import com.dranoza.dranoza.tracking.EventAttribute;
import com.dranoza.dranoza.tracking.Tracker;
import com.dranoza.dranoza.ui.estimate.EstimateDetails;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import java8.util.Optional;

import javax.inject.Inject;

import org.joda.time.LocalDate;
import org.joda.time.LocalDateTime;
import org.joda.time.LocalTime;

import rx.Observable;
import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

/**
 * Also acts as the TimesSelectionManager listener: setData passes this to initialiseWith, so
 * changes the user makes to the times come back through onTimesUpdatedAfterUserSelection and
 * onInvalidTimeSelected.
 */
public class ReviewAndReservePresenter implements ReviewAndReserveContract.Presenter, TimesSelectionManager.Listener {

    /**
     * Set by setView and cleared by destroy. The handlers use it without a null check, so the bus
     * registration made in resume has to end in pause before destroy runs.
     */
    ReviewAndReserveContract.View view;
    /**
     * Holds the minute-tick timer. pause clears it, which unsubscribes the timer but leaves the
     * composite usable, so the next resume can add a new timer.
     */
    final CompositeSubscription subscriptions = new CompositeSubscription();
    /**
     * Empty while an estimate is loading, after a failure, and for floating trips, which never
     * request one. Set only when a success arrives that matches the latest request.
     */
    Optional<Estimate> estimateShown = Optional.empty();

    private final TimeHelper timeHelper;
    private final RxSchedulerFactory rxSchedulerFactory;
    private final RegistrationCredentialsHelper registrationCredentialsHelper;
    private final Bus bus;
    private final AccountManager accountManager;
    private final RegisterDeviceRequestFactory registerDeviceRequestFactory;
    private final TimesSelectionManager times;
    private final Tracker tracker;
    private final FormatHelper formatHelper;
    private final SearchHelper searchHelper;
    private final ResourceHelper resourceHelper;
    /**
     * Id of the most recent cost-estimate request. It stays null until the first request, so any
     * estimate success that arrives before then never matches.
     */
    private UUID costEstimateRequestUuid;
    private final OptimizelyHelper optimizelyHelper;

    /**
     * vehicle and serviceType stay null until setData runs, and most methods below dereference
     * them.
     */
    private Vehicle vehicle;
    private ServiceType serviceType;

    @Inject
    ReviewAndReservePresenter(TimeHelper timeHelper, RxSchedulerFactory rxSchedulerFactory,
                              RegistrationCredentialsHelper registrationCredentialsHelper,
                              Bus bus, AccountManager accountManager,
                              RegisterDeviceRequestFactory registerDeviceRequestFactory,
                              TimesSelectionManager times, Tracker tracker,
                              FormatHelper formatHelper, SearchHelper searchHelper,
                              ResourceHelper resourceHelper, OptimizelyHelper optimizelyHelper) {
        this.timeHelper = timeHelper;
        this.rxSchedulerFactory = rxSchedulerFactory;
        this.registrationCredentialsHelper = registrationCredentialsHelper;
        this.bus = bus;
        this.accountManager = accountManager;
        this.registerDeviceRequestFactory = registerDeviceRequestFactory;
        this.times = times;
        this.tracker = tracker;
        this.formatHelper = formatHelper;
        this.searchHelper = searchHelper;
        this.resourceHelper = resourceHelper;
        this.optimizelyHelper = optimizelyHelper;
    }

    @Override
    public void setData(SearchSelectionDetails data, Tracker.TrackingContext src) {
        this.vehicle = data.vehicle();
        this.serviceType = data.serviceType();
        // Registers this presenter as the listener and seeds the start and end times from the
        // selection.
        this.times.initialiseWith(this, data);
        trackVehicleDetailsReviewed(data, src);
    }

    @Override
    public void resume() {
        // Registers on the bus before any request is posted, so responses that come back on the
        // bus reach this presenter. The times are adjusted before the refresh so that the texts
        // and the requests all use the adjusted values.
        this.bus.register(this);
        setupViewForServiceType();
        times.adjustTimesIfNeeded();
        refreshTimeSensitiveValues();
        showPaymentMethodDetails();
    }

    @Override
    public void pause() {
        this.bus.unregister(this);
        // Also stops the floating hold-expiration timer. resume starts a new one through
        // setupViewForServiceType.
        this.subscriptions.clear();
        this.view.hideLoadingState();
    }

    @Override
    public void setView(ReviewAndReserveContract.View view) {
        this.view = view;
    }

    @Override
    public void destroy() {
        this.view = null;
    }

    @Override
    public void onTimesUpdatedAfterUserSelection() {
        refreshTimeSensitiveValues();
    }

    @Override
    public void onInvalidTimeSelected() {
        view.showInvalidDateTimeSelectionMessage();
    }

    @Override
    public void createReservation(ReservationData data) {
        trackConfirm();
        // A registered device means a stored registration token. Without one, the view collects a
        // birthdate and returns it through registerDevice, and the user confirms again after that.
        if (isDeviceRegistered()) {
            makeBookingRequest(data);
        } else {
            view.verifyBirthdate();
        }
    }

    @Override
    public void costSelected() {
        // Floating trips never hold an estimate, so for them a tap on the cost only records a rate
        // action and shows nothing.
        estimateShown.ifPresentOrElse(estimate -> {
            EstimateDetails details = new EstimateDetails(times.formattedStartAndEnd(), vehicle, estimate);
            view.showEstimateDetails(details);
        }, () -> {
            if (serviceType == ServiceType.FLOATING) {
                tracker.track(Tracker.TrackingContext.FLEX_REVIEW_RESERVE, Tracker.TrackableAction.RATE_ACTION);
            }
        });
    }

    @Override
    public void registerDevice(LocalDate birthday) {
        // The loading state is hidden again by onRegisterDeviceSuccess or onRegisterDeviceFailure.
        view.showLoadingState();
        bus.post(registerDeviceRequestFactory.createRequest(birthday));
    }

    @Override
    public void needStartDate() {
        showDatePickerFor(StartOrEnd.START);
    }

    @Override
    public void needStartTime() {
        showTimePickerFor(StartOrEnd.START);
    }

    @Override
    public void needEndDate() {
        showDatePickerFor(StartOrEnd.END);
    }

    @Override
    public void needEndTime() {
        showTimePickerFor(StartOrEnd.END);
    }

    @Override
    public void updateDate(LocalDate date, StartOrEnd startOrEnd) {
        times.updateWith(date, startOrEnd);
    }

    @Override
    public void updateTime(LocalTime time, StartOrEnd startOrEnd) {
        times.updateWith(time, startOrEnd);
    }

    @Override
    public void dropOffLocationSelected() {
        if (serviceType == ServiceType.FLOATING) {
            view.showParkingRulesWidget();
        } else {
            view.showLocationSearchScreen();
        }
    }

    private void trackConfirm() {
        // ONE_WAY and any other type record no confirm event.
        switch (serviceType) {
            case FLOATING:
                tracker.track(Tracker.TrackingContext.FLEX_REVIEW_RESERVE, Tracker.TrackableAction.FLEX_CONFIRM_RESERVE_ACTION);
                break;
            case ROUND_TRIP:
                tracker.track(Tracker.TrackingContext.FLEX_REVIEW_RESERVE, Tracker.TrackableAction.RT_CONFIRM_RESERVE_ACTION);
                break;
            default:
                //track nothing
                break;
        }
    }

    @Subscribe
    public void onRegisterDeviceSuccess(RegisterDeviceSuccess success) {
        view.hideLoadingState();
        success.getMessage().ifPresent(view::showRegistrationMessageDialog);
    }

    @Subscribe
    public void onRegisterDeviceFailure(RegisterDeviceFailure failure) {
        view.hideLoadingState();
        switch (failure.getFailureState()) {
            case 1:
                view.showRetriesRemainingDialog(failure.getReason());
                break;
            case 2:
                view.showAccountLockedDialog(failure.getReason());
                break;
            default:
                view.showMessage(failure.getReason());
                break;
        }
    }

    @Subscribe
    public void onCreateReservationSuccess(CreateReservationSuccess success) {
        view.createReservationSuccess(success.getTrip());
        // When no estimate has been shown, null is passed, and the tracked cost, currency and
        // revenue fall back to Unavailable or 0.
        trackReservationSucceeded(success, estimateShown.orElse(null));
    }

    @Subscribe
    public void onCreateReservationError(CreateReservationError error) {
        view.hideLoadingState();
        // An invalid-authorization error clears the stored credentials, so isDeviceRegistered
        // returns false until the device is registered again. The user is then sent back through
        // the birthdate flow. Any other error subtype only hides the loading state.
        if (error instanceof CreateReservationInvalidAuthorizationError) {
            registrationCredentialsHelper.clearRegistrationCredentials();
            view.verifyBirthdate();
        } else if (error instanceof CreateReservationGeneralFailure) {
            view.createReservationFailure(((CreateReservationGeneralFailure) error).getError());
        }
    }

    @Subscribe
    public void onReservationEstimateSuccess(CostEstimateSuccess success) {
        // The UUID check drops stale replies. For example, if the user changes the time twice,
        // requests A and B are posted and costEstimateRequestUuid holds B, so A's reply is ignored
        // even when it arrives last.
        if (success.getUuid().equals(costEstimateRequestUuid)) {
            estimateShown = Optional.of(success.getEstimate());
            view.setEstimatedCost(success.getEstimate().getTotalCost());
        }
    }

    @Subscribe
    public void onReservationEstimateFailure(CostEstimateFailure error) {
        // An estimate is only present once the latest request has succeeded.
        if (!estimateShown.isPresent()) {
            view.setEstimatedCostFailed();
        }
    }

    @Subscribe
    public void onVehicleAvailabilityAvailable(VehicleAvailabilitySuccess success) {
        // Availability replies are kept only when they match the current vehicle and times, as
        // isRelevant checks.
        if (isRelevant(success.request)) {
            updateViewWithAvailability(success.availability);
        }
    }

    @Subscribe
    public void onVehicleAvailabilityFailure(VehicleAvailabilityFailure failure) {
        if (isRelevant(failure.request)) {
            // On failure the grid is still filled, using a whole-day availability for the
            // requested start date in place of real data.
            updateViewWithAvailability(VehicleAvailability.VehicleAvailabilities.createWholeDayAvailabilityFor(failure.requestStartDate()));
        }
    }

    @Override
    public void gridScrolledBy(int hoursSwiped) {
        trackAvailabilityScrolled(hoursSwiped);
        view.updateAvailabilityGridTitle();
    }

    private void showPaymentMethodDetails() {
        BillingOption defaultBillingOption = accountManager.getSelectedAccount().getPrimaryBillingOption();
        view.showPaymentMethod(
                resourceHelper.getString(R.string.card_display_with_type,
                        defaultBillingOption.getBankAccountName(), defaultBillingOption.getLastFour()));
    }

    private void trackVehicleDetailsReviewed(SearchSelectionDetails data, Tracker.TrackingContext src) {
        Map<String, Object> details = new HashMap<>();
        details.put("Vehicle Make", data.vehicle().getMake());
        details.put("Vehicle Model", data.vehicle().getModel());
        details.put("Vehicle Nickname", data.vehicle().getName());
        details.put("Browse By Day", Boolean.toString(data.timeIsFlexible()));
        // Records the location result position after passing it through
        // TextHelper.toOneBasedIndex.
        details.put("Location Result", TextHelper.toOneBasedIndex(data.locationResultIndex()));
        details.put("Trip Type", data.serviceType().getTrackableName());
        details.put("Vehicle ID", data.vehicle().getId());
        details.put("Source", src.getWhere());
        tracker.track(Tracker.TrackingContext.REVIEW_AND_RESERVE, Tracker.TrackableAction.VEHICLE_DETAILS_REVIEWED, details);
    }

    private void trackReservationSucceeded(CreateReservationSuccess event, Estimate estimate) {
        Map<String, Object> details = new HashMap<>();
        Trip trip = event.getTrip();
        CreateReservationRequest request = event.getRequest();
        Vehicle vehicle = trip.vehicle();
        // A request without a start time is tracked as starting now. A request without an end
        // time, which is the case for every floating booking, reports its end day and end time as
        // Unavailable.
        LocalDateTime startTime = request.getStartTime() == null ? timeHelper.getCurrentLocalDateTime() : request.getStartTime().toLocalDateTime();
        LocalDateTime endTime = request.getEndTime() == null ? null : request.getEndTime().toLocalDateTime();
        details.put("Vehicle Make", vehicle.getMake());
        details.put("Vehicle Model", vehicle.getModel());
        details.put("Vehicle Nickname", vehicle.getName());
        details.put("Vehicle ID", vehicle.getId());
        details.put("Estimated Cost", estimate == null ? "Unavailable" : formatHelper.getFormattedCost(estimate.getTotalCost()));
        details.put("Trip Type", request.getServiceType().getTrackableName());
        details.put("Start Day", startTime.dayOfWeek().getAsText(Locale.ENGLISH));
        details.put("Start Time", startTime.toLocalTime().toString("HH:mm"));
        details.put("Days in Advance", Integer.toString(timeHelper.getDaysInAdvance(startTime)));
        details.put("End Day", endTime == null ? "Unavailable" : endTime.dayOfWeek().getAsText(Locale.ENGLISH));
        details.put("End Time", endTime == null ? "Unavailable" : endTime.toLocalTime().toString("HH:mm"));
        // Records the number of searches made before this reservation. The count is cleared after
        // tracking, so the next reservation starts counting from zero.
        details.put("value", searchHelper.getSearchesBeforeReserve());
        details.put("currency_iso", estimate == null ? "Unavailable" : estimate.getTotalCost().currencySymbol());
        details.put("revenue", estimate == null ? 0 : getTrackingRevenue(estimate));
        tracker.track(Tracker.TrackingContext.REVIEW_AND_RESERVE, Tracker.TrackableAction.RESERVATION_CREATED, details);
        searchHelper.clearSearchesBeforeReserveCount();
    }

    private Integer getTrackingRevenue(Estimate estimate) {
        // Converts the price from major units into hundredths and rounds it. For example, a price
        // of 24.99 becomes 2499.
        return Math.round(estimate.getTotalCost().price() * 100);
    }

    private void requestCostEstimateUpdate() {
        // Floating trips get no estimate, so costEstimateRequestUuid stays null and estimateShown
        // stays empty for them.
        if (serviceType == ServiceType.FLOATING) return;

        // The old estimate is cleared first, so a failure of the new request shows as failed and
        // costSelected cannot show details that belong to times the user has since changed.
        estimateShown = Optional.empty();
        view.setEstimatedCostLoading();

        // A new UUID for each request lets onReservationEstimateSuccess recognise the reply to the
        // latest request only.
        costEstimateRequestUuid = UUID.randomUUID();

        CostEstimateRequest request = new CostEstimateRequest(times.getDateTime(StartOrEnd.START), times.getDateTime(StartOrEnd.END), accountManager.getSelectedAccountId(), vehicle.getPoolId(), costEstimateRequestUuid, null);
        bus.post(request);
    }

    private void updateViewWithAvailability(VehicleAvailability availability) {
        view.updateVehicleAvailability(availability, times.getSelectedRange());
    }

    private void refreshTimeSensitiveValues() {
        updateStartEndTexts();
        requestCostEstimateUpdate();
        // Floating trips have no end time chosen by the user, so no availability grid is requested
        // for them.
        if (serviceType != ServiceType.FLOATING) {
            requestVehicleAvailability();
        }
    }

    private void requestVehicleAvailability() {
        view.showVehicleAvailabilityLoading();
        bus.post(new VehicleAvailabilityRequest(vehicle.getId(), times.getDateTime(StartOrEnd.START), times.getDateTime(StartOrEnd.END), false));
    }

    private boolean isRelevant(VehicleAvailabilityRequest request) {
        // The comparison uses the times selected right now, so replies for times the user has
        // since changed are dropped, even when they are for the same vehicle.
        return request.vehicleId.equals(vehicle.getId())
                && request.start.equals(times.getDateTime(StartOrEnd.START))
                && request.end.equals(times.getDateTime(StartOrEnd.END));
    }

    private void startUpdateOfHoldExpirationTextOnInterval() {
        // The first tick is delayed until the next minute boundary and later ticks come every 60
        // seconds, so the hold-expiration text changes on each minute. For example, at 10:15:42
        // the first tick comes after 18 seconds and the next at 10:17:00.
        int secondsToNextMin = timeHelper.getSecondsUntilNextMinute();

        // The timer runs on a new-thread scheduler, and ticks are moved onto the main thread
        // because they update the view. Errors are ignored so they don't stop the stream.
        Subscription subscription = Observable
                .interval(secondsToNextMin, 60L, TimeUnit.SECONDS, rxSchedulerFactory.newThread())
                .observeOn(rxSchedulerFactory.mainThread())
                .subscribe(tick -> updateStartEndTexts(), RxHelper.ignoreError());

        // Adding the subscription to the composite is what lets pause stop the timer.
        subscriptions.add(subscription);
    }

    private boolean isDeviceRegistered() {
        return registrationCredentialsHelper.containsToken();
    }

    private void makeBookingRequest(ReservationData reservationData) {
        view.showLoadingState();
        // The device id comes from the stored registration credentials, which createReservation
        // has already checked for a token.
        CreateReservationRequest.Builder builder =
                new CreateReservationRequest.Builder(serviceType, vehicle, registrationCredentialsHelper.readDeviceId(), accountManager.getSelectedAccountId())
                        .memo(reservationData.memo())
                        .startTime(times.getDateTime(StartOrEnd.START));

        // Floating bookings are sent without an end time.
        if (serviceType != ServiceType.FLOATING) {
            builder.endTime(times.getDateTime(StartOrEnd.END));
        }

        // The end location is set only when the user chose a drop-off location.
        reservationData.dropOffLocationId().ifPresent(builder::endLocationId);

        bus.post(builder.build());
    }

    private void showDatePickerFor(StartOrEnd startOrEnd) {
        // The current value is shown as the picker's selection, and the minimum from
        // TimesSelectionManager keeps the user from picking anything earlier.
        view.showDatePicker(times.get(startOrEnd), times.minimumDateForPicker(startOrEnd), startOrEnd);
    }

    private void showTimePickerFor(StartOrEnd startOrEnd) {
        view.showTimePicker(times.get(startOrEnd), times.minimumTimeForPicker(startOrEnd), startOrEnd);
    }

    private void setupViewForServiceType() {
        switch (serviceType) {
            case FLOATING:
                view.setupViewForFloatingReservation();
                startUpdateOfHoldExpirationTextOnInterval();
                break;
            case ROUND_TRIP:
                view.setupViewForRoundTripReservation();
                break;
            case ONE_WAY:
                view.setupViewForOneWayReservation();
                break;
            // Any other service type throws. A new type therefore has to be added here and in
            // updateStartEndTexts.
            default:
                throw new ServiceType.InvalidServiceTypeException();
        }
    }

    private void updateStartEndTexts() {
        switch (serviceType) {
            case FLOATING:
                // Floating trips show a hold-expiration text in place of start and end times, and
                // the minute timer refreshes it.
                view.setHoldExpirationText(times.holdExpirationFormatted());
                break;
            case ROUND_TRIP:
                view.setStartDateTimeText(times.dateFormatted(StartOrEnd.START), times.timeFormatted(StartOrEnd.START));
                view.setEndDateTimeText(times.dateFormatted(StartOrEnd.END), times.timeFormatted(StartOrEnd.END));
                break;
            case ONE_WAY:
                view.setStartDateTimeText(times.dateFormatted(StartOrEnd.START), times.timeFormatted(StartOrEnd.START));
                view.setEndDateTimeText(times.dateFormatted(StartOrEnd.END), times.timeFormatted(StartOrEnd.END));
                break;
            default:
                throw new ServiceType.InvalidServiceTypeException();
        }
    }

    private void trackAvailabilityScrolled(int hoursSwiped) {
        List<EventAttribute> eventAttributes = new ArrayList<>();
        eventAttributes.add(new EventAttribute("Total Hours Swiped", Integer.toString(hoursSwiped)));
        eventAttributes.add(new EventAttribute("Source", "Review & Reserve"));
        // This event carries its attributes as a list of EventAttribute, while the other tracking
        // calls in this class pass a map.
        tracker.track(Tracker.TrackingContext.REVIEW_AND_RESERVE, Tracker.TrackableAction.SWIPED_AVAILABILITY_REVIEW_AND_RESERVE, eventAttributes);
    }
}
