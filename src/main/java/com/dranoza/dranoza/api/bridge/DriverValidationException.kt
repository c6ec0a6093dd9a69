/*
 * Unchecked exception whose message reads "status: <driverStatus>, <message>", with a null status
 * printed as "null".
 */
package com.dranoza.dranoza.api.bridge

class DriverValidationException(validationErrorMessage: String, driverStatus: String?) : RuntimeException("status: $driverStatus, "+validationErrorMessage)
