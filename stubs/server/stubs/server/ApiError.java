/*
 * Stand-in for the app's backend (for tests and the start command): an error answer.
 * Written as the app's envelope {"errors":[{status,code,title,detail}]}, or, when `raw` is set,
 * as that exact body (the idp's {"error":"invalid_grant",...} and SimpleRestResponse shapes).
 */
package stubs.server;

import com.google.gson.JsonObject;

final class ApiError extends RuntimeException {
    private static final long serialVersionUID = 1L;
    final int status;
    final String code;
    final JsonObject raw;

    ApiError(int status, String code, String detail, JsonObject raw) {
        super(detail);
        this.status = status;
        this.code = code;
        this.raw = raw;
    }

    static ApiError of(int status, String code, String detail) { return new ApiError(status, code, detail, null); }

    static ApiError bad(String code, String detail) { return of(400, code, detail); }

    static ApiError notFound(String what) { return of(404, "not_found", what + " not found"); }

    static ApiError raw(int status, JsonObject body) { return new ApiError(status, null, null, body); }

    JsonObject body() {
        if (raw != null) return raw;
        String title = code == null ? "error" : code.replace('_', ' ').replace('.', ' ');
        return Json.obj("errors", Json.arr(Json.obj("status", status, "code", code, "title", title, "detail", getMessage())));
    }
}
