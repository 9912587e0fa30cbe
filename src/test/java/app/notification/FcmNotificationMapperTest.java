package app.notification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.firebase.messaging.RemoteMessage;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** A data-only push becomes the model the posters show: title and message from the data, its type and silence kept. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class) // App joins the build with its dependency graph
public class FcmNotificationMapperTest {
    @Test public void dataOnlyMessageGivesItsNotificationModel() {
        RemoteMessage message = new RemoteMessage.Builder("sender@fcm.googleapis.com")
                .addData("type", "5").addData("pushId", "17").addData("title", "New program")
                .addData("message", "Try it today").addData("silent", "TRUE").build();

        NotificationModel model = new FcmNotificationMapper().toNotificationModel(message);

        assertEquals("5", model.getType());
        assertEquals("17", model.getPushId());
        assertEquals("New program", model.getTitle());
        assertEquals("Try it today", model.getMessage());
        assertTrue(model.isSilent());
        assertEquals(message.getData(), model.getMetaData());
    }
}
