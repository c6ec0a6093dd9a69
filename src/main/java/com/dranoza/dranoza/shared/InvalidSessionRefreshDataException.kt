/*
 * Plain Exception subclass carrying only a message, with no cause or fields.
 */
package com.dranoza.dranoza.shared

class InvalidSessionRefreshDataException(message: String) : Exception(message)
