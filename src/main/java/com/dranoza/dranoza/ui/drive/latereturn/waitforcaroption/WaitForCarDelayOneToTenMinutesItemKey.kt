/*
 * Adapts a per-item key function to index lookup: invoke(index) returns key(items[index]).
 */
package com.dranoza.dranoza.ui.drive.latereturn.waitforcaroption

private class WaitForCarDelayOneToTenMinutesItemKey(
    private val key: (Any?) -> Any?,
    private val items: List<Any>
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = key(items[index])
}
