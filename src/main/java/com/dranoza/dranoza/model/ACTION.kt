/*
 * Lists seven fixed action kinds as plain enum constants with no attached data.
 */
package com.dranoza.dranoza.model

enum class ACTION {
    SEARCH,
    BOOK,
    CANCEL_BOOKING,
    UPDATE_CREDIT_CARD,
    UPDATE_BOOKING,
    ADD_DAMAGE_PROTECTION,
    PERFORM_VEHICLE_ACTION,
}
