/*
 * An exception that carries only a required caller message and no cause.
 */
package com.dranoza.dranoza.events

class NonNetworkDriverFailureLogOutException(
    message: String
) : Exception(message)
