/*
 * Hook that a Hilt component implements to fill an AccountProblemActivity's injected fields.
 */
package com.dranoza.dranoza.ui.account;

public interface AccountProblemActivity_GeneratedInjector {
  void injectAccountProblemActivity(AccountProblemActivity accountProblemActivity);
}
