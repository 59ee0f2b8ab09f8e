/*
 * Immutable value holding one session's application details: execution info, attribute and key
 * lists, a background flag, process details and UI orientation. toBuilder copies every field into
 * a fresh ApplicationBuilder so that a modified copy can be built. equals, hashCode and toString
 * all cover the same seven fields, so objects that are equal also hash alike.
 */
package unnamed;

import java.util.List;

public final class SessionApplicationData extends SessionApplication {
    /**
     * Must be non-null: equals and hashCode call methods on it without a null check, unlike every
     * other reference field.
     */
    public final ExecutionInfo execution;
    public final List customAttributes;
    public final List internalKeys;
    /**
     * Boxed, so it may be null; equals and hashCode treat null as its own value.
     */
    public final Boolean background;
    public final ProcessDetails currentProcessDetails;
    public final List appProcessDetails;
    public final int uiOrientation;

    public SessionApplicationData(ExecutionInfo execution2, List customAttributes2, List internalKeys2, Boolean background2, ProcessDetails currentProcessDetails2, List appProcessDetails2, int uiOrientation2) {
        this.execution = execution2;
        this.customAttributes = customAttributes2;
        this.internalKeys = internalKeys2;
        this.background = background2;
        this.currentProcessDetails = currentProcessDetails2;
        this.appProcessDetails = appProcessDetails2;
        this.uiOrientation = uiOrientation2;
    }

    @Override
    public final ApplicationBuilder toBuilder() {
        ApplicationBuilder builder = new ApplicationBuilder();
        builder.execution = this.execution;
        builder.customAttributes = this.customAttributes;
        builder.internalKeys = this.internalKeys;
        builder.background = this.background;
        builder.currentProcessDetails = this.currentProcessDetails;
        builder.appProcessDetails = this.appProcessDetails;
        builder.uiOrientation = this.uiOrientation;
        builder.setFlags = (byte) 1;
        return builder;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Each nullable field matches only when both sides are null or equals holds; uiOrientation
        // is compared by value.
        if (o instanceof SessionApplication) {
            SessionApplicationData other = (SessionApplicationData) ((SessionApplication) o);
            if (this.execution.equals(other.execution)
                    && (this.customAttributes == null ? other.customAttributes == null : this.customAttributes.equals(other.customAttributes))
                    && (this.internalKeys == null ? other.internalKeys == null : this.internalKeys.equals(other.internalKeys))
                    && (this.background == null ? other.background == null : this.background.equals(other.background))
                    && (this.currentProcessDetails == null ? other.currentProcessDetails == null : this.currentProcessDetails.equals(other.currentProcessDetails))
                    && (this.appProcessDetails == null ? other.appProcessDetails == null : this.appProcessDetails.equals(other.appProcessDetails))
                    && this.uiOrientation == other.uiOrientation) {
                return true;
            }
            return false;
        } else {
            return false;
        }
    }

    @Override
    public final int hashCode() {
        // Each step xors in one field's hash, with 0 for null, and multiplies by 1000003, wrapping
        // on int overflow. uiOrientation is xored in last without a multiply. Example: two objects
        // equal except for orientation 1 versus 2 get hashes that differ in exactly their two
        // lowest bits.
        int hash = (this.execution.hashCode() ^ 1000003) * 1000003;
        hash = (hash ^ (this.customAttributes == null ? 0 : this.customAttributes.hashCode())) * 1000003;
        hash = (hash ^ (this.internalKeys == null ? 0 : this.internalKeys.hashCode())) * 1000003;
        hash = (hash ^ (this.background == null ? 0 : this.background.hashCode())) * 1000003;
        hash = (hash ^ (this.currentProcessDetails == null ? 0 : this.currentProcessDetails.hashCode())) * 1000003;
        hash = (hash ^ (this.appProcessDetails == null ? 0 : this.appProcessDetails.hashCode())) * 1000003;
        return this.uiOrientation ^ hash;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("Application{execution=");
        builder.append(this.execution);
        builder.append(", customAttributes=");
        builder.append(this.customAttributes);
        builder.append(", internalKeys=");
        builder.append(this.internalKeys);
        builder.append(", background=");
        builder.append(this.background);
        builder.append(", currentProcessDetails=");
        builder.append(this.currentProcessDetails);
        builder.append(", appProcessDetails=");
        builder.append(this.appProcessDetails);
        builder.append(", uiOrientation=");
        // The orientation and closing brace are passed with the builder to
        // StringHelpers.appendAndClose, and its result is returned.
        return StringHelpers.appendAndClose(this.uiOrientation, "}", builder);
    }
}
