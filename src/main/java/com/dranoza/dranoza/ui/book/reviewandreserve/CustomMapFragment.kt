/*
 * Map fragment that reports every touch on the map to a listener set through setListener. It lays
 * a transparent, full-size wrapper over the map view. The wrapper calls the listener first and
 * then dispatches the event normally, so map gestures still work.
 */
package com.dranoza.dranoza.ui.book.reviewandreserve

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import com.google.android.gms.maps.SupportMapFragment

class CustomMapFragment : SupportMapFragment() {

  private var mListener: OnTouchListener? = null

  override fun onCreateView(
    inflater: LayoutInflater, container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {

    val view = super.onCreateView(inflater, container, savedInstanceState)

    val context = requireActivity()

    val mContentView = TouchableWrapper(context).apply {
      setBackgroundColor(ContextCompat.getColor(context, android.R.color.transparent))
    }
    (view as ViewGroup).addView(mContentView, ViewGroup.LayoutParams(
      ViewGroup.LayoutParams.MATCH_PARENT,
      ViewGroup.LayoutParams.MATCH_PARENT
    ))

    return view
  }

  fun setListener(listener: OnTouchListener) {
    mListener = listener
  }

  interface OnTouchListener {
    fun onTouch()
  }

  inner class TouchableWrapper(context: Context) : FrameLayout(context) {

    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
      // Runs for each event, down, move and up alike. Nothing is called until setListener has run.
      mListener?.onTouch()
      return super.dispatchTouchEvent(event)
    }

  }
}
