/*
 * One row of the region tables: a code and the string resource id of its name.
 */
package com.dranoza.dranoza.helpers

data class RegionNameData(val regionCode: String, val fullNameResourceId: Int)
