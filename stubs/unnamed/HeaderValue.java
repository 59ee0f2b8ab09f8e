/*
 * Stand-in for Glide's StringHeaderFactory (com.bumptech.glide.load.model), under the name the
 * code uses: one value of a request header.
 */
package unnamed;

public final class HeaderValue {
    public final String value;

    public HeaderValue(String value) {
        this.value = value;
    }
}
