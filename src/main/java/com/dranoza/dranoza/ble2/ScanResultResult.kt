package com.dranoza.dranoza.ble2

/**
 * imei is null only for NOT_A_DRANOZA. The other two cases always carry the IMEI found.
 */
sealed class ScanResultResult(val imei: String?) {
    data class WANTED(val foundImei: String) : ScanResultResult(foundImei)
    data class WRONG_DRANOZA(val foundImei: String) : ScanResultResult(foundImei)

    object NOT_A_DRANOZA : ScanResultResult(null)
}
