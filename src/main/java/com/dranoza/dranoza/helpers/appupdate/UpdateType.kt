/*
 * The result of comparing the installed version code with the soft and hard minimums.
 */
package com.dranoza.dranoza.helpers.appupdate

enum class UpdateType {
    SOFT,
    FORCE,
    NONE
}
