/*
 * Declares the device and app facts the app reports: a stream of push tokens, the Android ID, the
 * time zone, the advertising ID, the app version and the language.
 */
package device;

import android.annotation.SuppressLint;

import io.reactivex.Flowable;

import com.google.android.gms.common.GooglePlayServicesRepairableException;

public interface DeviceInfo {
    Flowable<String> observeFcmToken();

    @SuppressLint({"HardwareIds"})
    String getAndroidId();

    String getTimeZoneId();

    /**
     * Play services failures may surface as GooglePlayServicesRepairableException.
     */
    String getAdvertisingId() throws GooglePlayServicesRepairableException;

    String getAppVersion();

    String getLanguage();
}
