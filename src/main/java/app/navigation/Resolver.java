/*
 * Turns an ApiSuccess into a RecordingManager, and may fail with a GeneralSecurityException.
 */
package app.navigation;

import api.ApiSuccess;

import java.security.GeneralSecurityException;

public interface Resolver {
    RecordingManager resolve(ApiSuccess apiSuccess) throws GeneralSecurityException;
}
