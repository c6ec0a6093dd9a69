package com.dranoza.dranoza.helpers

/**
 * UniqueId is used to show that objects which implement
 * this interface have some kind of id that will be unique.
 */

interface UniqueId {

    /**
     * Typed as Any, so comparing ids relies on the implementing type's equals.
     */
    val uniqueId: Any
}
