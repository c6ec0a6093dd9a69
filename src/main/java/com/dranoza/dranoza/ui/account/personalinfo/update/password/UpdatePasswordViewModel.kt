package com.dranoza.dranoza.ui.account.personalinfo.update.password

// Delay before a new password is checked, to avoid flooding the backend with requests
private const val PASSWORD_VERIFICATION_DEBOUNCE_MS = 1000L
