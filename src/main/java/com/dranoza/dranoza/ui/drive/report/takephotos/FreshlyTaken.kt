/*
 * Wraps a flag marking whether a photo was taken on this screen.
 */
package com.dranoza.dranoza.ui.drive.report.takephotos

@JvmInline
value class FreshlyTaken(val freshlyTaken: Boolean)
