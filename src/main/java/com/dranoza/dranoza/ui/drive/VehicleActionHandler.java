/*
 * Runs one vehicle command, preferring Bluetooth and otherwise a cellular path, with every
 * collaborator supplied through the nested Builder. connectAndRun marks an operation in progress
 * on the shared BleAndCellularVehicleActions, then either runs the cellular Runnable or subscribes
 * to a stream that obtains a BLE connection, sends the command and delivers its first status or
 * error to the supplied handlers.
 */
package com.dranoza.dranoza.ui.drive;

import android.content.Context;

import com.dranoza.dranoza.ble.BleState;
import com.dranoza.dranoza.ble.protocol.BleStatus;
import com.dranoza.dranoza.ble.services.BleFramework;
import com.dranoza.dranoza.model.Trip;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Scheduler;
import rx.functions.Action1;
import rx.functions.Func0;

class VehicleActionHandler<T extends BleStatus> {
    /**
     * Covers the whole BLE attempt, connecting included, because only one item is taken; a connect
     * taking 7 s leaves 3 s for the command.
     */
    static final int ACTION_TIMEOUT_SECONDS = 10;

    private Context context;
    private Func0<Observable<T>> bleAction;
    private Runnable cellularAction;
    private Action1<Throwable> bleErrorHandler;
    private Action1<? super T> returnHandler;
    private Scheduler timeoutScheduler;
    private BleFramework bleFramework;
    private BleAndCellularVehicleActions vehicleActions;
    private Trip trip;
    private Scheduler responseScheduler;


    private VehicleActionHandler(Context context) {
        this.context = context;
    }

    /**
     * The flag is raised for the cellular route too. A null trip takes the cellular route;
     * vehicleActions must always be set, and cellularAction on that route.
     */
    void connectAndRun() {
        vehicleActions.setOperationInProgress(true);
        if (trip != null && trip.supportsBleVehicleActions()) {
            vehicleActions.addSubscription(runAction().subscribe(returnHandler, bleErrorHandler));
        } else {
            cellularAction.run();
        }
    }

    /**
     * The command is sent only once a state with a connection arrives; take(1) completes after the
     * first status and unsubscribes from the connection, and observeOn moves results and errors,
     * the timeout included, onto responseScheduler.
     */
    private Observable<T> runAction() {
        return getBleConnection()
                .filter(BleState::hasConnection)
                .flatMap(connectionState -> bleAction.call())
                .take(1)
                .timeout(ACTION_TIMEOUT_SECONDS, TimeUnit.SECONDS, timeoutScheduler)
                .observeOn(responseScheduler);
    }

    private Observable<? extends BleState> getBleConnection() {
        if (!trip.supportsBleVehicleActions()) {
            return Observable.error(new RuntimeException("No Ble information in reservation"));
        }

        BleState state = bleFramework.getState();
        // An existing connection is reused as a one-item stream, so the command goes out at once.
        if (state.hasConnection()) {
            return Observable.just(state);
        }

        switch(state) {
            // A connect already under way yields an error instead of a second connect attempt.
            case CONNECTING:
            case RECONNECTING:
                return Observable.error(new RuntimeException("connection in progress"));

            case BLE_CONNECTION_ERROR:
                // The failed connection is torn down before the error, carrying the framework's
                // error code, is returned.
                bleFramework.disconnect();
                return Observable.error(new RuntimeException("ble connection error: "
                        + bleFramework.getBleErrorCode()));

            case BLE_NOT_AVAILABLE:
                return Observable.error(new RuntimeException("bluetooth not available"));

            // Every other unconnected state starts a new connection for this trip; its emissions
            // pass through the filter in runAction.
            default:
                return bleFramework.connect(context, trip);
        }
    }

    static class Builder<T extends BleStatus> {
        private final Context context;
        private Func0<Observable<T>> bleAction;
        private Runnable cellularAction;
        private Action1<Throwable> bleErrorHandler;
        private Action1<T> returnHandler;
        private Scheduler timeoutScheduler;
        private BleFramework bleFramework;
        private BleAndCellularVehicleActions vehicleActions;
        private Trip trip;
        private Scheduler responseScheduler;

        Builder(Context context) {
            this.context = context;
        }

        Builder<T> bleAction(Func0<Observable<T>> bleAction) {
            this.bleAction = bleAction;

            return this;
        }

        Builder<T> cellularAction(Runnable cellularAction) {
            this.cellularAction = cellularAction;

            return this;
        }

        Builder<T> bleErrorHandler(Action1<Throwable> bleErrorHandler) {
            this.bleErrorHandler = bleErrorHandler;

            return this;
        }

        Builder<T> returnHandler(Action1<T> returnHandler) {
            this.returnHandler = returnHandler;

            return this;
        }

        Builder<T> timeoutScheduler(Scheduler timeoutScheduler) {
            this.timeoutScheduler = timeoutScheduler;

            return this;
        }

        Builder<T> bleFramework(BleFramework framework) {
            this.bleFramework = framework;

            return this;
        }

        Builder<T> vehicleActions(BleAndCellularVehicleActions vehicleActions) {
            this.vehicleActions = vehicleActions;

            return this;
        }

        Builder<T> trip(Trip trip) {
            this.trip = trip;

            return this;
        }

        Builder<T> responseScheduler(Scheduler responseScheduler) {
            this.responseScheduler = responseScheduler;

            return this;
        }

        /**
         * Nothing is validated; anything not set stays null in the handler.
         */
        VehicleActionHandler<T> build() {
            VehicleActionHandler<T> handler = new VehicleActionHandler<>(context);
            handler.bleAction = bleAction;
            handler.cellularAction = cellularAction;
            handler.bleErrorHandler = bleErrorHandler;
            handler.returnHandler = returnHandler;
            handler.timeoutScheduler = timeoutScheduler;
            handler.bleFramework = bleFramework;
            handler.vehicleActions = vehicleActions;
            handler.trip = trip;
            handler.responseScheduler = responseScheduler;

            return handler;
        }
    }
}
