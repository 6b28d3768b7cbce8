package app.api;

import org.json.JSONObject;

public final class ApiException extends Exception {
    public final int code;
    public final String message;
    public final JSONObject data;

    public ApiException(int code, String message, JSONObject data) {
        super(message);
        this.message = message;
        this.code = code;
        this.data = data;
    }

    @Override
    public final String getMessage() {
        return this.message;
    }

    /** The server's message, under the name the Kotlin readers use. */
    public final String getErrorMessage() {
        return this.message;
    }

    /** The server's message, as `errorMsg`. */
    public final String getErrorMsg() {
        return this.message;
    }

    /** The server's message, as `msg`. */
    public final String getMsg() {
        return this.message;
    }

    /**
     * Supplies an empty JSONObject, so data is never null when this constructor is used.
     */
    public ApiException(String message, int code) {
        this(code, message, new JSONObject());
    }
}
