/*
 * Relays a presenter's one-off UI actions (text messages, message resource ids, custom-tab URLs
 * and dialer requests) to its activity. It binds when the observed lifecycle reaches ON_CREATE and
 * observes with the activity as owner, so the observers go away when the activity is destroyed.
 */
package com.dranoza.dranoza.ui.shared

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent

import com.dranoza.dranoza.ui.mvp.BaseMvpActivity
import com.dranoza.dranoza.ui.mvp.BaseViewModel

class BaseMvpActivityActionsBehavior(
    val activity: BaseMvpActivity<out BaseViewModel>,
    val presenter: BaseViewModel
) : LifecycleObserver {

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    fun onCreate() {
        bindBaseBehavior(activity, presenter)
    }

    private fun bindBaseBehavior(activity: BaseMvpActivity<out BaseViewModel>, model: BaseViewModel) {
        model.actionShowMessage.observe(activity) { text ->
            activity.showMessage(text)
        }

        model.actionShowMessageById.observe(activity) { textResId ->
            activity.showMessage(textResId)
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
