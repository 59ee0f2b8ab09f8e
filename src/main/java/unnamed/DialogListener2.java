/*
 * A dialog that shows a list of entries one per row. show stores the context and list, builds the
 * layout, fills the rows and then attaches the dialog.
 */
package unnamed;

/**
 * The find-pairs dialog the dialog coordinator keeps as its list dialog; its openers give it its
 * content.
 */
public class DialogListener2 extends BaseDialog {
    // Where it shows, whether the user passed the find-pairs round, and who opened it (its
    // DailyChallenge, told when it closes; DismissCallback kind 0).
    public android.content.Context context;
    public boolean passed;
    public Object listener;

    // The words of the round (their ids), as its opener hands them over.
    public java.util.ArrayList words;

    /**
     * The list is stored as given, not copied.
     */
    public void setProductList(java.util.ArrayList list) {
        words = list;
    }

    // The user closed the dialog (ActionDispatcher3 kind 25).
    public boolean dismissed;

    /**
     * Shows the dialog with the list's entries, one a line.
     */
    public void show(android.content.Context context, java.util.ArrayList list) {
        this.context = context;
        setProductList(list);
        // dialog is read only after this call, which sets up the layout with the entries
        // container.
        initDialog(com.norvotix.indonesian.R.layout.dialog_list_entries_layout, context, 0);
        android.widget.LinearLayout rows = dialog.findViewById(com.norvotix.indonesian.R.id.entriesList);
        for (Object entry : list) {
            android.widget.TextView row = new android.widget.TextView(context);
            // Each entry becomes one row through String.valueOf. For example, [12, 40] gives rows
            // "12" and "40", and a null entry shows "null".
            row.setText(String.valueOf(entry));
            rows.addView(row);
        }
        // Attached only after every row is added, so the dialog appears with its full list.
        attachDialog();
    }
}
