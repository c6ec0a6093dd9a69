/*
 * Callback for a component that must react when a toolbar button is selected.
 */
package com.dranoza.dranoza.ui;

public interface ToolbarButtonListener {
    void toolbarButtonSelected();
}
