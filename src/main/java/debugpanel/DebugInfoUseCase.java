/*
 * Builds the text lines of a debug panel by combining the stored user with the loaded in-app
 * products. Both sources are requested together through Single.zip, which emits once both succeed
 * and fails if either fails. The pair is then turned into seven labelled strings, and the last one
 * holds the products serialized to JSON by the injected Gson.
 */
package debugpanel;

import app.billing.repository.BillingRepository;
import app.entity.DeviceEntity;
import app.entity.User;
import app.rx.observer.BaseSingleUseCase;

import com.google.gson.Gson;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import userdata.UserDataRepository;

public final class DebugInfoUseCase extends BaseSingleUseCase<List<String>> {
    private final Gson gson;
    private final BillingRepository purchasesRepository;
    private final UserDataRepository userDataRepository;

    public DebugInfoUseCase(UserDataRepository userDataRepository, Gson gson, BillingRepository purchasesRepository) {
        Intrinsics.checkNotNullParameter(userDataRepository, "userDataRepository");
        Intrinsics.checkNotNullParameter(gson, "gson");
        Intrinsics.checkNotNullParameter(purchasesRepository, "purchasesRepository");
        this.userDataRepository = userDataRepository;
        this.gson = gson;
        this.purchasesRepository = purchasesRepository;
    }

    @Override
    protected Single<List<String>> buildUseCaseCompletable() {
        Single<List<String>> zip = Single.zip(this.userDataRepository.getUser(), this.purchasesRepository.loadInAppProducts(), (user, purchases) -> buildDebugInfo(this, user, purchases));
        Intrinsics.checkNotNullExpressionValue(zip, "zip(userDataRepository.g…chases)}\")\n            })");
        return zip;
    }

    private static ArrayList<String> buildDebugInfo(DebugInfoUseCase useCase, User user, List purchases) {
        Intrinsics.checkNotNullParameter(useCase, "this$0");
        Intrinsics.checkNotNullParameter(user, "user");
        Intrinsics.checkNotNullParameter(purchases, "purchases");
        // The order is fixed: the user id, then five device fields, then purchases.
        String[] lines = new String[7];
        lines[0] = "User ID: " + user.getUserProperties().getId();
        StringBuilder builder = new StringBuilder().append("Device ID: ");
        DeviceEntity device = user.getDevice();
        // When the user has no device, each device line ends in the text null, for example "Device
        // ID: null", instead of throwing. Boxing the id lets the null case print.
        lines[1] = builder.append(device == null ? null : Long.valueOf(device.getId())).toString();
        lines[2] = "Advertising ID: " + ((Object) (device == null ? null : device.getAdvId()));
        lines[3] = "Firebase token: " + ((Object) (device == null ? null : device.getToken()));
        lines[4] = "Hardware ID: " + ((Object) (device == null ? null : device.getHardwareId()));
        lines[5] = "Access Token : " + ((Object) (device == null ? null : device.getAuthKey()));
        // Gson serializes the raw product list, so the JSON shape follows the product objects'
        // fields.
        lines[6] = "Purchases: " + useCase.gson.toJson(purchases);
        return CollectionsKt.arrayListOf(lines);
    }
}
