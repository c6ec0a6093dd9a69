// Stand-in for the app helper Fragment.viewBinding that ALIConfirmationDialog imports from
// androidx.sqlite (SQLite has no such member); it forwards to the app's com.dranoza.libui helper.
package androidx.sqlite

import android.view.LayoutInflater
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import com.dranoza.libui.viewBinding as libViewBinding

/** A binding made with [initializer] from the fragment's inflater, cleared with its view. */
fun <T : ViewBinding> Fragment.viewBinding(initializer: (LayoutInflater) -> T) = libViewBinding(initializer)
