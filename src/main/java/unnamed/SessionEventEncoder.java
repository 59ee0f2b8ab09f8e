/*
 * Writes a SessionEvent into an ObjectEncoderContext as three named fields, reusing one INSTANCE
 * and FieldName keys built once at class load. encode casts its arguments, so any other value or
 * context type throws ClassCastException. The two object fields go through add and the float
 * sampling rate through f.
 */
package unnamed;

import java.io.IOException;

public final class SessionEventEncoder implements ObjectEncoder {
    public static final SessionEventEncoder INSTANCE = new SessionEventEncoder();
    public static final FieldName performanceKey = FieldName.of("performance");
    public static final FieldName crashlyticsKey = FieldName.of("crashlytics");
    public static final FieldName sessionSamplingRateKey = FieldName.of("sessionSamplingRate");

    @Override
    public final void encode(Object value, Object context) throws IOException {
        SessionEvent event = (SessionEvent)value;
        ObjectEncoderContext encoderContext = (ObjectEncoderContext)context;
        FieldName key = performanceKey;
        Object performance = event.performance;
        encoderContext.add(key, performance);
        key = crashlyticsKey;
        Object crashlytics = event.crashlytics;
        encoderContext.add(key, crashlytics);
        key = sessionSamplingRateKey;
        float samplingRate = event.sessionSamplingRate;
        encoderContext.f(key, samplingRate);
    }

}
