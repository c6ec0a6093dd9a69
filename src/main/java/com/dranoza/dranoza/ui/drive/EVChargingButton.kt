/*
 * Gives a button two EV charging looks, where setupButton picks its background, label, text color
 * and leading icon from one active flag.
 */
package com.dranoza.dranoza.ui.drive

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatButton
import com.fullstory.FS
import com.dranoza.dranoza.R

class EVChargingButton @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0
): AppCompatButton(context, attrs, defStyleAttr) {
  fun setupButton(isActive : Boolean) {
    background = FS.Resources_getDrawable(context, if (isActive)R.drawable.shape_ev_charging_button_black else R.drawable.shape_ev_charging_button_white)
    text = context.getText(if (isActive) R.string.ev_charging_button_label_active else R.string.ev_charging_button_label)
    setTextColor(context.getColor(if(isActive)
      com.zc.android.R.color.color_text_inverse
    else
      com.zc.android.R.color.color_text_neutral
    ))
    // Only the left slot gets the icon, and the three nulls clear the other slots.
    setCompoundDrawablesWithIntrinsicBounds(FS.Resources_getDrawable(context, if (isActive)R.drawable.ic_electric_charging_white else R.drawable.ic_electric_charging), null, null, null)
  }
}
