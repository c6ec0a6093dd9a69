/*
 * Callback for a chosen SearchLocation, which can also show and hide a loading indicator.
 */
package com.dranoza.dranoza.ui.shared.location;

import com.dranoza.dranoza.model.SearchLocation;
import com.dranoza.dranoza.ui.shared.LoadingIndicatorPresenter;

public interface LocationSelectionListener extends LoadingIndicatorPresenter {
    void locationSelected(SearchLocation location);
}
