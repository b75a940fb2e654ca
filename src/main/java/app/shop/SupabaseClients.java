package app.shop;

import accessories.dialogs.ClientPlugins;
import app.ui.JsonConfigFactory;
import io.github.jan.supabase.SupabaseClient;
import io.github.jan.supabase.SupabaseClientBuilderKt;
import io.github.jan.supabase.auth.Auth;
import io.github.jan.supabase.functions.Functions;
import io.github.jan.supabase.postgrest.Postgrest;
import io.github.jan.supabase.realtime.Realtime;
import io.github.jan.supabase.serializer.KotlinXSerializer;
import io.github.jan.supabase.storage.Storage;
import kotlin.Unit;

public abstract class SupabaseClients {

/**
 * Shared JSON setup, built once and reused by the client below.
 */
public static final kotlinx.serialization.json.Json httpClient = JsonConfigFactory.buildJson(new M5.c_2(3));

public static final SupabaseClient supabase;

static {
// The backend address is a setting (elde.backend.url); the given address is the default.
supabase = SupabaseClientBuilderKt.createSupabaseClient(System.getProperty("elde.backend.url", "https://shop-backend.example"), "anon", builder -> {
// Plugins are installed in this order before the client configuration is frozen.
builder.install(Auth.Companion, c -> Unit.INSTANCE);
builder.install(Postgrest.Companion, c -> Unit.INSTANCE);
builder.install(Functions.Companion, c -> Unit.INSTANCE);
builder.install(Storage.Companion, c -> Unit.INSTANCE);
builder.install(Realtime.Companion, c -> Unit.INSTANCE);
builder.setDefaultSerializer(new KotlinXSerializer(httpClient));
return Unit.INSTANCE;
});
}

// The names the callers use for the client and the JSON setup.
public static final SupabaseClient client = supabase;
public static final kotlinx.serialization.json.Json json = httpClient;
public static final kotlinx.serialization.json.Json CACHE_JSON = httpClient;

/** Reads / writes a cached value with the shared JSON setup. */
public static <T> T decodeValue(String text, kotlinx.serialization.DeserializationStrategy<T> strategy) {
return httpClient.decodeFromString(strategy, text);
}

public static <T> String encodeValue(kotlinx.serialization.SerializationStrategy<T> strategy, T value) {
return httpClient.encodeToString(strategy, value);
}

/** The signed-in user's id; null when nobody is signed in. */
public static String currentUserId() {
io.github.jan.supabase.auth.user.UserInfo user = io.github.jan.supabase.auth.AuthKt.getAuth(supabase).currentUserOrNull();
return user != null ? user.getId() : null;
}

/**
 * Returns null when there is no current session.
 */
public static String currentShopName() {
S4.f_2 sessionCurrentSessionOrNull = ((N4.E_2) ClientPlugins.auth(supabase)).i();
if (sessionCurrentSessionOrNull != null) {
return sessionCurrentSessionOrNull.i_2;
}
return null;
}
}
