/*
 * Produces an Android Keystore attestation certificate chain for a caller-supplied challenge,
 * returned as PEM text. getAttestationCertificateChain removes any key under a fixed alias, then
 * has generateKeyPair create a fresh EC signing key whose attestation embeds the challenge. It
 * reads the chain back from the shared keyStore and passes it to encodeChain.
 */
package com.meta.wearable.dat.core.internal.attestation

import android.content.Context
import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyProperties
import android.util.Base64
import java.security.KeyPairGenerator
import java.security.KeyStore
import java.security.cert.Certificate
import logging.Logger

internal class KeyStoreUtils(context: Context) {
  private companion object {}

  /**
   * load(null) must run before the AndroidKeyStore provider can be queried; it takes no stream or
   * password.
   */
  private val keyStore: KeyStore = KeyStore.getInstance("AndroidKeyStore").apply { load(null) }

  private fun generateKeyPair(alias: String, challenge: String) {
    val keyPairGenerator =
        KeyPairGenerator.getInstance(KeyProperties.KEY_ALGORITHM_EC, "AndroidKeyStore")

    val parameterSpec =
        KeyGenParameterSpec.Builder(
                alias,
                KeyProperties.PURPOSE_SIGN or KeyProperties.PURPOSE_VERIFY,
            )
            .run {
              setDigests(KeyProperties.DIGEST_SHA256, KeyProperties.DIGEST_SHA512)
              // Kotlin's toByteArray encodes the challenge as UTF-8, so those bytes are what the
              // attestation certificate carries.
              setAttestationChallenge(challenge.toByteArray())
              build()
            }

    keyPairGenerator.run {
      initialize(parameterSpec)
      generateKeyPair()
    }
  }

  /**
   * Each certificate becomes one PEM block with a single unwrapped Base64 line, and blocks are
   * joined by newlines with no trailing newline. An empty array yields an empty string.
   */
  internal fun encodeChain(certChain: Array<Certificate>) =
      certChain.joinToString(separator = "\n", prefix = "", postfix = "") { cert ->
        "-----BEGIN CERTIFICATE-----\n" +
            Base64.encodeToString(cert.encoded, Base64.NO_WRAP) +
            "\n-----END CERTIFICATE-----"
      }

  internal fun getAttestationCertificateChain(challenge: String): String {
    try {
      // keyStore.containsAlias returns true if a key has previously been generated for the
      // alias; that key is replaced with a newly generated one.
      val alias = "attestation_key"
      if (keyStore.containsAlias(alias)) {
        keyStore.deleteEntry(alias)
      }
      generateKeyPair(alias, challenge)
      val chain = keyStore.getCertificateChain(alias)
      return encodeChain(chain)
    } catch (e: Exception) {
      Logger.error("KeyStoreUtils", "Failed to generate attestation key", e)
      // Rethrowing after logging lets callers see the original exception.
      throw e
    }
  }
}
