/*
 * Wraps a single saved location string in a data class with value equality.
 */
package com.dranoza.dranoza.ui.drive.zapmap

data class SavedLocation(val savedLocation: String)
