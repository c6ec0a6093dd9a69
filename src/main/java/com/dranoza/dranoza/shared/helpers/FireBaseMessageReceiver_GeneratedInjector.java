/*
 * Declares the hook a component uses to inject a FireBaseMessageReceiver's fields.
 */
package com.dranoza.dranoza.shared.helpers;

public interface FireBaseMessageReceiver_GeneratedInjector {
  void injectFireBaseMessageReceiver(FireBaseMessageReceiver fireBaseMessageReceiver);
}
