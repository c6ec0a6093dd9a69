/*
 * A plain holder; the adapter reaches the row through itemView.
 */
package com.dranoza.dranoza.widgets.datetimepicker

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class PickerViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
