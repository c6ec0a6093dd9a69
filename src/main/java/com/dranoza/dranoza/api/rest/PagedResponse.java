package com.dranoza.dranoza.api.rest;

import java.util.Collections;
import java.util.List;

/**
 * List of generic data returned by a paged request.
 * <p>
 * A generic class is needed because the paged data could be of any type.
 */
public class PagedResponse<T> {
    private List<T> objects = Collections.EMPTY_LIST;

    public PagedResponse(List<T> objects) {
        this.objects = objects;
    }

    /**
     * Returns the very list given to the constructor, null included; it is not copied.
     */
    public List<T> getObjects() {
        return objects;
    }
}
