/*
 * Host callbacks for the add or decline choice, declared Serializable.
 */
package com.dranoza.dranoza.ui.drive.dialogs

import java.io.Serializable

interface FlexDamageProtectionListener: Serializable {
    fun quickAddDamageProtection()
    fun declineDamageProtection()
}
