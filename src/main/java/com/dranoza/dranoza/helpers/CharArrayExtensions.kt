/*
 * Hashes a character array with SHA-1 after UTF-8 encoding and returns the digest as uppercase
 * hex, encoding through a CharBuffer so no String is built.
 */
package com.dranoza.dranoza.helpers

import java.nio.CharBuffer
import java.nio.charset.Charset
import java.security.MessageDigest

fun CharArray.convertToSha1Hex(): String {
    val utf8 = Charset.forName(UTF_8_CHARSET_NAME)
    val encoded = utf8.encode(CharBuffer.wrap(this))
    // remaining() is the encoded length, which can be smaller than the buffer's capacity.
    val bytes = ByteArray(encoded.remaining())
    encoded.get(bytes)
    val digest = MessageDigest.getInstance(SHA_1_ALGORITHM_NAME)
    val hashBytes = digest.digest(bytes)
    return hashBytes.toHexString(condensed = true).uppercase()
}

private const val UTF_8_CHARSET_NAME = "UTF-8"
private const val SHA_1_ALGORITHM_NAME = "SHA-1"
