/*
 * Shows the help-center list for the electric-vehicle help request passed in the navigation
 * arguments. When the view is created, the fragment sets up the toolbar and list, subscribes to
 * the view model's LiveData, and then asks the view model to fetch the data. A tapped row goes to
 * open, which hands it to the view model. The fragment only navigates when actionArticle or
 * subSectionLiveData deliver a value, either to an article or to a troubleshooting section.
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
import com.dranoza.dranoza.databinding.FragmentEvHelpCenterBinding
import com.dranoza.dranoza.help_center.models.Article
import com.dranoza.dranoza.help_center.models.HelpCenterModel
import com.dranoza.dranoza.help_center.models.SubSection
import com.dranoza.dranoza.helpers.navigate
import com.dranoza.dranoza.helpers.observe
import com.dranoza.dranoza.ui.architecture.observeViewModelActions
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ElectricHelpCenterFragment :
  Hilt_ElectricHelpCenterFragment<ElectricHelpCenterViewModel>() {
  override val binding by viewBinding(FragmentEvHelpCenterBinding::inflate)
  override val viewModel: ElectricHelpCenterViewModel by viewModels()
  /**
   * Stays null until initRecyclerView assigns it, so the LiveData callbacks reach it through a
   * safe call.
   */
  private var helpCenterAdapter: HelpCenterAdapter? = null
  val args: ElectricHelpCenterFragmentArgs by navArgs()

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? {
    // Bound to viewLifecycleOwner so the callback is dropped with the view; back presses then move
    // up the navigation graph.
    requireActivity()
      .onBackPressedDispatcher
      .addCallback(viewLifecycleOwner) {
        findNavController().navigateUp()
      }
    return super.onCreateView(inflater, container, savedInstanceState)
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    with(binding.helpCenterToolbar) {
      setupWithNavController(findNavController())
      setNavigationIcon(R.drawable.ic_arrow_back_24dp_green)
    }
    // The adapter is built and the observers are registered before the fetch, so the first emitted
    // list has somewhere to go.
    initRecyclerView()
    observeLiveData()
    viewModel.fetchHelpCenterData(args.evHelpRequest)
  }

  private fun initRecyclerView() {
    val context = requireContext()
    helpCenterAdapter = HelpCenterAdapter(context, ::open)
    binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
    binding.recyclerView.adapter = helpCenterAdapter
  }

  internal fun navigateToArticle(articleId: Long) {
    val action = ElectricHelpCenterFragmentDirections.actionEvHelpCenterToArticle(articleId)
    navigate(action)
  }

  internal fun navigateToTroubleShooting(section: SubSection) {
    val action = ElectricHelpCenterFragmentDirections.actionEvHelpCenterToTroubleShooting(section)
    navigate(action)
  }

  private fun observeLiveData() {
    observeViewModelActions(viewModel)
    with(viewModel) {
      // If the adapter were still null here, the emitted items would be dropped silently.
      observe(helpCenterLiveData) { items -> helpCenterAdapter?.populateItems(items) }
      observe(subSectionLiveData, ::navigateToTroubleShooting)
      observe(actionArticle, ::navigateToArticle)
    }
  }

  /**
   * Articles and subsections are handed to the view model, and any other HelpCenterModel subtype
   * does nothing.
   */
  internal fun open(model: HelpCenterModel) {
    when (model) {
      is Article -> viewModel.openArticlePage(model)
      is SubSection -> viewModel.openTroubleShooting(model)
    }
  }
}
