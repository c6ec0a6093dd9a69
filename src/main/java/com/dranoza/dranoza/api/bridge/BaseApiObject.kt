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
