/*
 * Adapts an incoming value before passing it to a callback, with caseIndex choosing the
 * conversion. Text cases normalize numbers or run digit or text values through E7.p_2 helpers,
 * scanned codes yield their raw or digit-only value, and the boolean cases pass the value through.
 * Cases 7 and 8 may return without calling the callback at all.
 */
package app.shop.ui

import accessories.dialogs.TextUtils2
import android.net.Uri
import app.branches.ui.ContactUriReader
import app.scan.ScannedCode

class ValueTransformFunction(
    @JvmField val caseIndex: Int,
    @JvmField val callback: Function1<Any?, Unit>,
) : Function1<Any?, Unit> {
    /**
     * Each case casts value to its own type, so a value of the wrong type throws
     * ClassCastException before the callback runs.
     */
    override fun invoke(value: Any?): Unit {
        when (caseIndex) {
            0 -> {
                val normalized = TextUtils2.normalizeNumber(value as String)
                callback(normalized)
            }
            1 -> {
                val normalized = E7.p_2.h0((value as ScannedCode).value).toString()
                callback(normalized)
            }
            2 -> {
                // Only the digit characters are kept before E7.p_2.f0 receives them along with 3;
                // for example "(0) 12-3" becomes "0123".
                val rawNumber = value as String
                val digits = StringBuilder()
                rawNumber.forEach { ch ->
                    if (Character.isDigit(ch)) {
                        digits.append(ch)
                    }
                }
                val result = E7.p_2.f0(digits.toString(), 3)
                callback(result)
            }
            3 -> {
                val normalized = TextUtils2.normalizeNumber(value as String)
                callback(normalized)
            }
            4 -> {
                val expected = value as Boolean
                callback(expected)
            }
            5 -> {
                val value = value as Boolean
                callback(value)
            }
            6 -> {
                val description = value as String
                callback(E7.p_2.f0(description, 300))
            }
            7 -> {
                val uri = value as Uri?
                if (uri == null) return
                // Reached only for a non-null Uri, so a null Uri never reaches the callback.
                callback(ContactUriReader.read(uri))
            }
            8 -> {
                val scannedCode = value as ScannedCode
                val builder = StringBuilder()
                // Digits are collected as in case 2; for example "AB1234" keeps "1234", which has
                // fewer than 15 digits and so is dropped.
                scannedCode.value.forEach { ch ->
                    if (Character.isDigit(ch)) {
                        builder.append(ch)
                    }
                }
                val digits = builder.toString()
                // Only codes with at least 15 digits are passed on
                if (digits.length < 15) return
                callback(E7.p_2.g0(digits, 15))
            }
            9 -> {
                val payload = (value as ScannedCode).value
                callback(payload)
            }
            else -> {
                val normalized = TextUtils2.normalizeNumber(value as String)
                callback(normalized)
            }
        }
    }
}
