/*
 * Turns spinner selections into a callback carrying the chosen region. Position 0 is mapped to
 * getNullRegion(), and repeated reports of the same position are suppressed.
 */
package com.dranoza.dranoza.ui.account

import android.view.View
import android.widget.AdapterView
import com.dranoza.dranoza.helpers.RegionDisplayNameData
import com.dranoza.dranoza.helpers.getNullRegion

class RegionSelectionListener(val onUpdateRegionHandler: (region: RegionDisplayNameData) -> Unit) : AdapterView.OnItemSelectedListener {

    /**
     * Starts at -1 so that the first selection, even at position 0, differs from it and is
     * reported.
     */
    private var previousPosition = -1

    override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
        // Only report a region when the selected position actually changes
        if (position == previousPosition) {
            return
        }
        // Row 0 acts as the no-region entry: selecting it yields getNullRegion() rather than the
        // adapter item.
        val regionSelected = if (position > 0) parent.getItemAtPosition(position) as RegionDisplayNameData else getNullRegion()
        onUpdateRegionHandler(regionSelected)
        previousPosition = position
    }

    override fun onNothingSelected(parent: AdapterView<*>) {}
}
