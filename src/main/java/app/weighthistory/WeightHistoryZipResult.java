/*
 * Pairs the server and local weight histories loaded together, so that one value can flow through
 * the repository's Rx chain and into the mapper. Equality compares both lists, and toString prints
 * both.
 */
package app.weighthistory;

import app.weight2.WeightHistoryEntity;

import com.jalvivo.bettermen.data.network.response.history.WeightHistoryModel;

import java.util.List;
import java.util.Objects;

public final class WeightHistoryZipResult {
    private final List<WeightHistoryModel> restHistory;
    private final List<WeightHistoryEntity> localHistory;

    /**
     * Takes the server list first and the local list second, the reverse of the getters' order, so
     * callers must pass them in this order.
     */
    public WeightHistoryZipResult(List<WeightHistoryModel> restHistory, List<WeightHistoryEntity> localHistory) {
        this.restHistory = restHistory;
        this.localHistory = localHistory;
    }

    public final List<WeightHistoryEntity> getLocalHistory() {
        return localHistory;
    }

    public final List<WeightHistoryModel> getRestHistory() {
        return restHistory;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof WeightHistoryZipResult)) {
            return false;
        }
        WeightHistoryZipResult other = (WeightHistoryZipResult) o;
        if (!Objects.equals(restHistory, other.restHistory)) {
            return false;
        }
        if (!Objects.equals(localHistory, other.localHistory)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Combines the two list hashes as rest times 31 plus local; for example, hashes 2 and 5
        // give 67. Unlike equals, it reads both lists directly, so both must be non-null.
        return restHistory.hashCode() * 31 + localHistory.hashCode();
    }

    @Override
    public String toString() {
        return "WeightHistoryZipResult(restHistory=" + restHistory + ", localHistory=" + localHistory + ")";
    }
}
