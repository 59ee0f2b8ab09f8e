package unnamed;

/**
 * The local store of the cloud database: its queue of unsent changes (RequestQueue), the overlays
 * those changes lay over documents (Holder) and the documents as the app sees them (RowData).
 */
public class Session {
    public Object queue;
    public Object holder;
    public Object rowData;
}
