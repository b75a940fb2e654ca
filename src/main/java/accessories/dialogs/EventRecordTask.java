/*
 * Records one detection timestamp in a logger's aggregate and, when that logger allows it, submits
 * a task that takes the logger and callback. One constructor sets up the barcode path (taskType 0)
 * and the other the text path (taskType 1); run switches on the type and casts the untyped fields
 * back. Both paths group timestamps by the job or source object and keep every value, repeats
 * included. Both also stamp the logger's lastLogTimes before handing off work.
 */
package accessories.dialogs;

import android.os.SystemClock;

import com.google.mlkit.vision.text.internal.zzr;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;

public final class EventRecordTask implements Runnable {
    /**
     * owner, source and callback are stored as Object so that both paths can share the fields;
     * their real types are fixed by whichever constructor ran.
     */
    public final Object owner;
    public final Object source;
    public final long timestampMillis;
    public final int taskType;
    public final Object callback;

    /**
     * Text path: owner is a TextLogger, source a DetectionSource, and callback a zzr.
     */
    public EventRecordTask(app.ui.TextLogger owner, app.ui.DetectionSource source, long timestampMillis, zzr callback) {
        this.taskType = 1;
        app.ui.TextEventType unknownEvent = app.ui.TextEventType.UNKNOWN_EVENT;
        this.owner = owner;
        this.source = source;
        this.timestampMillis = timestampMillis;
        this.callback = callback;
    }

    /**
     * Barcode path, handled as case 0 in run.
     */
    public EventRecordTask(BarcodeLogger owner, CopyPhotoJob source, long timestampMillis, common.TaggedDelegate callback) {
        this.taskType = 0;
        BarcodeEventType unknownEvent = BarcodeEventType.UNKNOWN_EVENT;
        this.owner = owner;
        this.source = source;
        this.timestampMillis = timestampMillis;
        this.callback = callback;
    }
    @Override
    public final void run() {
        switch (this.taskType) {
            case 0: {
                BarcodeEventType barcodeEvent = BarcodeEventType.AGGREGATED_ON_DEVICE_BARCODE_DETECTION;
                BarcodeLogger factory = (BarcodeLogger) this.owner;
                CopyPhotoJob jobToLog = (CopyPhotoJob) this.source;
                long startTime = this.timestampMillis;
                final common.TaggedDelegate callback = (common.TaggedDelegate) this.callback;
                HashMap aggregates = factory.aggregates;
                // The aggregate for this event is created on first use and reused after that.
                if (!aggregates.containsKey(barcodeEvent)) {
                    aggregates.put(barcodeEvent, new BarcodeAggregate());
                }
                BarcodeAggregate aggregate = (BarcodeAggregate) aggregates.get(barcodeEvent);
                Long valueOf = startTime;
                TimestampMultimap timestampsByJob = aggregate.timestamps;
                // Timestamps are grouped per job; a job seen twice, at 100 and at 250, ends up
                // with the list [100, 250].
                Collection list = (Collection) timestampsByJob.get(jobToLog);

                if (list == null) {
                    // A new list is put into the map only after its first add succeeds, so this
                    // path never stores an empty list.
                    list = new ArrayList(3);
                    if (list.add(valueOf)) {
                        timestampsByJob.put(jobToLog, list);
                    } else {
                        throw new AssertionError("New Collection violated the Collection spec");
                    }
                } else {
                    list.add(valueOf);
                }

                // Elapsed realtime is the clock given to shouldLog and stored in lastLogTimes; the
                // startTime recorded above comes from the caller.
                long currentTimestamp = SystemClock.elapsedRealtime();
                // When shouldLog refuses, the timestamp stays in the aggregate and nothing is
                // submitted.
                if (factory.shouldLog(barcodeEvent, currentTimestamp)) {
                    // The time is stored before the follow-up task is submitted.
                    factory.lastLogTimes.put(barcodeEvent, currentTimestamp);
                    com.google.android.gms.internal.play_billing.V_2 flushTask =
                            new com.google.android.gms.internal.play_billing.V_2(factory, callback);
                    com.google.mlkit.common.sdkinternal.p_2.INSTANCE.execute(flushTask);
                    return;
                } else {
                    return;
                }
            }
            // Any taskType other than 0 takes the text path; only the text constructor sets 1.
            default: {
                app.ui.TextEventType aggregationType = app.ui.TextEventType.AGGREGATED_ON_DEVICE_TEXT_DETECTION;
                app.ui.TextLogger factory = (app.ui.TextLogger) this.owner;
                app.ui.DetectionSource source = (app.ui.DetectionSource) this.source;
                long startTime = this.timestampMillis;
                zzr detector = (zzr) this.callback;
                HashMap events = factory.aggregates;
                if (!events.containsKey(aggregationType)) {
                    app.ui.TimestampTable sourceToTimestampMap = new app.ui.TimestampTable();
                    app.ui.TextAggregate aggregatedEvent = new app.ui.TextAggregate();

                    // A fresh table that already holds entries is rejected before it is attached
                    // to the aggregate.
                    if (!sourceToTimestampMap.isEmpty()) {
                        throw new IllegalArgumentException();
                    }

                    aggregatedEvent.timestamps = sourceToTimestampMap;

                    events.put(aggregationType, aggregatedEvent);

                }

                app.ui.TextAggregate aggregatedEvent2 = (app.ui.TextAggregate) events.get(aggregationType);
                Long timestamp = startTime;
                app.ui.TimestampTable sourceToTimestampMap = aggregatedEvent2.timestamps;

                // Same per-source grouping as the barcode path.
                Collection timestamps = (Collection) sourceToTimestampMap.get(source);

                if (timestamps == null) {
                    timestamps = new ArrayList(3);
                    if (timestamps.add(timestamp)) {
                        sourceToTimestampMap.put(source, timestamps);
                    } else {
                        throw new AssertionError("New Collection violated the Collection spec");
                    }

                } else {
                    timestamps.add(timestamp);
                }

                long realtime = SystemClock.elapsedRealtime();
                // Text events pass the same shouldLog gate; then an AggregateLogTask built from
                // the logger and detector is handed to p_2.INSTANCE.
                if (factory.shouldLog(aggregationType, realtime)) {
                    factory.lastLogTimes.put(aggregationType, realtime);
                    tasks.AggregateLogTask record = new tasks.AggregateLogTask(factory, detector);
                    com.google.mlkit.common.sdkinternal.p_2.INSTANCE.execute(record);
                    return;
                } else {
                    return;
                }
            }
        }
    }
}
