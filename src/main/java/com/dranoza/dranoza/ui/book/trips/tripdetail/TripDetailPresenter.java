/*
 * Contract between the trip detail screen and its presenter. The view observes the state LiveData
 * and three live actions, calls initialize with the trip, then forwards clicks to the click
 * methods.
 */
package com.dranoza.dranoza.ui.book.trips.tripdetail;

import android.arch.lifecycle.LiveData;

import com.dranoza.dranoza.model.Trip;
import com.dranoza.dranoza.model.TripLocation;
import com.dranoza.dranoza.ui.mvp.MVPPresenter;
import com.dranoza.dranoza.ui.mvp.livedata.LiveAction;
import com.dranoza.dranoza.ui.mvp.livedata.LiveActionWithValue;

public interface TripDetailPresenter extends MVPPresenter {

    LiveData<TripDetailViewState> viewState();

    LiveAction actionGoToDrive();

    LiveActionWithValue<TripLocation> actionGoToLocation();

    LiveAction actionShowParkingRules();

    void initialize(Trip trip);

    void onClickBackToDrive();

    void onClickPickup();

    void onClickDropOff();

    void onClickEdit();

    void onClickCancel();
}
