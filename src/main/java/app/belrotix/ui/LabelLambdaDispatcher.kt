/*
 * A single function object whose kind, fixed at construction, selects one of many unrelated
 * one-argument bodies: selectors on labels, menu items, devices, pairs and converter
 * registrations, a price formatter, no-ops returning Unit, and set-up steps that attach handlers
 * to an HTTP client's pipelines or to plugin builders. Each branch casts p1 to the type it
 * expects, so an argument of another type throws ClassCastException. The set-up branches read
 * their config when invoked and return Unit.
 */
package app.belrotix.ui

import app.shop.FormatUtils
import app.shop.ui4.MenuItem
import app.ui.charsetName
import handlers.SetupHandler
import httpclient.ClientInstance
import httpclient.ClientStep
import httpplugins.AcceptCharsetStep
import httpplugins.CharsetComparator
import httpplugins.DefaultValidator
import httpplugins.ErrorHandlerStep
import httpplugins.ExpectSuccessStep
import httpplugins.HookHandler
import httpplugins.PlainTextConfig
import httpplugins.PluginHooks
import httpplugins.PluginStep
import httpplugins.ResponseCharsetStep
import httpplugins.TimeoutConfig
import httpplugins.ValidatorConfig
import httprequest.RequestPhases
import httpresponse.ResponsePhases
import interceptors.CallInterceptor
import jsonconfig.JsonSettings
import negotiation.ConverterRegistration
import negotiation.NegotiationConfig
import negotiation.RequestBodyConverter
import negotiation.ResponseBodyConverter
import pluginapi.ClientHooks
import pluginapi.PluginBuilder
import pro.elde.app.core.Device
import pro.elde.app.features.belrotix.ShopLabel
import kotlin.math.roundToInt

// Several single-argument lambda bodies, selected by [kind].
class LabelLambdaDispatcher(
    private val kind: Int,
) : (Any?) -> Any? {
    /**
     * Any kind outside 0 to 22, negative ones included, falls to the last branch.
     */
    override fun invoke(p1: Any?): Any? =
        when (kind) {
            0 -> (p1 as ShopLabel).name
            1 -> Unit
            2 -> Unit
            3 -> Unit
            4 -> {
                val p = p1 as Int
                // Zero becomes the fixed word. Otherwise a trailing ₺ from formatPrice is removed
                // and " ₺" is appended, so a formatted 1.250₺ becomes 1.250 ₺.
                if (p == 0) "Yuvarlama" else FormatUtils.formatPrice(p.toDouble()).removeSuffix("₺") + " ₺"
            }
            5 -> Unit
            6 -> (p1 as MenuItem).key
            // Comparing with true makes a null selected count as false.
            7 -> (p1 as Device).selected == true
            8 -> (p1 as Pair<*, *>).first
            9 -> {
                val client = p1 as ClientInstance
                client.requestPipeline.intercept(RequestPhases.RENDER, ClientStep(3, null, 1))
                val responsePipeline = client.responsePipeline
                val parse = ResponsePhases.PARSE
                // Both response steps go into the PARSE phase, with PluginStep registered first.
                responsePipeline.intercept(parse, PluginStep(client, null))
                responsePipeline.intercept(parse, ClientStep(3, null, 2))
                Unit
            }
            10 -> Unit
            11 -> Unit
            12 -> {
                val settings = p1 as JsonSettings
                // The three JSON flags are set directly on the settings object passed in.
                settings.explicitNulls = false
                settings.encodeDefaults = false
                settings.ignoreUnknownKeys = true
                Unit
            }
            13 -> Unit
            14 -> {
                val builder = p1 as PluginBuilder<*>
                builder.on(PluginHooks.REQUEST_CREATED, SetupHandler(3, null))
                builder.on(PluginHooks.RESPONSE_RECEIVED, HookHandler(2, null))
                Unit
            }
            15 -> {
                val config = p1 as ValidatorConfig
                config.expectSuccess = false
                config.responseValidators.add(DefaultValidator(2, null))
                Unit
            }
            16 -> {
                val builder = p1 as PluginBuilder<*>
                builder.client.receivePipeline.intercept(ResponsePhases.RECEIVE, ClientStep(3, null, 3))
                Unit
            }
            17 -> {
                val builder = p1 as PluginBuilder<*>
                val config = builder.pluginConfig as ValidatorConfig
                // toList copies the validators and handlers, and expectSuccess is read now, so
                // config changes made after install are not seen by the hooks below.
                val responseValidators = config.responseValidators.toList()
                val exceptionHandlers = config.exceptionHandlers.toList()
                val expectSuccess = config.expectSuccess
                builder.on(ClientHooks.SETUP_REQUEST, ExpectSuccessStep(expectSuccess, null))
                builder.on(ClientHooks.SEND, CallInterceptor(responseValidators, null, 3))
                // The same handler list serves both request errors and response errors.
                builder.on(PluginHooks.REQUEST_ERROR, ErrorHandlerStep(exceptionHandlers, null, 0))
                builder.on(PluginHooks.RESPONSE_ERROR, ErrorHandlerStep(exceptionHandlers, null, 1))
                Unit
            }
            18 -> {
                val builder = p1 as PluginBuilder<*>
                val config = builder.pluginConfig as PlainTextConfig
                // Weighted and unweighted charsets are sorted with different comparator kinds. A
                // charset present in charsetQuality is listed only with its weight.
                val withQuality = config.charsetQuality.toList().sortedWith(CharsetComparator(1))
                val responseCharsetFallback = config.responseCharsetFallback
                val withoutQuality =
                    config.charsets
                        .filter { !config.charsetQuality.containsKey(it) }
                        .sortedWith(CharsetComparator(0))
                val acceptCharset =
                    buildString {
                        for (charset in withoutQuality) {
                            if (length > 0) {
                                append(",")
                            }
                            append(charsetName(charset))
                        }
                        for ((charset, quality) in withQuality) {
                            if (length > 0) {
                                append(",")
                            }
                            // A quality outside 0 to 1 makes check throw IllegalStateException
                            // while the plugin is being installed.
                            check(quality.toDouble() in 0.0..1.0)
                            val roundedQuality = (100 * quality).roundToInt() / 100.0
                            append(charsetName(charset) + ";q=" + roundedQuality)
                        }
                        // When there are no charsets at all, the header carries only the
                        // fallback's name.
                        if (length == 0) {
                            append(charsetName(responseCharsetFallback))
                        }
                    }
                val requestCharset =
                    withoutQuality.firstOrNull() ?: withQuality.firstOrNull()?.first ?: Charsets.UTF_8
                builder.on(PluginHooks.RENDER_REQUEST, AcceptCharsetStep(acceptCharset, requestCharset, null))
                builder.on(ClientHooks.TRANSFORM_RESPONSE_BODY, ResponseCharsetStep(responseCharsetFallback, null))
                Unit
            }
            19 -> {
                val builder = p1 as PluginBuilder<*>
                builder.on(ClientHooks.SEND, CallInterceptor(builder, null, 4))
                Unit
            }
            20 -> {
                val builder = p1 as PluginBuilder<*>
                builder.on(PluginHooks.BEFORE_SEND, CallInterceptor(builder, null, 5))
                Unit
            }
            21 -> {
                val builder = p1 as PluginBuilder<*>
                val config = builder.pluginConfig as TimeoutConfig
                val requestTimeout = config.requestTimeoutMillis
                val connectTimeout = config.connectTimeoutMillis
                val socketTimeout = config.socketTimeoutMillis
                // The three timeouts are read once, at install, and handed to the step.
                builder.on(ClientHooks.SEND, PluginStep(requestTimeout, connectTimeout, socketTimeout, null))
                Unit
            }
            22 -> {
                val builder = p1 as PluginBuilder<*>
                val config = builder.pluginConfig as NegotiationConfig
                val registrations = config.registrations
                val ignoredTypes = config.ignoredTypes
                // Both converters receive the same registrations, the same ignoredTypes and the
                // builder.
                val requestConverter = RequestBodyConverter(null, registrations, ignoredTypes, builder)
                builder.on(ClientHooks.TRANSFORM_REQUEST_BODY, requestConverter)
                val responseConverter = ResponseBodyConverter(null, registrations, ignoredTypes, builder)
                builder.on(ClientHooks.TRANSFORM_RESPONSE_BODY, responseConverter)
                Unit
            }
            else -> (p1 as ConverterRegistration).contentType.toString()
        }
}
