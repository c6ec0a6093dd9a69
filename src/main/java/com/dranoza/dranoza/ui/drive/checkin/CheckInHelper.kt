/*
 * Turns rating labels, either string arrays or ReportRating models, into RatingReportViewState
 * rows for the check-in rating picker. Array input is matched by position: the first title gets
 * rating 5, and descriptions and ids are filled onto the same indices afterwards. The reporting
 * mode decides from which rating downward a row is flagged for reporting. Both list builders pick
 * their icons through getRatingDrawable.
 */
package com.dranoza.dranoza.ui.drive.checkin

import com.dranoza.dranoza.R
import com.dranoza.dranoza.model.ReportRating
import com.dranoza.dranoza.ui.drive.reporting.ReportingMode
import com.dranoza.dranoza.ui.drive.reporting.ReportingMode.EXTERIOR
import com.dranoza.dranoza.ui.drive.reporting.ReportingMode.INTERIOR

/**
 * Highest rating that counts as reportable, for interior (dirty) and exterior (damage) checks.
 */
const val DIRTY_RATING = 3
const val DAMAGE_RATING = 4

class CheckInHelper {

    fun getCarCleanRatingList(
        carCleanRatingArray: Array<String>,
        carCleanRatingDescriptionArray: Array<String>,
        dirtyCarRatingIds: Array<String>,
        reportingMode: ReportingMode = INTERIOR
    ): ArrayList<RatingReportViewState> {
        val carCleanList = ArrayList<RatingReportViewState>()

        // Ratings count down from 5; once the threshold is reached every lower rating must be reported
        var rating = 5
        var shouldReport = false
        // With five titles, INTERIOR gives ratings 5..1 with shouldReport false, false, true,
        // true, true; EXTERIOR flags from 4 down. A sixth title would get rating 0 and the
        // rating-1 icon.
        carCleanRatingArray.forEach { carCleanRating ->
            when (reportingMode) {
                EXTERIOR -> if (rating <= DAMAGE_RATING) {
                    shouldReport = true
                }
                else -> if (rating <= DIRTY_RATING) {
                    shouldReport = true
                }
            }
            carCleanList.add(
                RatingReportViewState(
                    rating = rating,
                    titleText = carCleanRating,
                    drawableId = getRatingDrawable(rating),
                    shouldReport = shouldReport,
                )
            )
            rating--
        }

        var descriptionIndex = 0
        // Descriptions are matched by index, so more descriptions than titles throws
        // IndexOutOfBoundsException; fewer leave the trailing rows without one.
        carCleanRatingDescriptionArray.forEach { description ->
            carCleanList[descriptionIndex] = carCleanList[descriptionIndex].copy(
                descriptionText = description,
            )
            descriptionIndex++
        }

        var dirtyCarRatingIdsIndex = 0
        // Ids follow the same positional rule, and an array longer than the title list throws as
        // well.
        dirtyCarRatingIds.forEach { id ->
            carCleanList[dirtyCarRatingIdsIndex] = carCleanList[dirtyCarRatingIdsIndex].copy(
                id = id,
            )
            dirtyCarRatingIdsIndex++
        }
        return carCleanList
    }

    fun getCarRatingList(carRatingList: List<ReportRating>): List<RatingReportViewState> {
        // Rating and shouldReport come from the model as given, not from the thresholds, and the
        // highest position is listed first.
        return carRatingList.map { reportRating ->
            RatingReportViewState(
                rating = reportRating.rating,
                id = reportRating.id,
                drawableId = getRatingDrawable(reportRating.rating),
                titleText = reportRating.name,
                descriptionText = reportRating.description,
                shouldReport = reportRating.shouldReport,
                position = reportRating.position
            )
        }.sortedByDescending { it.position }
    }

    fun getRatingDrawable(
        rating: Int
    ) = when (rating) {
        5 -> R.drawable.ic_icon_car_rating_5
        4 -> R.drawable.ic_icon_car_rating_4
        3 -> R.drawable.ic_icon_car_rating_3
        // Any rating outside 2..5, including 0 or negatives, falls through to the rating-1 icon.
        2 -> R.drawable.ic_icon_car_rating_2
        else -> R.drawable.ic_icon_car_rating_1
    }
}
