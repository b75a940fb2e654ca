/*
 * Holds one payload in value whose type is fixed by the constructor that recorded kind, and every
 * method casts value to the type its own role needs. Calling a method meant for another kind fails
 * with a ClassCastException. The shared flag changes meaning per role: case-insensitivity for
 * parameter builders, done for cancel and sign-in results, skip logging for billing, override
 * support for zoom, and a JPEG-metadata quirk for the quirk holder. For JSON, the write methods
 * append straight into the wrapped builder's char array and size.
 */
package app.billing

import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CaptureRequest
import android.hardware.camera2.TotalCaptureResult
import android.os.Build
import android.os.CancellationSignal
import android.util.Range
import androidx.camera.core.internal.compat.quirk.IncorrectJpegMetadataQuirk
import androidx.camera.core.internal.compat.quirk.LowMemoryQuirk
import androidx.lifecycle.Observer
import camera.CameraConfig
import camera.ZoomControl
import capture.CaptureOptionsBuilder
import com.google.android.gms.auth.api.signin.internal.SignInHubActivity
import com.google.android.gms.internal.play_billing.r_2
import com.google.android.gms.internal.play_billing.s1_2
import common.ParametersDecoder
import compat.CharacteristicsWrapper
import concurrent.WrappedExecutor
import escaping.EscapeTables
import events.LogEvent
import events.Priority
import holders.InitialState
import http.ParameterBuilder
import http.UrlCodec
import json.JsonStringBuilder
import loader.TaskLoader
import quirks.DeviceQuirks
import signin.SignInCallbacks
import stringvalues.ParameterValues
import transport.EventTransport
import java.util.concurrent.Executor

/**
 * A compact multi-purpose data structure that can hold various objects (results, listeners, configs, etc.)
 * and behaves according to its internal tag.
 */
open class MultiTypeHolder : Observer<Any?>, ParameterBuilder, ZoomControl {

    /** A tag indicating the logical type of the holder. */
    val kind: Int

    /** The generic content object. */
    var value: Any? = null

    /** A boolean flag associated with the holder's status or specific fields. */
    var flag: Boolean = false

    // region Constructors

    constructor(kind: Int) {
        this.kind = kind
    }

    /**
     * General form for any kind, including 7, which no typed constructor sets and which toString
     * handles.
     */
    constructor(kind: Int, value: Any?, flag: Boolean) {
        this.kind = kind
        this.value = value
        this.flag = flag
    }

    /**
     * Wraps a builder that stores names and values already encoded, and copies its
     * case-insensitivity into flag, which isCaseInsensitive then reports.
     */
    constructor(encodedParametersBuilder: ParameterBuilder) {
        kind = 3
        value = encodedParametersBuilder
        flag = encodedParametersBuilder.isCaseInsensitive()
    }

    /**
     * The JSON writer kind; every write method below casts value to JsonStringBuilder.
     */
    constructor(builder: JsonStringBuilder) {
        kind = 6
        value = builder
        flag = true
    }

    /**
     * Only the callbacks are kept; onChanged and toString cast value back to SignInCallbacks.
     */
    constructor(loader: TaskLoader, callbacks: SignInCallbacks) {
        kind = 1
        flag = false
        value = callbacks
    }

    constructor(config: CameraConfig) {
        kind = 9
        flag = false
        value = InitialState()
    }

    // endregion

    // region Camera zoom
    constructor(compat: CharacteristicsWrapper) {
        // Keeps the device's zoom ratio range for getLowerBound and getUpperBound. On API 34 and
        // above, flag becomes true only when the available settings overrides contain 1, the same
        // value applyTo later writes to CONTROL_SETTINGS_OVERRIDE. A missing override array counts
        // as empty, which leaves flag false.
        kind = 8
        flag = false
        value = compat.get(CameraCharacteristics.CONTROL_ZOOM_RATIO_RANGE) as Range<*>
        if (Build.VERSION.SDK_INT >= 34) {
            flag = ((compat.holder.characteristics as CameraCharacteristics)
                .get(CameraCharacteristics.CONTROL_AVAILABLE_SETTINGS_OVERRIDES)
                ?: intArrayOf()).any { it == 1 }
        }
    }
    // endregion

    // region Camera quirks

    constructor(executor: Executor) {
        // Stores the whole device quirk set as value; flag records whether
        // IncorrectJpegMetadataQuirk is among them.
        kind = 0
        val quirks = DeviceQuirks.all
        if (DeviceQuirks.all.get(LowMemoryQuirk::class.java) != null) {
            // The device has a low-memory quirk.
            WrappedExecutor(executor)
        }
        this.value = quirks
        flag = quirks.contains(IncorrectJpegMetadataQuirk::class.java)
    }
    // endregion

    override fun onChanged(result: Any?) {
        // Only valid for a kind-1 holder: it passes the activity's own stored result back through
        // setResult and finishes it, then sets flag to mark the result as delivered.
        val callbacks = value as SignInCallbacks
        val activity = callbacks.activity as SignInHubActivity
        activity.setResult(activity.p0, activity.q0)
        activity.finish()
        flag = true
    }

    fun cancel() {
        // The check and set of flag happen under the lock, so only the first caller gets the
        // signal; later calls return at once until reset clears flag.
        val signal = synchronized(this) {
            if (flag) return
            flag = true
            value as CancellationSignal?
        }
        if (signal != null) {
            // signal.cancel runs outside the lock. Waiters are woken with notifyAll whether it
            // returns or throws, and any exception is rethrown after the wake-up.
            try {
                signal.cancel()
            } catch (e: Throwable) {
                synchronized(this) {
                    (this as java.lang.Object).notifyAll()
                }
                throw e
            }
        }
        synchronized(this) {
            (this as java.lang.Object).notifyAll()
        }
    }

    /**
     * Clearing flag lets a following cancel call run the signal again.
     */
    fun reset() {
        flag = false
    }

    // ----- Parameter builder -----
    override fun appendHeader(name: String, value: String) {
        // Names are encoded with false and values with true, and each method below follows this
        // same split so lookups match what was stored.
        val b = this.value as ParameterBuilder
        b.appendHeader(UrlCodec.encode(name, false), UrlCodec.encode(value, true))
    }

    override fun clear() {
        val b = value as ParameterBuilder
        b.clear()
    }

    override fun entries(): Set<*> =
        (ParametersDecoder.decode(value as ParameterBuilder) as ParameterValues).entries()

    override fun names(): Set<*> {
        // Stored names are encoded, so each one is decoded before it is returned; the set drops
        // any names that decode to the same string.
        val list = (value as ParameterBuilder).names() as Iterable<String>
        return list.map { UrlCodec.decode(0, 0, 15, it) }.toSet()
    }

    override fun contains(name: String): Boolean {
        val obj = UrlCodec.encode(name, false)
        return (value as ParameterBuilder).contains(obj)
    }

    override fun getValues(name: String): List<String>? {
        // A null result from the wrapped builder (an unknown name) stays null instead of becoming
        // an empty list.
        val list = (value as ParameterBuilder).getValues(UrlCodec.encode(name, false)) as Iterable<String>?
        return list?.map { UrlCodec.decode(0, 0, 11, it) }
    }

    override fun isEmpty(): Boolean = (value as ParameterBuilder).isEmpty()

    override fun appendAll(name: String, values: List<String>) {
        val encoded = values.map { UrlCodec.encode(it, true) }
        val encodedName = UrlCodec.encode(name, false)
        (value as ParameterBuilder).appendAll(encodedName, encoded)
    }

    override fun set(name: String, value: String) {
        val encodedName = UrlCodec.encode(name, false)
        val encodedValue = UrlCodec.encode(value, true)
        (this.value as ParameterBuilder).set(encodedName, encodedValue)
    }

    override fun isCaseInsensitive(): Boolean = flag

    // ----- Capture results and billing logging -----

    override fun onCaptureCompleted(result: TotalCaptureResult) {}

    fun logBillingEvent(s1: s1_2) {
        // For the billing role, flag being true means setup failed, so events are dropped with a
        // log line instead of being sent.
        if (flag) {
            r_2.h("BillingLogger", "Skipping logging since initialization failed.")
            return
        }
        try {
            val o = value as EventTransport
            val event = LogEvent(s1, Priority.DEFAULT)
            // Any failure while sending, including a failed cast of value, is swallowed and
            // logged, so logging never throws to the caller.
            o.send(event)
        } catch (e: Throwable) {
            r_2.h("BillingLogger", "logging failed.")
        }
    }

    // ----- Zoom -----

    override fun getLowerBound(): Float = (value as Range<*>).lower as Float

    /**
     * Both bounds assume the stored range holds Float endpoints, as the zoom-ratio characteristic
     * does.
     */
    override fun getUpperBound(): Float = (value as Range<*>).upper as Float

    override fun applyTo(options: CaptureOptionsBuilder) {
        // CONTROL_ZOOM_RATIO normalization to 1.0
        options.setOption(CaptureRequest.CONTROL_ZOOM_RATIO, 1.0f)

        // The override is written only when construction found support for it and the platform is
        // API 34 or newer.
        if (flag && Build.VERSION.SDK_INT >= 34) {
            options.setOption(CaptureRequest.CONTROL_SETTINGS_OVERRIDE, 1)
        }
    }

    override fun onReset() {}

    // ----- JSON writing -----

    fun writeByte(b: Byte) {
        (value as JsonStringBuilder).append(b.toString())
    }

    fun writeChar(c: Char) {
        val builder = value as JsonStringBuilder
        // Makes room for one char at size, then writes it there and advances size.
        builder.ensureCapacity(builder.size, 1)
        (builder.array as CharArray)[builder.size++] = c
    }

    fun writeShort(s: Short) {
        (value as JsonStringBuilder).append(s.toString())
    }

    fun writeInt(i: Int) {
        (value as JsonStringBuilder).append(i.toString())
    }

    fun writeLong(l: Long) {
        (value as JsonStringBuilder).append(l.toString())
    }

    fun writeRawString(v: String) {
        (value as JsonStringBuilder).append(v)
    }

    /**
     * Fast path: reserves room for the text plus two quotes, writes the opening quote at size, and
     * copies the raw text after it. It then scans for any char whose table entry asks for
     * escaping; chars whose code is past the table's end never need it. Example: "ab" with size 0
     * gives a quote at 0, a and b at 1 and 2, end 3, and a closing quote at 3, so size becomes 4.
     */
    fun writeQuotedString(value: String) {
        val l = this.value as JsonStringBuilder
        l.ensureCapacity(l.size, value.length + 2)
        val array = l.array as CharArray
        val index = l.size
        val current = index + 1
        array[index] = '"'
        val end = current + value.length
        value.toCharArray(array, current, 0, value.length)
        var p = current
        while (p < end) {
            val ch = array[p]
            val escape = (if (ch.code < EscapeTables.escapeKinds.size) EscapeTables.escapeKinds[ch.code].toInt() else 0)
            if (escape == 0) {
                p++
                continue
            }

            // Slow path for string escaping
            run {
                // Slow path: restarts from the first char that needs escaping, using its offset in
                // the source text, and rewrites the output from p onward, because escapes make the
                // output longer than the raw copy.
                var i = p - current
                while (i < value.length) {
                    // Capacity is checked on every char and the array is read again afterwards,
                    // since growing may replace it.
                    l.ensureCapacity(p, 2)
                    val v = value[i]
                    val e = if (v.code < EscapeTables.escapeKinds.size) EscapeTables.escapeKinds[v.code].toInt() else 0
                    val array2 = l.array as CharArray
                    if (e == 0) {
                        array2[p] = v
                        p++
                    } else if (e == 1) {
                        // Kind 1 writes a whole replacement string from the table; any other
                        // nonzero kind writes a backslash followed by the char whose code is that
                        // kind.
                        val repl = EscapeTables.replacements[v.code]!!
                        l.ensureCapacity(p, repl.length)
                        repl.toCharArray(l.array as CharArray, p, 0, repl.length)
                        p += repl.length
                        l.size = p
                    } else {
                        array2[p] = '\\'
                        array2[p + 1] = e.toChar()
                        p += 2
                        l.size = p
                    }
                    i++
                }
            }
            // The closing quote goes right after the last escaped output, and size is set past it
            // before returning, which skips the fast-path ending.
            l.ensureCapacity(p, 1)
            (l.array as CharArray)[p] = '"'
            l.size = p + 1
            return
        }
        array[end] = '"'
        l.size = end + 1
    }

    /**
     * indent and unindent do nothing, so the JSON output has no line breaks or indentation.
     */
    fun indent() {}

    fun unindent() {}

    override fun toString(): String {
        return when (kind) {
            1 -> (value as SignInCallbacks).toString()
            // A kind-7 holder prints FALL_THROUGH when flag is set, otherwise the text of its
            // value.
            7 -> if (flag) "FALL_THROUGH" else value.toString()
            else -> super.toString()
        }
    }
}
