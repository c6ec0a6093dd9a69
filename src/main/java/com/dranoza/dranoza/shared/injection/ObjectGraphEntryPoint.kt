package com.dranoza.dranoza.shared.injection

import com.dranoza.dranoza.ble.services.BleService
import com.dranoza.dranoza.ble.services.ReservedCarFindingService
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/**
 * Fills the @Inject fields of the services that ask the application's object graph for them
 * (see [ObjectGraphRoot]).
 */
@EntryPoint
@InstallIn(SingletonComponent::class)
interface ObjectGraphEntryPoint {
    fun inject(service: BleService)
    fun inject(service: ReservedCarFindingService)
}
