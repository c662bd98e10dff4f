/*
 * Stand-in for the host game's codec library (not served): DynamicOps over Gson's JSON tree, the
 * ops a host would hand in.
 */
package com.mojang.serialization;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.stream.Stream;
import java.util.stream.StreamSupport;

public final class JsonOps implements DynamicOps<JsonElement> {
    public static final JsonOps INSTANCE = new JsonOps();

    private JsonOps() {
    }

    public JsonElement empty() {
        return JsonNull.INSTANCE;
    }

    public JsonElement createInt(int value) {
        return new JsonPrimitive(value);
    }

    public JsonElement createString(String value) {
        return new JsonPrimitive(value);
    }

    public JsonElement createList(Stream<JsonElement> values) {
        JsonArray array = new JsonArray();
        values.forEach(array::add);
        return array;
    }

    /**
     * Only JSON numbers pass in this stub, while the library's JsonOps also reads a boolean
     * primitive as 1 or 0.
     */
    public DataResult<Number> getNumberValue(JsonElement input) {
        return input.isJsonPrimitive() && input.getAsJsonPrimitive().isNumber() ? DataResult.success(input.getAsNumber()) : DataResult.error("Not a number: " + input);
    }

    public DataResult<String> getStringValue(JsonElement input) {
        return input.isJsonPrimitive() && input.getAsJsonPrimitive().isString() ? DataResult.success(input.getAsString()) : DataResult.error("Not a string: " + input);
    }

    public DataResult<Stream<JsonElement>> getStream(JsonElement input) {
        return input.isJsonArray() ? DataResult.success(StreamSupport.stream(input.getAsJsonArray().spliterator(), false)) : DataResult.error("Not a list: " + input);
    }

    public DataResult<JsonElement> get(JsonElement map, String key) {
        JsonElement value = map.isJsonObject() ? map.getAsJsonObject().get(key) : null;
        return value != null ? DataResult.success(value) : DataResult.error("No key " + key + " in " + map);
    }

    public DataResult<JsonElement> mergeToMap(JsonElement map, String key, JsonElement value) {
        if (!map.isJsonObject() && !map.isJsonNull()) {
            return DataResult.error("Not a map: " + map);
        }
        JsonObject result = map.isJsonObject() ? map.getAsJsonObject().deepCopy() : new JsonObject();
        result.add(key, value);
        return DataResult.success(result);
    }
}
