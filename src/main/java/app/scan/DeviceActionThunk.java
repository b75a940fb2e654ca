package app.scan;

import app.ui.screens.AddPrefill;
import app.lazy.UnitValue;
import pro.elde.app.features.scan.CodeLookup;
import functions.Callback;
import kotlin.jvm.functions.Function1;

/**
 * Click handler that turns its source into a result for onResult; kind picks the expected source
 * subtype, and a mismatched pair throws ClassCastException when invoked.
 */
public final class DeviceActionThunk implements Callback {
    public final int kind;
    public final Function1 onResult;
    public final ActionSource source;

    public DeviceActionThunk(final Function1 onResult,
                             final ActionSource source, final int n) {
        kind = n;
        this.onResult = onResult;
        this.source = source;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            // Kinds other than 0 to 5 treat the source as a ProductFound and prefill code, model,
            // storage and colour, with storage and colour null when there is no lookup.
            default: {
                final ProductFound productFound = (ProductFound) source;
                final String payload = productFound.code.payload;
                final String model = productFound.model;
                final CodeLookup lookup = productFound.lookup;
                String storageGb = null;
                if (lookup != null) {
                    storageGb = lookup.storageGb;
                }
                String color = null;
                if (lookup != null) {
                    color = lookup.color;
                }
                // The final int is passed unchanged to AddPrefill; its value differs per case, so
                // keep it matched to the fields that are filled.
                onResult.invoke((Object) new AddPrefill(null, null,
                        null, payload, model, storageGb, color, 7));
                return UnitValue.INSTANCE;
            }
            case 5: {
                onResult.invoke((Object) new AddPrefill(((NewImei)source).imei, null,
                        null, null, null, null, null, 126));
                return UnitValue.INSTANCE;
            }
            // Kind 3 passes the raw scanned code, while kind 2 wraps the same FreeTag code in a
            // prefill with payload and symbology.
            case 3: {
                onResult.invoke(((FreeTag)source).code);
                return UnitValue.INSTANCE;
            }
            case 2: {
                final ScannedCode code = ((FreeTag) source).code;
                onResult.invoke((Object) new AddPrefill(null, code.payload,
                        code.symbology, null, null, null, null, 121));
                return UnitValue.INSTANCE;
            }
            case 4: {
                onResult.invoke(((ServiceTask)source).job);
                return UnitValue.INSTANCE;
            }
            // Kinds 0 and 1 act the same on a SoldDevice.
            case 1: {
                onResult.invoke(((SoldDevice)source).device);
                return UnitValue.INSTANCE;
            }
            case 0: {
                onResult.invoke(((SoldDevice)source).device);
                return UnitValue.INSTANCE;
            }
        }
    }
}
