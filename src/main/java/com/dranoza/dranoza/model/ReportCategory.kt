/*
 * Serializable report category in which photoRequired stays null when not given and position
 * defaults to 1.
 */
package com.dranoza.dranoza.model

import java.io.Serializable

data class ReportCategory(val id: String, val name: String, val photoRequired: Boolean? = null, val position: Int = 1) : Serializable
