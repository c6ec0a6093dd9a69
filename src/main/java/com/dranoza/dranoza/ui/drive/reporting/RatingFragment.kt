/*
 * Declares RatingFragment as an empty class with no members or supertype.
 */
package com.dranoza.dranoza.ui.drive.reporting

class RatingFragment
