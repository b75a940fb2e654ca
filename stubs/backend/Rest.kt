// Stand-in: PostgREST's query language for the backend stand-in: select lists with aliases and
// embedded resources, filters (eq, neq, gt, gte, lt, lte, like, ilike, in, is, not., or/and),
// order, limit/offset and ranges, computed over the rows of Db.
package backend

import java.time.LocalDate
import java.time.OffsetDateTime
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.contentOrNull

object Rest {
    /** Query parameters that are not filters. */
    private val reserved = setOf("select", "order", "limit", "offset", "on_conflict", "columns", "apikey")

    /** One filter as a row predicate, from `column` and `op.value` (may start with `not.`). */
    fun filter(column: String, expr: String): (JsonObject) -> Boolean {
        if (column == "or" || column == "and") return group(column, expr.removeSurrounding("(", ")"))
        if (column == "not.or" || column == "not.and") return group(column.drop(4), expr.removeSurrounding("(", ")")).let { f -> { r -> !f(r) } }
        if (expr.startsWith("not.")) return filter(column, expr.drop(4)).let { f -> { r -> !f(r) } }
        val op = expr.substringBefore('.')
        val value = expr.substringAfter('.', "")
        return { row ->
            val cell = field(row, column)
            when (op) {
                "eq" -> cell != null && compare(cell, value) == 0
                "neq" -> cell != null && compare(cell, value) != 0
                "gt" -> cell != null && compare(cell, value) > 0
                "gte" -> cell != null && compare(cell, value) >= 0
                "lt" -> cell != null && compare(cell, value) < 0
                "lte" -> cell != null && compare(cell, value) <= 0
                "like" -> cell != null && like(value, false).matches(cell.text() ?: "")
                "ilike" -> cell != null && like(value, true).matches(cell.text() ?: "")
                "in" -> cell != null && split(value.removeSurrounding("(", ")")).any { compare(cell, unquote(it)) == 0 }
                "is" -> when (value.lowercase()) {
                    "null" -> cell == null
                    "not_null" -> cell != null
                    "true" -> cell?.text() == "true"
                    "false" -> cell?.text() == "false"
                    else -> cell == null
                }
                "cs" -> cell is JsonArray && split(value.removeSurrounding("{", "}")).all { v -> cell.any { compare(it, unquote(v)) == 0 } }
                "ov" -> cell is JsonArray && split(value.removeSurrounding("{", "}").removeSurrounding("(", ")")).any { v -> cell.any { compare(it, unquote(v)) == 0 } }
                else -> throw DbError(400, "PGRST100", "failed to parse filter ($op.$value)")
            }
        }
    }

    /** `a.eq.1,b.gt.2,and(c.eq.3,d.is.null)` joined by `or` or `and`. */
    private fun group(kind: String, body: String): (JsonObject) -> Boolean {
        val parts = split(body).map { p ->
            val nested = Regex("^(not\\.)?(or|and)\\((.*)\\)$").find(p)
            if (nested != null) {
                val f = group(nested.groupValues[2], nested.groupValues[3])
                if (nested.groupValues[1].isNotEmpty()) { r: JsonObject -> !f(r) } else f
            } else filter(p.substringBefore('.'), p.substringAfter('.'))
        }
        return if (kind == "or") { r -> parts.any { it(r) } } else { r -> parts.all { it(r) } }
    }

    /** Splits on commas outside parentheses and double quotes. */
    fun split(s: String): List<String> {
        if (s.isEmpty()) return emptyList()
        val out = mutableListOf<String>()
        var depth = 0; var quoted = false; val cur = StringBuilder()
        for (c in s) {
            when {
                c == '"' -> { quoted = !quoted; cur.append(c) }
                !quoted && (c == '(' || c == '{') -> { depth++; cur.append(c) }
                !quoted && (c == ')' || c == '}') -> { depth--; cur.append(c) }
                !quoted && depth == 0 && c == ',' -> { out += cur.toString(); cur.clear() }
                else -> cur.append(c)
            }
        }
        out += cur.toString()
        return out.map { it.trim() }
    }

    private fun unquote(s: String) = if (s.length >= 2 && s.startsWith('"') && s.endsWith('"')) s.substring(1, s.length - 1).replace("\\\"", "\"") else s

    private fun like(pattern: String, ignoreCase: Boolean): Regex {
        val re = pattern.map { c -> when (c) { '*', '%' -> ".*"; '_' -> "."; else -> Regex.escape(c.toString()) } }.joinToString("")
        return if (ignoreCase) Regex(re, setOf(RegexOption.IGNORE_CASE, RegexOption.DOT_MATCHES_ALL)) else Regex(re, RegexOption.DOT_MATCHES_ALL)
    }

    /** A column's value, null for SQL NULL; `a->b` / `a->>b` read into JSON. */
    fun field(row: JsonObject, column: String): JsonElement? {
        // The -> and ->> steps are read the same way, so ->> gives the JSON value itself, not its
        // text as PostgreSQL's ->> does.
        val path = column.split("->>", "->")
        var cur: JsonElement? = row[path[0]]
        for (p in path.drop(1)) cur = (cur as? JsonObject)?.get(p)
        return if (cur == null || cur is JsonNull) null else cur
    }

    /** Compares a cell with a query value as numbers, booleans, timestamps or text. */
    fun compare(cell: JsonElement, value: String): Int {
        val a = cell.text() ?: return -1
        return compareValues(a, value, cell is JsonPrimitive && cell.isString)
    }

    /** Text cells compare as timestamps when both sides read as one, else as text; other cells as numbers. */
    fun compareValues(a: String, b: String, text: Boolean = false): Int {
        val x = a.toDoubleOrNull(); val y = b.toDoubleOrNull()
        if (!text && x != null && y != null) return x.compareTo(y)
        val t1 = time(a); val t2 = time(b)
        if (t1 != null && t2 != null) return t1.compareTo(t2)
        return a.compareTo(b)
    }

    private fun time(s: String): java.time.Instant? {
        if (s.length < 10 || s[4] != '-') return null
        return runCatching { OffsetDateTime.parse(s.replace(' ', 'T')).toInstant() }.getOrNull()
            ?: runCatching { java.time.Instant.parse(s) }.getOrNull()
            ?: runCatching { java.time.LocalDateTime.parse(s.replace(' ', 'T')).toInstant(java.time.ZoneOffset.UTC) }.getOrNull()
            ?: runCatching { LocalDate.parse(s).atStartOfDay().toInstant(java.time.ZoneOffset.UTC) }.getOrNull()
    }

    /** The filters of a request (every parameter but the reserved ones and embedded-resource ones). */
    fun filters(params: List<Pair<String, String>>, known: Set<String>?): (JsonObject) -> Boolean {
        val fs = params.filter { (k, _) -> k !in reserved && !k.endsWith(".order") && !k.endsWith(".limit") && !k.endsWith(".offset") }
            .filter { (k, _) -> k in setOf("or", "and", "not.or", "not.and") || !k.contains('.') }
            .map { (k, v) ->
                val col = k.substringBefore("->")
                if (known != null && k !in setOf("or", "and", "not.or", "not.and") && col !in known) throw DbError(400, "42703", "column $col does not exist")
                filter(k, v)
            }
        return { row -> fs.all { it(row) } }
    }

    /** Sorts by `order` values like `sold_at.desc.nullslast,id.asc`. */
    fun order(rows: List<JsonObject>, orders: List<String>): List<JsonObject> {
        val terms = orders.flatMap { split(it) }.filter { it.isNotBlank() }
        if (terms.isEmpty()) return rows
        val cmp = terms.map { t ->
            val bits = t.split('.')
            val col = bits[0]; val desc = "desc" in bits
            val nullsFirst = if ("nullsfirst" in bits) true else if ("nullslast" in bits) false else desc
            Comparator<JsonObject> { a, b ->
                val x = field(a, col); val y = field(b, col)?.text()
                when {
                    x == null && y == null -> 0
                    x == null -> if (nullsFirst) -1 else 1
                    y == null -> if (nullsFirst) 1 else -1
                    else -> compare(x, y).let { if (desc) -it else it }
                }
            }
        }
        return rows.sortedWith { a, b -> cmp.firstNotNullOfOrNull { c -> c.compare(a, b).takeIf { it != 0 } } ?: 0 }
    }

    /** Applies a select list (`*`, `a`, `alias:a`, `a::text`, `rel(cols)`, `alias:rel!hint(cols)`) to rows of [table]. */
    fun project(db: Db, uid: String?, table: String, rows: List<JsonObject>, select: String?): List<JsonObject> {
        val items = split(select?.replace(" ", "")?.ifEmpty { "*" } ?: "*")
        val known = db.columns[table]
        if (known != null) for (item in items) {
            val body = if (Regex("^[A-Za-z0-9_]+:").containsMatchIn(item)) item.substringAfter(':') else item
            val name = body.substringBefore("::").substringBefore("->")
            if (body != "*" && '(' !in body && name !in known) throw DbError(400, "42703", "column $table.$name does not exist")
        }
        return rows.map { row ->
            val out = LinkedHashMap<String, JsonElement>()
            for (item in items) {
                val alias = if (Regex("^[A-Za-z0-9_]+:").containsMatchIn(item)) item.substringBefore(':') else null
                val body = if (alias != null) item.substringAfter(':') else item
                if (body == "*") { out += row; continue }
                val paren = body.indexOf('(')
                if (paren > 0) {
                    // The !hint is dropped, and embed finds the relation by naming (a trailing s
                    // removed, then _id), not by foreign keys as PostgREST does.
                    val rel = body.substring(0, paren).substringBefore('!')
                    out[alias ?: rel] = embed(db, uid, table, row, rel, body.substring(paren + 1, body.length - 1))
                    continue
                }
                // A :: cast is ignored, so the value keeps its JSON type, where PostgREST would
                // return it converted.
                val col = body.substringBefore("::")
                val name = col.substringBefore("->")
                if (known == null && name !in row) throw DbError(400, "42703", "column $table.$name does not exist")
                out[alias ?: col.split("->>", "->").last()] = field(row, col) ?: JsonNull
            }
            JsonObject(out)
        }
    }

    /** An embedded resource: many-to-one through `<rel singular>_id`, else one-to-many through `<table singular>_id`. */
    private fun embed(db: Db, uid: String?, table: String, row: JsonObject, rel: String, cols: String): JsonElement {
        val target = db.read(rel, uid)
        val fk = rel.removeSuffix("s") + "_id"
        row.str(fk)?.let { id ->
            return project(db, uid, rel, target.filter { it.str("id") == id }, cols).firstOrNull() ?: JsonNull
        }
        val back = table.removeSuffix("s") + "_id"
        if (row[fk] == null && (db.columns[rel]?.contains(back) == true || target.any { back in it })) {
            return JsonArray(project(db, uid, rel, target.filter { it.str(back) == row.str("id") }, cols))
        }
        if (row[fk] != null) return JsonNull
        throw DbError(400, "PGRST200", "Could not find a relationship between '$table' and '$rel' in the schema cache")
    }

    fun JsonElement.isNull() = this is JsonNull || (this is JsonPrimitive && contentOrNull == null)
}
