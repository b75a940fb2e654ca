/*
 * A no-argument callback that turns one scan result into the value passed to onResult. The kind
 * chooses both how source is cast and what is sent: kinds 0 and 1 send the sold device, 4 the
 * service job, and 3 the free tag's code. Kinds 2 and 5 send an AddPrefill built from a free tag's
 * code or from a new IMEI. Any other kind sends an AddPrefill from a found product. Each cast
 * throws ClassCastException when source is not the type its kind expects.
 */
package app.scan;

import app.ui.screens.AddPrefill;
import app.lazy.UnitValue;
import pro.elde.app.core.CatalogModel;
import pro.elde.app.features.scan.CodeLookup;
import functions.Callback;
import kotlin.jvm.functions.Function1;

public final class DeviceActionThunk implements Callback {
    public final int kind;
    public final Function1 onResult;
    public final ScanResult source;

    public DeviceActionThunk(final Function1 onResult,
                             final ScanResult source, final int n) {
        kind = n;
        this.onResult = onResult;
        this.source = source;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            default: {
                // The payload, the model and the lookup's storage and color go into the prefill.
                // When there is no lookup, storage and color both stay null.
                final Product productFound = (Product) source;
                final String payload = productFound.getCode().getPayload();
                final CatalogModel model = productFound.getModel();
                final CodeLookup lookup = productFound.getLookup();
                Integer storageGb = null;
                if (lookup != null) {
                    storageGb = lookup.getStorageGb();
                }
                String color = null;
                if (lookup != null) {
                    color = lookup.getColor();
                }
                onResult.invoke((Object) new AddPrefill(null, null,
                        null, payload, model, storageGb, color, 7));
                return UnitValue.INSTANCE;
            }
            case 5: {
                // Only the IMEI is filled in here, and every other field of the prefill is null.
                onResult.invoke((Object) new AddPrefill(((NewImei)source).getImei(), null,
                        null, null, null, null, null, 126));
                return UnitValue.INSTANCE;
            }
            case 3: {
                onResult.invoke(((FreeTag)source).getCode());
                return UnitValue.INSTANCE;
            }
            case 2: {
                final ScannedCode code = ((FreeTag) source).getCode();
                onResult.invoke((Object) new AddPrefill(null, code.getPayload(),
                        code.getSymbology(), null, null, null, null, 121));
                return UnitValue.INSTANCE;
            }
            case 4: {
                onResult.invoke(((Service)source).getJob());
                return UnitValue.INSTANCE;
            }
            case 1: {
                onResult.invoke(((Sold)source).getDevice());
                return UnitValue.INSTANCE;
            }
            case 0: {
                onResult.invoke(((Sold)source).getDevice());
                return UnitValue.INSTANCE;
            }
        }
    }
}
