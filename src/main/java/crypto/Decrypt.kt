@file:JvmName("Decrypt")

package crypto

import android.util.Base64
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

// The key of the backend's AES payloads; the first commit holds this placeholder (as app.util5.ArticleHelpers.decrypt).
private const val KEY = "REPLACE_WITH_32_BYTE_AES_KEY_000"

/**
 * Decrypts a payload of the backend (the recommended feeds, the assistant's events and sources):
 * base64 of a 16-byte IV followed by the AES/CBC/PKCS5 cipher text of UTF-8 text. "" stays "".
 */
fun decrypt(payload: String): String {
    if (payload.isEmpty()) {
        return ""
    }
    val full = Base64.decode(payload, Base64.NO_WRAP)
    val cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
    cipher.init(Cipher.DECRYPT_MODE, SecretKeySpec(KEY.toByteArray(Charsets.UTF_8), "AES"), IvParameterSpec(full.copyOfRange(0, 16)))
    return String(cipher.doFinal(full.copyOfRange(16, full.size)), Charsets.UTF_8)
}
