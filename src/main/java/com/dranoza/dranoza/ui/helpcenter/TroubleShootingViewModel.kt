/*
 * Holds the troubleshooting screen's state: it republishes the chosen SubSection and decides how
 * an article is opened. Opening an article first reads network availability once. It then starts a
 * tracking call in the background, whose failures are swallowed. If the network is up, it opens
 * the article's htmlUrl in a custom tab; otherwise it posts the article id on actionArticle for
 * the screen to handle.
 */
package com.dranoza.dranoza.ui.helpcenter

import androidx.lifecycle.viewModelScope
import com.dranoza.libui.livedata.SingleLiveEvent
import com.dranoza.dranoza.api.repositories.HelpCenterRepository
import com.dranoza.dranoza.help_center.models.Article
import com.dranoza.dranoza.help_center.models.SubSection
import com.dranoza.dranoza.helpers.NetworkHelper
import com.dranoza.dranoza.ui.architecture.BaseViewModel
import com.dranoza.dranoza.ui.architecture.BaseViewModelTools
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class TroubleShootingViewModel @Inject constructor(
    baseViewModelTools: BaseViewModelTools,
    private val networkHelper: NetworkHelper,
    helpCenterRepository: HelpCenterRepository
): BaseViewModel(baseViewModelTools) {

    val sectionLiveData: SingleLiveEvent<SubSection> = SingleLiveEvent()
    val actionArticle: SingleLiveEvent<Long> = SingleLiveEvent()

    /**
     * Built once per view model and reused for every tracked article.
     */
    private val articleTracker: ArticleTracker =
            ArticleTracker(tracker, helpCenterRepository)

    fun initialize(section: SubSection) {
        // postValue can be called from any thread; observers receive the value later, on the main
        // thread.
        sectionLiveData.postValue(section)
    }

    fun openArticlePage(article: Article) {
        // Sampled once, so the tracking call and the branch below see the same availability.
        val hasNetwork = networkHelper.isNetworkAvailable()
        // The launch is not awaited, so opening the article never waits for tracking to finish.
        viewModelScope.launch(Dispatchers.Main) {
            // Tracking failures are ignored
            try {
                articleTracker.trackArticleShown(article, hasNetwork)
            } catch (_: Throwable) {}
        }

        if (hasNetwork) {
            openCustomTabsUrl(article.htmlUrl)
        } else {
            actionArticle.postValue(article.id)
        }
    }
}
