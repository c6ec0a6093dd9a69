/*
 * Backs an article screen with two flows, each exposed to the UI only through LiveData.
 * loadArticle fetches an article by id and publishes its title and body as view state. openLink
 * turns a tapped URL into an article id and emits it for navigation.
 */
package com.dranoza.dranoza.ui.helpcenter

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.dranoza.libui.livedata.SingleLiveEvent
import com.dranoza.dranoza.api.repositories.HelpCenterRepository
import com.dranoza.dranoza.ui.architecture.BaseViewModel
import com.dranoza.dranoza.ui.architecture.BaseViewModelTools
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ArticleViewModel @Inject constructor(
    tools: BaseViewModelTools,
    private val helpCenterRepository: HelpCenterRepository
) : BaseViewModel(tools) {
    private val _articleViewState = MutableLiveData<ArticleViewState>()
    val articleViewState: LiveData<ArticleViewState>
        get() = _articleViewState

    /**
     * Emits the id parsed by openLink; a URL that doesn't match the help-center pattern emits
     * nothing.
     */
    val actionToLinkedArticle = SingleLiveEvent<Long>()

    private fun findArticleFromLink(url: String): Long? {
        // Group 1 is the run of digits after "articles/". "…/articles/123" and
        // "…/articles/123-title" both give 123.
        return helpCenterArticlePattern.find(url)?.groups?.get(1)?.value?.toLongOrNull()
    }

    fun loadArticle(id: Long) {
        viewModelScope.launch(Dispatchers.Main) {
            try {
                // A null article from the repository leaves the earlier view state unchanged. So
                // does any thrown error, so the screen is never told a load failed.
                helpCenterRepository.getArticleById(id)?.let {
                    _articleViewState.postValue(
                        ArticleViewState(
                            title = it.title,
                            body = it.body
                        )
                    )
                }
            } catch (e: Throwable) {
                // Failures while loading are ignored
            }
        }
    }

    fun openLink(linkUrlString: String) {
        findArticleFromLink(linkUrlString)?.let {
            actionToLinkedArticle.postValue(it)
        }
    }
}
