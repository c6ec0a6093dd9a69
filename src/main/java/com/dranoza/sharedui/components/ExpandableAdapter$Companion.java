/*
 * Empty holder; the int constructor ignores its argument and delegates to the private one.
 */
package com.dranoza.sharedui.components;

public final class ExpandableAdapter$Companion {
    public ExpandableAdapter$Companion(int marker) {
        this();
    }

    private ExpandableAdapter$Companion() {}
}
