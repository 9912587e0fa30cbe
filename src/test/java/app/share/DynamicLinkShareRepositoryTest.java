package app.share;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;
import android.net.Uri;
import app.entity.DeviceEntity;
import app.entity.User;
import app.entity.UserPropertiesEntity;
import app.userdata2.GetUserDataUseCase;
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks;
import device.DeviceInfoProvider;
import io.reactivex.Single;
import java.lang.reflect.Proxy;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import userdata.UserDataRepository;

/** The invitation link carries the signed-in user's id and the app's package; the advertising id needs Play services. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DynamicLinkShareRepositoryTest {
    @Test public void invitationLinkNamesTheInvitingUser() throws Exception {
        User user = new User(new DeviceEntity(1, 42, "key", "1.4.22", "UTC", "hw", null, 0, 1, null, 0, 0),
                new UserPropertiesEntity(1, 80, 180, 75, 80, 0, null, null, null, true, true, 0, null, null), null, null, null, null, null);
        UserDataRepository users = (UserDataRepository) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[] {UserDataRepository.class}, (proxy, method, args) -> Single.just(user));
        DynamicLinkShareRepository repository = new DynamicLinkShareRepository(FirebaseDynamicLinks.getInstance(), null, null, null, new GetUserDataUseCase(users));

        String[] link = new String[1];
        repository.shareInvitationLink("com.jalvivo.bettermen", "Join me").subscribe(l -> link[0] = l, e -> link[0] = e.toString());
        for (int i = 0; i < 50 && link[0] == null; i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }

        Uri uri = Uri.parse(link[0]);
        assertEquals("share.example", uri.getHost());
        assertEquals("http://landing.example/page1365212.html?invitedby=42", uri.getQueryParameter("link"));
        assertEquals("com.jalvivo.bettermen", uri.getQueryParameter("apn"));
        assertEquals("Join me", uri.getQueryParameter("st"));
    }

    @Test public void noAdvertisingIdWithoutPlayServices() throws Exception {
        String[] id = {"unset"};
        Thread thread = new Thread(() -> {
            try {
                id[0] = new DeviceInfoProvider(RuntimeEnvironment.getApplication()).getAdvertisingId();
            } catch (Exception e) {
                id[0] = e.toString();
            }
        });
        thread.start();
        thread.join(10000);
        assertNull(id[0]);
    }
}
