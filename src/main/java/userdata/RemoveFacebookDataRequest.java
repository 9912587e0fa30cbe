package userdata;

/**
 * The request the profile screen builds to remove a Facebook user's data.
 */
public final class RemoveFacebookDataRequest extends DeleteUserRequest {

    public RemoveFacebookDataRequest(String userId) {
        super(userId);
    }
}
