/*
 * Stand-in for Firebase Authentication's reCAPTCHA URL builder, which no registry serves.
 */
package unnamed;

public final class RecaptchaUrlBuilder {
    public final String baseUrl;

    public RecaptchaUrlBuilder(String baseUrl) {
        this.baseUrl = baseUrl;
    }
}
