/*
 * Navigation request with no members of its own except a $stable constant of 0.
 */
package com.dranoza.dranoza.ui.drive.help;

import com.dranoza.dranoza.ui.architecture.NavigationRequest;

public final class FuelAndEarnNavigationRequest extends NavigationRequest {
    public static final int $stable = 0;
}
