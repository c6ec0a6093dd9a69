/*
 * A singleton exception with a fixed message; every throw shares one instance.
 */
package com.dranoza.dranoza.events

object TermsRejectedLogOutException : Exception("Terms rejected")
