package app.device;

import app.json.JsonValue;

/**
 * Receives the result of an operation as a JsonValue.
 */
public interface ResultCallback {
    void onResult(JsonValue jsonValue);
}
