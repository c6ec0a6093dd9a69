/*
 * An RxJava Function from which BleDriver builds its Rx chains; captured holds the one value the
 * chosen body needs, and classId selects the body. Most ids pass captured and the item to a
 * BleDriver mapper, cast to the type that mapper expects. Ids 1 to 4 instead build operators in
 * place from the captured value. Any id above 27 goes to applyCacheMapper, and a captured value of
 * the wrong type for its id throws ClassCastException.
 */
package com.dranoza.dranoza.ble2

import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCharacteristic

import androidx.navigation.`Navigator$$ExternalSyntheticLambda1`

import coil.disk.`DiskLruCache$$ExternalSyntheticLambda0`

import com.google.firebase.remoteconfig.`RemoteConfigComponent$$ExternalSyntheticLambda1`
import com.juul.kable.`Connection$$ExternalSyntheticLambda0`
import com.polidea.rxandroidble2.RxBleAdapterStateObservable
import com.polidea.rxandroidble2.exceptions.BleCannotSetCharacteristicNotificationException

import io.reactivex.Observable
import io.reactivex.functions.Function
import io.reactivex.internal.functions.Functions
import io.reactivex.internal.functions.ObjectHelper
import io.reactivex.internal.operators.completable.CompletableError
import io.reactivex.internal.operators.completable.CompletableResumeNext
import io.reactivex.internal.operators.observable.ObservableDoFinally
import io.reactivex.internal.operators.observable.ObservableIgnoreElementsCompletable
import io.reactivex.internal.operators.single.SingleJust
import io.reactivex.subjects.PublishSubject

import java.util.Arrays

/** Rx [Function] callbacks of [BleDriver]; [classId] selects which one runs. */
class BleDriverRxMapper(@JvmField val captured: Any?, @JvmField val classId: Int) : Function<Any, Any> {

    override fun apply(t: Any): Any {
        return when (classId) {
            0 -> BleDriver.`switchConnectionUpdates$lambda$7$lambda$6`(captured as `Navigator$$ExternalSyntheticLambda1`, t)
            // Id 1 treats the item as a source Observable. The result is an
            // RxBleAdapterStateObservable over two sources: the subject's items mapped through
            // CastToClass, and the source wrapped in ObservableDoFinally together with the
            // subject.
            1 -> {
                val subject = captured as PublishSubject<Any>
                val source = t as Observable<Any>
                val predicate = ObjectHelper.EQUALS
                val identity = Functions.IDENTITY
                val mapped = subject.map(Functions.CastToClass<Any, Any>(0))
                val list = Arrays.asList<Observable<*>>(mapped, ObservableDoFinally<Any>(source, subject, 2))
                ObjectHelper.requireNonNull(list, "sources is null")
                RxBleAdapterStateObservable(list, 3)
            }
            // Id 2 wraps the captured completable in CompletableResumeNext with an always-true
            // predicate. It then joins that to the source Observable through ObservableDoFinally.
            2 -> {
                val completable = captured as ObservableIgnoreElementsCompletable<*>
                val source = t as Observable<Any>
                val predicate = Functions.ALWAYS_TRUE
                ObjectHelper.requireNonNull(predicate, "predicate is null")
                val next = CompletableResumeNext(completable, predicate, 2)
                ObservableDoFinally<Any>(source, next, 1)
            }
            // Id 3 treats the item as the error raised while setting notifications. The error is
            // wrapped, along with the captured characteristic, in
            // BleCannotSetCharacteristicNotificationException and returned inside a
            // CompletableError. Downstream then sees a failed completable instead of an exception
            // thrown from apply.
            3 -> {
                val characteristic = captured as BluetoothGattCharacteristic
                val error = t as Throwable
                val exception = BleCannotSetCharacteristicNotificationException(characteristic, 3, error)
                val predicate = ObjectHelper.EQUALS
                CompletableError(exception, 0)
            }
            // Id 4 ignores the item and returns a SingleJust over a callable built from the
            // captured BluetoothGatt. Each apply therefore yields a new Single for that gatt.
            4 -> {
                val gatt = captured as BluetoothGatt
                val callable = `RemoteConfigComponent$$ExternalSyntheticLambda1`(gatt, 6)
                val predicate = ObjectHelper.EQUALS
                SingleJust<Any>(callable, 5)
            }
            // Ids 5 to 27 share the same pattern. Some share a captured type (24 to 27 all take a
            // BleDriverLambda80), so the captured object must be the one built for that id, not
            // merely one of the right type.
            5 -> BleDriver.applyStatusMapper(captured as BleDriverLambda57, t)
            6 -> BleDriver.applyConnectionMapper(captured as `Connection$$ExternalSyntheticLambda0`, t)
            7 -> BleDriver.applyDeviceMapper(captured as BleDriverConnectionCallback, t)
            8 -> BleDriver.applyWriteMapper(captured as BleDriverWriteCallback, t)
            9 -> BleDriver.applyReadMapper(captured as BleDriverActionStateCallback, t)
            10 -> BleDriver.applyServicesMapper(captured as BleDriverConnectionCallback, t)
            11 -> BleDriver.applyConnectionSetupMapper(captured as BleDriverConnectionCallback, t)
            12 -> BleDriver.applyNotificationMapper(captured as `Navigator$$ExternalSyntheticLambda1`, t)
            13 -> BleDriver.applyIndicationMapper(captured as `Navigator$$ExternalSyntheticLambda1`, t)
            14 -> BleDriver.applyScanResultMapper(captured as BleDriverConnectionCallback, t)
            15 -> BleDriver.applyConnectionResultMapper(captured as `Connection$$ExternalSyntheticLambda0`, t)
            16 -> BleDriver.applyDisconnectDelayMapper(captured as BleDriverConnectionCallback, t)
            17 -> BleDriver.applyDisconnectTimeoutMapper(captured as BleDriverConnectionCallback, t)
            18 -> BleDriver.applyDisconnectRetryMapper(captured as BleDriverConnectionCallback, t)
            19 -> BleDriver.applyStatusResultMapper(captured as BleDriverLambda57, t)
            20 -> BleDriver.applyReconnectMapper(captured as BleDriverConnectionCallback, t)
            21 -> BleDriver.applyConnectionStateMapper(captured as `Connection$$ExternalSyntheticLambda0`, t)
            22 -> BleDriver.applyConnectionErrorMapper(captured as `Connection$$ExternalSyntheticLambda0`, t)
            23 -> BleDriver.applyConnectionRetryMapper(captured as `Connection$$ExternalSyntheticLambda0`, t)
            24 -> BleDriver.applyCommandMapper(captured as BleDriverLambda80, t)
            25 -> BleDriver.applyResponseMapper(captured as BleDriverLambda80, t)
            26 -> BleDriver.applyAcknowledgeMapper(captured as BleDriverLambda80, t)
            27 -> BleDriver.applyStatusUpdateMapper(captured as BleDriverLambda80, t)
            else -> BleDriver.applyCacheMapper(captured as `DiskLruCache$$ExternalSyntheticLambda0`, t)
        }
    }
}
