/*
 * Immutable snapshot of device readings: battery level and velocity, proximity, orientation, RAM
 * use and disk use. It compares field by field, hashes consistently with that comparison and
 * renders a readable text form.
 */
package unnamed;

public final class DeviceStatus extends DeviceSnapshot {
    public final Double batteryLevel;
    public final int batteryVelocity;
    public final boolean proximityOn;
    public final int orientation;
    public final long ramUsed;
    public final long diskUsed;

    public DeviceStatus(Double batteryLevel, int batteryVelocity, boolean proximityOn, int orientation, long ramUsed, long diskUsed) {
        this.batteryLevel = batteryLevel;
        this.batteryVelocity = batteryVelocity;
        this.proximityOn = proximityOn;
        this.orientation = orientation;
        this.ramUsed = ramUsed;
        this.diskUsed = diskUsed;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof DeviceSnapshot) {
            DeviceSnapshot other = (DeviceSnapshot) o;
            Double level = this.batteryLevel;
            if (level == null ? ((DeviceStatus) other).batteryLevel == null : level.equals(((DeviceStatus) other).batteryLevel)) {
                DeviceStatus status = (DeviceStatus) other;
                if (this.batteryVelocity == status.batteryVelocity && this.proximityOn == status.proximityOn && this.orientation == status.orientation && this.ramUsed == status.ramUsed && this.diskUsed == status.diskUsed) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        Double level = this.batteryLevel;
        int diskHash = 0;
        int hashCode = level == null ? 0 : level.hashCode();
        int hash = (((((((hashCode ^ 1000003) * 1000003) ^ this.batteryVelocity) * 1000003) ^ (this.proximityOn ? 1231 : 1237)) * 1000003) ^ this.orientation) * 1000003;
        long ram = this.ramUsed;
        int ramHash = (hash ^ ((int) (ram ^ (ram >>> 32)))) * 1000003;
        long disk = this.diskUsed;
        if (disk != 0) {
            diskHash = (int) (disk ^ (disk >>> 32));
        }
        return ramHash ^ diskHash;
    }

    @Override
    public final String toString() {
        // Output reads Device{batteryLevel=..., ..., diskUsed=...}; the final value and the
        // closing part are added by AnimUtils.appendAndFinish.
        StringBuilder sb = new StringBuilder("Device{batteryLevel=");
        sb.append(this.batteryLevel);
        sb.append(", batteryVelocity=");
        sb.append(this.batteryVelocity);
        sb.append(", proximityOn=");
        sb.append(this.proximityOn);
        sb.append(", orientation=");
        sb.append(this.orientation);
        sb.append(", ramUsed=");
        sb.append(this.ramUsed);
        sb.append(", diskUsed=");
        return AnimUtils.appendAndFinish(sb, this.diskUsed, "}");
    }
}
