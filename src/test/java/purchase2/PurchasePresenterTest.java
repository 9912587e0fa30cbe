package purchase2;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;

import app.billing3.Product;
import app.billing3.PurchaseState;
import app.billing4.BillingRepositoryImpl;
import app.billing5.BasePurchaseUseCase;
import app.billing5.PurchasesUseCase;
import app.entity.User;
import app.entity.UserPropertiesEntity;

import billingsource.BillingDataSource;

import com.android.billingclient.api.BillingClient;
import com.android.vending.billing.StoreBillingClient;

import io.reactivex.Single;

import java.util.Arrays;
import java.util.Collections;

import mapper.WorkoutProgressMapperImpl;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Subscription management: the store's purchases decide between the lifetime plan, the monthly plan and the plans to buy. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PurchasePresenterTest {
    private final StoreBillingRepository billing = new StoreBillingRepository(
            new BillingRepositoryImpl(new BillingDataSource(RuntimeEnvironment.getApplication(), null, 2, null)),
            Arrays.asList(Product.SubscriptionProduct.MenMonthlyTrial3d.INSTANCE.getId(), Product.SubscriptionProduct.MenSixMonthTrial.INSTANCE.getId()),
            Collections.singletonList(Product.LifetimeProduct.MenLifetime.INSTANCE.getId()));
    private final StringBuilder shown = new StringBuilder();

    @After
    public void clear() {
        StoreBillingClient.reset();
    }

    private String validate() throws InterruptedException {
        User user = new User(null, new UserPropertiesEntity(1, 80, 180, 75, 80, 0, null, null, null, true, false, 0, null, null), null, null, null, null, null);
        BasePurchaseUseCase state = new BasePurchaseUseCase() {
            @Override
            protected Single<PurchaseState> buildUseCaseCompletable() {
                return billing.loadInAppProducts().map(purchases -> new WorkoutProgressMapperImpl().mapProgress(user, purchases, false));
            }
        };
        PurchasePresenter presenter = new PurchasePresenter(new SubscriptionAnalytics(null, null), null, null, state, null, new PurchasesUseCase(billing));
        presenter.bindView(new PurchaseView() {
            public void closeScreen() { }
            public void openCongrats() { }
            public void setLoading(boolean isLoading) { }
            public void showLifetimePlan() { shown.append("lifetime"); }
            public void showMonthlyPlan() { shown.append("monthly"); }
            public void showPlans(String priceLifetime, Product lifetimeProduct, String priceMonthly, Product monthlyProduct, String priceSixMonth, Product sixMonthProduct) {
                shown.append(priceLifetime).append(' ').append(priceMonthly).append(' ').append(priceSixMonth);
            }
        });
        presenter.validateSubscription();
        for (int i = 0; i < 500 && shown.length() == 0; i++) {
            Thread.sleep(10);
            shadowOf(getMainLooper()).idle();
        }
        return shown.toString();
    }

    @Test
    public void notPurchasedShowsThePlansWithStorePrices() throws Exception {
        assertEquals("$59.99 $9.99 $41.94", validate());
    }

    @Test
    public void recordedSubscriptionShowsTheMonthlyPlan() throws Exception {
        StoreBillingClient.recordPurchase(Product.SubscriptionProduct.MenMonthlyTrial3d.INSTANCE.getId(), BillingClient.SkuType.SUBS);
        assertEquals("monthly", validate());
    }

    @Test
    public void recordedLifetimeWinsOverASubscription() throws Exception {
        StoreBillingClient.recordPurchase(Product.SubscriptionProduct.MenSixMonthTrial.INSTANCE.getId(), BillingClient.SkuType.SUBS);
        StoreBillingClient.recordPurchase(Product.LifetimeProduct.MenLifetime.INSTANCE.getId(), BillingClient.SkuType.INAPP);
        assertEquals("lifetime", validate());
    }
}
