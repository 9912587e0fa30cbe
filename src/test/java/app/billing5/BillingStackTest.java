/*
 * Exercises the app's billing stack end to end in one process: BillingRepositoryImpl on
 * StoreBillingClient for the store, Retrofit against a BackendServer started for each test, and an
 * in-memory Room database. Client bundles one device's database, REST client and repositories, and
 * records every request path it sends, so tests assert on what reached the backend.
 * BillingUseCase, ClearUseCase, SubscriptionStateUseCase and PurchaseSyncUseCase are built over a
 * Client and run with blocking calls. Setup order matters: the io scheduler, server and prefs must
 * exist before a Client is built, since its field initializers read them.
 */
package app.billing5;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import analytics2.PaymentEventTracker;
import android.app.Application;
import android.provider.Settings;
import app.network.NetworkStatusImpl;
import app.retry.UnauthorizedRetryHandler;
import appevents.FacebookLogger;
import com.facebook.appevents.AppEventsLogger;
import eventlog.EventsLogger;
import java.util.Collections;
import locale.SystemLocaleProvider;
import payment.PaymentResultLogger;
import androidx.room.Room;
import api.RestApi;
import app.billing.PurchaseEntity;
import app.billing.repository.BillingRepository;
import app.billing3.Product;
import app.billing3.PurchaseState;
import app.billing3.PurchaseStateKt;
import app.billing3.SkuDetails2;
import app.billing4.BillingRepositoryImpl;
import app.common.AuthRequestCreator;
import app.common.DefaultAuthValidator;
import app.data.mapping.BillingMapper;
import app.data.mapping.UserModelMapper;
import app.model2.ReferrerDetailsRequest;
import app.prefs.AppPreferences;
import app.user2.UserApiRepository;
import app.user2.UserRepository;
import app.user3.UserRestStore;
import backend.BackendServer;
import billing.AppDatabasePurchaseStore;
import billing.BillingApiClient;
import billing.PurchasesRepositoryImpl;
import billingsource.BillingDataSource;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.Purchase;
import com.android.vending.billing.StoreBillingClient;
import com.google.gson.Gson;
import com.jalvivo.bettermen.data.billing.SkuItemsFactory;
import com.jalvivo.bettermen.data.db.AppDatabase;
import device.DeviceInfo;
import device.DeviceInfoProvider;
import errors.ErrorMapper;
import facebook.FacebookShareRepository;
import interceptor.HeadersInterceptor;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import java.util.ArrayList;
import java.util.List;
import mapper.WorkoutProgressMapperImpl;
import okhttp3.OkHttpClient;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;
import purchases.PurchasesGoogleStoreImpl;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import sendresult.SendResult;

/** The billing repository on the store stand-in, the in-memory database and the stand-in backend. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
@LooperMode(LooperMode.Mode.INSTRUMENTATION_TEST) // the test runs off the main thread, as the app's io work does
public class BillingStackTest {
    /**
     * Reads RuntimeEnvironment directly: field initializers run in declaration order, so app,
     * declared below, would still be null here.
     */
    private final DeviceInfo device = new DeviceInfoProvider(RuntimeEnvironment.getApplication());

    /** One device of the app: its database, its REST client and the requests it sent. */
    private final class Client {
        final AppDatabase db = Room.inMemoryDatabaseBuilder(app, AppDatabase.class).allowMainThreadQueries().build();
        final List<String> sent = new ArrayList<>();
        final UserRepository local = new UserRepository(db);
        /**
         * The path-recording interceptor is added before HeadersInterceptor and sees every
         * request, giving sent entries such as "/purchases/subscription".
         */
        final RestApi api = new Retrofit.Builder().baseUrl(server.baseUrl()).addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(new Gson())).client(new OkHttpClient.Builder()
                        .addInterceptor(chain -> { sent.add(chain.request().url().encodedPath()); return chain.proceed(chain.request()); })
                        .addInterceptor(new HeadersInterceptor(app, local, new SystemLocaleProvider())).build()).build().create(RestApi.class);
        /**
         * auth and users share the local repository and prefs with each other, and
         * HeadersInterceptor reads the same local repository, so user data one stores is visible
         * to the others.
         */
        final app.user3.UserRepositoryImpl auth = new app.user3.UserRepositoryImpl(new UserRestStore(api), new UserModelMapper(), new DefaultAuthValidator(), new AuthRequestCreator(device), local, prefs);
        final app.user2.UserRepositoryImpl users = new app.user2.UserRepositoryImpl(new UserModelMapper(), new UserApiRepository(api, new ErrorMapper(new Gson())), local, new FacebookShareRepository(api), prefs);
        final BillingMapper mapper = new BillingMapper(device);
        /**
         * Combines the backend client, the store, the database purchase store and the SKU factory.
         */
        final BillingRepository purchases = new PurchasesRepositoryImpl(new BillingApiClient(api),
                new PurchasesGoogleStoreImpl(new BillingRepositoryImpl(new BillingDataSource(app, null, 2, null)), mapper),
                new AppDatabasePurchaseStore(db, device), new SkuItemsFactory(), mapper);
    }

    private final Application app = RuntimeEnvironment.getApplication();
    private AppPreferences prefs;
    private BackendServer server;
    private Client client;

    @Before public void start() throws Exception {
        // Trampoline runs io-scheduled work on the calling thread, so a blockingGet returns only
        // after the whole chain, backend calls included, has finished; stop resets it.
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        // Gives the device an ANDROID_ID before any Client is built.
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "5c6d7e8f90a1b2c3"); // a device has one
        // Port 0 here; Clients get the address from baseUrl() after start.
        server = new BackendServer(0, "stubs/backend/catalogue.json");
        server.start();
        prefs = new AppPreferences(app);
        // Last, because Client's fields read server and prefs.
        client = new Client();
    }

    @After public void stop() {
        // Store purchases and Facebook events are static, so they are reset here along with the Rx
        // hooks; the server and database belong to this test only.
        StoreBillingClient.reset();
        AppEventsLogger.clearLoggedEvents();
        RxJavaPlugins.reset();
        server.stop();
        client.db.close();
    }

    private PurchaseState state() {
        // A fresh BillingUseCase per call, so each call re-reads prefs, the backend, the store and
        // the database.
        return new BillingUseCase(prefs, client.users, client.auth, client.purchases, new WorkoutProgressMapperImpl()).buildUseCaseCompletable().blockingGet();
    }

    @Test public void storeAnsweringNotPurchasedKeepsPremiumLocked() {
        // Terms accepted but nothing bought: premium stays locked, nothing is stored and no
        // subscription is sent for validation.
        prefs.setTermsState(new SendResult.Accepted(System.currentTimeMillis(), true));
        assertFalse(PurchaseStateKt.isActive(state()));
        assertTrue(client.db.getSegmentDao().getAllPurchases().blockingGet().isEmpty());
        assertFalse(client.sent.contains("/purchases/subscription"));
    }

    @Test public void recordedPurchaseIsSentForValidationOnceTheTermsAreAcceptedAndStored() {
        Purchase purchase = StoreBillingClient.recordPurchase(Product.SubscriptionProduct.MenSixMonthTrial.INSTANCE.getId(), BillingClient.SkuType.SUBS);
        // With the purchase recorded but terms not yet accepted, computing the state sends nothing
        // to the backend.
        state();
        assertFalse(client.sent.contains("/purchases/subscription"));
        prefs.setTermsState(new SendResult.Accepted(System.currentTimeMillis(), true));
        assertTrue(state() instanceof PurchaseState.Purchased.SubscriptionPurchase);
        assertTrue(client.sent.contains("/purchases/subscription"));
        // The backend cannot ask Google Play: the subscription stays pending there, not active.
        assertFalse(client.users.getUser().blockingGet().getSubscription().isActive());
        List<PurchaseEntity> stored = client.db.getSegmentDao().getAllPurchases().blockingGet();
        // The stored purchase carries the store's purchase token.
        assertEquals(purchase.getPurchaseToken(), stored.get(0).getToken());
    }

    @Test public void restoreKeepsTheStoresPricesAndPurchasesUntilTheStoreDropsThem() {
        StoreBillingClient.recordPurchase(Product.LifetimeProduct.MenLifetime.INSTANCE.getId(), BillingClient.SkuType.INAPP);
        // After ClearUseCase the store's lifetime purchase sits in the database with type 2.
        new ClearUseCase(client.purchases).buildUseCaseCompletable().blockingAwait();
        assertEquals(2, client.db.getSegmentDao().getAllPurchases().blockingGet().get(0).getType());
        boolean lifetimePrice = false;
        for (SkuDetails2 details : client.purchases.loadSubscriptions().blockingGet()) {
            // |= keeps the flag once any listed SKU is the lifetime one at 59.99.
            lifetimePrice |= details.getId().equals("men_59.99_lifetime_1.0") && details.getPriceAmount() == 59.99;
        }
        assertTrue(lifetimePrice);
        StoreBillingClient.reset();
        // Once the store drops the purchase, loading in-app products returns none, and the stored
        // purchase is gone from the database as well.
        assertTrue(client.purchases.loadInAppProducts().blockingGet().isEmpty());
        assertTrue(client.db.getSegmentDao().getAllPurchases().blockingGet().isEmpty());
    }

    @Test public void consumingProductsEmptiesTheStoresInAppPurchases() {
        StoreBillingClient.recordPurchase(Product.LifetimeProduct.MenLifetime.INSTANCE.getId(), BillingClient.SkuType.INAPP);
        // After connectBilling the store reports no in-app purchase.
        client.purchases.connectBilling().blockingAwait();
        assertTrue(client.purchases.loadInAppProducts().blockingGet().isEmpty());
    }

    @Test public void referralStateCarriesTheServersInvitationCount() {
        // Takes this client's user id from its gift options.
        long userId = client.auth.getGiftOptions().blockingGet().getUserId();
        // A second device: its own database and REST client, but the same server, prefs and device
        // info.
        Client friend = new Client();
        friend.auth.getGiftOptions().blockingGet();
        // The friend names this client as referrer; the long id is narrowed to the int the request
        // takes.
        friend.auth.sendGift(new ReferrerDetailsRequest((int) userId)).blockingGet();
        friend.db.close();
        // Refreshes the user from the backend so the invitation count is current before the use
        // case reads it.
        client.users.refreshUser().blockingGet();
        ReferralData data = new SubscriptionStateUseCase(prefs, client.auth, client.users, client.purchases, new WorkoutProgressMapperImpl()).buildUseCaseCompletable().blockingGet();
        // Expected: no purchase state (Idle) and one invitation, the friend's.
        assertEquals(new ReferralData(PurchaseState.Idle.INSTANCE, 1), data);
    }

    private PurchaseSyncUseCase sync() {
        // A new use case per call; what it has already reported persists in prefs, which every
        // instance shares.
        return new PurchaseSyncUseCase(client.purchases, new UnauthorizedRetryHandler(client.auth), prefs,
                new PaymentEventTracker(new EventsLogger(new FacebookLogger(AppEventsLogger.newLogger(app)))), new PaymentResultLogger(new NetworkStatusImpl(app)));
    }

    /** The payments reported to Facebook app events. */
    private static long paid() {
        // Counts Facebook events named with the payment_ prefix, covering both subscription and
        // product payments.
        return AppEventsLogger.getLoggedEvents().stream().filter(e -> e.name.startsWith("payment_")).count();
    }

    @Test public void syncSendsAPaidProductAndReportsItOnce() {
        client.auth.getGiftOptions().blockingGet();
        // With nothing bought, sync sends no in-app purchase.
        sync().buildUseCaseCompletable().blockingAwait();
        assertFalse(client.sent.contains("/purchases/in-app"));
        StoreBillingClient.recordPurchase(Product.LifetimeProduct.MenLifetime.INSTANCE.getId(), BillingClient.SkuType.INAPP);
        sync().buildUseCaseCompletable().blockingAwait();
        sync().buildUseCaseCompletable().blockingAwait();
        // Both later syncs send the product to the backend, yet only one payment event is logged
        // and the prefs flag records it.
        assertEquals(2, Collections.frequency(client.sent, "/purchases/in-app"));
        assertEquals(1, paid());
        assertTrue(prefs.isProductPaidEventSent());
    }

    @Test public void syncReportsNoPaymentForASubscriptionTheServerHasNotMadeActive() {
        client.auth.getGiftOptions().blockingGet();
        StoreBillingClient.recordPurchase(Product.SubscriptionProduct.MenSixMonthTrial.INSTANCE.getId(), BillingClient.SkuType.SUBS);
        sync().buildUseCaseCompletable().blockingAwait();
        assertTrue(client.sent.contains("/purchases/subscription"));
        // The subscription reaches the backend, but with the server not making it active, no
        // payment event is logged and the flag stays unset.
        assertEquals(0, paid());
        assertFalse(prefs.isSubscriptionPaidEventSent());
    }
}
