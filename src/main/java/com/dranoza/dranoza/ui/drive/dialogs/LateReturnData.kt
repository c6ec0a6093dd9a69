/*
 * Text and choices for a late-return prompt; options may be null, and selectedOption has no
 * default.
 */
package com.dranoza.dranoza.ui.drive.dialogs

class LateReturnData(val titleText: String = "",
                     val promptText: String = "",
                     val buttonLabel: String = "",
                     val options: List<LateReturn>? = null,
                     val selectedOption: LateReturn)
