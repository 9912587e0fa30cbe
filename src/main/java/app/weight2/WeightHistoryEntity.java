/*
 * Immutable value record for one weight history entry: a nullable id, date and value stored as
 * strings, and an update timestamp. equals, hashCode and toString all cover the same four fields,
 * so two instances built from equal arguments compare equal and hash alike.
 */
package app.weight2;

import kotlin.jvm.internal.Intrinsics;

public final class WeightHistoryEntity {
    /**
     * May be null; two entries with null ids count as equal in this field and hash it as 0.
     */
    private final Integer entityId;
    private final String date;
    private final String value;
    private final long updatedAt;

    public WeightHistoryEntity(Integer identifier, String date, String value, long syncTimestamp) {
        Intrinsics.checkNotNullParameter(date, "date");
        Intrinsics.checkNotNullParameter(value, "value");
        this.entityId = identifier;
        this.date = date;
        this.value = value;
        this.updatedAt = syncTimestamp;
    }

    public String getDate() {
        return date;
    }

    public Integer getEntityId() {
        return entityId;
    }

    public long getUpdatedAt() {
        return updatedAt;
    }

    public String getValue() {
        return value;
    }

    @Override
    public boolean equals(Object another) {
        if (this == another) {
            return true;
        }
        if (!(another instanceof WeightHistoryEntity)) {
            return false;
        }
        WeightHistoryEntity that = (WeightHistoryEntity) another;
        // areEqual is null-safe, which matters because entityId may be null.
        if (!Intrinsics.areEqual(entityId, that.entityId)) {
            return false;
        }
        if (!Intrinsics.areEqual(date, that.date)) {
            return false;
        }
        if (!Intrinsics.areEqual(value, that.value)) {
            return false;
        }
        // Primitive comparison; the timestamps must match exactly.
        return updatedAt == that.updatedAt;
    }

    @Override
    public int hashCode() {
        Integer idKey = entityId;
        // Standard 31-multiplier chain over the four fields; for example, a null id contributes 0
        // before the first multiplication by 31.
        return ((((idKey == null ? 0 : idKey.hashCode()) * 31 + date.hashCode()) * 31 + value.hashCode()) * 31) + Long.hashCode(updatedAt);
    }

    @Override
    public String toString() {
        return "WeightHistoryEntity(id=" + entityId + ", date=" + date + ", value=" + value + ", updatedAt=" + updatedAt + ')';
    }
}
