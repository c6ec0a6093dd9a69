/*
 * One object serves three callback shapes: rx Func1 through call, RxJava Consumer through accept,
 * and an action-style callAction. Each forwards the captured function and the argument to a static
 * lambda of BleDriver or of a repository. classId selects the target, but its meaning depends on
 * the entry point the caller uses: 26 in accept reaches BleDriver, while 26 in call reaches
 * VehicleFeaturesRepository.cacheVehicleFeatures. The captured function is cast to the type the
 * chosen target needs, so a wrong pairing of function and id throws ClassCastException.
 */
package com.dranoza.dranoza.ble2

import androidx.navigation.`Navigator$$ExternalSyntheticLambda1`

import coil.disk.`DiskLruCache$$ExternalSyntheticLambda0`

import com.juul.kable.`Connection$$ExternalSyntheticLambda0`
import com.dranoza.dranoza.api.repositories.DeviceRegistrationRepository
import com.dranoza.dranoza.api.repositories.DeviceRegistrationRepositoryLambda0
import com.dranoza.dranoza.api.repositories.FloatingEstimateRepository
import com.dranoza.dranoza.api.repositories.FloatingEstimateRepositoryLambda3
import com.dranoza.dranoza.api.repositories.HoldTimeCategoriesRepository
import com.dranoza.dranoza.api.repositories.HoldTimeCategoriesRepositoryLambda2
import com.dranoza.dranoza.api.repositories.NotificationSettingsRepository
import com.dranoza.dranoza.api.repositories.NotificationSettingsRepositoryLambda3
import com.dranoza.dranoza.api.repositories.ParkingRulesRepository
import com.dranoza.dranoza.api.repositories.PushSettingsRepository
import com.dranoza.dranoza.api.repositories.PushSettingsRepositoryLambda2
import com.dranoza.dranoza.api.repositories.RepositoryCache
import com.dranoza.dranoza.api.repositories.RepositoryCacheLambda0
import com.dranoza.dranoza.api.repositories.ReservationStartRepository
import com.dranoza.dranoza.api.repositories.RouteDirectionRepository
import com.dranoza.dranoza.api.repositories.RouteDirectionRepositoryLambda0
import com.dranoza.dranoza.api.repositories.VehicleFeaturesRepository
import com.dranoza.dranoza.api.repositories.VehicleFeaturesRepositoryLambda1

import io.reactivex.functions.Consumer

import kotlin.Function

import rx.functions.Func1

class BleDriverFunc1Consumer(@JvmField val function: Function<*>, @JvmField val classId: Int) : Func1<Any?, Any?>, Consumer<Any> {

    /**
     * Serves as an RxJava Consumer for the connectTransportClassic steps of BleDriver. Nothing is
     * returned, so the targets act only through side effects.
     */
    override fun accept(t: Any) {
        // Only ids 26, 27 and 28 are matched. Every other id casts function to BleDriverOpenConnectionCallback
        // and runs the lambda$14 consumer.
        when (classId) {
            26 -> BleDriver.`connectTransportClassic$lambda$26$lambda$16`(function as `Connection$$ExternalSyntheticLambda0`, t)
            27 -> BleDriver.`connectTransportClassic$lambda$26$lambda$18`(function as `Navigator$$ExternalSyntheticLambda1`, t)
            28 -> BleDriver.`connectTransportClassic$lambda$26$lambda$22`(function as `Connection$$ExternalSyntheticLambda0`, t)
            else -> BleDriver.`connectTransportClassic$lambda$26$lambda$14`(function as BleDriverOpenConnectionCallback, t)
        }
    }

    /**
     * Serves as an rx Func1 for the repositories, and the target's return value becomes the mapped
     * value. Every id not listed here, including 18, 19, 25 and everything above 24, goes to the
     * else branch.
     */
    override fun call(t: Any?): Any? {
        return when (classId) {
            // Ids 1 and 2 both expect a DeviceRegistrationRepositoryLambda0 and differ only in
            // which registerDevice step runs.
            1 -> DeviceRegistrationRepository.`registerDevice$lambda$4$lambda$1$lambda$0`(function as DeviceRegistrationRepositoryLambda0, t)
            2 -> DeviceRegistrationRepository.`registerDevice$lambda$4$lambda$3$lambda$2`(function as DeviceRegistrationRepositoryLambda0, t)
            // Ids 3 to 5 belong to getFloatingEstimate. Id 3 expects a
            // Connection$$ExternalSyntheticLambda0 and ids 4 and 5 a
            // FloatingEstimateRepositoryLambda3, so the id also fixes what function must hold.
            3 -> FloatingEstimateRepository.`getFloatingEstimate$lambda$3$lambda$1$lambda$0`(function as `Connection$$ExternalSyntheticLambda0`, t)
            4 -> FloatingEstimateRepository.`getFloatingEstimate$lambda$3$lambda$2`(function as FloatingEstimateRepositoryLambda3, t)
            5 -> FloatingEstimateRepository.`getFloatingEstimate$lambda$3$lambda$1`(function as FloatingEstimateRepositoryLambda3, t)
            6 -> HoldTimeCategoriesRepository.`getHoldTimeCategories$lambda$3$lambda$2$lambda$1`(function as HoldTimeCategoriesRepositoryLambda2, t)
            7 -> HoldTimeCategoriesRepository.`getHoldTimeCategories$lambda$3$lambda$2`(function as HoldTimeCategoriesRepositoryLambda2, t)
            // Ids 8 and 9 read notification settings, and ids 10 and 11 write them.
            8 -> NotificationSettingsRepository.`getNotificationSettings$lambda$5$lambda$1$lambda$0`(function as `Connection$$ExternalSyntheticLambda0`, t)
            9 -> NotificationSettingsRepository.`getNotificationSettings$lambda$5$lambda$2`(function as NotificationSettingsRepositoryLambda3, t)
            10 -> NotificationSettingsRepository.`setNotificationSettings$lambda$9$lambda$7$lambda$6`(function as `Connection$$ExternalSyntheticLambda0`, t)
            11 -> NotificationSettingsRepository.`setNotificationSettings$lambda$10`(function as NotificationSettingsRepositoryLambda3, t)
            12 -> ParkingRulesRepository.`getParkingRules$lambda$4$lambda$3$lambda$2`(function as `Connection$$ExternalSyntheticLambda0`, t)
            13 -> ParkingRulesRepository.`getParkingRules$lambda$4$lambda$3`(function as `Connection$$ExternalSyntheticLambda0`, t)
            // Ids 14 to 17 form two pairs for two getPushSettings chains. Each pair has a step
            // taking a Connection$$ExternalSyntheticLambda0 and a step taking a
            // PushSettingsRepositoryLambda2.
            14 -> PushSettingsRepository.`getPushSettings$lambda$2$lambda$0`(function as `Connection$$ExternalSyntheticLambda0`, t)
            15 -> PushSettingsRepository.`getPushSettings$lambda$2$lambda$1`(function as PushSettingsRepositoryLambda2, t)
            16 -> PushSettingsRepository.`getPushSettings$lambda$3$lambda$2`(function as `Connection$$ExternalSyntheticLambda0`, t)
            17 -> PushSettingsRepository.`getPushSettings$lambda$3$lambda$2$lambda$1`(function as PushSettingsRepositoryLambda2, t)
            20 -> ReservationStartRepository.`getReservation$lambda$2$lambda$0`(function as `DiskLruCache$$ExternalSyntheticLambda0`, t)
            21 -> RouteDirectionRepository.`getRouteDirection$lambda$3$lambda$2`(function as RouteDirectionRepositoryLambda0, t)
            22 -> RouteDirectionRepository.`getRouteDirection$lambda$3$lambda$1`(function as RouteDirectionRepositoryLambda0, t)
            // Ids 23 and 24 are the two getVehicleFeatures steps. The else branch below also
            // handles vehicle features, but there function must be a RepositoryCacheLambda0.
            23 -> VehicleFeaturesRepository.`getVehicleFeatures$lambda$2`(function as VehicleFeaturesRepositoryLambda1, t)
            24 -> VehicleFeaturesRepository.`getVehicleFeatures$lambda$1`(function as VehicleFeaturesRepositoryLambda1, t)
            else -> VehicleFeaturesRepository.cacheVehicleFeatures(function as RepositoryCacheLambda0, t)
        }
    }

    /** The rx [rx.functions.Action1] callback of the repository cache; it cannot share the name of [call]. */
    fun callAction(t: Any?) {
        // The cast runs before the id is checked, so callAction needs a RepositoryCacheLambda0 for
        // every classId. Id 18 runs the first getOrPutSingleState step, and any other id runs the
        // second.
        val cacheLambda = function as RepositoryCacheLambda0
        when (classId) {
            18 -> RepositoryCache.`getOrPutSingleState$lambda$1`(cacheLambda, t)
            else -> RepositoryCache.`getOrPutSingleState$lambda$2`(cacheLambda, t)
        }
    }
}
