/*
 * Bundles many small single-method roles into one class. The byte kind chooses the branch in
 * create, createSession and get, and every other method ignores it. The static instances fix the
 * kinds used for dependency-container components, the analytics connector and flag reads. The
 * other roles cover a lazily built shared cache, turning a profile JSON reply into the current
 * user profile, and feeding asset descriptors to media extractors and retrievers. They also
 * include a track output that rejects every use, and chips-layout pieces for row breaks and
 * vertical spacing.
 */
package unnamed;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.graphics.Rect;
import android.media.MediaExtractor;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.util.Log;

import com.google.firebase.analytics.connector.internal.AnalyticsConnectorRegistrar;

import java.io.IOException;
import java.io.InputStream;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.Executor;

import org.json.JSONObject;

public final class ServiceFactory implements MapFunction, ItemPredicate, BreakerFactory, MediaInitializer, LoaderFactory,
        StrategyFactory, ProfileCallback, Refreshable, ComponentFactory, PlacerFactory, TypeProvider, VersionProvider,
        OutputSink, LayoutStrategy, BreakRule, ComponentMarker, FlagSupplier, DirectionStrategy {
    /**
     * With kind 1, create builds a SequentialExecutor over the container's background executor.
     */
    public static final ServiceFactory EXECUTOR_FACTORY = new ServiceFactory((byte) 1);
    public static final ServiceFactory BASIC = new ServiceFactory((byte) 2);
    public static final ServiceFactory STANDARD = new ServiceFactory((byte) 3);
    /**
     * With kind 22, create delegates to the analytics connector registrar. Kinds 23 to 27 below
     * pick a flag in get, and 29, like any unlisted kind, reads the default flag-values flag
     * there.
     */
    public static final ServiceFactory ANALYTICS_CONNECTOR = new ServiceFactory((byte) 22);
    public static final ServiceFactory EXPERIMENT_FLAG = new ServiceFactory((byte) 23);
    public static final ServiceFactory MAX_ERROR_EVENTS = new ServiceFactory((byte) 24);
    public static final ServiceFactory MAX_QUEUED_BATCHES = new ServiceFactory((byte) 25);
    public static final ServiceFactory AUDIENCE_FILTER_MAX = new ServiceFactory((byte) 27);
    public static final ServiceFactory DEFAULT_FLAG_VALUES = new ServiceFactory((byte) 29);
    /** Selects which variant the switching methods return. */
    public final byte kind;

    public ServiceFactory(byte kind) {
        this.kind = kind;
    }

    @Override
    public LayoutStrategy createStrategy() {
        return new StrategyProvider((byte) 17);
    }

    @Override
    public Object apply(Object o) {
        // Unwraps a ValueHolder; any other argument fails with ClassCastException.
        return ((ValueHolder) o).value;
    }

    /**
     * Builds the shared cache from the resolved context on the first call and returns that same
     * instance afterwards. The second null check inside the lock stops a caller that waited on
     * this object from creating another one.
     */
    public SharedCache getShared(Context context) {
        Objects.requireNonNull(context);
        SharedCache instance = SharedCache.instance;
        if (instance == null) {
            SharedCache created;
            synchronized (this) {
                created = SharedCache.instance;
                if (created == null) {
                    created = new SharedCache(Objects.requireNonNull(ContextHelper.resolve(context)));
                    SharedCache.instance = created;
                }
            }
            return created;
        }
        return instance;
    }

    @Override
    public void onCompleted(JSONObject object) {
        Uri uri = null;
        String id;
        // A null response gives a null id, and the method returns before any profile is built.
        if (object != null) {
            id = object.optString("id");
        } else {
            id = null;
        }
        if (id == null) {
            return;
        }
        String link = object.optString("link");
        // optString with a null fallback yields null when the key is absent, so a missing picture
        // leaves the picture Uri null.
        String picture = object.optString("profile_picture", null);
        UserProfile profile = new UserProfile(id, object.optString("first_name"), object.optString("middle_name"),
                object.optString("last_name"), object.optString("name"), link != null ? Uri.parse(link) : null,
                picture != null ? Uri.parse(picture) : uri);
        // The built profile becomes the current one through the shared registry's manager.
        ProfileRegistry.shared.getManager().setCurrentProfile(profile, true);
    }

    @Override
    public void release() {}

    @Override
    public void refresh() {
        AnalyticsLogger.dispatch(3, EventBus.getDefault());
    }

    @Override
    public void onFailure(RequestException exception) {
        Log.e("lk5", "Got unexpected exception: " + exception);
    }

    @Override
    public ItemPlacer createPlacer(androidx.recyclerview.widget.e target) {
        // Returns a LayoutHelper of kind 27 bound to the given target.
        LayoutHelper helper = new LayoutHelper((byte) 27);
        helper.target = target;
        return helper;
    }

    @Override
    public void initExtractor(MediaExtractor extractor, Object o) throws IOException {
        // The argument must be an AssetFileDescriptor; passing its start offset and length limits
        // reading to that asset's slice of the file.
        AssetFileDescriptor descriptor = (AssetFileDescriptor) o;
        extractor.setDataSource(descriptor.getFileDescriptor(), descriptor.getStartOffset(), descriptor.getLength());
    }

    @Override
    public void endTracks() {
        // This sink supports no tracks: endTracks, track and seekMap each throw
        // UnsupportedOperationException.
        throw new UnsupportedOperationException();
    }

    @Override
    public void layoutItems(LayoutParamsHolder layouter, LinkedList rows) {
        int rowSize = layouter.itemCount;
        Insets canvas = layouter.bounds;
        // A single item is left alone, which also keeps the divisor itemCount - 1 from being zero.
        if (rowSize != 1) {
            // Spreads the free height from LayoutSpaces.freeHeight evenly over the gaps: 3 items
            // with 60 free pixels give a step of 30. The item at the canvas top stays, the next
            // moves down 30 and the third moves down 60.
            int step = LayoutSpaces.freeHeight(layouter) / (layouter.itemCount - 1);
            Iterator iterator = rows.iterator();
            int offset = 0;
            while (iterator.hasNext()) {
                Rect bounds = ((ItemRect) iterator.next()).rect;
                int top = bounds.top;
                int canvasTop = canvas.top();
                int originalTop = bounds.top;
                // For a rect already at the canvas top the shift works out to zero, so it keeps
                // its place and does not add to the offset.
                if (top == canvasTop) {
                    int shift = originalTop - canvas.top();
                    bounds.top = canvas.top();
                    bounds.bottom -= shift;
                    continue;
                }
                // The offset grows by one step for each moved rect, so each rect is pushed further
                // than the one before.
                offset += step;
                bounds.top = originalTop + offset;
                bounds.bottom += offset;
            }
        }
    }

    @Override
    public int getType() {
        return 2;
    }

    @Override
    public SampleOutput track(int id, int type) {
        throw new UnsupportedOperationException();
    }

    @Override
    public Object create(DependencyContainer source) {
        // Kind 1 resolves the Executor qualified by BackgroundExecutor and fails fast if the
        // container lacks it. Kind 22 goes to the analytics registrar, and every other kind yields
        // a DefaultComponent.
        switch (kind) {
            case 1:
                {
                    Object executor = source.get(new QualifiedKey(BackgroundExecutor.class, Executor.class));
                    Objects.requireNonNull(executor);
                    return new SequentialExecutor((Executor) executor);
                }
            case 22:
                return AnalyticsConnectorRegistrar.zza(source);
            default:
                return new DefaultComponent();
        }
    }

    @Override
    public void seekMap(SeekTable table) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void initRetriever(MediaMetadataRetriever retriever, Object o) {
        AssetFileDescriptor descriptor = (AssetFileDescriptor) o;
        retriever.setDataSource(descriptor.getFileDescriptor(), descriptor.getStartOffset(), descriptor.getLength());
    }

    @Override
    public boolean isRowBreak(LayoutParamsHolder layouter) {
        // Breaks the row when the item, starting at cursor minus its size, would begin left of the
        // canvas while the cursor is still inside the right edge. With left 0, right 500, cursor
        // 80 and size 100 the start is -20, so it breaks.
        int start = layouter.cursor - layouter.itemSize;
        Insets canvas = layouter.bounds;
        return start < canvas.left() && layouter.cursor < canvas.right();
    }

    @Override
    public boolean test(Object o) {
        // Accepts every item.
        return true;
    }

    @Override
    public RowBreaker createBreaker() {
        return new BreakerProvider((byte) 17);
    }

    @Override
    public ResourceLoader createSession(ProgressSaver registry) {
        switch (kind) {
            // Only kind 6 gives an empty loader; every other kind streams through a
            // Uri-to-InputStream loader built from the registry.
            case 6:
                return new EmptyLoader((byte) 1);
            default:
                return new UriStreamLoader(registry.build(Uri.class, InputStream.class), (byte) 0);
        }
    }

    @Override
    public int getVersion() {
        return 1;
    }

    @Override
    public Object get() {
        switch (this.kind) {
            case 23:
                {
                    FeatureFlagHolder.supplier.get();
                    // Kind 23 reads a boolean flag that defaults to true and returns it boxed.
                    boolean booleanValue = (Boolean) FeatureFlagFactory.factory.booleanFlag(17, "45770773", true).get();
                    return new Boolean(booleanValue);
                }
            case 24:
                {
                    List entries = FlagIndex.entries;
                    MeasurementFlagHolder.supplier.get();
                    // Each long flag is narrowed to int: kind 24 defaults to 1000, 25 to 5000 and
                    // 27 to 200. A value beyond int range would wrap.
                    return (int) ((Long) MeasurementFlagFactory.factory.longFlag(74, "measurement.upload.max_error_events_per_day", 1000L).get())
                            .longValue();
                }
            case 25:
                {
                    List entries = FlagIndex.entries;
                    MeasurementFlagHolder.supplier.get();
                    return (int) ((Long) MeasurementFlagFactory.factory.longFlag(52, "measurement.sgtm.upload.max_queued_batches", 5000L).get())
                            .longValue();
                }
            case 27:
                {
                    List entries = FlagIndex.entries;
                    MeasurementFlagHolder.supplier.get();
                    return (int) ((Long) MeasurementFlagFactory.factory.longFlag(22, "measurement.audience.filter_result_max_count", 200L).get())
                            .longValue();
                }
            default:
                {
                    List entries = FlagIndex.entries;
                    MeasurementFlagHolder.supplier.get();
                    // Any other kind, including 29 and the instances with unlisted kinds, reads
                    // the default-flag-values boolean, which defaults to true.
                    return (Boolean) MeasurementFlagFactory.factory.booleanFlag(10, "measurement.config.default_flag_values", true).get();
                }
        }
    }

    // Kind 17: the parts of a chips layout laid right to left (ActionDispatcher2's layouter
    // config); its row rules are its row breakers (Database, the breaker the config decorates).

    @Override
    public LayouterCreator layouterCreator(com.beloo.widget.chipslayoutmanager.ChipsLayoutManager layoutManager) {
        return new LayouterCreator(layoutManager, true);
    }

    @Override
    public Object layoutRules() {
        // Each call returns a new BreakerProvider of kind 17 from createBreaker.
        return createBreaker();
    }

    @Override
    public CriteriaFactory criteriaFactory() {
        return new CriteriaFactory(true);
    }
}
