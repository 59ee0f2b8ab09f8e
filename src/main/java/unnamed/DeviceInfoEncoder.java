/*
 * Serializes a device model into four named fields. encode treats the model as DeviceModelData and
 * writes platform as an int, version and build version as strings, and the jailbroken flag as a
 * boolean. Each value goes under the FieldName constants declared here, and the shared INSTANCE
 * holds no state.
 */
package unnamed;

import java.io.IOException;

public final class DeviceInfoEncoder implements ObjectEncoder {
    public static final DeviceInfoEncoder INSTANCE = new DeviceInfoEncoder();
    public static final FieldName PLATFORM_KEY = FieldName.of("platform");
    public static final FieldName VERSION_KEY = FieldName.of("version");
    public static final FieldName BUILD_VERSION_KEY = FieldName.of("buildVersion");
    public static final FieldName JAILBROKEN_KEY = FieldName.of("jailbroken");

    @Override
    public final void encode(Object o, Object objectEncoderContext) throws IOException {
        DeviceModel deviceModel = (DeviceModel) o;
        ObjectWriter objectWriter = (ObjectWriter) objectEncoderContext;
        // The cast assumes every DeviceModel passed here is a DeviceModelData; any other
        // implementation throws ClassCastException.
        DeviceModelData data = (DeviceModelData) deviceModel;
        objectWriter.writeInt(PLATFORM_KEY, data.platform);
        objectWriter.writeString(VERSION_KEY, data.version);
        objectWriter.writeString(BUILD_VERSION_KEY, data.buildVersion);
        objectWriter.writeBoolean(JAILBROKEN_KEY, data.jailbroken);
    }
}
