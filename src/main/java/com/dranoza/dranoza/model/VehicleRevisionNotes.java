/*
 * Plain holder pairing a revision id with its notes text. Neither value is validated, so either
 * may be null.
 */
package com.dranoza.dranoza.model;

/**
 * Holds the model notes of a vehicle revision.
 */
public class VehicleRevisionNotes {
    private String revisionId;
    private String modelNotes;


    public VehicleRevisionNotes(String revisionId, String modelNotes) {
        this.revisionId = revisionId;
        this.modelNotes = modelNotes;
    }

    public String getModelNotes() {
        return modelNotes;
    }

    public String getRevisionId() {
        return revisionId;
    }
}
