/*
 * A confirmation dialog for ending a trip, shown through observe. observe returns an Observable
 * that emits true if the user confirmed and false if the dialog closed any other way, then
 * completes. Confirm, cancel and the toolbar close icon all end in dismiss, and onDismiss passes
 * endTripConfirmed to the consumer that observe installed. The parked note appears only when
 * newInstance was given true.
 */
package com.dranoza.dranoza.ui.shared;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.newrelic.agent.android.api.v2.TraceFieldInterface;
import com.newrelic.agent.android.background.ApplicationStateMonitor;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.tracing.Trace;
import com.dranoza.dranoza.R;
import com.dranoza.dranoza.shared.injection.CanInject;
import com.dranoza.dranoza.tracking.Tracker;

import java8.util.function.Consumer;

import javax.inject.Inject;

import rx.AsyncEmitter;
import rx.Observable;

@Instrumented
public class EndTripDialogFragment extends DialogFragment implements TraceFieldInterface {
    private static final String KNOWN_TO_BE_IN_ZONE = "KNOWN_TO_BE_IN_ZONE";
    public Trace _nr_trace;
    private Dialog dialog;
    private Consumer<Boolean> observers;
    private boolean endTripConfirmed;
    @Inject Tracker tracker;
    @BindView(R.id.parked_textview) View parkedView;
    @BindView(R.id.toolbar) Toolbar toolbar;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ((CanInject) context).inject(this);
    }

    @Override
    public void onStart() {
        ApplicationStateMonitor.getInstance().activityStarted();
        super.onStart();
        tracker.trackScreenView(getClass().getSimpleName());
    }

    @Override
    public void onPause() {
        // The dialog dismisses itself on pause, so it never survives backgrounding, and leaving
        // the screen reports false unless confirm came first.
        dismiss();
        super.onPause();
    }

    @Override
    public void onStop() {
        super.onStop();
        ApplicationStateMonitor.getInstance().activityStopped();
    }

    public static EndTripDialogFragment newInstance(boolean knownToBeInZone) {
        EndTripDialogFragment fragment = new EndTripDialogFragment();
        Bundle args = new Bundle();
        args.putBoolean(KNOWN_TO_BE_IN_ZONE, knownToBeInZone);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public Dialog getDialog() {
        return dialog;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        super.onCreateDialog(savedInstanceState);
        dialog = new Dialog(getActivity(), R.style.ToolbarTheme);
        dialog.setContentView(R.layout.end_trip_dialog);
        ButterKnife.bind(this, dialog);
        // A missing argument reads as false, which hides the parked text.
        parkedView.setVisibility(getArguments().getBoolean(KNOWN_TO_BE_IN_ZONE) ? View.VISIBLE : View.GONE);
        setToolbar();
        return dialog;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        observers.accept(Boolean.valueOf(endTripConfirmed));
        super.onDismiss(dialog);
    }

    /**
     * Show the dialog then emit the result when dismissed.
     */
    public Observable<Boolean> observe(final FragmentManager fragmentManager, final String tag) {
        // This code runs once per subscription. Each subscriber replaces observers and shows the
        // dialog again, so only the latest subscriber receives the result; BUFFER holds the single
        // value until it is requested.
        return Observable.fromEmitter(booleanAsyncEmitter -> {
            observers = endTripConfirmed -> {
                booleanAsyncEmitter.onNext(endTripConfirmed);
                booleanAsyncEmitter.onCompleted();
            };
            show(fragmentManager, tag);
        }, AsyncEmitter.BackpressureMode.BUFFER);
    }

    @SuppressWarnings("unused")
    @OnClick void onCancelClick() {
        dismiss();
    }

    @SuppressWarnings("unused")
    @OnClick void onConfirmClick() {
        tracker.track(Tracker.TrackingContext.DRIVE, Tracker.TrackableAction.CONFIRM_END_ACTION);
        // The flag is set before dismiss so that onDismiss reports true.
        endTripConfirmed = true;
        dismiss();
    }

    private void setToolbar() {
        toolbar.setTitle(R.string.end_trip_dialog_title);
        toolbar.setNavigationIcon(R.drawable.ic_close_white_24dp);
        toolbar.setNavigationOnClickListener(view -> dismiss());
    }

    @Override
    public void _nr_setTrace(Trace trace) {
        this._nr_trace = trace;
    }
}
