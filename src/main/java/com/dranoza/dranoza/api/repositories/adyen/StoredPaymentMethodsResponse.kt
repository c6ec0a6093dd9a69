/*
 * Wraps a nullable list of stored payment methods, so callers must handle null.
 */
package com.dranoza.dranoza.api.repositories.adyen

data class StoredPaymentMethodsResponse(val storedPaymentMethods: List<StoredPaymentMethod>?)
