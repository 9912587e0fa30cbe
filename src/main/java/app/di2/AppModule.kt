/*
 * Supplies Dagger bindings that map app-wide interfaces to concrete implementations, most built
 * from the App instance passed to the constructor or from the Resources derived from it. The
 * Context binding is the root: Resources, the system NotificationManager, and the telephony,
 * device, image-saving and network providers all take it, so they hold the application object
 * rather than an activity. No method carries a scope annotation, so Dagger calls them again for
 * every injection and each consumer receives its own instance.
 */
package app.di2

import android.app.NotificationManager
import android.content.Context
import android.content.res.Resources
import app.activity.ActivityAwareScreen
import app.billing5.BasePurchaseUseCase
import app.common.CountryCodeSource
import app.common.CountryProvider
import app.common.ResourcesCountryProvider
import app.common.TelephonyCountryProvider
import app.log.LogFacade
import app.notification.NotificationSink
import app.prefs.AppPreferences
import reminder.worker.ChildWorkerCreator
import share.FileImageSaver
import share.ImageSaver
import timing.TimingTracker as DurationTracker
import timing.EnvironmentProvider
import timing.DisabledFeatureFlag as EnvironmentProviderImpl
import app.ui.util.Clock
import app.ui.util.SystemClock2
import locale.LocaleProvider
import locale.SystemLocaleProvider
import network.NetworkStatus
import app.network.NetworkStatusImpl
import device.DeviceInfo
import device.DeviceInfoProvider
import com.jalvivo.bettermen.presentation.App
import com.jalvivo.bettermen.presentation.core.lifecycle.AppStateTrackerImpl
import com.jalvivo.bettermen.presentation.core.workmanager.LocalPushDiscountReminderWorker
import dagger.Module
import dagger.Provides
import java.util.Calendar

@Module
class AppModule(private val app: App) {

    @Provides
    fun provideContext(): Context = app

    @Provides
    fun provideResources(context: Context): Resources = context.resources

    /**
     * Each injection gets a fresh Calendar set to the current moment in the default time zone and
     * locale, so a held instance does not advance on its own.
     */
    @Provides
    fun provideCalendar(): Calendar = Calendar.getInstance()

    @Provides
    fun provideNotificationHelper(): LocaleProvider = SystemLocaleProvider()

    @Provides
    fun provideDiscountReminder(resources: Resources, notificationHelper: NotificationSink, validateSubscriptionUseCase: BasePurchaseUseCase): ChildWorkerCreator = LocalPushDiscountReminderWorker.WorkerFactory(resources, notificationHelper, validateSubscriptionUseCase)

    @Provides
    fun provideLocalizer(context: Context): CountryCodeSource = TelephonyCountryProvider(context)

    @Provides
    fun provideDataStore(context: Context): DeviceInfo = DeviceInfoProvider(context)

    @Provides
    fun provideResourceCache(resources: Resources): CountryProvider = ResourcesCountryProvider(resources)

    /**
     * The cast throws if the system service lookup yields null or an object of another type.
     */
    @Provides
    fun provideNotificationManager(context: Context): NotificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

    @Provides
    fun provideTimerCallback(): EnvironmentProvider = EnvironmentProviderImpl()

    @Provides
    fun provideContextTracker(context: Context): ImageSaver = FileImageSaver(context)

    @Provides
    fun provideSessionStore(context: Context): NetworkStatus = NetworkStatusImpl(context)

    @Provides
    fun provideDurationTracker(): DurationTracker = DurationTracker(DurationLogger(), false)

    @Provides
    fun provideRetryPolicy(): Clock = SystemClock2()

    /**
     * Sends each recorded timing to the debug log; a tag "sync" with 250 fills the pattern as
     * "sync took 250".
     */
    class DurationLogger : DurationTracker.TimingCallback {
        override fun onTimingRecorded(tag: String, durationMs: Long) {
            LogFacade.debug("%s took %s", tag, durationMs)
        }
    }

    @Provides
    fun provideAppStateTracker(preference: AppPreferences): ActivityAwareScreen = AppStateTrackerImpl(preference)
}
