/*
 * Supplies a Kable scan-filter predicate that limits BLE advertisements to one brain controller.
 * An instance is passed wherever a FilterPredicateBuilder lambda is expected. When called, it
 * reads the controller's config and advertisement service UUID at that moment, so values set on
 * the controller before the call are the ones used.
 */
package com.dranoza.ble21

import com.juul.kable.Filter
import com.juul.kable.FilterPredicateBuilder

/**
 * This class does not copy manufacturerData, so changing the array before the predicate runs
 * changes the payload it matches.
 */
class BrainControllerScanFilterPredicate(
   private val controller: BrainController,
   private val manufacturerData: ByteArray,
   private val kind: Int,
) : (FilterPredicateBuilder) -> Unit {
   /**
    * Both kinds set the same three conditions, which must all match within one predicate: exact
    * name, advertised service and this manufacturer payload.
    */
   override operator fun invoke(p1: FilterPredicateBuilder) {
      when (kind) {
         0 -> {
            // Reads the config once per call, so the name and the manufacturer ID come from the
            // same snapshot.
            val config = controller.config
            p1.name = Filter.Name.Exact(config.brainName)
            p1.services = listOf(controller.advertisementServiceUuid)
            p1.manufacturerData = listOf(
               Filter.ManufacturerData(
                  config.manufacturerId,
                  manufacturerData
               )
            )
         }

         else -> {
            val config = controller.config
            p1.name = Filter.Name.Exact(config.brainName)
            p1.services = listOf(controller.advertisementServiceUuid)
            p1.manufacturerData = listOf(
               Filter.ManufacturerData(
                  config.manufacturerId,
                  manufacturerData
               )
            )
         }
      }
   }
}
