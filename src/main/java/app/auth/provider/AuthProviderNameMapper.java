/*
 * Maps an Outcome to a provider name: exactly Outcome.Success.INSTANCE gives "fb", and every other
 * value gives "email".
 */
package app.auth.provider;

import app.model.state.Outcome;

public final class AuthProviderNameMapper {
    public final String mapAuthProviderToName(Outcome authProvider) {
        return authProvider.equals(Outcome.Success.INSTANCE) ? "fb" : "email";
    }
}
