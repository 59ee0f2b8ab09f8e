/*
 * Keeps the state of a bandwidth estimator tied to the network type. mapState gives the starting
 * estimate for a type. record appends samples to reported, but skips an empty sample that repeats
 * the last estimate.
 */
package unnamed;

import android.content.Context;
import android.os.SystemClock;

import java.util.ArrayList;

/**
 * A bandwidth estimate that follows the network type (state): a new type starts from that type's
 * initial estimate (lastMode) and drops the samples of the old one. forced makes it follow the
 * type while transfers run; country is the network's country, read once.
 */
public class Connectivity {
    public int state;
    public boolean forced;
    public String country;
    public Context context;
    public long lastMode;
    public final Object timer = new Object();
    public int count;
    /**
     * elapsedRealtime is monotonic and keeps counting during sleep, so intervals measured from
     * here are not affected by wall-clock changes.
     */
    public long lastTime = SystemClock.elapsedRealtime();
    public long bytes;
    public long lastRx;
    public long lastTx;
    public final Buffer3 buffer = new Buffer3();

    // The samples reported: elapsed ms, bytes, estimate in bit/s.
    public final ArrayList<long[]> reported = new ArrayList<>();

    /**
     * The initial estimate in bit/s for a network type (2 wifi, 3 2G, 4 3G, 5 4G, 7 ethernet, 9 5G
     * standalone, 10 5G).
     */
    public long mapState(int networkType) {
        // Any type not listed starts at 1,000,000 bit/s. For example, 4G (5) gives 2,000,000 and
        // 2G (3) gives 110,000.
        switch (networkType) {
            case 2:
                return 4_400_000L;
            case 3:
                return 110_000L;
            case 4:
                return 640_000L;
            case 5:
                return 2_000_000L;
            case 7:
                return 6_000_000L;
            case 9:
                return 3_000_000L;
            case 10:
                return 2_500_000L;
            default:
                return 1_000_000L;
        }
    }

    public void record(int elapsedMs, long bytes, long bitrate) {
        // A sample with no time and no bytes is dropped only when its estimate equals the last one
        // reported. After {500, 20000, 2000000}, record(0, 0, 2000000) is skipped but record(0, 0,
        // 2500000) is kept.
        if (elapsedMs == 0 && bytes == 0 && bitrate == lastReportedBitrate()) {
            return;
        }
        reported.add(new long[]{elapsedMs, bytes, bitrate});
    }

    private long lastReportedBitrate() {
        // -1 stands for no earlier sample, so the first sample is always kept unless its time and
        // bytes are 0 and its estimate is -1.
        return reported.isEmpty() ? -1 : reported.get(reported.size() - 1)[2];
    }
}
