/*
 * A compound LinearLayout that shows an image and a label for a vehicle action and moves between
 * an idle look, an active look (spinning loader, selected children) and a success look (activated
 * children). Callers drive it. setActive starts the loader and a timeout watchdog. setSuccess
 * shows the success label and returns to idle after IMAGE_SWITCH_DELAY_MS. setCompleted resets at
 * once. Enabled state and click listeners are copied onto the inner image and label, so a tap on
 * either child reaches the same listener.
 */
package com.dranoza.dranoza.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.HapticFeedbackConstants
import android.view.animation.AnimationUtils
import android.widget.LinearLayout
import com.dranoza.dranoza.helpers.layoutInflater
import com.dranoza.dranoza.R
import com.dranoza.dranoza.databinding.VehicleActionButtonBinding

class VehicleActionButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Inflated with attachToRoot true, so the layout's views are children of this LinearLayout
     * before the init block runs.
     */
    private val binding = VehicleActionButtonBinding.inflate(layoutInflater, this, true)

    /**
     * This is the idle label that setCompleted restores. It stays an empty string when no
     * attributes are given, and getString may leave it null when the attribute is missing.
     */
    private var buttonLabelText: String? = ""
    private var activeButtonLabelText: String? = ""
    private var successButtonLabelText: String? = ""
    /**
     * Holds the posted timeout runnable so stopWatchdog can remove exactly that one. It is null
     * when nothing is scheduled.
     */
    private var watchdog: Runnable? = null

    init {
        // Without XML attributes the labels stay empty and no image is set.
        attrs?.let {
            val typedArray = context.obtainStyledAttributes(it, R.styleable.VehicleActionButton, 0, 0)
            val buttonImage = typedArray.getDrawable(R.styleable.VehicleActionButton_button_image)
            buttonLabelText = typedArray.getString(R.styleable.VehicleActionButton_label_text)
            activeButtonLabelText = typedArray.getString(R.styleable.VehicleActionButton_active_label_text)
            successButtonLabelText = typedArray.getString(R.styleable.VehicleActionButton_success_label_text)
            binding.vehicleActionButtonLabel.text = buttonLabelText
            binding.vehicleActionButton.setImageDrawable(buttonImage)
            typedArray.recycle()
        }

        isClickable = true
        isFocusable = true

        // The container and both children are clickable, so each can receive the listener shared
        // in setOnClickListener.
        binding.vehicleActionButtonLabel.isClickable = true
        binding.vehicleActionButtonLabel.isFocusable = true

        binding.vehicleActionButton.isClickable = true
        binding.vehicleActionButton.isFocusable = true
    }

    // Resets the button if the action does not finish within the timeout
    private fun startWatchdog() {
        // Clears any earlier timeout first, so a repeated setActive restarts the 20-second window
        // instead of stacking runnables.
        stopWatchdog()
        val watchdog = Runnable { watchdogFired() }
        // handler is null while the view is detached. In that case nothing is posted and no
        // timeout reset will happen.
        handler?.postDelayed(watchdog, WATCHDOG_TIMEOUT)
        this.watchdog = watchdog
    }

    private fun stopWatchdog() {
        watchdog?.let { handler?.removeCallbacks(it) }
        watchdog = null
    }

    private fun watchdogFired() {
        // A timeout resets to the idle look, just like a normal completion. setCompleted also
        // clears the watchdog field.
        setCompleted()
    }

    override fun onDetachedFromWindow() {
        // Removing the pending runnable here keeps it from firing after the view has left the
        // window.
        stopWatchdog()
        super.onDetachedFromWindow()
    }

    /**
     * Shows the in-progress look and arms a watchdog that calls setCompleted if no reset happens
     * within WATCHDOG_TIMEOUT.
     */
    fun setActive() {
        binding.vehicleActionButtonLabel.text = activeButtonLabelText
        binding.vehicleActionButtonLoading.visibility = VISIBLE
        binding.vehicleActionButton.isSelected = true
        binding.vehicleActionButtonLabel.isSelected = true
        val animation = AnimationUtils.loadAnimation(context, R.anim.rotate)
        binding.vehicleActionButtonLoading.startAnimation(animation)
        performHapticFeedback(HapticFeedbackConstants.LONG_PRESS)
        startWatchdog()
    }

    /**
     * Restores the idle label and look and cancels the watchdog. It leaves the activated flags
     * alone; setSuccess's delayed block clears them after calling this.
     */
    fun setCompleted() {
        binding.vehicleActionButtonLoading.clearAnimation()
        binding.vehicleActionButtonLoading.visibility = GONE
        binding.vehicleActionButton.isSelected = false
        binding.vehicleActionButtonLabel.isSelected = false
        binding.vehicleActionButtonLabel.text = buttonLabelText
        stopWatchdog()
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)

        binding.vehicleActionButton.isEnabled = enabled
        binding.vehicleActionButtonLabel.isEnabled = enabled
    }

    /**
     * Because both children share the listener, a tap on the image or the label triggers the same
     * callback, and the tapped child is passed as the view.
     */
    override fun setOnClickListener(listener: OnClickListener?) {
        super.setOnClickListener(listener)
        binding.vehicleActionButtonLabel.setOnClickListener(listener)
        binding.vehicleActionButton.setOnClickListener(listener)
    }

    /**
     * Stops the loader at once but keeps any watchdog posted. The delayed setCompleted later stops
     * that watchdog.
     */
    fun setSuccess() {
        binding.vehicleActionButtonLabel.text = successButtonLabelText
        binding.vehicleActionButton.isActivated = true
        binding.vehicleActionButtonLabel.isActivated = true

        stopLoadingActionFeedback()

        // When the view is detached no reset is posted, so the success look stays until setActive
        // or setCompleted is called.
        handler?.postDelayed({
            setCompleted()
            binding.vehicleActionButton.isActivated = false
            binding.vehicleActionButtonLabel.isActivated = false
        }, IMAGE_SWITCH_DELAY_MS)
    }

    /**
     * Hides the loader only, leaving the label, selection and watchdog unchanged.
     */
    fun stopLoadingActionFeedback() {
        binding.vehicleActionButtonLoading.clearAnimation()
        binding.vehicleActionButtonLoading.visibility = GONE
    }
}
