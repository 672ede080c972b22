/*
 * Holds one process exit as a value: equals and hashCode use all four fields, so two records match
 * only when pid, process name, reason code and timestamp all agree.
 */
package unnamed;

/** Why the app's process last ended, as the system recorded it. */
public final class AppExitInfo {
    public final int pid;
    public final String processName;
    public final int reasonCode;
    public final long timestamp;

    public AppExitInfo(int pid, String processName, int reasonCode, long timestamp) {
        this.pid = pid;
        this.processName = processName;
        this.reasonCode = reasonCode;
        this.timestamp = timestamp;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof AppExitInfo)) {
            return false;
        }
        AppExitInfo other = (AppExitInfo) o;
        return pid == other.pid && processName.equals(other.processName) && reasonCode == other.reasonCode && timestamp == other.timestamp;
    }

    @Override
    public int hashCode() {
        // Combines the fields in order with the multiplier 31, so records that are equal also
        // share a hash.
        return ((pid * 31 + processName.hashCode()) * 31 + reasonCode) * 31 + Long.hashCode(timestamp);
    }

    @Override
    public String toString() {
        return "ApplicationExitInfo{pid=" + pid + ", processName=" + processName + ", reasonCode=" + reasonCode + ", timestamp=" + timestamp + "}";
    }
}
