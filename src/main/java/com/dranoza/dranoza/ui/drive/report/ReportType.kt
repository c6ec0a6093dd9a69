/*
 * Pairs each report kind with a ticket type string and a tracking event attribute, both fixed per
 * constant and read through the constructor properties.
 */
package com.dranoza.dranoza.ui.drive.report

import com.dranoza.dranoza.tracking.EventAttribute

enum class ReportType(val ticketType: String, val trackingAttribute: EventAttribute) {
    DIRTY("dirtyCar", EventAttribute.Attribute.TICKET_TYPE_DIRTY),
    DAMAGED("damageReporting", EventAttribute.Attribute.TICKET_TYPE_DAMAGE),
    LOW_FUEL("lowFuel", EventAttribute.Attribute.TICKET_TYPE_LOW_FUEL),
    FUEL_CARD("fuelCard", EventAttribute.Attribute.TICKET_TYPE_FUEL_CARD)
}
