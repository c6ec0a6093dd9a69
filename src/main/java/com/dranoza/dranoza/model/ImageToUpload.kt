/*
 * Describes a serializable image waiting for upload, whose location text defaults to empty.
 */
package com.dranoza.dranoza.model

import java.io.Serializable

data class ImageToUpload(
    val key: String,
    val imagesFile: String,
    val timeStamp: String,
    val photoLocation:String=""
) : Serializable
