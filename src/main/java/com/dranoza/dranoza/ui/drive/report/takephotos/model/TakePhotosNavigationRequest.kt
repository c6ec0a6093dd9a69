/*
 * Carries the arguments for opening the photo-taking flow: a cap on photo count, the photos
 * already taken, a prefix string, and string resources for the title and optional subtitle.
 */
package com.dranoza.dranoza.ui.drive.report.takephotos.model

import android.os.Parcelable
import androidx.annotation.StringRes
import com.dranoza.dranoza.R
import kotlinx.parcelize.Parcelize

@Parcelize
data class TakePhotosNavigationRequest(val photosLimit: Int,
                                       val photos: List<PhotoData>,
                                       val photoPrefix: String,
                                       @StringRes val titleRes: Int = R.string.take_photos_default_title,
                                       @StringRes val subtitleRes: Int? = null) : Parcelable
