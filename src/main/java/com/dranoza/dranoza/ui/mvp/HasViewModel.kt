/*
 * Lets getPresenter obtain a screen's view model from an injected provider.
 */
package com.dranoza.dranoza.ui.mvp

import javax.inject.Provider

interface HasViewModel<out P> {

    val viewModelProvider: Provider<out P>
}
