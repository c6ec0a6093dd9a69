/*
 * Combines two captured values with the call argument to reach one of eighteen targets chosen by
 * classId: search helpers, help-center database inserts, Compose sheets and screens, a handler
 * callback removal and a key/value serial descriptor. Ids 0 to 15 forward to named functions, and
 * the last two branches do their work inline and return Unit. Captures and argument are untyped,
 * so each branch's casts define what a caller must supply for that id, and a mismatch fails only
 * when invoke runs.
 */
package com.dranoza.dranoza.ui.book

import android.view.View
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.text.AnnotatedString
import androidx.sqlite.SQLiteConnection
import com.pririmex.digital.`Pririmex$$ExternalSyntheticLambda0`
import com.dranoza.dranoza.help_center.database.dao.CategoryDao_Impl
import com.dranoza.dranoza.help_center.database.dao.SectionDao_Impl
import com.dranoza.dranoza.help_center.database.entities.SectionEntity
import com.dranoza.dranoza.model.Location
import com.dranoza.dranoza.model.SearchFeature
import com.dranoza.dranoza.model.SearchLocation
import com.dranoza.dranoza.model.Vehicle
import com.dranoza.dranoza.ui.book.review.vehicledetails.VehicleDetailsFragment
import com.dranoza.dranoza.ui.book.review.vehicledetails.VehicleDetailsViewState
import com.dranoza.dranoza.ui.drive.latereturn.waitforcaroption.waitForCarOptionScreenLambda2
import com.dranoza.dranoza.ui.drive.vehiclelocation.HelpAction
import com.dranoza.dranoza.ui.drive.vehiclelocation.vehicleLocationDetailsScreenLambda1
import com.dranoza.dranoza.ui.drive.vehiclelocation.VehicleLocationDetailsViewState
import com.dranoza.dranoza.ui.helpcenter.HelpFragment
import com.dranoza.dranoza.ui.helpcenter.HelpViewModel
import com.dranoza.dranoza.ui.rewards.rewardsHowItWorkBottomSheetLambda1
import com.dranoza.dranoza.ui.rewards.history.rewardsHistoryScreenLambda1
import com.dranoza.dranoza.ui.rewards.history.RewardsHistoryViewState
import com.dranoza.dranoza.ui.search.featuresItemListLambda1
import com.dranoza.dranoza.ui.shared.FuelBannerAction
import com.dranoza.dranoza.ui.shared.bottomsheet.supportOptionsBottomSheetLambda1
import com.dranoza.dranoza.ui.shared.location.LocationsItemViewHolder
import com.dranoza.dranoza.ui.shared.tooltip.tooltipPopupLambda1
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.android.HandlerContext
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationStrategy
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder

/** Shared single-argument lambda with two captured values; [classId] selects which lambda body runs. */
class SearchViewModelTwoCaptureDispatcher(
    @JvmField val classId: Int,
    @JvmField val capturedFirst: Any?,
    @JvmField val capturedSecond: Any?
) : Function1<Any?, Any?> {

    override fun invoke(o: Any?): Any? {
        // Both captures are read once into locals before branching; each branch then casts them to
        // its own types.
        val second = capturedSecond
        val first = capturedFirst
        return when (classId) {
            // Id 0 shares a Ref.IntRef with whoever built the instance, so the target can change a
            // count the creator reads back.
            0 -> SearchViewModel.findEvVehicleLambda(first as Location, second as Ref.IntRef, o as Vehicle)
            // Ids 1 to 4 take a DAO and its data as captures and the SQLiteConnection as argument;
            // the List<*> casts check only that a List was captured, while Array<SectionEntity>
            // also checks the array's element type.
            1 -> CategoryDao_Impl.insertCategoryListLambda(first as CategoryDao_Impl, second as List<*>,
                o as SQLiteConnection)
            2 -> SectionDao_Impl.insertEntitiesLambda(first as SectionDao_Impl, second as Array<SectionEntity>,
                o as SQLiteConnection)
            3 -> SectionDao_Impl.insertAndReturnIdLambda(first as SectionDao_Impl, second as SectionEntity,
                o as SQLiteConnection)
            4 -> SectionDao_Impl.insertNonBlockingAndBlockingLambda(first as SectionDao_Impl, second as List<*>,
                o as SQLiteConnection)
            5 -> searchChoiceComposeSheetLambda1(first as MutableState<*>, second as MutableState<*>, o as Float)
            6 -> VehicleDetailsFragment.listenForPermissionResultLambda(first as VehicleDetailsFragment,
                second as VehicleDetailsViewState, o as FuelBannerAction)
            // Ids 7 and 11 take a LazyListScope, the scope Compose lazy lists build their items
            // in, plus captured state and a callback function.
            7 -> waitForCarOptionScreenLambda2(first as State<*>, second as Function1<*, *>, o as LazyListScope)
            8 -> vehicleLocationDetailsScreenLambda1(first as Function1<*, *>,
                second as VehicleLocationDetailsViewState, o as String)
            9 -> HelpFragment.fetchAndRedirectLambda(first as HelpViewModel, second as HelpFragment, o as View)
            // Ids 10 and 12 unbox an Int and a Boolean argument respectively, so a null argument
            // throws before the target runs.
            10 -> rewardsHowItWorkBottomSheetLambda1(first as AnnotatedString, second as Function1<*, *>, o as Int)
            11 -> rewardsHistoryScreenLambda1(first as RewardsHistoryViewState, second as Function1<*, *>,
                o as LazyListScope)
            12 -> featuresItemListLambda1(first as Function1<*, *>, second as SearchFeature, o as Boolean)
            13 -> supportOptionsBottomSheetLambda1(first as CoroutineScope, second as Function1<*, *>, o as HelpAction)
            14 -> LocationsItemViewHolder.LocationViewHolder.onBindViewHolderLambda(
                first as LocationsItemViewHolder.LocationViewHolder, second as SearchLocation, o as View)
            15 -> tooltipPopupLambda1(first as View, second as MutableState<*>, o as LayoutCoordinates)
            16 -> {
                // Cancels the pending callback on the handler
                val context = first as HandlerContext
                val callback = second as `Pririmex$$ExternalSyntheticLambda0`
                // Handler.removeCallbacks drops only pending posts of this exact Runnable
                // instance; if none are queued it does nothing, and a run already under way is not
                // stopped.
                context.handler.removeCallbacks(callback)
                Unit
            }
            else -> {
                // Describes a key/value pair entry
                val keyStrategy: SerializationStrategy<*> = first as KSerializer<*>
                val valueStrategy: SerializationStrategy<*> = second as KSerializer<*>
                val builder = o as ClassSerialDescriptorBuilder
                // Elements take indexes in the order added, so key is element 0 and value element
                // 1, which index-based encoding relies on; any classId not matched above, such as
                // 17, lands in this branch.
                builder.element("key", keyStrategy.descriptor)
                builder.element("value", valueStrategy.descriptor)
                Unit
            }
        }
    }
}
