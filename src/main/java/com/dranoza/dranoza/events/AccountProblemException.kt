/*
 * A singleton exception, so every throw shares one instance and stack trace.
 */
package com.dranoza.dranoza.events

object AccountProblemException : Exception("Account Problem")
