/*
 * Immutable pairing of a revision id with its list of detail fields. The id must be non-empty, and
 * the field list is exposed only through a read-only view.
 */
package com.dranoza.dranoza.model;

import com.dranoza.dranoza.shared.exceptions.InvalidInstantiationException;
import com.dranoza.dranoza.shared.helpers.Validator;

import java.io.Serializable;
import java.util.Collections;
import java.util.List;

public class VehicleRevisionDetails implements Serializable {
    private final String id;
    private final List<DetailsField> fields;

    public VehicleRevisionDetails(String id, List<DetailsField> fields) throws InvalidInstantiationException {
        this.id = id;
        // Wrapped before validation runs, so a null list fails here with NullPointerException from
        // unmodifiableList rather than with InvalidInstantiationException.
        this.fields = Collections.unmodifiableList(fields);

        new Validator(this).checkForNullOrEmptyString(id, "Id");
    }

    public List<DetailsField> getFields() {
        return fields;
    }

    public String getId() {
        return id;
    }
}
