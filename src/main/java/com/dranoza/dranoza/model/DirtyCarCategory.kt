/*
 * Holds an id and a name, both non-null and read-only.
 */
package com.dranoza.dranoza.model

data class DirtyCarCategory(val id: String,
                            val name: String)
