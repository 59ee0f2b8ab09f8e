/*
 * Holds several unrelated roles in one class: each constructor stores up to three objects and an
 * int in the shared primary, secondary, tertiary and index fields and tags the instance with a
 * kind byte, and most methods cast those fields back to the types their matching constructor
 * stored, so a method only works on an instance built by that constructor. The kind-10 form is a
 * streaming JSON decoder over a reader and its path stack: beginStructure opens a nested object,
 * list or map, readIndex walks its elements, the read methods consume values, and endStructure
 * closes it and pops the stack. The stream form splits a flow-control window across output streams
 * and flushes a sink. The no-argument form registers uniquely named metrics, and the owner form
 * dispatches keyed updates to handler groups and then notifies listeners. The remaining forms are
 * UI and network callbacks for saving a shared bitmap, sending a purchase, showing a report,
 * expanding review topics and switching courses.
 */
package unnamed;

import android.animation.ObjectAnimator;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.view.View;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.norvotix.indonesian.R;

import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

public final class JsonDecoder implements ViewClickCallback, Executable, RequestCallback, CourseCallback, TouchListener {

    /**
     * Third slot; not final because createMetric replaces it with a larger array when the metric
     * table fills.
     */
    public Object tertiary;
    public final Object primary;
    public final Object secondary;
    /**
     * Per-form int: the element counter of the decoder (starting at -1), the next free metric
     * slot, 65535 in the stream form, and a position, count or id in the callback forms.
     */
    public int index;
    /**
     * Records which constructor built the instance; toString reads it to choose the kind-5 format.
     */
    public final byte kind;

    /**
     * Decoder form: primary is the config, secondary the write mode of the structure being read,
     * and tertiary the reader; index -1 means no element has been read yet, which readIndex uses
     * to reject a leading comma and to start list indices at 0.
     */
    public JsonDecoder(JsonConfig jsonConfig, WriteMode mode, JsonReader reader, DecodeOptions decodeOptions) {
        this.kind = (byte) 10;
        decodeOptions.getClass();
        this.primary = jsonConfig;
        this.secondary = mode;
        this.tertiary = reader;
        this.index = -1;
    }

    /**
     * Stores three components and a count unchanged, tagged kind 1.
     */
    public JsonDecoder(Component first, Component second, Component third, int count) {
        this.kind = (byte) 1;
        this.primary = first;
        this.secondary = second;
        this.tertiary = third;
        this.index = count;
    }

    /**
     * Three parallel arrays of the same length; index is left at 0, and toString prints that many
     * entries of the secondary int array.
     */
    public JsonDecoder(int size) {
        this.kind = (byte) 5;
        this.tertiary = new int[size];
        this.secondary = new int[size];
        this.primary = new Slot[size];
    }

    /**
     * Stream form: primary supplies the streams, secondary is the sink flushed after writes, and
     * tertiary is a connection-level Segment whose window is the shared cap read by writeData,
     * drainBuffer and distributeBytes.
     */
    public JsonDecoder(ChunkSource chunkSource, BufferedSink bufferedSink) {
        this.kind = (byte) 6;
        this.primary = chunkSource;
        this.secondary = bufferedSink;
        this.index = 65535;
        this.tertiary = new Segment(this, 0, 65535, null);
    }

    // Singleton
    public static JsonDecoder instance;

    /**
     * Lazily creates one shared metric-registry instance; synchronized so that concurrent first
     * calls still create only one.
     */
    public static synchronized JsonDecoder getInstance() {
        if (instance == null) {
            instance = new JsonDecoder();
        }
        return instance;
    }

    // Constructor: for getInstance
    public JsonDecoder() {
        this.kind = (byte) 0;
        this.primary = new Object();
        this.secondary = new HashSet<>();
        this.tertiary = new Metric[5];
    }

    /**
     * Stores a size, an event string and two lists unchanged, tagged kind 12.
     */
    public JsonDecoder(int size, String gameEvent, ArrayList rows, ArrayList pois) {
        this.kind = (byte) 12;
        this.index = size;
        this.tertiary = gameEvent;
        this.primary = rows;
        this.secondary = pois;
    }

    /**
     * Expand form used by onExpandClick and onRelease: primary is the row holder, secondary the
     * topic whose expanded flag is set, tertiary the adapter, and index the position passed to
     * initializeSubtopicItems.
     */
    public JsonDecoder(ReviewAdapter outer, LevelTopicHolder outerAdapter, int position, ReviewTopic item) {
        this.kind = (byte) 11;
        this.primary = outerAdapter;
        this.index = position;
        this.secondary = item;
        this.tertiary = outer;
    }

    /**
     * Course-switch form used by refreshCourses; index is the id of the course to switch to.
     */
    public JsonDecoder(Holder adapter, int itemPos, ReviewDelegate itemList, RecyclerView typeList) {
        this.kind = (byte) 4;
        this.index = itemPos;
        this.primary = itemList;
        this.secondary = typeList;
        this.tertiary = adapter;
    }

    /**
     * Share form used by onViewClick; index becomes part of the saved file name.
     */
    public JsonDecoder(ShareCallback adapter, Context adapterContext, Bitmap itemRes, int listener) {
        this.kind = (byte) 2;
        this.primary = adapterContext;
        this.secondary = itemRes;
        this.index = listener;
        this.tertiary = adapter;
    }

    /**
     * Stores an index, a data set, a source and a payload unchanged, tagged kind 9.
     */
    public JsonDecoder(int index2, DataSet adapter, Source decode, Payload resultList) {
        this.kind = (byte) 9;
        this.primary = resultList;
        this.index = index2;
        this.secondary = adapter;
        this.tertiary = decode;
    }

    /**
     * Purchase form used by execute: primary is the context, secondary the account whose key
     * enters the hash, tertiary the listener told of failure and completion, and index the flower
     * count sent.
     */
    public JsonDecoder(PurchaseTabHelper adapter, Context item, int previousChoice, UserAccount factory, CallbackListener listener) {
        this.kind = (byte) 7;
        this.primary = item;
        this.index = previousChoice;
        this.secondary = factory;
        this.tertiary = listener;
    }

    /**
     * Report form used by onIndexChanged and onResponse; primary is the task that both callbacks
     * stop.
     */
    public JsonDecoder(ReportTypeHelper helper, GcTask task, Context context, int lang, ReportData dictionary) {
        this.kind = (byte) 8;
        this.primary = task;
        this.secondary = context;
        this.index = lang;
        this.tertiary = dictionary;
    }

    /**
     * Update dispatcher: tertiary maps update keys to handler groups, secondary holds change
     * listeners, index starts at 1, and the constructor stores itself in the owner's registry
     * field.
     */
    public JsonDecoder(Owner tag) {
        this.kind = (byte) 3;
        this.secondary = new HashSet<>();
        this.index = 1;
        this.primary = tag;
        this.tertiary = new HashMap<>();
        tag.registry = this;
    }

    /**
     * Opens a nested structure: it pushes the descriptor onto the path stack, consumes the opening
     * token of the resolved mode and returns the decoder that reads the new structure.
     */
    public JsonDecoder beginStructure(DecodeOptions options) {
        options.getClass();
        JsonConfig config = (JsonConfig) primary;
        // The resolved mode comes from the config and descriptor and supplies both the opening
        // token consumed here and the closing token that endStructure expects.
        WriteMode newMode = ModeResolver.resolve(config, options);
        JsonReader reader = (JsonReader) tertiary;
        JsonPathStack stack = (JsonPathStack) reader.path;
        // The stack arrays double when full; for example, with 8 slots, moving top to 8 grows both
        // entries and indices to 16, so the two arrays always keep the same length.
        int top = stack.top + 1;
        stack.top = top;
        Object[] entries = (Object[]) stack.entries;
        if (top == entries.length) {
            int newSize = top * 2;
            stack.entries = Arrays.copyOf(entries, newSize);
            stack.indices = Arrays.copyOf((int[]) stack.indices, newSize);
        }
        ((Object[]) stack.entries)[top] = options;
        reader.consumeNextToken(newMode.begin);
        // A comma straight after the opening token, as in [,1], is rejected here.
        if (reader.peekNextToken() == 4) {
            JsonReader.fail(reader, "Unexpected leading comma", 0, 6);
            throw null;
        }
        // Ordinals 1, 2 and 3 always get a fresh decoder, so its index restarts at -1; other modes
        // reuse this instance only when the mode is unchanged.
        int ordinal = newMode.ordinal();
        if (ordinal != 1 && ordinal != 2 && ordinal != 3) {
            if ((WriteMode) secondary == newMode) {
                return this;
            }
            return new JsonDecoder(config, newMode, reader, options);
        }
        return new JsonDecoder(config, newMode, reader, options);
    }

    /**
     * Runs the deserializer against this decoder and, on a SerializationException, rethrows it
     * with the current JSON path added to the message.
     */
    public Object decodeValue(Deserializer deserializer) {
        deserializer.getClass();
        try {
            return deserializer.deserialize(this);
        } catch (SerializationException exception) {
            String message = exception.getMessage();
            message.getClass();
            // A message that already carries a path is rethrown as is, so in nested decodeValue
            // calls only the innermost one appends the path.
            if (StringUtils.contains(message, "at path")) {
                throw exception;
            }
            String pathMessage = exception.getMessage() + " at path: "
                    + ((JsonPathStack) ((JsonReader) tertiary).path).getPath();
            ArrayList fields = exception.fields;
            throw new SerializationException(fields, pathMessage, exception);
        }
    }

    /**
     * Decodes element i and, when it is a map key, records the decoded key on the path stack.
     */
    public Object readMapValue(DecodeOptions decodeOptions, int i, Deserializer deserializer, Object previousValue) {
        JsonPathStack jsonPathStack = (JsonPathStack) ((JsonReader) this.tertiary).path;
        decodeOptions.getClass();
        deserializer.getClass();
        // even element indices of a map are keys
        boolean isMapKey = ((WriteMode) this.secondary) == WriteMode.MAP && (i & 1) == 0;
        if (isMapKey) {
            int[] indices = (int[]) jsonPathStack.indices;
            int top = jsonPathStack.top;
            // An index of -2 marks a stack slot that holds a map key; before a new key is decoded,
            // the previous key's entry is replaced by the empty marker.
            if (indices[top] == -2) {
                ((Object[]) jsonPathStack.entries)[top] = EmptyMarker.VALUE;
            }
        }
        Object decodeValue = decodeValue(deserializer);
        if (isMapKey) {
            int[] indices = (int[]) jsonPathStack.indices;
            int top = jsonPathStack.top;
            // If the top slot does not yet hold a key, a new slot is pushed, doubling the arrays
            // as in beginStructure; otherwise the existing key slot is reused, so a map keeps at
            // most one key slot above its own entry.
            if (indices[top] != -2) {
                int next = top + 1;
                jsonPathStack.top = next;
                Object[] entries = (Object[]) jsonPathStack.entries;
                if (next == entries.length) {
                    int newSize = next * 2;
                    jsonPathStack.entries = Arrays.copyOf(entries, newSize);
                    indices = Arrays.copyOf((int[]) jsonPathStack.indices, newSize);
                    jsonPathStack.indices = indices;
                }
            }
            Object[] entries = (Object[]) jsonPathStack.entries;
            int current = jsonPathStack.top;
            // The decoded key is stored with the -2 mark; endStructure pops this extra slot before
            // the map's own slot.
            entries[current] = decodeValue;
            indices[current] = -2;
        }
        return decodeValue;
    }

    public Object readNullable(DecodeOptions decodeOptions, int i, Deserializer deserializer, Object previousValue) {
        decodeOptions.getClass();
        deserializer.getClass();
        // For a descriptor that is not nullable, isNotNullMark runs, and a consumed null literal
        // yields null; in every other case the deserializer decodes the value.
        if (!deserializer.getDescriptor().isNullable() && !isNotNullMark()) {
            return null;
        }
        return decodeValue(deserializer);
    }

    /**
     * Returns the index of the next element of the current structure, or -1 when it ends, and
     * checks commas along the way: the object branch resolves keys to element indices, the list
     * branch counts up from index, and the ordinal-2 branch alternates between keys and values.
     */
    public int readIndex(DecodeOptions options) {
        JsonConfig config = (JsonConfig) primary;
        JsonReader reader = (JsonReader) tertiary;
        JsonPathStack stack = (JsonPathStack) reader.path;
        String input = (String) reader.input;
        options.getClass();
        WriteMode mode = (WriteMode) secondary;
        int ordinal = mode.ordinal();
        boolean hasComma = false;
        int index = -1;

        // Object branch: it loops until a key resolves to an element; each unknown key is either
        // reported or skipped together with its value.
        if (ordinal == 0) {
            boolean comma = reader.tryConsumeComma();
            while (true) {
                if (!reader.canConsumeValue()) {
                    // A comma with no value after it, as in {"a":1,}, is reported as a trailing
                    // comma.
                    if (comma) {
                        JsonErrors.failTrailingComma(reader, "object");
                        throw null;
                    }
                    break;
                }
                String key = reader.consumeString();
                reader.consumeNextToken(':');
                options.getClass();
                key.getClass();
                DecoderHelpers.validate(config, options);
                int decodedIndex = options.getElementIndex(key);
                // getElementIndex returns -3 when no element has this name, so the key is then
                // looked up among alternative names.
                if (decodedIndex == -3) {
                    // look the key up among the cached alternative names
                    Cache cache = config.schemaCache;
                    // The alternative-name map for each descriptor is built once by mapDefinition
                    // and cached in the config's schema cache under namesKey; later lookups reuse
                    // it.
                    FunctionWrapper mapDefinition = new FunctionWrapper(options, config, (byte) 22);
                    ConcurrentHashMap cacheMap = cache.map;
                    Map descriptorMap = (Map) cacheMap.get(options);
                    CacheKey cacheKey = DecoderHelpers.namesKey;
                    Object names;
                    if (descriptorMap != null) {
                        names = descriptorMap.get(cacheKey);
                    } else {
                        names = null;
                    }
                    if (names == null) {
                        names = null;
                    }
                    if (names == null) {
                        names = mapDefinition.invoke();
                        Object created = cacheMap.get(options);
                        if (created == null) {
                            created = new ConcurrentHashMap<>(2);
                            cacheMap.put(options, created);
                        }
                        ((Map) created).put(cacheKey, names);
                    }
                    Integer alternative = (Integer) ((Map) names).get(key);
                    if (alternative != null) {
                        decodedIndex = alternative;
                    } else {
                        decodedIndex = -3;
                    }
                }
                if (decodedIndex != -3) {
                    index = decodedIndex;
                    break;
                }
                // When unknown keys are not ignored, the stack is popped the same way endStructure
                // pops it, and the key is reported with an offset found by searching the input
                // read so far for the last occurrence of the key.
                if (!DecoderHelpers.ignoresUnknownKeys(config, options)) {
                    int top = stack.top;
                    int[] indices = (int[]) stack.indices;
                    if (indices[top] == -2) {
                        indices[top] = -1;
                        top--;
                        stack.top = top;
                    }
                    if (top != -1) {
                        stack.top = top - 1;
                    }
                    int offset = StringUtils.lastIndexOf(6, input.subSequence(0, reader.position).toString(), key);
                    throw new JsonException(AnalyticsLogger.buildMessage(offset, "Encountered an unknown key '", key, "' at offset ", " at path: ")
                            .append(stack.getPath())
                            .append("\nUse 'ignoreUnknownKeys = true' in 'Json {}' builder or '@JsonIgnoreUnknownKeys' annotation to ignore unknown keys.\nJSON input: ")
                            .append((Object) JsonErrors.excerpt(input, offset)).toString());
                }
                // skip the value of the unknown key
                ArrayList tokens = new ArrayList<>();
                byte token = reader.peekNextToken();
                // If the value opens a nested structure (token 8 or 6), each opener is pushed onto
                // tokens and each closer must match the top (9 for 8, 7 for 6). String tokens are
                // consumed whole, and the loop ends once the outermost closer empties the list;
                // token 10 ends the input with an error.
                if (token == 8 || token == 6) {
                    while (true) {
                        byte next = reader.peekNextToken();
                        if (next == 1) {
                            reader.consumeString();
                            continue;
                        }
                        if (next != 8 && next != 6) {
                            if (next == 9) {
                                if (((Number) ListUtils.last(tokens)).byteValue() != 8) {
                                    throw JsonErrors.createException(reader.position, input, "found ] instead of } at path: " + stack);
                                }
                                ListOps.removeLast(tokens);
                            } else if (next == 7) {
                                if (((Number) ListUtils.last(tokens)).byteValue() != 6) {
                                    throw JsonErrors.createException(reader.position, input, "found } instead of ] at path: " + stack);
                                }
                                ListOps.removeLast(tokens);
                            } else if (next == 10) {
                                JsonReader.fail(reader, "Unexpected end of input due to malformed JSON during ignoring unknown keys", 0, 6);
                                throw null;
                            }
                        } else {
                            tokens.add(Byte.valueOf(next));
                        }
                        reader.skipToken();
                        if (tokens.size() == 0) {
                            break;
                        }
                    }
                } else {
                    // A value that is not nested is skipped in one step.
                    reader.skipElement();
                }
                comma = reader.tryConsumeComma();
            }
        } else if (ordinal != 2) {
            boolean comma = reader.tryConsumeComma();
            if (reader.canConsumeValue()) {
                int current = this.index;
                if (current != -1 && !comma) {
                    JsonReader.fail(reader, "Expected end of the array or comma", 0, 6);
                    throw null;
                }
                index = current + 1;
                this.index = index;
            } else if (comma) {
                JsonErrors.failTrailingComma(reader, "array");
                throw null;
            }
        } else {
            // Key/value branch: index starts at -1 and rises by one for each key or value, so an
            // odd index means a key comes next and an even one means a value, which must follow a
            // colon; for example, after -1 the key is read at 0, and its value, after the colon,
            // at 1.
            int elementsCount = this.index;
            boolean readingKey = elementsCount % 2 != 0;
            if (readingKey) {
                if (elementsCount != -1) {
                    hasComma = reader.tryConsumeComma();
                }
            } else {
                reader.consumeNextToken(':');
            }
            if (reader.canConsumeValue()) {
                if (readingKey) {
                    int current = this.index;
                    int position = reader.position;
                    // No comma is allowed before the first key, and one is required before every
                    // later key.
                    if (current == -1) {
                        if (hasComma) {
                            JsonReader.fail(reader, "Unexpected leading comma", position, 4);
                            throw null;
                        }
                    } else if (!hasComma) {
                        JsonReader.fail(reader, "Expected comma after the key-value pair", position, 4);
                        throw null;
                    }
                }
                index = this.index + 1;
                this.index = index;
            } else if (hasComma) {
                JsonErrors.failTrailingComma(reader, "object");
                throw null;
            }
        }
        // Outside map mode, the element index is written into the indices slot at the top of the
        // stack.
        if (mode != WriteMode.MAP) {
            ((int[]) stack.indices)[stack.top] = index;
        }
        return index;
    }

    /**
     * Reads a long and narrows it to an int, failing when the value does not fit; for example,
     * 3000000000 casts to -1294967296, so w differs from i.
     */
    public int readInt() {
        JsonReader reader = (JsonReader) tertiary;
        long w = reader.consumeLong();
        int i = (int) w;
        if (w != i) {
            JsonReader.fail(reader, "Failed to parse int for input '" + w + "'", 0, 6);
            throw null;
        }
        return i;
    }

    /**
     * The descriptor is only null-checked, and the index is not used; readLongWith and
     * readStringWith follow the same pattern.
     */
    public int readIntWith(DecodeOptions decodeOptions, int index) {
        decodeOptions.getClass();
        return readInt();
    }

    public long readLong() {
        return ((JsonReader) tertiary).consumeLong();
    }

    public long readLongWith(DecodeOptions decodeOptions, int index) {
        decodeOptions.getClass();
        return readLong();
    }

    // Consumes a "null" literal if one follows; returns false in that case.
    public boolean isNotNullMark() {
        JsonReader reader = (JsonReader) tertiary;
        int start = reader.skipWhitespace(reader.currentPosition());
        String input = (String) reader.input;
        int remaining = input.length() - start;
        boolean notNull = true;
        // At least four characters must remain, and they must spell null; if more input follows,
        // the next character must not have char class 0, otherwise the reader is left where it was
        // and true is returned.
        if (remaining >= 4 && start != -1) {
            int i = 0;
            while (true) {
                if (i >= 4) {
                    if (remaining > 4 && CharUtils.charClass(input.charAt(start + 4)) == 0) {
                        break;
                    }
                    // On a match, the reader moves past the literal.
                    reader.position = start + 4;
                    notNull = false;
                    break;
                }
                if ("null".charAt(i) != input.charAt(start + i)) {
                    break;
                }
                i++;
            }
        }
        return notNull;
    }

    public String readString() {
        return ((JsonReader) tertiary).readStringValue();
    }

    public String readStringWith(DecodeOptions decodeOptions, int index) {
        decodeOptions.getClass();
        return readString();
    }

    /**
     * Closes the current structure: it can drain remaining elements, rejects a trailing comma,
     * consumes the mode's closing token and pops the path stack.
     */
    public void endStructure(DecodeOptions options) {
        JsonConfig config = (JsonConfig) primary;
        JsonReader reader = (JsonReader) tertiary;
        options.getClass();
        // A descriptor with no elements, when unknown keys are ignored, has every remaining
        // element read and dropped through readIndex.
        if (options.getElementsCount() == 0 && DecoderHelpers.ignoresUnknownKeys(config, options)) {
            // skip the remaining elements
            while (readIndex(options) != -1) {}
        }
        if (reader.tryConsumeComma()) {
            JsonErrors.failTrailingComma(reader, "");
            throw null;
        }
        reader.consumeNextToken(((WriteMode) secondary).end);
        JsonPathStack stack = (JsonPathStack) reader.path;
        int top = stack.top;
        int[] indices = (int[]) stack.indices;
        // A pending map-key slot (marked -2) is popped first, then the structure's own slot; top
        // -1 means the stack is already empty.
        if (indices[top] == -2) {
            indices[top] = -1;
            top--;
            stack.top = top;
        }
        if (top != -1) {
            stack.top = top - 1;
        }
    }

    @Override
    public void onViewClick(View v) {
        ShareCallback callback = (ShareCallback) tertiary;
        Context context = (Context) this.primary;
        Bitmap bitmap = (Bitmap) secondary;
        int index = this.index;
        if (bitmap != null) {
            try {
                // For example, index 7 gives the name fel_share_streak_7.jpg.
                String fileName = "fel_share_streak_" + index + ".jpg";

                ContentValues contentValues = new ContentValues();
                contentValues.put("_display_name", fileName);
                contentValues.put("mime_type", "image/jpeg");
                contentValues.put("relative_path", Environment.DIRECTORY_PICTURES + "/FEL");
                // is_pending keeps the entry hidden from other apps while the bytes are written;
                // it is cleared once the stream is closed.
                contentValues.put("is_pending", true);

                ContentResolver contentResolver = context.getContentResolver();
                Uri insertedImageUri = contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);

                if (insertedImageUri != null) {
                    OutputStream stream = contentResolver.openOutputStream(insertedImageUri);
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream);
                    stream.close();

                    contentValues.clear();
                    contentValues.put("is_pending", false);
                    contentResolver.update(insertedImageUri, contentValues, null, null);

                    insertedImageUri.getPath();
                }
                if (insertedImageUri != null) {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setDataAndType(insertedImageUri, "image/*");
                    // Flag 1 grants the viewer read permission on the content URI.
                    intent.addFlags(1);
                    context.startActivity(intent);
                    callback.a();
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void execute() {
        CallbackListener itemCallback = (CallbackListener) tertiary;
        int flowers = index;
        Context context = (Context) primary;
        Cursor beesCursor = AnimUtils.rawQuery(AppPrefs.getCourseId(context), DatabaseOpener.open(context),
                "Select courseID, SUM(bees) from earnings where courseID = ");
        if (beesCursor != null) {
            if (beesCursor.getCount() > 0) {
                beesCursor.moveToFirst();
                beesCursor.getInt(1);
            }
            beesCursor.close();
        }

        // The local count is read before the call and handed to the completion listener together
        // with the flower count.
        int currentValue = AppPreferences.getLocalCount(context);
        CloudFunctions functionsClient = CloudFunctions.getInstance();
        int courseId = AppPrefs.getCourseId(context);
        int repair = ConfigFetcher.from(context).repair;
        String server_secret = "YOUR_HASH_SALT";
        HashMap<String, Object> client = new HashMap<>();
        client.put("flowers", flowers);
        client.put("repair", repair);
        client.put("repair_date", AppPrefs.today().toString());
        client.put("course_id", courseId);
        // The three ints are added before the string concatenation, so the hash input is their sum
        // followed by the user key and the salt constant; for example, 10, 2 and 3 give "15"
        // followed by the key.
        client.put("hash", AppPrefs.hash(flowers + repair + courseId
                + AppPrefs.getUserKey(context, (UserAccount) secondary) + server_secret));
        functionsClient.getCallable("IN_GAME_PURCHASE_V4").call(client)
                .addOnFailureListener(new PurchaseFailureListener(itemCallback, (byte) 0))
                .addOnCompleteListener(new CompleteListener(this, context, itemCallback, this.index, currentValue));
    }

    /**
     * Writes source to the stream within flow control; the limit is the smaller of the stream's
     * window and the window of the connection Segment held by the stream's owner.
     */
    public void writeData(boolean endStream, Segment stream, Buffer2 source, boolean flush) {
        ContentUtils.checkNotNull(source, "source");
        int min = Math.min(stream.window, ((Segment) stream.owner.tertiary).window);
        Buffer2 pending = stream.buffer;
        boolean hasPending = pending.size > 0L;
        int size = (int) source.size;
        // With nothing queued and enough window, for example window 100 for 40 bytes, everything
        // is sent at once with endStream. Otherwise, if nothing is queued, up to the window is
        // sent without the end flag, and the rest is appended behind any bytes already pending, so
        // order is kept.
        if (!hasPending && min >= size) {
            stream.send(size, endStream, source);
        } else {
            if (!hasPending && min > 0) {
                stream.send(min, false, source);
            }
            pending.write(source, (int) source.size);
            // The end flag is kept on the stream together with the queued bytes instead of being
            // sent now.
            stream.finished = endStream | stream.finished;
        }
        // A flush failure is passed to Logger.handle and not thrown.
        if (flush) {
            try {
                if (false) {
                    throw (IOException) null;
                }
                ((BufferedSink) secondary).flush();
            } catch (IOException e) {
                Logger.handle((Throwable) e);
            }
        }
    }

    /**
     * Applies a window increase: a null stream means the connection window, which triggers
     * distributeBytes over all streams; otherwise only the given stream drains, up to the smaller
     * of the two windows.
     */
    public void drainBuffer(Segment stream, int delta) {
        if (stream == null) {
            ((Segment) tertiary).addWindow(delta);
            distributeBytes();
            return;
        }
        stream.addWindow(delta);
        ByteCounter counter = new ByteCounter();
        stream.drain(Math.min(stream.window, ((Segment) stream.owner.tertiary).window), counter);
        // The sink is flushed only when the drain reported bytes written.
        if (counter.count > 0) {
            try {
                if (false) {
                    throw (IOException) null;
                }
                ((BufferedSink) secondary).flush();
            } catch (IOException e) {
                Logger.handle((Throwable) e);
            }
        }
    }

    // Shares the connection window among the streams that have pending data.
    public void distributeBytes() {
        ChunkSource mSink = (ChunkSource) primary;
        Segment[] segments = mSink.getStreams();
        // Arrays.asList writes through to the array, so the shuffle changes which stream is served
        // first in each round.
        Collections.shuffle(Arrays.asList(segments));
        int limit = ((Segment) tertiary).window;
        int nextLength;
        for (int segmentsLength = segments.length; segmentsLength > 0 && limit > 0; segmentsLength = nextLength) {
            // Each round gives every waiting stream an equal share, rounded up, and capped by what
            // is left; for example, limit 10 over 3 streams gives 4, 4 and 2. Streams that can
            // still send more (the smaller of window and buffered bytes, minus allocated) are
            // moved to the front for the next round.
            int size = (int) Math.ceil((float) limit / segmentsLength);
            nextLength = 0;
            for (int i = 0; i < segmentsLength && limit > 0; i++) {
                Segment segment = segments[i];
                int segmentLimit = segment.window;
                Buffer2 buffer = segment.buffer;
                int bytesToWrite = Math.min(limit,
                        Math.min(Math.max(0, Math.min(segmentLimit, (int) buffer.size)) - segment.allocated, size));
                if (bytesToWrite > 0) {
                    segment.allocated += bytesToWrite;
                    limit -= bytesToWrite;
                }
                if (Math.max(0, Math.min(segment.window, (int) buffer.size)) - segment.allocated > 0) {
                    segments[nextLength] = segment;
                    nextLength++;
                }
            }
        }

        // Only the first pass plans allocations; this pass drains each stream by its allocation
        // and resets it to 0 for the next call.
        ByteCounter counter = new ByteCounter();
        for (Segment segment : mSink.getStreams()) {
            segment.drain(segment.allocated, counter);
            segment.allocated = 0;
        }

        if (counter.count > 0) {
            try {
                if (false) {
                    throw (IOException) null;
                }
                ((BufferedSink) secondary).flush();
            } catch (IOException e) {
                Logger.handle((Throwable) e);
            }
        }
    }

    @Override
    public void onRelease(View view) {
        onExpandClick(view);
    }

    @Override
    public boolean onExpandClick(View mView) {
        ReviewAdapter mainAdapter = (ReviewAdapter) tertiary;
        LevelTopicHolder adapter = (LevelTopicHolder) primary;
        int topicIndex = adapter.getBindingAdapterPosition();

        ExpandableContainer extendedRelative = adapter.itemView.findViewById(R.id.expendableRelative);
        boolean isExpand;
        if (extendedRelative != null) {
            // An empty container is not toggled and keeps its current expanded flag.
            if (extendedRelative.getChildAt(0) != null) {
                extendedRelative.prepare();
                if (extendedRelative.expanded) {
                    extendedRelative.collapse();
                } else {
                    extendedRelative.expand();
                }
            }
            isExpand = extendedRelative.expanded;
        } else {
            View extendedParent = adapter.itemView;
            mainAdapter.initializeSubtopicItems(topicIndex, index, extendedParent, true);
            isExpand = true;
        }
        ((ReviewTopic) secondary).expanded = isExpand;
        ExpandListener expandableListener = (ExpandListener) mainAdapter.expandListener;
        if (expandableListener != null) {
            ClickListenerE itemClickListener = (ClickListenerE) expandableListener.listener;
            View itemHolder = adapter.itemView;
            int pos = adapter.getBindingAdapterPosition();
            ((ReviewTopic) ((ReviewList) itemClickListener.adapter).topics.get(pos)).expanded = isExpand;
            // When expanded, the parent scroll view animates to the row's top over 400 ms.
            if (isExpand) {
                NestedScrollView parentScrollView = (NestedScrollView) itemClickListener.scrollView;
                ObjectAnimator animatorListener = ObjectAnimator.ofInt(parentScrollView, "scrollY",
                        new int[]{itemHolder.getTop()});
                animatorListener.setInterpolator(new EaseInterpolator((byte) 1));
                animatorListener.setDuration(400L);
                animatorListener.start();
            }
        }
        return false;
    }

    /**
     * Passes each update to every handler in the group for its key, records it as that group's
     * latest, and notifies listeners once at the end if any handler reported a change.
     */
    public void applyUpdates(List changes) {
        boolean updateDataChanged = false;
        for (Update update : (List<Update>) changes) {
            UpdateKey key = update.key;
            UpdateGroup group = (UpdateGroup) ((HashMap) tertiary).get(key);
            // An update whose key has no group is dropped.
            if (group != null) {
                ArrayList handlers = group.handlers;
                int size = handlers.size();
                int i = 0;
                while (i < size) {
                    Object handler = handlers.get(i);
                    i++;
                    if (((UpdateHandler) handler).apply(update)) {
                        updateDataChanged = true;
                    }
                }
                // latest is set even when no handler reported a change.
                group.latest = update;
            }
        }

        if (updateDataChanged) {
            notifyListeners();
        }
    }

    /**
     * Each listener receives onChanged with two null arguments.
     */
    public void notifyListeners() {
        for (ChangeListener listener : (HashSet<ChangeListener>) secondary) {
            listener.onChanged(null, null);
        }
    }

    @Override
    public void onIndexChanged(int newIndex) {
        ((GcTask) primary).stop();
    }

    @Override
    public void onResponse(JSONObject object) {
        Context context = (Context) secondary;
        ((GcTask) primary).stop();
        if (!object.isNull("report") && !object.isNull("status_history")) {
            ReportTypeHelper.showReport(context, index, true, object.toString(), (ReportData) tertiary);
            return;
        }
        AppPrefs.showMessage(context, context.getResources().getString(R.string.promo_code_result_unexpected_error_code));
    }

    @Override
    public void onDismiss() {
    }

    @Override
    public void refreshCourses() {
        ReviewDelegate itemArea = (ReviewDelegate) primary;
        RecyclerView recyclerView = (RecyclerView) secondary;
        int id = index;
        ChildView view = (ChildView) ((Holder) tertiary).view;
        if (view.getContext() != null) {
            ResourceDownloader config = ResourceDownloader.getInstance(view.getContext(), view.source);
            if (config.isDownloaded(id)) {
                AppPreferences.setCurrentCourseCode(view.getContext(), id);
                view.items.clear();
                view.items.addAll(ChildView.loadItems(view.getContext()));
                itemArea.notifyDataSetChanged();
                // Only the first selected item is scrolled to.
                for (int i = 0; i < view.items.size(); i++) {
                    if (((Item) view.items.get(i)).selected) {
                        recyclerView.smoothScrollToPosition(i);
                        break;
                    }
                }
                AppPrefs.onCourseChanged(view.getContext());
                view.courseChanged = true;
                view.loading = false;
                view.refreshing = false;
                view.updating = false;
                view.currentCourse = id;
                // 8 is View.GONE, which hides the progress indicator.
                view.setProgressVisibility(8);
                // A tagged runnable for this instance runs after 250 ms.
                new Handler().postDelayed(new TaggedRunnable(this, (byte) 10), 250L);
                return;
            }
            if (AppPrefs.getConnectionType(view.getContext()) != 0) {
                DownloadTask preLoader = new DownloadTask(this, itemArea, recyclerView, (byte) 29);
                PresenterHolder holder = config.callbackHolder;
                // The callback holder is created once per downloader, and its callback is replaced
                // on every call.
                if (holder == null) {
                    holder = new PresenterHolder((byte) 10);
                    config.callbackHolder = holder;
                }
                holder.callback = preLoader;
                // When online and the course is already current, only the callback is updated and
                // nothing is reloaded.
                if (view.currentCourse != id) {
                    AppPreferences.setCurrentCourseCode(view.getContext(), id);
                    view.items.clear();
                    view.items.addAll(ChildView.loadItems(view.getContext()));
                    itemArea.notifyDataSetChanged();
                    for (int i = 0; i < view.items.size(); i++) {
                        if (((Item) view.items.get(i)).selected) {
                            recyclerView.smoothScrollToPosition(i);
                            break;
                        }
                    }
                    AppPrefs.onCourseChanged(view.getContext());
                    view.setProgressVisibility(8);
                    config.download(id);
                    view.courseChanged = true;
                    view.currentCourse = id;
                    view.reload();
                }
            } else {
                ConnectionDialog problem = new ConnectionDialog();
                problem.setListener(new RuleButtonClickListener(this, recyclerView, (byte) 0));
                problem.show(view.getContext(), view.getResources().getString(R.string.internet_connection_title),
                        view.getResources().getString(R.string.internet_connection_message));
            }
        }
    }

    @Override
    public String toString() {
        switch (kind) {
            case 5: {
                StringBuilder builder = new StringBuilder("{");
                for (int i = 0; i < index; i++) {
                    if (i != 0) {
                        builder.append(", ");
                    }
                    builder.append(((int[]) secondary)[i]);
                }
                return builder.append('}').toString();
            }
            default:
                return super.toString();
        }
    }

    /**
     * Registers a metric under a unique, non-empty name; holding the primary lock keeps the name
     * check, the slot write and the counter update together.
     */
    public Metric createMetric(String name, String unit, String description, ArrayList metrics, ArrayList span) {
        ContentUtils.checkArgument("missing metric name", !Strings.isNullOrEmpty(name));
        Metric metric;
        synchronized (primary) {
            if (((HashSet) secondary).contains(name)) {
                // A duplicate name throws IllegalStateException and leaves all state unchanged.
                throw new IllegalStateException("Metric with name " + name + " already exists");
            }
            int index = this.index;
            Metric[] metricsArray = (Metric[]) tertiary;
            // The array grows by 5 when only one free slot remains; for example, length 5 becomes
            // 10 once index reaches 4, so index always stays below the length.
            if (index + 1 == metricsArray.length) {
                tertiary = (Metric[]) Arrays.copyOf(metricsArray, metricsArray.length + 5);
            }
            metric = new Metric(index, name, metrics, span);
            ((Metric[]) tertiary)[index] = metric;
            ((HashSet) secondary).add(name);
            this.index++;
        }
        return metric;
    }
}
