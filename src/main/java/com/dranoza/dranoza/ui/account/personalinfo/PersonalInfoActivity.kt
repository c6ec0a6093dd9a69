/*
 * Shows the member's personal details. onCreate sets the layout and a toolbar with an up arrow and
 * title, then subscribes to the view model. Shared view model actions are handled by
 * observeViewModelActions, and every ProfileInfoViewState emission is passed to updateView.
 * updateView toggles the loading overlay and fills the name, email and zipcard rows.
 */
package com.dranoza.dranoza.ui.account.personalinfo

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.widget.Toolbar
import com.dranoza.sharedui.components.TwoLineItem
import com.dranoza.dranoza.R
import androidx.activity.viewModels
import com.dranoza.dranoza.ui.architecture.BaseVmActivity
import com.dranoza.dranoza.ui.architecture.observeViewModelActions

class PersonalInfoActivity : BaseVmActivity<PersonalInfoViewModel>() {

    /**
     * Created lazily and scoped to this activity, so it survives configuration changes.
     */
    override val viewModel: PersonalInfoViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_personal_info)

        val myToolbar = findViewById<Toolbar>(R.id.toolbar)
        setSupportActionBar(myToolbar)
        supportActionBar?.let {
            it.setDisplayHomeAsUpEnabled(true)
            it.setHomeAsUpIndicator(R.drawable.ic_arrow_back_24dp)
            it.title = getString(R.string.personal_info_title)
        }

        // Observers are added after setContentView so updateView can find its views.
        addObservers()
    }

    private fun addObservers() {
        observeViewModelActions(this, viewModel)
        // Bound to this activity's lifecycle, so updates stop when it is destroyed.
        viewModel.viewStateLiveData.observe(this, ::updateView)
    }

    private fun updateView(state: ProfileInfoViewState) {
        findViewById<FrameLayout>(R.id.loading_indicator).apply {
            // GONE rather than INVISIBLE removes the overlay from layout entirely.
            visibility = if (state.isLoading) View.VISIBLE else View.GONE
        }

        findViewById<TwoLineItem>(R.id.name_detail).apply {
            // Null fields render as empty text instead of failing.
            detailText = state.name.orEmpty()
        }

        findViewById<TwoLineItem>(R.id.email_detail).apply {
            detailText = state.email.orEmpty()
        }

        findViewById<TwoLineItem>(R.id.zipcard_detail).apply {
            detailText = state.zipcard.orEmpty()
        }
    }
}
