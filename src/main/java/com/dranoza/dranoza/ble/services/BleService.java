/*
 * Keeps one Bluetooth LE GATT connection to a single remote device inside a bound Android service,
 * and exposes writes, reads and notification setup as RxJava observables. A connection starts when
 * establishBrainConnection schedules the GattConnector runnable on the handler. That runnable
 * reposts itself to time out and retry connection attempts until handleGattConnected clears the
 * handler. After service discovery, handleServicesDiscovered enables notifications on six
 * characteristics one after another, then reports BLE_READY to the readiness listener.
 * bluetoothGatt, bleConnectionState, currentGattAction and responseCallback are shared with the
 * BleServiceGattCallback built in initialize. onCreate must inject dependencies and onBind must
 * create the handler before any connection method runs.
 */
package com.dranoza.dranoza.ble.services;

import android.annotation.TargetApi;
import android.app.Service;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.content.Intent;
import android.os.Binder;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.text.TextUtils;
import android.util.Log;

import com.dranoza.dranoza.ble.helpers.BleHelper;
import com.dranoza.dranoza.ble.protocol.BleProtocolException;
import com.dranoza.dranoza.ble2.Characteristic;
import com.dranoza.dranoza.helpers.LogHelper;
import com.dranoza.dranoza.helpers.LoggingHelper;
import com.dranoza.dranoza.helpers.RxSchedulerFactory;
import com.dranoza.dranoza.helpers.TimeHelper;
import com.dranoza.dranoza.shared.injection.ObjectGraphRoot;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import rx.AsyncEmitter;
import rx.Observable;
import rx.Subscriber;

/**
 * Also the local binding target: clients get this instance through LocalBinder and drive it
 * through the BLE interface methods.
 */
public class BleService extends Service implements BLE {
    public final static String ACTION_GATT_DISCONNECTED =
            "com.dranoza.dranoza.ble.services.ACTION_GATT_DISCONNECTED";
    public final static String ACTION_GATT_SERVICES_DISCOVERED =
            "com.dranoza.dranoza.ble.services.ACTION_GATT_SERVICES_DISCOVERED";
    public static final String TAG = "BleService";

    /**
     * Error code given to GattActionException when a write or a notification change cannot even be
     * started on the gatt.
     */
    private static final int FAIL = 1;

    /**
     * The timings below are in milliseconds; the connect timeout and retry delay start short and
     * switch once to the longer values, which then stay for the life of the instance since nothing
     * here resets them.
     */
    private static final long INITIAL_CONNECT_TIMEOUT = 1000;
    private static final long INITIAL_CONNECT_RETRY_DELAY = 1000;
    private static final long SUBSEQUENT_CONNECT_TIMEOUT = 10000;
    private static final long SUBSEQUENT_CONNECT_RETRY_DELAY = 5000;
    /**
     * Used only on the reconnect path in handlePossibleConnectionRaceCondition, as the delay
     * before abortConnectionAttempt gives up.
     */
    private static final long RECONNECT_TIMEOUT = 20000;
    private static final long DELAY_BEFORE_FIRST_CONNECT = 1000;

    /**
     * Applies to sendCommand only; getData has no timeout.
     */
    static final int BLE_TIMEOUT_SECONDS = 10;
    /**
     * No-op listener, so readyListener can be called without null checks; setReadyForUseListener
     * substitutes it for null.
     */
    static final BleServiceReadyForUseListener
            NULL_READY_LISTENER = (readinessState, errorType) -> {
    };

    private BluetoothManager bluetoothManager;
    private BluetoothAdapter bluetoothAdapter;

    /**
     * Package-private so other classes in this package can read and replace the live gatt, device
     * and state.
     */
    BluetoothGatt bluetoothGatt;
    BluetoothDevice bluetoothDevice;
    BluetoothGattCallback bluetoothGattCallback;
    BleServiceReadyForUseListener readyListener;
    Handler handler;
    BleConnectionState bleConnectionState;

    @Inject
    BleHelper bleHelper;

    @Inject
    GattStateBroadcaster gattStateBroadcaster;

    @Inject
    LogHelper logHelper;

    @Inject
    LoggingHelper loggingHelper;

    @Inject
    RxSchedulerFactory schedulerFactory;

    @Inject
    TimeHelper timeHelper;

    private final IBinder localBinder = new LocalBinder();

    private ResponseCallback responseCallback;
    private Runnable gattConnector;
    private long connectTimeout;
    private long connectRetryDelay;
    /**
     * Cleared by closeBleConnection and set again by startNewConnectionAttempt; it stops
     * reconnects, connector retries and the Rx streams through takeWhile.
     */
    private boolean bleConnectionWanted;
    /**
     * Only ever true in this class, so services discovery always triggers the notification chain.
     */
    private boolean autoEnableNotifications;
    /**
     * The one GATT operation in progress; each send or enableNotifications overwrites it, and it
     * goes back to NULL_GATT_ACTION when an operation fails to start.
     */
    private GattAction currentGattAction;

    /**
     * Posted only by the reconnect path; handleGattConnected cancels it with the other handler
     * posts if the reconnect succeeds first.
     */
    private Runnable abortConnectionAttempt = () -> {
        logHelper.d(TAG, "Aborting reconnection attempt");
        disconnectAndCloseGatt();
        readyListener.onBleReadinessStateChange(BleReadiness.BLE_IDLE, 0);
    };


    /**
     * Runs before injection and before onBind, so handler and the injected helpers are still null
     * here.
     */
    public BleService() {
        super();
        connectTimeout = INITIAL_CONNECT_TIMEOUT;
        connectRetryDelay = INITIAL_CONNECT_RETRY_DELAY;
        currentGattAction = GattAction.NULL_GATT_ACTION;
        gattConnector = new GattConnector();
        readyListener = NULL_READY_LISTENER;
        bleConnectionState = BleConnectionState.DISCONNECTED;
        bleConnectionWanted = true;
        autoEnableNotifications = true;
    }

    @Override
    public void onCreate() {
        ((ObjectGraphRoot) getApplication()).getObjectGraph().inject(this);
    }

    @Override
    public void onDestroy() {
        // handler exists only after onBind, so a service that was never bound skips this.
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }

        closeBleConnection();
        super.onDestroy();
    }

    @Override
    public BleConnectionState getBleConnectionState() {
        return bleConnectionState;
    }

    @Override
    public IBinder onBind(Intent intent) {
        // The result of initialize is not checked; the binder is returned either way.
        initialize();
        return localBinder;
    }

    @Override
    public boolean onUnbind(Intent intent) {
        // Close the gatt when unbound so its resources are cleaned up.
        closeBleConnection();
        Log.d(TAG, "onUnbind()");

        // closeBleConnection has already cleared bleConnectionWanted, so pending sendCommand and
        // getData streams complete at their next emission.
        return super.onUnbind(intent);
    }

    @Override
    public Observable<byte[]> enableNotifications(final Characteristic characteristic, final boolean enabled) {
        // Nothing is written until subscription; on success the observable emits a single null and
        // completes, on failure it errors with the GattActionException.
        return Observable.fromEmitter(emitter -> enableNotifications(characteristic, enabled, new GattAction.CommandCallback() {
                    @Override
                    public void onError(GattAction.GattActionException e) {
                        emitter.onError(e);
                    }

                    @Override
                    public void onSuccess() {
                        emitter.onNext(null);
                        emitter.onCompleted();
                    }
                }), AsyncEmitter.BackpressureMode.BUFFER);
    }

    @Override
    public Observable<byte[]> sendCommand(final Characteristic characteristic, final byte[] command) {
        // zip pairs the write acknowledgement with the response; each source emits once, so the
        // result is one byte array, the response. takeWhile completes the stream without a value
        // if the connection was closed meanwhile, and after 10 seconds with no item timeout errors
        // with a TimeoutException.
        return Observable.zip(
                send(characteristic, command),
                receive(characteristic),
                this::onCommandAcknowledged
                )
                .takeWhile(this::isBleConnectionWanted)
                .timeout(BLE_TIMEOUT_SECONDS, TimeUnit.SECONDS, schedulerFactory.computation());
    }

    @Override
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR2)
    public void closeBleConnection() {
        // Cleared first so retries and Rx streams stop even when there is no gatt to close.
        bleConnectionWanted = false;

        if (bluetoothGatt != null) {
            bluetoothGatt.close();
            // State changes only when a gatt existed; with no gatt it keeps its current value.
            bleConnectionState = BleConnectionState.DISCONNECTED;
            Log.d(TAG, "bluetoothGatt closed");
            bluetoothGatt = null;
        }
    }

    @Override
    public void abortConnection() {
        // Cancels every pending handler post, including the connector and the abort timer, then
        // disconnects and closes the gatt.
        removeExistingConnectionAttempt();
    }

    @Override
    public boolean establishBrainConnection(final String address, final BleServiceReadyForUseListener listener) {
        if (!isBleAvailable()) {
            Log.w(TAG, "BluetoothAdapter not available");
            return false;
        }

        if (TextUtils.isEmpty(address)) {
            Log.w(TAG, "Unspecified device.");
            return false;
        }

        setReadyForUseListener(listener);

        // Previously connected device. Try to reconnect.
        final BluetoothDevice device = bluetoothAdapter.getRemoteDevice(address);
        return startBrainConnection(device);
    }

    @Override
    public Observable<byte[]> getData(final Characteristic characteristic) {
        // Writes a single zero byte to the characteristic and waits for its response, emitting
        // that response as the result.
        return Observable.zip(
                send(characteristic, new byte[]{0x0}),
                receive(characteristic),
                this::onDataReceived
                )
                .takeWhile(this::isBleConnectionWanted);
    }

    @Override
    public void onBleError(int ble) {
        Log.d(TAG, "FIXME: GATT ERROR HANDLING REQUIRED");
        throw new BleProtocolException("Gatt Error: " + ble);
    }

    @Override
    public void onUnexpectedCallback(GattAction action, String message) {
        final String msg = "Unexpected callback for " + action.toString() + ": " + message;
        Log.d(TAG, msg);
        setCurrentGattAction(GattAction.NULL_GATT_ACTION);
        throw new BleProtocolException("Unexpected Gatt Callback: " + msg);
    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR2)
    public void handleLostConnection() {
        Log.d(TAG, "Connection lost");
        readyListener.onBleReadinessStateChange(BleReadiness.BLE_RECONNECT_REQUIRED, 0);
        if (!bleConnectionWanted) {
            bleConnectionState = BleConnectionState.DISCONNECTED;
            return;
        }

        // The old handle is closed before connectGatt, and RECONNECTING is what
        // handlePossibleConnectionRaceCondition checks to decide whether to retry.
        resetBluetoothGatt();

        if (isBleAvailable()) {
            bleConnectionState = BleConnectionState.RECONNECTING;
            Log.d(TAG, "Reconnecting");
            // try to reconnect
            bluetoothGatt = bluetoothDevice.connectGatt(BleService.this,
                    false, bluetoothGattCallback);
        } else {
            bleConnectionState = BleConnectionState.BLE_NOT_AVAILABLE;
        }
    }

    /**
     * Example: with state BLE_ERROR, removeExistingConnectionAttempt sees a state other than
     * DISCONNECTED, so it calls disconnect, which sets DISCONNECTED, then closes the gatt and
     * clears bleConnectionWanted; the listener then gets ERROR_STATE with the code.
     */
    public void onConnectionFailure(int errorCode) {
        bleConnectionState = BleConnectionState.BLE_ERROR;

        Log.d(TAG, "Ble Connection Failure " + errorCode);
        loggingHelper.logException(new RuntimeException("Ble Connection Failure " + errorCode));
        removeExistingConnectionAttempt();
        readyListener.onBleReadinessStateChange(BleReadiness.ERROR_STATE, errorCode);
    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR2)
    public void handlePossibleConnectionRaceCondition(final BluetoothGatt gatt) {
        if (bleConnectionState == BleConnectionState.RECONNECTING) {
            // known Android bug https://code.google.com/p/android/issues/detail?id=69834
            Log.d(TAG, "133 while auto reconnecting. Connect to Gatt. See https://code.google.com/p/android/issues/detail?id=69834");
            gatt.disconnect();

            // give up on the reconnect if it hasn't succeeded in time
            handler.postDelayed(abortConnectionAttempt, RECONNECT_TIMEOUT);

            if (!gatt.connect()) {
                Log.d(TAG, "Failed to initiate connect");
                onConnectionFailure(133);
            }
        } else {
            onConnectionFailure(133);
        }
    }

    /**
     * Order matters: removeExistingConnectionAttempt clears bleConnectionWanted through
     * closeBleConnection, and startNewConnectionAttempt sets it again.
     */
    boolean startBrainConnection(final BluetoothDevice bluetoothDevice) {
        if (!isBleAvailable()) {
            Log.d(TAG, "BluetoothAdapter not available");
            return false;
        }

        if (bluetoothDevice == null) {
            Log.w(TAG, "Unspecified device.");
            return false;
        }

        removeExistingConnectionAttempt();
        startNewConnectionAttempt(bluetoothDevice);

        return true;
    }

    GattAction getCurrentGattAction() {
        return currentGattAction;
    }

    void setCurrentGattAction(final GattAction gattAction) {
        currentGattAction = gattAction;
    }

    /* package */
    void handleServicesDiscovered(final BluetoothDevice device) {
        Log.d(TAG, "services discovered");

        if (autoEnableNotifications) {
            enableNotifications();
        }
    }

    /**
     * Null becomes the no-op listener, so every later notify call is unconditional.
     */
    void setReadyForUseListener(final BleServiceReadyForUseListener brainReadyListener) {
        if (brainReadyListener == null) {
            readyListener = NULL_READY_LISTENER;
        } else {
            readyListener = brainReadyListener;
        }
    }

    ResponseCallback getResponseCallback() {
        return responseCallback;
    }

    void setResponseCallback(final ResponseCallback responseCallback) {
        this.responseCallback = responseCallback;
    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR2)
    void handleGattConnected(final BluetoothGatt gatt) {
        Log.d(TAG, "Gatt Connected, stop connector.");
        handler.removeCallbacksAndMessages(null);
        bluetoothGatt = gatt;
        bleConnectionState = BleConnectionState.CONNECTED;
        final boolean servicesDiscovered = gatt.discoverServices();
        Log.i(TAG, "Attempting to start service discovery:" + servicesDiscovered);
    }

    private void send(final Characteristic characteristic, final byte[] command,
                      final GattAction.CommandCallback commandCallback) {
        // The action is recorded before the write, so a completion callback arriving at any point
        // finds it; the characteristic is bound to the current gatt.
        currentGattAction = GattAction.create(GattAction.Command.WRITE, characteristic, commandCallback);
        characteristic.bind(bluetoothGatt);

        // When the write cannot start, the error is reported synchronously to the callback, so the
        // wrapping observable errors before returning from subscribe.
        if (!characteristic.write(command)) {
            Log.d(TAG, "characteristic write failed");
            currentGattAction = GattAction.NULL_GATT_ACTION;
            commandCallback.onError(new GattAction.GattActionException(FAIL));
        }
    }

    private void enableNotifications(final Characteristic characteristic, final boolean enabled,
                                     final GattAction.CommandCallback commandCallback) {
        // Same pattern as send: record the action, bind to the current gatt, and fail
        // synchronously with FAIL if the change cannot start.
        currentGattAction = GattAction.create(GattAction.Command.ENABLE_NOTIFICATIONS, characteristic, commandCallback);
        characteristic.bind(bluetoothGatt);

        if (!characteristic.setNotificationsEnabled(enabled)) {
            Log.d(TAG, "setNotificationsEnabled failed");
            currentGattAction = GattAction.NULL_GATT_ACTION;
            commandCallback.onError(new GattAction.GattActionException(FAIL));
        }
    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR2)
    private boolean initialize() {
        // For API level 18 and above, get a reference to BluetoothAdapter through
        // BluetoothManager.
        if (bluetoothManager == null) {
            // The manager is fetched once and cached; the adapter and the gatt callback are
            // fetched or rebuilt on every bind.
            bluetoothManager = (BluetoothManager) getSystemService(Context.BLUETOOTH_SERVICE);
            if (bluetoothManager == null) {
                Log.e(TAG, "Unable to initialize BluetoothManager.");
                return false;
            }
        }

        bluetoothAdapter = bluetoothManager.getAdapter();
        if (bluetoothAdapter == null) {
            Log.e(TAG, "Unable to obtain a BluetoothAdapter.");
            return false;
        }

        if (handler == null) {
            // Created once, on the thread that runs onBind, which for a service is the main
            // thread; every connector and abort post uses this handler.
            handler = new Handler();
        }

        bluetoothGattCallback = new BleServiceGattCallback(
                this,
                gattStateBroadcaster,
                logHelper,
                loggingHelper);

        return true;
    }

    private void enableNotifications() {
        Log.d(TAG, "enabling ble notifications");

        // Each flatMap subscribes to the next characteristic only after the previous one emits, so
        // the six changes run strictly in order, SYNC first and STATUS last. BLE_READY is sent
        // once after STATUS succeeds; any failure skips the remaining steps and reports
        // ERROR_STATE.
        enableNotifications(Characteristic.SYNC, true)
                .flatMap(o -> enableNotifications(Characteristic.HONK, true))
                .flatMap(o -> enableNotifications(Characteristic.UNLOCK, true))
                .flatMap(o -> enableNotifications(Characteristic.LOCK, true))
                .flatMap(o -> enableNotifications(Characteristic.END, true))
                .flatMap(o -> enableNotifications(Characteristic.STATUS, true))
                .subscribe(o ->
                        readyListener.onBleReadinessStateChange(BleReadiness.BLE_READY, 0),
                        this::notificationsFailed);
    }

    private void notificationsFailed(Throwable throwable) {
        Log.e(TAG, "setting up ble notifications failed.", throwable);
        readyListener.onBleReadinessStateChange(BleReadiness.ERROR_STATE, 0);
    }

    private void startNewConnectionAttempt(BluetoothDevice bluetoothDevice) {
        // The first connector runs after DELAY_BEFORE_FIRST_CONNECT; this needs the handler from
        // onBind.
        bleConnectionWanted = true;
        this.bluetoothDevice = bluetoothDevice;

        Log.d(TAG, "will start new connector after " + INITIAL_CONNECT_TIMEOUT);
        handler.postDelayed(gattConnector, DELAY_BEFORE_FIRST_CONNECT);
    }

    private void removeExistingConnectionAttempt() {
        // reset values
        handler.removeCallbacksAndMessages(null);
        disconnectAndCloseGatt();
    }

    private void disconnectAndCloseGatt() {
        // disconnect is skipped when already DISCONNECTED, but the close always runs, so
        // bleConnectionWanted ends up false.
        if (bleConnectionState != BleConnectionState.DISCONNECTED) {
            disconnect();
        }

        closeBleConnection();
    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR2)
    private void disconnect() {
        Log.d(TAG, "disconnect BLE");
        // Set before the null checks, so the state is DISCONNECTED even when there is nothing to
        // disconnect.
        bleConnectionState = BleConnectionState.DISCONNECTED;

        if (bluetoothAdapter == null) {
            Log.w(TAG, "bluetooth adapter is null");
            return;
        }

        if (bluetoothGatt == null) {
            Log.w(TAG, "gatt is null");
            return;
        }

        bluetoothGatt.disconnect();
    }

    private Observable<Void> send(final Characteristic characteristic, final byte[] command) {
        // Void-typed counterpart of enableNotifications for writes; the write starts on
        // subscription.
        return Observable.fromEmitter(emitter -> BleService.this.send(characteristic, command, new GattAction.CommandCallback() {
                    @Override
                    public void onError(GattAction.GattActionException e) {
                        emitter.onError(e);
                    }

                    @Override
                    public void onSuccess() {
                        emitter.onNext(null);
                        emitter.onCompleted();
                    }
                }), AsyncEmitter.BackpressureMode.BUFFER);
    }

    private Observable<byte[]> receive(Characteristic characteristic) {
        return Observable.fromEmitter(emitter -> {
            // On subscription this replaces any earlier response callback, so only one response
            // can be awaited at a time; the matching value is emitted and the stream completes.
            BleService.this.setResponseCallback(
                    new ResponseCallback(characteristic) {

                        @Override
                        public void onResponse(byte[] value) {
                            emitter.onNext(value);
                            emitter.onCompleted();
                        }
                    }
            );
        }, AsyncEmitter.BackpressureMode.BUFFER);
    }

    private boolean isBleAvailable() {
        return bleHelper.canUseBle(this);
    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR2)
    private void resetBluetoothGatt() {
        if (bluetoothGatt == null) {
            return;
        }

        // after disconnect, bluetoothGatt may be stale.  close and fully
        // terminate the gatt handle.
        bluetoothGatt.close();
        Log.d(TAG, "bluetoothGatt closed");
        bluetoothGatt = null;
    }

    /**
     * zip combiner that drops the write's Void and keeps the response.
     */
    private byte[] onCommandAcknowledged(Void v, byte[] value) {
        return value;
    }

    private byte[] onDataReceived(Void v, byte[] value) {
        return value;
    }

    /**
     * The item is ignored; the flag is read at each emission.
     */
    private boolean isBleConnectionWanted(Object o) {
        return bleConnectionWanted;
    }


    enum BleReadiness {
        BLE_IDLE,
        BLE_READY, BLE_CONNECTING,
        BLE_RECONNECT_REQUIRED, ERROR_STATE
    }


    public interface BleServiceReadyForUseListener {

        void onBleReadinessStateChange(BleReadiness readinessState, int errorType);
    }

    /**
     * Carries the characteristic a response belongs to; the default onResponse forwards to a
     * subscriber set with setSubscriber, while receive overrides it to emit straight to its
     * emitter.
     */
    class ResponseCallback {
        private Characteristic characteristic;
        private Subscriber<byte[]> subscriber;

        ResponseCallback(Characteristic characteristic) {
            this.characteristic = characteristic;
        }

        public Characteristic getCharacteristic() {
            return characteristic;
        }

        public void setSubscriber(Subscriber<byte[]> subscriber) {
            this.subscriber = subscriber;
        }

        public void onResponse(byte[] value) {
            subscriber.onNext(value);
            subscriber.onCompleted();
        }
    }

    public class LocalBinder extends Binder {

        /**
         * Returns the running instance itself, so a client in the same process calls it directly.
         */
        public BleService getService() {
            return BleService.this;
        }
    }

    /**
     * Connection loop driven by reposting itself. In DISCONNECTED it starts connectGatt and
     * schedules itself as the timeout; still CONNECTING when that fires, it tears down and
     * schedules a retry. Any other state logs and ends the loop.
     */
    private class GattConnector implements Runnable {

        @Override
        public void run() {
            if (bleConnectionState == BleConnectionState.CONNECTING) {
                handleConnecting();
            } else if (bleConnectionState == BleConnectionState.DISCONNECTED) {
                handleDisconnected();
            } else {
                Log.e(TAG, "unexpected bleConnectionState in AutoConnectRunnable: " + bleConnectionState);
            }
        }

        @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR2)
        private void handleDisconnected() {
            if (bleConnectionWanted && isBleAvailable()) {
                resetBluetoothGatt();
                bleConnectionState = BleConnectionState.CONNECTING;

                bluetoothGatt = bluetoothDevice.connectGatt(BleService.this,
                        false, bluetoothGattCallback);

                Log.d(TAG, "will stop connector after " + connectTimeout);
                handler.postDelayed(gattConnector, connectTimeout);
                // Example: the first attempt waits 1000 ms, then connectTimeout becomes 10000, so
                // each later attempt waits 10 seconds before being treated as failed.
                if (connectTimeout == INITIAL_CONNECT_TIMEOUT) {
                    connectTimeout = SUBSEQUENT_CONNECT_TIMEOUT;
                }
            } else {
                // connection no longer wanted or ble not available: close the gatt.
                closeBleConnection();
            }
        }

        private void handleConnecting() {

            // disconnect sets DISCONNECTED, so the retry run takes the connect branch; if the
            // connection is no longer wanted or BLE is unusable, nothing is reposted and the loop
            // ends.
            disconnect();
            resetBluetoothGatt();

            if (bleConnectionWanted && isBleAvailable()) {
                Log.d(TAG, "will retry connector after " + connectRetryDelay);
                handler.postDelayed(gattConnector, connectRetryDelay);
                // Example: the first retry follows after 1000 ms, later ones after 5000 ms, so the
                // second attempt starts 3 seconds after the first connect call.
                if (connectRetryDelay == INITIAL_CONNECT_RETRY_DELAY) {
                    connectRetryDelay = SUBSEQUENT_CONNECT_RETRY_DELAY;
                }
            }
        }
    }
}
