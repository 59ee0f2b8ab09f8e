package unnamed;

/**
 * Kind 11: tells a LevelCallback whether the files of a download are unpacked.
 */
public final class DatabaseUnzipCallback implements ResultCallback {
    public final Object target;
    public final byte kind;

    public DatabaseUnzipCallback(Object target, byte kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onResult(Boolean result) {
        switch (kind) {
            case 11:
                ((LevelCallback) target).onLevelUnzipped(result);
                return;
        }
    }
}
