/*
 * Lists the three screen states this enum allows, in declaration order.
 */
package com.dranoza.dranoza.ui.drive.zapmap

enum class ZapmapScreenState {
    LOCATIONS,
    CHARGERS,
    CHARGING,
}
