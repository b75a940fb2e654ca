/*
 * Wraps five content instances, four from SalesDialogContent and one from ActionButtonContent2, in
 * J0.e_2 objects. Each object is created once at class load with its own fixed integer key and
 * false as the last argument.
 */
package app.shop.ui;

public abstract class ComposableLambdas {
    public static final J0.e_2 headerContent;
    public static final J0.e_2 saleLabelContent;
    public static final J0.e_2 homeIconContent;
    public static final J0.e_2 welcomeLabelContent;
    public static final J0.e_2 addIconContent;

    static {
        headerContent = new J0.e_2(1319315984, ActionButtonContent2.ADD_ACCESSORY, false);
        saleLabelContent = new J0.e_2(1790280739, SalesDialogContent.saleLabel, false);
        homeIconContent = new J0.e_2(1337460454, SalesDialogContent.homeIcon, false);
        welcomeLabelContent = new J0.e_2(-1306015544, SalesDialogContent.welcomeLabel, false);
        addIconContent = new J0.e_2(1216828235, SalesDialogContent.addIcon, false);
    }
}
