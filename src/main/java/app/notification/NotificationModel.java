/*
 * Immutable value type that carries one push notification's ids, text, silent flag and raw data
 * map from the mapper to the posters. Equality, hashing and toString cover all seven fields, so
 * two models built from the same data compare equal.
 */
package app.notification;

import java.util.Map;

import kotlin.collections.MapsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class NotificationModel {

    private final String id;
    private final String title;
    private final String type;
    private final String pushId;
    private final String message;
    private final boolean silent;
    /**
     * Never null: the main constructor rejects null, and the mask constructor substitutes an empty
     * map.
     */
    private final Map<String, String> metaData;

    public NotificationModel() {
        // Mask 127 sets every bit from 1 to 0x40, so all seven arguments take their defaults: null
        // strings, silent false and an empty metaData map.
        this(null, null, null, null, null, false, null, 127, null);
    }

    public NotificationModel(String id, String title, String type, String pushId, String message, boolean silent, Map<String, String> metaData) {
        // Only metaData is checked; every string may be null, and readers such as createBuilder
        // supply their own fallbacks.
        Intrinsics.checkNotNullParameter(metaData, "metaData");

        this.id = id;
        this.title = title;
        this.type = type;
        this.pushId = pushId;
        this.message = message;
        this.silent = silent;
        this.metaData = metaData;
    }

    // Each set bit in mask replaces the matching argument with its default value
    public NotificationModel(String id, String title, String type, String pushId, String message, boolean silent, Map metaData, int mask, DefaultConstructorMarker marker) {
        // For example, mask 0x21 (1 | 0x20) makes id null and silent false, while the other five
        // arguments pass through unchanged.
        this((mask & 1) != 0 ? null : id, (mask & 2) != 0 ? null : title, (mask & 4) != 0 ? null : type,
                (mask & 8) != 0 ? null : pushId, (mask & 0x10) != 0 ? null : message, (mask & 0x20) != 0 ? false : silent,
                (mask & 0x40) != 0 ? MapsKt.<String, String>emptyMap() : metaData);
    }

    public String getMessage() {
        return message;
    }

    public Map<String, String> getMetaData() {
        return metaData;
    }

    public String getPushId() {
        return pushId;
    }

    public boolean isSilent() {
        return silent;
    }

    public String getTitle() {
        return title;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof NotificationModel)) return false;

        NotificationModel that = (NotificationModel) o;

        // Intrinsics.areEqual treats two nulls as equal and otherwise calls equals, so null fields
        // never throw here.
        if (!Intrinsics.areEqual(id, that.id))  {
            return false;
        }
        if (!Intrinsics.areEqual(title, that.title))  {
            return false;
        }
        if (!Intrinsics.areEqual(type, that.type))  {
            return false;
        }
        if (!Intrinsics.areEqual(pushId, that.pushId))  {
            return false;
        }
        if (!Intrinsics.areEqual(message, that.message))  {
            return false;
        }
        if (silent != that.silent)  {
            return false;
        }
        // Map equality compares entries, so two distinct map objects with the same keys and values
        // count as equal.
        if (!Intrinsics.areEqual(metaData, that.metaData)) {
            return false;
        }

        return true;
    }

    public String getType() {
        return type;
    }

    @Override
    public int hashCode() {
        int result = id != null ? id.hashCode() : 0;
        result = 31 * result + (title != null ? title.hashCode() : 0);
        result = 31 * result + (type != null ? type.hashCode() : 0);
        result = 31 * result + (pushId != null ? pushId.hashCode() : 0);
        result = 31 * result + (message != null ? message.hashCode() : 0);
        result = 31 * result + (silent ? 1 : 0);
        // No null check is needed because both constructors guarantee a non-null metaData.
        // Multiplying by 31 mixes the fields in declaration order, matching the seven fields that
        // equals compares.
        result = 31 * result + metaData.hashCode();
        return result;
    }

    @Override
    public String toString() {
        return "NotificationModel(id=" + id + ", title=" + title + ", type=" + type + ", pushId=" + pushId + ", message=" + message + ", silent=" + silent + ", metaData=" + metaData + ")";
    }
}
