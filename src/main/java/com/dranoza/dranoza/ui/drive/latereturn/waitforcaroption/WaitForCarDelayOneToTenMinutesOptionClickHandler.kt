package com.dranoza.dranoza.ui.drive.latereturn.waitforcaroption

/**
 * Reports the option type of the clicked item; the clicked text is ignored.
 */
internal class WaitForCarDelayOneToTenMinutesOptionClickHandler(
    private val onOptionSelected: (WaitForCarOptionType) -> Unit,
    private val option: WaitForCarOptionsItemViewState
) : (String) -> Unit {

    /**
     * The option is fixed at construction, so every click always reports that item's type.
     */
    override fun invoke(text: String) {
        onOptionSelected(option.optionType)
    }

}
