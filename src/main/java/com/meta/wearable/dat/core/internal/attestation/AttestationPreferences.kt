/*
 * Persists the attestation session ID in a private SharedPreferences file that is opened lazily on
 * first access. The lazy is not synchronized, so first access is expected from one thread.
 */
package com.meta.wearable.dat.core.internal.attestation

import android.content.Context
import android.content.SharedPreferences
import androidx.core.content.edit

public class AttestationPreferences(private val context: Context) {
    private val sharedPreferences: SharedPreferences by
        lazy(LazyThreadSafetyMode.NONE) {
            context.getSharedPreferences("attestation_preferences", Context.MODE_PRIVATE)
        }

    internal val attestationSessionId: String?
        get() = sharedPreferences.getString(ATTESTATION_SESSION_ID_KEY, null)

    internal fun setAttestationSessionId(attestationSessionId: String) {
        // edit applies asynchronously, so the write is not confirmed when this returns.
        sharedPreferences.edit { putString(ATTESTATION_SESSION_ID_KEY, attestationSessionId) }
    }

    public companion object {
        private const val ATTESTATION_SESSION_ID_KEY = "attestation_session_id"
    }
}
