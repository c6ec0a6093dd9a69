/*
 * Gson-mapped category whose SerializedName keys equal the property names, so each JSON field
 * binds to the matching property.
 */
package com.dranoza.dranoza.model

import com.google.gson.annotations.SerializedName

/**
 * Unlike ReportCategory, photoRequired here is non-null and no field has a default.
 */
class ReportDirtyCarCategory(
    @SerializedName("id")
    val id: String,

    @SerializedName("name")
    val name: String,

    @SerializedName("photoRequired")
    val photoRequired: Boolean,

    @SerializedName("position")
    val position: Int
)
