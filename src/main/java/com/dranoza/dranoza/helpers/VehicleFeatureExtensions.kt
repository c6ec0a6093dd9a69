package com.dranoza.dranoza.helpers

import com.dranoza.dranoza.R
import com.dranoza.dranoza.model.VehicleFeature

/**
 * Returns the drawable resource for a vehicle [VehicleFeature] based on its icon key.
 *
 * @return [R.drawable] resource representing the given feature.
 */
val VehicleFeature.iconResource
    get(): Int = when (iconKey) {
        "cargoCapacityExtraLargeCapacity" -> R.drawable.ic_feature_cargo_capacity_extra_large
        "cargoCapacityLargeCapacity" -> R.drawable.ic_feature_cargo_capacity_large
        "cargoCapacityMediumCapacity" -> R.drawable.ic_feature_cargo_capacity_medium
        "cargoCapacityPickupTruck" -> R.drawable.ic_feature_cargo_capacity_pickup
        "cargoCapacitySmallCapacity" -> R.drawable.ic_feature_cargo_capacity_small
        "cargoCapacityLimitedCapacity" -> R.drawable.ic_feature_cargo_capacity_limited
        "tollPass" -> R.drawable.ic_feature_toll_pass
        "parkPass" -> R.drawable.ic_feature_park_pass
        "handControls" -> R.drawable.ic_feature_hand_controls
        "sunroof" -> R.drawable.ic_feature_sunroof
        "heatedSeats" -> R.drawable.ic_feature_heated_seats
        "usbInput" -> R.drawable.ic_feature_usb_input
        "backupCamera" -> R.drawable.ic_feature_backup_camera
        "carPlay" -> R.drawable.ic_feature_car_play
        "bluetooth" -> R.drawable.ic_feature_bluetooth
        "yakimaBikeRack" -> R.drawable.ic_feature_yakima_bike_rack
        "yakimaSkiSnowboardRack" -> R.drawable.ic_feature_yakima_ski_snowboard_rack
        "yakimaSurfRack" -> R.drawable.ic_feature_yakima_surf_rack
        "numberOfDoors" -> R.drawable.ic_feature_number_of_doors
        "numberOfSeats" -> R.drawable.ic_feature_number_of_seats
        "snowTires" -> R.drawable.ic_feature_snow_tires
        "transmissionTypeAutomatic" -> R.drawable.ic_feature_transmission_type_auto
        "transmissionTypeManual" -> R.drawable.ic_feature_transmission_type_manual
        "fuelTypePetrol" -> R.drawable.ic_feature_fuel_type_petrol
        "fuelTypeDiesel" -> R.drawable.ic_feature_fuel_type_petrol
        "fuelTypeHybrid" -> R.drawable.ic_feature_fuel_type_hybrid
        "fuelTypeElectric" -> R.drawable.ic_feature_fuel_type_electric
        "driveTrainFrontWheelDrive" -> R.drawable.ic_feature_drive_train_front_wheel_drive
        "driveTrainRearWheelDrive" -> R.drawable.ic_feature_drive_train_rear_wheel_drive
        "driveTrainFourWheelDrive" -> R.drawable.ic_feature_drive_train_four_wheel_drive
        "driveTrainAllWheelDrive" -> R.drawable.ic_feature_drive_train_all_wheel_drive
        else -> R.drawable.ic_feature_placeholder
    }

/**
 * The drawable of this feature (the same as [iconResource]).
 */
@JvmName("iconResourceOf")
fun VehicleFeature.getIconResource(): Int = iconResource
