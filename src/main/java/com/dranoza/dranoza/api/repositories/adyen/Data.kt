/*
 * Holds three nullable strings, MD, PaReq and TermUrl, with property names kept exactly as
 * written.
 */
package com.dranoza.dranoza.api.repositories.adyen

data class Data(val MD: String?, val PaReq: String?, val TermUrl: String?)
