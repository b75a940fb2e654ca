/*
 * Packs one deferred screen action into a single no-argument function and picks the action by an
 * integer kind. The actions are coroutine launches (0, 1, 3, 4), image or text shares through a
 * chooser (5, 7, 8, 9), a state copy (6), device selection (10, 11) and date handling for any
 * other kind. Each constructor puts its arguments into the four untyped slots in its own order,
 * and invoke casts the slots back according to kind. So kind and slot contents must agree; a
 * mismatch shows up only when invoke runs, as a ClassCastException or NullPointerException.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)
package app.auth

import app.contact.openContact
import app.count.CountTask
import app.home.ContactCallback
import app.home.ContactInfo
import app.home.ShopSyncTask
import app.shop.ui3.CodeNormalizer as InviteCodes
import app.sales.ui.renderSaleReceipt as renderReceipt
import app.share.shareText
import app.shop.MemberRole
import app.shopdetail.ShopDetailState
import app.shopdetail.ShopReloadTask
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.core.content.FileProvider
import java.io.File
import java.io.FileOutputStream
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneOffset
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import pro.elde.app.core.Device
import pro.elde.app.core.StockViewModel as Selection
import pro.elde.app.core.Shop
import pro.elde.app.core.ShopViewModel as ShopSession
import pro.elde.app.features.sales.SaleRow
import pro.elde.app.features.settings.Invite

/** Türüne (kind) göre seçilen, parametresiz çağrılan ekran eylemleri. */
class DeferredActionRunner : () -> Unit {
    /**
     * Selects the branch of invoke. The constructor taking a CoroutineScope, busy state, callback
     * and result always sets 1; every other constructor takes kind from its caller.
     */
    val kind: Int
    /**
     * The slots have no fixed meaning: what each one holds depends on the constructor used and is
     * read back by the branch for kind. For example, fourth is a MutableState flag for kind 1 but
     * a String shop name for kind 7.
     */
    val fourth: Any?
    val first: Any?
    val second: Any?
    val third: Any?

    constructor(kind: Int, state: MutableState<*>, first: Any?, second: Any?, third: Any?) {
        this.kind = kind
        this.fourth = state
        this.first = first
        this.second = second
        this.third = third
    }

    /** Kind 11 (app/shop/ui4/AccessoryRoute.kt): a sold device leaves [selection], [onDone] runs, back to the start. */
    constructor(selection: Selection, id: String, onDone: () -> Unit, nav: androidx.navigation.NavController, kind: Int) {
        this.kind = kind
        this.first = selection
        this.second = id
        this.third = onDone
        this.fourth = nav
    }

    /**
     * Always builds a kind-1 runner, placing busy in fourth, callback in second and result in
     * third, exactly where the kind-1 branch reads them.
     */
    constructor(scope: CoroutineScope, busy: MutableState<*>, callback: n6.k_2<*, *>, result: MutableState<*>) {
        this.kind = 1
        this.first = scope
        this.fourth = busy
        this.second = callback
        this.third = result
    }

    /**
     * Puts context in third, the slot from which kinds 0, 2, 5, 7, 8 and 9 read it; the other
     * arguments go to the slots of the same name.
     */
    constructor(context: Context, first: Any?, second: Any?, fourth: Any?, kind: Int) {
        this.kind = kind
        this.third = context
        this.first = first
        this.second = second
        this.fourth = fourth
    }

    /**
     * Stores each argument in the slot of the same name, with no reordering.
     */
    constructor(first: Any?, second: Any?, third: Any?, fourth: Any?, kind: Int) {
        this.kind = kind
        this.first = first
        this.second = second
        this.third = third
        this.fourth = fourth
    }

    /**
     * Casts to generic types are unchecked, so a wrong type parameter fails only when the value is
     * read, e.g. a MutableState<Int> used as busy throws at busy.value.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        // Any kind outside 0–11, negative values included, falls to the date branch at the end.
        when (kind) {
            0 -> {
                val scope = first as CoroutineScope
                val callback = second as n6.k_2<*, *>
                val context = third as Context
                val state = fourth as MutableState<*>
                scope.launch(block = ContextTask(callback, context, state, null))
            }
            1 -> {
                val scope = first as CoroutineScope
                val busy = fourth as MutableState<Boolean>
                val callback = second as n6.k_2<*, *>
                val result = third as MutableState<*>
                // busy works as a guard: it is set to true before launching and handed to
                // CountTask, so while it stays true further invokes launch nothing; this branch
                // never sets it back to false.
                if (!busy.value) {
                    busy.value = true
                    scope.launch(block = CountTask(callback, result, busy, null))
                }
            }
            2 -> {
                val context = third as Context
                val contact = first as ContactInfo
                val callback = second as ContactCallback
                (fourth as MutableState<Any?>).value = false
                openContact(context, contact.title, contact.subtitle, contact.id, callback)
            }
            3 -> {
                val scope = first as CoroutineScope
                val shop = second as Shop
                val session = third as ShopSession
                val state = fourth as MutableState<*>
                scope.launch(block = ShopSyncTask(shop, session, state, null))
            }
            4 -> {
                val state = fourth as MutableState<Any?>
                val scope = first as CoroutineScope
                val shop = second as Shop
                val detail = third as ShopDetailState
                // The state is reset to null when the reload is launched, not when it finishes.
                state.value = null
                scope.launch(block = ShopReloadTask(shop, detail, null))
            }
            5 -> {
                val context = third as Context
                val row = first as SaleRow
                val shop = second as Shop
                val items = fourth as ArrayList<*>
                // The result of mkdirs is ignored (it is false when the folder already exists), so
                // a folder that cannot be created surfaces as a failure when the file is written.
                val dir = File(context.cacheDir, "share")
                dir.mkdirs()
                // Only the first 8 characters of the sale id name the file, and a shorter id is
                // used whole. Two sales whose ids share those characters therefore overwrite the
                // same image.
                val file = File(dir, "fis-${row.id.take(8)}.png")
                // use closes the stream even if rendering or compressing throws; PNG is lossless,
                // so quality 100 has no effect.
                FileOutputStream(file).use { stream ->
                    renderReceipt(row, shop, items).compress(Bitmap.CompressFormat.PNG, 100, stream)
                }
                // getUriForFile throws IllegalArgumentException unless a FileProvider with this
                // authority (package name plus ".files") covers the cache share folder.
                val uri = FileProvider.getUriForFile(context, context.packageName + ".files", file)
                val intent = Intent("android.intent.action.SEND")
                intent.type = "image/png"
                intent.putExtra("android.intent.extra.STREAM", uri)
                // Flag 1 is FLAG_GRANT_READ_URI_PERMISSION, which lets the app picked in the
                // chooser read the content URI.
                intent.addFlags(1)
                context.startActivity(Intent.createChooser(intent, "Satış fişi"))
            }
            6 -> {
                val source = fourth as State<*>
                val target = first as MutableState<Any?>
                val timestamp = second as MutableState<Any?>
                val pending = third as MutableState<Any?>
                // The cast accepts null but throws on a non-String value. The current time and the
                // cleared pending value are written in the same call.
                target.value = source.value as String?
                timestamp.value = System.currentTimeMillis()
                pending.value = null
            }
            7 -> {
                val context = third as Context
                val code = first as String
                val name = second as String
                val shopName = fourth as String
                // An 8-character code is shown split in half, e.g. ABCD1234 becomes ABCD-1234; any
                // other length is shown unchanged.
                val displayCode = if (code.length == 8) "${code.take(4)}-${code.takeLast(4)}" else code
                shareText(
                    context,
                    """
                        Merhaba $name, $shopName için Vitrin giriş kodun:
                        $displayCode
                        1) Vitrin'i indir: https://app.example/indir
                        2) Açılışta "Çalışan kodu ile gir"e dokun, kodu yaz.
                        Kodu kimseyle paylaşma.
                    """.trimIndent(),
                    "Kodu gönder"
                )
            }
            8 -> {
                val context = third as Context
                val invite = first as Invite
                val shop = second as Shop
                val inviteeName = fourth as State<*>
                // A blank or empty name gives the bare greeting; otherwise the trimmed name
                // follows it, so surrounding spaces are dropped. Both casts throw if the state
                // holds null.
                val greeting = if ((inviteeName.value as String).isBlank()) "Merhaba"
                    else "Merhaba " + (inviteeName.value as String).trim()
                val shopName = shop.name
                val code = InviteCodes.formatCode(invite.code)
                val validity = invite.expiryText()
                // Only an invite with the OWNER role adds the extra sentence; every other role
                // adds an empty string.
                val ownerNote = if (invite.role == MemberRole.OWNER)
                    " Bu davetle işletmeye sahip olarak katılırsın." else ""
                val builder = StringBuilder()
                builder.append(greeting)
                builder.append(", seni ")
                builder.append(shopName)
                builder.append(" ekibine davet ediyorum.\n1) Vitrin uygulamasını indir: https://app.example/indir\n2) Giriş yap, “Ekibe katıl”da şu kodu yaz: ")
                builder.append(code)
                builder.append("\n(Kod ").append(validity).append(" geçerli, tek kullanımlık.").append(ownerNote)
                // The closing parenthesis is appended last, so it closes the one opened before the
                // validity text, after any owner note.
                shareText(context, builder.append(")").toString(), "Daveti gönder")
            }
            9 -> {
                val context = third as Context
                val image = first as Bitmap
                val device = second as Device
                // The flag is read when the share runs, so the link choice reflects the state at
                // that moment.
                val withLink = (fourth as State<*>).value as Boolean
                val dir = File(context.cacheDir, "share")
                dir.mkdirs()
                val id = device.id
                // Named the same way as the receipt: the first 8 characters of the device id, so a
                // later share of the same device overwrites the file.
                val file = File(dir, "ilan-${id.take(8)}.png")
                FileOutputStream(file).use { stream ->
                    image.compress(Bitmap.CompressFormat.PNG, 100, stream)
                }
                val uri = FileProvider.getUriForFile(context, context.packageName + ".files", file)
                val intent = Intent("android.intent.action.SEND")
                intent.type = "image/png"
                intent.putExtra("android.intent.extra.STREAM", uri)
                if (withLink) {
                    val title = device.title
                    intent.putExtra(
                        "android.intent.extra.TEXT",
                        title + " · Vitrin'de aç: https://app.example/i/" + id.lowercase(Locale.ROOT)
                    )
                }
                intent.addFlags(1)
                context.startActivity(Intent.createChooser(intent, "İlanı paylaş"))
            }
            10 -> {
                val selection = first as Selection
                val device = second as Device
                val onDone = third as () -> Unit
                (fourth as MutableState<Any?>).value = false
                selection.select(device.id)
                onDone()
            }
            11 -> {
                val selection = first as Selection
                val id = second as String
                val onDone = third as () -> Unit
                val navController = fourth as androidx.navigation.NavHostController
                selection.select(id)
                onDone()
                // Başlangıç ekranına kadar geri dönülür.
                // The start's route: this navigation library takes an Int here as a typed route, not as an id.
                val startId = navController.graph.startDestinationRoute!!
                val controller = navController
                // With inclusive and saveState both false, the start destination stays and
                // everything above it is dropped without saving state; the call returns false when
                // nothing was popped.
                if (controller.popBackStack(startId, false, false)) {
                    controller.b()
                }
            }
            else -> {
                val pickerState = first as x0.q1_2
                val onPicked = second as (String, LocalDate) -> Unit
                val key = third as String
                val visible = fourth as MutableState<Any?>
                // A null selection means nothing was picked: onPicked is skipped, but visible is
                // still set to false.
                val millis = pickerState.selectedDateMillis
                if (millis != null) {
                    // The millis are read in UTC, so the date does not shift with the device
                    // offset; e.g. 86400000 gives 1970-01-02 on any device.
                    onPicked(key, Instant.ofEpochMilli(millis.toLong()).atZone(ZoneOffset.UTC).toLocalDate())
                }
                visible.value = false
            }
        }
    }
}

/** R8's b() after the pop (the destination-changed dispatch): popBackStack has already dispatched it. */
private fun androidx.navigation.NavController.b() = Unit
