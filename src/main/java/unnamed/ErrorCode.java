/*
 * Defines the standard JSON-RPC error codes with their messages; each toResponse overload builds
 * the error object through JsonRpcResponses.error.
 */
package unnamed;

import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import org.jspecify.annotations.Nullable;

public enum ErrorCode {
    PARSE_ERROR(-32700, "Parse error"),
    INVALID_REQUEST(-32600, "Invalid Request"),
    METHOD_NOT_FOUND(-32601, "Method not found"),
    INVALID_PARAMS(-32602, "Invalid params"),
    INTERNAL_ERROR(-32603, "Internal error");

    private final int code;
    private final String message;

    private ErrorCode(final int code, final String message) {
        this.code = code;
        this.message = message;
    }

    /**
     * The string goes in the data position and the response id is JSON null, whereas the overloads
     * below pass the given id through.
     */
    public JsonObject toResponse(@Nullable String data) {
        return JsonRpcResponses.error(JsonNull.INSTANCE, this.message, this.code, data);
    }

    public JsonObject toResponse(JsonElement id) {
        return JsonRpcResponses.error(id, this.message, this.code, null);
    }

    public JsonObject toResponse(JsonElement id, String data) {
        return JsonRpcResponses.error(id, this.message, this.code, data);
    }
}
