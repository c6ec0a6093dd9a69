package com.dranoza.dranoza.ui.account

/**
 * Key flagging a deleted account; sender and reader must use this constant.
 */
const val ACCOUNT_DELETED_KEY = "ACCOUNT_DELETED_KEY"
