/*
 * Maps help content item kinds to string keys and parses keys back.
 */
package com.dranoza.dranoza.model

enum class HelpItemType(val key: String) {
    HEADER("header"),
    PARAGRAPH("paragraph"),
    BULLETS("bullets"),
    UNKNOWN("unknown");

    companion object {
        fun fromString(type: String?): HelpItemType {
            // Matching is exact, so null or unknown keys such as "image" give UNKNOWN.
            return HelpItemType.values().firstOrNull { it.key == type } ?: UNKNOWN
        }
    }
}
