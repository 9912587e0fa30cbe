package app.model2;

/**
 * A push the user opened, and how long after it was sent.
 */
public final class NotificationStatistics {
    private final int pushId;
    private final long delayMillis;

    public NotificationStatistics(int pushId, long delayMillis) {
        this.pushId = pushId;
        this.delayMillis = delayMillis;
    }

    public final int getPushId() {
        return pushId;
    }

    public final long getDelayMillis() {
        return delayMillis;
    }
}
