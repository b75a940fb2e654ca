// Stand-in: the in-memory database of the backend stand-in (Supabase's Postgres can't be had here).
// Tables keep the rows they are given; views are computed from the tables on every read; a row is
// visible to a user only through the shops that user belongs to (the row-level security of the real one).
package backend

import java.time.Instant
import java.util.UUID
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.contentOrNull

/** A PostgREST-shaped failure: HTTP status, Postgres error code and message. */
class DbError(val status: Int, val code: String, message: String, val details: String? = null) : Exception(message)

/** One row change: table, INSERT/UPDATE/DELETE, the row before and after, and the user who made it. */
class Change(val table: String, val type: String, val old: JsonObject?, val new: JsonObject?, val actor: String?)

data class ForeignKey(val child: String, val column: String, val parent: String, val cascade: Boolean)

/** A computed view: the rows a user sees. */
typealias View = (db: Db, uid: String?) -> List<JsonObject>

/** A remote procedure: the caller's user id and the named arguments give the JSON answer. */
typealias Rpc = (db: Db, uid: String?, args: JsonObject) -> JsonElement

/** Each part of the app adds its tables, views and procedures through one of these (see BackendServer.parts). */
interface BackendPart {
    fun install(db: Db)
}

class Db {
    /** Column names per table; a column not listed is unknown, as in Postgres. */
    val columns = LinkedHashMap<String, LinkedHashSet<String>>()
    /** Primary key columns per table (default "id"). */
    val keys = HashMap<String, List<String>>()
    /** Values a column takes when an insert leaves it out (besides id and created_at). */
    val defaults = HashMap<String, Map<String, JsonElement>>()
    val rows = HashMap<String, MutableList<JsonObject>>()
    val views = LinkedHashMap<String, View>()
    val rpcs = HashMap<String, Rpc>()
    /** Tables whose rows are not read-restricted to shop members (catalogues). */
    val shared = HashSet<String>()
    /** Tables whose rows are each one user's own (by user_id), though they name a shop too. */
    val personal = HashSet<String>()
    /** Server-side tables that REST does not serve (procedures read and write them). */
    val hidden = HashSet<String>()
    /** Called after every row change (the triggers of the real one). */
    val listeners = mutableListOf<(Change) -> Unit>()
    /** Table constraints: given the table, a new row and the table's other rows, throw DbError to refuse it. */
    val checks = mutableListOf<(String, JsonObject, List<JsonObject>) -> Unit>()
    /** Foreign keys: child table, its column, the parent table (by id), and whether a delete cascades (else it is refused). */
    val foreignKeys = mutableListOf<ForeignKey>()
    /** Tables whose id is a bigint sequence rather than a uuid. */
    private val serials = HashMap<String, Long>()

    fun table(name: String, cols: String, key: String = "id", defaults: Map<String, JsonElement> = emptyMap(), serial: Boolean = false) {
        if (serial) serials[name] = 0
        columns.getOrPut(name) { LinkedHashSet() } += cols.split(',').map { it.trim() }
        keys[name] = key.split(',')
        if (defaults.isNotEmpty()) this.defaults[name] = defaults
        rows.getOrPut(name) { mutableListOf() }
    }

    fun exists(name: String) = name in columns || name in views

    fun checkTable(name: String) {
        if (!exists(name)) throw DbError(404, "42P01", "relation \"public.$name\" does not exist")
    }

    // ---- membership: shop_members(shop_id, user_id, role) ----

    fun memberRole(uid: String?, shopId: String?): String? = synchronized(this) {
        if (uid == null || shopId == null) return null
        rows["shop_members"]!!.firstOrNull { it.str("user_id") == uid && it.str("shop_id") == shopId }?.str("role")
    }

    fun shopsOf(uid: String?): Set<String> = synchronized(this) {
        if (uid == null) return emptySet()
        rows["shop_members"]!!.filter { it.str("user_id") == uid }.mapNotNull { it.str("shop_id") }.toSet()
    }

    /** Row-level security: what a user may read and write in a table. */
    fun visible(table: String, row: JsonObject, uid: String?, shops: Set<String>): Boolean = when {
        table in shared -> true
        uid == null -> false
        table == "shops" -> row.str("id") in shops
        table in personal -> row.str("user_id") == uid
        table == "profiles" -> row.str("user_id") == uid ||
            synchronized(this) { rows["shop_members"]!!.any { it.str("user_id") == row.str("user_id") && it.str("shop_id") in shops } }
        "shop_id" in (columns[table] ?: emptySet<String>()) -> row.str("shop_id") in shops
        "user_id" in (columns[table] ?: emptySet<String>()) -> row.str("user_id") == uid
        else -> true
    }

    /** The rows of a table or view that a user can see (a copy). */
    fun read(name: String, uid: String?): List<JsonObject> {
        checkTable(name)
        views[name]?.let { return it(this, uid) }
        val shops = shopsOf(uid)
        return synchronized(this) { rows[name]!!.filter { visible(name, it, uid, shops) } }
    }

    /** All rows of a table, without visibility (for procedures, which run as the definer). */
    fun all(name: String): List<JsonObject> = synchronized(this) { rows[name]?.toList() ?: throw DbError(404, "42P01", "relation \"public.$name\" does not exist") }

    fun checkColumns(table: String, names: Collection<String>) {
        val cols = columns[table] ?: return
        names.firstOrNull { it !in cols }?.let { throw DbError(400, "PGRST204", "Could not find the '$it' column of '$table' in the schema cache") }
    }

    /** Inserts one row (defaults filled in); on a key conflict merges when [merge], skips when [ignore], else fails. */
    fun insert(table: String, given: JsonObject, onConflict: List<String>? = null, merge: Boolean = false, ignore: Boolean = false, actor: String? = null): JsonObject? {
        if (table in views) throw DbError(400, "55000", "cannot insert into view \"$table\"")
        checkTable(table)
        checkColumns(table, given.keys)
        val cols = columns[table]!!
        val full = LinkedHashMap<String, JsonElement>()
        for (c in cols) full[c] = given[c] ?: defaults[table]?.get(c) ?: when (c) {
            "id" -> if (table in serials) JsonPrimitive(synchronized(this) { serials[table]!! + 1 }.also { serials[table] = it })
                else if (keys[table] == listOf("id")) JsonPrimitive(UUID.randomUUID().toString()) else JsonNull
            "created_at", "updated_at" -> JsonPrimitive(now())
            else -> JsonNull
        }
        val row = JsonObject(full)
        val key = onConflict ?: keys[table]!!
        synchronized(this) {
            val list = rows[table]!!
            val i = list.indexOfFirst { old -> key.all { old[it] != null && old[it] !is JsonNull && old[it] == row[it] } }
            if (i >= 0) {
                if (ignore) return null
                if (!merge) throw DbError(409, "23505", "duplicate key value violates unique constraint \"${table}_pkey\"")
                val old = list[i]
                val updated = JsonObject(old + given)
                checks.forEach { it(table, updated, list.filterIndexed { n, _ -> n != i }) }
                list[i] = updated
                changed(Change(table, "UPDATE", old, updated, actor))
                return updated
            }
            checks.forEach { it(table, row, list) }
            list += row
        }
        changed(Change(table, "INSERT", null, row, actor))
        return row
    }

    /** Updates the matching rows; when [check] refuses an updated row nothing changes (row-level security). */
    fun update(table: String, match: (JsonObject) -> Boolean, patch: JsonObject, check: (JsonObject) -> Boolean = { true }, actor: String? = null): List<JsonObject> {
        if (table in views) throw DbError(400, "55000", "cannot update view \"$table\"")
        checkTable(table)
        checkColumns(table, patch.keys)
        val done = mutableListOf<Pair<JsonObject, JsonObject>>()
        synchronized(this) {
            val list = rows[table]!!
            val at = list.indices.filter { match(list[it]) }
            for (i in at) done += list[i] to JsonObject(list[i] + patch)
            if (!done.all { check(it.second) }) throw DbError(403, "42501", "new row violates row-level security policy for table \"$table\"")
            val after = list.indices.map { i -> at.indexOf(i).let { n -> if (n >= 0) done[n].second else list[i] } }
            for (n in at.indices) checks.forEach { it(table, done[n].second, after.filterIndexed { i, _ -> i != at[n] }) }
            at.forEachIndexed { n, i -> list[i] = done[n].second }
        }
        done.forEach { changed(Change(table, "UPDATE", it.first, it.second, actor)) }
        return done.map { it.second }
    }

    fun delete(table: String, match: (JsonObject) -> Boolean, actor: String? = null): List<JsonObject> {
        if (table in views) throw DbError(400, "55000", "cannot delete from view \"$table\"")
        checkTable(table)
        val gone = synchronized(this) {
            val list = rows[table]!!
            list.filter(match).also { g ->
                for ((child, col, parent, cascade) in foreignKeys) if (parent == table && !cascade) {
                    val ids = g.mapNotNull { it.str("id") }.toSet()
                    if (rows[child]!!.any { it.str(col) in ids }) throw DbError(409, "23503",
                        "update or delete on table \"$table\" violates foreign key constraint \"${child}_${col}_fkey\" on table \"$child\"")
                }
                list.removeAll { it in g }
            }
        }
        gone.forEach { changed(Change(table, "DELETE", it, null, actor)) }
        for ((child, col, parent, cascade) in foreignKeys) if (parent == table && cascade) {
            val ids = gone.mapNotNull { it.str("id") }.toSet()
            if (ids.isNotEmpty()) delete(child, { it.str(col) in ids }, actor)
        }
        return gone
    }

    private fun changed(change: Change) {
        listeners.toList().forEach { it(change) }
    }

    companion object {
        fun now(): String = Instant.now().toString()
    }
}

fun JsonObject.str(key: String): String? = (this[key] as? JsonPrimitive)?.contentOrNull

fun JsonElement?.num(): Double? = (this as? JsonPrimitive)?.contentOrNull?.toDoubleOrNull()

fun JsonObject.with(vararg pairs: Pair<String, Any?>): JsonObject = JsonObject(this + pairs.map { it.first to json(it.second) })

/** A Kotlin value as JSON (null, String, Number, Boolean or a JsonElement). */
fun json(v: Any?): JsonElement = when (v) {
    null -> JsonNull
    is JsonElement -> v
    is String -> JsonPrimitive(v)
    is Number -> JsonPrimitive(v)
    is Boolean -> JsonPrimitive(v)
    else -> JsonPrimitive(v.toString())
}

fun obj(vararg pairs: Pair<String, Any?>): JsonObject = JsonObject(linkedMapOf(*pairs.map { it.first to json(it.second) }.toTypedArray()))

fun JsonObject.bool(key: String): Boolean? = (this[key] as? JsonPrimitive)?.contentOrNull?.toBooleanStrictOrNull()

internal fun JsonElement.text(): String? = (this as? JsonPrimitive)?.contentOrNull ?: if (this is JsonNull) null else toString()
