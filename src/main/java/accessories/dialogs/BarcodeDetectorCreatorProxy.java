/*
 * Client side of the SaleDataSource binder interface. newBarcodeDetector writes a handle and an
 * options object into a request parcel, sends transaction code 1, and turns the binder in the
 * reply into a PrefFormat.
 */
package accessories.dialogs;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public final class BarcodeDetectorCreatorProxy extends binder.RemoteProxy
        implements SaleDataSource {

    public BarcodeDetectorCreatorProxy(IBinder iBinder, String str, int i) {
        super(iBinder, str, i);
    }

    @Override
    public final PrefFormat newBarcodeDetector(wrappers.ObjectHandle wrapper, PrefValueKind dynamicBarcodeDetectorOptionsParcel) throws RemoteException {
        Parcel data = obtainRequest();
        int i = ParcelSupport.tag;
        data.writeStrongBinder(wrapper);
        // The int 1 comes just before the options' own parcel form; the options must be non-null,
        // because writeToParcel is called on them directly.
        data.writeInt(1);
        dynamicBarcodeDetectorOptionsParcel.writeToParcel(data, 0);
        Parcel reply = transactForReply(data, 1);
        IBinder strongBinder = reply.readStrongBinder();
        PrefFormat dynamicBarcodeDetectorProxy = null;
        // A null binder in the reply gives a null result.
        if (strongBinder != null) {
            IInterface queryLocalInterface = strongBinder.queryLocalInterface("com.google.android.gms.vision.barcode.internal.client.INativeBarcodeDetector");
            // When the binder lives in the same process, its local interface is used as is;
            // otherwise a new PrefFormat wraps the remote binder under the detector descriptor.
            if (queryLocalInterface instanceof PrefFormat) {
                dynamicBarcodeDetectorProxy = (PrefFormat) queryLocalInterface;
            } else {
                dynamicBarcodeDetectorProxy = new PrefFormat(strongBinder, "com.google.android.gms.vision.barcode.internal.client.INativeBarcodeDetector", 3);
            }
        }
        // The reply is recycled once its binder has been read.
        reply.recycle();
        return dynamicBarcodeDetectorProxy;
    }
}
