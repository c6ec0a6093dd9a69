/*
 * Exception whose message is the failure reason passed to its constructor.
 */
package com.dranoza.dranoza.api.repositories

class CurrentTripFailureException(reason: String) : Exception(reason)
