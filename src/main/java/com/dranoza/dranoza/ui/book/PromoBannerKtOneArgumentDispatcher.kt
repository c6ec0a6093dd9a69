/*
 * Gives one shared body to many single-argument callbacks that capture nothing, so `$r8$classId`
 * alone picks the target. Invoke casts its argument to the type that target takes and returns the
 * target's result. Targets sit in PromoBannerKt, BaseViewModel, AxleConnectedInsuranceScreenKt,
 * EstimateDetailViewKt, SearchChoiceComposeSheetKt and SearchResultsListViewKt.
 */
package com.dranoza.dranoza.ui.book

import com.dranoza.dranoza.model.Location
import com.dranoza.dranoza.model.VehicleWithLocation
import com.dranoza.dranoza.ui.architecture.BaseViewModel
import com.dranoza.dranoza.ui.axle.AxleConnectedInsuranceScreenKt
import com.dranoza.dranoza.ui.book.review.reviewandreserve.CostLineItemType

class PromoBannerKtOneArgumentDispatcher(
    @JvmField val `$r8$classId`: Int
) : Function1<Any?, Any?> {

    /**
     * The cast depends on the case: case 2 expects a Boolean, case 6 a CostLineItemType and case
     * 14 an Int. An argument of another type, or null, throws before the target runs.
     */
    override fun invoke(obj: Any?): Any? {
        return when (`$r8$classId`) {
            0 -> PromoBannerKt.`$r8$lambda$dhk7coAwQtw5NsCjEjTFC5dItnY`(obj as String)
            // Case 1 passes the argument on with no cast, so any value reaches BaseViewModel's
            // function.
            1 -> BaseViewModel.`$r8$lambda$iC_rIa6tWn47LeLr3wXFhQiQWAc`(obj)
            // Cases 2 to 5 each take a Boolean, each for a different
            // AxleConnectedInsuranceScreenKt function.
            2 -> AxleConnectedInsuranceScreenKt.`$r8$lambda$bhGi0yOKVz73Fp34IrRNv8zIk7A`(obj as Boolean)
            3 -> AxleConnectedInsuranceScreenKt.`$r8$lambda$J_BRZbU3A13CbFYIhbC5FKtdjOE`(obj as Boolean)
            4 -> AxleConnectedInsuranceScreenKt.`$r8$lambda$_T4LSF4ICCnu0tqD4S7xH9AhLdo`(obj as Boolean)
            5 -> AxleConnectedInsuranceScreenKt.`$r8$lambda$H_EO6IPvhNlgsqkYjF6DvGFhc3U`(obj as Boolean)
            // Cases 6 to 10 take a CostLineItemType for EstimateDetailViewKt.
            6 -> EstimateDetailViewKt.`$r8$lambda$RpdNMtWhJKkGxag9BhEGUQu6RBk`(obj as CostLineItemType)
            7 -> EstimateDetailViewKt.`$r8$lambda$gLBeBBabLO_Jeqim4CNDrcGih9Y`(obj as CostLineItemType)
            8 -> EstimateDetailViewKt.`$r8$lambda$bS3ZSsytoGEuY1RfN09KGRNB7xw`(obj as CostLineItemType)
            9 -> EstimateDetailViewKt.`$r8$lambda$RDKEo6eWw5lnhZ_bJlxMkC_ssrc`(obj as CostLineItemType)
            10 -> EstimateDetailViewKt.`$r8$lambda$7LFKNWe4CiILLLrVN2bZjnRec0I`(obj as CostLineItemType)
            11 -> PromoBannerKt.`$r8$lambda$N5hdGQdLK03I6b9tJzHk87DaqAw`(obj as String)
            12 -> PromoBannerKt.`$r8$lambda$PTZ9cloxtU5Vzk9wOU_MvqIN2sY`(obj as String)
            // Cases 13 to 27 all target SearchChoiceComposeSheetKt. Cases 13, 18 and 23 take a
            // String and the rest an Int, so the cast follows the case, not the file.
            13 -> SearchChoiceComposeSheetKt.`$r8$lambda$esnIlv_uQDR_lo70XgrhUb_VpQo`(obj as String)
            14 -> SearchChoiceComposeSheetKt.`$r8$lambda$kIb6z5QCmcxvYEQ9VAT8VhFMFqY`(obj as Int)
            15 -> SearchChoiceComposeSheetKt.`$r8$lambda$HlZnzPGNlLzaD9MizX2jCRirpXM`(obj as Int)
            16 -> SearchChoiceComposeSheetKt.`$r8$lambda$sJlmsw8JBlkJ_IRCasMKhi3eycw`(obj as Int)
            17 -> SearchChoiceComposeSheetKt.`$r8$lambda$r18_Ctxp7kuz90de6fIpbUsewEk`(obj as Int)
            18 -> SearchChoiceComposeSheetKt.`$r8$lambda$MxaFFtS9TAG_C0ChGgXMjDh4ax4`(obj as String)
            19 -> SearchChoiceComposeSheetKt.`$r8$lambda$yMNF68pU1eHtKaIU6X3rAGTEX_U`(obj as Int)
            20 -> SearchChoiceComposeSheetKt.`$r8$lambda$4aDrl2ZiuNJpYKcVXeLScLLJlfY`(obj as Int)
            21 -> SearchChoiceComposeSheetKt.`$r8$lambda$9GR6jhq5aQfQhRACikHVzsws7Cc`(obj as Int)
            22 -> SearchChoiceComposeSheetKt.`$r8$lambda$QhgslLQj0SDhdVAcq90MBvyx72k`(obj as Int)
            23 -> SearchChoiceComposeSheetKt.`$r8$lambda$AicpCX1W_VgvktE0uESFpqRnFpI`(obj as String)
            24 -> SearchChoiceComposeSheetKt.`$r8$lambda$w1zrLZARLa8cCutf03bb4jEJz_8`(obj as Int)
            25 -> SearchChoiceComposeSheetKt.`$r8$lambda$gQM_xtRZJDvsZsUC3x_FBYIw_5A`(obj as Int)
            26 -> SearchChoiceComposeSheetKt.`$r8$lambda$RuGBXvcz1GqKBOxQXi7SNDrOp4k`(obj as Int)
            27 -> SearchChoiceComposeSheetKt.`$r8$lambda$KUmOPeGYLJ9YihfLe_DTTQVDvdc`(obj as Int)
            // Case 28 takes a VehicleWithLocation, and any number outside 0 to 28 reaches the
            // Location case.
            28 -> SearchResultsListViewKt.`$r8$lambda$KZjbgfdV_SIj4JDIZFfphj9W5cE`(obj as VehicleWithLocation)
            else -> SearchResultsListViewKt.`$r8$lambda$gajsbq24FxPxlGz8WGhewiibshE`(obj as Location)
        }
    }
}
