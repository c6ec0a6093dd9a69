/*
 * Carries an error's key and detail text, plus an integer status. Key and detail are fixed when
 * the object is built, while status stays zero unless the three-argument constructor or setStatus
 * supplies one.
 */
package com.dranoza.dranoza.model;

import java.io.Serializable;

public class ErrorDetail implements Serializable {
    private final String key;
    private final String detail;
    private int status;

    public ErrorDetail(String key, String detail) {
        this.key = key;
        this.detail = detail;
    }

    public ErrorDetail(int status, String key, String detail) {
        this(key, detail);
        this.status = status;
    }

    public String getDetail() {
        return this.detail;
    }

    public String getKey() {
        return this.key;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
