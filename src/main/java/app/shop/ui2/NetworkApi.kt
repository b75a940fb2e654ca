/*
 * Wraps the shop-network backend calls on the shared Supabase client. Most methods build a JSON
 * argument object with p_-prefixed keys, call a Postgrest RPC and decode the reply into a list or
 * a single model. A few methods write straight to the shops, devices and network_blocks tables or
 * to storage buckets. Failure handling differs by method: some let exceptions reach the caller,
 * while others turn any failure into null or an empty list. The constructor integer only changes
 * what uploadImage and fetchCandidates do. The companion object is itself an instance built with
 * variant 4; it holds one preset per variant from 0 to 6 and adds table writes and screen-facing
 * aliases that forward to the core calls.
 */
package app.shop.ui2

import app.shop.SupabaseClients
import io.github.jan.supabase.postgrest.from
import io.github.jan.supabase.postgrest.postgrest
import io.github.jan.supabase.postgrest.rpc
import io.github.jan.supabase.storage.storage
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.add
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import pro.elde.app.core.Shop
import app.shop.ui2.TaxDraft as FilterState
import pro.elde.app.features.network.BlockedShop
import pro.elde.app.features.network.DealRow
import pro.elde.app.features.network.GuarantorCandidate
import pro.elde.app.features.network.GuarantorRow
import pro.elde.app.features.network.ItemPhoto
import pro.elde.app.features.network.ListingFacets
import pro.elde.app.features.network.ListingFilters
import pro.elde.app.features.network.MailboxRow
import pro.elde.app.features.network.MyTaxInfo
import pro.elde.app.features.network.NetworkAPI.ConfirmResult
import pro.elde.app.features.network.NetworkBuyer
import pro.elde.app.features.network.NetworkDevice
import pro.elde.app.features.network.NetworkDirectoryShop
import pro.elde.app.features.network.NetworkItem
import pro.elde.app.features.network.NetworkModelGroup
import pro.elde.app.features.network.NetworkSaleAPI.Badge
import pro.elde.app.features.network.NetworkSaleAPI.RespondResult
import pro.elde.app.features.network.NetworkSaleRow
import pro.elde.app.features.network.NetworkStats
import pro.elde.app.features.network.PopularModel
import pro.elde.app.features.network.ShopTrust
import pro.elde.app.features.network.StaleDevice

// ── RPC çağrıları ────────────────────────────────────────────────────────────

/** variant, aynı imzalı metotlarda (uploadImage, fetchCandidates) hangi davranışın çalışacağını seçer. */
internal open class NetworkApi(private val variant: Int) {

    /**
     * Sends the caller's shop id with the raw search text and decodes every returned row. Errors
     * from the request or from decoding reach the caller, unlike in the runCatching wrappers
     * further down.
     */
    suspend fun searchShops(shopId: String, query: String): List<NetworkDirectoryShop> =
        SupabaseClients.client.postgrest.rpc(
            "network_shops",
            buildJsonObject {
                put("p_shop", shopId)
                put("p_query", query)
            },
        ).decodeList<NetworkDirectoryShop>()

    /**
     * Uses the same single-argument p_shop shape as the other overview calls but has no error
     * wrapping, so a failed request throws into the caller.
     */
    suspend fun getStaleDevices(shopId: String): List<StaleDevice> =
        SupabaseClients.client.postgrest.rpc(
            "network_stale_stock",
            buildJsonObject { put("p_shop", shopId) },
        ).decodeList<StaleDevice>()

    /** Hata olursa null. */
    suspend fun getStats(shopId: String): NetworkStats? = runCatching {
        // decodeAs expects a single object reply. A decoding mismatch is swallowed along with
        // transport errors, so a null result cannot tell a bad reply from a failed request.
        SupabaseClients.client.postgrest.rpc(
            "network_stats",
            buildJsonObject { put("p_shop", shopId) },
        ).decodeAs<NetworkStats>()
    }.getOrNull()

    /** Bir işletmenin güven bilgisi; kayıt yoksa ya da hata olursa null. */
    suspend fun getShopTrust(shopId: String, targetShopId: String): ShopTrust? = runCatching {
        // The RPC replies with a row set even for one target, so only the first row is kept. An
        // empty set and an error both give null.
        SupabaseClients.client.postgrest.rpc(
            "network_shop_trust",
            buildJsonObject {
                put("p_shop", shopId)
                put("p_target", targetShopId)
            },
        ).decodeList<ShopTrust>().firstOrNull()
    }.getOrNull()

    /**
     * variant 4: vitrin fotoğrafı shop-photos'a yüklenir ve shops.photo_path güncellenir;
     * diğerlerinde vergi levhası tax-docs'a yüklenir. Yüklenen dosyanın yolu döner.
     */
    suspend fun uploadImage(bytes: ByteArray, shopId: String): String = when (variant) {
        // The file name carries the upload time in whole seconds, so 5999 ms gives vitrin-5.
        // Because upsert is on, two uploads for the same shop in the same second write one object
        // instead of failing.
        4 -> {
            val path = "${shopId.lowercase()}/vitrin-${System.currentTimeMillis() / 1000}.jpg"
            SupabaseClients.client.storage.from("shop-photos").upload(path, bytes) { upsert = true }
            // The upload runs first, so the shops row is only pointed at a path whose upload
            // already succeeded. If this update throws, the uploaded file stays in the bucket.
            SupabaseClients.client.from("shops").update(buildJsonObject { put("photo_path", path) }) {
                filter { eq("id", shopId) }
            }
            path
        }
        else -> {
            // Unlike variant 4, no table row is updated here, so keeping the returned path is up
            // to the caller.
            val path = "${shopId.lowercase()}/levha-${System.currentTimeMillis() / 1000}.jpg"
            SupabaseClients.client.storage.from("tax-docs").upload(path, bytes) { upsert = true }
            path
        }
    }

    /** Posta kutusu rozeti; hata olursa null. */
    suspend fun getMailboxBadge(shopId: String): Badge? = runCatching {
        SupabaseClients.client.postgrest.rpc(
            "network_mailbox_badge",
            buildJsonObject { put("p_shop", shopId) },
        ).decodeAs<Badge>()
    }.getOrNull()

    /** Engellediğim işletmeler; hata olursa boş liste. */
    suspend fun getBlockedShops(shopId: String): List<BlockedShop> = runCatching {
        SupabaseClients.client.postgrest.rpc(
            "network_blocked",
            buildJsonObject { put("p_shop", shopId) },
        ).decodeList<BlockedShop>()
    }.getOrElse { emptyList() }

    /** İşlem varyantına göre: 0→kefaletçi (hata olursa boş liste), diğerleri→alıcı aday listesi. */
    suspend fun fetchCandidates(shopId: String, query: String): List<Any> = when (variant) {
        // Only the guarantor branch swallows errors; the sale-candidate branch lets them
        // propagate. Because the return type is List<Any>, callers cast the elements to
        // GuarantorCandidate or NetworkBuyer according to the variant they used.
        0 -> runCatching {
            SupabaseClients.client.postgrest.rpc(
                "network_guarantor_candidates",
                buildJsonObject {
                    put("p_shop", shopId)
                    put("p_query", query)
                },
            ).decodeList<GuarantorCandidate>()
        }.getOrElse { emptyList() }
        else -> SupabaseClients.client.postgrest.rpc(
            "network_sale_candidates",
            buildJsonObject {
                put("p_shop", shopId)
                put("p_query", query)
            },
        ).decodeList<NetworkBuyer>()
    }

    /** keep null ise p_keep JSON null olarak gönderilir. */
    suspend fun confirmStock(shopId: String, keep: List<String>?, drop: List<String>): ConfirmResult =
        SupabaseClients.client.postgrest.rpc(
            "network_confirm_stock",
            buildJsonObject {
                put("p_shop", shopId)
                // A null keep and an empty keep are sent differently: null goes as JSON null and
                // an empty list goes as [], so the server sees two distinct inputs.
                if (keep == null) {
                    put("p_keep", JsonNull)
                } else {
                    put("p_keep", buildJsonArray { keep.forEach { add(it) } })
                }
                // drop is never null and always goes as an array, even when it is empty.
                put("p_drop", buildJsonArray { drop.forEach { add(it) } })
            },
        ).decodeAs<ConfirmResult>()

    /** Hata olursa boş liste. */
    suspend fun getDealsOverview(shopId: String): List<DealRow> = runCatching {
        SupabaseClients.client.postgrest.rpc(
            "network_deals_overview",
            buildJsonObject { put("p_shop", shopId) },
        ).decodeList<DealRow>()
    }.getOrElse { emptyList() }

    /**
     * Reads one listing through a row-set RPC. No matching row gives null, but errors are thrown.
     */
    suspend fun getDevice(shopId: String, listingId: String): NetworkDevice? =
        SupabaseClients.client.postgrest.rpc(
            "network_device",
            buildJsonObject {
                put("p_shop", shopId)
                put("p_device", listingId)
            },
        ).decodeList<NetworkDevice>().firstOrNull()

    suspend fun getListingFacets(
        shopId: String,
        groupKey: String,
        filters: ListingFilters,
    ): ListingFacets = SupabaseClients.client.postgrest.rpc(
        "network_listing_facets",
        buildJsonObject {
            put("p_shop", shopId)
            // The group key travels under the same p_query name that the free-text searches use.
            put("p_query", groupKey)
            put("p_filters", filters.toJson())
        },
    ).decodeAs<ListingFacets>()

    /** İşlemin satır listesi (network_sales_list); hata olursa boş liste. */
    suspend fun getSalesList(shopId: String, saleId: String): List<NetworkSaleRow> = runCatching {
        SupabaseClients.client.postgrest.rpc(
            "network_sales_list",
            buildJsonObject {
                put("p_shop", shopId)
                put("p_sale", saleId)
            },
        ).decodeList<NetworkSaleRow>()
    }.getOrElse { emptyList() }

    /** Cihaz kimlikleri için fotoğraflar; liste boşsa istek atılmaz, hata olursa boş liste. */
    suspend fun getItemPhotos(shopId: String, deviceIds: List<String>): List<ItemPhoto> {
        // An empty id list returns at once without a request, so loadItems with zero items never
        // reaches the server.
        if (deviceIds.isEmpty()) return emptyList()
        return runCatching {
            SupabaseClients.client.postgrest.rpc(
                "network_item_photos",
                buildJsonObject {
                    put("p_shop", shopId)
                    // Ids go in the given order as a JSON string array, and duplicates are not
                    // removed.
                    put("p_devices", buildJsonArray { deviceIds.forEach { add(it) } })
                },
            ).decodeList<ItemPhoto>()
        }.getOrElse { emptyList() }
    }

    /** Sayfa başına 30 ilan; cursor null ise ilk sayfa. */
    suspend fun getListings(
        shopId: String,
        query: String,
        filters: ListingFilters,
        sort: SortOption,
        cursor: JsonObject?,
    ): List<NetworkItem> = SupabaseClients.client.postgrest.rpc(
        "network_listings",
        buildJsonObject {
            put("p_shop", shopId)
            put("p_query", query)
            put("p_filters", filters.toJson())
            put("p_sort", sort.key)
            // With no cursor the key is left out entirely instead of being sent as null, so the
            // first page relies on the server's own handling of a missing p_cursor.
            if (cursor != null) {
                put("p_cursor", cursor)
            }
            put("p_limit", JsonPrimitive(30))
        },
    ).decodeList<NetworkItem>()

    suspend fun getMailbox(shopId: String, box: MailboxFolder): List<MailboxRow> =
        SupabaseClients.client.postgrest.rpc(
            "network_mailbox",
            buildJsonObject {
                put("p_shop", shopId)
                put("p_box", box.key)
            },
        ).decodeList<MailboxRow>()

    /** Posta kutusunu görüldü olarak işaretler; hata yok sayılır. */
    suspend fun markMailboxSeen(shopId: String) {
        // The reply is discarded and any failure is dropped, so the method returns normally either
        // way.
        runCatching {
            SupabaseClients.client.postgrest.rpc(
                "network_mailbox_mark_seen",
                buildJsonObject { put("p_shop", shopId) },
            )
        }
    }

    /** Sayfa başına 40 model grubu. */
    suspend fun getModels(
        shopId: String,
        query: String,
        offset: Int,
        filters: ListingFilters,
    ): List<NetworkModelGroup> = SupabaseClients.client.postgrest.rpc(
        "network_models",
        buildJsonObject {
            put("p_shop", shopId)
            put("p_query", query)
            put("p_filters", filters.toJson())
            put("p_limit", JsonPrimitive(40))
            // offset counts skipped groups, not pages. With 40 groups per page, the third page
            // needs offset 80.
            put("p_offset", JsonPrimitive(offset))
        },
    ).decodeList<NetworkModelGroup>()

    /** The browse screen's name for [getModels]. */
    suspend fun searchModels(shopId: String, query: String, offset: Int, filters: ListingFilters) = getModels(shopId, query, offset, filters)

    /** Hata olursa null. */
    suspend fun getMyTaxInfo(shopId: String): MyTaxInfo? = runCatching {
        // Keeps the first row of the reply. An empty reply and an error both give null.
        SupabaseClients.client.postgrest.rpc(
            "my_tax_info",
            buildJsonObject { put("p_shop", shopId) },
        ).decodeList<MyTaxInfo>().firstOrNull()
    }.getOrNull()

    /** Hata olursa boş liste. */
    suspend fun getGuarantorsOverview(shopId: String): List<GuarantorRow> = runCatching {
        SupabaseClients.client.postgrest.rpc(
            "network_guarantors_overview",
            buildJsonObject { put("p_shop", shopId) },
        ).decodeList<GuarantorRow>()
    }.getOrElse { emptyList() }

    suspend fun getPopularModels(shopId: String): List<PopularModel> =
        SupabaseClients.client.postgrest.rpc(
            "network_popular_models",
            buildJsonObject {
                put("p_shop", shopId)
                put("p_limit", JsonPrimitive(12))
            },
        ).decodeList<PopularModel>()

    /** shops.photo_path'i temizler, sonra dosyayı siler; silme hatası yok sayılır. */
    suspend fun clearShopPhoto(shopId: String, path: String) {
        // The column is cleared before the file is deleted, so a failed delete only leaves an
        // unreferenced file and never a shop row pointing at a missing one. The update is not
        // wrapped, so if it fails the method stops before the delete.
        SupabaseClients.client.from("shops").update(buildJsonObject { put("photo_path", JsonNull) }) {
            filter { eq("id", shopId) }
        }
        runCatching {
            SupabaseClients.client.storage.from("shop-photos").delete(path)
        }
    }

    suspend fun respondToSale(
        listingId: String,
        accept: Boolean,
        branch: String? = null,
        purchasePrice: Double? = null,
        listPrice: Double? = null,
        addStock: Boolean = true,
        note: String? = null,
    ): RespondResult = SupabaseClients.client.postgrest.rpc(
        "network_sale_respond",
        buildJsonObject {
            put("p_id", listingId)
            put("p_accept", accept)
            // Every optional argument is sent even when it is null, so the server receives
            // explicit JSON nulls instead of missing keys. addStock stays true unless a caller
            // passes false.
            put("p_branch", branch)
            put("p_purchase_price", purchasePrice)
            put("p_list_price", listPrice)
            put("p_add_stock", addStock)
            put("p_note", note)
        },
    ).decodeAs<RespondResult>()

    suspend fun setShareAll(shopId: String, shared: Boolean): Int =
        SupabaseClients.client.postgrest.rpc(
            "network_share_all",
            buildJsonObject {
                put("p_shop", shopId)
                put("p_shared", shared)
            },
        ).decodeAs<Int>()

    // The mailbox and network-sale screens' names (NetworkScreen.kt).
    suspend fun mailbox(shopId: String, tab: MailboxFolder): List<MailboxRow> = getMailbox(shopId, tab)
    suspend fun saleRows(shopId: String, saleId: String): List<NetworkSaleRow> = getSalesList(shopId, saleId)
    /**
     * A blank or whitespace-only note goes as null, so "  " becomes null.
     */
    suspend fun rejectSale(shopId: String, id: String, note: String) { respondToSale(id, false, note = note.ifBlank { null }) }
    suspend fun answerDelivery(shopId: String, id: String, accepted: Boolean, price: Double?, branch: String, note: String) {
        // Maps the screen's fields onto respondToSale by position: price becomes purchasePrice,
        // listPrice stays null and addStock keeps its default of true.
        respondToSale(id, accepted, branch, price, note = note.ifBlank { null })
    }
    /**
     * Passes shopId as the guarantor and askerId as the asking shop to the companion's
     * respondToGuarantor.
     */
    suspend fun answerGuarantor(shopId: String, askerId: String, response: GuarantorResponse) = respondToGuarantor(shopId, askerId, response)
    suspend fun offerSale(shopId: String, saleId: String, buyer: NetworkBuyer) {
        // Attaches the chosen buyer, by its id, to an existing sale; the reply is not read.
        SupabaseClients.client.postgrest.rpc("network_sale_attach", buildJsonObject { put("p_sale", saleId); put("p_buyer", buyer.id) })
    }
    /** Cancels a pending network sale, by its own id or its sale's. */
    suspend fun cancelSale(shopId: String, id: String) {
        SupabaseClients.client.postgrest.rpc("network_sale_cancel", buildJsonObject { put("p_id", id) })
    }
    /** Takes back a sent row: a network sale, or a guarantor request (its id is the asked shop's). */
    suspend fun cancelRequest(shopId: String, id: String, kind: String) {
        // Any kind other than "sale" is treated as a guarantor request. Its withdraw RPC takes the
        // caller and the other shop instead of a row id.
        if (kind == "sale") cancelSale(shopId, id)
        else SupabaseClients.client.postgrest.rpc("network_guarantor_withdraw", buildJsonObject { put("p_me", shopId); put("p_other", id) })
    }
    // The guarantor screens' names (GuaranteeScreensKt.kt), on the one instance.
    suspend fun guarantorsOf(shopId: String): List<GuarantorRow> = getGuarantorsOverview(shopId)
    suspend fun dealsOf(shopId: String): List<DealRow> = getDealsOverview(shopId)
    /**
     * Always votes to approve; voteDeal turns a blank note into null.
     */
    suspend fun answerDeal(shopId: String, deal: DealRow, note: String) = voteDeal(shopId, deal.dealId, true, note)
    /**
     * Maps the boolean to ACCEPT or DECLINE only, so this path never sends a mutual acceptance.
     */
    suspend fun answerGuarantee(shopId: String, askerId: String, accept: Boolean) =
        respondToGuarantor(shopId, askerId, if (accept) GuarantorResponse.ACCEPT else GuarantorResponse.DECLINE)
    suspend fun requestGuarantee(shopId: String, guarantorId: String) {
        // Sends the caller as the shop and guarantorId as the shop being asked; the reply is not
        // read.
        SupabaseClients.client.postgrest.rpc("network_guarantor_invite", buildJsonObject { put("p_shop", shopId); put("p_guarantor", guarantorId) })
    }
    /** Ends the guarantee between the two shops (both ways when [relation] is mutual). */
    suspend fun removeGuarantee(shopId: String, otherId: String, relation: String) {
        SupabaseClients.client.postgrest.rpc("network_guarantor_remove", buildJsonObject { put("p_me", shopId); put("p_other", otherId) })
    }

    suspend fun voteDeal(shopId: String, dealId: String, approve: Boolean, note: String?) {
        SupabaseClients.client.postgrest.rpc("network_deal_vote", buildJsonObject {
            // note?.ifBlank keeps null as null and turns blank text into null.
            put("p_guarantor", shopId); put("p_deal", dealId); put("p_approve", approve); put("p_note", note?.ifBlank { null })
        })
    }

    /**
     * The companion extends NetworkApi(4), so the instance methods can be called on the class name
     * with variant 4 behaviour. The companion is a separate object from VARIANT_4 and from
     * instance.
     */
    companion object : NetworkApi(4) {
        /**
         * There is one preset per variant. Only 0 (in fetchCandidates) and 4 (in uploadImage) take
         * a special branch; every other value falls into the else branches.
         */
        @JvmField val VARIANT_0 = NetworkApi(0)
        @JvmField val VARIANT_1 = NetworkApi(1)
        @JvmField val VARIANT_2 = NetworkApi(2)
        @JvmField val VARIANT_3 = NetworkApi(3)
        @JvmField val VARIANT_4 = NetworkApi(4)
        @JvmField val VARIANT_5 = NetworkApi(5)
        @JvmField val VARIANT_6 = NetworkApi(6)
        /**
         * instance is VARIANT_4, so code that goes through it uploads shop-front photos and
         * fetches buyer candidates.
         */
        @JvmField val instance = VARIANT_4
        // The browse screen's names for the API by area.
        val network: NetworkApi get() = instance
        /**
         * network, listings and sales all return the same object and only group calls by screen
         * area.
         */
        val listings: NetworkApi get() = instance
        val sales: NetworkApi get() = instance
        // GuarantorInviteSender's reload: the guarantor candidates for the search text; ShopItemsLoader's: the items' photos.
        suspend fun loadGuarantors(shopId: String, query: String): List<Any> = VARIANT_0.fetchCandidates(shopId, query)
        /**
         * Collects each item's deviceId in order, so three items give a three-id array. An empty
         * item list makes getItemPhotos return without a request.
         */
        suspend fun loadItems(shopId: String, items: List<NetworkItem>): List<ItemPhoto> = getItemPhotos(shopId, items.map { it.deviceId })

        /** Vergi bilgisini gönderir; vergi numarasından yalnızca rakamlar kalır, boş vergi kodu null gider. */
        suspend fun submitTaxInfo(
            shopId: String, tax: FilterState, rulesAccepted: Boolean,
        ) {
            SupabaseClients.client.postgrest.rpc(
                "network_tax_submit",
                buildJsonObject {
                    put("p_shop", shopId)
                    // Keeps digits only, so "123 456-78" becomes "12345678". Office and title are
                    // trimmed, a blank tax code goes as null, and taxDoc is passed as given.
                    put("p_tax_number", tax.taxNumber.filter { it.isDigit() })
                    put("p_tax_office", tax.taxOffice.trim())
                    put("p_tax_title", tax.taxTitle.trim())
                    put("p_tax_code", tax.taxCode.ifBlank { null })
                    put("p_tax_doc", tax.taxDoc)
                    put("p_rules", rulesAccepted)
                },
            )
        }

        suspend fun unblockShop(shopId: String, blockedShopId: String) {
            // Deletes only the row that matches both ids; when there is no such row, nothing is
            // removed.
            SupabaseClients.client.from("network_blocks").delete {
                filter {
                    eq("shop_id", shopId)
                    eq("blocked_shop_id", blockedShopId)
                }
            }
        }

        /** Aynı çift zaten varsa kayıt güncellenir. */
        suspend fun blockShop(shopId: String, blockedShopId: String) {
            SupabaseClients.client.from("network_blocks").upsert(
                buildJsonObject {
                    put("shop_id", shopId)
                    put("blocked_shop_id", blockedShopId)
                },
            ) {
                // The conflict target is the pair of shop and blocked shop. Blocking the same pair
                // twice updates the existing row instead of failing on a duplicate key.
                onConflict = "shop_id,blocked_shop_id"
            }
        }

        /** tax null ise vergi alanları null gönderilir. */
        suspend fun joinNetwork(
            shopId: String, city: String, district: String?, phone: String,
            shareAll: Boolean, latitude: Double?, longitude: Double?, address: String,
            tax: FilterState?, rulesAccepted: Boolean,
        ) {
            SupabaseClients.client.postgrest.rpc(
                "network_join",
                buildJsonObject {
                    put("p_shop", shopId)
                    put("p_city", city)
                    put("p_district", district)
                    put("p_phone", phone)
                    put("p_share_all", shareAll)
                    // Latitude, longitude and district are optional and go as JSON null when
                    // absent.
                    put("p_lat", latitude)
                    put("p_lng", longitude)
                    put("p_address", address)
                    // Cleans the tax fields the same way as submitTaxInfo, but null-safely: when
                    // tax is null, all five tax keys go as JSON null. p_rules is sent in both
                    // cases.
                    put("p_tax_number", tax?.taxNumber?.filter { it.isDigit() })
                    put("p_tax_office", tax?.taxOffice?.trim())
                    put("p_tax_title", tax?.taxTitle?.trim())
                    put("p_tax_code", tax?.taxCode?.ifBlank { null })
                    put("p_tax_doc", tax?.taxDoc)
                    put("p_rules", rulesAccepted)
                },
            )
        }

        /** İlk mesaj metni; birden çok ilanda en fazla 5 tanesi listelenir. */
        fun buildIntroMessage(candidates: List<NetworkItem>, myShopName: Shop?): String {
            // Falls back to a fixed display name when no shop is given.
            val name = myShopName?.name ?: "Elde kullanıcısı"
            if (candidates.isEmpty()) {
                return "Merhaba, ben $name. Elde ağında işletmenizi gördüm."
            }
            if (candidates.size == 1) {
                val item = candidates.first()
                val spec = item.specLabel
                // A blank specLabel is dropped before joining, so model "X" with spec "" gives "X"
                // and with spec "128GB" gives "X 128GB".
                val title = listOfNotNull(item.model, spec.ifBlank { null }).joinToString(" ")
                return "Merhaba, ben $name. Elde ağında gördüğüm $title (${item.condition.label}) hâlâ elinizde mi? Fiyat bilgisi alabilir miyim?"
            }
            // More than one item lists only the first five models as bullet lines, so seven items
            // give five bullets and the other two are left out.
            return "Merhaba, ben $name. Elde ağında gördüm:\n" +
                candidates.take(5).joinToString("\n") { "• ${it.model}" } +
                "\nHâlâ elinizde mi, fiyat bilgisi alabilir miyim?"
        }

        suspend fun respondToGuarantor(
            guarantorShopId: String, shopId: String, response: GuarantorResponse,
        ) {
            SupabaseClients.client.postgrest.rpc(
                "network_guarantor_respond",
                buildJsonObject {
                    put("p_guarantor", guarantorShopId)
                    put("p_shop", shopId)
                    // Any response other than DECLINE counts as acceptance, and only MUTUAL sets
                    // p_mutual. ACCEPT sends true and false, MUTUAL sends true and true, and
                    // DECLINE sends false and false.
                    put("p_accept", response != GuarantorResponse.DECLINE)
                    put("p_mutual", response == GuarantorResponse.MUTUAL)
                },
            )
        }

        suspend fun setDeviceShared(listingId: String, shared: Boolean) {
            // Writes network_shared straight to the devices row matched by id, without going
            // through an RPC.
            SupabaseClients.client.from("devices").update(
                buildJsonObject { put("network_shared", JsonPrimitive(shared)) },
            ) {
                filter { eq("id", listingId) }
            }
        }

        /** price null ise network_price JSON null olarak yazılır. */
        suspend fun updateDevicePrice(listingId: String, price: Double?) {
            SupabaseClients.client.from("devices").update(
                buildJsonObject { put("network_price", price?.let { JsonPrimitive(it) } ?: JsonNull) },
            ) {
                filter { eq("id", listingId) }
            }
        }
    }
}
