/*
 * Moves a shared text watcher from the host's previously attached edit text to the one inside a
 * TextInputLayout. It also clears the delegate's focus listener on the old field, then hands the
 * new field to the host's delegate and refreshes it.
 */
package unnamed;

import android.widget.EditText;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputLayout;

public final class EditTextBinder
{
    public final TextInputHost host;

    public EditTextBinder(TextInputHost host)
    {
        this.host = host;
    }


    public final void bindEditText(TextInputLayout via)
    {
        TextWatcherAdapter tw = this.host.textWatcher;

        // Binding the same field again returns early, so the watcher is never added to one field
        // twice.
        if (host.attachedEditText == via.getEditText()) return;

        TextView previous = host.attachedEditText;
        if (previous != null)
        {
            previous.removeTextChangedListener(tw);

            // The old field's focus listener is cleared only while it is still the delegate's own,
            // so a listener set by other code stays.
            if (host.attachedEditText.getOnFocusChangeListener() == host.getDelegate().getFocusListener())
            {
                host.attachedEditText.setOnFocusChangeListener(null);
            }
        }


        EditText editText = via.getEditText();
        host.attachedEditText = editText;

        if (editText != null)
        {
            editText.addTextChangedListener(tw);
        }

        // This runs even when the layout has no edit text, in which case the delegate receives
        // null.
        host.getDelegate().attachEditText(host.attachedEditText);
        host.refreshDelegate(host.getDelegate());
    }
}
