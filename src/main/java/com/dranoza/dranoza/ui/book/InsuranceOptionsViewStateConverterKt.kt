/*
 * Declares a file-private constant holding a single space.
 */
package com.dranoza.dranoza.ui.book

private val headerTextSpace = " "
