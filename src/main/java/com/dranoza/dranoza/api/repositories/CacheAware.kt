/*
 * Lets an implementer report whether its data may be cached.
 */
package com.dranoza.dranoza.api.repositories

interface CacheAware {

    fun isCachable(): Boolean

}
