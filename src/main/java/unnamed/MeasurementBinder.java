/*
 * Holds the UploadController given at construction in a final field and has no methods of its own.
 */
package unnamed;

/**
 * The measurement service's side of a client's connection: the server it hands the calls to.
 */
public final class MeasurementBinder {
    public final UploadController server;

    public MeasurementBinder(UploadController server) {
        this.server = server;
    }
}
