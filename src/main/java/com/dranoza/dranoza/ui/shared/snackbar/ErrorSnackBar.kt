package com.dranoza.dranoza.ui.shared.snackbar

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import com.google.android.material.snackbar.BaseTransientBottomBar
import com.dranoza.dranoza.R
import com.dranoza.dranoza.helpers.findSuitableParent
import com.dranoza.dranoza.helpers.toPx

/**
 * content is passed as both the bar's view and its ContentViewCallback, so ErrorSnackBarView must
 * implement that callback.
 */
class ErrorSnackBar internal constructor(
  parent: ViewGroup,
  content: ErrorSnackBarView,
) : BaseTransientBottomBar<ErrorSnackBar>(parent.context, parent, content, content) {

  /**
   * Switches the animation mode from slide to fade and clears the default background and padding.
   */
  init {
    animationMode = BaseTransientBottomBar.ANIMATION_MODE_FADE
    view.setBackgroundColor(view.context.getColor(android.R.color.transparent))
    view.setPadding(0, 0, 0, 0)
  }

  companion object {
    /**
     * Method used to create a snack bar with an action button.
     *
     * @param view The view to find a parent from.
     * @param message The error message to be displayed.
     * @param actionName The button action name to be displayed.
     * @param duration The snack bar duration.
     * @param action The button action to be executed.
     * @param isIconVisible Whether the error icon is shown.
     * @return The created [ErrorSnackBar].
     * @throws IllegalArgumentException if no suitable parent is found.
     */
    fun make(
      view: View,
      message: String,
      actionName: String,
      duration: Int,
      action: (() -> Unit)? = null,
      isIconVisible: Boolean,
    ): ErrorSnackBar? {
      val parent = view.findSuitableParent()
      // Although the return type is nullable, a missing parent throws here rather than returning
      // null.
      return if (parent == null) {
        throw IllegalArgumentException("No suitable parent found from the given view. Please provide a valid view.")
      } else {
        val layoutInflater = LayoutInflater.from(view.context)
        val content =
          layoutInflater.inflate(R.layout.snackbar_error, parent, false) as ErrorSnackBarView
        val margin = 16.toPx
        content.setPadding(margin, margin, margin, 0)

        // This lookup is nullable, so a layout without the icon is tolerated and visibility is
        // only set if the view is found.
        content.findViewById<ImageView?>(R.id.icon_snackbar_error)?.apply {
          visibility = if (isIconVisible) View.VISIBLE else View.GONE
        }

        content.findViewById<TextView>(R.id.label_snackbar_error).apply { text = message }
        // A blank name leaves the action view at its layout's visibility.
        if (actionName.isNotBlank()) {
          content.findViewById<TextView>(R.id.action_snackbar_error).apply {
            visibility = View.VISIBLE
            text = actionName
          }
        }
        val snackBar = ErrorSnackBar(parent, content)
        snackBar.duration = duration

        action?.let {
          // A tap anywhere on the content dismisses first, then runs the action. With no action,
          // no listener is set.
          content.setOnClickListener {
            snackBar.dismiss()
            action.invoke()
          }
        }

        snackBar
      }
    }
  }
}
