/*
 * Enumerates four render error kinds, each holding a byte code from 0 to 3 that getCode returns
 * widened to int.
 */
package unnamed;

public enum RenderErrorType implements CodeHolder {
    UNSPECIFIED_RENDER_ERROR(0),
    IMAGE_FETCH_ERROR(1),
    IMAGE_DISPLAY_ERROR(2),
    IMAGE_UNSUPPORTED_FORMAT(3);
    public final byte code;

    RenderErrorType(int code) {
        this.code = (byte) code;
    }

    @Override
    public final int getCode() {
        return this.code;
    }
}
