/*
 * A rating option, Serializable so it can be put into a Bundle.
 */
package com.dranoza.dranoza.ui.drive.report.reportrating

import java.io.Serializable

data class Rating(
    val id: String,
    val title: String,
    val shouldReport: Boolean
) : Serializable
