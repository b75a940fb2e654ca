package app.scan

import app.shop.SupabaseClients as Supabase
import io.github.jan.supabase.exceptions.RestException
import io.github.jan.supabase.postgrest.from
import io.github.jan.supabase.postgrest.postgrest
import io.github.jan.supabase.postgrest.query.Columns
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.add
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put

import pro.elde.app.core.CatalogModel
import pro.elde.app.core.Device
import pro.elde.app.features.scan.CodeLookup
import pro.elde.app.features.scan.TagCodeRow

/** Tarama icin Supabase sorgulari ve RPC cagrilari. */
internal object ScanRepository {
    val instance get() = this

    /** IMEI: 15 hane, yalniz rakam. */
    internal fun isImei(s: String): Boolean = s.length == 15 && s.all { it.isDigit() }

    /** Urun kodu: 8/12/13 hane, yalniz rakam. */
    internal fun isProductCode(s: String): Boolean =
        s.length in listOf(8, 12, 13) && s.all { it.isDigit() }

    /** Etiketi cihaza atar ([assign_qr]). Etiket kullanimdaysa
     *  [DeviceLabelException] atilir; diger hatalar oldugu gibi firlatilir. */
    /** [assignQr] under the name the first commit's add flow calls it by (AddDeviceFlow's LabelLinker.link). */
    internal suspend fun link(device: String, payload: String, symbology: String?, move: Boolean, allowProductCode: Boolean) =
        assignQr(device, payload, symbology, move, allowProductCode)

    @JvmName("assignQr") // the Java continuation frames call it unmangled
    internal suspend fun assignQr(
        device: String, payload: String, symbology: String?, move: Boolean,
        allowProductCode: Boolean,
    ) {
        // Only the conflict message is turned into DeviceLabelException; any other RestException
        // and every non-REST error reaches the caller unchanged.
        try {
            Supabase.client.postgrest.rpc("assign_qr", buildJsonObject {
                put("p_device", device)
                put("p_payload", payload)
                put("p_move", move)
                // An absent symbology is sent as an explicit JSON null, so the p_symbology key is
                // always present in the RPC body.
                if (symbology != null) put("p_symbology", symbology) else put("p_symbology", JsonNull)
                put("p_allow_product_code", allowProductCode)
            })
        } catch (e: RestException) {
            // Cakisma mesaji 'etiket kullanımda: <ad>' bicimindedir; ad
            // ilk satirdan alinir, bossa 'başka bir' kullanilir.
            val msg = listOfNotNull(e.description, e.error, e.message)
                .firstOrNull { it.contains("etiket kullanımda") }
            // The message is checked in the order description, error, message; the first one
            // holding the conflict phrase is used.
            if (msg != null) {
                // If the phrase has no colon and space after it, substringAfter returns the whole
                // message, so the owner text may still carry the phrase.
                val owner = msg.substringAfter("etiket kullanımda: ")
                    .substringBefore('\n').trim()
                // A blank owner, as in "etiket kullanımda: " followed by nothing, falls back to
                // the generic "başka bir".
                throw DeviceLabelException(owner.ifBlank { "başka bir" })
            }
            throw e
        }
    }

    /** [brand]+[name] ile katalog modelini bulur (hata = null). */
    @JvmName("findDeviceModel") // the Java continuation frames call it unmangled
    internal suspend fun findDeviceModel(brand: String, name: String): CatalogModel? =
        runCatching {
            Supabase.client.from("device_models").select(
                columns = Columns.raw(
                    "id,brand,name,aliases,storage_options,colors,release_year," +
                        "popularity,shop_id",
                ),
            ) {
                // Both filters must match, so brand and name are compared exactly as given.
                filter { eq("brand", brand) }
                filter { eq("name", name) }
                limit(1)
            }.decodeList<CatalogModel>().firstOrNull()
        }.getOrNull()

    /** Bir cihazin ilk tag_index kodunu bulur (hata = null). */
    @JvmName("findTagCode") // the Java continuation frames call it unmangled
    internal suspend fun findTagCode(deviceId: String): String? =
        runCatching {
            Supabase.client.from("tag_index").select(columns = Columns.raw("code")) {
                filter { eq("device_id", deviceId) }
                limit(1)
            }.decodeList<TagCodeRow>().firstOrNull()?.code
        }.getOrNull()

    /** Bir cihazin kaydini getirir; kayit yoksa hata firlatir. */
    suspend fun findDevice(id: String): Device =
        Supabase.client.from("devices").select {
            filter { eq("id", id) }
        }.decodeList<Device>().first()

    /** Etiketi veya urun kodunu veritabanina sorar ([lookup_codes]).
     *  Eslesme yoksa null. */
    @JvmName("lookupCodes") // the Java continuation frames call it unmangled
    internal suspend fun lookupCodes(shop: String, payloads: String): CodeLookup? =
        Supabase.client.postgrest.rpc(
            "lookup_codes",
            buildJsonObject {
                put("p_shop", shop)
                // A single payload is wrapped in a one-element array because the RPC takes a list
                // of payloads.
                put("p_payloads", buildJsonArray { add(payloads) })
            },
        ).decodeList<CodeLookup>().firstOrNull()
}
