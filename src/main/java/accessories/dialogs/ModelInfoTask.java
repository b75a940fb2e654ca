/*
 * Runs one of several deferred jobs, chosen by taskType, over four untyped slots. The logging
 * cases fill a LogRecordBuilder from the logger's app, version and extras fields plus a
 * process-wide language list, attach it to the event, and pass the event to the logger's sink. The
 * animation case applies setup before starting an animator. The menu case closes a parent popup
 * and may trigger an item's action. The general constructor takes the type from the caller; the
 * second constructor fixes it at 4 and puts the navigator in payload.
 */
package accessories.dialogs;

import android.animation.ValueAnimator;
import android.content.res.Resources;
import android.os.LocaleList;
import android.view.View;

import java.util.Arrays;
import java.util.Locale;

public final class ModelInfoTask implements Runnable {

    /**
     * The meaning of first, second, third and payload depends on taskType. Each case in run casts
     * them to the types it expects, so a mismatch throws ClassCastException there.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    public final int taskType;
    public final Object payload;

    /**
     * The caller must pass objects whose types match the chosen taskType.
     */
    public ModelInfoTask(Object first, Object second, Object third, Object payload, int taskType) {
        this.taskType = taskType;
        this.first = first;
        this.second = second;
        this.third = third;
        this.payload = payload;
    }

    /**
     * The slots line up with the default branch of run: parentMenu in first, menuItem in second,
     * menuModel in third, and navigator in payload.
     */
    public ModelInfoTask(compose.lazy.ScaleNavigator navigator, popupmenu.PopupInfo parentMenu,
            popupmenu.PopupMenuItem menuItem, popupmenu.PopupMenuModel menuModel) {
        this.taskType = 4;
        this.payload = navigator;
        this.first = parentMenu;
        this.second = menuItem;
        this.third = menuModel;
    }

    // Task types 0-2 fill in and send a log record, 3 starts an animation, 4 runs a popup menu item.
    @Override
    public final void run() {
        // Shared by the locale loops; only one case runs per call, so each loop starts at 0.
        int index = 0;
        switch (this.taskType) {
            case 0: {
                BarcodeLogger factory = (BarcodeLogger) this.first;
                logdata.LogEvent jobToLog = (logdata.LogEvent) this.second;
                BarcodeEventType eventType = (BarcodeEventType) this.third;
                // payload carries the name written as modelName, which is separate from the stored
                // model name.
                String modelName = (String) this.payload;
                eventdata.EventDetails modelDetails = (eventdata.EventDetails) jobToLog.details;
                // The event type is written into the details before the record is built.
                modelDetails.eventType = eventType;
                ModelInfo modelInfo = (ModelInfo) modelDetails.model;
                String storedModelName;
                // A null model, a null name or an empty name all become "NA"; a non-empty name is
                // checked by checkString and kept.
                if (modelInfo != null && (storedModelName = modelInfo.name) != null && !storedModelName.isEmpty()) {
                    checks.Checks.checkString(storedModelName);
                } else {
                    storedModelName = "NA";
                }
                LogRecordBuilder logRequestBuilder = new LogRecordBuilder();
                logRequestBuilder.appName = factory.appName;
                logRequestBuilder.appVersion = factory.appVersion;
                ImmutableTagList languages;
                // The class lock makes the first caller build the language list and every later
                // caller reuse the cached static. A locale change after that point is therefore
                // not reflected.
                synchronized (BarcodeLogger.class) {
                    languages = BarcodeLogger.languages;
                    if (languages == null) {
                        LocaleList systemLocales = Resources.getSystem().getConfiguration().getLocales();
                        localecompat.LocaleListHolder localeList =
                                new localecompat.LocaleListHolder(new localecompat.PlatformLocaleList(systemLocales));
                        collect.TagListBuilder builder = new collect.TagListBuilder(2);
                        // Each system locale becomes its BCP 47 tag through toLanguageTag, for
                        // example en-US, in the order the system lists them.
                        for (; index < localeList.impl.list.size(); index++) {
                            Locale locale = localeList.impl.list.get(index);
                            checks.InternalLogger logger = com.google.mlkit.common.sdkinternal.c_2.a;
                            builder.add(locale.toLanguageTag());
                        }
                        // Once built, the list is stored in BarcodeLogger.languages, so the null
                        // check above finds it next time.
                        languages = builder.build();
                        BarcodeLogger.languages = languages;
                    }
                }
                logRequestBuilder.languages = languages;
                logRequestBuilder.enabled = Boolean.TRUE;
                logRequestBuilder.storedModelName = storedModelName;
                logRequestBuilder.modelName = modelName;
                // A present override wins over the value from versionSource.
                logRequestBuilder.sdkVersion = factory.versionOverride.isPresent()
                        ? (String) factory.versionOverride.get() : factory.versionSource.value();
                // All three logging cases set level 10 and enabled TRUE.
                logRequestBuilder.level = 10;
                logRequestBuilder.extras = factory.extras;
                // The record is attached to the event itself, and then that same event goes to the
                // sink.
                jobToLog.record = logRequestBuilder;
                factory.sink.log(jobToLog);
                return;
            }
            case 1: {
                app.branches.ui.SdkLogger factory = (app.branches.ui.SdkLogger) this.first;
                holders.PairHolder jobToLog = (holders.PairHolder) this.second;
                app.branches.ui.SdkEventType eventType = (app.branches.ui.SdkEventType) this.third;
                String modelName = (String) this.payload;
                records.EventInfo modelDetails = (records.EventInfo) jobToLog.first;
                modelDetails.eventType = eventType;
                app.branches.ui.ModelDetails modelInfo = (app.branches.ui.ModelDetails) modelDetails.model;
                String storedModelName;
                // Unlike case 0, the name is not passed through a check here; only a null or empty
                // name falls back to "NA".
                if (modelInfo != null) {
                    storedModelName = modelInfo.name;
                    int flags = app.branches.ui.StringUtil.flags;
                    if (storedModelName == null || storedModelName.isEmpty()) {
                        storedModelName = "NA";
                    }
                } else {
                    storedModelName = "NA";
                }
                LogRecordBuilder logRequestBuilder = new LogRecordBuilder();
                logRequestBuilder.appName = factory.appName;
                logRequestBuilder.appVersion = factory.appVersion;
                app.branches.ui.TagArrayList languages;
                synchronized (app.branches.ui.SdkLogger.class) {
                    languages = app.branches.ui.SdkLogger.languages;
                    if (languages == null) {
                        LocaleList systemLocales = Resources.getSystem().getConfiguration().getLocales();
                        localecompat.LocaleListHolder localeList =
                                new localecompat.LocaleListHolder(new localecompat.PlatformLocaleList(systemLocales));
                        // The tags are collected by hand in an array that starts with four slots
                        // and grows when full.
                        Object[] localesArray = new Object[4];
                        int size = 0;
                        while (index < localeList.impl.list.size()) {
                            Locale locale = localeList.impl.list.get(index);
                            checks.InternalLogger logger = com.google.mlkit.common.sdkinternal.c_2.a;
                            String langTag = locale.toLanguageTag();
                            // This dereferences the tag, so a null tag would throw
                            // NullPointerException before it is stored.
                            langTag.getClass();
                            int newSize = size + 1;
                            int length = localesArray.length;
                            if (length < newSize) {
                                // Each growth step is length plus half plus one: 4 becomes 7, then
                                // 11, then 17.
                                int nextCapacity = length + (length >> 1) + 1;
                                // Growth is needed only when length equals size, so these
                                // fallbacks apply only when the sum overflows int; a result that
                                // is still negative is clamped to Integer.MAX_VALUE.
                                if (nextCapacity < newSize) {
                                    int highestOneBit = Integer.highestOneBit(size);
                                    nextCapacity = highestOneBit + highestOneBit;
                                }
                                if (nextCapacity < 0) {
                                    nextCapacity = Integer.MAX_VALUE;
                                }
                                localesArray = Arrays.copyOf(localesArray, nextCapacity);
                            }
                            localesArray[size] = langTag;
                            index++;
                            size = newSize;
                        }
                        app.branches.ui.TagIterator emptyIterator = app.branches.ui.TagListBase.EMPTY_ITERATOR;
                        // No locales gives the shared EMPTY list. Otherwise, size and the array,
                        // which may have spare slots, go to the TagArrayList constructor.
                        if (size == 0) {
                            languages = app.branches.ui.TagArrayList.EMPTY;
                        } else {
                            languages = new app.branches.ui.TagArrayList(size, localesArray);
                        }
                        // Cached in SdkLogger.languages under the same lock, so later runs skip
                        // the loop.
                        app.branches.ui.SdkLogger.languages = languages;
                    }
                }
                logRequestBuilder.languages = languages;
                logRequestBuilder.enabled = Boolean.TRUE;
                logRequestBuilder.storedModelName = storedModelName;
                logRequestBuilder.modelName = modelName;
                logRequestBuilder.sdkVersion = factory.versionOverride.isPresent()
                        ? (String) factory.versionOverride.get() : factory.versionSource.value();
                logRequestBuilder.level = 10;
                logRequestBuilder.extras = factory.extras;
                // Here the record goes into the pair's second slot, and the pair itself is logged.
                jobToLog.second = logRequestBuilder;
                factory.sink.log(jobToLog);
                return;
            }
            case 2: {
                app.ui.TextLogger textFactory = (app.ui.TextLogger) this.first;
                app.ui.LoggableEvent textContext = (app.ui.LoggableEvent) this.second;
                app.ui.TextEventType eventType = (app.ui.TextEventType) this.third;
                String modelName = (String) this.payload;
                // textContext is cast to LogEvent to reach details and record, and the same object
                // is logged afterwards.
                logdata.LogEvent jobToLog = (logdata.LogEvent) textContext;
                eventdata.EventDetails modelDetails = (eventdata.EventDetails) jobToLog.details;
                modelDetails.eventType = eventType;
                app.ui.TextModelInfo modelInfo = (app.ui.TextModelInfo) modelDetails.model;
                String storedModelName;
                // isNullOrEmpty takes the place of the explicit null and empty checks in case 0,
                // with the same "NA" fallback.
                if (modelInfo != null && !app.branches.ui.TextChecks.isNullOrEmpty(storedModelName = modelInfo.name)) {
                    checks.Checks.checkString(storedModelName);
                } else {
                    storedModelName = "NA";
                }
                LogRecordBuilder logRequestBuilder = new LogRecordBuilder();
                logRequestBuilder.appName = textFactory.appName;
                logRequestBuilder.appVersion = textFactory.appVersion;
                app.ui.TagList languages;
                synchronized (app.ui.TextLogger.class) {
                    languages = app.ui.TextLogger.languages;
                    if (languages == null) {
                        LocaleList systemLocales = Resources.getSystem().getConfiguration().getLocales();
                        localecompat.LocaleListHolder localeList =
                                new localecompat.LocaleListHolder(new localecompat.PlatformLocaleList(systemLocales));
                        // Same hand-grown array as case 1; the final count and array go to
                        // TagLists.fromArray, and the result is cached in TextLogger.languages.
                        Object[] localesArray = new Object[4];
                        int size = 0;
                        while (index < localeList.impl.list.size()) {
                            Locale locale = localeList.impl.list.get(index);
                            checks.InternalLogger logger = com.google.mlkit.common.sdkinternal.c_2.a;
                            String langTag = locale.toLanguageTag();
                            langTag.getClass();
                            int newSize = size + 1;
                            int length = localesArray.length;
                            if (length < newSize) {
                                int nextCapacity = length + (length >> 1) + 1;
                                if (nextCapacity < newSize) {
                                    int highestOneBit = Integer.highestOneBit(size);
                                    nextCapacity = highestOneBit + highestOneBit;
                                }
                                if (nextCapacity < 0) {
                                    nextCapacity = Integer.MAX_VALUE;
                                }
                                localesArray = Arrays.copyOf(localesArray, nextCapacity);
                            }
                            localesArray[size] = langTag;
                            index++;
                            size = newSize;
                        }
                        languages = app.ui.TagLists.fromArray(size, localesArray);
                        app.ui.TextLogger.languages = languages;
                    }
                }
                logRequestBuilder.languages = languages;
                logRequestBuilder.enabled = Boolean.TRUE;
                logRequestBuilder.storedModelName = storedModelName;
                logRequestBuilder.modelName = modelName;
                logRequestBuilder.sdkVersion = textFactory.versionOverride.isPresent()
                        ? (String) textFactory.versionOverride.get() : textFactory.versionSource.value();
                logRequestBuilder.level = 10;
                logRequestBuilder.extras = textFactory.extras;
                jobToLog.record = logRequestBuilder;
                textFactory.sink.log(textContext);
                return;
            }
            case 3:
                // Setup runs on the view, target and pair before the animator held in payload is
                // started.
                animation.AnimationSetup.apply((View) this.first, (animation.AnimationTarget) this.second,
                        (holders.PairHolder) this.third);
                ((ValueAnimator) this.payload).start();
                return;
            default: {
                // The navigator's target is used as the cascading popup whose flag is toggled
                // below.
                popupmenu.CascadingPopup menuBuilder =
                        (popupmenu.CascadingPopup) ((compose.lazy.ScaleNavigator) this.payload).target;
                popupmenu.PopupMenuItem menuItem = (popupmenu.PopupMenuItem) this.second;
                popupmenu.PopupInfo parentMenu = (popupmenu.PopupInfo) this.first;
                // A null parentMenu skips the close step; the item is still checked afterwards.
                if (parentMenu != null) {
                    // closingImmediately is true only while the parent's close(false) call runs,
                    // and it is reset right after.
                    menuBuilder.closingImmediately = true;
                    parentMenu.menu.close(false);
                    menuBuilder.closingImmediately = false;
                }
                // The action fires only when the item is enabled and has a submenu; otherwise
                // nothing happens beyond closing the parent.
                if (menuItem.isEnabled() && menuItem.hasSubMenu()) {
                    ((popupmenu.PopupMenuModel) this.third).performAction(menuItem, null, 4);
                }
                return;
            }
        }
    }
}
