/*
 * One class with two uses. The first constructor serves as the answer handler of the search's
 * resource question. The list constructor serves as an address index, with groupIndex and
 * addressIndex moving through groups and reset sending them back to the start.
 */
package unnamed;

/**
 * The answer to the search's "no resources" question: its first answer, Download (which the
 * question gives where ConfirmDialog's first answer stands, the one that tells false), downloads
 * the level of the phrase (kind 9) or word (10) presentation, and its row (position) follows the
 * download; Cancel does nothing.
 */
public final class BackClickListener implements ConfirmListener {
    public final SearchResultsAdapter adapter;
    public final int presentationId;
    public final int position;
    public final byte kind;

    public BackClickListener(SearchResultsAdapter adapter, int presentationId, int position, byte kind) {
        this.adapter = adapter;
        this.presentationId = presentationId;
        this.position = position;
        this.kind = kind;
    }

    // As a subchannel's address index: the address groups, the group tried now and the address
    // tried in it.
    public java.util.List groups;
    public int groupIndex;
    public int addressIndex;

    public BackClickListener(java.util.List groups) {
        // Placeholder values for the dialog fields, so an address index has a null adapter and
        // kind 0.
        this(null, -1, -1, (byte) 0);
        this.groups = groups;
    }

    /**
     * The attributes of the group tried now.
     */
    public Attributes currentAttributes() {
        // Throws IndexOutOfBoundsException when groupIndex is past the end, and ClassCastException
        // when the entry is not an AddressGroup.
        return ((AddressGroup) groups.get(groupIndex)).attributes;
    }

    /**
     * Back to the first address of the first group.
     */
    public void reset() {
        // Both indexes return to 0 together, so the index never points into an earlier group's
        // addresses.
        groupIndex = 0;
        addressIndex = 0;
    }

    @Override
    public void onConfirmed(boolean confirmed) {
        // Acts only on false, the value the Download answer gives, so Cancel (true) downloads
        // nothing.
        if (!confirmed) {
            // Kind 9 passes 3 and every other kind passes 2, with the presentation id and row
            // position of this listener.
            PhraseDownloadClickListener.download(adapter, kind == 9 ? 3 : 2, presentationId, position);
        }
    }
}
