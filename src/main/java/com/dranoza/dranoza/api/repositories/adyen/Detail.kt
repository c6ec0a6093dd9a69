/*
 * Mutable key, type and optional flag, each null unless set.
 */
package com.dranoza.dranoza.api.repositories.adyen

data class Detail(var key: String? = null,
                  var type: String? = null,
                  var optional: Boolean? = null)
