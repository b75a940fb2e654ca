/*
 * Holds nineteen shared ContentLambda constants, each built once during class initialization from
 * a fixed int, a content object and false. The class is abstract, so it is never instantiated;
 * callers read the static fields. The SlotContent entries here are buttons and hints (scan,
 * finish, restart, cancel, settings, continue), while the ActionBarContent entries cover CONTENT_4
 * through CONTENT_12.
 */
package app.count.ui;

import lambdas.ContentLambda;

public abstract class SettingKeysB {

    /**
     * Field order does not track content order: keyOne wraps CONTENT_11 and keyEight wraps
     * CONTENT_4. Use the second argument, not the name, to find the wanted slot.
     */
    public static final ContentLambda keyOne = new ContentLambda(
            1617745281,
            ActionBarContent.CONTENT_11,
            false);

    public static final ContentLambda keyTwo = new ContentLambda(
            -1350117920,
            ActionBarContent.CONTENT_5,
            false);

    /**
     * SlotContent and ActionBarContent entries are interleaved, so a new field can go anywhere;
     * the declaration position has no effect on other fields.
     */
    public static final ContentLambda keyThree = new ContentLambda(
            1801108175,
            SlotContent.finishButton,
            false);

    public static final ContentLambda keyFour = new ContentLambda(
            1561123887,
            ActionBarContent.CONTENT_8,
            false);

    public static final ContentLambda keyFive = new ContentLambda(
            1612930798,
            ActionBarContent.CONTENT_10,
            false);

    public static final ContentLambda keySix = new ContentLambda(
            2065019697,
            ActionBarContent.CONTENT_12,
            false);

    public static final ContentLambda keySeven = new ContentLambda(
            -1587210065,
            ActionBarContent.CONTENT_6,
            false);

    public static final ContentLambda keyEight = new ContentLambda(
            -1135121166,
            ActionBarContent.CONTENT_4,
            false);

    public static final ContentLambda keyNine = new ContentLambda(
            1581480114,
            ActionBarContent.CONTENT_9,
            false);

    /**
     * The int keys here are all different from each other and from the twelve in SettingKeysA.
     * Changing one changes only the ContentLambda in that field.
     */
    public static final ContentLambda keyTen = new ContentLambda(
            -1277384423,
            SlotContent.scanButton,
            false);

    public static final ContentLambda keyEleven = new ContentLambda(
            -1664292142,
            SlotContent.openSettingsButton,
            false);

    public static final ContentLambda keyTwelve = new ContentLambda(
            -508695427,
            SlotContent.continueScanButton,
            false);

    public static final ContentLambda keyThirteen = new ContentLambda(
            -708174868,
            SlotContent.markedByHandHint,
            false);

    public static final ContentLambda keyFourteen = new ContentLambda(
            1919778572,
            SlotContent.emptyScannedHint,
            false);

    public static final ContentLambda keyFifteen = new ContentLambda(
            -1385018845,
            SlotContent.scanHint,
            false);

    public static final ContentLambda keySixteen = new ContentLambda(
            61353736,
            SlotContent.defaultHint,
            false);

    public static final ContentLambda keySeventeen = new ContentLambda(
            -885617955,
            SlotContent.restartButton,
            false);

    public static final ContentLambda keyEighteen = new ContentLambda(
            1486098911,
            SlotContent.cancelButton,
            false);

    /**
     * Along with SettingKeysA, this covers every ActionBarContent index from 0 to 12 exactly once,
     * with CONTENT_7 placed last.
     */
    public static final ContentLambda keyNineteen = new ContentLambda(
            -374272028,
            ActionBarContent.CONTENT_7,
            false);
}
