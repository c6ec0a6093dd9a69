/*
 * Serializable holder of an id with a message and public name.
 */
package com.dranoza.dranoza.ui.book.review.vehicledetails

import java.io.Serializable

data class ViewPagerDescriptionData(val id: Int, val message: String = "", val publicName: String = "") :
    Serializable
