package com.dranoza.dranoza.api.bridge

import com.dranoza.dranoza.shared.exceptions.InvalidInstantiationException

interface BaseApiObject<T> {

	@Throws(InvalidInstantiationException::class)
	fun toModel(): T

	companion object {

		/**
		 * A null list gives an empty list. If any element's toModel throws, the whole conversion
		 * fails.
		 */
		@Throws(InvalidInstantiationException::class)
		fun <T> toModelList(apiObjects : List<BaseApiObject<T>>?) : List<T> =
			apiObjects?.map { it.toModel() } ?: emptyList()

	}

}

/**
 * Extension form of [BaseApiObject.toModelList]: a null list gives an empty list, and one element
 * that fails toModel fails the whole list.
 */
@Throws(InvalidInstantiationException::class)
fun <T> List<BaseApiObject<T>>?.toModelList(): List<T> = BaseApiObject.toModelList(this)
