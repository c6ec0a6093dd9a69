package com.dranoza.dranoza.ui.book;

import com.dranoza.dranoza.annotations.Persisted;
import com.dranoza.dranoza.helpers.PersistenceHelper;

import javax.inject.Inject;

/**
 * This class makes sure the tool tips are only shown in Search Results for first-time users.
 *
 * Both flags work separately, so both first time use of one-way and first time use of free-floating
 * trips can trigger.
 */
public class SearchResultsToolTipViewController {

  /**
   * These keys name stored entries. Renaming one means flags saved under the old name are no
   * longer read.
   */
  @Persisted static final String HAS_SEEN_ONE_WAY_TOOLTIP = "HAS_SEEN_ONE_WAY_TOOLTIP";
  @Persisted static final String HAS_SEEN_FLOATING_TOOLTIP = "HAS_SEEN_FLOATING_TOOLTIP";

  private final PersistenceHelper persistenceHelper;

  @Inject
  public SearchResultsToolTipViewController(PersistenceHelper persistenceHelper) {
    this.persistenceHelper = persistenceHelper;
  }

  /**
   * This is not a pure query. The first call saves the flag and returns true, and every later call
   * returns false. Call it only when the one-way tooltip will actually be shown.
   */
  public boolean isFirstTimeSeenOneWay() {
    if (hasNotSeenOneWayResultsBefore()) {
      saveHasSeenOneWayResultsBefore();
      return true;
    }
    return false;
  }

  /**
   * Same one-shot rule as the one-way check, with its own independent flag.
   */
  public boolean isFirstTimeSeenFloating() {
    if (hasNotSeenFloatingResultsBefore()) {
      saveHasSeenFloatingResultsBefore();
      return true;
    }
    return false;
  }

  private boolean hasNotSeenFloatingResultsBefore() {
    return !persistenceHelper.readBooleanEntry(HAS_SEEN_FLOATING_TOOLTIP);
  }

  private boolean hasNotSeenOneWayResultsBefore() {
    return !persistenceHelper.readBooleanEntry(HAS_SEEN_ONE_WAY_TOOLTIP);
  }

  private void saveHasSeenFloatingResultsBefore() {
    persistenceHelper.saveEntry(HAS_SEEN_FLOATING_TOOLTIP, true);
  }

  private void saveHasSeenOneWayResultsBefore() {
    persistenceHelper.saveEntry(HAS_SEEN_ONE_WAY_TOOLTIP, true);
  }
}
