/*
 * Three result constants: success, error, and app not installed.
 */
package ch.melrivel.payment.sdk;

public enum MelrivelPayResult {
    TW_B_SUCCESS,
    TW_B_ERROR,
    TW_B_APP_NOT_INSTALLED
}
