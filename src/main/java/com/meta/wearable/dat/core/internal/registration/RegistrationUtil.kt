package com.meta.wearable.dat.core.internal.registration

import com.meta.wearable.acdc.sdk.api.ACDCSecureRegistrar
import java.security.MessageDigest
import logging.Logger

/** The SHA-256 of this app's registration public key, as sent in registration and analytics. */
internal class RegistrationUtil {
  companion object {
    private const val TAG = "DAT:CORE:RegistrationUtil"

    @Volatile private var appPublicKeySha: String? = null

    /** The last hash that [computePublicKeySha] worked out, or an empty string before that. */
    fun thirdPartyAppPublicKeyHash(): String = appPublicKeySha ?: ""

    /** Hashes the registrar's key (made on first use); an empty string without a registrar. */
    fun computePublicKeySha(registrar: ACDCSecureRegistrar?): String {
      if (registrar == null) return thirdPartyAppPublicKeyHash()
      return try {
        val keyHex = registrar.getOrGenerateKeyHex()
        val digest = MessageDigest.getInstance("SHA-256").digest(keyHex.toByteArray(Charsets.UTF_8))
        digest.joinToString("") { "%02x".format(it) }.also { appPublicKeySha = it }
      } catch (e: Exception) {
        Logger.e(TAG, "Failed to compute the public key hash", e)
        thirdPartyAppPublicKeyHash()
      }
    }
  }
}
