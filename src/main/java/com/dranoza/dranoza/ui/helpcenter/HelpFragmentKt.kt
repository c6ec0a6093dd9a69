/*
 * Fragment tag for a success report dialog, visible only within this file.
 */
package com.dranoza.dranoza.ui.helpcenter

private const val SUCCESS_REPORT_DIALOG_TAG = "SUCCESS_REPORT_DIALOG_TAG"
