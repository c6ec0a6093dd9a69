/*
 * Relays a presenter's one-off UI actions, including navigation requests, to the activity hosting
 * the fragment. Binding waits for the fragment's ON_START, when it is attached to an activity, and
 * the observers use that activity as their owner.
 */
package com.dranoza.dranoza.ui.shared

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent

import com.dranoza.dranoza.ui.mvp.BaseViewModel

class BaseMvpFragmentActionsBehavior(
    val fragment: Fragment,
    val presenter: BaseViewModel
) : LifecycleObserver {

    /**
     * Binds on the first ON_START only; the observers stay until the activity is destroyed.
     */
    private var isBound = false

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onStart() {
        if (isBound) return
        isBound = true
        bindBaseBehavior(fragment, presenter)
    }

    private fun bindBaseBehavior(fragment: Fragment, model: BaseViewModel) {
        // The host must be a BaseActivity; any other host makes this cast throw.
        val activity = fragment.activity as BaseActivity
        model.actionShowMessage.observe(activity) { text ->
            activity.showMessage(text)
        }

        model.actionShowMessageById.observe(activity) { textResId ->
            activity.showMessage(textResId)
        }

        // Unlike the activity behavior, this one also relays navigation requests.
        model.actionNavigate.observe(activity) { navigationRequest ->
            activity.navigate(navigationRequest)
        }

        model.actionOpenCustomTabsUrl.observe(activity) { url ->
            activity.openCustomTabsUrl(url)
        }

        // A failed result reaches the dialer as null.
        model.actionOpenDialer.observe(activity) { result ->
            activity.startDialer(result.getOrNull())
        }
    }
}
