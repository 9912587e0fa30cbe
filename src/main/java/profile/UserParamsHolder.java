/*
 * Mutable holder for the current User. getParams returns null until setParams is first called.
 */
package profile;

import app.entity.User;

public final class UserParamsHolder {
    private User params;

    public final User getParams() {
        User user = this.params;
        return user;
    }

    public final void setParams(User params) {
        this.params = params;
    }

}
