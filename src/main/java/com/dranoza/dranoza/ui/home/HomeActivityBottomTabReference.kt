/*
 * Binds HomeActivity.navigateToBottomTab to one activity as a (BottomNavigationScreen) -> Unit,
 * letting listeners switch tabs without holding the activity's type.
 */
package com.dranoza.dranoza.ui.home

import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * The arity, name and signature describe the referenced method; invoke below makes the call
 * directly.
 */
private class HomeActivityBottomTabReference(receiver: Any?) :
    FunctionReferenceImpl(
        1,
        receiver,
        HomeActivity::class.java,
        "navigateToBottomTab",
        "navigateToBottomTab(Lcom/dranoza/dranoza/ui/home/BottomNavigationScreen;)V",
        0
    ),
    Function1<BottomNavigationScreen, Unit> {
    override operator fun invoke(p1: BottomNavigationScreen) = (this.receiver as HomeActivity).navigateToBottomTab(p1)
}
