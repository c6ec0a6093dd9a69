/*
 * A text sink with one method for errors and one for ordinary messages.
 */
package com.dranoza.ble21;

public interface Logger {
    void error(String message);

    void logString(String message);
}
