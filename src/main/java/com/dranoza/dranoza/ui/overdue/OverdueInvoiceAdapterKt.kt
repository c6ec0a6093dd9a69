/*
 * Sets the rotation angles in degrees for the invoice expand indicator: 0 when closed and 180 when
 * open.
 */
package com.dranoza.dranoza.ui.overdue

const val ROTATION_180 = 180f
const val ROTATION_0 = 0f
