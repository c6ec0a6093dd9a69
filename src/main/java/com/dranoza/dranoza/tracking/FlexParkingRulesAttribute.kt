/*
 * Pairs each flex parking-rules link variant with the EventAttribute recorded when that link is
 * tracked.
 */
package com.dranoza.dranoza.tracking

enum class FlexParkingRulesAttribute(val eventAttribute: EventAttribute) {
    DYNAMIC_ESTIMATOR(EventAttribute.Attribute.FLEX_DYNAMIC_ESTIMATE_LINK_TEXT),
    DYNAMIC_POSITION(EventAttribute.Attribute.FLEX_DYNAMIC_POSITION_LINK_TEXT),
    GENERIC(EventAttribute.Attribute.FLEX_GENERIC_LINK_TEXT)
}
