/*
 * Singleton encoder that writes a CacheSizeInfo as two long fields: currentSize under the
 * descriptor tagged 1 and maxSize under the descriptor tagged 2.
 */
package unnamed;

import java.io.IOException;
import java.util.HashMap;

public final class CacheStatsEncoder implements ObjectFieldEncoder {
   public static final CacheStatsEncoder INSTANCE = new CacheStatsEncoder();
   public static final FieldName currentCacheSizeDescriptor;
   public static final FieldName maxCacheSizeDescriptor;

   static {
      // Both descriptors are built once at class load, each carrying a ProtoTag annotation with
      // its field number, so every call reuses the same instances.
      HashMap map = AnalyticsLogger.annotationMap(ProtoTag.class, new ProtobufAnnotation(1));
      currentCacheSizeDescriptor = new FieldName("currentCacheSizeBytes", AnalyticsLogger.toProperties(map));

      HashMap maxMap = AnalyticsLogger.annotationMap(ProtoTag.class, new ProtobufAnnotation(2));
      maxCacheSizeDescriptor = new FieldName("maxCacheSizeBytes", AnalyticsLogger.toProperties(maxMap));
   }

   @Override
   public final void a(Object value, Object context) throws IOException {
      // value must be a CacheSizeInfo and context an EncoderContext, or these casts throw
      // ClassCastException.
      CacheSizeInfo stats = (CacheSizeInfo)value;
      EncoderContext encoderContext = (EncoderContext)context;
      encoderContext.addLong(currentCacheSizeDescriptor, stats.currentSize);
      encoderContext.addLong(maxCacheSizeDescriptor, stats.maxSize);
   }
}
