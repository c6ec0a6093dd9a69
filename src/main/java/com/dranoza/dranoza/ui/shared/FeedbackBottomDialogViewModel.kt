/*
 * Holds the feedback sheet's view state and republishes every change through LiveData;
 * updateCounterValue rebuilds the character counter text from the typed text.
 */
package com.dranoza.dranoza.ui.shared

import androidx.lifecycle.MutableLiveData
import com.dranoza.dranoza.R
import com.dranoza.dranoza.ui.architecture.BaseViewModel
import com.dranoza.dranoza.ui.architecture.BaseViewModelTools
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlin.properties.Delegates

/**
 * Top-level mutable value shared by every caller; it sets both the length check and the counter's
 * denominator.
 */
var FEEDBACK_MAX_LENGTH = 500

@HiltViewModel
class FeedbackBottomDialogViewModel @Inject constructor(val tools: BaseViewModelTools) :
    BaseViewModel(tools) {

    val viewStateLiveData: MutableLiveData<FeedbackBottomSheetViewState> =
        MutableLiveData()

    /**
     * Each assignment posts the new state, so observers receive it later on the main thread, and
     * quick successive posts may deliver only the last.
     */
    var viewState: FeedbackBottomSheetViewState by Delegates.observable(
        FeedbackBottomSheetViewState(
        )
    ) { _, _, newValue -> viewStateLiveData.postValue(newValue) }

    fun updateCounterValue(text: String) {
        // Text above the limit leaves the counter unchanged; 120 characters formats the string
        // with "120" and "500".
        if (text.length<=FEEDBACK_MAX_LENGTH)
            viewState = viewState.copy(
                counterValue = resourceHelper.getString(
                    R.string.count_feedback,
                    text.length.toString(),
                    FEEDBACK_MAX_LENGTH.toString()
                )
            )
    }

}
