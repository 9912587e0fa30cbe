/*
 * Builds device records whose last update lies a given number of days in the past and checks that
 * DefaultAuthValidator accepts or rejects them against one fixed authorization request.
 */
package app.common;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.entity.DeviceEntity;
import app.model2.AuthorizationDataRequest;
import java.util.concurrent.TimeUnit;
import org.junit.Test;

/** Stored device auth is reused only while it matches the request and is at most seven days old. */
public class DefaultAuthValidatorTest {
    private final AuthValidator validator = new DefaultAuthValidator();
    private final AuthorizationDataRequest request =
            new AuthorizationDataRequest(1, "push", "en", "UTC", "hw", "1.0", "adv");

    private static DeviceEntity device(String hardwareId, long daysAgo) {
        // The stored timestamps are in epoch seconds, so the age is subtracted in seconds from the
        // current time; for 6 days that is 518400 seconds.
        long updatedAt = TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis()) - TimeUnit.DAYS.toSeconds(daysAgo);
        return new DeviceEntity(1, 2, "key", "1.0", "UTC", hardwareId, "adv", 0, 1, "push", updatedAt, updatedAt);
    }

    @Test public void reusesAMatchingDeviceUpToSevenDays() {
        // The device's "hw" matches the request's hardware id, so age is the only thing that
        // varies between these two cases.
        assertTrue(validator.isValid(device("hw", 6), request));
    }

    @Test public void expiresAfterSevenDays() {
        assertFalse(validator.isValid(device("hw", 8), request));
    }

    @Test public void rejectsAnotherDeviceOrNone() {
        // A fresh record with another hardware id still fails, and so does a missing record.
        assertFalse(validator.isValid(device("other", 0), request));
        assertFalse(validator.isValid(null, request));
    }
}
