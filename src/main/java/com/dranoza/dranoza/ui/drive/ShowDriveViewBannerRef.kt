/*
 * Binds one DriveFragment as a function that forwards an optional BannerData to
 * showDriveViewBanner.
 */
package com.dranoza.dranoza.ui.drive

import com.dranoza.android.uicomponents.BannerData
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * The type is Function1<BannerData?, Unit>, while the descriptor carries no nullability and only
 * names the class.
 */
private class ShowDriveViewBannerRef(receiver: DriveFragment) : FunctionReferenceImpl(
    1, receiver, DriveFragment::class.java, "showDriveViewBanner", "showDriveViewBanner(Lcom/dranoza/android/uicomponents/BannerData;)V", 0
), Function1<BannerData?, Unit> {
    /**
     * A null argument is passed on as null, so showDriveViewBanner receives the null case too.
     */
    override fun invoke(p1: BannerData?) {
        (receiver as DriveFragment).showDriveViewBanner(p1)
    }
}
