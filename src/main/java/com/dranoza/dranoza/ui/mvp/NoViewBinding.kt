/*
 * Satisfies ViewBinding for screens without a binding of their own: each getRoot call inflates
 * account_name_item_view with the application context and no parent, returning a new unattached
 * view every time.
 */
package com.dranoza.dranoza.ui.mvp

import android.content.Context
import android.view.View
import androidx.viewbinding.ViewBinding
import com.dranoza.libui.inject.ForApplication
import com.dranoza.dranoza.R
import javax.inject.Inject

class NoViewBinding @Inject constructor(
    @ForApplication val context: Context
) : ViewBinding {

    override fun getRoot(): View {
        return View.inflate(context, R.layout.account_name_item_view, null)
    }
}
