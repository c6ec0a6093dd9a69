/*
 * A plain three-constant enum whose constants carry no fields or behavior.
 */
package com.dranoza.dranoza.ui.drive.report.hubdamagecar

enum class From {
    CHECKIN, ENDTRIP, LEGACYCHECKIN
}
