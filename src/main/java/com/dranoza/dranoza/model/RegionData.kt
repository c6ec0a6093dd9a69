package com.dranoza.dranoza.model

data class RegionData(val name: String = "", val code: String = "") {
    /**
     * A region is usable only when both name and code are non-empty.
     */
    fun isInvalid() = name.isEmpty() || code.isEmpty()
    val validCode: String?
        get() = if (isInvalid()) null else code
}

/**
 * No region chosen: empty name and code, so isInvalid() is true.
 */
val INVALID_REGION_DATA = RegionData()
