/*
 * Shows recorded network requests from the injected repository as a list of tappable rows, and
 * lets the user share them as text. On create, one row is built for each history entry, in the
 * repository's newest-first order. Tapping a row opens a details dialog for that entry. The share
 * menu item joins every entry's detailed description into a single plain-text share.
 */
package com.dranoza.dranoza.ui.dev.history

import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.widget.LinearLayout

import com.dranoza.libui.SharingHelper
import com.dranoza.dranoza.R

import javax.inject.Inject
import dagger.hilt.android.AndroidEntryPoint

/**
 * Separates entries in shared text with a blank line, three equals signs, then a newline.
 */
private const val TEXT_HISTORY_DIVIDER = "\n\n===\n"

@AndroidEntryPoint
class RequestHistoryActivity : Hilt_RequestHistoryActivity() {

    @Inject
    lateinit var historyRepository: RequestHistoryRepository

    @Inject
    lateinit var sharingHelper: SharingHelper

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.sharing_menu, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == com.zc.android.R.id.share) {
            shareHistory()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_request_history)
        setTitle(getString(R.string.request_history))

        addLineItems()
    }

    /**
     * Runs once per creation, so rows are not refreshed if the history changes while the activity
     * is open.
     */
    private fun addLineItems() {
        historyRepository.requestHistory.forEach { details ->
            val listItem = RequestDetailsListItem(this)
            listItem.update(details)

            listItem.setOnClickListener {
                RequestDetailsDialog.newInstance(details).show(supportFragmentManager, null)
            }

            findViewById<LinearLayout>(R.id.request_history).addView(listItem)
        }
    }

    private fun shareHistory() {
        sharingHelper.sharePlainText(this,
                historyRepository.requestHistory
                        .map { it.detailedDescription }
                        .joinToString(TEXT_HISTORY_DIVIDER)
        )
    }
}
