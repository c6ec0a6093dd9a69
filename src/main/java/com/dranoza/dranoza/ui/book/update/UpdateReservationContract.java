package com.dranoza.dranoza.ui.book.update;

import android.arch.lifecycle.LiveData;

import com.dranoza.dranoza.events.update.UpdateReservationSuccess;
import com.dranoza.dranoza.model.LocationDetails;
import com.dranoza.dranoza.model.Trip;
import com.dranoza.dranoza.ui.book.availability.AvailabilityPresenter;
import com.dranoza.dranoza.ui.mvp.MVPPresenter;
import com.dranoza.dranoza.ui.mvp.livedata.LiveAction;
import com.dranoza.dranoza.ui.mvp.livedata.LiveActionWithValue;

import org.joda.time.LocalDateTime;

/**
 * Contract between the update-reservation screen and its presenter.
 */
public interface UpdateReservationContract {
    /**
     * Only the failure dialog is pushed to the view directly. Everything else reaches it through
     * the LiveData and actions exposed by the presenter.
     */
    interface View {

        /**
         * Displays a dialog informing the user that the update failed.
         */
        void showUpdateFailedDialog(String message);

    }

    /**
     * Also serves as the availability presenter, so one instance drives both the edit form and the
     * availability list.
     */
    interface Presenter extends MVPPresenter, AvailabilityPresenter {
        void setView(View view);

        /**
         * Sets the trip being edited.
         */
        void setTrip(Trip trip);

        /**
         * Requests an update to the view based on the current state
         * of the underlying data model.
         */
        void requestViewUpdate();

        /**
         * Requests to finish, cancelling any outstanding requests.
         */
        void requestExit();

        /**
         * Tells the underlying model of this presenter of new times that
         * have been selected for the start and end of a trip that is
         * being modified.
         */
        void updateTimes(LocalDateTime startTime, LocalDateTime endTime);

        /**
         * Tells the underlying model of the drop-off location that has
         * been selected for a trip being modified.
         */
        void updateDropOffLocation(LocationDetails location);

        /**
         * Requests a confirmation from the user that the trip being
         * modified should be edited _without_ updating costs
         */
        LiveAction requestConfirmationForUpdateWithoutCosts();

        /**
         * Confirms that the trip being edited should be updated.
         */
        void confirm();

        /**
         * Requests the presenter to issue a see more policy view event
         */
        void seeMorePolicy();

        /**
         * Action indicating that the user confirmed the reservation edit
         * and the update completed.
         */
        LiveActionWithValue<UpdateReservationSuccess> editCompleted();

        /**
         * This contains the state of the primary element of view.
         */
        LiveData<UpdateReservationViewState>  viewState();

        /**
         * Action indicating that the update reservation screen should be closed.
         */
        LiveAction actionDoFinish();

        /**
         * Requests to leave without updating. If there has been a change to the reservation,
         * that will cause a prompt; if not, it will simply leave.
         */
        LiveAction requestConfirmationToLeaveWithoutUpdating();

        /**
         * request to update reservation
         */
        void updateReservation();

        void setTrackingSource(String trackingSource);
    }
}
