/*
 * Wraps HomeActivity.showAppUpdateDialog as an (AppUpdateData) -> Unit bound to one activity, so
 * update-check code can open the dialog without a typed activity reference.
 */
package com.dranoza.dranoza.ui.home

import com.dranoza.dranoza.helpers.appupdate.AppUpdateData
import kotlin.jvm.internal.FunctionReferenceImpl

private class HomeActivityAppUpdateReference(receiver: Any?) :
    FunctionReferenceImpl(
        1,
        receiver,
        HomeActivity::class.java,
        "showAppUpdateDialog",
        "showAppUpdateDialog(Lcom/dranoza/dranoza/helpers/appupdate/AppUpdateData;)V",
        0
    ),
    Function1<AppUpdateData, Unit> {
    /**
     * Any receiver that is not a HomeActivity makes this cast throw.
     */
    override operator fun invoke(p1: AppUpdateData) = (this.receiver as HomeActivity).showAppUpdateDialog(p1)
}
