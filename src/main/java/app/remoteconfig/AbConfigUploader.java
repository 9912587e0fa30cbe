/*
 * Contract for sending a list of string-valued configs as one Completable.
 */
package app.remoteconfig;

import io.reactivex.Completable;

import java.util.List;

import app.config.AbstractConfig;

public interface AbConfigUploader {
    Completable sendAbConfigs(List<? extends AbstractConfig<String>> abConfigs);
}
