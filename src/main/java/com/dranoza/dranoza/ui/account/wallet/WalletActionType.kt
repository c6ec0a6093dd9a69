/*
 * Kinds of wallet operation, passed to showErrorOnUpdate to choose the error shown.
 */
package com.dranoza.dranoza.ui.account.wallet

enum class WalletActionType {
    NON_WALLET_ACTION, DEFAULT, ADD, REMOVE, BACKUP
}
