/*
 * Groups the required damage rating with a dirty rating that may be absent.
 */
package com.dranoza.dranoza.model

import java.io.Serializable

data class ReportRatingMetaData (
    val damageReportRating: ReportRatingDamage,
    val dirtyReportRating: ReportRatingDirty?
): Serializable
