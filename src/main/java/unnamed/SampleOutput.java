/*
 * Three sinks for a track: its format, a length of bytes read from data, and each sample's time,
 * flags, size and offset.
 */
package unnamed;

/**
 * Where a track's format, sample data and sample times go.
 */
public interface SampleOutput {
    void setFormat(TrackFormat format);

    void sampleData(int length, ParsableBytes data);

    void sampleMetadata(long timeUs, int flags, int size, int offset, Object cryptoData);
}
