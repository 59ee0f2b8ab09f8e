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

    public void setProductList(java.util.ArrayList list) {
        words = list;
    }

    // The user closed the dialog (ActionDispatcher3 kind 25).
    public boolean dismissed;
}
