/*
 * Shows the articles of one help-center subsection and opens an article screen when one is tapped.
 * Once the view exists, the toolbar is tied to navigation, the view-model streams are observed,
 * the adapter is built, and then the view model is asked to load the subsection named in the
 * navigation arguments. A tap goes through the view model, which emits an article id that this
 * fragment turns into navigation.
 */
package com.dranoza.dranoza.ui.helpcenter

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.navigation.ui.setupWithNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.dranoza.libui.viewBinding
import com.dranoza.dranoza.R
import com.dranoza.dranoza.databinding.FragmentTroubleShootingBinding
import com.dranoza.dranoza.help_center.models.Article
import com.dranoza.dranoza.help_center.models.HelpCenterModel
import com.dranoza.dranoza.helpers.navigate
import com.dranoza.dranoza.helpers.observe
import com.dranoza.dranoza.ui.architecture.observeViewModelActions

class TroubleShootingFragment : Hilt_TroubleShootingFragment<TroubleShootingViewModel>() {

    private var helpCenterAdapter: HelpCenterAdapter? = null
    override val binding by viewBinding(FragmentTroubleShootingBinding::inflate)
    override val viewModel: TroubleShootingViewModel by viewModels()
    val args: TroubleShootingFragmentArgs by navArgs()

    private fun initRecyclerView() {
        helpCenterAdapter = HelpCenterAdapter(
            requireContext(),
            this@TroubleShootingFragment::openArticle)

        binding.recyclerView.run {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = helpCenterAdapter

        }
    }

    private fun openArticle(article: HelpCenterModel) {
        // Only Article items are expected from the adapter; any other HelpCenterModel subtype
        // would throw a ClassCastException here.
        viewModel.openArticlePage(article as Article)
    }

    private fun navigateToArticle(articleId: Long) {
        navigate(
            TroubleShootingFragmentDirections.actionTroubleShootingToArticle(articleId)
        )
    }

    private fun observeLiveData() {
        observeViewModelActions(viewModel)
        with(viewModel) {
            observe(sectionLiveData) {section ->
                helpCenterAdapter?.populateArticles(section.articles)
            }
            observe(actionArticle, ::navigateToArticle)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Bound to the view lifecycle, so the callback is removed when the view is destroyed; back
        // presses move up the navigation graph.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            findNavController().navigateUp()
        }
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.helpCenterToolbar.run {
            setupWithNavController(findNavController())
            setNavigationIcon(R.drawable.ic_arrow_back_24dp_green)
        }
        observeLiveData()
        initRecyclerView()
        // Called last, so the observers and the adapter are in place before any section data is
        // delivered.
        viewModel.initialize(args.subSection)
    }
}
