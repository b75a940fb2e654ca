/*
 * Wraps the shop's product reads and writes against Supabase. Reads query views through tableOf
 * with filters, ordering and row caps, edits use updateSnapshot or upsert on tables, and
 * stock-changing operations call named database functions through callRpc. Every method takes the
 * shared client from SupabaseClients.supabase on each call, builds a JSON body whose keys match
 * column or parameter names, and decodes the reply with that client's decodeList or decodeValue.
 * The object has no fields, so no state carries between calls and the methods can be called in any
 * order.
 */
package app.shop.ui

import app.branches.ui.tableOf
import app.model.SortOrder
import app.query.limit
import app.query.orderBy
import app.ui.JsonBuilders
import app.shop.SupabaseClients
import kotlinx.datetime.Instant as Timestamp
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import pro.elde.app.features.accessories.Product
import pro.elde.app.features.accessories.ProductApi
import pro.elde.app.features.accessories.ProductMove
import pro.elde.app.features.accessories.ProductSaleRow
import pro.elde.app.features.accessories.ProductCategory as LabelVariant
import app.accessories.ui.PaymentMethod

internal object ProductRpcApi {

    suspend fun listProductSales(
        shopId: String,
        soldAt: Timestamp?,
        limit: Long,
    ): List<ProductSaleRow> {
        val supabase = SupabaseClients.supabase
        // Sales come back newest first, capped at limit rows. A null soldAt applies no lower bound
        // on sold_at. Otherwise the Instant is sent in its ISO-8601 toString form, and gte keeps
        // rows sold exactly at soldAt.
        val snapshot = supabase.tableOf("product_sales_view").execute {
            eq("shop_id", shopId)
            soldAt?.let { gte("sold_at", it.toString()) }
            orderBy("sold_at", SortOrder.DESCENDING)
            limit(limit)
        }
        return supabase.client.decodeList(snapshot)
    }

    suspend fun listProductMoves(
        productId: String,
    ): List<ProductMove> {
        val supabase = SupabaseClients.supabase
        val snapshot = supabase.tableOf("product_moves_view").execute {
            // Only these six columns are requested, so ProductMove is decoded from them alone, and
            // at most the 40 most recent moves come back.
            select("id,kind,qty,note,created_at,created_by_name")
            eq("product_id", productId)
            orderBy("created_at", SortOrder.DESCENDING)
            limit(40)
        }
        return supabase.client.decodeList(snapshot)
    }

    /** A product's history as its detail shows it (ProductLoadCoroutine's AccessoryLookup.load): its moves, then its sales. */
    suspend fun load(productId: String): List<Any> {
        val supabase = SupabaseClients.supabase
        // Unlike listProductSales, these sales are filtered by product rather than shop and capped
        // at 200 rows, with no lower time bound.
        val sales = supabase.tableOf("product_sales_view").execute {
            eq("product_id", productId)
            orderBy("sold_at", SortOrder.DESCENDING)
            limit(200)
        }
        // Every move comes before every sale, and each part is newest first. The two lists are not
        // merged by time, so a caller must check each element's type to tell them apart.
        return listProductMoves(productId) + supabase.client.decodeList<ProductSaleRow>(sales)
    }

    suspend fun upsertProductCost(
        productId: String,
        shopId: String,
        purchasePrice: Double,
    ) {
        val supabase = SupabaseClients.supabase
        supabase.tableOf("product_costs").upsert(
            listOf(
                buildJsonObject {
                    JsonBuilders.putString(this, "product_id", productId)
                    JsonBuilders.putString(this, "shop_id", shopId)
                    // purchasePrice is non-null here, so every upsert writes a price.
                    put("purchase_price", JsonValues.of(purchasePrice))
                },
            ),
        ) {
            // With onConflict on product_id, a second call for the same product updates that row's
            // shop and price instead of adding another row.
            onConflict = "product_id"
        }
    }

    // Marks the product as archived and returns the updated row.
    suspend fun findProductsById(id: String): Product {
        val supabase = SupabaseClients.supabase
        val snapshot = supabase.tableOf("products").updateSnapshot(
            buildJsonObject {
                // Only the archived flag is sent, and the filter restricts the update to the row
                // whose id matches.
                put("archived", JsonPrimitive(true))
            },
        ) {
            filter {
                eq("id", id)
            }
        }
        // first() throws NoSuchElementException when no row matched the id, so an unknown id fails
        // instead of yielding null.
        return supabase.client.decodeList<Product>(snapshot).first()
    }

    suspend fun updateProduct(
        id: String,
        name: String,
        category: LabelVariant,
        compatible: String?,
        barcode: String?,
        salePrice: Double?,
        lowStock: Int,
    ): Product {
        val supabase = SupabaseClients.supabase
        val snapshot = supabase.tableOf("products").updateSnapshot(
            buildJsonObject {
                JsonBuilders.putString(this, "name", name)
                JsonBuilders.putString(this, "category", category.value)
                compatible.putStringOrNull(this, "compatible")
                barcode.putStringOrNull(this, "barcode")
                salePrice.putNumberOrNull(this, "sale_price")
                // name, category and low_stock are written on every call, while the nullable
                // fields go through the putStringOrNull and putNumberOrNull helpers.
                put("low_stock", JsonValues.of(lowStock))
            },
        ) {
            filter {
                eq("id", id)
            }
        }
        // As in the archive call, an id that matches no row makes first() throw.
        return supabase.client.decodeList<Product>(snapshot).first()
    }

    suspend fun createProduct(
        shop: String,
        name: String,
        category: LabelVariant,
        compatible: String?,
        barcode: String?,
        salePrice: Double?,
        quantity: Int,
        lowStock: Int,
        cost: Double?,
    ): Product {
        val supabase = SupabaseClients.supabase
        // Creation goes through the create_product function rather than a table insert. Each key
        // carries the p_ prefix of its parameter name, and only this call accepts an opening
        // quantity and cost.
        val result = supabase.callRpc(
            "create_product",
            buildJsonObject {
                JsonBuilders.putString(this, "p_shop", shop)
                JsonBuilders.putString(this, "p_name", name)
                JsonBuilders.putString(this, "p_category", category.value)
                compatible.putStringOrNull(this, "p_compatible")
                barcode.putStringOrNull(this, "p_barcode")
                salePrice.putNumberOrNull(this, "p_sale_price")
                put("p_quantity", JsonValues.of(quantity))
                put("p_low_stock", JsonValues.of(lowStock))
                cost.putNumberOrNull(this, "p_cost")
            },
        )
        return supabase.client.decodeValue(result)
    }

    /** Sends [qty] units of [product] to the shop [toShop] of the same business; the answer is this shop's product after it. */
    suspend fun transferProduct(product: String, toShop: String, qty: Int): Product {
        val supabase = SupabaseClients.supabase
        val result = supabase.callRpc(
            "transfer_product",
            buildJsonObject {
                JsonBuilders.putString(this, "p_product", product)
                JsonBuilders.putString(this, "p_to", toShop)
                put("p_qty", JsonValues.of(qty))
            },
        )
        return supabase.client.decodeValue(result)
    }

    suspend fun adjustProduct(
        product: String,
        quantity: Int,
        note: String?,
    ): Product {
        val supabase = SupabaseClients.supabase
        val result = supabase.callRpc(
            "adjust_product",
            buildJsonObject {
                JsonBuilders.putString(this, "p_product", product)
                // The quantity is sent as given; how it changes stock is decided inside
                // adjust_product.
                put("p_quantity", JsonValues.of(quantity))
                note.putStringOrNull(this, "p_note")
            },
        )
        return supabase.client.decodeValue(result)
    }

    suspend fun restockProduct(
        product: String,
        qty: Int,
        cost: Double?,
        note: String?,
        requestId: String,
    ): Product {
        val supabase = SupabaseClients.supabase
        val result = supabase.callRpc(
            "restock_product",
            buildJsonObject {
                JsonBuilders.putString(this, "p_product", product)
                put("p_qty", JsonValues.of(qty))
                cost.putNumberOrNull(this, "p_cost")
                note.putStringOrNull(this, "p_note")
                // requestId is forwarded unchanged as p_request_id, so a retry that reuses the
                // same value sends an identical body.
                JsonBuilders.putString(this, "p_request_id", requestId)
            },
        )
        return supabase.client.decodeValue(result)
    }

    suspend fun sellProduct(
        product: String,
        qty: Int,
        unitPrice: Double,
        payment: PaymentMethod,
        split: JsonElement,
        cardRate: Double?,
        requestId: String,
    ): Int {
        val supabase = SupabaseClients.supabase
        val result = supabase.callRpc(
            "sell_product",
            buildJsonObject {
                JsonBuilders.putString(this, "p_product", product)
                put("p_qty", JsonValues.of(qty))
                put("p_unit_price", JsonValues.of(unitPrice))
                JsonBuilders.putString(this, "p_payment", payment.value)
                // split is inserted as an already-built JsonElement, so its structure reaches
                // sell_product as nested JSON rather than as a string.
                put("p_split", split)
                cardRate.putNumberOrNull(this, "p_card_rate")
                JsonBuilders.putString(this, "p_request_id", requestId)
            },
        )
        // Only the quantity of the decoded SoldLine is returned, and any other fields it carries
        // are dropped here.
        return supabase.client.decodeValue<ProductApi.SoldLine>(result).quantity
    }
}
