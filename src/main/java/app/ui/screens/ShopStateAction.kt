/*
 * Provides one callable class that stands in for many different state setters. Each instance holds
 * one MutableState and a case index fixed at construction, and invoke uses the index to decide how
 * to cast the incoming value and what to do with it. Most cases cast and assign. Two cases keep
 * only digits. One reads a six-digit code out of an SMS activity result and hands it to a callback
 * held in the state. The last two write a count session's contents into a JSON array builder.
 */
package app.ui.screens

import android.app.Activity
import app.activity.result.ActivityResultValue as ActivityResult
import androidx.compose.runtime.MutableState
import app.shop.DeviceCondition
import app.shop.StockStatus as DeviceFilter
import app.shop.InvoiceType
import kotlinx.serialization.json.JsonArrayBuilder
import kotlinx.serialization.json.add
import kotlinx.serialization.json.addJsonObject
import kotlinx.serialization.json.put
import pro.elde.app.features.count.CountSession

/**
 * The index is never checked against the value's type, so a value of the wrong type throws
 * ClassCastException at invoke time.
 */
class ShopStateAction(
    val state: MutableState<Any?>,
    val caseIndex: Int,
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        @Suppress("UNCHECKED_CAST")
        when (caseIndex) {
            0 -> state.value = value as String
            1 -> state.value = value as InvoiceType?
            2 -> state.value = value as Boolean
            3 -> state.value = value as String
            4 -> state.value = value as String
            5 -> state.value = value as String
            6 -> state.value = value as Boolean
            7 -> state.value = value as String
            // Keeps only the digits, at most 15 of them
            8 -> state.value = (value as String).filter { it.isDigit() }.take(15)
            // This works like case 8, so "0532 123-45" becomes "053212345".
            9 -> state.value = (value as String).filter { it.isDigit() }.take(15)
            10 -> state.value = value as String
            // Because the cast is to Int?, a null value is accepted and stored.
            11 -> state.value = value as Int?
            12 -> state.value = value as DeviceFilter
            13 -> state.value = value as DeviceCondition
            14 -> state.value = value as String
            15 -> state.value = value as String
            16 -> state.value = value as String
            17 -> state.value = value as InvoiceType?
            18 -> state.value = value as Boolean
            19 -> state.value = value as String
            20 -> state.value = value as String
            21 -> state.value = value as String
            22 -> state.value = value as String
            23 -> state.value = value as String
            24 -> state.value = value as Boolean
            25 -> state.value = value as Boolean
            26 -> state.value = value as String?
            27 -> {
                val r = value as ActivityResult
                // Any result other than RESULT_OK, or one with no message extra, is ignored
                // without touching the state.
                if (r.resultCode == Activity.RESULT_OK) {
                    val msg = r.data?.getStringExtra("com.google.android.gms.auth.api.phone.EXTRA_SMS_MESSAGE")
                    if (msg != null) {
                        // This takes the first run of exactly six digits that has no digit on
                        // either side. For "Kod 123456, ref 1234567" it gives "123456", while a
                        // lone seven-digit run gives no match.
                        val code = "(?<!\\d)(\\d{6})(?!\\d)".toRegex().find(msg)?.groupValues?.get(1)
                        // In this case the state holds a (String) -> Unit callback rather than a
                        // value. The code is passed to that callback, and the state itself is not
                        // changed.
                        if (code != null) (state.value as (String) -> Unit).invoke(code)
                    }
                }
            }
            28 -> {
                // The key of every mark whose marked flag is true is added. Since marked is always
                // true, every key in marks ends up in the array.
                val s = value as JsonArrayBuilder
                (state.value as CountSession).marks
                    .filterValues { it.marked }
                    .keys.forEach { s.add(it) }
            }
            else -> {
                // Any index not matched above, including one out of range, takes this path. It
                // adds one JSON object per extra, with code, title, and detail, where detail is
                // the extra's subtitle.
                val s = value as JsonArrayBuilder
                (state.value as CountSession).extras.forEach { s.addJsonObject { put("code", it.code); put("title", it.title); put("detail", it.detail) } }
            }
        }
    }

    /** The setter over a state the compiled-form callers hold as MutableState<*> (ShopScreenContent's variant 0). */
    companion object {
        /**
         * Because of type erasure, this cast is not checked at runtime. The stored value's type is
         * checked only by the per-case casts inside invoke.
         */
        @Suppress("UNCHECKED_CAST")
        operator fun invoke(state: MutableState<*>, caseIndex: Int) = ShopStateAction(state as MutableState<Any?>, caseIndex)
    }
}

/** A count's mark stands for a marked device (unmarking takes it out of the map). */
private val CountSession.Mark.marked: Boolean get() = true

/** An extra reading's line under its title. */
private val CountSession.Extra.detail: String get() = subtitle
