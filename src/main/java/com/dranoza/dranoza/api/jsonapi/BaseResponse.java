/*
 * Maps the "data" and "errors" members of a JSON:API response body through Gson, with the subclass
 * fixing the type D of the payload. The errors can be checked with hasErrors and then joined into
 * one newline-separated string by getErrorMessage.
 */
package com.dranoza.dranoza.api.jsonapi;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.util.List;

abstract class BaseResponse<D> {

    @SerializedName("data")
    protected D data;

    @SerializedName("errors")
    private List<JsonApiError> errors;

    public D getData() {
        return data;
    }

    /**
     * @return true if errors is present and has items
     */
    public boolean hasErrors() {
        return errors != null && !errors.isEmpty();
    }

    public List<JsonApiError> getErrors() {
        return errors;
    }

    public String getErrorMessage() {
        StringBuilder sb = new StringBuilder();

        // A newline goes in before each entry once the builder holds text, so empty messages can
        // leave blank lines: messages "A", "", "B" give "A\n\nB", but "", "B" gives just "B".
        for (JsonApiError e: errors) {
            if (sb.length() > 0) {
                sb.append("\n");
            }

            String message = e.getErrorMessage();

            if (!TextUtils.isEmpty(message)) {
                sb.append(message);
            }
        }

        return sb.toString();
    }

}
