package device;

import android.annotation.SuppressLint;

import io.reactivex.Flowable;

import playservices.PlayServicesException;

/**
 * Device identifiers and locale facts.
 */
public interface DeviceInfo {
    Flowable<String> observeFcmToken();

    @SuppressLint({"HardwareIds"})
    String getAndroidId();

    String getTimeZoneId();

    /**
     * Play services failures may surface as PlayServicesException.
     */
    String getAdvertisingId() throws PlayServicesException;

    String getAppVersion();

    String getLanguage();
}
