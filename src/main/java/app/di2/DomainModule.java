/*
 * Creates the mappers, formatters and legal-link source the domain layer uses, some from nothing
 * and some from a Context, AppPreferences, DeviceInfo or a PurchaseTypeMapper. Every method
 * returns a new object per call and keeps no state. ProgramMapper and WeightHistoryMapper each
 * exist in two packages, so the mapper package versions are written fully qualified.
 */
package app.di2;

import app.data.mapping.BillingMapper;
import app.data.mapping.ProgramMapper;
import app.data.mapping.TrainingProgramMapper;
import app.data.mapping.UserMapper;
import app.data.mapping.UserModelMapper;
import app.data.mapping.WeightHistoryMapper;
import app.data.mapping.WeightHistoryMapper2;
import app.mapper.ProductPurchaseTypeMapper;
import app.mapper.PurchaseMapper;
import app.mapper.PurchaseTypeMapper;
import app.mapper.WeekCycleCalculator;
import app.prefs.AppPreferences;
import android.content.Context;
import device.DeviceInfo;
import kotlin.jvm.internal.Intrinsics;
import locale.DefaultLegalLinks;
import locale.LegalLinksProvider;
import mapper.ExerciseListMapper;
import mapper.ExerciseMapper;
import mapper.ProgramMapperImpl;
import mapper.WeightHistoryMapperImpl;
import mapper.WorkoutMapper;
import mapper.WorkoutMapperImpl;
import lorrono.LorroNoFormatter;
import lorrono.LorroNoTextFormatter;
import ui.activity.ActivityTypeMapper;
import ui.activity.ActivityTypeMapperImpl;

public final class DomainModule {


    /**
     * Takes the type mapper as input instead of building one, so the caller decides which
     * PurchaseTypeMapper, such as the one from providePurchaseTypeMapper, is used.
     */
    public PurchaseMapper providePurchaseMapper(PurchaseTypeMapper purchaseTypeMapper) {
        Intrinsics.checkNotNullParameter(purchaseTypeMapper, "purchaseTypeMapper");
        return new PurchaseMapper(purchaseTypeMapper);
    }

    public PurchaseTypeMapper providePurchaseTypeMapper() {
        return new ProductPurchaseTypeMapper();
    }

    /**
     * The calculator always gets the same fixed string literal, so every instance from here is
     * configured identically.
     */
    public WeekCycleCalculator provideDateConfig() {
        return new WeekCycleCalculator("2017-10-01");
    }

    public ExerciseListMapper provideStoreHelper() {
        return new ExerciseMapper();
    }

    public ActivityTypeMapper provideNotifier(Context appContext) {
        Intrinsics.checkNotNullParameter(appContext, "appContext");
        return new ActivityTypeMapperImpl(appContext);
    }

    public LegalLinksProvider provideLocalStorage() {
        return new DefaultLegalLinks();
    }

    public LorroNoFormatter provideLocationService(Context appContext) {
        Intrinsics.checkNotNullParameter(appContext, "appContext");
        return new LorroNoTextFormatter(appContext);
    }

    public mapper.ProgramMapper provideRetailer() {
        return new ProgramMapperImpl();
    }

    public BillingMapper provideDeviceInfo(DeviceInfo deviceManager) {
        Intrinsics.checkNotNullParameter(deviceManager, "deviceManager");
        return new BillingMapper(deviceManager);
    }

    /**
     * This and provideAppUpdateResultMapper return the app.data.mapping types, while
     * provideRetailer and provideSubscriptionStore return the mapper package types of the same
     * simple names.
     */
    public ProgramMapper provideAppUpdateMapper() {
        return new TrainingProgramMapper();
    }
    public UserMapper provideAppUpdateStatusMapper() {
        return new UserModelMapper();
    }

    public WeightHistoryMapper provideAppUpdateResultMapper() {
        return new WeightHistoryMapper2();
    }
    public mapper.WeightHistoryMapper provideSubscriptionStore(AppPreferences preference) {
        Intrinsics.checkNotNullParameter(preference, "preference");
        return new WeightHistoryMapperImpl(preference);
    }

    /**
     * Delegates, so it returns a fresh WeightHistoryMapperImpl exactly as provideSubscriptionStore
     * does; the null check on preference happens inside that call.
     */
    public mapper.WeightHistoryMapper provideLocalizer(AppPreferences preference) {
        return provideSubscriptionStore(preference);
    }

    public WorkoutMapper provideSubscriptionMapper() {
        return new WorkoutMapperImpl();
    }
}
