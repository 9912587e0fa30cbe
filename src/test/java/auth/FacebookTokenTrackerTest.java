package auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;
import android.content.Intent;
import androidx.appcompat.app.AppCompatActivity;
import app.login.EmptyLoginListener;
import app.login.FacebookLoginManager;
import com.facebook.AccessToken;
import com.facebook.login.LoginManager;
import java.util.ArrayList;
import java.util.List;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The token tracker hands each change of the current Facebook token to its listener until cleared; a login without a supplied token ends cancelled. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class FacebookTokenTrackerTest {
    private final List<String> heard = new ArrayList<>();

    @After public void logOut() {
        LoginManager.getInstance().logOut();
    }

    @Test public void listenerHearsTokenChangesUntilCleared() {
        TokenTracker tracker = new FacebookTokenTracker();
        tracker.setListener(heard::add);
        AccessToken.setCurrentAccessToken(new AccessToken("t1", "u1"));
        AccessToken.setCurrentAccessToken(null);
        tracker.clear();
        AccessToken.setCurrentAccessToken(new AccessToken("t2", "u1"));

        List<String> expected = new ArrayList<>();
        expected.add("t1");
        expected.add(null);
        assertEquals(expected, heard);
        assertNull(tracker.getListener());
    }

    @Test public void loginReturnsOnlyASuppliedToken() {
        FacebookLoginManager manager = new FacebookLoginManager();
        TokenTracker tracker = new FacebookTokenTracker();
        tracker.setListener(heard::add);
        manager.addListener(new EmptyLoginListener() {
            @Override public void onTokenReceived(AccessToken token) {
                heard.add("received " + token.getToken());
            }
        });
        AppCompatActivity activity = null;
        manager.logInFromActivity(activity);
        assertEquals(0, heard.size());

        LoginManager.getInstance().supplyToken(new AccessToken("t3", "u3"));
        manager.logInFromActivity(activity);
        manager.onActivityResult(1, 0, new Intent());
        tracker.clear();
        assertEquals("[t3, received t3]", heard.toString());
    }
}
