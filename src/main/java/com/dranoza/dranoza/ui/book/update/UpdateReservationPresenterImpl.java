/*
 * Runs the screen for editing an existing trip reservation. It holds the chosen start, end and
 * drop-off location, sends cost-estimate, vehicle-availability and update requests through post,
 * and takes their results in Otto @Subscribe handlers. Each state change ends in updateView, which
 * rebuilds an UpdateReservationViewState from the fields and pushes it to a LiveData. One-shot
 * signals (finish, leave confirmation, confirm-without-costs, edit completed) go out through
 * LiveAction objects. setTrip must run before most other methods, because nearly every method
 * reads trip.
 */
package com.dranoza.dranoza.ui.book.update;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.squareup.otto.Subscribe;
import com.dranoza.dranoza.R;
import com.dranoza.dranoza.events.availability.VehicleAvailabilityEvent.VehicleAvailabilityFailure;
import com.dranoza.dranoza.events.availability.VehicleAvailabilityRequest;
import com.dranoza.dranoza.events.availability.VehicleAvailabilityEvent.VehicleAvailabilitySuccess;
import com.dranoza.dranoza.events.reservationestimate.CostEstimateFailure;
import com.dranoza.dranoza.events.reservationestimate.CostEstimateRequest;
import com.dranoza.dranoza.events.reservationestimate.CostEstimateSuccess;
import com.dranoza.dranoza.events.update.UpdateReservationFailure;
import com.dranoza.dranoza.events.update.UpdateReservationRequest;
import com.dranoza.dranoza.events.update.UpdateReservationSuccess;
import com.dranoza.dranoza.helpers.BookingHelper;
import com.dranoza.dranoza.helpers.FormatHelper;
import com.dranoza.dranoza.helpers.ReservationHelper;
import com.dranoza.dranoza.helpers.ResourceHelper;
import com.dranoza.dranoza.helpers.TimeHelper;
import com.dranoza.dranoza.model.Estimate;
import com.dranoza.dranoza.model.LocationDetails;
import com.dranoza.dranoza.model.Range;
import com.dranoza.dranoza.model.Trip;
import com.dranoza.dranoza.model.VehicleAvailability;
import com.dranoza.dranoza.shared.AccountManager;
import com.dranoza.dranoza.tracking.EventAttribute;
import com.dranoza.dranoza.tracking.Tracker;
import com.dranoza.dranoza.ui.mvp.BasePresenter;
import com.dranoza.dranoza.ui.mvp.BasePresenterTools;
import com.dranoza.dranoza.ui.mvp.livedata.LiveAction;
import com.dranoza.dranoza.ui.mvp.livedata.LiveActionWithValue;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import javax.inject.Inject;

import org.joda.time.DateTime;
import org.joda.time.LocalDateTime;

public class UpdateReservationPresenterImpl extends BasePresenter implements UpdateReservationContract.Presenter {

    private final MutableLiveData<UpdateReservationViewState> viewState = new MutableLiveData<>();
    private final LiveActionWithValue<UpdateReservationSuccess> editCompleted = new LiveActionWithValue<>();
    private final LiveAction finish = new LiveAction();
    private final LiveAction requestLeaveWithoutUpdating = new LiveAction();
    private final LiveAction requestConfirmationForUpdateWithoutCosts = new LiveAction();

    private final AccountManager accountManager;
    private final ReservationHelper reservationHelper;
    private final FormatHelper formatHelper;
    private final ResourceHelper resourceHelper;
    private final TimeHelper timeHelper;
    private final BookingHelper bookingHelper;
    /**
     * True only during the updateView call made from updateViewForScrolledGrid, so exactly one
     * emitted view state carries the scrolled flag.
     */
    boolean gridScrolled;

    /**
     * Empty until setTrip replaces it with loading text; it later holds a formatted cost or the
     * unavailable text.
     */
    private String originalCost = "";
    /**
     * Like updatedCost, this is display text: loading text, a formatted cost, a dash, or the
     * unavailable text.
     */
    private String changesToCost;
    private String updatedCost;

    private String pickUpAddressName;
    private String dropOffAddressName;
    private String dropOffAddressId;
    private String policyMessage;
    private String policyUrl;

    private Trip trip;

    /**
     * Set by onEstimateFailure and cleared by a matching successful estimate; while either flag is
     * true, confirm asks the user before updating.
     */
    private boolean hasCostChangesError;
    private boolean hasOriginalCostError;
    private boolean hasDropOffAddressChanged;
    /**
     * Becomes true after the first successful estimate and is never reset, so later estimates keep
     * the known original cost on screen and later failures only mark the change columns
     * unavailable.
     */
    private boolean hasOriginalCost;
    private boolean hasPolicyMessage;
    private boolean seeMorePolicySelected;

    private boolean showLoading;

    private DateTime selectedStart;
    private DateTime selectedEnd;
    private VehicleAvailability availability;

    private UpdateReservationContract.View view;
    private String source;

    /**
     * Id of the latest estimate request; onEstimateSuccess ignores results carrying any other id,
     * so an older, slower response cannot overwrite newer numbers.
     */
    private UUID costEstimateRequestUuid;

    @Inject
    UpdateReservationPresenterImpl(BasePresenterTools tools,
                                   AccountManager accountManager,
                                   ReservationHelper reservationHelper,
                                   FormatHelper formatHelper,
                                   ResourceHelper resourceHelper,
                                   TimeHelper timeHelper,
                                   BookingHelper bookingHelper) {
        super(tools);
        this.accountManager = accountManager;
        this.reservationHelper = reservationHelper;
        this.formatHelper = formatHelper;
        this.resourceHelper = resourceHelper;
        this.timeHelper = timeHelper;
        this.bookingHelper = bookingHelper;
        setTrackingContext(Tracker.TrackingContext.EDIT_TRIP);
    }

    @Override
    public void setView(@NonNull UpdateReservationContract.View view) {
        this.view = view;
    }

    @Override
    @NonNull
    public LiveData<UpdateReservationViewState> viewState() {
        return viewState;
    }

    @Override
    @NonNull
    public LiveAction requestConfirmationToLeaveWithoutUpdating() {
        return requestLeaveWithoutUpdating;
    }

    @Override
    @NonNull
    public LiveAction requestConfirmationForUpdateWithoutCosts() {
        return requestConfirmationForUpdateWithoutCosts;
    }

    @Override
    @NonNull
    public LiveAction actionDoFinish() {
        return finish;
    }

    @Override
    @NonNull
    public LiveActionWithValue<UpdateReservationSuccess> editCompleted() {
        return editCompleted;
    }

    @Override
    public void setTrip(@NonNull Trip trip) {
        this.trip = trip;
        originalCost = resourceHelper.getString(R.string.value_loading_message);

        // Selected times start as the trip's own times, so the change checks are false and
        // confirming is not allowed until something differs.
        selectedStart = trip.startTime().get();
        selectedEnd = trip.endTime().get();
        pickUpAddressName = trip.startLocation().getStreetAddress();
        dropOffAddressName = trip.endLocation().getStreetAddress();
        dropOffAddressId = trip.endLocation().getId();

        // Placeholder covering the whole start day, so isNotSelectable has a non-null availability
        // to query before the real response arrives.
        availability = VehicleAvailability.VehicleAvailabilities.createWholeDayAvailabilityFor(selectedStart.withTimeAtStartOfDay());

        requestVehicleAvailability();
        requestEstimate(selectedStart, selectedEnd);

        // Loading is shown after both requests are posted and is cleared by either availability
        // handler.
        showLoading = true;
        updateView();
    }

    @Override
    public void setTrackingSource(@NonNull String source) {
        this.source = source;
    }

    @Override
    public void confirm() {
        // When either cost failed to load, the view is asked to confirm an update without costs;
        // otherwise the update request is posted at once.
        if (hasCostChangesError || hasOriginalCostError) {
            requestConfirmationForUpdateWithoutCosts.call();
        } else {
            updateReservation();
        }
    }

    @Override
    public void seeMorePolicy() {
    seeMorePolicySelected = true;
      openCustomTabsUrl(policyUrl);
    }

    @Override
    public void requestExit() {
        // isConfirmAllowed is true only for a valid, changed selection, so the user is asked
        // before leaving only when there are unsaved changes.
        if (isConfirmAllowed()) {
            requestConfirmationToLeaveWithoutUpdating().call();
        } else {
            actionDoFinish().call();
        }
    }

    @Override
    public void updateTimes(@Nullable LocalDateTime start, @Nullable LocalDateTime end) {
        // First case: start and end are both valid, so both replace the selection. The selection
        // fields are set before the requests because requestVehicleAvailability reads them and
        // isRelevant later compares results against them.
        if (bookingHelper.areTimesValid(start, end, isOneWay())) {
            selectedStart = getDateTime(start);
            selectedEnd = getDateTime(end);
            requestEstimate(selectedStart, selectedEnd);
            requestVehicleAvailability();
        } else if (isExtendingStartedTrip(start) && bookingHelper.isEndValid(selectedStart.toLocalDateTime(), end, isOneWay())){
            selectedEnd = getDateTime(end);
            requestEstimate(selectedStart, selectedEnd);
            requestVehicleAvailability();
        } else {
            showMessage(R.string.invalid_datetime_selection);
        }
        // Runs in all three cases, so an invalid choice still redraws the view from the unchanged
        // selection.
        updateView();
    }

    @Override
    public void updateReservation() {
        // Loading is set before posting and is cleared by onUpdateSuccess or onUpdateFailure.
        showLoading = true;
        updateView();
        post(new UpdateReservationRequest.Builder(trip)
                .endLocationId(dropOffAddressId)
                .endTime(selectedEnd)
                .startTime(selectedStart)
                .build());
    }

    @Override
    public void updateDropOffLocation(LocationDetails details) {
        // The flag is true only when the selected id differs from the trip's original drop-off.
        hasDropOffAddressChanged = !TextUtils.equals(dropOffAddressId, trip.endLocation().getId());
        // Runs only when a current id exists and the new id differs from it; picking the same
        // location again skips updateView.
        if(isNewDropOffAddressSelected(details.getLocationId())) {
            dropOffAddressName = details.getLocationName();
            dropOffAddressId = details.getLocationId();
            // Recomputed after the id is replaced, so choosing the trip's original location again
            // turns the flag back to false.
            hasDropOffAddressChanged = !TextUtils.equals(dropOffAddressId, trip.endLocation().getId());
            updateView();
        }
    }

    @Override
    public void requestViewUpdate() {
        updateView();
    }

    @Override
    public void gridScrolledBy(int hours) {
        trackAvailabilityScrolled(hours);
        updateViewForScrolledGrid();
    }

    private void updateViewForScrolledGrid() {
        // Set, used by a single updateView, then reset, so later view states report no scroll.
        gridScrolled = true;
        updateView();
        gridScrolled = false;
    }

    private boolean isExtendingStartedTrip(@Nullable LocalDateTime start) {
        // isEqual compares instants, so the requested start matches the trip's start even when the
        // two DateTimes carry different zones.
        return trip.getStartTime().get().isEqual(getDateTime(start));
    }

    private Range<LocalDateTime> getTripTimes() {
        // The trip's original range, passed with the selection to availability.isAvailable in
        // isNotSelectable.
        return new Range<>(trip.startTime().get().toLocalDateTime(), trip.endTime().get().toLocalDateTime());
    }

    @Subscribe
    public void onVehicleAvailabilityAvailable(VehicleAvailabilitySuccess result) {
        // Drops results for another vehicle or for a range that no longer matches the current
        // selection, so responses that arrive after the user moved the times are ignored.
        if (isRelevant(result.request)) {
            availability = result.availability;
            showLoading = false;
            updateView();
        }
    }

    @Subscribe
    public void onVehicleAvailabilityFailure(VehicleAvailabilityFailure result) {
        if (isRelevant(result.request)) {
            // Falls back to whole-day availability for the requested start day, the same
            // placeholder setTrip uses, and ends loading.
            availability = VehicleAvailability.VehicleAvailabilities.createWholeDayAvailabilityFor(result.requestStartDate().withTimeAtStartOfDay());
            showLoading = false;
            updateView();
        }
    }

    @Subscribe
    public void onEstimateSuccess(CostEstimateSuccess result) {
        if (result.getUuid().equals(costEstimateRequestUuid)) {
            Estimate estimate = result.getEstimate();
            originalCost = formatHelper.getFormattedCost(estimate.getOriginalCost());
            hasOriginalCost = true;
            // With no changes made, the change and updated columns show dashes instead of
            // formatted amounts.
            if (estimate.getChangesMade()) {
                changesToCost = formatHelper.getFormattedCost(estimate.getDeltaCost());
                updatedCost = formatHelper.getFormattedCost(estimate.getTotalCost());
            } else {
                setCostChangesToDashes();
            }
            // An empty message only clears the flag; the earlier message and URL stay in their
            // fields.
            if(estimate.getPolicyMessage().isEmpty()) {
                hasPolicyMessage = false;
            } else {
                hasPolicyMessage = true;
                policyMessage = estimate.getPolicyMessage();
                policyUrl = estimate.getPolicyUrl();
            }
            // A successful estimate clears earlier failure flags, so confirm no longer asks about
            // missing costs.
            clearErrors();
            updateView();
        }
    }

    @Subscribe
    public void onEstimateFailure(CostEstimateFailure result) {
        // Example: the first estimate succeeds, the user moves the end, and the next estimate
        // fails; the original cost stays and only change and updated cost show unavailable. If no
        // estimate ever succeeded, the original is marked unavailable and the change columns show
        // dashes.
        if (hasOriginalCost) {
            changesUnavailable();
        } else {
            originalCostUnavailable();
            setCostChangesToDashes();
        }
        hasPolicyMessage = false;
        updateView();
    }

    @Subscribe
    public void onUpdateSuccess(UpdateReservationSuccess result) {
        // The result goes to the view through editCompleted, and the edit is tracked after the
        // view state is refreshed.
        editCompleted.setValue(result);
        showLoading = false;
        updateView();
        trackReservationEdit();
    }

    @Subscribe
    public void onUpdateFailure(UpdateReservationFailure result) {
        showLoading = false;
        updateView();
        // The dialog needs a view set through setView; without one, only the loading state is
        // cleared.
        if (view != null) {
            view.showUpdateFailedDialog(result.getReason());
        }
    }

    private void clearErrors() {
        hasCostChangesError = false;
        hasOriginalCostError = false;
    }

    private void setCostChangesToDashes() {
        // Placeholder text for both change columns when no delta applies or no original cost is
        // known.
        changesToCost = "—";
        updatedCost = "—";
    }

    private void originalCostUnavailable() {
        hasOriginalCostError = true;
        originalCost = resourceHelper.getString(R.string.unavailable);
    }

    private void changesUnavailable() {
        hasCostChangesError = true;
        changesToCost = resourceHelper.getString(R.string.unavailable);
        updatedCost = resourceHelper.getString(R.string.unavailable);
    }

    private void trackReservationEdit() {
        List<EventAttribute> attrs = new ArrayList<>();
        // The value comes from setTrackingSource.
        attrs.add(new EventAttribute("Source", source));
        attrs.add(new EventAttribute("Trip Type", getTripTrackingType()));
        attrs.add(new EventAttribute("User Action", getUserAction()));
        // Records whether seeMorePolicy was used at any time while this presenter existed.
        attrs.add(new EventAttribute("Read More Tapped", Boolean.toString(seeMorePolicySelected)));

        track(Tracker.TrackableAction.RESERVATION_EDIT, attrs);
    }

    private void trackAvailabilityScrolled(int hours) {
        List<EventAttribute> attrs = new ArrayList<>();
        attrs.add(new EventAttribute("Total Hours Swiped", Integer.toString(hours)));
        // A fixed label, unlike the Source attribute in trackReservationEdit.
        attrs.add(new EventAttribute("Source", "Edit"));
        attrs.add(new EventAttribute("Reservation ID", trip.getReservationId()));
        track(Tracker.TrackableAction.SWIPED_AVAILABILITY_EDIT, attrs);
    }


    private String getTripTrackingType() {
        return trip.vehicle().getServiceType().getTrackableName();
    }

    private String getUserAction() {
        // Compares durations in minutes. With an original 10:00 to 12:00 (120 min), 11:00 to 14:00
        // (180) gives Extended, 13:00 to 15:00 (120) gives Rescheduled, and 10:00 to 11:00 (60)
        // gives Shortened; moving a trip without changing its length counts as Rescheduled.
        if (timeHelper.getDurationInMinutes(selectedStart, selectedEnd) > timeHelper.getDurationInMinutes(trip.startTime().get(), trip.endTime().get())) {
            return "Extended Trip";
        } else if (timeHelper.getDurationInMinutes(selectedStart, selectedEnd) == timeHelper.getDurationInMinutes(trip.startTime().get(), trip.endTime().get())) {
            return "Rescheduled Trip";
        } else {
            return "Shortened Trip";
        }
    }

    private boolean isNewDropOffAddressSelected(String details) {
        // A null current id blocks every replacement; equal ids also return false.
        return dropOffAddressId != null && !dropOffAddressId.equals(details);
    }

    @Nullable
    private DateTime getDateTime(@Nullable LocalDateTime from) {
        // Local picker times are placed in the zone of the trip's start, so the selection compares
        // directly with the trip's own DateTimes; null passes through.
        return from == null
               ? null
               : from.toDateTime(trip.startTime().get().getZone());
    }

    private void requestEstimate(@Nullable DateTime start, @Nullable DateTime end) {
        // The change columns show loading text on every request, but the original cost does so
        // only until the first success, so a known original stays visible while re-estimating.
        updatedCost = resourceHelper.getString(R.string.value_loading_message);
        changesToCost = resourceHelper.getString(R.string.value_loading_message);
        if (!hasOriginalCost) {
            originalCost = resourceHelper.getString(R.string.value_loading_message);
            hasOriginalCostError = false;
        }
        hasCostChangesError = false;

        // A new id is made before the request is built, since createCostEstimateRequest reads this
        // field; a response then matches only this latest request.
        costEstimateRequestUuid = UUID.randomUUID();
        post(createCostEstimateRequest(start, end));
    }

    private CostEstimateRequest createCostEstimateRequest(@Nullable DateTime start, @Nullable DateTime end) {
        return new CostEstimateRequest(start, end, accountManager.getSelectedAccountId(), trip.vehicle().getPoolId(), costEstimateRequestUuid, trip.reservationId());
    }

    private void requestVehicleAvailability() {
        // Uses the current selection, which isRelevant later checks against the request's start
        // and end.
        post(new VehicleAvailabilityRequest(trip.vehicle().getId(), selectedStart, selectedEnd, true));
    }

    private boolean isRelevant(VehicleAvailabilityRequest request) {
        return request.vehicleId.equals(trip.vehicle().getId()) &&
               request.start.equals(selectedStart) &&
               request.end.equals(selectedEnd);
    }

    private void updateView() {
        // LiveData.setValue must be called on the main thread.
        viewState.setValue(getReservationEditViewState());
    }

    private boolean hasEndDateChanged() {
        DateTime endTime = trip.endTime().get();
        // A null selected end counts as unchanged.
        return selectedEnd != null &&
                !selectedEnd.equals(endTime);
    }

    private boolean hasStartDateChanged() {
        DateTime startTime = trip.startTime().get();
        return selectedStart != null &&
                !selectedStart.equals(startTime);
    }

    private boolean isConfirmAllowed() {
        // Needs both times, an available selection and at least one change; the missing-time check
        // comes first, so isNotSelectable never sees a null time.
        return !isStartTimeOrEndTimeMissing() &&
                !isNotSelectable() &&
               (hasDropOffAddressChanged ||
                hasStartDateChanged() ||
                hasEndDateChanged());
    }

    private boolean isStartTimeOrEndTimeMissing() {
        return selectedStart == null ||
               selectedEnd == null;
    }

    private boolean isNotSelectable() {
        // Precondition: both selected times are non-null, which isConfirmAllowed guarantees
        // through short-circuit order.
        Range<LocalDateTime> localSelectedRange = new Range<>(selectedStart.toLocalDateTime(), selectedEnd.toLocalDateTime());
        return !availability.isAvailable(localSelectedRange, getTripTimes());
    }

    private boolean isStartEditable() {
        // A start already moved stays editable; otherwise reservationHelper decides from the
        // selection and the trip's unlimited-extensions setting.
        return hasStartDateChanged() || reservationHelper.isStartTimeEditable(selectedStart, selectedEnd, trip.hasUnlimitedExtensions());
    }

    private UpdateReservationViewState getReservationEditViewState() {
        // Built fresh from every field on each call, so the view always gets a complete snapshot
        // rather than partial changes.
        return new UpdateReservationViewState.Builder().availability(availability)
                                                         .loading(showLoading)
                                                         .confirmAllowed(isConfirmAllowed())
                                                         .selectedStart(selectedStart)
                                                         .selectedEnd(selectedEnd)
                                                         .pickUpAddress(pickUpAddressName)
                                                         .dropOffAddress(dropOffAddressName)
                                                         .originalCost(originalCost)
                                                         .change(changesToCost)
                                                         .updatedCost(updatedCost)
                                                         .isLocationVisible(isLocationVisible())
                                                         .oneWay(isOneWay())
                                                         .startEditable(isStartEditable())
                                                         .policyMessage(policyMessage)
                                                         .policyUrl(policyUrl)
                                                         .hasPolicyMessage(hasPolicyMessage)
                                                         .areCostChangesUnavailable(hasCostChangesError)
                                                         .isOriginalCostUnavailable(hasOriginalCostError)
                                                         .memo(trip.memo())
                                                         .trip(trip)
                                                         .billingOption(accountManager.getSelectedAccount().getPrimaryBillingOption())
                                                         .gridScrolled(gridScrolled)
                                                         .build();
    }

    private boolean isLocationVisible() {
        // The drop-off location is shown only for one-way trips.
        return isOneWay();
    }

    private boolean isOneWay() {
        return trip.hasOneWayFeatures();
    }
}
