/*
 * Builds one shared ContentLambda per static field when the class is first initialized. Each pairs
 * a fixed int with a content object from ActionBarContent or SlotContent and passes false as the
 * third argument. The class is abstract and serves only as a holder for these constants; callers
 * read the fields directly.
 */
package app.count.ui;

import lambdas.ContentLambda;

public abstract class SettingKeysA {

    /**
     * The number in a field name does not follow the content order: keyOne wraps CONTENT_3 and
     * keyThree wraps CONTENT_0. Check the second argument rather than the name when picking a
     * field.
     */
    public static final ContentLambda keyOne = new ContentLambda(
            445272413,
            ActionBarContent.CONTENT_3,
            false);

    public static final ContentLambda keyTwo = new ContentLambda(
            1288525110,
            ActionBarContent.CONTENT_2,
            false);

    public static final ContentLambda keyThree = new ContentLambda(
            -1446216247,
            ActionBarContent.CONTENT_0,
            false);

    public static final ContentLambda keyFour = new ContentLambda(
            1555609509,
            SlotContent.emptyHeader,
            false);

    public static final ContentLambda keyFive = new ContentLambda(
            879769806,
            SlotContent.outOfStockReadList,
            false);

    /**
     * This file wraps ActionBarContent.CONTENT_0 through CONTENT_3 once each; CONTENT_4 to
     * CONTENT_12 are wrapped by SettingKeysB.
     */
    public static final ContentLambda keySix = new ContentLambda(
            -180025330,
            ActionBarContent.CONTENT_1,
            false);

    public static final ContentLambda keySeven = new ContentLambda(
            1961416426,
            SlotContent.outOfStockSection,
            false);

    public static final ContentLambda keyEight = new ContentLambda(
            1462589651,
            SlotContent.notFoundBody,
            false);

    public static final ContentLambda keyNine = new ContentLambda(
            -939611437,
            SlotContent.outOfStockHeader,
            false);

    public static final ContentLambda keyTen = new ContentLambda(
            261670187,
            SlotContent.summaryLayout,
            false);

    /**
     * The int keys in this class are all distinct from each other and from those in SettingKeysB.
     * Changing one affects only the entry it sits in.
     */
    public static final ContentLambda keyEleven = new ContentLambda(
            85103636,
            SlotContent.emptyCountHint,
            false);

    public static final ContentLambda keyTwelve = new ContentLambda(
            1195976628,
            SlotContent.notFoundHeader,
            false);
}
