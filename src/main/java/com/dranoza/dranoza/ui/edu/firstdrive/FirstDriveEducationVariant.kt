/*
 * Lists the variants; being Serializable lets it travel inside FirstDriveNavigationData.
 */
package com.dranoza.dranoza.ui.edu.firstdrive

import java.io.Serializable

enum class FirstDriveEducationVariant : Serializable {
    NA_RT,
    NA_RT_NO_GAS,
    UK_RT,
    UK_FLEX
}
