/*
 * Holds seven J0.e_2 values, each built once in the static initializer from an int key, one of the
 * shared LabelTextLambda or PrefValueKind constants, and false.
 */
package app.belrotix.ui;

public abstract class LabelComposableLambdas {

    public static final J0.e_2 searchBarLambda;
    public static final J0.e_2 emptyStateLambda;
    public static final J0.e_2 labelChipLambda;
    public static final J0.e_2 labelNameFieldLambda;
    public static final J0.e_2 labelRowLambda;
    public static final J0.e_2 labelListLambda;
    public static final J0.e_2 addLabelLambda;

    static  {
        // Field names and wrapped constants do not line up one to one: emptyStateLambda wraps
        // ICON_BUTTON, whose kind 1 runs the x0.j2_2.b branch of LabelTextLambda.invoke.
        LabelTextLambda value = LabelTextLambda.ICON_BUTTON;
        emptyStateLambda = new J0.e_2(1385596868, value, false);
        LabelTextLambda value2 = LabelTextLambda.NAME_FIELD;
        labelNameFieldLambda = new J0.e_2(-1086160817, value2, false);
        PrefValueKind value3 = PrefValueKind.LIST;
        labelListLambda = new J0.e_2(608634343, value3, false);
        // SEARCH_FIELD has kind 2, so searchBarLambda ends up in the default branch of
        // LabelTextLambda.invoke.
        LabelTextLambda value4 = LabelTextLambda.SEARCH_FIELD;
        searchBarLambda = new J0.e_2(1689454403, value4, false);
        PrefValueKind value5 = PrefValueKind.ROW;
        labelRowLambda = new J0.e_2(648013945, value5, false);
        PrefValueKind value6 = PrefValueKind.CHIP;
        labelChipLambda = new J0.e_2(1908037818, value6, false);
        PrefValueKind value7 = PrefValueKind.ADD;
        addLabelLambda = new J0.e_2(994496745, value7, false);
    }
}
