/*
 * fail never returns normally; it always throws through sneakyThrow.
 */
package unnamed;

/**
 * Failures of the zip extraction, thrown as zip4j's ZipException (ZipExtractionException) without being declared.
 */
public final class ZipErrors {
    private ZipErrors() {
    }

    public static void fail(String message) {
        ZipErrors.<RuntimeException>sneakyThrow(new ZipExtractionException(message));
    }

    /**
     * The cast to T is unchecked and erased, so the original Throwable leaves unchanged while
     * Java's checked-exception rule sees only T.
     */
    private static <T extends Throwable> void sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
