/*
 * Declares an empty class with no members in this package.
 */
package com.dranoza.dranoza.ui.drive

class DriveSheetCallbakKt {
}
