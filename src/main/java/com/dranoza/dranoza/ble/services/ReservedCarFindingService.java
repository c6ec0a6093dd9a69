/*
 * Finds one reserved car by Bluetooth LE scanning while running as a foreground service. Each
 * start command sets the target IMEI and deadline in reservedCar. The first start also begins a
 * filtered scan and a self-rescheduling expiry check on a single-thread executor. The scan
 * callback decodes each strong enough advertisement into an IMEI and compares it with the target.
 * A match, the deadline, or a cancel broadcast all end in cancelScanning, which stops the executor
 * and scanner and calls stopSelf. onDestroy then reports through local broadcasts that the service
 * has finished.
 */
package com.dranoza.dranoza.ble.services;

import android.annotation.TargetApi;
import android.app.Service;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanFilter;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.IBinder;
import android.os.ParcelUuid;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import android.util.Log;

import com.dranoza.dranoza.ble.helpers.BleHelper;
import com.dranoza.dranoza.ble.helpers.BluetoothAdaptorFactory;
import com.dranoza.dranoza.ble.helpers.LocalBroadcastManagerFactory;
import com.dranoza.dranoza.ble.helpers.RideNotificationManager;
import com.dranoza.dranoza.ble.helpers.ScheduledThreadPoolExecutorFactory;
import com.dranoza.dranoza.helpers.HexUtils;
import com.dranoza.dranoza.helpers.NotificationHelper;
import com.dranoza.dranoza.helpers.TimeHelper;
import com.dranoza.dranoza.shared.injection.ObjectGraphRoot;

import java.lang.ref.WeakReference;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import org.joda.time.DateTime;

/**
 * This service finds the reserved car via Bluetooth LE scanning.
 */
public class ReservedCarFindingService extends Service {
    public static final IntentFilter FOUND_RESERVED_CAR_INTENT_FILTER = new IntentFilter(ReservedCarFindingService.FOUND_RESERVED_CAR_ACTION);
    public static final IntentFilter FINDING_TIMED_OUT_INTENT_FILTER = new IntentFilter(ReservedCarFindingService.FINDING_TIMED_OUT_ACTION);
    // Service extras
    public static final String CAR_IMEI_EXTRA = "CAR_IMEI_EXTRA";
    public static final String DEVICE_ID_EXTRA = "DEVICE_ID_EXTRA";
    public static final String DEVICE_RSSI_EXTRA = "DEVICE_RSSI_EXTRA";
    public static final String SCAN_END_TIME_EXTRA = "SCAN_END_TIME_EXTRA";
    public static final String SCAN_FAILED_ERROR_CODE = "SCAN_FAILED_ERROR_CODE";
    public static final String SERVICE_NAME_EXTRA = "SERVICE_NAME_EXTRA";
    public static final String IS_PICKED_UP_EXTRA = "IS_PICKED_UP_EXTRA";
    // Service actions
    public static final String FINDING_TIMED_OUT_ACTION = "com.dranoza.ble.FINDING_TIMED_OUT_ACTION";
    public static final String FOUND_RESERVED_CAR_ACTION = "com.dranoza.ble.FOUND_RESERVED_CAR_ACTION";
    public static final String CANCEL_RESERVATION_ACTION = "com.dranoza.ble.CANCEL_RESERVATION_ACTION";
    public static final String SERVICE_FINISHED_ACTION = "com.dranoza.ble.SERVICE_FINISHED_ACTION";
    public static final String SCAN_FAILED_ACTION = "com.dranoza.ble.SCAN_FAILED_ACTION";
    /**
     * Only results with RSSI strictly above this pass, so -99 is checked and -100 is dropped.
     */
    protected static final int RSSI_THRESHOLD = -100;
    /**
     * Company identifier used to look up manufacturer-specific data in each scan record.
     */
    protected static final int DRANOZA_ID = 876;
    protected static final String TELEMATICS_SERVICE_UUID;
    private static final String SERVICE_UUID_MASK = "FFFFFFFF-FFFF-FFFF-FFFF-FFFFFFFFFFFF";
    private static final int TELEMATICS_SERVICE_ID = 0x5A495043; // Short code
    private static final int IMEI_LENGTH_IN_HEXIDECIMAL_DIGITS = 16; // 64 bits
    private static final String TAG = ReservedCarFindingService.class.getSimpleName();
    private static final IntentFilter CANCEL_RESERVATION_INTENT_FILTER = new IntentFilter(CANCEL_RESERVATION_ACTION);
    /**
     * 15 * 60 * 1000 = 900 000 ms, used as the deadline offset when the start intent carries no
     * scan end time.
     */
    private static final long DEFAULT_RESERVATION_EXPIRATION_PERIOD_MS = 15 * 60 * 1000;
    private static final long ONE_SECOND_MS = 1000;
    /**
     * 15 000 ms between expiry checks, so a timeout is reported up to about 15 s after the
     * deadline passes.
     */
    private static final long RESERVATION_EXPIRATION_CHECK_PERIOD = 15 * ONE_SECOND_MS;

    /**
     * Created in onCreate with one thread, so expiry checks never run concurrently with each
     * other. It is shut down for good by cancelScanning or onDestroy.
     */
    protected ScheduledThreadPoolExecutor scheduledThreadPoolExecutor;
    @Inject ScheduledThreadPoolExecutorFactory scheduledThreadPoolExecutorFactory;
    @Inject LocalBroadcastManagerFactory localBroadcastManagerFactory;
    @Inject BluetoothAdaptorFactory bluetoothAdaptorFactory;
    @Inject RideNotificationManager rideNotificationManager;
    @Inject NotificationHelper notificationHelper;
    @Inject BleHelper bleHelper;
    @Inject TimeHelper timeHelper;
    private ReservedCar reservedCar;
    private BluetoothLeScanner bluetoothLeScanner;
    private ScanCallback scanCallback;
    private BluetoothAdapter bluetoothAdapter;
    /**
     * Set on the first start command, even if Bluetooth is unavailable, so later start commands
     * only retarget reservedCar and do not start a second scan or expiry loop.
     */
    private boolean searching;
    /**
     * Guards stopScan so it runs at most once per startScan, and never when startScan was never
     * called and bluetoothLeScanner is still null.
     */
    private boolean scannerRunning;
    /**
     * Receives CANCEL_RESERVATION_ACTION from the local broadcast manager and tears the search
     * down the same way a match does.
     */
    protected BroadcastReceiver cancelReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            cancelScanning();
        }
    };
    private List<ScanFilter> scanFilters;
    private ScanSettings scanSettings;

    static {
        // Places the 32-bit id, as eight upper-case hex digits, in front of the Bluetooth base
        // UUID suffix.
        TELEMATICS_SERVICE_UUID = String.format("%08X-0000-1000-8000-00805F9B34FB", TELEMATICS_SERVICE_ID);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        ((ObjectGraphRoot) getApplicationContext()).getObjectGraph().inject(this);
        scheduledThreadPoolExecutor = scheduledThreadPoolExecutorFactory.createExecutor(1);
        // Lets ServiceNavigator.cancelFindingReservedCar stop this service. It is unregistered in
        // onDestroy.
        getLocalBroadcastManager().registerReceiver(cancelReceiver, CANCEL_RESERVATION_INTENT_FILTER);
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Started-only service, so binding is refused.
        return null;
    }

    @Override
    public void onDestroy() {
        // Clears the flag before teardown. stopBluetoothLeScanner is a no-op if cancelScanning
        // already ran, because scannerRunning is then false.
        searching = false;
        shutdownExecutor();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            stopBluetoothLeScanner();
        }
        getLocalBroadcastManager().unregisterReceiver(cancelReceiver);
        reportServiceFinished();
        super.onDestroy();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // The IMEI is upper-cased because processMatchingScan uses case-sensitive equals, so the
        // decoded advertisement must use the same case.
        String carImei = intent.getStringExtra(CAR_IMEI_EXTRA).toUpperCase();
        Long scanEndTime = intent.getLongExtra(SCAN_END_TIME_EXTRA, System.currentTimeMillis() + DEFAULT_RESERVATION_EXPIRATION_PERIOD_MS);
        boolean isPickedUp = intent.getBooleanExtra(IS_PICKED_UP_EXTRA, false);

        // Replaced on every start command. The running expiry check and scan callback read this
        // field, so a repeat start retargets them without restarting.
        reservedCar = new ReservedCar(carImei, scanEndTime);

        notificationHelper.clear(53);

        if (!searching) {
            startForegroundNotification(isPickedUp);
            beginBluetoothScanning();
            execute(new ReservedCarExpirationRunnable());
        }

        // If the process is killed, the system restarts the service and redelivers the last
        // intent, so the same IMEI and end time come back.
        return Service.START_REDELIVER_INTENT;
    }

    protected LocalBroadcastManager getLocalBroadcastManager() {
        return localBroadcastManagerFactory.getLocalBroadcastManager(getApplicationContext());
    }

    /**
     * Runs once right away, then reschedules itself every 15 s until the car expires. Once the
     * executor is shut down, schedule drops the next run, which ends the loop.
     */
    private class ReservedCarExpirationRunnable implements Runnable {
        @Override
        public void run() {
            if (reservedCar.hasExpired()) {
                expireReservedCar();
            } else {
                schedule(this, RESERVATION_EXPIRATION_CHECK_PERIOD);
            }
        }
    }

    /**
     * Broadcasts the timeout with the IMEI before teardown, so listeners hear of it before
     * SERVICE_FINISHED_ACTION is sent from onDestroy.
     */
    void expireReservedCar() {
        reportExpiredReservedCar(reservedCar);
        stopForeground(true);
        cancelScanning();
    }

    /**
     * A picked-up car shows the ride-in-progress notification. Otherwise the reservation-held
     * notification is shown with the expiry time.
     */
    private void startForegroundNotification(boolean isPickedUp){
        if(isPickedUp) {
            rideNotificationManager.moveServiceToForegroundWithRideInProgressNotification(this);
        }
        else{
            DateTime reservationExpirationTime = new DateTime(reservedCar.expiryTime);
            rideNotificationManager.moveServiceToForegroundWithReservationHeldNotification(this, reservationExpirationTime);
        }
    }

    private void processMatchingScan(BluetoothDevice bluetoothDevice, int rssi, String imei) {
        // Advertisements from other cars of the same company pass the scan filter and RSSI check,
        // and are ignored here.
        if(reservedCar.imei.equals(imei)) {
            foundReservedCar(bluetoothDevice, imei, rssi);
        }
    }

    /**
     * Reports the device address, IMEI and RSSI first, then stops everything, so each service run
     * reports at most one found car.
     */
    private void foundReservedCar(BluetoothDevice bluetoothDevice, String imei, int rssi) {
        reportFoundCar(FOUND_RESERVED_CAR_ACTION, bluetoothDevice, imei, rssi);
        cancelScanning();
    }

    private void reportExpiredReservedCar(ReservedCar reservedCar) {
        Intent broadcastIntent = new Intent();
        broadcastIntent.setAction(FINDING_TIMED_OUT_ACTION);
        broadcastIntent.putExtra(CAR_IMEI_EXTRA, reservedCar.imei);
        sendLocalBroadcast(broadcastIntent);
    }

    private void beginBluetoothScanning() {
        searching = true;
        bluetoothAdapter = bluetoothAdaptorFactory.getBluetoothAdapter(this);

        // With no adapter, or with Bluetooth off, no scan is started, yet searching stays true and
        // the expiry check still runs, so the service still times out.
        if(bluetoothAdapter == null || !bluetoothAdapter.isEnabled()) {
            return;
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            startScanner();
        }
    }

    /**
     * Shared end path for a match, expiry and cancel. stopSelf leads to onDestroy, which repeats
     * the cleanup harmlessly and sends the finished broadcast.
     */
    private void cancelScanning() {
        Log.d(TAG, "Cancel scanning");
        searching = false;
        shutdownExecutor();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            stopBluetoothLeScanner();
        }
        stopForeground(true);
        stopSelf();
    }

    /**
     * These three methods share the service lock, so the isShutdown check and the submit in
     * execute and schedule cannot interleave with shutdownNow. A submit after shutdown would be
     * rejected by the executor with an exception.
     */
    private synchronized void shutdownExecutor() {
        scheduledThreadPoolExecutor.shutdownNow();
    }

    private synchronized void execute(Runnable runnable) {
        if (!scheduledThreadPoolExecutor.isShutdown()) {
            scheduledThreadPoolExecutor.execute(runnable);
        }
    }

    private synchronized void schedule(Runnable runnable, long postDelayMillis) {
        if (!scheduledThreadPoolExecutor.isShutdown()) {
            scheduledThreadPoolExecutor.schedule(runnable, postDelayMillis, TimeUnit.MILLISECONDS);
        }
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private void startScanner() {
        // Builds the callback, filters and settings before the scan starts, since
        // startBluetoothLeScanner passes all three to startScan.
        bluetoothLeScanner = bluetoothAdapter.getBluetoothLeScanner();
        scanCallback = createScanCallback();
        scanFilters = createScanFilters();
        scanSettings = createScanSettings();
        startBluetoothLeScanner();
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private synchronized void startBluetoothLeScanner() {
        // If bleHelper says BLE cannot be used, no scan is started and scannerRunning stays false.
        if(bleHelper.canUseBle(this)) {
            bluetoothLeScanner.startScan(scanFilters, scanSettings, scanCallback);
            scannerRunning = true;
        }
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private synchronized void stopBluetoothLeScanner() {
        if(scannerRunning && bleHelper.canUseBle(this)) {
            bluetoothLeScanner.stopScan(scanCallback);
            scannerRunning = false;
        }
    }

    private void reportServiceFinished() {
        Intent broadcastIntent = new Intent();
        broadcastIntent.setAction(SERVICE_FINISHED_ACTION);
        broadcastIntent.putExtra(SERVICE_NAME_EXTRA, this.getClass().getSimpleName());
        sendLocalBroadcast(broadcastIntent);
    }

    private void sendLocalBroadcast(Intent broadcastIntent) {
        LocalBroadcastManager broadcastManager = getLocalBroadcastManager();
        broadcastManager.sendBroadcast(broadcastIntent);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private List<ScanFilter> createScanFilters() {
        // The all-F mask makes every bit of the service UUID significant, so only advertisements
        // carrying exactly TELEMATICS_SERVICE_UUID are delivered.
        return Collections.singletonList(new ScanFilter.Builder().setServiceUuid(ParcelUuid.fromString(TELEMATICS_SERVICE_UUID),
                ParcelUuid.fromString(SERVICE_UUID_MASK)).build());
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private ScanSettings createScanSettings() {
        // Low-latency mode scans most aggressively, which helps find a nearby car quickly during
        // the reservation window.
        ScanSettings.Builder scanSettingsBuilder = new ScanSettings.Builder().setScanMode(ScanSettings.SCAN_MODE_LOW_LATENCY);
        // setCallbackType only exists from API 23, so older devices keep the builder default.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            scanSettingsBuilder.setCallbackType(ScanSettings.CALLBACK_TYPE_ALL_MATCHES);
        }
        return scanSettingsBuilder.build();
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private ScanCallback createScanCallback() {
        return new BleScanCallback(this);
    }

    private String decodeImeiFromManufacturerSpecificData(byte[] advertisementData) {
        // Hex-encodes the advertised bytes, padded to the IMEI length
        return HexUtils.paddedHexEncode(advertisementData, IMEI_LENGTH_IN_HEXIDECIMAL_DIGITS);
    }

    private void reportFoundCar(String action, BluetoothDevice bluetoothDevice, String imei, int rssi){
        Log.d(TAG, "Found car");
        Intent broadcastIntent = new Intent();
        broadcastIntent.setAction(action);
        broadcastIntent.putExtra(DEVICE_ID_EXTRA, bluetoothDevice.getAddress());
        broadcastIntent.putExtra(CAR_IMEI_EXTRA, imei);
        broadcastIntent.putExtra(DEVICE_RSSI_EXTRA, rssi);
        sendLocalBroadcast(broadcastIntent);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private static class BleScanCallback extends ScanCallback {
        /**
         * A weak reference keeps the scanner's hold on this callback from keeping a destroyed
         * service in memory. Results that arrive after collection are dropped.
         */
        private WeakReference<ReservedCarFindingService> serviceWeakReference;

        public BleScanCallback(ReservedCarFindingService reservedCarFindingService) {
            this.serviceWeakReference = new WeakReference<ReservedCarFindingService>(reservedCarFindingService);
        }

        @Override
        public void onScanFailed(int errorCode) {
            ReservedCarFindingService reservedCarFindingService = serviceWeakReference.get();
            if (reservedCarFindingService == null) {
                return;
            }

            Intent broadcastIntent = new Intent();
            broadcastIntent.setAction(SCAN_FAILED_ACTION);
            broadcastIntent.putExtra(SCAN_FAILED_ERROR_CODE, errorCode);
            LocalBroadcastManager broadcastManager = reservedCarFindingService.getLocalBroadcastManager();
            broadcastManager.sendBroadcast(broadcastIntent);
        }

        @Override
        public void onBatchScanResults(List<ScanResult> results) {
            for (ScanResult scanResult : results) {
                onScanResult(ScanSettings.CALLBACK_TYPE_ALL_MATCHES, scanResult);
            }
        }

        @Override
        public void onScanResult(int callbackType, ScanResult scanResult) {
            ReservedCarFindingService reservedCarFindingService = serviceWeakReference.get();
            if (reservedCarFindingService == null) {
                return;
            }

            if (scanResult.getRssi() > RSSI_THRESHOLD) {
                checkScanResult(reservedCarFindingService, scanResult);
            }
        }

        @TargetApi(Build.VERSION_CODES.LOLLIPOP)
        private void checkScanResult(ReservedCarFindingService reservedCarFindingService, ScanResult scanResult) {
            int manufacturerSpecificDataType = DRANOZA_ID;
            // Yields null when the record has no data for this company id, and such results are
            // skipped.
            byte[] manufacturerSpecificData = scanResult.getScanRecord().getManufacturerSpecificData(manufacturerSpecificDataType);
            if (manufacturerSpecificData != null) {
                String imei = reservedCarFindingService.decodeImeiFromManufacturerSpecificData(manufacturerSpecificData);
                reservedCarFindingService.processMatchingScan(scanResult.getDevice(), scanResult.getRssi(), imei);
            }
        }
    }

    /**
     * Immutable pair of the target IMEI and its absolute deadline in epoch milliseconds.
     */
    private static class ReservedCar {
        private final String imei;
        private final long expiryTime;

        public ReservedCar(String imei, long expiryTime) {
            this.imei = imei;
            this.expiryTime = expiryTime;
        }

        public boolean hasExpired() {
            // Strictly greater, so the car is still valid at exactly expiryTime.
            return System.currentTimeMillis() > expiryTime;
        }
    }
}
