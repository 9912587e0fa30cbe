package app.data.mapping;

import com.jalvivo.bettermen.data.network.response.user.UserModel;
import com.jalvivo.bettermen.data.network.response.user.UserPropertiesModel;

import app.entity.User;
import app.entity.UserPropertiesEntity;

/**
 * Maps a user response and its properties into app entities.
 */
public interface UserMapper {
    User map(UserModel user);

    UserPropertiesEntity mapUserProperties(UserPropertiesModel userProperties);
}
