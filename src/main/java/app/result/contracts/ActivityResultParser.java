/*
 * Turns an activity's result code and returned Intent into a typed value, with the shape chosen by
 * kind: a list of URIs, one URI, a permission-to-granted map, a single granted flag, a success
 * flag, or an ActivityResultValue wrapping both inputs. A resultCode of -1 is Android's RESULT_OK;
 * every branch except the ActivityResultValue cases treats any other code as an empty or negative
 * result.
 */
package app.result.contracts;

import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;

import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.collections.MapsKt;

public final class ActivityResultParser {
    // Selects which activity result contract this instance parses.
    public final int kind;

    public ActivityResultParser(int kind) {
        this.kind = kind;
    }

    /**
     * kind is fixed per instance, so one parser always yields the same result shape; values other
     * than 0 to 6 fall through to the wrapping default.
     */
    public final Object parseResult(Intent intent, int resultCode) {
        switch (this.kind) {
            case 0:
                // Dropping the intent on a non-OK code makes a cancelled pick return an empty list
                // even if the intent carries URIs.
                if (resultCode != -1) {
                    intent = null;
                }
                if (intent != null) {
                    // A LinkedHashSet keeps first-seen order and drops repeats: data A with clip
                    // items A and B gives [A, B].
                    LinkedHashSet linkedHashSet = new LinkedHashSet();
                    Uri data = intent.getData();
                    if (data != null) {
                        linkedHashSet.add(data);
                    }
                    ClipData clipData = intent.getClipData();
                    // With neither clip data nor a data URI, the branch skips straight to the
                    // shared empty list instead of allocating one.
                    if (clipData != null || !linkedHashSet.isEmpty()) {
                        if (clipData != null) {
                            int itemCount = clipData.getItemCount();
                            for (int i = 0; i < itemCount; i++) {
                                Uri uri = clipData.getItemAt(i).getUri();
                                if (uri != null) {
                                    linkedHashSet.add(uri);
                                }
                            }
                        }
                        return new ArrayList(linkedHashSet);
                    }
                }
                return EmptyList.INSTANCE;
            // Returns the data URI when present, otherwise the first non-null clip-data URI, or
            // null on cancel or when nothing was returned.
            case 1: {
                if (resultCode != -1) {
                    intent = null;
                }
                if (intent == null) {
                    return null;
                }
                Uri singleUri = intent.getData();
                if (singleUri != null) {
                    return singleUri;
                }
                // getData was null above, so in practice the set starts empty and only clip-data
                // URIs are collected.
                LinkedHashSet linkedHashSet = new LinkedHashSet();
                Uri data = intent.getData();
                if (data != null) {
                    linkedHashSet.add(data);
                }
                ClipData clipData = intent.getClipData();
                List list = (clipData == null && linkedHashSet.isEmpty()) ? EmptyList.INSTANCE : null;
                if (list == null) {
                    if (clipData != null) {
                        int itemCount = clipData.getItemCount();
                        for (int i = 0; i < itemCount; i++) {
                            Uri uri = clipData.getItemAt(i).getUri();
                            if (uri != null) {
                                linkedHashSet.add(uri);
                            }
                        }
                    }
                    list = new ArrayList(linkedHashSet);
                }
                // firstOrNull yields null for the empty list, so the cast never fails on an empty
                // pick.
                return (Uri) CollectionsKt.firstOrNull(list);
            }
            case 2: {
                if (resultCode != -1 || intent == null) {
                    return MapsKt.emptyMap();
                }
                // Permission names and grant results arrive as parallel arrays; either one missing
                // yields an empty map.
                String[] stringArrayExtra = intent.getStringArrayExtra("androidx.activity.result.contract.extra.PERMISSIONS");
                int[] intArrayExtra = intent.getIntArrayExtra("androidx.activity.result.contract.extra.PERMISSION_GRANT_RESULTS");
                if (intArrayExtra == null || stringArrayExtra == null) {
                    return MapsKt.emptyMap();
                }
                ArrayList arrayList = new ArrayList(intArrayExtra.length);
                for (int grantResult : intArrayExtra) {
                    // A grant result of 0 is PackageManager.PERMISSION_GRANTED; every other code
                    // maps to false.
                    arrayList.add(grantResult == 0 ? Boolean.TRUE : Boolean.FALSE);
                }
                // zip stops at the shorter array, and toMap keeps the last entry for a repeated
                // name: names [CAMERA, MIC] with results [0, -1] give {CAMERA=true, MIC=false}.
                return MapsKt.toMap(CollectionsKt.zip(ArraysKt.asList(stringArrayExtra), arrayList));
            }
            case 3: {
                // Stays false on cancel, on a null intent, on a missing grant array, or when that
                // array is empty.
                boolean granted = false;
                if (intent != null && resultCode == -1) {
                    int[] intArrayExtra = intent.getIntArrayExtra("androidx.activity.result.contract.extra.PERMISSION_GRANT_RESULTS");
                    if (intArrayExtra != null) {
                        boolean anyGranted = false;
                        // True as soon as any entry is 0; results [-1, 0] give true.
                        for (int grantResult : intArrayExtra) {
                            if (grantResult == 0) {
                                anyGranted = true;
                            }
                        }
                        granted = anyGranted;
                    }
                }
                return Boolean.valueOf(granted);
            }
            case 4:
                return new app.activity.result.ActivityResultValue(intent, resultCode);
            case 5:
                return new app.activity.result.ActivityResultValue(intent, resultCode);
            case 6:
                // Only reports whether the activity finished with RESULT_OK and ignores the intent
                // entirely.
                return Boolean.valueOf(resultCode == -1);
            default:
                return new app.activity.result.ActivityResultValue(intent, resultCode);
        }
    }
}
