/*
 * Abstract base whose behavior hangs on a kind byte and one target field; depending on the
 * constructor, target holds an identity set, a hash map, a paint, a concurrent map, a bounded
 * deque, a service hub, a fragment operation, a bounds provider, a list or an input. Static
 * helpers compute varint, tag and length-delimited field sizes. Each concrete method casts target
 * to the type it expects, so it works only on an instance built with that target. Writer,
 * listener, insets and view hooks are abstract and left to subclasses.
 */
package unnamed;

import android.app.Notification;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.view.View;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayDeque;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public abstract class ObfuscatedStreamWrapper implements ListValue, LoaderFactory, SeekableInput, ServiceScope, ValueSource, CacheProvider {
   /**
    * Selects the variant: the single-byte constructor uses it to choose what target holds, and
    * toString treats target as a list only for kind 4.
    */
   public final byte kind;
   /**
    * Shared slot whose runtime type depends on the constructor; every concrete method casts it, so
    * a mismatched call throws ClassCastException.
    */
   public Object target;

   public ObfuscatedStreamWrapper(byte kind) {
      this.kind = kind;
      // Unlisted kinds get a deque with initial capacity 20, the same cap addToPool enforces.
      switch(kind) {
         case 11:
            this.target = Collections.newSetFromMap(new IdentityHashMap());
            break;
         case 12:
            this.target = new HashMap();
            break;
         case 15:
            // Kind 15 stores an anti-aliased paint with a fully transparent color and the CLEAR
            // transfer mode, which erases whatever it draws over.
            int parent = Color.argb(0, 0, 0, 0);
            int shading = Color.parseColor("#AA999999");
            Paint shadow = new Paint();
            this.target = shadow;
            shadow.setColor(parent);
            shadow.setAntiAlias(true);
            shadow.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
            Paint shade = new Paint();
            shade.setAntiAlias(true);
            shade.setColor(shading);
            break;
         case 18:
            this.target = new ConcurrentHashMap();
            break;
         default:
            this.target = new ArrayDeque(20);
      }
   }

   /**
    * Leaves target null, so any method that casts target fails on this instance until a subclass
    * sets it.
    */
   public ObfuscatedStreamWrapper(byte kind, boolean flag) {
      this.kind = kind;
   }

   public ObfuscatedStreamWrapper(Object target, byte kind) {
      this.kind = kind;
      this.target = target;
   }

   /**
    * Kind 2: target holds the bounds provider that createViewInfo reads.
    */
   public ObfuscatedStreamWrapper(androidx.recyclerview.widget.e layoutManager, ViewBoundsProvider boundsProvider) {
      this.kind = 2;
      this.target = boundsProvider;
   }

   /**
    * Kind 1: target holds the fragment operation used by isViewVisibleState; getClass() throws on
    * a null operation.
    */
   public ObfuscatedStreamWrapper(FragmentOperation operation) {
      this.kind = 1;
      operation.getClass();
      this.target = operation;
   }

   /**
    * Kind 20: target holds the service hub that flush and the hub getters read.
    */
   public ObfuscatedStreamWrapper(ServiceHub hub) {
      this.kind = 20;
      Guard.checkNotNull(hub);
      this.target = hub;
   }

   /**
    * Size of a length-delimited field is tag varint plus length varint plus payload; e.g. field 1
    * with 5 bytes gives 1+1+5=7.
    */
   public static int computeFieldSize(int fieldNumber, ByteSequence bytes) {
      int tagSize = computeTagSize(fieldNumber);
      int size = bytes.size();
      return computeUInt32SizeNoTag(size) + size + tagSize;
   }

   // Zigzag-encodes the value before sizing it.
   public static int computeSInt32Size(int value) {
      // Zigzag maps -1 to 1 and 1 to 2, so small negatives take one byte instead of five.
      return computeUInt32SizeNoTag(value >> 31 ^ value << 1);
   }

   public static int computeSInt64Size(long value) {
      // Without this mapping any negative long would take ten varint bytes.
      return computeUInt64SizeNoTag(value >> 63 ^ value << 1);
   }

   public static int computeTagSize(int fieldNumber) {
      // Shifting by three bits leaves room for the wire type, so fields 1 to 15 fit in one byte
      // and field 16 needs two.
      return computeUInt32SizeNoTag(fieldNumber << 3);
   }

   // Number of bytes the value takes as a varint.
   public static int computeUInt32SizeNoTag(int value) {
      return VarintMath.intSizeTerm(value, 9, 352) >>> 6;
   }

   public static int computeUInt64SizeNoTag(long value) {
      return VarintMath.longSizeTerm(9, 640, value) >>> 6;
   }

   public abstract ViewInfo getMetadata();

   public abstract void writeMessage(int fieldNumber, MessageData message) throws IOException;

   public String getTag() {
      return null;
   }

   /**
    * Valid only for kind 20; the owner group is checked for initialization before it is flushed.
    */
   public void flush() {
      ServiceHub hub = (ServiceHub)this.target;
      OwnerGroup group = hub.ownerGroup;
      ServiceHub.checkInitialized(group);
      group.flush();
   }

   /**
    * Requires target to be a Context; e.g. package a.b gives the name a.b_preferences.
    */
   public String getPreferencesName() {
      Object context = this.target;
      StringBuilder builder = new StringBuilder();
      builder.append(((Context)context).getPackageName());
      builder.append("_preferences");
      return builder.toString();
   }

   public abstract void writeSFixed64(long value) throws IOException;

   public abstract void onFirstAdded();

   public abstract void writeMessageNoTag(MessageData message) throws IOException;

   public abstract void onLastRemoved();

   public abstract void writeSFixed32Pair(int fieldNumber, int value) throws IOException;

   /**
    * Maps the fragment's view to a state code (no view 0, visible 2, gone 3, invisible 4) and
    * reports whether it agrees with the operation's final state.
    */
   public boolean isViewVisibleState() {
      FragmentOperation operation = (FragmentOperation)this.target;
      View view = operation.fragment.getView();
      int state;
      if (view != null) {
         // A visible view with zero alpha is treated as invisible, code 4.
         if (view.getAlpha() == 0.0F && view.getVisibility() == 0) {
            state = 4;
         } else {
            int visibility = view.getVisibility();
            switch(visibility) {
            case 0:
               state = 2;
               break;
            case 4:
               state = 4;
               break;
            case 8:
               state = 3;
               break;
            default:
               // Any other visibility value is reported through Failures.raise; false is returned
               // only if that call comes back.
               Failures.raise(Texts.withNumber(visibility, "Unknown visibility "));
               return false;
            }
         }
      } else {
         state = 0;
      }

      int finalState = operation.finalState;
      boolean matches;
      // States agree unless they differ and one of them is 2; e.g. current 3 against final 4
      // agrees, but 2 against 4 does not.
      if (state != finalState && (state == 2 || finalState == 2)) {
         matches = false;
      } else {
         matches = true;
      }

      return matches;
   }

   public abstract void writeByteArrayNoTag(byte[] bytes, int length) throws IOException;

   /**
    * The pool holds at most 20 items; further items are dropped, not queued.
    */
   public void addToPool(PooledItem item) {
      ArrayDeque pool = (ArrayDeque)this.target;
      if (pool.size() < 20) {
         pool.offer(item);
      }

   }

   public abstract void writeUInt32NoTag(int value) throws IOException;

   public abstract void addListener(InsetsTarget listener);

   public abstract void writeMessageSet(MessageSetEntry entry) throws IOException;

   public abstract void removeListener(InsetsTarget listener);

   public abstract void writeInt8(byte value) throws IOException;

   public abstract WindowInsetsData onApplyInsets(WindowInsetsData insets, List items);

   public abstract void writeStringField(int fieldNumber, String value) throws IOException;

   public abstract ClickListenerC onApplyWindowInsets(InsetsTarget listener, ClickListenerC clickListener);

   public abstract void writeInt32NoTag(int value) throws IOException;

   public abstract void setMetadata(ViewInfo info);

   public abstract void writeSInt32NoTag(int value) throws IOException;

   /**
    * The base implementation always throws, so checkSpaceUsed works only where a subclass
    * overrides this.
    */
   public int spaceLeft2() {
      throw new UnsupportedOperationException("spaceLeft() can only be called on CodedOutputStreams that are writing to a flat array or ByteBuffer.");
   }

   public abstract void writeFixed32Pair(int fieldNumber, int value) throws IOException;

   /**
    * Calls onFirstAdded when an add makes the empty set non-empty and onLastRemoved when a removal
    * empties it; duplicate adds and removals of absent items fire neither.
    */
   public void updateSet(Object item, boolean add) {
      Set items = (Set)this.target;
      int size = items.size();
      if (add) {
         items.add(item);
         // size was read before the change, so 0 here means this add made the set non-empty.
         if (size == 0) {
            this.onFirstAdded();
         }
      } else if (items.remove(item) && size == 1) {
         this.onLastRemoved();
      }

   }

   public abstract void writeFixed32NoTag(int value) throws IOException;

   public abstract void writeRawByte(byte value) throws IOException;

   public abstract void writeInt32Pair(int fieldNumber, int value) throws IOException;

   public abstract void writeBoolField(int fieldNumber, boolean value) throws IOException;

   public abstract void writeEnumNoTag(int value) throws IOException;

   public abstract void writeBytesNoTag(byte[] bytes, int length) throws IOException;

   public abstract void writeUInt64NoTag(long value) throws IOException;

   public abstract void writeBytesField(int fieldNumber, ByteSequence bytes) throws IOException;

   public abstract void writeFixed64Field(int fieldNumber, long value) throws IOException;

   public abstract void writeBytesNoTagValue(ByteSequence bytes) throws IOException;

   public abstract void writeSInt64NoTag(long value) throws IOException;

   public abstract void writeSInt32Field(int fieldNumber, int value) throws IOException;

   public abstract void writeFixed64NoTag(long value) throws IOException;

   public abstract void writeFixed32Field(int value) throws IOException;

   public abstract void writeStringNoTag(String value) throws IOException;

   public abstract void writeInt64Field(int fieldNumber, long value) throws IOException;

   public int spaceLeftFlat() {
      throw new UnsupportedOperationException("spaceLeft() can only be called on CodedOutputStreams that are writing to a flat array or ByteBuffer.");
   }

   public abstract void writeInt64NoTag(long value) throws IOException;

   public abstract void writeEnumField(int fieldNumber, int value) throws IOException;

   public abstract void writeInt32Field(int value) throws IOException;

   public abstract void writeRawBytes(byte[] bytes, int offset, int length);

   public abstract void writeMessageLite(EncodableMessage message) throws IOException;

   /**
    * This and the other stream methods delegate to target as a SeekableInput and are valid only
    * when target was given one.
    */
   @Override
   public int available() throws IOException {
      return ((SeekableInput)this.target).available();
   }

   @Override
   public PlatformDeps getPlatformDeps() {
      return ((ServiceHub)this.target).platformDeps;
   }

   public abstract void writeStringField2(int fieldNumber, String value) throws IOException;

   @Override
   public NotificationInfo getNotificationInfo() {
      Object hub = this.target;
      NotificationInfo info = ((ServiceHub)hub).notificationInfo;
      ServiceHub.checkInitialized(info);
      return info;
   }

   public abstract void writeStringValue(String value) throws IOException;

   @Override
   public void close() {
      ((SeekableInput)this.target).close();
   }

   @Override
   public InputStream openInputStream() throws IOException {
      // Rewinds the wrapped input first, so every opened stream starts from the reset position.
      this.reset();
      return ((SeekableInput)this.target).openInputStream();
   }

   public abstract void writeUInt32Field(int fieldNumber, int value) throws IOException;

   @Override
   public TimedValue getRegistry() {
      return ((ServiceHub)this.target).registry;
   }

   public abstract void writeSFixed32Field(int fieldNumber, int value) throws IOException;

   @Override
   public OwnerGroup getOwnerGroup() {
      Object hub = this.target;
      OwnerGroup group = ((ServiceHub)hub).ownerGroup;
      ServiceHub.checkInitialized(group);
      return group;
   }

   public abstract void writeUInt32NoTagValue(int value) throws IOException;

   public abstract void writeSInt64Field(int fieldNumber, long value) throws IOException;

   @Override
   public Context getContext() {
      return ((ServiceHub)this.target).context;
   }

   public abstract void writeRawLong(long value) throws IOException;

   @Override
   public List getList() {
      return (List)this.target;
   }

   /**
    * Checks that writing filled the flat buffer exactly, reporting leftover space as a shortfall
    * and negative space as an overrun; with the base spaceLeftFlat it throws
    * UnsupportedOperationException instead.
    */
   public void checkNoSpaceLeft() {
      if (this.spaceLeftFlat() > 0) {
         StateErrors.fail("Did not write as much data as expected.");
      } else {
         if (this.spaceLeftFlat() < 0) {
            StateErrors.fail("Wrote more data than expected.");
         }

      }
   }

   @Override
   public boolean isListEmptyOrSingleCheck() {
      List frames = (List)this.target;
      // An empty list, or one frame that is constant, gives true; two or more frames always give
      // false.
      return frames.isEmpty() || frames.size() == 1 && ((AnimationFrame)frames.get(0)).isConstant();
   }

   public abstract Object createNewValue();

   public abstract void attachView(View view);

   public abstract void writeByteRange(byte[] bytes, int offset, int length) throws IOException;

   /**
    * Sets a style built by StyleFactory on the notification builder held in the handler's second
    * slot.
    */
   public void applyStyle(MultiTaskHandler handler) {
      ((Notification.Builder)handler.second).setStyle(StyleFactory.create());
   }

   /**
    * Lock-free get-or-create: a value is created speculatively and putIfAbsent picks the winner,
    * so concurrent callers all receive the same stored instance.
    */
   public Object getOrCreateCached(CacheKey key, EntryList entries) {
      ConcurrentHashMap cache = (ConcurrentHashMap)this.target;
      Object cached = cache.get(key);
      if (cached != null) {
         return cached;
      } else {
         Object created = this.createNewValue();
         cached = cache.putIfAbsent(key, created);
         // Only the caller whose value was stored resets the placeholder entries; a losing caller
         // returns the existing value and discards its own.
         if (cached == null) {
            int count = entries.count();

            for(int index = 0; index < count; ++index) {
               if (Markers.PLACEHOLDER.equals(entries.get(index))) {
                  entries.reset(index);
               }
            }

            return created;
         } else {
            return cached;
         }
      }
   }

   /**
    * Same exactness check as checkNoSpaceLeft, measured through spaceLeft2 instead.
    */
   public void checkSpaceUsed() {
      if (this.spaceLeft2() > 0) {
         StateErrors.fail("Did not write as much data as expected.");
      } else {
         if (this.spaceLeft2() < 0) {
            StateErrors.fail("Wrote more data than expected.");
         }

      }
   }

   public abstract void writeSInt32Pair(int fieldNumber, int value) throws IOException;

   public abstract void writeFixed32Value(int fieldNumber, int value) throws IOException;

   public abstract void writeBoolNoTag(byte value) throws IOException;

   public abstract void writeInt32Value(int fieldNumber, int value) throws IOException;

   @Override
   public byte peek() throws IOException {
      return ((SeekableInput)this.target).peek();
   }

   @Override
   public int position() {
      return ((SeekableInput)this.target).position();
   }

   public abstract void writeSInt32Value(int fieldNumber, int value) throws IOException;

   public abstract void writeInt64Value(int fieldNumber, long value) throws IOException;

   @Override
   public int read(byte[] buffer, int offset, int length) throws IOException {
      return ((SeekableInput)this.target).read(buffer, offset, length);
   }

   @Override
   public void reset() throws IOException {
      ((SeekableInput)this.target).reset();
   }

   public abstract void writeBoolValue(int fieldNumber, boolean value) throws IOException;

   @Override
   public long skip(long count) throws IOException {
      return ((SeekableInput)this.target).skip(count);
   }

   public abstract void writeUInt64Field(int fieldNumber, long value) throws IOException;

   @Override
   public String toString() {
      // Kind 4 prints the list in target as values=[...], or an empty string when the list is
      // empty; other kinds use the inherited toString.
      switch(this.kind) {
      case 4:
         StringBuilder builder = new StringBuilder();
         List values = (List)this.target;
         if (!values.isEmpty()) {
            builder.append("values=");
            builder.append(Arrays.toString(values.toArray()));
         }

         return builder.toString();
      default:
         return super.toString();
      }
   }

   public abstract void writeMapEntry(int fieldNumber, MapEntryData entry) throws IOException;

   public abstract Object createValue(Object key);

   public abstract void writeUInt32Value(int fieldNumber, int value) throws IOException;

   @Override
   public ResourceLoader createSession(ProgressSaver registry) {
      return new SourceLoader((LoaderSource)this.target, (byte)2);
   }

   public abstract void writeBoolField2(int fieldNumber, boolean value) throws IOException;

   /**
    * The position comes from the layout manager's static helper and the bounds from the stored
    * provider.
    */
   public ViewInfo createViewInfo(View view) {
      int position = androidx.recyclerview.widget.e.N(view);
      Rect bounds = ((ViewBoundsProvider)this.target).boundsOf(view);
      ViewInfo info = new ViewInfo();
      info.position = 0;
      info.position = position;
      info.bounds = bounds;
      return info;
   }

   public abstract void writeGroupEnd(int fieldNumber) throws IOException;

   public abstract void drawContent(Canvas canvas);

   public abstract void writeStringFieldValue(int fieldNumber, String value) throws IOException;

   /**
    * Get-or-create under the map's monitor, so createValue runs at most once per key even with
    * concurrent callers; a stored null is returned as is and not recreated.
    */
   public Object getOrPutCached(Object key) {
      Object value;
      synchronized((HashMap)this.target) {
         if (!((HashMap)this.target).containsKey(key)) {
            Object created = this.createValue(key);
            ((HashMap)this.target).put(key, created);
            return created;
         }

         value = ((HashMap)this.target).get(key);
      }

      return value;
   }

   public abstract void writeFixed64Value(int fieldNumber, long value) throws IOException;
}
