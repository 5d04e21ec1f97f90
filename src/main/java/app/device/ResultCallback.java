package app.device;

import com.google.android.gms.common.api.Result;

/**
 * Receives the result of an operation.
 */
public interface ResultCallback {
    void onResult(Result jsonValue);
}
