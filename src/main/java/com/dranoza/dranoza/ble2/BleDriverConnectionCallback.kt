/*
 * Lets one class stand in for many single-argument BleDriver callbacks. The captured driver and
 * the argument go to the BleDriver method that classId selects, with the argument cast to the type
 * that method takes. Ids 0 to 19 each have one target, and any other id is treated as the
 * connectTransport error handler.
 */
package com.dranoza.dranoza.ble2

import com.polidea.rxandroidble2.RxBleClient
import com.polidea.rxandroidble2.RxBleConnection
import com.polidea.rxandroidble2.RxBleDevice
import com.polidea.rxandroidble2.RxBleDeviceServices
import com.polidea.rxandroidble2.scan.ScanResult

import io.reactivex.disposables.Disposable

class BleDriverConnectionCallback(@JvmField val driver: BleDriver, @JvmField val classId: Int) : Function1<Any?, Any?> {

    override fun invoke(value: Any?): Any? {
        // The argument's type must fit the id. For example, id 16 expects a Long and id 0 a
        // Throwable; a mismatch throws ClassCastException before the driver is reached.
        return when (classId) {
            0 -> BleDriver.`reconnectDevice$lambda$55`(driver, value as Throwable)
            1 -> BleDriver.`reconnectDevice$lambda$53`(driver, value as Int)
            2 -> BleDriver.`reconnectDevice$lambda$52`(driver, value as Disposable)
            3 -> BleDriver.`setBleAdapterStateListener$lambda$33`(driver, value as RxBleClient.State)
            4 -> BleDriver.`scanAllMobileKeyDevices$lambda$31`(driver, value as ScanResult)
            5 -> BleDriver.`connectDevice$lambda$29`(driver, value as RxBleDevice)
            6 -> BleDriver.`connectDevice$lambda$28`(driver, value as RxBleDevice)
            7 -> BleDriver.`connectDevice$lambda$27`(driver, value as RxBleConnection)
            8 -> BleDriver.`connectDevice$lambda$23`(driver, value as RxBleDeviceServices)
            9 -> BleDriver.`connectDevice$lambda$21`(driver, value as Unit)
            10 -> BleDriver.`unregisterBleAdapter$lambda$19`(driver, value as Unit)
            11 -> BleDriver.`findPhoneLocation$lambda$17`(driver, value as Disposable)
            12 -> BleDriver.`scanAllMobileKeyDevices$lambda$37`(driver, value as ScanResult)
            13 -> BleDriver.`findDevice$lambda$10`(driver, value as ScanResult)
            14 -> BleDriver.`scanAllMobileKeyDevices$lambda$39`(driver, value as ScanResult)
            15 -> BleDriver.`scanAllMobileKeyDevices$lambda$41`(driver, value as ScanResult)
            16 -> BleDriver.`disconnectDevice$lambda$47`(driver, value as Long)
            17 -> BleDriver.`disconnectDevice$lambda$49`(driver, value as Long)
            18 -> BleDriver.`disconnectDevice$lambda$51`(driver, value as Long)
            // Id 19 receives each connection-state change of the RxBleConnection and passes it to
            // setupConnection's handler.
            19 -> BleDriver.`setupConnection$lambda$6`(driver, value as RxBleConnection.RxBleConnectionState)
            else -> BleDriver.`connectTransport$lambda$4`(driver, value as Throwable)
        }
    }
}
