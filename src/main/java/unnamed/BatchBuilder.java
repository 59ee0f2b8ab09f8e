package unnamed;

/**
 * Builds a BatchProto.
 */
public final class BatchBuilder extends MessageBuilder {
    public BatchBuilder(BatchProto batch) {
        this.instance = batch;
    }
}
