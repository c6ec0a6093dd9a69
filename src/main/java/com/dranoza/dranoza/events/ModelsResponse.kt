/*
 * Result of a models request: a success holding the model list, or a failure with no data.
 */
package com.dranoza.dranoza.events

import com.dranoza.dranoza.model.Model

import java.util.Collections

sealed class ModelsResponse {
    class ModelsSuccess(models: List<Model>) : ModelsResponse() {
        /**
         * Wrapped so callers cannot modify the list through this property.
         */
        val models: List<Model> = Collections.unmodifiableList(models)
    }

    class ModelsFailure : ModelsResponse()
}
