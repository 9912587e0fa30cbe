/*
 * Decides whether stored device data still fits a new authorization request.
 */
package app.common;

import app.entity.DeviceEntity;
import app.model2.AuthorizationDataRequest;

public interface AuthValidator {
    boolean isValid(DeviceEntity deviceEntity, AuthorizationDataRequest authorizationDataRequest);
}
