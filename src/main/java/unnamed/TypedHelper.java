/*
 * Groups many small strategy implementations in one class. The kind byte fixed at construction
 * selects what handleViewEvent, toString and getFlagValue do, while the other interface methods
 * behave the same for every kind. Static helpers sit alongside: one builds a camera
 * OutputConfiguration from optional arguments, one marshals a list of bundles to bytes, one gives
 * a default retry configuration and one maps a use case to its type. encodePercent and
 * decodePercent are a pair: the first escapes bytes outside a printable ASCII range as '%' plus
 * two hexDigits entries, and the second turns such triples back into bytes.
 */
package unnamed;

import android.graphics.Rect;
import android.graphics.SurfaceTexture;
import android.hardware.camera2.params.OutputConfiguration;
import android.media.MediaCodec;
import android.media.MediaRecorder;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcel;
import android.util.Size;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.View;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.EnumMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Objects;
import java.util.Random;
import java.util.concurrent.atomic.AtomicBoolean;

public class TypedHelper implements Sink, Decoder, PercentEncoder, SizeProvider, Timer, Scheduler, StreamSource, CodecProviderFactory, TouchListener, EncoderFactory, LayoutStrategy, KeyResolver, FlagSource, ServiceLocator, PriorityHolder, AdapterFactory, ViewEventHandler
{
    public static final TypedHelper typeOne = new TypedHelper((byte) 1);
    public static final TypedHelper typeTwo = new TypedHelper((byte) 2);

    /**
     * Selects the branch taken in handleViewEvent, toString and getFlagValue. A kind with no
     * matching case takes each switch's default branch.
     */
    public final byte kind;

    public TypedHelper(byte b)
    {
        this.kind = b;
    }

    /**
     * Builds the configuration from the output type, then applies optional settings in this order:
     * surface sharing, physical camera id, mirror mode, dynamic range and stream use case. Bits of
     * i2 replace arguments with defaults: 2 drops num, 4 forces OutputType.SURFACE, 512 turns
     * sharing off and 1024 sets the surface group to -1. With i2 = 6, num is ignored and a SURFACE
     * configuration is built from surface. Each failure path returns null after the Checks.fail or
     * unsupported call, if that call returns.
     */
    public static OutputHolder createOutputConfiguration(Surface surface, Integer num, OutputType outputType, MirrorMode mirrorMode, DynamicRange dynamicRange, StreamUseCase streamUseCase, List surfaces, Size size, boolean z, int i, String str, int i2) {
        OutputConfiguration outputConfiguration;
        Integer num2 = (i2 & 2) != 0 ? null : num;
        OutputType outputType2 = (i2 & 4) != 0 ? OutputType.SURFACE : outputType;
        boolean z2 = (i2 & 512) != 0 ? false : z;
        int i3 = (i2 & 1024) != 0 ? -1 : i;
        // IMAGE_READER is built here only on API 35 and up. Below that it passes the size check,
        // matches none of the deferred types and reaches the unsupported branch.
        if (outputType2 == OutputType.IMAGE_READER && Build.VERSION.SDK_INT >= 35) {
            if (num2 == null) {
                Checks.fail("Required value was null.");
                return null;
            } else if (size == null) {
                Checks.fail("Required value was null.");
                return null;
            } else {
                outputConfiguration = OutputConfigs.create(num2, size);
            }
        } else if (outputType2 == OutputType.SURFACE) {
            if (surface == null) {
                Checks.fail("non-null surface!");
                return null;
            }
            try
            {
                // A value of -1 means no surface group, so the one-argument constructor is used.
                // Any other value puts the surface into that group.
                if (i3 != -1) {
                    outputConfiguration = new OutputConfiguration(i3, surface);
                } else {
                    outputConfiguration = new OutputConfiguration(surface);
                }
            } catch (Throwable ignored) {
                Objects.toString(surface);
                return null;
            }
        } else if (size == null) {
            Checks.fail("Size must defined when creating a deferred OutputConfiguration.");
            return null;
        } else {
            if (outputType2 == OutputType.SURFACE_TEXTURE) {
                outputConfiguration = new OutputConfiguration(size, SurfaceTexture.class);
            } else if (outputType2 == OutputType.SURFACE_HOLDER) {
                outputConfiguration = new OutputConfiguration(size, SurfaceHolder.class);
            } else if (outputType2 == OutputType.MEDIA_CODEC) {
                if (Build.VERSION.SDK_INT < 35) {
                    Checks.fail("OutputType.MEDIA_CODEC requires API 35 or higher.");
                    return null;
                }
                outputConfiguration = new OutputConfiguration(size, MediaCodec.class);
            } else if (outputType2 == OutputType.MEDIA_RECORDER) {
                if (Build.VERSION.SDK_INT < 35) {
                    Checks.fail("OutputType.MEDIA_RECORDER requires API 35 or higher.");
                    return null;
                }
                outputConfiguration = new OutputConfiguration(size, MediaRecorder.class);
            } else {
                MessageFormatter.unsupported(outputType2, "Unsupported OutputType: ");
                return null;
            }
        }
        if (z2) {
            outputConfiguration.enableSurfaceSharing();
        }
        if (str != null) {
            outputConfiguration.setPhysicalCameraId(str);
        }
        if (mirrorMode != null) {
            byte mode = mirrorMode.value;
            // The mirror mode and dynamic range setters need API 33. On older devices the code
            // only warns, and only when mode is not 0 or profile is not 1.
            if (Build.VERSION.SDK_INT >= 33) {
                outputConfiguration.setMirrorMode(mode);
            } else if (mode != 0) {
                MirrorMode.warnUnsupported(mode);
            }
        }
        if (dynamicRange != null) {
            long profile = dynamicRange.value;
            if (Build.VERSION.SDK_INT >= 33) {
                outputConfiguration.setDynamicRangeProfile(profile);
            } else if (profile != 1) {
                DynamicRange.warnUnsupported(profile);
            }
        }
        // Below API 33 a stream use case is dropped without any warning.
        if (streamUseCase != null && Build.VERSION.SDK_INT >= 33) {
            outputConfiguration.setStreamUseCase(streamUseCase.value);
        }
        // On API 31 and up, a non-empty surfaces list ends in the exception built by
        // AnimUtils.unexpectedElement. Below 31 the list is not applied.
        if (!surfaces.isEmpty()) {
            if (Build.VERSION.SDK_INT >= 31) {
                Iterator it = surfaces.iterator();
                if (it.hasNext()) {
                    throw AnimUtils.unexpectedElement(it);
                }
            } else {
                Objects.toString(surfaces);
            }
        }
        outputConfiguration.getMaxSharedSurfaceCount();
        return new OutputHolder(outputConfiguration);
    }

    /**
     * Converts each element to a Bundle with a kind-2 BundleConverter, puts the list and j into
     * one Bundle, and flattens it with Parcel.marshall.
     */
    public static byte[] toParcelBytes(BundleList list, long j) {
        BundleConverter bundleConverter = new BundleConverter((byte) 2);
        ArrayList arrayList = new ArrayList(list.size());
        int size = list.size();
        for (int i = 0; i < size; i++) {
            arrayList.add((Bundle) bundleConverter.apply(list.get(i)));
        }
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("", arrayList);
        bundle.putLong("", j);
        Parcel obtain = Parcel.obtain();
        obtain.writeBundle(bundle);
        byte[] marshall = obtain.marshall();
        // The Parcel is recycled only after marshall has copied its contents into the returned
        // array.
        obtain.recycle();
        return marshall;
    }

    /**
     * maxBackoffNanos is 2 * 60 * 10^9 = 120,000,000,000 ns, which is 120 s. initialBackoffNanos
     * is 10^9 ns, which is 1 s.
     */
    public static RetryPolicy defaultConfig() {
        RetryPolicy config = new RetryPolicy();
        config.random = new Random();
        config.maxBackoffNanos = 2 * 60 * 1000000000L;
        config.multiplier = 1.6;
        config.jitter = 0.2;
        config.initialBackoffNanos = 1000000000L;
        return config;
    }

    /**
     * getClass makes a null use case fail with NullPointerException before any check. The checks
     * run in order and the first match wins, and anything unmatched maps to UNDEFINED.
     */
    public static UseCaseType mapUseCase(UseCase useCase) {
        useCase.getClass();
        if (useCase instanceof PreviewUseCase) {
            return UseCaseType.PREVIEW;
        }
        if (useCase instanceof ImageCaptureUseCase) {
            return UseCaseType.IMAGE_CAPTURE;
        }
        if (useCase instanceof ImageAnalysisUseCase) {
            return UseCaseType.IMAGE_ANALYSIS;
        }
        if (VideoUseCases.isVideoCapture(useCase)) {
            return UseCaseType.VIDEO_CAPTURE;
        }
        if (useCase instanceof StreamSharingUseCase) {
            return UseCaseType.STREAM_SHARING;
        }
        return UseCaseType.UNDEFINED;
    }

    @Override
    public Class getInputType() {
        return InputStream.class;
    }

    @Override
    public void accept(Object consumed) {
    }

    @Override
    public long getSizeHint(FrameInfo plane) {
        return -1L;
    }

    @Override
    public byte[] encodePercent(Object raw) {
        byte[] out;
        // Java bytes are signed, so every UTF-8 byte of a non-ASCII character is negative and
        // falls under b < 0x20. The bytes escaped are those below 0x20, those at 0x7e and above,
        // and 0x25 itself.
        byte[] rawBytes = ((String) raw).getBytes(StandardCharsets.UTF_8);

        int p = 0;
        // Finds the first byte that needs escaping. Every byte before it is copied unchanged.
        stageA:
        while (p < rawBytes.length) {
            byte b = rawBytes[p];
            if (b < 0x20 || b >= 0x7e || b == 0x25) {
                break stageA;
            }
            p++;
        }

        // Nothing needs escaping: hand back the original bytes
        if (p == rawBytes.length) {
            return rawBytes;
        }

        // The size covers the worst case, where every byte from p on becomes three bytes. For
        // example, p = 2 with 4 bytes left gives 2 + 12 = 14.
        byte[] scratch = new byte[p + ((rawBytes.length - p) * 3)];
        if (p != 0) {
            System.arraycopy(rawBytes, 0, scratch, 0, p);
        }

        int dst = p;
        while (p < rawBytes.length) {
            byte b = rawBytes[p];
            if (!(b < 0x20 || b >= 0x7e || b == 0x25)) {
                scratch[dst++] = b;
                p++;
            } else {
                scratch[dst++] = 0x25; // '%'
                // The & 0xF masks drop the sign-extension bits. Byte 0xC3 (-61) gives hexDigits
                // indexes 12 and 3.
                scratch[dst++] = hexDigits[(b >> 4) & 0xF];
                scratch[dst++] = hexDigits[b & 0xF];
                p++;
            }
        }

        // Trims scratch to the bytes actually written.
        out = Arrays.copyOf(scratch, dst);
        return out;
    }

    @Override
    public void close() {
    }

    @Override
    public TimerHandle createTimer() {
        return new TimerImpl(-9223372036854775807L);
    }

    // As a release listener (TouchListener) it takes the roles of handleViewEvent.
    @Override
    public void onRelease(View view) {
        handleViewEvent(view);
    }

    /**
     * Kind 12 posts code 3 through Utils.postCode, and every other kind posts EventMessage 201.
     * The method returns false in every case.
     */
    @Override
    public boolean handleViewEvent(View view) {
        switch (this.kind) {
            case 12:
                Utils.postCode(3, EventDispatcher.getInstance());
                break;
            default:
                EventDispatcher.getInstance().post(new EventMessage(201));
        }
        return false;
    }

    @Override
    public void scheduleDelayed() {
        // The no-argument Handler binds to the calling thread's Looper, so this must be called on
        // a thread that has one. The tick runs about 1000 ms later.
        new Handler().postDelayed(new ScheduledTick((byte) 4), 1000);
    }

    @Override
    public Provider createFactory() {
        return new ClickEvent((byte) 13);
    }

    @Override
    public Object resolve(Keyset keyset, Class cls) {
        throw null;
    }

    @Override
    public void setDeadline(long deadline) {
    }

    @Override
    public void layoutItems(LayoutParamsHolder holder, LinkedList linkedList) {
        int i = holder.itemCount;
        Insets insets = holder.bounds;
        // A single item has no gaps, and skipping it avoids dividing by zero.
        if (i != 1) {
            // The free width is split per gap with integer division. LayoutSpaces.freeWidth of 31
            // over 4 items gives 10 per gap, and the remainder is not used.
            int freeWidth = LayoutSpaces.freeWidth(holder) / (holder.itemCount - 1);
            Iterator it = linkedList.iterator();
            int i2 = 0;
            while (it.hasNext()) {
                ItemRect item = (ItemRect) it.next();
                // The shift accumulates: in that example, successive items not at the right edge
                // move left by 10, 20 and 30.
                int i3 = i2 + freeWidth;
                Rect rect = item.rect;
                if (rect.right == insets.right()) {
                    // Items already at the right edge stay there and do not add to the shift
                    int d = insets.right() - rect.right;
                    rect.left += d;
                    rect.right = insets.right();
                } else {
                    rect.right -= i3;
                    rect.left -= i3;
                    i2 = i3;
                }
            }
        }
    }

    @Override
    public Object createAdapter(DependencyContainer holder) {
        return new AdapterImpl(holder.get(ServiceKey.class));
    }

    /**
     * The fast-path scan stops at a byte outside 0x20..0x7d, or at a '%' with at least two bytes
     * after it. A '%' in either of the last two positions stays literal.
     */
    @Override
    public Object decodePercent(byte[] encoded) {
        int q = 0;
        stageA:
        while (q < encoded.length) {
            byte b = encoded[q];
            if (!(b < 0x20 || b >= 0x7e) && (b != 0x25 || q + 2 >= encoded.length)) {
                q++;
            } else {
                break stageA;
            }
        }

        if (q == encoded.length) {
            // String(byte[], int hibyte) with 0 maps each byte to the char of the same unsigned
            // value, so this path reads bytes as Latin-1, not UTF-8.
            return new String(encoded, 0);
        }

        int write = 0;
        int read = 0;
        // Decoded output is never longer than the input, so a buffer of encoded.length bytes
        // cannot overflow.
        ByteBuffer buf = ByteBuffer.allocate(encoded.length);
        while (read < encoded.length) {
            if (encoded[read] == 0x25 && read + 2 < encoded.length) {
                try
                {
                    // The two bytes after '%' are parsed as a base-16 number. A value of 255
                    // becomes byte -1 through the cast.
                    buf.put((byte) Integer.parseInt(new java.lang.String(encoded, read + 1, 2, StandardCharsets.US_ASCII), 16));
                    read += 3;
                    continue;
                } catch (NumberFormatException ignored) {
                    // fall through to literal copy
                }
            }
            // Reached for plain bytes and for a '%' whose pair is not hex. For '%zz' the '%' is
            // copied here, and each 'z' is copied on a later pass.
            buf.put(encoded[read++]);
        }
        write = buf.position();
        // The decoded bytes are read as UTF-8, unlike the fast path.
        return new String(buf.array(), 0, write, StandardCharsets.UTF_8);
    }

    @Override
    public Object asStream(byte[] bytes) {
        // ByteArrayInputStream reads the given array directly, without copying it.
        return new ByteArrayInputStream(bytes);
    }

    @Override
    public String toString() {
        // Kind 11 names itself EmptyConsumer. Every other kind uses Object's default form.
        switch (this.kind) {
            case 11:
                return "EmptyConsumer";
            default:
                return super.toString();
        }
    }

    @Override
    public EncoderResult createEncoder(String mime, int format, EnumMap params) {
        int which = Utils.ordinalOf(format);
        EncoderFactory codec;
        switch (which) {
            case 8:
                codec = new H264Encoder((byte) 0);
                break;
            case 2:
                codec = new H264Encoder((byte) 2);
                break;
            case 3:
                codec = new H264Encoder((byte) 3);
                break;
            case 4:
                codec = new H264Encoder((byte) 1);
                break;
            case 7:
                codec = new HevcEncoder((byte) 0);
                break;
            case 6:
                codec = new HevcEncoder((byte) 1);
                break;
            case 15:
                codec = new HevcEncoder((byte) 2);
                break;
            case 11:
                codec = new Vp9Encoder((byte) 17);
                break;
            case 0:
                codec = new AacEncoder((byte) 6);
                break;
            case 10:
                codec = new PreferenceHelper((byte) 16);
                break;
            case 14:
                codec = new ClickListenerB();
                break;
            case 5:
                codec = new ClickEvent((byte) 8);
                break;
            case 1:
                codec = new PcmEncoder();
                break;
            default:
                Logger.error("No encoder available for format ".concat(Utils.nameOf(format)));
                return null;
        }
        return codec.createEncoder(mime, format, params);
    }

    @Override
    public Provider createCodecFactory() {
        return new TypeTag((byte) 13);
    }

    @Override
    public int getPriority() {
        return 1;
    }

    @Override
    public Object getFlagValue() {
        // Each case calls its supplier's get before reading the store. Kinds 27, 26 and 28 read
        // long flags, kind 23 reads a boolean flag, and every other kind reads the boolean flag in
        // the default branch.
        switch (this.kind) {
            case 27:
                List list = FlagNames.all;
                MeasurementFlags.supplier.get();
                return (Long) MeasurementFlagValues.store.longFlag(78, "measurement.upload.max_queue_time", 518400000L).get();
            case 28:
                List list2 = FlagNames.all;
                MeasurementFlags.supplier.get();
                // The long flag is cast to int, so a stored value beyond int range would wrap.
                return (int) ((Long) MeasurementFlagValues.store.longFlag(80, "measurement.upload.max_batch_size", 65536L).get()).longValue();
            case 26:
                List list3 = FlagNames.all;
                MeasurementFlags.supplier.get();
                return (Long) MeasurementFlagValues.store.longFlag(39, "measurement.sgtm.batch.long_queuing_threshold", 14400000L).get();
            case 23:
                FeatureFlags.supplier.get();
                boolean booleanValue = (Boolean) FeatureFlagValues.store.booleanFlag(10, "", false).get();
                return new Boolean(booleanValue);
            default:
                List list4 = FlagNames.all;
                MeasurementFlags.supplier.get();
                return (Boolean) MeasurementFlagValues.store.booleanFlag(2, "measurement.config.bundle_for_all_apps_on_backgrounded", true).get();
        }
    }

    @Override
    public Object getService(Class cls) {
        // ServiceType maps to the shared ServiceHolder.instance. ServiceWrapper gets a new
        // instance only while ServiceRegistry.instance.closed is false. Any other class yields
        // null.
        if (cls.equals(ServiceType.class)) {
            return cls.cast(ServiceHolder.instance);
        }
        if (!cls.equals(ServiceWrapper.class) || ((AtomicBoolean) ServiceRegistry.instance.closed).get()) {
            return null;
        }
        return cls.cast(new ServiceWrapper((byte) 0));
    }

    /**
     * Indexed by a 4-bit nibble, 0 to 15, in encodePercent.
     */
    public static final byte[] hexDigits = {0x30, 0x31, 0x32, 0x33, 0x34, 0x35, 0x36, 0x37, 0x38, 0x39, 0x41, 0x42, 0x43, 0x44, 0x45, 0x46};

    public static final TypedHelper typeTwentyThree = new TypedHelper((byte) 23);

    public static final TypedHelper typeTwentySix = new TypedHelper((byte) 26);

    public static final TypedHelper typeTwentySeven = new TypedHelper((byte) 27);

    public static final TypedHelper typeTwentyEight = new TypedHelper((byte) 28);

    /**
     * Instances 23, 26, 27 and 28 match cases in getFlagValue, while kind 29 takes its default
     * branch.
     */
    public static final TypedHelper typeTwentyNine = new TypedHelper((byte) 29);
}
