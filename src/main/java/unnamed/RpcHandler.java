/* Answers JSON-RPC requests; no methods are registered, so each valid request gets METHOD_NOT_FOUND. */
package unnamed;

import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

public class RpcHandler {
    public JsonObject handle(JsonElement request) {
        // Arrays and bare values are INVALID_REQUEST with a null id, since no id can be read from
        // them.
        if (!request.isJsonObject()) {
            return ErrorCode.INVALID_REQUEST.toResponse(JsonNull.INSTANCE);
        }
        JsonObject object = request.getAsJsonObject();
        // A missing id becomes JsonNull, so error responses still carry an id key.
        JsonElement id = object.has("id") ? object.get("id") : JsonNull.INSTANCE;
        JsonElement version = object.get("jsonrpc");
        JsonElement method = object.get("method");
        // jsonrpc must be a primitive reading "2.0" and method a JSON string; a numeric method
        // such as 5 fails.
        if (version == null || !"2.0".equals(version.isJsonPrimitive() ? version.getAsString() : null)
            || method == null || !method.isJsonPrimitive() || !method.getAsJsonPrimitive().isString()) {
            return ErrorCode.INVALID_REQUEST.toResponse(id);
        }
        // Every valid request ends here; the method name is passed with the id to the
        // METHOD_NOT_FOUND response.
        return ErrorCode.METHOD_NOT_FOUND.toResponse(id, method.getAsString());
    }
}
