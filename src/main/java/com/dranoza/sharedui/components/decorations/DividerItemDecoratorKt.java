/*
 * Default divider rule: true before the last item, so count 3 gives positions 0 and 1.
 */
package com.dranoza.sharedui.components.decorations;

public abstract class DividerItemDecoratorKt {
    static final boolean defaultShowDivider(int pos, int count) {
        return pos < count - 1;
    }
}
