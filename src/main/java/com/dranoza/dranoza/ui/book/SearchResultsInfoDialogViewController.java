/*
 * Decides whether the floating search results dialog is being shown for the first time. The answer
 * is kept in persisted storage under a fixed key, so it holds beyond a single controller instance.
 */
package com.dranoza.dranoza.ui.book;

import com.dranoza.dranoza.annotations.Persisted;
import com.dranoza.dranoza.helpers.PersistenceHelper;

import javax.inject.Inject;

public class SearchResultsInfoDialogViewController {

    @Persisted static final String HAS_SEEN_FLOATING_DIALOG = "HAS_SEEN_FLOATING_DIALOG";

    private final PersistenceHelper persistenceHelper;

    @Inject
    public SearchResultsInfoDialogViewController(PersistenceHelper persistenceHelper) {
        this.persistenceHelper = persistenceHelper;
    }

    private boolean hasNotSeenFloatingResultsBefore() {
        return !persistenceHelper.readBooleanEntry(HAS_SEEN_FLOATING_DIALOG);
    }

    private void saveHasSeenFloatingResultsBefore() {
        persistenceHelper.saveEntry(HAS_SEEN_FLOATING_DIALOG, Boolean.TRUE);
    }


    /**
     * Reads and records the flag in the same call. When the stored flag is not true, it saves TRUE
     * and returns true. After that the flag reads true, so every later call returns false.
     */
    public boolean isFirstTimeSeenFloating() {
        if(hasNotSeenFloatingResultsBefore()) {
            saveHasSeenFloatingResultsBefore();
            return true;
        }
        return false;
    }
}
