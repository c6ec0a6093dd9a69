package com.dranoza.dranoza.ui.architecture

import com.dranoza.dranoza.ui.shared.BaseActivity as SharedBaseActivity

/*
 * Screens written against other versions of this module extend the MVVM bases under older names.
 * Each name below is the same base: a fragment/activity that overrides `binding` and `viewModel`
 * and gets the view model's actions observed for it (BaseVmFragment / BaseVmActivity), so the
 * names are joined here instead of being written again.
 */

/** Fragment base of MVVM screens: overrides `binding` and `viewModel`. */
typealias BaseFragment<T> = BaseVmFragment<T>

/** Activity base of MVVM screens: overrides `viewModel`. */
typealias BaseActivity<T> = BaseVmActivity<T>

typealias DranozaFragment<T> = BaseVmFragment<T>
typealias HiltBaseFragment<T> = BaseVmFragment<T>
typealias HiltMVVMFragment<T> = BaseVmFragment<T>
typealias BaseMviFragment<T> = BaseVmFragment<T>
typealias BaseBindingFragment<T> = BaseVmFragment<T>
typealias BaseViewModelFragment<T> = BaseVmFragment<T>
typealias ViewModelFragment<T> = BaseVmFragment<T>
typealias UbiqBaseFragment<T> = BaseVmFragment<T>
typealias BaseFragmentWithHilt<T> = BaseVmFragment<T>
typealias DisplayStateFragment<T> = BaseVmFragment<T>
typealias PermissionsBaseActivityFragment<T> = BaseVmFragment<T>

/** Child fragment shown full screen; the binding type is fixed by the subclass's `binding`. */
@Suppress("UNUSED_TYPEALIAS_PARAMETER")
typealias FullScreenChildDialogFragment<B, T> = BaseVmFragment<T>

/** Dialog fragment of MVVM screens: overrides `binding` and `viewModel`. */
typealias BaseComposeDialogFragment<T> = BaseVmDialogFragment<T>

typealias DranozaActivity<T> = BaseVmActivity<T>
typealias ViewModelActivity<T> = BaseVmActivity<T>
typealias ScopedActivity<T> = BaseVmActivity<T>

/** Activity that listens for shakes (ShakeDetector.Listener.hearShake). */
typealias ShakeObserverActivity = SharedBaseActivity
