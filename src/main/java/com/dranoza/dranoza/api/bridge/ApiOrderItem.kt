/*
 * Turns a deserialized order item into the domain OrderItem. It requires a description and takes
 * the parent order's date when the item has no creation date of its own.
 */
package com.dranoza.dranoza.api.bridge

import com.google.gson.annotations.SerializedName
import com.dranoza.dranoza.helpers.nullOrEmpty
import com.dranoza.dranoza.model.OrderItem
import com.dranoza.dranoza.shared.exceptions.InvalidInstantiationException
import com.dranoza.dranoza.shared.helpers.Validator

/**
 * Api model representative of an Order item
 */
data class ApiOrderItem(
        /**
         * api OrderItem total
         */
        @SerializedName("total") private val total: Float = 0f,

        /**
         * api OrderItem description
         */
        @SerializedName("description") private val description: String? = null,

        /**
         * api OrderItem creationDate
         */
        @SerializedName("creationDate") private val creationDate: String? = null,

        @SerializedName("productKey") private val productKey: String = ""
) {

    /**
     * The description check runs before anything is built, so a missing description stops the
     * mapping. The later `?: ""` only satisfies the non-null parameter.
     */
    @Throws(InvalidInstantiationException::class)
    fun toOrderItem(orderDate: String?): OrderItem {
        Validator(this).checkForNullOrEmptyString(description, "description")
        // A null or empty creationDate falls back to orderDate, and a null orderDate becomes an
        // empty string. For example, creationDate null with orderDate "D" gives "D".
        return OrderItem(total,
                description ?: "",
                if (creationDate.nullOrEmpty()) orderDate ?: "" else creationDate ?: "", productKey)
    }
}
