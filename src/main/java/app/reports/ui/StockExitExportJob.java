/*
 * Turns a list of StockExitRow records into a CSV file, writes it to the cache and shares it
 * through CsvExporter. It builds a header of eleven columns, plus a purchase price column when
 * withPurchasePrice is true, and one row per record with cells in the same order. Any Exception
 * along the way is turned into text by ErrorFormatter and stored in errorMessage. On success or a
 * caught Exception, loadingState is set to false at the end, which pairs with StockExportAction
 * setting it to true before starting the job.
 */
package app.reports.ui;

import accessories.dialogs.ErrorFormatter;
import app.common.ExitReasonLabelKt;

import android.content.Context;

import app.shop.FormatUtils;
import app.shop.ui3.CsvExporter;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import continuations.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import pro.elde.app.features.reports.StockExitRow;

public final class StockExitExportJob extends SuspendLambda implements Function2 {
    public final boolean withPurchasePrice;
    public final List rows;
    public final Context context;
    public final androidx.compose.runtime.MutableState errorMessage;
    public final androidx.compose.runtime.MutableState loadingState;

    public StockExitExportJob(boolean withPurchasePrice, List rows, Context context, androidx.compose.runtime.MutableState errorMessage, androidx.compose.runtime.MutableState loadingState, Continuation completion) {
        super(2, completion);
        this.withPurchasePrice = withPurchasePrice;
        this.rows = rows;
        this.context = context;
        this.errorMessage = errorMessage;
        this.loadingState = loadingState;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        CoroutineScope coroutineScope = (CoroutineScope) scope;
        StockExitExportJob job = (StockExitExportJob) m((Continuation) continuation, coroutineScope);
        Unit unitValue = Unit.INSTANCE;
        job.invokeSuspend(unitValue);
        return unitValue;
    }

    @Override
    public final Continuation m(Continuation continuation, Object obj) {
        androidx.compose.runtime.MutableState errorMessage = this.errorMessage;
        androidx.compose.runtime.MutableState loadingState = this.loadingState;
        return new StockExitExportJob(this.withPurchasePrice, this.rows, this.context, errorMessage, loadingState, continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        Z3.Z2_2.b(result);
        try {
            // The header labels must stay in the same order as cells[0] to cells[10] below; moving
            // a label without moving its cell shifts every later column.
            List header = Z5.o_2.k(new String[]{"Tarih", "Marka", "Model", "Hafıza", "Renk", "IMEI", "Sebep", "Not", "Çıkaran", "Durum", "Satış fiyatı"});
            boolean withPurchasePrice = this.withPurchasePrice;
            if (withPurchasePrice) {
                // Added as the twelfth header only when withPurchasePrice is true, matching the
                // extra cell added to each row further down. With the flag off, both the header
                // and the rows stay at eleven columns.
                header.add("Alış fiyatı");
            }
            Iterable list = this.rows;
            // The result of Z5.p_2.p(list, 10) is used only as the initial capacity of the outer
            // list; the rows are added one by one in the loop.
            ArrayList rowCells = new ArrayList<>(Z5.p_2.p(list, 10));
            for (StockExitRow row : (Iterable<StockExitRow>) list) {
                CsvExporter instance = CsvExporter.INSTANCE;
                String exitedAt = CsvExporter.INSTANCE.formatDateTime(row.getExitedAt(), true);
                String brand = row.getBrand();
                String model = row.getModel();
                Number storageGb = row.getStorageGb();
                String guardedImei = null;
                String storage;
                // storageGb may be null, and then the cell is the empty string rather than null. A
                // value of 128 is formatted by FormatUtils.formatStorage(128).
                if (storageGb != null) {
                    Locale locale = FormatUtils.locale;
                    storage = FormatUtils.formatStorage(storageGb.intValue());
                } else {
                    storage = null;
                }
                if (storage == null) {
                    storage = "";
                }
                String color = row.getColor();
                if (color == null) {
                    color = "";
                }
                // IMEI, note and exitedBy follow the same rule: a null value gives an empty cell.
                // A present IMEI is first passed through CsvExporter.prefixFormulaGuard.
                String imei = row.getImei();
                if (imei != null) {
                    guardedImei = CsvExporter.INSTANCE.prefixFormulaGuard(imei);
                }
                String imeiCell = guardedImei == null ? "" : guardedImei;
                String reason = ExitReasonLabelKt.exitReasonLabel(row.getReason());
                String note = row.getNote();
                String noteCell = note == null ? "" : note;
                String exitedBy = row.getExitedByName();
                String exitedByCell = exitedBy == null ? "" : exitedBy;
                // The status cell is one of two fixed strings chosen by getRestored: true gives
                // "Stoğa geri alındı" and false gives "Stok dışı".
                String status = row.getRestored() ? "Stoğa geri alındı" : "Stok dışı";
                String[] cells = new String[11];
                cells[0] = exitedAt;
                // brand and model are copied as returned, without the null-to-empty conversion
                // used for the optional columns.
                cells[1] = brand;
                cells[2] = model;
                // The list price is formatted before the rest of the array is filled but is stored
                // last, at index 10, under the eleventh header label.
                String listPrice = CsvExporter.INSTANCE.formatAmount(row.getListPrice());
                cells[3] = storage;
                cells[4] = color;
                cells[5] = imeiCell;
                cells[6] = reason;
                cells[7] = noteCell;
                cells[8] = exitedByCell;
                cells[9] = status;
                cells[10] = listPrice;
                List rowList = Z5.o_2.k(cells);
                if (withPurchasePrice) {
                    // The purchase price goes at index 11, after the list price, in the same place
                    // as the optional header label.
                    rowList.add(CsvExporter.INSTANCE.formatAmount(row.getPurchasePrice()));
                }
                rowCells.add(rowList);
            }
            CsvExporter instance = CsvExporter.INSTANCE;
            Context context = this.context;
            // The header is combined with the row lists, written to the cache with
            // "Stoktan-cikanlar" and true, and the resulting file is handed to shareFile. A
            // failure while writing or sharing is handled by the catch below.
            CsvExporter.INSTANCE.shareFile(context, CsvExporter.INSTANCE.writeCsvToCache(context, Z5.n_2.V(Z3.x3_2.c(header), rowCells), "Stoktan-cikanlar", true));
        } catch (Exception error) {
            this.errorMessage.setValue(ErrorFormatter.INSTANCE.format(error));
        }
        // Runs after both the success path and the catch path, so loadingState returns to false
        // whether the CSV work ends normally or with an Exception.
        this.loadingState.setValue(Boolean.FALSE);
        return Unit.INSTANCE;
    }
}
