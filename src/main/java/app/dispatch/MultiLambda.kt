/*
 * Packs many unrelated callbacks into one function object: the arity given at construction picks a
 * branch of invoke, the receiver holds that branch's captured state, and the call argument is the
 * per-call input. The branches cover navigation entry adaptation, regex group lookup, URL byte
 * encoding, lifecycle observers, sign-in and install setup, accessibility descriptions, Postgrest
 * request building, serial descriptor building, channel cancellation and canvas drawing.
 * Navigator.navigate uses arity 0 with itself as the receiver to map each back stack entry before
 * pushing it. Nothing is stored between calls beyond what the receiver holds.
 */
package app.dispatch

import androidx.compose.runtime.MutableFloatState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.role
import androidx.compose.ui.unit.dp
import androidx.lifecycle.LifecycleOwner
import app.auth.IdTokenCredentials
import app.auth.builder.SignInBuilder
import app.auth.provider.IdTokenProvider
import app.count.ui.FeedbackPlayer
import app.dratevo.ui.LabelItem
import app.effects.EffectDisposer
import app.events.EventKey
import app.format.PriceFormat
import app.http.ApplicationTypes
import app.http.MapParameters
import app.http.RequestMethod
import app.http.UrlCodec
import app.http.UrlSafeGroup
import app.http.ValuesBuilder
import app.http.client.RequestBuilder
import app.http.reflect.BodyTypeInfo
import app.http.request.HeaderUtils
import app.http.util.ExtensionUtils
import app.http.util.addAll
import app.http.util.contentType
import app.install.InstallConfig
import app.install.plugin.InstallTarget
import app.navigation.EntryObserver
import app.navigation.ObserverState
import app.navigation.compose.ObserverDisposer
import app.postgrest.RequestConfig
import app.serialization.SerializerHolder
import app.serialization.TripleSerializers
import app.serialization.json.JsonNodeHolder
import app.shop.ui2.BoundedQueue
import app.shop.ui2.DeviceEntry
import app.shop.ui2.NetworkShop
import app.shop.ui2.SortOrder
import app.storage.StorageSession
import app.sync.SegmentSink
import app.text.Labels
import app.ui.FloatHolder
import app.ui.network.ColorConstants
import app.ui.network.LoadingState
import io.github.jan.supabase.postgrest.query.Returning
import io.ktor.utils.io.ByteChannel
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.PolymorphicSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.SerialKind
import kotlinx.serialization.descriptors.buildSerialDescriptor
import kotlinx.serialization.json.JsonElement
import pro.elde.app.features.network.NetworkItem
import pro.elde.app.features.network.NetworkModelGroup
import pro.elde.app.features.network.PopularModel
import kotlin.reflect.typeOf

/**
 * Function object whose behaviour is selected by [arity]; each branch is an independent callback
 * working on [receiver] and the invocation argument.
 */
class MultiLambda(val arity: Int, val receiver: Any?) : (Any?) -> Any? {

    /**
     * The extra argument is dropped, so the NavOptions that Navigator.navigate passes here never
     * reach any branch.
     */
    constructor(arity: Int, receiver: Any?, extra: Any?) : this(arity, receiver)

    /**
     * Each branch casts receiver and input to the types it expects, so a mismatched pairing fails
     * with ClassCastException. Side-effect branches return Unit, and mapping branches return their
     * computed value.
     */
    @OptIn(InternalSerializationApi::class)
    override fun invoke(input: Any?): Any? {
        // Any arity outside 0..28, negative values included, runs the final LoadingState drawing
        // branch.
        when (arity) {
            // Returning null drops the entry, because navigate filters nulls. This happens when
            // the entry has no destination or adaptEntry yields none. An unchanged destination (by
            // ==) keeps the original entry.
            0 -> {
                val navigator = receiver as Navigator
                val backStackEntry = input as NavBackStackEntry

                val state = backStackEntry.impl
                val destination = backStackEntry.destination
                if (destination == null) return null
                state.arguments
                val newDestination = navigator.adaptEntry(destination)
                if (newDestination == null) return null
                return if (newDestination == destination) {
                    backStackEntry
                } else {
                    val bundle = state.arguments
                    // getState throws IllegalStateException when the navigator is not attached, so
                    // only a changed destination needs an attached state.
                    val oldEntry = navigator.getState()
                    // The new destination's default arguments are merged into the old entry's
                    // arguments before a fresh entry is created on the state.
                    val newArgs = newDestination.addInDefaultArgs(bundle)
                    oldEntry.createEntry(newDestination, newArgs)
                }
            }
            1 -> {
                // An index outside the collection throws. A group that did not take part in the
                // match comes back as null.
                val groups = receiver as MatchGroupCollection
                val index = input as Int
                return groups[index]
            }
            // A space byte becomes "%20" before either set is checked. A byte found in neither set
            // goes through percentEncode. Any other byte is appended as the char with the same
            // code.
            2 -> {
                val builder = receiver as StringBuilder
                val byte = input as Byte
                if (byte == 32.toByte()) {
                    builder.append("%20")
                } else {
                    if (!UrlCodec.alphabet.contains(byte) && !UrlCodec.protocolChars.contains(byte)) {
                        builder.append(UrlCodec.percentEncode(byte))
                    } else {
                        builder.append(byte.toInt().toChar())
                    }
                }
                return Unit
            }
            3 -> {
                // Returns a Pair of the converted extension and the same receiver group.
                val extensions = receiver as UrlSafeGroup
                val extension = input as String
                return ExtensionUtils.toLowerCaseAscii(extension) to extensions
            }
            4 -> {
                // The input is ignored. The sink is finished with a null argument.
                val segmentSink = receiver as SegmentSink
                segmentSink.finish(null)
                return Unit
            }
            5 -> {
                // Registers a fresh observer on the owner's lifecycle and returns a disposer built
                // from that same owner and observer. The input is ignored.
                val lifecycleOwner = receiver as LifecycleOwner
                val flag = ObserverState(0)
                val observer = EntryObserver(2, flag)
                lifecycleOwner.lifecycle.addObserver(observer)
                return ObserverDisposer(2, lifecycleOwner, observer)
            }
            6 -> {
                val key = receiver as EventKey
                input as Pair<*, *>
                // Uses identity, so an equal but distinct key object gives false.
                return input.first === key
            }
            7 -> {
                val session = receiver as StorageSession
                // The input is ignored, and only the flag is set.
                session.hasJournalErrors = true
                return Unit
            }
            8 -> {
                // Copies the token and nonce from the credentials into the sign-in builder and
                // fixes the provider.
                val credentials = receiver as IdTokenCredentials
                val signInRequest = input as SignInBuilder
                signInRequest.idToken = credentials.idToken
                signInRequest.provider = IdTokenProvider
                signInRequest.nonce = credentials.nonce
                return Unit
            }
            9 -> {
                val config = receiver as InstallConfig
                val target = input as InstallTarget
                val timeout = config.timeoutMillis
                // The check runs before assignment, so if it throws, the target keeps its previous
                // timeout.
                InstallTarget.checkTimeout(timeout)
                target.timeoutMillis = timeout
                return Unit
            }
            10 -> {
                val player = receiver as FeedbackPlayer
                // The input is ignored, and a new disposer wraps the player on every call.
                return EffectDisposer(2, player)
            }
            11 -> {
                // A collection that contains itself renders that element as a marker instead of
                // recursing. A null element renders as "null" through Any?.toString.
                return if (input === receiver) "(this Collection)" else input.toString()
            }
            12 -> {
                input as Map.Entry<*, *>

                // Key and value are checked separately, so a map holding itself under key "a"
                // renders "a=(this Map)".
                val key = if (input.key === receiver) "(this Map)" else input.key.toString()
                val value = if (input.value === receiver) "(this Map)" else input.value.toString()
                return "$key=$value"
            }
            13 -> {
                // The description is a fixed prefix followed by the sort order's label, and the
                // node is announced as a button.
                val sortOrder = receiver as SortOrder
                val section = input as SemanticsPropertyReceiver
                val id = "S\u0131ralama: ${sortOrder.label}"
                section.contentDescription = id
                section.role = Role.Button
                return Unit
            }
            14 -> {
                val item = receiver as NetworkModelGroup
                val scope = input as SemanticsPropertyReceiver

                // Optional parts are skipped. With title "X", listingCount 3, businessCount 0, a
                // null detail and a null minPrice, the result is "X, 3 ilan".
                val badges = buildList {
                    add(item.title)
                    add("${item.listingCount} ilan")
                    val businessCount = item.businessCount
                    if (businessCount > 0) add("$businessCount işletme")
                    val detail = Labels.describe(item.detail)
                    if (detail != null) add(detail)
                    // The price is formatted as a Double, a leading currency prefix is removed
                    // only if present, and the fixed suffix is appended.
                    item.minPrice?.let { price ->
                        add(PriceFormat.format(price.toDouble()).removePrefix("\u20ba") + " liradan başlayan")
                    }
                }

                val id = badges.joinToString(", ")
                scope.contentDescription = id
                scope.role = Role.Button
                return Unit
            }
            15 -> {
                val network = receiver as BoundedQueue
                val category = input as NetworkItem
                val title = category.title
                val subtitle = category.subtitle
                val summary = category.summary()
                val model = category.model
                val isFavorite = category.isFavorite
                val isOwn = category.isOwn
                val city = category.city

                // Missing data gets defaults: null tags give a false "new" flag, and a null
                // stockCount gives 0. The fixed 0 and null slots are passed as-is.
                val item = DeviceEntry(
                    category,
                    NetworkShop(
                        title,
                        subtitle,
                        summary,
                        model,
                        isFavorite,
                        isOwn,
                        city,
                        0,
                        category.latitude,
                        category.longitude,
                        category.currency,
                        category.price,
                        category.isAvailable ?: true, // Default true
                        (category.tags ?: emptyList()).contains("new"),
                        category.stockCount ?: 0,
                        null
                    ),
                    true,
                    false
                )
                // Each call appends one entry at the end of the queue's items, so calling order
                // sets list order.
                network.items.add(item)
                return Unit
            }
            16 -> {
                val count = receiver as Int?
                val section = input as SemanticsPropertyReceiver
                // A null count gives the bare label. A count of 5 appends ", 5 ilan".
                val id = count?.toInt()?.let { n -> "Ağdaki ilanlarınız, $n ilan" } ?: "Ağdaki ilanlarınız"
                section.contentDescription = id
                return Unit
            }
            17 -> {
                val item = receiver as PopularModel
                val scope = input as SemanticsPropertyReceiver
                // Joins title and listing count, so "X" with 3 listings reads "X, 3 ilan".
                val id = "${item.title}, ${item.listingCount} ilan"
                scope.contentDescription = id
                return Unit
            }
            18 -> {
                val request = receiver as RequestConfig
                val builder = input as RequestBuilder
                // The method must be set first, because the schema header choice below reads
                // builder.method.
                builder.method = request.method
                builder.contentType(ApplicationTypes.JSON)

                val headers = builder.headers
                headers.appendAll(request.headers)
                // All Prefer values go into one header joined by commas, for example ["a","b"]
                // gives "a,b". An empty list gives an empty header value.
                headers.append("Prefer", request.prefer.joinToString(","))

                // Every URL parameter is added as a single-valued entry
                val parameters = builder.url.parameters
                val urlParams = request.urlParams.mapValues { listOf(it.value) }
                (parameters.encoded as ValuesBuilder).addAll(MapParameters(urlParams, 0))
                // The select parameter is added only for a Representation returning, after the URL
                // parameters are copied in.
                if (request.returning is Returning.Representation) {
                    parameters.set("select", (request.returning as Returning.Representation).columns)
                }

                val body = request.body
                // A body and its type info are attached only when a body exists. If typeOf throws,
                // the type info carries the class with a null type.
                if (body != null) {
                    builder.body = body
                    val type = try {
                        typeOf<JsonElement>()
                    } catch (e: Throwable) {
                        null
                    }
                    builder.bodyType = BodyTypeInfo(JsonElement::class, type)
                }

                // GET and HEAD name the schema in Accept-Profile, other methods in Content-Profile
                val schema = request.schema
                // An empty or whitespace-only schema adds no profile header at all.
                if (schema.isNotBlank()) {
                    if (builder.method != RequestMethod.GET && builder.method != RequestMethod.HEAD) {
                        HeaderUtils.header(builder, "Content-Profile", schema)
                    } else {
                        HeaderUtils.header(builder, "Accept-Profile", schema)
                    }
                }

                return Unit
            }
            19 -> {
                // Builds a two-element descriptor: "type" as a string and "value" as a contextual
                // descriptor named after the base class. A base class Animal gives
                // "kotlinx.serialization.Polymorphic<Animal>", and a class with no simple name
                // gives "<null>".
                val serializer = receiver as PolymorphicSerializer<*>
                val builder = input as ClassSerialDescriptorBuilder
                val values = String.serializer().descriptor
                builder.element("type", values)

                val deferredType = serializer.baseClass.simpleName
                val descriptor = buildSerialDescriptor(
                    "kotlinx.serialization.Polymorphic<$deferredType>",
                    SerialKind.CONTEXTUAL
                )
                builder.element("value", descriptor)
                builder.annotations = emptyList()
                return Unit
            }
            20 -> {
                // The index must be in range, and the element must be a LabelItem, or the call
                // throws.
                val items = receiver as List<*>
                val index = input as Int
                val category = items.get(index) as LabelItem
                val id = category.getId()
                return id
            }
            21 -> {
                val state = receiver as MutableFloatState
                val value = input as Float
                // Writes the incoming value straight into the Compose state, which triggers
                // recomposition of its readers.
                state.floatValue = value
                return Unit
            }
            22 -> {
                val serializers = receiver as SerializerHolder
                val builder = input as ClassSerialDescriptorBuilder
                // Adds no elements and only clears annotations.
                builder.annotations = emptyList()
                return Unit
            }
            23 -> {
                val size = input as Int
                val set = receiver as SerialDescriptor
                // The input is an element index. Element 0 named "first" with a String descriptor
                // formats as "first: kotlin.String".
                val n = set.getElementName(size)
                val v = set.getElementDescriptor(size).serialName
                return "$n: $v"
            }
            24 -> {
                val serializers = receiver as TripleSerializers
                val builder = input as ClassSerialDescriptorBuilder
                // Element order fixes the indices: first is 0, second is 1 and third is 2.
                builder.element("first", serializers.firstSerializer.descriptor)
                builder.element("second", serializers.secondSerializer.descriptor)
                builder.element("third", serializers.thirdSerializer.descriptor)
                return Unit
            }
            25 -> {
                val value = receiver as JsonNodeHolder
                val json = input as JsonElement
                // The most recent tag is used as the key. Empty tags make last() throw
                // NoSuchElementException, and a non-String tag fails the cast.
                val name = value.tags.last() as String
                value.putElement(name, json)
                return Unit
            }
            26 -> {
                val channel = receiver as ByteChannel
                val err = input as Throwable?
                if (err != null && !channel.isClosedForWrite) {
                    val cause: Throwable? = err
                    channel.cancel(cause)
                }
                return Unit
            }
            27 -> {
                val block = receiver as CompletionCallback
                // The input is ignored, and the callback runs once per call.
                block.invoke()
                return Unit
            }
            28 -> {
                val color = receiver as FloatHolder
                val scope = input as DrawScope
                val base = ColorConstants.accent
                // Alpha shrinks as the holder's value grows: value 0 gives 0.5, 0.6 gives 0.2 and
                // 1 gives 0, which is invisible.
                val alpha = 1f - color.value
                val semiTrans = base.copy(alpha = alpha * 0.5f)
                // The 2dp stroke is converted with the scope's own density. The circle uses
                // drawCircle's default center and a radius of half the smaller side.
                val width = with(scope) { 2.dp.toPx() }
                scope.drawCircle(color = semiTrans, style = Stroke(width = width))
                return Unit
            }
            else -> { // 29
                val state = receiver as LoadingState
                val scope = input as DrawScope

                // The suspended state draws nothing.
                if (state == LoadingState.SUSPENDED) return Unit

                val base = ColorConstants.accent
                // The JOIN state is dimmer, at 0.25 alpha against 0.45 for the other drawn states.
                val alpha = if (state == LoadingState.JOIN) 0.25f else 0.45f
                val colors = listOf(base.copy(alpha = alpha), Color.Transparent)
                // The gradient centre sits 42% down while the circle itself stays centred. A
                // 200×100 canvas gives centre (100, 42) and radius 50.
                val center = Offset(
                    scope.size.width / 2f,
                    scope.size.height * 0.42f
                )
                val radius = scope.size.minDimension / 2f
                scope.drawCircle(Brush.radialGradient(colors, center, radius))

                return Unit
            }
        }
    }
}
