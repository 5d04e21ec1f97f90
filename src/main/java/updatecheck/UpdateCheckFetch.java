/*
 * Fetches version.json from the configured update server and turns it into an UpdateCheckResult.
 * The base address has trailing slashes trimmed. A GET is sent synchronously with no-cache, and a
 * non-success status becomes UpdateFailed. Otherwise the body is parsed as a JSON object:
 * versionCode is required, the build counts as up to date when versionCode is 51 or lower, and an
 * update is offered only when the apk address is under the same base. Network errors and any other
 * exception are turned into separate UpdateFailed results instead of propagating.
 */
package updatecheck;

import kotlin.io.CloseableKt;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import kotlin.ResultKt;
import kotlin.Unit;

import kotlin.collections.EmptyList;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlin.text.StringsKt;

import kotlinx.coroutines.CoroutineScope;

import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonArray;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonElementKt;
import kotlinx.serialization.json.JsonNull;
import kotlinx.serialization.json.JsonObject;
import kotlinx.serialization.json.JsonPrimitive;

import app.locale2.ResourceText;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.internal.connection.RealCall;

public final class UpdateCheckFetch extends SuspendLambda implements Function2<Object, Object, Object> {
    public UpdateCheckFetch(int arity, Continuation continuation) {
        super(arity, continuation);
    }

    public final Object invokeSuspend(Object obj) {
        // Rethrows if the coroutine was resumed with a failure, before any request is made.
        ResultKt.throwOnFailure(obj);
        try {
            // All trailing slashes are removed. For example, a base of "srv//" becomes "srv", so
            // the request goes to "srv/version.json" with a single separator.
            String base = StringsKt.trimEnd(UpdateCheck.baseUrl.invoke(), new char[]{'/'});
            Request.Builder builder = new Request.Builder();
            builder.url(base + "/version.json");
            builder.header("Cache-Control", "no-cache");
            builder.get();
            Request request = builder.build();
            OkHttpClient client = UpdateCheck.client;
            // execute blocks until the response arrives. That is acceptable only because
            // fetchVersion runs this lambda on the IO dispatcher.
            Response response = new RealCall(client, request, false).execute();
            UpdateCheckResult result;
            try {
                if (!response.isSuccessful()) {
                    // The HTTP status code is passed as the message argument, so the text can show
                    // which code the server returned.
                    result = new UpdateFailed(new ResourceText(2131756630, new Object[]{response.code()}));
                } else {
                    Json json = UpdateCheck.json;
                    ResponseBody responseBody = response.body();
                    String bodyText;
                    if (responseBody != null) {
                        bodyText = responseBody.string();
                    } else {
                        bodyText = null;
                    }
                    // A missing body becomes "". Parsing "" throws, and so does getJsonObject on a
                    // root that is not an object, so both end in the generic failure at the final
                    // catch.
                    JsonObject versionInfo = JsonElementKt.getJsonObject(json.parseToJsonElement(bodyText == null ? "" : bodyText));
                    JsonElement versionCodeElement = (JsonElement) versionInfo.get("versionCode");
                    Integer versionCodeOrNull;
                    // getIntOrNull gives null for a JSON null or text that is not an integer, such
                    // as "52.5" or "x", which leads to the failure at the else branch. An object
                    // or array here makes getJsonPrimitive throw, which ends in the generic
                    // failure instead.
                    if (versionCodeElement != null
                            && (versionCodeOrNull = JsonElementKt.getIntOrNull(JsonElementKt.getJsonPrimitive(versionCodeElement))) != null) {
                        int versionCode = versionCodeOrNull;
                        JsonElement versionNameElement = (JsonElement) versionInfo.get("versionName");
                        String versionName;
                        if (versionNameElement != null) {
                            JsonPrimitive versionNamePrimitive = JsonElementKt.getJsonPrimitive(versionNameElement);
                            // JsonNull is a primitive whose content is the text "null". Testing it
                            // first keeps a literal null from becoming the name "null".
                            if (versionNamePrimitive instanceof JsonNull) {
                                versionName = null;
                            } else {
                                versionName = versionNamePrimitive.getContent();
                            }
                            if (versionName == null) {
                                // A missing or null name falls back to the code, so versionCode 52
                                // yields the name "52".
                                versionName = String.valueOf(versionCode);
                            }
                        } else {
                            versionName = String.valueOf(versionCode);
                        }
                        // 51 is the version code of this build
                        if (versionCode <= 51) {
                            result = new UpToDate();
                        } else {
                            JsonElement apkElement = (JsonElement) versionInfo.get("apk");
                            JsonPrimitive apkPrimitive;
                            String apkUrl;
                            if (apkElement != null && !((apkPrimitive = JsonElementKt.getJsonPrimitive(apkElement)) instanceof JsonNull)) {
                                apkUrl = apkPrimitive.getContent();
                            } else {
                                apkUrl = null;
                            }
                            if (apkUrl == null) {
                                // A missing or null apk becomes "", which can never pass the
                                // prefix check below, so it ends in a failure result.
                                apkUrl = "";
                            }
                            // only accept downloads from the update host
                            if (!StringsKt.startsWith(apkUrl, base + "/", false)) {
                                result = new UpdateFailed(new ResourceText(2131756631, new Object[0]));
                            } else {
                                Object notesElement = versionInfo.get("notes");
                                JsonArray notesArray;
                                // A notes value that is not an array, such as a plain string,
                                // yields an empty list rather than failing.
                                if (notesElement instanceof JsonArray) {
                                    notesArray = (JsonArray) notesElement;
                                } else {
                                    notesArray = null;
                                }
                                List notes;
                                if (notesArray != null) {
                                    ArrayList noteList = new ArrayList<>();
                                    notes = noteList;
                                    for (JsonElement note : notesArray) {
                                        JsonPrimitive notePrimitive = JsonElementKt.getJsonPrimitive(note);
                                        String noteText;
                                        if (notePrimitive instanceof JsonNull) {
                                            noteText = null;
                                        } else {
                                            noteText = notePrimitive.getContent();
                                        }
                                        // Null entries are dropped, and numbers keep their text,
                                        // so [3, null, "fix"] becomes ["3", "fix"]. An object or
                                        // array entry makes getJsonPrimitive throw, which fails
                                        // the whole check.
                                        if (noteText != null) {
                                            noteList.add(noteText);
                                        }
                                    }
                                } else {
                                    notes = EmptyList.INSTANCE;
                                }
                                JsonElement minVersionCodeElement = (JsonElement) versionInfo.get("minVersionCode");
                                Integer minVersionCodeOrNull;
                                int minVersionCode;
                                if (minVersionCodeElement != null
                                        && (minVersionCodeOrNull = JsonElementKt.getIntOrNull(JsonElementKt.getJsonPrimitive(minVersionCodeElement))) != null) {
                                    minVersionCode = minVersionCodeOrNull;
                                } else {
                                    // A missing or non-integer minVersionCode defaults to 0, which
                                    // never makes the update mandatory.
                                    minVersionCode = 0;
                                }
                                String released = null;
                                JsonElement releasedElement = (JsonElement) versionInfo.get("released");
                                if (releasedElement != null) {
                                    JsonPrimitive releasedPrimitive = JsonElementKt.getJsonPrimitive(releasedElement);
                                    if (!(releasedPrimitive instanceof JsonNull)) {
                                        released = releasedPrimitive.getContent();
                                    }
                                }
                                // The last argument is true only when this build is below the
                                // minimum: minVersionCode 52 gives true, and 51 gives false.
                                result = new UpdateAvailable(versionName, versionCode, released, notes, apkUrl, 51 < minVersionCode);
                            }
                        }
                    } else {
                        result = new UpdateFailed(new ResourceText(2131756632, new Object[0]));
                    }
                }
            } catch (Throwable error) {
                // On any error the response is closed with the error attached before it is
                // rethrown. On success it is closed just before returning.
                CloseableKt.closeFinally(response, error);
                throw error;
            }
            response.close();
            return result;
        } catch (IOException e) {
            return new UpdateFailed(new ResourceText(2131756624, new Object[0]));
        } catch (Exception e) {
            return new UpdateFailed(new ResourceText(2131756629, new Object[0]));
        }
    }

    public final Continuation create(Object obj, Continuation continuation) {
        // withContext uses this to bind a fresh instance to the real continuation. The scope
        // argument is ignored.
        return new UpdateCheckFetch(2, continuation);
    }

    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((UpdateCheckFetch) create((CoroutineScope) coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }
}
