/*
 * Shows one help-centre article. The article id from the navigation arguments goes to the view
 * model, and each ArticleViewState it publishes sets the collapsing toolbar title and loads the
 * HTML body into the WebView. Link taps inside the page are caught and passed to
 * viewModel.openLink. A linked article id sent back through actionToLinkedArticle fires the
 * article_to_linked_article navigation action.
 */
package com.dranoza.dranoza.ui.helpcenter

import android.annotation.TargetApi
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.activity.addCallback
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.navigation.ui.setupWithNavController
import com.fullstory.FS
import com.dranoza.libui.viewBinding
import com.dranoza.dranoza.R
import com.dranoza.dranoza.databinding.FragmentArticleBinding
import com.dranoza.dranoza.helpers.navigate
import com.dranoza.dranoza.helpers.observe
import com.dranoza.dranoza.ui.architecture.observeViewModelActions
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ArticleFragment : Hilt_ArticleFragment<ArticleViewModel>() {

    override val viewModel: ArticleViewModel by viewModels()

    override val binding: FragmentArticleBinding by viewBinding(FragmentArticleBinding::inflate)
    val args: ArticleFragmentArgs by navArgs()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Back presses are routed to navigateUp so they follow the nav graph. Because the callback
        // is tied to viewLifecycleOwner, it is removed when this fragment's view is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            findNavController().navigateUp()
        }
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.articleToolbar.apply {
            setupWithNavController(findNavController())
            setNavigationIcon(R.drawable.ic_arrow_back_24dp_green)
        }
        setupLinkHandler()
        observeLiveData()
        // This runs last, so the link handler and both observers are already in place when the
        // view model starts producing state or actions.
        viewModel.loadArticle(args.articleId)
    }

    private fun setupLinkHandler() = binding.webView.setupLinkHandler { url ->
        viewModel.openLink(url)
    }

    private fun observeLiveData() {
        observeViewModelActions(viewModel)
        viewModel.apply {
            observe(articleViewState, ::updateView)
            observe(actionToLinkedArticle, ::navigateToLinkedArticle)
        }
    }

    /**
     * The id is wrapped in ArticleFragmentDirections, which puts it in the Bundle under the same
     * "articleId" key that ArticleFragmentArgs reads on the other side.
     */
    private fun navigateToLinkedArticle(articleId: Long) =
        navigate(ArticleFragmentDirections.articleToLinkedArticle(articleId))

    private fun updateView(viewState: ArticleViewState) {
        binding.collapsingToolbar.title = viewState.title

        val webView = binding.webView
        val body = viewState.body
        // FS.trackWebView is called on every state update, before the new body is loaded.
        FS.trackWebView(webView)
        webView.loadDataWithBaseURL("", body, "text/html", "UTF-8", "")
    }

    private fun WebView.setupLinkHandler(loadUrlCallback: (String) -> Unit) {
        // The client is installed through FS.setWebViewClient, not set on the WebView directly.
        FS.setWebViewClient(
            this,
            object : WebViewClient() {

                // Returning true stops the WebView from following the link itself. Each tapped URL
                // goes to loadUrlCallback as a string instead. This overload receives a
                // WebResourceRequest, which the platform passes only from API 24 (N) onward.
                @TargetApi(Build.VERSION_CODES.N)
                override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
                    loadUrlCallback(request.url.toString())
                    return true
                }
            }
        )
    }
}
