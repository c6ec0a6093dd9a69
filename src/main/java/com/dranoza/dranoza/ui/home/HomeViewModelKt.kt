/*
 * Declares one string constant that only code in this file can use.
 */
package com.dranoza.dranoza.ui.home

private const val ACHIEVEMENT_KEY = "achievementId"
