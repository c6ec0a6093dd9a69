/*
 * Describes one card type as an image resource, a predicate that tests a string against this type,
 * and an optional int array.
 */
package com.dranoza.dranoza.helpers

data class CardData(
    val imageId: Int,
    val matchesFunction: (String) -> Boolean,
    val spacesIndex: IntArray? = null
) {
    /**
     * The small icon of this card type.
     */
    val smallImage: Int
        get() = imageId

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as CardData

        if (imageId != other.imageId) return false
        // Lambdas compare by identity, so two separately created functions with the same body are
        // unequal.
        if (matchesFunction != other.matchesFunction) return false
        // The arrays must be the same instance; equal contents alone do not match.
        if (spacesIndex !== other.spacesIndex) return false

        return true
    }

    override fun hashCode(): Int {
        var result = imageId
        result = 31 * result + matchesFunction.hashCode()
        // Content hashing stays consistent with equals because identical arrays share contents;
        // null hashes as 0.
        result = 31 * result + (spacesIndex?.contentHashCode() ?: 0)
        return result
    }
}
