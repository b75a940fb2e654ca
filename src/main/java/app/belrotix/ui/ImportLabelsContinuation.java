/*
 * Holds the state of a suspended call to the static LabelStore.importLabels. o keeps the resumed
 * value in result and ORs 0x80000000 into stateBits, which sets only bit 31 and leaves the lower
 * 31 bits as they were. It then calls importLabels again with four nulls and itself.
 */
package app.belrotix.ui;

import java.util.List;

import app.imports.ImportSource;

import pro.elde.app.features.belrotix.LabelStore;

public final class ImportLabelsContinuation extends e6.c_2 {

    public ImportSource source;
    public String firstName;
    public String secondName;
    public String thirdName;
    public List labels;
    public Object result;
    public int stateBits;

    @Override
    public final Object o(Object callsPage) {
        this.result = callsPage;
        this.stateBits |= 0x80000000;
        return LabelStore.importLabels(null, null, null, null, this);
    }


    public ImportLabelsContinuation(kotlin.coroutines.Continuation continuation) {
        super(continuation);

    }

}
