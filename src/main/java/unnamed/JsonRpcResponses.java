/* Builds JSON-RPC 2.0 error responses and notifications. */
package unnamed;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.jspecify.annotations.Nullable;

public final class JsonRpcResponses {
    private JsonRpcResponses() {
    }

    /**
     * Builds {jsonrpc: "2.0", id, error: {code, message, data}}; the id goes in unchanged, so a
     * JsonNull id is written as null.
     */
    public static JsonObject error(JsonElement id, String message, int code, @Nullable String data) {
        JsonObject error = new JsonObject();
        error.addProperty("code", code);
        error.addProperty("message", message);
        // A null data leaves the key out instead of writing null.
        if (data != null) {
            error.addProperty("data", data);
        }
        JsonObject response = new JsonObject();
        response.addProperty("jsonrpc", "2.0");
        response.add("id", id);
        response.add("error", error);
        return response;
    }

    /**
     * No id key is written, which is what marks a JSON-RPC 2.0 message as a notification; params
     * is left out when null, as for Void notifications.
     */
    public static JsonObject notification(String method, @Nullable JsonElement params) {
        JsonObject notification = new JsonObject();
        notification.addProperty("jsonrpc", "2.0");
        notification.addProperty("method", method);
        if (params != null) {
            notification.add("params", params);
        }
        return notification;
    }
}
