package com.dranoza.dranoza.ui.shared.snackbar

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.annotation.DrawableRes
import com.google.android.material.snackbar.BaseTransientBottomBar
import com.zc.android.R
import com.dranoza.dranoza.helpers.findSuitableParent
import com.dranoza.dranoza.helpers.toPx

/**
 * As in ErrorSnackBar, content also serves as the ContentViewCallback, so ZipSnackBarView must
 * implement it.
 */
class ZipSnackBar internal constructor(
  parent: ViewGroup,
  content: ZipSnackBarView,
) : BaseTransientBottomBar<ZipSnackBar>(parent.context, parent, content, content) {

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
     * @param message The message to be displayed.
     * @param actionName The button action name to be displayed.
     * @param duration The snack bar duration.
     * @param showIcon Whether the icon is shown.
     * @param action The button action to be executed.
     * @param drawableId The icon drawable, if any.
     * @return The created [ZipSnackBar].
     * @throws IllegalArgumentException if no suitable parent is found.
     */
    fun make(
      view: View,
      message: String,
      actionName: String,
      duration: Int,
      showIcon: Boolean,
      action: (() -> Unit)? = null,
      @DrawableRes drawableId: Int? = R.drawable.ic_success_snack,
    ): ZipSnackBar? {
      val parent = view.findSuitableParent()
      // A missing parent throws, so null is never returned despite the nullable type.
      return if (parent == null) {
        throw IllegalArgumentException("No suitable parent found from the given view. Please provide a valid view.")
      } else {
        val layoutInflater = LayoutInflater.from(view.context)
        val content =
          layoutInflater.inflate(com.dranoza.dranoza.R.layout.snackbar_zip, parent, false) as ZipSnackBarView
        val margin = 16.toPx
        content.setPadding(margin, margin, margin, 0)

        // This lookup is not null-checked, so the layout must contain the icon view.
        val icon = content.findViewById<ImageView>(com.dranoza.dranoza.R.id.icon_snackbar_zip)
        // A null drawableId keeps the layout's own image. The default is the success icon.
        drawableId?.let { icon.setImageResource(it) }
        // Visibility depends only on showIcon, not on whether a drawable was set.
        icon.visibility = if (showIcon) View.VISIBLE else View.GONE

        content.findViewById<TextView>(com.dranoza.dranoza.R.id.label_snackbar_zip).apply { text = message }
        // A blank name leaves the action view at its layout's visibility.
        if (actionName.isNotBlank()) {
          content.findViewById<TextView>(com.dranoza.dranoza.R.id.action_snackbar_zip).apply {
            visibility = View.VISIBLE
            text = actionName
          }
        }
        val snackBar = ZipSnackBar(parent, content)
        snackBar.duration = duration

        action?.let {
          // A tap anywhere on the content dismisses before running the action. With no action, no
          // listener is set.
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
