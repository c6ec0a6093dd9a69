package com.dranoza.dranoza.ui.account.adyen

import com.dranoza.dranoza.tracking.EventAttribute

const val AUTHORIZED_PAYMENT_STATUS = "Authorised"
const val INTENT_KEY = "INTENT_KEY"
/**
 * Both attributes share the "Button Clicked" name and differ only in value.
 */
internal val OK_BUTTON_CLICKED =  EventAttribute("Button Clicked", "ok")
internal val CANCEL_BUTTON_CLICKED =  EventAttribute("Button Clicked", "Cancel")
