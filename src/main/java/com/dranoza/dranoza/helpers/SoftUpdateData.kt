/*
 * Carries the text for a soft update prompt and turns its list of updates into a bulleted
 * description.
 */
package com.dranoza.dranoza.helpers

data class SoftUpdateData (
        val versionCode: Int,
        val title: String,
        val okText: String,
        val dismissText: String,
        val updates: List<String>
) {
    val description: String
        get() {
            val stringBuilder = StringBuilder()

            updates.forEachIndexed { index, item ->
                stringBuilder.append("\u2022 " + item)

                // A newline goes only between items, so there is no trailing line break. For
                // example, [a, b] gives "• a\n• b", and an empty list gives "".
                if (index < updates.size - 1) {
                    stringBuilder.append("\n")
                }
            }
            return stringBuilder.toString()
        }
}
