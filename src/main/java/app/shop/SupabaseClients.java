package app.shop;

import accessories.dialogs.ClientPlugins;
import app.ui.JsonConfigFactory;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

public abstract class SupabaseClients {

/**
 * Shared JSON setup, built once and reused by the client below.
 */
public static final g8.q_2 httpClient = JsonConfigFactory.buildJson(new M5.c_2(3));

public static final M4.e_2 supabase;

static {
M4.c_2 builder = new M4.c_2();
// Plugins are installed in this order before the client configuration is frozen.
M4.c_2.a(builder, N4.c_2.a);
M4.c_2.a(builder, Z4.c_2.b);
M4.c_2.a(builder, V4.d_2.i);
M4.c_2.a(builder, m5.k_2.d);
M4.c_2.a(builder, h5.y.c);
builder.c = new h.j_2(httpClient);
// Host part of the URL, without the scheme
String host = (String) CollectionsKt.last(StringsKt.split("https://shop-backend.example", new String[]{"//"}, false, 0));
W4.a_2 defaults = M4.a_2.b;
ArrayList items = builder.d;
long longValue = builder.b;
boolean flag = builder.a;
M4.f_2 options = new M4.f_2(longValue, items, flag);
h.j_2 serializer = builder.c;
LinkedHashMap map = builder.e;
// Settings are read from the builder only after every plugin is added, so none are missed.
M4.d_2 config = new M4.d_2(host, defaults, options, serializer, map);
supabase = new M4.e_2(config);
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
