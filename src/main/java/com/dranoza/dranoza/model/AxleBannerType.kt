/*
 * Parses banner type strings and flags which types connect insurance.
 */
package com.dranoza.dranoza.model

enum class AxleBannerType(val type: String) {
    BUY_COMPLETE_OR_ADD("BUY_COMPLETE_OR_ADD"),
    BUY_DW_OR_ADD("BUY_DW_OR_ADD"),
    BUY_ALI_OR_ADD("BUY_ALI_OR_ADD"),
    BUY_COMPLETE("BUY_COMPLETE"),
    BUY_DW("BUY_DW"),
    BUY_ALI("BUY_ALI"),
    ADD("ADD"),
    ALL("ALL"),
    ERROR("ERROR"),
    UNKNOWN("UNKNOWN");

    /**
     * True only for ADD and the three OR_ADD types; ALL, ERROR and UNKNOWN give false.
     */
    val connectInsurance: Boolean
        get() = when (this) {
            BUY_COMPLETE_OR_ADD,
            BUY_DW_OR_ADD,
            BUY_ALI_OR_ADD,
            ADD -> true
            else -> false
        }

    companion object {
        /**
         * Matching is exact and case-sensitive, so "buy_dw" or null yields UNKNOWN.
         */
        fun parseAxleBannerType(type: String?) =
            values().firstOrNull { it.type == type } ?: UNKNOWN
    }
}
