/*
 * Holds a fixed list of phone brand name strings in declared order, built once at class
 * initialization through ListUtils.listOf.
 */
package app.compose;

import app.util.ListUtils;

import java.util.List;

public abstract class PhoneBrands {
    public static final List<String> brands = (List) ListUtils.listOf(new String[]{"Apple", "Samsung", "Xiaomi", "Redmi", "Poco", "Oppo", "realme", "Honor", "TECNO", "Infinix", "vivo", "Huawei", "Google", "OnePlus", "Nothing", "Motorola", "Nokia", "TCL", "Reeder", "General Mobile", "Omix"});
}
