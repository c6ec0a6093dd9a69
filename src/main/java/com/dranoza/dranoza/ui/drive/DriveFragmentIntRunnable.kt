/*
 * Bundles eleven one-int actions into one Runnable. At construction it stores a branch id, a
 * target object and an int. run later casts the target to the branch's type and hands it the int,
 * whether the target is a camera, font, side sheet, day picker or button callback.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.dranoza.dranoza.ui.drive

import android.view.View

import androidx.camera.camera2.internal.SynchronizedCaptureSessionImpl
import androidx.camera.core.impl.CameraCaptureCallback
import androidx.camera.core.impl.DeferrableSurface
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.LinearLayoutManager

import com.google.android.material.sidesheet.SideSheetBehavior
import com.wdullaer.materialdatetimepicker.date.DayPickerGroup
import com.wdullaer.materialdatetimepicker.date.DayPickerView
import com.dranoza.dranoza.ui.book.review.vehicledetails.VehicleDetailsAppBarListener

import zendesk.ui.android.common.button.ButtonView
import zendesk.ui.android.conversation.actionbutton.ActionButtonView

/**
 * The constructor takes the Int argument first, but i is stored as `f$1` and i2 as `$r8$classId`.
 * Swapping them runs the wrong branch.
 */
class DriveFragmentIntRunnable(i: Int, i2: Int, obj: Any?) : Runnable {
    /**
     * Ids 0 to 9 have their own branches. Id 10 and any other value reach the ActionButtonView
     * branch.
     */
    @JvmField
    val `$r8$classId`: Int = i2

    /**
     * Target of the chosen branch. It is cast only when run executes, so a mismatch surfaces then.
     */
    @JvmField
    val `f$0`: Any? = obj

    /**
     * The int passed on. It is a position for the day picker and a state for the side sheet, and
     * in branch 2 it is compared with 5.
     */
    @JvmField
    val `f$1`: Int = i

    override fun run() {
        when (`$r8$classId`) {
            0 -> DriveFragment.`$r8$lambda$StFlAwCf_giq01LWEmKsqB8Cx9Y`(`f$0` as DriveFragment, `f$1`)
            1 -> (`f$0` as CameraCaptureCallback).onCaptureCancelled(`f$1`)
            // Surfaces are closed only when `f$1` is 5. For any other value, every session is left
            // untouched.
            2 -> {
                // The set is iterated as it is, so every element must be a
                // SynchronizedCaptureSessionImpl, or the cast throws part-way after earlier
                // sessions were already handled.
                val sessions = `f$0` as LinkedHashSet<*>
                val i = `f$1`
                for (session in sessions) {
                    val impl = session as SynchronizedCaptureSessionImpl
                    if (i == 5) {
                        // The open check and the closing happen under the session's lock, so the
                        // session state can't change between them.
                        synchronized(impl.mObjectLock) {
                            // Sessions that are already closed, or that hold no surface list, are
                            // skipped without closing anything.
                            if (impl.isCameraCaptureSessionOpen() && impl.mDeferrableSurfaces != null) {
                                impl.debugLog("Close DeferrableSurfaces for CameraDevice error.")
                                for (surface in impl.mDeferrableSurfaces as ArrayList<DeferrableSurface>) {
                                    surface.close()
                                }
                            }
                        }
                    }
                }
            }
            3 -> (`f$0` as java.util.function.IntConsumer).accept(`f$1`)
            4 -> (`f$0` as ResourcesCompat.FontCallback).onFontRetrievalFailed(`f$1`)
            5 -> {
                val behavior = `f$0` as SideSheetBehavior<*>
                val i = `f$1`
                // The view is held through viewRef. If the lookup yields null, nothing settles.
                val view = behavior.viewRef.get() as View?
                if (view != null) {
                    behavior.`startSettling$1`(view, i, false)
                }
            }
            6 -> {
                val view = `f$0` as DayPickerView
                val i = `f$1`
                (view.layoutManager as LinearLayoutManager).scrollToPositionWithOffset(i, 0)
                view.restoreAccessibilityFocus(view.mSelectedDay)
                val pageListener = view.pageListener
                // Without a page listener, only the scroll and the focus change happen. When a
                // listener is set, it must be a DayPickerGroup.
                if (pageListener != null) {
                    (pageListener as DayPickerGroup).onPageChanged(i)
                }
            }
            7 -> VehicleDetailsAppBarListener.`$r8$lambda$6nqsneqyYbNW_Ix0mLOMIAtMLcw`(`f$0` as VehicleDetailsAppBarListener, `f$1`)
            8 -> DriveBottomSheetHelper.`$r8$lambda$ieKg1of0MgojZKQgHVrSvsy6Krc`(`f$0` as DriveBottomSheetHelper, `f$1`)
            9 -> ButtonView.`$r8$lambda$A_v1R9JA5i7VS2OfdbxEhxoA0WI`(`f$0` as ButtonView, `f$1`)
            else -> ActionButtonView.`$r8$lambda$uW83GIZD3BvNOMZb_MVA2xuJpPs`(`f$0` as ActionButtonView, `f$1`)
        }
    }
}
