/*
 * Maps an id and name pair from JSON into a DirtyCarCategory, checking both strings before it
 * builds the model.
 */
package com.dranoza.dranoza.api.bridge

import com.google.gson.annotations.SerializedName
import com.dranoza.dranoza.model.DirtyCarCategory
import com.dranoza.dranoza.shared.exceptions.InvalidInstantiationException
import com.dranoza.dranoza.shared.helpers.Validator

data class ApiDirtyCarCategory(
    @SerializedName("id")
    val id: String,
    @SerializedName("name")
    val name: String
) {
    @Throws(InvalidInstantiationException::class)
    fun toModel(): DirtyCarCategory {
        // Gson can leave missing fields unset, so null checks matter even though these properties
        // are declared non-null.
        Validator(this)
            .checkForNullOrEmptyString(id, "id")
            .checkForNullOrEmptyString(name, "name")

        return DirtyCarCategory(
            id = id,
            name = name
        )
    }
}
