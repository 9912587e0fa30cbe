package app.share;

import io.reactivex.Single;

public interface ShareLinkRepository {
    /**
     * The implementation here emits an empty string when no short link comes back.
     */
    Single<String> shareInvitationLink(String androidPackageName, String linkTitle);

    /** The name the invite and settings presenters call. */
    default Single<String> createShareLink(String androidPackageName, String linkTitle) {
        return shareInvitationLink(androidPackageName, linkTitle);
    }
}
