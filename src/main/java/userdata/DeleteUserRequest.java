package userdata;

/**
 * Deletes the data of the Facebook user with this id; it must be the signed-in Facebook user.
 */
public class DeleteUserRequest {
    private final String userId;

    public DeleteUserRequest(String userId) {
        this.userId = userId;
    }

    public final String getUserId() {
        return userId;
    }

    @Override
    public String toString() {
        return "DeleteUserRequest(userId=" + userId + ")";
    }
}
