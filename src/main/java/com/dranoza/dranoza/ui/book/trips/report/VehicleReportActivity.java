/*
 * Shows three report choices for a trip and routes each one. Damage and accident taps go through
 * the presenter, which fires a live action that this activity observes to show a confirmation
 * dialog; a dirty-vehicle tap opens the problem report screen directly. The trip arrives as a
 * serialized intent extra and is passed on to the problem report screen. When a report screen
 * returns RESULT_OK for one of the two accepted request codes, a saved dialog appears whose
 * callback finishes the activity, and every open dialog is dismissed on pause.
 */
package com.dranoza.dranoza.ui.book.trips.report;

import android.content.Intent;
import android.os.Bundle;

import butterknife.OnClick;

import com.dranoza.dranoza.R;
import com.dranoza.dranoza.helpers.AppNavigationHelper;
import com.dranoza.dranoza.helpers.DialerHelper;
import com.dranoza.dranoza.model.Trip;
import com.dranoza.dranoza.tracking.EventAttribute;
import com.dranoza.dranoza.tracking.Tracker;
import com.dranoza.dranoza.ui.mvp.BaseView;

import javax.inject.Inject;
import javax.inject.Provider;

public class VehicleReportActivity extends BaseView<VehicleReportPresenter> {

    @Inject DialerHelper dialerHelper;
    @Inject Tracker tracker;
    @Inject AppNavigationHelper appNavigationHelper;
    @Inject Provider<VehicleReportPresenter> presenterProvider;

    /**
     * Each dialog reference is kept for two reasons: a repeated action is ignored while that
     * dialog is still added, and onPause can dismiss it. References are never cleared after
     * dismissal, so a non-null field does not mean the dialog is showing.
     */
    ReportSavedDialog reportSavedDialog;
    AccidentDialog accidentDialog;
    SafeToDriveDialog safeToDriveDialog;
    private Trip trip;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // If the extra is absent, trip stays null and is passed unchanged to the problem report
        // screen.
        trip = (Trip) getIntent().getSerializableExtra("RESERVATION_TRIP_EXTRA");

        setTitle(getString(R.string.activity_report_title));
        setContentView(R.layout.activity_vehicle_report);

        // The presenter decides when the accident and damage dialogs appear; the activity only
        // reacts to these two actions.
        presenter().actionReportAccident().observeAction(this, this::onReportAccident);
        presenter().actionReportDamage().observeAction(this, this::onReportDamage);
    }

    @Override
    protected void onPause() {
        super.onPause();
        dismissDialogs();
    }

    @OnClick(R.id.damageButton)
    public void onClickDamageButton() {
        presenter().onClickReportDamage();
    }

    @OnClick(R.id.dirtyButton)
    public void onClickDirtyButton() {
        goToReportProblemActivity(ReportType.DIRTY);
    }

    @OnClick(R.id.accidentButton)
    public void onClickAccidentButton() {
        presenter().onClickReportAccident();
    }

    @Override
    protected Provider<VehicleReportPresenter> getPresenterProvider() {
        return presenterProvider;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (isReportRequest(requestCode) && resultCode == RESULT_OK) {
            // A report result arriving while the saved dialog is still added must not stack a
            // second one.
            if (reportSavedDialog != null && reportSavedDialog.isAdded()) return;
            // finish is the dialog's callback, so this activity ends through the dialog.
            reportSavedDialog = ReportSavedDialog.newInstance(this::finish);
            reportSavedDialog.show(getSupportFragmentManager(), null);
        }
    }

    /**
     * Callback of the accident dialog: it records the tracking event first, then opens the dialer.
     */
    void reportAccident() {
        trackCallDranozaAction();
        callMemberServices();
    }

    void goToReportProblemActivity(ReportType reportType) {
        appNavigationHelper.goToReportProblemActivity(this, trip, reportType);
    }

    void callMemberServices() {
        dialerHelper.startDialer(getSupportFragmentManager());
    }

    private void trackCallDranozaAction() {
        tracker.track(
            Tracker.TrackingContext.REPORT_ACCIDENT,
            Tracker.TrackableAction.CALL_DRANOZA_ACTION,
            EventAttribute.Attribute.getCALL_DRANOZA_ACCIDENT()
        );
    }

    private void dismissDialogs() {
        if (accidentDialog != null)
            accidentDialog.dismiss();

        if (safeToDriveDialog != null)
            safeToDriveDialog.dismiss();

        if (reportSavedDialog != null)
            reportSavedDialog.dismiss();
    }

    private void onReportAccident() {
        if (accidentDialog != null && accidentDialog.isAdded()) return;
        accidentDialog = AccidentDialog.newInstance(this::reportAccident);
        accidentDialog.show(getSupportFragmentManager(), null);
    }

    private void onReportDamage() {
        if (safeToDriveDialog != null && safeToDriveDialog.isAdded()) return;
        // The first callback opens the damaged-vehicle report, and the second calls member
        // services instead.
        safeToDriveDialog = SafeToDriveDialog.newInstance(
                () -> goToReportProblemActivity(ReportType.DAMAGED),
                this::callMemberServices
        );
        safeToDriveDialog.show(getFragmentManager(), null);
    }

    private boolean isReportRequest(int requestCode) {
        return requestCode == 1301 || requestCode == 1302;
    }
}
