/*
 * Minimal view of a label row: its string id and whether it is selected.
 */
package app.dratevo.ui;

public interface LabelItem {
    boolean isSelected();

    String getId();
}
