/*
 * Value type pairing a user agent with its list of used dates. The constructor rejects a null
 * agent, and equals and hashCode compare both fields against any HeartBeatInfo, not just this
 * class.
 */
package heartbeat;

import java.util.List;

public final class HeartBeatResult extends heartbeat.HeartBeatInfo {
    public final String userAgent;
    public final List<String> usedDates;

    @Override
    public String toString() {
        return "HeartBeatResult{userAgent=" + this.userAgent + ", usedDates=" + this.usedDates + "}";
    }

    public HeartBeatResult(String s, List<String> list1) {
        super();
        // Only userAgent is checked. A null usedDates is stored, and equals or hashCode would then
        // throw NullPointerException when they use it.
        if (s == null) {
            throw new NullPointerException("Null userAgent");
        } else {
            this.userAgent = s;
            this.usedDates = list1;
        }
    }

    @Override
    public final List<String> getUsedDates() {
        return this.usedDates;
    }

    @Override
    public final String getUserAgent() {
        return this.userAgent;
    }

    @Override
    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        // Matching on HeartBeatInfo lets another implementation with the same agent and dates
        // compare equal to this one.
        if (other instanceof heartbeat.HeartBeatInfo) {
            heartbeat.HeartBeatInfo st = (heartbeat.HeartBeatInfo) other;
            if (!this.userAgent.equals(st.getUserAgent()) || !this.usedDates.equals(st.getUsedDates())) {
                return false;
            } else {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Mixes both field hashes with the 1000003 multiplier, so objects equal under equals
        // always get equal hashes.
        return (this.userAgent.hashCode() ^ 1000003) * 1000003 ^ this.usedDates.hashCode();
    }
}
