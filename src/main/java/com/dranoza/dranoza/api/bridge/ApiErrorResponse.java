/*
 * Wraps the JSON "errors" array of a failed API response as a list of JsonApiError.
 */
package com.dranoza.dranoza.api.bridge;

import com.google.gson.annotations.SerializedName;
import com.dranoza.dranoza.api.jsonapi.JsonApiError;

import java.util.List;

public class ApiErrorResponse {

    @SerializedName("errors")
    private List<JsonApiError> errors;

    public List<JsonApiError> getErrors() {
        return errors;
    }

    /**
     * False both when the array was absent, leaving errors null, and when it was empty.
     */
    public boolean hasErrors() {
        return errors != null && !errors.isEmpty();
    }
}
