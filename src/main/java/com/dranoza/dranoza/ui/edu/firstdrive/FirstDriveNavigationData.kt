/*
 * Navigation payload holding the variant and an optional reservation; being Serializable, it is
 * written with putSerializable.
 */
package com.dranoza.dranoza.ui.edu.firstdrive

import com.dranoza.dranoza.model.ReservationNew
import java.io.Serializable

data class FirstDriveNavigationData(
    val variant: FirstDriveEducationVariant,
    val reservation: ReservationNew? = null
) : Serializable
