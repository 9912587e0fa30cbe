/*
 * Contract for mapping network user data to the User entity and its properties; implementations
 * supply map and mapUserProperties, and mapUser simply forwards to map.
 */
package app.data.mapping;

import com.jalvivo.bettermen.data.network.response.user.UserModel;
import com.jalvivo.bettermen.data.network.response.user.UserPropertiesModel;

import app.entity.User;
import app.entity.UserPropertiesEntity;

public interface UserMapper {
    User map(UserModel user);

    /** The name the login repository calls. */
    default User mapUser(UserModel user) {
        return map(user);
    }

    UserPropertiesEntity mapUserProperties(UserPropertiesModel userProperties);
}
