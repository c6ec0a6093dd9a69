/*
 * Connects MVP screens to their view models. getPresenter fetches or creates the presenter through
 * the owner's ViewModelProvider, using the screen's injected provider as the factory, and
 * observeViewModelActions attaches a lifecycle observer that relays the view model's action events
 * to the activity or fragment.
 */
package com.dranoza.dranoza.ui.mvp

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import com.dranoza.dranoza.ui.shared.BaseMvpActivityActionsBehavior
import com.dranoza.dranoza.ui.shared.BaseMvpFragmentActionsBehavior

fun observeViewModelActions(activity: BaseMvpActivity<out BaseViewModel>, presenter: BaseViewModel) =
    activity.lifecycle.addObserver(
        BaseMvpActivityActionsBehavior(
            activity, presenter
        )
    )

/**
 * Uses the fragment's view lifecycle, so it needs a created view, and the observer follows that
 * view rather than the fragment itself.
 */
fun observeViewModelActions(fragment: Fragment, presenter: BaseViewModel) =
    fragment.viewLifecycleOwner.lifecycle.addObserver(
        BaseMvpFragmentActionsBehavior(
            fragment, presenter
        )
    )

@Suppress("UNCHECKED_CAST")
fun <T, P : BaseViewModel> T.getPresenter(): P where T : AppCompatActivity, T : HasViewModel<P> {
    // The presenter is stored under the ViewModel class key rather than P, so one owner holds a
    // single presenter. The factory, and with it the provider, is used only when the store has
    // none yet; later calls return the stored instance cast to P.
    return ViewModelProviders.of(
        this,
        object : ViewModelProvider.Factory {
            // The requested modelClass is ignored, and whatever the provider supplies is cast to S
            // without a check.
            override fun <S : ViewModel> create(modelClass: Class<S>): S {
                return viewModelProvider.get() as S
            }
        }
    ).get(ViewModel::class.java) as P
}

@Suppress("UNCHECKED_CAST")
fun <T, P : BaseViewModel> T.getPresenter(): P where T : Fragment, T : HasViewModel<P> {
    // Same lookup as the activity version, scoped to the fragment's own ViewModel store.
    return ViewModelProviders.of(
        this,
        object : ViewModelProvider.Factory {
            override fun <S : ViewModel> create(modelClass: Class<S>): S {
                return viewModelProvider.get() as S
            }
        }
    ).get(ViewModel::class.java) as P
}
