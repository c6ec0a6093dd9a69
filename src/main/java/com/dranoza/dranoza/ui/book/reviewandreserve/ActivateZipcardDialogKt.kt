/*
 * Tag string for showing or finding the zipcard activation dialog.
 */
@file:JvmName("ActivateZipcardDialogKt")

package com.dranoza.dranoza.ui.book.reviewandreserve

const val ACTIVATE_ZIPCARD_DIALOG_TAG = "ACTIVATE_ZIPCARD_DIALOG_TAG"
