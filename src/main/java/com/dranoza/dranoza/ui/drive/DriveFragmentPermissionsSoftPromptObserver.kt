/*
 * Bound reference delivering a DriveScreenPermissionsTracker.ActionType to
 * DriveFragment.showPermissionsSoftPrompt; the signature string names the nested type with a
 * dollar sign, as JVM descriptors do, and must match the target's parameter.
 */
package com.dranoza.dranoza.ui.drive

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionReferenceImpl

internal class DriveFragmentPermissionsSoftPromptObserver(receiver: Any?) :
    FunctionReferenceImpl(
        1,
        receiver,
        DriveFragment::class.java,
        "showPermissionsSoftPrompt",
        "showPermissionsSoftPrompt(Lcom/dranoza/dranoza/ui/drive/DriveScreenPermissionsTracker\$ActionType;)V",
        0),
    Function1<DriveScreenPermissionsTracker.ActionType, Unit> {
    override fun invoke(type: DriveScreenPermissionsTracker.ActionType) {
        (this.receiver as DriveFragment).showPermissionsSoftPrompt(type)
    }
}
