/*
 * Binds the drive screen's views from a layout hierarchy onto a DriveFragment's fields and wires
 * click listeners on the interactive ones to that fragment's handler methods. The constructor does
 * all the work in one pass. Each required lookup throws if its id is missing or the view has the
 * wrong type, so a layout that lacks any of these ids fails at bind time rather than later. The
 * views that got listeners are also kept here, so unbind can null the fragment's fields, detach
 * every listener and refuse a second call.
 */
package com.dranoza.dranoza.ui.drive;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zc.android.R;

/**
 * Implements Unbinder so the owner can release all bindings with one call; an instance binds one
 * fragment to one view hierarchy and supports a single unbind.
 */
public class DriveFragment_ViewBinding implements Unbinder {
    /**
     * Holds the bound fragment until unbind and is null afterwards, which is how a repeated unbind
     * is detected.
     */
    private DriveFragment target;
    /**
     * These twelve fields keep the views that received click listeners, one per listener set in
     * the constructor, so unbind can clear exactly those listeners; views bound without a listener
     * are not kept here.
     */
    private View pickupCaretView;
    private View pickupHonkButtonView;
    private View pickupUnlockButtonView;
    private View pickUpReportButtonView;
    private View pickupReservationAddressView;
    private View driveLockButtonView;
    private View driveUnlockButtonView;
    private View driveHonkButtonView;
    private View driveReportButtonView;
    private View driveCaretView;
    private View extendTripTextView;
    private View parkingRulesTextView;

    /**
     * Expects the fragment and the root view of its inflated layout; target is final because each
     * anonymous listener below captures it and calls back into it on click.
     */
    public DriveFragment_ViewBinding(final DriveFragment target, View source) {
        this.target = target;

        // Scratch reference reused for each clickable view: the raw View is needed both for the
        // typed field and for attaching the listener, and is then stored in the matching field of
        // this class.
        View view;
        // This id comes from the com.zc.android R class, while every other id here comes from
        // com.dranoza.dranoza.R. It must still resolve to a view inside the same source hierarchy.
        target.loadingIndicator = Utils.findRequiredViewAsType(source, R.id.loading_indicator, "field 'loadingIndicator'", ProgressBar.class);
        target.pickupLayout = Utils.findRequiredViewAsType(source, com.dranoza.dranoza.R.id.pick_up_layout, "field 'pickupLayout'", ViewGroup.class);
        target.driveLayout = Utils.findRequiredViewAsType(source, com.dranoza.dranoza.R.id.drive_layout, "field 'driveLayout'", ViewGroup.class);
        // Clickable views are looked up untyped first and cast in a second step, unlike the plain
        // fields; the description names both the field and the handler method so a missing-view
        // error reports which binding failed.
        view = Utils.findRequiredView(source, com.dranoza.dranoza.R.id.pickup_caret, "field 'pickupCaret' and method 'onCaretClicked'");
        target.pickupCaret = Utils.castView(view, com.dranoza.dranoza.R.id.pickup_caret, "field 'pickupCaret'", ImageView.class);
        pickupCaretView = view;
        // DebouncingOnClickListener forwards clicks to doClick but drops further clicks that
        // arrive before it re-enables on a later main-thread post, so a fast double tap does not
        // call onCaretClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onCaretClicked();
            }
        });
        // Bound as a plain View with no type check, so any view type with this id is accepted; the
        // same holds for driveDropOffSeparator and remainingSeparator.
        target.pickupDetails = Utils.findRequiredView(source, com.dranoza.dranoza.R.id.vehicle_pick_up_details, "field 'pickupDetails'");
        target.pickupVehicleImageView = Utils.findRequiredViewAsType(source, com.dranoza.dranoza.R.id.vehicle_pick_up_image, "field 'pickupVehicleImageView'", ImageView.class);
        target.pickupVehicleName = Utils.findRequiredViewAsType(source, com.dranoza.dranoza.R.id.vehicle_pick_up_name, "field 'pickupVehicleName'", TextView.class);
        view = Utils.findRequiredView(source, com.dranoza.dranoza.R.id.pick_up_honk_button, "field 'pickupHonkButton' and method 'onPickupHonkClicked'");
        target.pickupHonkButton = Utils.castView(view, com.dranoza.dranoza.R.id.pick_up_honk_button, "field 'pickupHonkButton'", ImageButton.class);
        pickupHonkButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onPickupHonkClicked();
            }
        });
        target.pickupHonkLabel = Utils.findRequiredViewAsType(source, com.dranoza.dranoza.R.id.pick_up_honk_label, "field 'pickupHonkLabel'", TextView.class);
        view = Utils.findRequiredView(source, com.dranoza.dranoza.R.id.pick_up_unlock_button, "field 'pickupUnlockButton' and method 'onPickUpUnlockClicked'");
        target.pickupUnlockButton = Utils.castView(view, com.dranoza.dranoza.R.id.pick_up_unlock_button, "field 'pickupUnlockButton'", ImageButton.class);
        pickupUnlockButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onPickUpUnlockClicked();
            }
        });
        target.pickupUnlockLabel = Utils.findRequiredViewAsType(source, com.dranoza.dranoza.R.id.pick_up_unlock_label, "field 'pickupUnlockLabel'", TextView.class);
        target.pickupVehicleColor = Utils.findRequiredViewAsType(source, com.dranoza.dranoza.R.id.pickup_vehicle_color_textview, "field 'pickupVehicleColor'", TextView.class);
        target.pickupLicensePlate = Utils.findRequiredViewAsType(source, com.dranoza.dranoza.R.id.pickup_vehicle_license_plate, "field 'pickupLicensePlate'", TextView.class);
        // Both report buttons, this one and driveReportButton, call the same
        // onDamageReportClicked, just as both carets call onCaretClicked, so those handlers cannot
        // tell which layout was tapped.
        view = Utils.findRequiredView(source, com.dranoza.dranoza.R.id.pick_up_report_button, "field 'pickUpReportButton' and method 'onDamageReportClicked'");
        target.pickUpReportButton = Utils.castView(view, com.dranoza.dranoza.R.id.pick_up_report_button, "field 'pickUpReportButton'", ImageView.class);
        pickUpReportButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onDamageReportClicked();
            }
        });
        target.pickUpReportLabel = Utils.findRequiredViewAsType(source, com.dranoza.dranoza.R.id.pick_up_report_label, "field 'pickUpReportLabel'", TextView.class);
        target.pickupReservationHeldText = Utils.findRequiredViewAsType(source, com.dranoza.dranoza.R.id.reservation_held_textview, "field 'pickupReservationHeldText'", TextView.class);
        // The address uses the parking_textview id, distinct from the parking_text id bound to
        // parkingRulesText below; if both resolved to the same view, the later listener would
        // replace this one.
        view = Utils.findRequiredView(source, com.dranoza.dranoza.R.id.parking_textview, "field 'pickupReservationAddress' and method 'onAddressClicked'");
        target.pickupReservationAddress = Utils.castView(view, com.dranoza.dranoza.R.id.parking_textview, "field 'pickupReservationAddress'", TextView.class);
        pickupReservationAddressView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onAddressClicked();
            }
        });
        target.driveVehicleImageView = Utils.findRequiredViewAsType(source, com.dranoza.dranoza.R.id.vehicle_drive_image, "field 'driveVehicleImageView'", ImageView.class);
        // Lock exists only on the drive layout; the pickup layout binds honk, unlock and report
        // buttons but no lock.
        view = Utils.findRequiredView(source, com.dranoza.dranoza.R.id.drive_lock_button, "field 'driveLockButton' and method 'onLockClicked'");
        target.driveLockButton = Utils.castView(view, com.dranoza.dranoza.R.id.drive_lock_button, "field 'driveLockButton'", ImageButton.class);
        driveLockButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onLockClicked();
            }
        });
        target.driveLockLabel = Utils.findRequiredViewAsType(source, com.dranoza.dranoza.R.id.drive_lock_label, "field 'driveLockLabel'", TextView.class);
        view = Utils.findRequiredView(source, com.dranoza.dranoza.R.id.drive_unlock_button, "field 'driveUnlockButton' and method 'onUnlockClicked'");
        target.driveUnlockButton = Utils.castView(view, com.dranoza.dranoza.R.id.drive_unlock_button, "field 'driveUnlockButton'", ImageButton.class);
        driveUnlockButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onUnlockClicked();
            }
        });
        target.driveUnlockLabel = Utils.findRequiredViewAsType(source, com.dranoza.dranoza.R.id.drive_unlock_label, "field 'driveUnlockLabel'", TextView.class);
        view = Utils.findRequiredView(source, com.dranoza.dranoza.R.id.drive_honk_button, "field 'driveHonkButton' and method 'onHonkClicked'");
        target.driveHonkButton = Utils.castView(view, com.dranoza.dranoza.R.id.drive_honk_button, "field 'driveHonkButton'", ImageButton.class);
        driveHonkButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onHonkClicked();
            }
        });
        target.driveHonkLabel = Utils.findRequiredViewAsType(source, com.dranoza.dranoza.R.id.drive_honk_label, "field 'driveHonkLabel'", TextView.class);
        view = Utils.findRequiredView(source, com.dranoza.dranoza.R.id.drive_report_button, "field 'driveReportButton' and method 'onDamageReportClicked'");
        target.driveReportButton = Utils.castView(view, com.dranoza.dranoza.R.id.drive_report_button, "field 'driveReportButton'", ImageView.class);
        driveReportButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onDamageReportClicked();
            }
        });
        target.driveReportLabel = Utils.findRequiredViewAsType(source, com.dranoza.dranoza.R.id.drive_report_label, "field 'driveReportLabel'", TextView.class);
        view = Utils.findRequiredView(source, com.dranoza.dranoza.R.id.drive_caret, "field 'driveCaret' and method 'onCaretClicked'");
        target.driveCaret = Utils.castView(view, com.dranoza.dranoza.R.id.drive_caret, "field 'driveCaret'", ImageView.class);
        driveCaretView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onCaretClicked();
            }
        });
        // The drive-layout name, plate and color ids carry no drive prefix, unlike the pickup ones
        // such as vehicle_pick_up_name and pickup_vehicle_license_plate, so they are easy to mix
        // up when editing the layout.
        target.driveVehicleName = Utils.findRequiredViewAsType(source, com.dranoza.dranoza.R.id.vehicle_name, "field 'driveVehicleName'", TextView.class);
        target.driveLicensePlate = Utils.findRequiredViewAsType(source, com.dranoza.dranoza.R.id.vehicle_license_plate, "field 'driveLicensePlate'", TextView.class);
        target.driveVehicleColor = Utils.findRequiredViewAsType(source, com.dranoza.dranoza.R.id.vehicle_color_textview, "field 'driveVehicleColor'", TextView.class);
        target.driveDropOffSeparator = Utils.findRequiredView(source, com.dranoza.dranoza.R.id.drop_off_separator, "field 'driveDropOffSeparator'");
        // endTime and startEndTimesLabel are display-only TextViews with no listener, so no copy
        // of them is kept for unbind.
        target.endTime = Utils.findRequiredViewAsType(source, com.dranoza.dranoza.R.id.end_time, "field 'endTime'", TextView.class);
        target.startEndTimesLabel = Utils.findRequiredViewAsType(source, com.dranoza.dranoza.R.id.start_end_times_label, "field 'startEndTimesLabel'", TextView.class);
        // Unlike the other clickable views this one is never cast, so extendTripView keeps the
        // general View type and any widget with this id is accepted.
        view = Utils.findRequiredView(source, com.dranoza.dranoza.R.id.extend_trip_text, "field 'extendTripView' and method 'onExtendTripClicked'");
        target.extendTripView = view;
        extendTripTextView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onExtendTripClicked();
            }
        });
        target.remainingSeparator = Utils.findRequiredView(source, com.dranoza.dranoza.R.id.remaining_separator, "field 'remainingSeparator'");
        target.locationTitle = Utils.findRequiredViewAsType(source, com.dranoza.dranoza.R.id.location_title, "field 'locationTitle'", TextView.class);
        target.locationText = Utils.findRequiredViewAsType(source, com.dranoza.dranoza.R.id.location_text, "field 'locationText'", TextView.class);
        view = Utils.findRequiredView(source, com.dranoza.dranoza.R.id.parking_text, "field 'parkingRulesText' and method 'onParkingSelected'");
        target.parkingRulesText = Utils.castView(view, com.dranoza.dranoza.R.id.parking_text, "field 'parkingRulesText'", TextView.class);
        parkingRulesTextView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onParkingSelected();
            }
        });
    }

    /**
     * May be called at most once; afterwards this object holds no references to the fragment or to
     * its views.
     */
    @Override
    public void unbind() {
        // Copies the field into a local before nulling it, so the check and the field clearing
        // below still have the fragment.
        DriveFragment target = this.target;
        // A second unbind fails loudly here instead of dereferencing null.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Nulls every field the constructor assigned on the fragment, in the same order, so the
        // fragment stops holding views from a hierarchy that may be discarded; any field added to
        // the constructor needs a matching line here.
        target.loadingIndicator = null;
        target.pickupLayout = null;
        target.driveLayout = null;
        target.pickupCaret = null;
        target.pickupDetails = null;
        target.pickupVehicleImageView = null;
        target.pickupVehicleName = null;
        target.pickupHonkButton = null;
        target.pickupHonkLabel = null;
        target.pickupUnlockButton = null;
        target.pickupUnlockLabel = null;
        target.pickupVehicleColor = null;
        target.pickupLicensePlate = null;
        target.pickUpReportButton = null;
        target.pickUpReportLabel = null;
        target.pickupReservationHeldText = null;
        target.pickupReservationAddress = null;
        target.driveVehicleImageView = null;
        target.driveLockButton = null;
        target.driveLockLabel = null;
        target.driveUnlockButton = null;
        target.driveUnlockLabel = null;
        target.driveHonkButton = null;
        target.driveHonkLabel = null;
        target.driveReportButton = null;
        target.driveReportLabel = null;
        target.driveCaret = null;
        target.driveVehicleName = null;
        target.driveLicensePlate = null;
        target.driveVehicleColor = null;
        target.driveDropOffSeparator = null;
        target.endTime = null;
        target.startEndTimesLabel = null;
        target.extendTripView = null;
        target.remainingSeparator = null;
        target.locationTitle = null;
        target.locationText = null;
        target.parkingRulesText = null;

        // Detaching each listener matters because the anonymous listeners capture the fragment, so
        // a view outliving this binding would otherwise keep it reachable and could still call its
        // handlers. Each kept view is non-null here, since the constructor either assigned all
        // twelve or threw.
        pickupCaretView.setOnClickListener(null);
        pickupCaretView = null;
        pickupHonkButtonView.setOnClickListener(null);
        pickupHonkButtonView = null;
        pickupUnlockButtonView.setOnClickListener(null);
        pickupUnlockButtonView = null;
        pickUpReportButtonView.setOnClickListener(null);
        pickUpReportButtonView = null;
        pickupReservationAddressView.setOnClickListener(null);
        pickupReservationAddressView = null;
        driveLockButtonView.setOnClickListener(null);
        driveLockButtonView = null;
        driveUnlockButtonView.setOnClickListener(null);
        driveUnlockButtonView = null;
        driveHonkButtonView.setOnClickListener(null);
        driveHonkButtonView = null;
        driveReportButtonView.setOnClickListener(null);
        driveReportButtonView = null;
        driveCaretView.setOnClickListener(null);
        driveCaretView = null;
        extendTripTextView.setOnClickListener(null);
        extendTripTextView = null;
        parkingRulesTextView.setOnClickListener(null);
        parkingRulesTextView = null;
    }
}
