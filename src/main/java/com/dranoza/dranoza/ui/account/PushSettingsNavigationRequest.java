/*
 * Navigation request that carries no data. Its private constructor leaves INSTANCE as the only
 * object every caller shares.
 */
package com.dranoza.dranoza.ui.account;

import com.dranoza.dranoza.ui.architecture.NavigationRequest;

public final class PushSettingsNavigationRequest extends NavigationRequest {
   public static final int $stable = 0;
   public static final PushSettingsNavigationRequest INSTANCE = new PushSettingsNavigationRequest();

   private PushSettingsNavigationRequest() {
   }
}
