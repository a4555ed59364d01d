/*
 * Turns an Android Bundle into readable text for debugging. There are two formatters. The first
 * lists every entry as a "key (simple type) = value" line. The second logs each key with its full
 * class name from getKeyType, and builds "key(type)=value" lines only for a fixed set of value
 * types. Both only read the Bundle, and the object keeps no state besides its log tag.
 */
package com.tordedex.financial.util.emv

import android.os.Bundle
import android.util.Log

object BundleUtil {
    private const val TAG: String = "BundleUtil"

    /**
     * A missing key and a key mapped to null both return null, so callers cannot tell them apart.
     */
    fun getKeyType(bundle: Bundle?, key: String?): String? {
        if (bundle == null || key == null) return null
        val `object` = bundle.get(key) ?: return null
        return `object`.javaClass.name
    }


    @JvmStatic
    fun showKeyTypesInBundle(bundle: Bundle?): String {
        // A null Bundle and an empty one both give an empty string.
        if (bundle == null || bundle.isEmpty)
            return ""
        val builder = StringBuilder()
        for (key in bundle.keySet()) {
            val value = bundle.get(key)
            val readableValue: String = if (value == null) {
                "null"
            } else if (value is ByteArray) {
                // Byte arrays go to PosUtils.bytesToHexString, and any other non-null value uses
                // its own toString.
                PosUtils.bytesToHexString(value)
            } else {
                value.toString()
            }

            // A null value gets the type "null". For example, a null entry "pin" gives the line
            // "pin (null) = null".
            val type = value?.javaClass?.simpleName ?: "null"
            builder.append("$key ($type) = $readableValue\n")
        }
        return builder.toString()
    }

    @JvmStatic
    fun showKeyTypesInBundleString(bundle: Bundle): String {
        val keys: Set<String> = bundle.keySet()
        val len = keys.size
        Log.d(TAG, "KEYS IN BUNDLE:")
        var keysString = ""
        if (len > 0) {
            for (key in keys) {
                // This is the fully qualified class name, such as java.lang.Integer, not the
                // simple name used above.
                val type = getKeyType(bundle, key)
                Log.d(TAG, "  key \"" + key + "\": type =\"" + type + "\"")
                val value = bundle.get(key)
                // Only the seven types below add text. Nulls and values of any other type are
                // logged but left out of the returned string.
                if (value is Boolean) {
                    keysString += String.format(
                        "%s(%s)=%b",
                        key,
                        type,
                        value
                    )
                    keysString += " \n"
                } else if (value is String) {
                    keysString += String.format(
                        "%s(%s)=%s",
                        key,
                        type,
                        value
                    )
                    keysString += " \n"
                } else if (value is Long) {
                    keysString += String.format(
                        "%s(%s)=%d",
                        key,
                        type,
                        value
                    )
                    keysString += " \n"
                } else if (value is Int) {
                    keysString += String.format(
                        "%s(%s)=%d",
                        key,
                        type,
                        value
                    )
                    keysString += " \n"
                } else if (value is Short) {
                    keysString += String.format(
                        "%s(%s)=%d",
                        key,
                        type,
                        value
                    )
                    keysString += " \n"
                } else if (value is Byte) {
                    // %02X prints a byte as two uppercase hex digits, so 10 becomes 0X0A.
                    keysString += String.format(
                        "%s(%s)=0X%02X",
                        key,
                        type,
                        value
                    )
                    keysString += " \n"
                } else if (value is ByteArray) {
                    keysString += String.format(
                        "%s(%s)=%s",
                        key,
                        type,
                        String(value, Charsets.UTF_8)
                    )
                    keysString += " \n"
                }
            }
        } else {
            Log.d(TAG, "  No Keys found")
        }
        Log.d(TAG, "END BUNDLE.")
        // The result is empty when no value matched one of the listed types.
        return keysString
    }
}
