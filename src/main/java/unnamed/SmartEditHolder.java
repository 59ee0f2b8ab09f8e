/*
 * Small holder whose kind byte, set by the constructor used, tells which field carries data: an
 * edit text for kind 2, or an index.
 */
package unnamed;

import com.norvotix.widgets.SmartEditText;

public final class SmartEditHolder
{
    public final byte kind;
    public SmartEditText editText;
    public int index;
    
    
    public SmartEditHolder(final int n) {
    	kind = (byte) n;
        this.editText = null;
    }
    
	public SmartEditHolder(final int index, final int kind) {
        this.index = index;
        this.kind = (byte) kind;
    }

    public SmartEditHolder(SmartEditText editText) {
        kind = 2;
        this.editText = editText;
    }
}
