/*
 * Immutable value object holding a crop rectangle, two rotation values, a camera-transform flag, a
 * sensor-to-buffer Matrix and a mirroring flag. equals(), hashCode() and toString() all use the
 * same six fields. equals() and hashCode() dereference cropRect, so they assume it is non-null.
 */
package unnamed;

import android.graphics.Matrix;
import android.graphics.Rect;

public final class TransformationInfo {
    public final Rect cropRect;
    public final int rotationDegrees;
    public final int targetRotation;
    public final boolean hasCameraTransform;
    public final Matrix sensorToBufferTransform;
    public final boolean mirroring;

    public TransformationInfo(Rect cropRect, int rotationDegrees, int targetRotation, boolean hasCameraTransform, Matrix sensorToBufferTransform, boolean mirroring) {
        this.cropRect = cropRect;
        this.rotationDegrees = rotationDegrees;
        this.targetRotation = targetRotation;
        this.hasCameraTransform = hasCameraTransform;
        // A null matrix is refused, because equals() and hashCode() call methods on it.
        if (sensorToBufferTransform != null) {
            this.sensorToBufferTransform = sensorToBufferTransform;
            this.mirroring = mirroring;
            return;
        }
        Checks.fail("Null getSensorToBufferTransform");
        // Construction cannot complete with a null matrix, even if Checks.fail returns normally.
        throw null;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof TransformationInfo) {
            TransformationInfo transformationInfo = (TransformationInfo) obj;
            // Two instances are equal only when all six fields match, which keeps equals()
            // consistent with hashCode().
            if (this.cropRect.equals(transformationInfo.cropRect) && this.rotationDegrees == transformationInfo.rotationDegrees && this.targetRotation == transformationInfo.targetRotation && this.hasCameraTransform == transformationInfo.hasCameraTransform && this.sensorToBufferTransform.equals(transformationInfo.sensorToBufferTransform) && this.mirroring == transformationInfo.mirroring) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Each field is XORed into the running value, which is then multiplied by 1000003.
        // Booleans map to 1231 or 1237, the same values Boolean.hashCode uses.
        return ((((((((((this.cropRect.hashCode() ^ 1000003) * 1000003) ^ this.rotationDegrees) * 1000003) ^ this.targetRotation) * 1000003) ^ (this.hasCameraTransform ? 1231 : 1237)) * 1000003) ^ this.sensorToBufferTransform.hashCode()) * 1000003) ^ (this.mirroring ? 1231 : 1237);
    }

    @Override
    public final String toString() {
        StringBuilder sb2 = new StringBuilder();
        sb2.append("TransformationInfo{getCropRect=");
        sb2.append(this.cropRect);
        sb2.append(", getRotationDegrees=");
        sb2.append(this.rotationDegrees);
        sb2.append(", getTargetRotation=");
        sb2.append(this.targetRotation);
        sb2.append(", hasCameraTransform=");
        sb2.append(this.hasCameraTransform);
        sb2.append(", getSensorToBufferTransform=");
        sb2.append(this.sensorToBufferTransform);
        sb2.append(", isMirroring=");
        sb2.append(this.mirroring);
        sb2.append("}");
        return sb2.toString();
    }
}
