/*
 * A frame layout button whose visibility, enabled state, spinner and label follow an
 * InspectionState. Clicks go through ViewHelper's single-click listener. Each updateState call
 * sets the progress bar and the label again for the given state, so the view can be updated again
 * and again.
 */
package com.dranoza.dranoza.ui.drive.reporting

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.view.isVisible
import com.dranoza.libui.ViewHelper
import com.dranoza.dranoza.R
import com.dranoza.dranoza.databinding.InspectionButtonBinding
import com.dranoza.dranoza.helpers.gone
import com.dranoza.dranoza.helpers.show
import com.dranoza.dranoza.helpers.reporting.InspectionState
import com.dranoza.dranoza.helpers.reporting.InspectionState.*

class InspectionButton @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val binding: InspectionButtonBinding = InspectionButtonBinding.inflate(LayoutInflater.from(context), this)

    fun setClickListener(listener :() -> Unit) {
        ViewHelper.setSingleOnClickListener(binding.root) {
            listener.invoke()
        }
    }

    fun updateState(state: InspectionState) {
        isVisible = state.showInspectionButton
        // While the state is INITIAL_UNLOCKING the button is disabled and shows the progress bar;
        // every other state enables it and hides the spinner.
        isEnabled = state != INITIAL_UNLOCKING
        if (state == INITIAL_UNLOCKING) {
            binding.progressBar.show()
        } else {
            binding.progressBar.gone()
        }
        when (state) {
            INITIAL_UNLOCKING -> {
                binding.label.setText(R.string.unlocking_title)
            }
            START_INSPECTION -> {
                binding.label.setText(R.string.inspection_start_button_title)
            }
            FINISH_INSPECTION -> {
                binding.label.setText(R.string.inspection_finish_button_title)
            }
            EDIT_INSPECTION -> {
                binding.label.setText(R.string.inspection_edit_button_title)
            }
            // These states get an empty label, and whether the button shows at all depends only on
            // showInspectionButton.
            FINISHED_INSPECTION,
            ALLOWED_TIME_EXCEEDED,
            NOT_APPLICABLE -> {
                binding.label.setText(R.string.empty_string)
            }
            AT_THE_CAR -> {
               binding.label.setText(R.string.i_m_at_the_car)
            }
        }
    }
}
