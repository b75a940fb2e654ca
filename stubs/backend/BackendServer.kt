// Stand-in: Supabase (auth, PostgREST, edge functions, storage, realtime) can't be had here, so this
// small Ktor server on 127.0.0.1 answers the calls the app's supabase-kt client makes, from the data
// it keeps in memory (Db). Started in-process by the start command and by tests; the app reads its
// address from the system property elde.backend.url.
package backend

import io.ktor.http.ContentType
import io.ktor.http.HttpMethod
import io.ktor.http.HttpStatusCode
import io.ktor.server.application.ApplicationCall
import io.ktor.server.application.install
import io.ktor.server.cio.CIO
import io.ktor.server.engine.EmbeddedServer
import io.ktor.server.engine.embeddedServer
import io.ktor.server.request.httpMethod
import io.ktor.server.request.receiveChannel
import io.ktor.server.request.path
import io.ktor.server.request.receiveText
import io.ktor.server.response.header
import io.ktor.server.response.respond
import io.ktor.server.response.respondBytes
import io.ktor.server.response.respondText
import io.ktor.server.routing.route
import io.ktor.server.routing.routing
import io.ktor.server.websocket.WebSockets
import io.ktor.server.websocket.webSocket
import io.ktor.utils.io.toByteArray
import io.ktor.websocket.Frame
import io.ktor.websocket.readText
import java.security.MessageDigest
import java.security.SecureRandom
import java.util.Base64
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject

/**
 * Users, sessions, codes, files and table rows live only in this object's maps and its Db, so all
 * of them are gone when the process ends, unlike Supabase, which keeps them in Postgres and in
 * storage.
 */
class BackendServer private constructor(val db: Db) {
    private lateinit var engine: EmbeddedServer<*, *>
    lateinit var url: String
        private set

    private val random = SecureRandom()
    private val users = ConcurrentHashMap<String, JsonObject>()          // user id -> auth user
    private val sessions = ConcurrentHashMap<String, Session>()         // access token -> session
    private val refreshTokens = ConcurrentHashMap<String, String>()     // refresh token -> user id
    private val otps = ConcurrentHashMap<String, Otp>()                 // phone digits / token hash / id token -> pending code
    private val codes = ConcurrentHashMap<String, String>()             // phone digits -> last code issued
    private val files = ConcurrentHashMap<String, Pair<ByteArray, String>>() // "bucket/path" -> bytes, content type
    private val sockets = ConcurrentHashMap.newKeySet<Socket>()

    private class Session(val uid: String, val expires: Long)
    private class Otp(val uid: String?, val code: String, val expires: Long, val nonceHash: String? = null)
    private class Socket(val out: Channel<String>) {
        val channels = ConcurrentHashMap<String, Pair<String?, List<JsonObject>>>() // topic -> user, postgres_changes with ids
    }

    // ---------------- lifecycle ----------------

    fun stop() {
        engine.stop(100, 1000)
    }

    /** The one-time code most recently issued for a phone number (as the log shows it). */
    fun lastCode(phone: String): String? = codes[digits(phone)]

    /** The user id of the account a phone number signed in with. */
    fun userIdFor(phone: String): String? = users.values.firstOrNull { it.str("phone") == digits(phone) }?.str("id")
    fun userIdForEmail(email: String): String? = users.values.firstOrNull { it.str("email") == email }?.str("id")

    private fun log(line: String) = println("[backend] $line")

    private fun start(port: Int): BackendServer {
        db.listeners += { runCatching { broadcast(it.table, it.type, it.old, it.new) } }
        engine = embeddedServer(CIO, port = port, host = "127.0.0.1") {
            install(WebSockets)
            routing {
                webSocket("/realtime/v1/websocket") {
                    val socket = Socket(Channel(Channel.UNLIMITED))
                    sockets += socket
                    val pump = launch { for (m in socket.out) outgoing.send(Frame.Text(m)) }
                    try {
                        for (frame in incoming) if (frame is Frame.Text) realtime(socket, frame.readText())
                    } finally {
                        sockets -= socket
                        pump.cancel()
                    }
                }
                route("/auth/v1/{path...}") { handle { guard(call) { auth(call) } } }
                route("/rest/v1/{path...}") { handle { guard(call) { rest(call) } } }
                route("/functions/v1/{name}") { handle { guard(call) { function(call) } } }
                route("/storage/v1/object/{path...}") { handle { guard(call) { storage(call) } } }
                route("/idp/google/token") { handle { guard(call) { googleToken(call) } } }
            }
        }
        engine.start(wait = false)
        val actual = runBlocking { engine.engine.resolvedConnectors().first().port }
        url = "http://127.0.0.1:$actual"
        log("listening on $url")
        return this
    }

    private suspend fun guard(call: ApplicationCall, block: suspend () -> Unit) {
        try {
            block()
        } catch (e: DbError) {
            if (call.request.path().startsWith("/auth/")) return call.respondText(obj("code" to e.status, "error_code" to "bad_jwt", "msg" to e.message).toString(),
                ContentType.Application.Json, HttpStatusCode.fromValue(e.status))
            call.respondText(obj("code" to e.code, "details" to e.details, "hint" to null, "message" to e.message).toString(),
                ContentType.Application.Json, HttpStatusCode.fromValue(e.status))
        } catch (e: AuthError) {
            call.respondText(obj("code" to e.status, "error_code" to e.code, "msg" to e.message).toString(),
                ContentType.Application.Json, HttpStatusCode.fromValue(e.status))
        } catch (e: IllegalArgumentException) { // malformed JSON or arguments (SerializationException is one)
            call.respondText(obj("code" to "PGRST102", "details" to null, "hint" to null, "message" to e.message).toString(),
                ContentType.Application.Json, HttpStatusCode.BadRequest)
        }
    }

    private class AuthError(val status: Int, val code: String, message: String) : Exception(message)

    private suspend fun ApplicationCall.json(body: JsonElement?, status: HttpStatusCode = HttpStatusCode.OK) =
        if (body == null) respond(HttpStatusCode.NoContent) else respondText(body.toString(), ContentType.Application.Json, status)

    private suspend fun ApplicationCall.body(): JsonObject {
        val text = receiveText()
        if (text.isBlank()) return JsonObject(emptyMap())
        return Json.parseToJsonElement(text) as? JsonObject ?: throw DbError(400, "PGRST102", "expected a JSON object")
    }

    private fun token(bytes: Int): String = ByteArray(bytes).also { random.nextBytes(it) }.joinToString("") { "%02x".format(it) }

    /** The signed-in user of a request (Bearer access token this server issued), or null for the anon key. */
    private fun uidOf(call: ApplicationCall): String? {
        // No header here is required: a request without Authorization counts as anon and apikey is
        // never checked, so a Bearer equal to any apikey value means anon, whereas Supabase's
        // gateway refuses a request whose apikey is missing or not the project's key.
        val bearer = call.request.headers["Authorization"]?.removePrefix("Bearer ")?.trim() ?: return null
        if (bearer == call.request.headers["apikey"]) return null
        return uidOfToken(bearer) ?: throw DbError(401, "PGRST301", "JWT is invalid or was not issued by this server")
    }

    private fun uidOfToken(token: String?): String? {
        val s = sessions[token ?: return null] ?: return null
        if (s.expires < System.currentTimeMillis()) throw DbError(401, "PGRST301", "JWT expired")
        return s.uid
    }

    // ---------------- auth ----------------

    private fun digits(phone: String) = phone.filter { it.isDigit() }

    private fun newUser(phone: String?, email: String?, meta: JsonObject, provider: String): JsonObject {
        val id = UUID.randomUUID().toString()
        val now = Db.now()
        val identity = obj("id" to id, "identity_id" to UUID.randomUUID().toString(), "user_id" to id, "provider" to provider,
            "identity_data" to JsonObject(meta + obj("sub" to id, "email" to email, "phone" to phone)), "created_at" to now, "last_sign_in_at" to now, "updated_at" to now)
        val user = obj("id" to id, "aud" to "authenticated", "role" to "authenticated", "email" to (email ?: ""), "phone" to (phone ?: ""),
            "app_metadata" to obj("provider" to provider, "providers" to JsonArray(listOf(JsonPrimitive(provider)))),
            "user_metadata" to meta, "identities" to JsonArray(listOf(identity)), "created_at" to now, "updated_at" to now,
            "phone_confirmed_at" to (if (phone != null) now else null), "email_confirmed_at" to (if (email != null) now else null), "is_anonymous" to false)
        users[id] = user
        return user
    }

    /** Creates a user that signs in only through staff codes (edge function staff-code). */
    internal fun staffUser(name: String): String =
        newUser(null, "staff-${token(6)}@staff.invalid", obj("full_name" to name), "email").str("id")!!

    /** Issues a magic-link token hash for a user (what verify with type magiclink accepts, once, for 10 minutes). */
    internal fun magicLink(uid: String): String {
        val hash = token(28)
        otps["hash:$hash"] = Otp(uid, hash, System.currentTimeMillis() + 600_000)
        return hash
    }

    private fun session(uid: String): JsonObject {
        // The access token is 64 hex characters, not a signed JWT as Supabase issues, so it is
        // valid only by lookup in sessions and a client cannot read its claims or expiry from it.
        val access = token(32)
        val refresh = token(16)
        sessions[access] = Session(uid, System.currentTimeMillis() + 3_600_000)
        refreshTokens[refresh] = uid
        val user = users[uid]!!.with("last_sign_in_at" to Db.now())
        users[uid] = user
        return obj("access_token" to access, "token_type" to "bearer", "expires_in" to 3600,
            "expires_at" to System.currentTimeMillis() / 1000 + 3600, "refresh_token" to refresh, "user" to user)
    }

    private fun takeOtp(key: String, code: String): Otp {
        val otp = otps[key]
        if (otp == null || otp.code != code || otp.expires < System.currentTimeMillis() || !otps.remove(key, otp))
            throw AuthError(403, "otp_expired", "Token has expired or is invalid")
        return otp
    }

    private fun phoneOf(body: JsonObject) = body.str("phone")?.let(::digits)?.takeIf { it.length >= 7 }
        ?: throw AuthError(400, "validation_failed", "Invalid phone number format (E.164 required)")

    /** Makes a 6-digit code for a phone, valid once for 5 minutes, and writes it to the log (the stand-in's SMS). */
    private fun issueCode(phone: String) {
        val code = (random.nextInt(900_000) + 100_000).toString()
        otps["phone:$phone"] = Otp(null, code, System.currentTimeMillis() + 300_000)
        codes[phone] = code
        log("code for +$phone: $code")
    }

    private suspend fun auth(call: ApplicationCall) {
        val path = call.parameters.getAll("path")?.joinToString("/") ?: ""
        val method = call.request.httpMethod
        when {
            (path == "otp" || path == "resend") && method == HttpMethod.Post -> {
                val body = call.body()
                val phone = phoneOf(body)
                val exists = users.values.any { it.str("phone") == phone }
                if (!exists && body.bool("create_user") == false) throw AuthError(422, "otp_disabled", "Signups not allowed for otp")
                // A code is issued on every call, with no minimum interval between codes for one
                // number as Supabase enforces; the new code replaces the pending one, so an
                // earlier code no longer verifies.
                issueCode(phone)
                call.json(obj("message_id" to UUID.randomUUID().toString()))
            }
            path == "verify" && method == HttpMethod.Post -> {
                val body = call.body()
                val type = body.str("type")
                val uid = when {
                    // A token_hash is accepted whatever type the body names; Supabase also checks
                    // that the type matches the kind of link the hash was issued for.
                    body.str("token_hash") != null -> takeOtp("hash:${body.str("token_hash")}", body.str("token_hash")!!).uid!!
                    body.str("phone") != null && (type == "sms" || type == "phone_change") -> {
                        val phone = digits(body.str("phone")!!)
                        takeOtp("phone:$phone", body.str("token") ?: "")
                        if (type == "phone_change") {
                            val uid = uidOf(call)?.takeIf { users[it]?.str("new_phone") == phone }
                                ?: throw AuthError(403, "otp_expired", "Token has expired or is invalid")
                            users[uid] = JsonObject(users[uid]!!.with("phone" to phone, "phone_confirmed_at" to Db.now()) - "new_phone")
                            addIdentity(uid, "phone", obj("sub" to uid, "phone" to phone)); uid
                        } else users.values.firstOrNull { it.str("phone") == phone }?.str("id") ?: newUser(phone, null, obj(), "phone").str("id")!!
                    }
                    else -> throw AuthError(400, "validation_failed", "Verify requires a phone and token or a token_hash")
                }
                call.json(session(uid))
            }
            path == "token" && method == HttpMethod.Post -> {
                val body = call.body()
                when (call.request.queryParameters["grant_type"]) {
                    "refresh_token" -> {
                        val uid = refreshTokens.remove(body.str("refresh_token") ?: "")
                            ?: throw AuthError(400, "refresh_token_not_found", "Invalid Refresh Token: Refresh Token Not Found")
                        call.json(session(uid))
                    }
                    "id_token" -> {
                        val idToken = body.str("id_token") ?: ""
                        val otp = takeOtp("id:$idToken", idToken)
                        val nonce = body.str("nonce")
                        if (otp.nonceHash != null && (nonce == null || sha256(nonce) != otp.nonceHash))
                            throw AuthError(400, "bad_oauth_callback", "Nonces mismatch")
                        // link_identity: the Google account becomes a sign-in method of the signed-in user.
                        val uid = if (body.bool("link_identity") == true)
                            linkGoogle(uidOf(call) ?: throw AuthError(401, "no_authorization", "Linking requires a Bearer token"), otp.uid!!)
                        else otp.uid!!
                        call.json(session(uid))
                    }
                    else -> throw AuthError(400, "unsupported_grant_type", "unsupported_grant_type")
                }
            }
            path == "user" -> {
                val uid = uidOf(call) ?: throw AuthError(401, "no_authorization", "This endpoint requires a Bearer token")
                if (method == HttpMethod.Put) {
                    val body = call.body()
                    val user = users[uid]!!
                    val meta = (user["user_metadata"] as? JsonObject ?: obj()) + ((body["data"] as? JsonObject) ?: emptyMap())
                    users[uid] = user.with("user_metadata" to JsonObject(meta), "updated_at" to Db.now())
                    // A new phone number takes effect when the code sent to it is verified (type phone_change).
                    if (body.str("phone") != null) issueCode(phoneOf(body)).also { users[uid] = users[uid]!!.with("new_phone" to phoneOf(body)) }
                }
                call.json(users[uid]!!)
            }
            path == "logout" && method == HttpMethod.Post -> {
                val bearer = call.request.headers["Authorization"]?.removePrefix("Bearer ")?.trim()
                val uid = uidOf(call) ?: throw AuthError(401, "no_authorization", "This endpoint requires a Bearer token")
                if (call.request.queryParameters["scope"] == "local") sessions.remove(bearer)
                else sessions.entries.removeIf { it.value.uid == uid && (call.request.queryParameters["scope"] != "others" || it.key != bearer) }
                if (call.request.queryParameters["scope"] != "others") refreshTokens.entries.removeIf { it.value == uid }
                call.respond(HttpStatusCode.NoContent)
            }
            else -> throw AuthError(404, "not_found", "Not found: $path")
        }
    }

    /** Adds a [provider] identity to [uid]'s user (once), as the auth server lists its sign-in methods. */
    private fun addIdentity(uid: String, provider: String, data: JsonObject) {
        val user = users[uid]!!
        val identities = (user["identities"] as? JsonArray).orEmpty()
        if (identities.any { it.jsonObject.str("provider") == provider }) return
        val now = Db.now()
        val identity = obj("id" to data.str("sub"), "identity_id" to UUID.randomUUID().toString(), "user_id" to uid, "provider" to provider,
            "identity_data" to data, "created_at" to now, "last_sign_in_at" to now, "updated_at" to now)
        val meta = user["app_metadata"] as? JsonObject ?: obj()
        val providers = (meta["providers"] as? JsonArray).orEmpty() + JsonPrimitive(provider)
        users[uid] = user.with("identities" to JsonArray(identities + identity), "app_metadata" to meta.with("providers" to JsonArray(providers)))
    }

    /**
     * Links the Google account that the ID token was issued for ([googleUid], the user the issuer found or made for its
     * e-mail) to [uid]: refused when that account has signed in as a user of its own; else the made user goes, and its
     * Google identity and e-mail are [uid]'s.
     */
    private fun linkGoogle(uid: String, googleUid: String): String {
        if (googleUid == uid) return uid
        val google = users[googleUid]!!
        if (google["last_sign_in_at"] != null) throw AuthError(422, "identity_already_exists", "Identity is already linked to another user")
        users.remove(googleUid)
        val data = (google["identities"] as JsonArray).first().jsonObject["identity_data"] as JsonObject
        addIdentity(uid, "google", data)
        if (users[uid]!!.str("email").isNullOrEmpty()) users[uid] = users[uid]!!.with("email" to google.str("email"))
        return uid
    }

    private fun sha256(s: String) = MessageDigest.getInstance("SHA-256").digest(s.toByteArray()).joinToString("") { "%02x".format(it) }

    /**
     * The Google sign-in stand-in's token endpoint: issues an ID token for the device account it is
     * given (email, name, the SHA-256 hex of the nonce), logs it, and accepts it once at the
     * id_token grant within 10 minutes.
     */
    private suspend fun googleToken(call: ApplicationCall) {
        val body = call.body()
        // Any e-mail is taken as the signed-in device account, with no password, consent or
        // authorization code, and a user is made for it at once; Google's real token endpoint
        // requires an authorization code and client credentials before it issues an ID token.
        val email = body.str("email") ?: throw AuthError(400, "validation_failed", "email required")
        val uid = users.values.firstOrNull { it.str("email") == email }?.str("id")
            ?: newUser(null, email, obj("full_name" to body.str("name"), "name" to body.str("name"), "email" to email), "google").str("id")!!
        val enc = Base64.getUrlEncoder().withoutPadding()
        val claims = obj("iss" to "https://accounts.google.com", "sub" to uid, "email" to email, "name" to body.str("name"),
            "nonce" to body.str("nonce"), "iat" to System.currentTimeMillis() / 1000, "exp" to System.currentTimeMillis() / 1000 + 600)
        // The header says alg none and the third part is random hex, so the token has no signature
        // that could be checked, unlike Google's signed ID tokens; it is valid here only by exact
        // match with the key stored in otps.
        val idToken = enc.encodeToString("""{"alg":"none","typ":"JWT"}""".toByteArray()) + "." + enc.encodeToString(claims.toString().toByteArray()) + "." + token(16)
        otps["id:$idToken"] = Otp(uid, idToken, System.currentTimeMillis() + 600_000, body.str("nonce"))
        log("google id token for $email issued")
        call.json(obj("id_token" to idToken))
    }

    // ---------------- PostgREST ----------------

    private suspend fun rest(call: ApplicationCall) {
        val path = call.parameters.getAll("path") ?: emptyList()
        val uid = uidOf(call)
        val params = call.request.queryParameters.entries().flatMap { (k, vs) -> vs.map { k to it } }
        val prefer = call.request.headers.getAll("Prefer").orEmpty().flatMap { it.split(',') }.map { it.trim() }
        val single = call.request.headers["Accept"]?.contains("vnd.pgrst.object") == true
        val method = call.request.httpMethod
        if (path.firstOrNull() == "rpc" && path.size == 2) {
            val name = path[1]
            val fn = db.rpcs[name] ?: throw DbError(404, "PGRST202", "Could not find the function public.$name in the schema cache")
            val args = if (method == HttpMethod.Get || method == HttpMethod.Head)
                JsonObject(params.filter { it.first !in setOf("select", "order", "limit", "offset") }.associate { it.first to JsonPrimitive(it.second) })
            else call.body()
            val result = fn(db, uid, args)
            if (result is JsonArray && result.all { it is JsonObject }) {
                val rows = result.map { it.jsonObject }.filter(Rest.filters(params.filter { it.first !in args.keys || method != HttpMethod.Get }, null))
                return respondRows(call, "rpc", uid, rows, params, prefer, single, null)
            }
            return call.json(result)
        }
        val table = path.singleOrNull() ?: throw DbError(404, "PGRST125", "Invalid path specified in request URL")
        if (table in db.hidden) throw DbError(404, "42P01", "relation \"public.$table\" does not exist")
        db.checkTable(table)
        val known = db.columns[table]
        val match = Rest.filters(params, known)
        val returning = "return=representation" in prefer
        when (method) {
            HttpMethod.Get, HttpMethod.Head -> respondRows(call, table, uid, db.read(table, uid).filter(match), params, prefer, single, table)
            HttpMethod.Post -> {
                val body = Json.parseToJsonElement(call.receiveText().ifBlank { "[]" })
                val given = (if (body is JsonArray) body.map { it.jsonObject } else listOf(body.jsonObject))
                val columns = call.request.queryParameters["columns"]?.split(',')?.map { it.trim().trim('"') }
                val onConflict = call.request.queryParameters["on_conflict"]?.split(',')?.map { it.trim() }
                val merge = "resolution=merge-duplicates" in prefer
                val ignore = "resolution=ignore-duplicates" in prefer
                val shops = db.shopsOf(uid)
                // Rows are inserted one at a time, so when a later row fails its column or policy
                // check the earlier ones stay inserted; PostgREST runs the whole request in one
                // transaction and keeps none of them.
                val out = given.mapNotNull { g ->
                    val row = if (columns != null) JsonObject(g.filterKeys { it in columns }) else g
                    db.checkColumns(table, row.keys)
                    if (!db.visible(table, JsonObject(db.columns[table]!!.associateWith { row[it] ?: JsonNull }), uid, shops))
                        throw DbError(403, "42501", "new row violates row-level security policy for table \"$table\"")
                    db.insert(table, row, onConflict, merge, ignore, uid)
                }
                if (returning) respondRows(call, table, uid, out, params, prefer, single, table, HttpStatusCode.Created)
                else call.respond(HttpStatusCode.Created, "")
            }
            HttpMethod.Patch -> {
                val patch = call.body()
                val shops = db.shopsOf(uid)
                val out = db.update(table, { db.visible(table, it, uid, shops) && match(it) && ownerOfShop(table, it, uid) }, patch, { db.visible(table, it, uid, shops) }, uid)
                if (returning) respondRows(call, table, uid, out, params, prefer, single, table) else call.respond(HttpStatusCode.NoContent)
            }
            HttpMethod.Delete -> {
                val shops = db.shopsOf(uid)
                val out = db.delete(table, { db.visible(table, it, uid, shops) && match(it) && ownerOfShop(table, it, uid) }, uid)
                if (returning) respondRows(call, table, uid, out, params, prefer, single, table) else call.respond(HttpStatusCode.NoContent)
            }
            else -> throw DbError(405, "PGRST117", "Unsupported HTTP method: $method")
        }
    }

    /** A shop's own row is changed by its owners only. */
    private fun ownerOfShop(table: String, row: JsonObject, uid: String?) = table != "shops" || db.memberRole(uid, row.str("id")) == "owner"

    private suspend fun respondRows(call: ApplicationCall, name: String, uid: String?, matched: List<JsonObject>, params: List<Pair<String, String>>,
                                    prefer: List<String>, single: Boolean, table: String?, status: HttpStatusCode = HttpStatusCode.OK) {
        val sorted = Rest.order(matched, params.filter { it.first == "order" }.map { it.second })
        var offset = params.lastOrNull { it.first == "offset" }?.second?.toIntOrNull() ?: 0
        var limit = params.lastOrNull { it.first == "limit" }?.second?.toIntOrNull()
        call.request.headers["Range"]?.let { r ->
            val a = r.substringBefore('-').toIntOrNull(); val b = r.substringAfter('-').toIntOrNull()
            if (a != null) { offset = a; if (b != null) limit = b - a + 1 }
        }
        val page = sorted.drop(offset).let { if (limit != null) it.take(limit!!) else it }
        val rows = if (table != null) Rest.project(db, uid, table, page, params.lastOrNull { it.first == "select" }?.second)
            else if (params.any { it.first == "select" }) Rest.project(db, uid, name, page, params.last { it.first == "select" }.second) else page
        // Every count= preference, planned and estimated included, gives the exact size of matched
        // here, where PostgREST gives an estimate for those two.
        val total = if (prefer.any { it.startsWith("count=") }) matched.size.toString() else "*"
        call.response.header("Content-Range", if (rows.isEmpty()) "*/$total" else "$offset-${offset + rows.size - 1}/$total")
        if (call.request.httpMethod == HttpMethod.Head) return call.respond(status, "")
        if (single) {
            if (rows.size != 1) throw DbError(406, "PGRST116", "JSON object requested, multiple (or no) rows returned", "The result contains ${rows.size} rows")
            return call.json(rows[0], status)
        }
        call.json(JsonArray(rows), status)
    }

    // ---------------- edge functions ----------------

    private suspend fun function(call: ApplicationCall) {
        val name = call.parameters["name"]!!
        val uid = uidOf(call)
        val body = call.body()
        val answer = when (name) {
            "staff-code" -> Core.staffCode(this, uid, body)
            "subscription-sync" -> Core.subscriptionSync(db, uid, body)
            else -> return call.respondText("""{"error":"Function not found"}""", ContentType.Application.Json, HttpStatusCode.NotFound)
        }
        call.json(answer)
    }

    // ---------------- storage ----------------

    private val buckets = setOf("device-photos", "shop-photos", "tax-docs")

    /**
     * Storage policies: an object's path starts with its shop id. Members read and write device
     * photos; owners write shop photos and tax documents; shop photos are public; app admins read tax documents.
     */
    private fun mayUse(bucket: String, key: String, uid: String?, write: Boolean, public: Boolean): Boolean {
        if (!write && public) return bucket == "shop-photos"
        val role = db.memberRole(uid, key.substringBefore('/')) ?: return !write && bucket == "tax-docs" && db.all("app_admins").any { it.str("user_id") == uid && uid != null }
        return !write || bucket == "device-photos" || role == "owner"
    }

    private suspend fun storage(call: ApplicationCall) {
        var path = call.parameters.getAll("path") ?: emptyList()
        val method = call.request.httpMethod
        val public = path.firstOrNull() == "public"
        if (path.firstOrNull() in setOf("public", "authenticated", "sign")) path = path.drop(1)
        val bucket = path.firstOrNull() ?: throw DbError(400, "InvalidRequest", "bucket required")
        if (bucket !in buckets) return call.respondText("""{"statusCode":"404","error":"Bucket not found","message":"Bucket not found"}""", ContentType.Application.Json, HttpStatusCode.NotFound)
        val key = path.drop(1).joinToString("/")
        val uid = uidOf(call)
        val write = method != HttpMethod.Get && method != HttpMethod.Head
        if (key.isNotEmpty() && !mayUse(bucket, key, uid, write, public)) return call.respondText("""{"statusCode":"403","error":"Unauthorized","message":"new row violates row-level security policy"}""", ContentType.Application.Json, HttpStatusCode.Forbidden)
        when (method) {
            HttpMethod.Get, HttpMethod.Head -> {
                val file = files["$bucket/$key"] ?: return call.respondText("""{"statusCode":"404","error":"not_found","message":"Object not found"}""", ContentType.Application.Json, HttpStatusCode.NotFound)
                call.respondBytes(file.first, ContentType.parse(file.second))
            }
            HttpMethod.Post, HttpMethod.Put -> {
                val upsert = call.request.headers["x-upsert"] == "true" || method == HttpMethod.Put
                if (!upsert && files.containsKey("$bucket/$key")) return call.respondText("""{"statusCode":"409","error":"Duplicate","message":"The resource already exists"}""", ContentType.Application.Json, HttpStatusCode.Conflict)
                val bytes = call.receiveChannel().toByteArray()
                files["$bucket/$key"] = bytes to (call.request.headers["Content-Type"] ?: "application/octet-stream")
                call.json(obj("Key" to "$bucket/$key", "Id" to UUID.nameUUIDFromBytes("$bucket/$key".toByteArray()).toString()))
            }
            HttpMethod.Delete -> {
                val prefixes = if (key.isNotEmpty()) listOf(key) else (call.body()["prefixes"]?.jsonArray?.mapNotNull { (it as? JsonPrimitive)?.content } ?: emptyList())
                val gone = prefixes.filter { mayUse(bucket, it, uid, true, false) && files.remove("$bucket/$it") != null }
                call.json(JsonArray(gone.map { obj("name" to it, "bucket_id" to bucket) }))
            }
            else -> throw DbError(405, "InvalidRequest", "Unsupported method")
        }
    }

    // ---------------- realtime (Phoenix channels over a websocket) ----------------

    private fun send(socket: Socket, topic: String, event: String, payload: JsonObject, ref: JsonElement?) {
        socket.out.trySend(obj("topic" to topic, "event" to event, "payload" to payload, "ref" to ref).toString())
    }

    private fun realtime(socket: Socket, text: String) {
        val msg = runCatching { Json.parseToJsonElement(text).jsonObject }.getOrNull() ?: return
        val topic = msg.str("topic") ?: return
        val ref = msg["ref"] ?: JsonNull
        val payload = msg["payload"] as? JsonObject ?: JsonObject(emptyMap())
        fun ok(response: JsonObject = obj()) = send(socket, topic, "phx_reply", obj("status" to "ok", "response" to response), ref)
        when (msg.str("event")) {
            "heartbeat" -> ok()
            "phx_join" -> {
                // An invalid or expired access_token does not refuse the join here: runCatching
                // turns it into an anon subscription that sees only rows anon may read, whereas
                // Supabase Realtime answers such a join with an error reply.
                val uid = runCatching { uidOfToken(payload.str("access_token")) }.getOrNull()
                val wanted = ((payload["config"] as? JsonObject)?.get("postgres_changes") as? JsonArray)?.map { it.jsonObject } ?: emptyList()
                val withIds = wanted.mapIndexed { i, c -> JsonObject(c + ("id" to JsonPrimitive(topic.hashCode().toLong() * 100 + i))) }
                socket.channels[topic] = uid to withIds
                ok(obj("postgres_changes" to JsonArray(withIds)))
                send(socket, topic, "system", obj("status" to "ok", "message" to "Subscribed to PostgreSQL", "extension" to "postgres_changes", "channel" to topic.removePrefix("realtime:")), JsonNull)
            }
            "access_token" -> socket.channels[topic]?.let { (_, changes) -> socket.channels[topic] = runCatching { uidOfToken(payload.str("access_token")) }.getOrNull() to changes }
            "phx_leave" -> { socket.channels.remove(topic); ok(); send(socket, topic, "phx_close", obj(), ref) }
            else -> ok()
        }
    }

    private fun broadcast(table: String, type: String, old: JsonObject?, new: JsonObject?) {
        val row = new ?: old ?: return
        // Every column is reported with type text, whatever its values hold; Supabase sends each
        // column's Postgres type.
        val cols = db.columns[table]?.map { obj("name" to it, "type" to "text") } ?: emptyList()
        for (socket in sockets) for ((topic, sub) in socket.channels) {
            val (uid, changes) = sub
            if (!db.visible(table, row, uid, db.shopsOf(uid))) continue
            val ids = changes.filter { c ->
                c.str("schema") == "public" && c.str("table") == table && (c.str("event") ?: "*").let { it == "*" || it == type } &&
                    (c.str("filter")?.let { f -> Rest.filter(f.substringBefore('='), f.substringAfter('='))(row) } ?: true)
            }.mapNotNull { it["id"] }
            if (ids.isEmpty()) continue
            val data = obj("schema" to "public", "table" to table, "commit_timestamp" to Db.now(), "type" to type, "eventType" to type,
                "columns" to JsonArray(cols), "record" to (new ?: obj()), "old_record" to (old ?: obj()), "errors" to null)
            send(socket, topic, "postgres_changes", obj("ids" to JsonArray(ids), "data" to data), JsonNull)
        }
    }

    companion object {
        /** The parts whose tables, views and procedures the stand-in serves; each part adds its own object here. */
        private val parts: List<BackendPart> = listOf(Core, Team, Labels, Network, Stock, Sales, Products, Service, Reports, Scan, Count, Account)

        /** Starts the stand-in on 127.0.0.1 ([port] 0 picks a free one). */
        fun start(port: Int = 0): BackendServer {
            val db = Db()
            parts.forEach { it.install(db) }
            return BackendServer(db).start(port)
        }
    }
}
