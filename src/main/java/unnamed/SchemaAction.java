/*
 * Runs one schema step on the handler's primary object, which must be an SQLiteDatabase or the
 * cast fails. Every statement is a plain CREATE TABLE or CREATE INDEX without IF NOT EXISTS, so
 * running a kind twice on one database throws. A kind's statements run in order, so a failure
 * partway leaves that kind's earlier tables in place unless an enclosing transaction rolls them
 * back.
 */
package unnamed;

import android.database.sqlite.SQLiteDatabase;

/**
 * Creates a group of tables of the local document store (the database is the handler's
 * primary); kind picks the group: 0 collection parents, 1 targets, 2 data migrations, 3 globals,
 * 4 remote documents, 5 bundles, 6 document overlays, 7 mutations, 8 indexes.
 */
public final class SchemaAction implements Runnable {
    public final MixedTaskHandler handler;
    public final byte kind;

    public SchemaAction(MixedTaskHandler handler, byte kind) {
        this.handler = handler;
        this.kind = kind;
    }

    @Override
    public void run() {
        SQLiteDatabase db = (SQLiteDatabase) handler.primary;
        switch (kind) {
            case 0:
                // The composite key lets one collection have many parents while each pair appears
                // only once.
                db.execSQL("CREATE TABLE collection_parents (collection_id TEXT, parent TEXT, PRIMARY KEY(collection_id, parent))");
                return;
            case 1:
                db.execSQL("CREATE TABLE targets (target_id INTEGER PRIMARY KEY, canonical_id TEXT, snapshot_version_seconds INTEGER, snapshot_version_nanos INTEGER, resume_token BLOB, last_listen_sequence_number INTEGER,target_proto BLOB)");
                // Indexes targets by canonical_id, so a lookup by that column need not scan the
                // whole table.
                db.execSQL("CREATE INDEX query_targets ON targets (canonical_id, target_id)");
                db.execSQL("CREATE TABLE target_globals (highest_target_id INTEGER, highest_listen_sequence_number INTEGER, last_remote_snapshot_version_seconds INTEGER, last_remote_snapshot_version_nanos INTEGER)");
                db.execSQL("CREATE TABLE target_documents (target_id INTEGER, path TEXT, PRIMARY KEY (target_id, path))");
                // The reverse of the table's key, with path first, for finding the targets that
                // hold a given document.
                db.execSQL("CREATE INDEX document_targets ON target_documents (path, target_id)");
                return;
            case 2:
                db.execSQL("CREATE TABLE data_migrations (migration_name TEXT, PRIMARY KEY (migration_name))");
                return;
            case 3:
                // The name is the key, so each global holds exactly one value blob.
                db.execSQL("CREATE TABLE globals (name TEXT PRIMARY KEY, value BLOB)");
                return;
            case 4:
                db.execSQL("CREATE TABLE remote_documents (path TEXT PRIMARY KEY, contents BLOB)");
                return;
            case 5:
                db.execSQL("CREATE TABLE bundles (bundle_id TEXT PRIMARY KEY, create_time_seconds INTEGER, create_time_nanos INTEGER, schema_version INTEGER, total_documents INTEGER, total_bytes INTEGER)");
                db.execSQL("CREATE TABLE named_queries (name TEXT PRIMARY KEY, read_time_seconds INTEGER, read_time_nanos INTEGER, bundled_query_proto BLOB)");
                return;
            case 6:
                // Keyed by user, collection and document, so each user has at most one overlay per
                // document.
                db.execSQL("CREATE TABLE document_overlays (uid TEXT, collection_path TEXT, document_id TEXT, collection_group TEXT, largest_batch_id INTEGER, overlay_mutation BLOB, PRIMARY KEY (uid, collection_path, document_id))");
                return;
            case 7:
                db.execSQL("CREATE TABLE mutation_queues (uid TEXT PRIMARY KEY, last_acknowledged_batch_id INTEGER, last_stream_token BLOB)");
                // Batches are numbered per user; the key (uid, batch_id) keeps one row per batch.
                db.execSQL("CREATE TABLE mutations (uid TEXT, batch_id INTEGER, mutations BLOB, PRIMARY KEY (uid, batch_id))");
                db.execSQL("CREATE TABLE document_mutations (uid TEXT, path TEXT, batch_id INTEGER, PRIMARY KEY (uid, path, batch_id))");
                return;
            // Kind 8 and every value outside 0 to 7 create the index tables.
            default:
                db.execSQL("CREATE TABLE index_configuration (index_id INTEGER, collection_group TEXT, index_proto BLOB, PRIMARY KEY (index_id))");
                db.execSQL("CREATE TABLE index_state (index_id INTEGER, uid TEXT, sequence_number INTEGER, read_time_seconds INTEGER, read_time_nanos INTEGER, document_key TEXT, largest_batch_id INTEGER, PRIMARY KEY (index_id, uid))");
                db.execSQL("CREATE TABLE index_entries (index_id INTEGER, uid TEXT, array_value BLOB, directional_value BLOB, document_key TEXT, PRIMARY KEY (index_id, uid, array_value, directional_value, document_key))");
        }
    }
}
