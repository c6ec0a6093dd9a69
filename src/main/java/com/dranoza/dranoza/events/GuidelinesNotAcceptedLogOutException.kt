/*
 * A single shared exception instance whose message reports the guidelines as not accepted.
 */
package com.dranoza.dranoza.events

object GuidelinesNotAcceptedLogOutException : Exception("Guidelines not accepted")
