/*
 * Runs the damage-photo hub screen, where each of six car areas (front, rear and the four corners)
 * shows an image count that the user can tap. State flows one way: LiveData from
 * DamageCarHubViewModel drives updateView and updateEndTripTextView, while taps, save, up and back
 * are only forwarded to the view model. The view model's one-shot actions send control back: one
 * opens the discard bottom sheet, and another sets RESULT_OK and closes the screen.
 * onActivityResult passes a child screen's OK result straight through when the hub was opened from
 * ENDTRIP or CHECKIN.
 */
package com.dranoza.dranoza.ui.drive.report.hubdamagecar

import android.content.Intent
import android.os.Bundle
import android.text.method.LinkMovementMethod
import androidx.activity.viewModels
import androidx.annotation.VisibleForTesting
import androidx.core.view.isVisible
import com.dranoza.dranoza.R
import com.dranoza.dranoza.databinding.ActivityDamageCarHubBinding
import com.dranoza.dranoza.helpers.IntentHelper
import com.dranoza.dranoza.helpers.ResourceHelper
import com.dranoza.dranoza.ui.architecture.observeViewModelActions
import com.dranoza.dranoza.ui.shared.BottomSheetData
import com.dranoza.dranoza.ui.shared.BottomSheetDialog
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class DamageCarHubActivity : Hilt_DamageCarHubActivity<DamageCarHubViewModel>() {

    @Inject
    lateinit var intentHelper: IntentHelper

    @Inject
    lateinit var resourceHelper: ResourceHelper

    /**
     * Inflated on first access in onCreate and used only on the main thread, so it needs no lazy
     * synchronisation.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityDamageCarHubBinding.inflate(layoutInflater)
    }

    /**
     * Holds the most recently created discard sheet, and each showConfirmDialog call replaces it.
     */
    private var confirmDiscardDialog: BottomSheetDialog? = null

    override val viewModel: DamageCarHubViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)
        supportActionBar?.let {
            it.setDisplayHomeAsUpEnabled(true)
            // Starts with a back arrow, and updateEndTripTextView may later switch it to a cancel
            // icon.
            it.setHomeAsUpIndicator(R.drawable.ic_arrow_back_24dp_green)
        }
        // Observers and listeners are attached after setContentView so that the first emitted
        // state finds the bound views.
        addViewModelObservers()
        setListener()
    }

    private fun addViewModelObservers() {

        viewModel.viewState.observe(this) { viewState -> updateView(viewState) }
        observeViewModelActions(viewModel)
        viewModel.confirmReportSavedAction.observe(this) { reportSaved() }
        viewModel.actionShowConfirmDialog.observe(this) { showConfirmDialog() }
        // This config supplies the title, subtitle and toolbar icon, separately from the count
        // state.
        viewModel.descriptionsConfigViewState.observe(this) {
            updateEndTripTextView(it)
        }
    }

    @VisibleForTesting
    internal fun updateEndTripTextView(state: DamageCarHubDescriptionConfigViewState) {
        binding.titleText.setText(state.titleText)
        binding.subTitleText.setText(state.subText.fullText)
        // Without LinkMovementMethod, link spans in the subtitle would show but not respond to
        // taps.
        binding.subTitleText.movementMethod = LinkMovementMethod.getInstance()

        // Only ever switches to the cancel icon, and when the flag is false the icon already set
        // stays as it is.
        if (state.updateToolBar) {
            supportActionBar?.let {
                it.setDisplayHomeAsUpEnabled(true)
                it.setHomeAsUpIndicator(R.drawable.ic_cancel_24dp_green)
            }
        }
    }

    @VisibleForTesting
    internal fun onDiscardButtonClicked() {
        // Serves as the sheet's confirm action, and the view model decides what discarding does.
        viewModel.discardReport()
    }

    @VisibleForTesting
    internal fun showConfirmDialog() {

        val title = getString(R.string.discard_hub_dialog_title)
        val message = getString(R.string.discard_hub_dialog_message)
        // The "cancel discard" text becomes the cancel button, and the "confirm discard" text
        // labels the button that runs onDiscardButtonClicked.
        val primaryButtonText = getString(R.string.cancel_discard)
        val secondaryButtonText = getString(R.string.confirm_discard)

        val bottomSheetDialogData =
            BottomSheetData(
                titleText = title,
                promptText = message,
                buttonLabel = secondaryButtonText,
                confirmAction = this::onDiscardButtonClicked,
                cancelButtonLabel = primaryButtonText
            )

        // A new sheet is built on every request and shown with an empty tag.
        confirmDiscardDialog = BottomSheetDialog.newInstance(bottomSheetDialogData)
        confirmDiscardDialog?.show(
            supportFragmentManager, ""
        )
    }

    @VisibleForTesting
    internal fun reportSaved() {
        // The result is set before finish() so that the caller receives RESULT_OK.
        setResult(RESULT_OK)
        finish()
    }

    @VisibleForTesting
    internal fun updateView(state: DamageCarHubViewState) {
        // Every field is reapplied on each emission, so the views keep no state of their own
        // between updates.
        binding.loadingIndicatorView.loadingIndicator.isVisible = state.showLoading
        binding.damageHubView.frontImageCount.text = state.frontCarImageSizeText
        binding.damageHubView.backImageCount.text = state.rearCarImageSizeText
        binding.damageHubView.frontLeft.text = state.frontDriverCarImageSizeText
        binding.damageHubView.frontRight.text = state.frontPassengerCarImageSizeText
        binding.damageHubView.rearLeft.text = state.rearDriverCarImageSizeText
        binding.damageHubView.rearRight.text = state.rearPassengerCarImageSizeText

        binding.saveButton.text = state.saveButtonText
        // saveButtonTextStyle is a colour resource id resolved here, and saveButtonStyle is a
        // background resource id.
        binding.saveButton.setTextColor(getColor(state.saveButtonTextStyle))
        binding.saveButton.isEnabled = state.saveButtonEnabled
        binding.saveButton.setBackgroundResource(state.saveButtonStyle)

        setBackgroundForSelectedImages(state)
    }

    /**
     * An area's highlight shows only when its count is above zero, so a front size of 0 hides the
     * front overlay and 2 shows it; the badge backgrounds come straight from state.
     */
    private fun setBackgroundForSelectedImages(state: DamageCarHubViewState) {
        binding.damageHubView.selectedCarFrontImageView.isVisible =
            state.frontCarImageSize > 0
        binding.damageHubView.selectedCarRearImageView.isVisible =
            state.rearCarImageSize > 0
        binding.damageHubView.selectedCarFrontDriverImageView.isVisible =
            state.frontDriverCarImageSize > 0
        binding.damageHubView.selectedCarFrontPassengerImageView.isVisible =
            state.frontPassengerCarImageSize > 0
        binding.damageHubView.selectedCarRearDriverImageView.isVisible =
            state.rearDriverCarImageSize > 0
        binding.damageHubView.selectedCarRearPassengerImageView.isVisible =
            state.rearPassengerCarImageSize > 0
        binding.damageHubView.frontImageCount
            .setBackgroundResource(state.frontCountImageResource)
        binding.damageHubView.backImageCount
            .setBackgroundResource(state.rearCountImageResource)
        binding.damageHubView.frontLeft
            .setBackgroundResource(state.frontLeftCountImageResource)
        binding.damageHubView.frontRight
            .setBackgroundResource(state.frontRightCountImageResource)
        binding.damageHubView.rearLeft
            .setBackgroundResource(state.rearLeftCountImageResource)
        binding.damageHubView.rearRight
            .setBackgroundResource(state.rearRightCountImageResource)
    }

    /**
     * Up and back take the same path, so neither closes the screen directly.
     */
    override fun onUpPressed() {
        flipBackOrFinish()
    }

    override fun onBackPressed() {
        flipBackOrFinish()
    }

    private fun flipBackOrFinish() {
        // Only asks the view model to show the discard dialog, and the screen closes later through
        // the discard or save actions.
        viewModel.showDiscardDialog()
    }

    private fun setListener() {
        // Each area has two tap targets, the count badge and the car region, and both send the
        // same location.
        binding.damageHubView.carFrontImageCountView.setOnClickListener {
            handleLocationPress(SelectPhotoLocation.FRONT)
        }
        binding.damageHubView.viewFront.setOnClickListener {
            handleLocationPress(SelectPhotoLocation.FRONT)
        }

        binding.damageHubView.carRearImageCountView.setOnClickListener {
            handleLocationPress(SelectPhotoLocation.REAR)
        }
        binding.damageHubView.viewBottom.setOnClickListener {
            handleLocationPress(SelectPhotoLocation.REAR)
        }

        binding.damageHubView.carFrontDriverImageCountView.setOnClickListener {
            handleLocationPress(SelectPhotoLocation.FRONT_LEFT)
        }
        binding.damageHubView.viewTopLeft.setOnClickListener {
            handleLocationPress(SelectPhotoLocation.FRONT_LEFT)
        }

        binding.damageHubView.carFrontPassengerImageCountView.setOnClickListener {
            handleLocationPress(SelectPhotoLocation.FRONT_RIGHT)
        }
        binding.damageHubView.viewTopRight.setOnClickListener {
            handleLocationPress(SelectPhotoLocation.FRONT_RIGHT)
        }

        binding.damageHubView.carRearDriverImageCountView.setOnClickListener {
            handleLocationPress(SelectPhotoLocation.REAR_LEFT)
        }
        binding.damageHubView.viewRearLeft.setOnClickListener {
            handleLocationPress(SelectPhotoLocation.REAR_LEFT)
        }

        binding.damageHubView.carRearPassengerImageCountView.setOnClickListener {
            handleLocationPress(SelectPhotoLocation.REAR_RIGHT)
        }
        binding.damageHubView.viewRearRight.setOnClickListener {
            handleLocationPress(SelectPhotoLocation.REAR_RIGHT)
        }

        // A successful save is expected to come back through confirmReportSavedAction, which calls
        // reportSaved.
        binding.saveButton.setOnClickListener {
            viewModel.onSaveButtonClicked()
        }
    }

    /**
     * Passes only the enum value, leaving the view model to decide what opens next.
     */
    private fun handleLocationPress(location: SelectPhotoLocation) =
        viewModel.onCarAreaPressed(location)

    /**
     * When a child screen returns RESULT_OK and this hub came from ENDTRIP or CHECKIN, the child's
     * data is forwarded as this activity's result and the hub closes, so the caller skips the hub.
     * Any other case goes to super and the hub stays open, for example RESULT_CANCELED from
     * CHECKIN, or RESULT_OK with any other From value.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when {
            (resultCode == RESULT_OK && (viewModel.from == From.ENDTRIP || viewModel.from == From.CHECKIN)) -> {
                setResult(RESULT_OK, data)
                finish()
            }
            else -> {
                super.onActivityResult(requestCode, resultCode, data)
            }
        }
    }
}
