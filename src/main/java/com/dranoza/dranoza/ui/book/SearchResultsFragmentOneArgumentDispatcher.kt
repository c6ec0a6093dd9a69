/*
 * Routes single-argument callbacks to the SearchResultsFragment handler chosen by classId. It
 * casts the argument to that handler's type: String, Marker, VehicleWithLocation, View or Unit.
 */
package com.dranoza.dranoza.ui.book

import android.view.View
import com.google.android.gms.maps.model.Marker
import com.dranoza.dranoza.model.VehicleWithLocation

// Routes a single-argument callback to the fragment handler selected by classId.
class SearchResultsFragmentOneArgumentDispatcher(
  private val fragment: SearchResultsFragment,
  private val classId: Int
) : Function1<Any?, Any?> {
  /**
   * Each case fixes its own type: case 1 needs a Marker and case 4 a View. A value of the wrong
   * type throws ClassCastException before any handler runs. Any number past 26, or below 0, goes
   * to action1Default with a String.
   */
  public override fun invoke(value: Any?): Any? = when (classId) {
    0 -> fragment.action1_0(value as String)
    1 -> fragment.action1_1(value as Marker)
    2 -> fragment.action1_2(value as Marker)
    3 -> fragment.action1_3(value as VehicleWithLocation)
    4 -> fragment.action1_4(value as View)
    5 -> fragment.action1_5(value as View)
    6 -> fragment.action1_6(value as View)
    7 -> fragment.action1_7(value as View)
    8 -> fragment.action1_8(value as View)
    9 -> fragment.action1_9(value as Marker)
    // Cases 10 to 12 and 14 to 26 take Unit, so those callbacks carry no data.
    10 -> fragment.action1_10(value as Unit)
    11 -> fragment.action1_11(value as Unit)
    12 -> fragment.action1_12(value as Unit)
    13 -> fragment.action1_13(value as VehicleWithLocation)
    14 -> fragment.action1_14(value as Unit)
    15 -> fragment.action1_15(value as Unit)
    16 -> fragment.action1_16(value as Unit)
    17 -> fragment.action1_17(value as Unit)
    18 -> fragment.action1_18(value as Unit)
    19 -> fragment.action1_19(value as Unit)
    20 -> fragment.action1_20(value as Unit)
    21 -> fragment.action1_21(value as Unit)
    22 -> fragment.action1_22(value as Unit)
    23 -> fragment.action1_23(value as Unit)
    24 -> fragment.action1_24(value as Unit)
    25 -> fragment.action1_25(value as Unit)
    26 -> fragment.action1_26(value as Unit)
    else -> fragment.action1Default(value as String)
  }
}
