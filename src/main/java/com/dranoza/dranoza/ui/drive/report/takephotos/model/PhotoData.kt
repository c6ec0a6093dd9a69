/*
 * Pairs a photo file with an optional timestamp, parcelable and serializable so it can travel in
 * Bundles.
 */
package com.dranoza.dranoza.ui.drive.report.takephotos.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import java.io.File
import java.io.Serializable

@Parcelize
data class PhotoData(val file: File, val timeStamp: String = "") : Parcelable, Serializable
