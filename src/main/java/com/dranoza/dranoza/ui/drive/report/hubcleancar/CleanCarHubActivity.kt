/*
 * Screen that gathers comments and photos for a clean-car report on a Trip read from the launching
 * intent. The activity only forwards input (comment text, add-photo, remove, next, back and up) to
 * CleanCarHubViewModel. It renders what the view model publishes: learn-more link text and a view
 * state that enables the add-photos button and lists image files. Thumbnails are kept in step with
 * that list by diffing the selection box's children against it, keyed by each view's File tag.
 */
package com.dranoza.dranoza.ui.drive.report.hubcleancar

import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.util.Size
import android.view.LayoutInflater
import android.view.View
import androidx.activity.viewModels
import com.dranoza.libui.afterTextChanged
import com.dranoza.dranoza.R
import com.dranoza.dranoza.databinding.ActivityReportCleanCarBinding
import com.dranoza.dranoza.databinding.SelectedImageBinding
import com.dranoza.dranoza.helpers.ImageHelper
import com.dranoza.dranoza.helpers.IntentHelper
import com.dranoza.dranoza.helpers.SoftKeyboardHelper
import com.dranoza.dranoza.model.Trip
import com.dranoza.dranoza.ui.architecture.observeViewModelActions
import dagger.hilt.android.AndroidEntryPoint
import java.io.File
import javax.inject.Inject

/**
 * Used as both width and height of the Size requested for each thumbnail load.
 */
private const val THUMBNAIL_SIZE = 96

@AndroidEntryPoint
class CleanCarHubActivity :
  Hilt_CleanCarHubActivity<CleanCarHubViewModel>() {

  @Inject
  internal lateinit var imageHelper: ImageHelper

  @Inject
  internal lateinit var intentHelper: IntentHelper

  @Inject
  internal lateinit var softKeyboardHelper: SoftKeyboardHelper

  /**
   * The cast throws if the extra is missing or not a Trip, so a bad launch fails in onCreate when
   * the trip is first read.
   */
  val trip: Trip by lazy { intent.extras?.getSerializable("RESERVATION_TRIP_EXTRA") as Trip }

  override val viewModel: CleanCarHubViewModel by viewModels()

  private val binding: ActivityReportCleanCarBinding by lazy(LazyThreadSafetyMode.NONE) {
    ActivityReportCleanCarBinding.inflate(layoutInflater)
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setContentView(binding.root)
    viewModel.initialize(trip)

    setupActionBar()
    setupViews()
    setupObservers()
    setupListeners()
  }

  /**
   * super is not called, so whether the screen closes is left to the view model.
   */
  override fun onBackPressed() {
    viewModel.onBackPressed()
  }

  override fun onUpPressed() {
    softKeyboardHelper.hideKeyboard(binding.reportCleanCarComments)
    viewModel.onUpPressed()
  }

  private fun setupActionBar() {
    setSupportActionBar(binding.toolbar)
    supportActionBar?.apply {
      setDisplayHomeAsUpEnabled(true)
      setHomeAsUpIndicator(R.drawable.ic_arrow_back_24dp_green)
    }
  }

  private fun setupObservers() {
    observeViewModelActions(viewModel)

    viewModel.learnMoreSpanTextLiveData.observe(this) { text ->
      binding.cleanCarLearnMore.text = text.fullText
    }

    viewModel.viewState.observe(this, ::updateView)
  }

  private fun setupViews() {
    // Without a movement method, link spans in the learn-more text would not react to taps.
    binding.cleanCarLearnMore.movementMethod = LinkMovementMethod.getInstance()
  }

  private fun setupListeners() {
    binding.reportCleanCarComments.afterTextChanged { viewModel.onCommentsChanged(it.toString()) }
    binding.reportCleanAddPhotosButton.setOnClickListener { viewModel.onAddPhotosClicked() }
    binding.reportCleanNextButton.setOnClickListener {
      softKeyboardHelper.hideKeyboard(binding.reportCleanCarComments)
      viewModel.onNextButtonPressed()
    }
  }

  fun updateView(viewState: ReportCleanCarViewState) {
    updateThumbnails(viewState)
    binding.reportCleanAddPhotosButton.isEnabled = viewState.addPhotosEnabled
  }

  private fun updateThumbnails(viewState: ReportCleanCarViewState) {
    // Duplicate files collapse in the set, so each file gets at most one thumbnail.
    val viewImages = viewState.images.toMutableList()
    val viewsToRemove = mutableListOf<View>()

    val existingImages = mutableSetOf<File>()
    existingImages.addAll(viewImages)

    // The first child of the selection box is not a thumbnail
    for (i in 2..binding.reportCleanCarSelectionBox.childCount) {
      val child = binding.reportCleanCarSelectionBox.getChildAt(i - 1)
      val image = child.tag

      // Tags are the File set in createThumbnail; a match means the image is already shown and
      // needs no new view.
      if (viewImages.contains(child.tag)) {
        existingImages.remove(image)
      } else {
        viewsToRemove.add(child)
      }
    }

    // Removal waits until after the loop so child indices do not shift while iterating.
    viewsToRemove.forEach { binding.reportCleanCarSelectionBox.removeView(it) }
    existingImages.forEach { binding.reportCleanCarSelectionBox.addView(createThumbnail(it)) }
  }

  private fun createThumbnail(file: File): View {
    val binding = SelectedImageBinding.inflate(
      LayoutInflater.from(this))

    // The layout is not attached yet, so rootView is its top view, and that whole item is what
    // gets tagged and added.
    return binding.thumbnail.rootView.apply {
      imageHelper.loadImageFromFile(binding.thumbnail,
        file, Size(THUMBNAIL_SIZE, THUMBNAIL_SIZE), R.drawable.image_placeholder_gray)

      binding.removeButton.setOnClickListener {
        // The thumbnail goes away only when a later view state leaves this file out.
        viewModel.onRemoveClicked(file)
      }

      binding.thumbnail.clipToOutline = true
      tag = file
    }
  }
}
