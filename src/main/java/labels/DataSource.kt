package labels

/**
 * What a label is attached to: a device or a product ([key] is the `p_kind` the label RPCs take;
 * the join tables are device_labels / product_labels). Also called DeviceKind and LabelTarget.
 */
enum class DataSource(val key: String) {
    DEVICE("device"),
    PRODUCT("product"),
}
