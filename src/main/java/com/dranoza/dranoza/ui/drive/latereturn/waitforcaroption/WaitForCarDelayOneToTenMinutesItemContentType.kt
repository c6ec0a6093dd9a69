/*
 * Adapts a per-item contentType function to index lookup by applying it to items[index].
 */
package com.dranoza.dranoza.ui.drive.latereturn.waitforcaroption

private class WaitForCarDelayOneToTenMinutesItemContentType(
    private val contentType: (Any?) -> Any?,
    private val items: List<Any>
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = contentType(items[index])
}
