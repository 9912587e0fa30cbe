/*
 * Declares the backend endpoints as Retrofit methods, each returning an RxJava Single or
 * Completable that sends its request when subscribed. FormUrlEncoded methods send each argument as
 * a named form field, and Body methods send one object through Retrofit's converter. Programs and
 * menus return a Single of Response rather than the bare body, so callers can read the HTTP
 * status, such as 304, as well as the list. Two updateUser overloads coexist, and Java picks
 * between them by their argument types.
 */
package api;

import app.model2.AbConfigModel;

import com.jalvivo.bettermen.data.network.request.billing.InAppProductRequestModel;
import com.jalvivo.bettermen.data.network.request.billing.SubscriptionRequestModel;
import com.jalvivo.bettermen.data.network.response.FacebookResponse;
import com.jalvivo.bettermen.data.network.response.GiftSubscriptionResponse;
import com.jalvivo.bettermen.data.network.response.WorkoutAnswerResponse;
import com.jalvivo.bettermen.data.network.response.billing.InAppProductResponse;
import com.jalvivo.bettermen.data.network.response.billing.SubscriptionResponse;
import com.jalvivo.bettermen.data.network.response.food.DishModel;
import com.jalvivo.bettermen.data.network.response.history.WeightHistoryModel;
import com.jalvivo.bettermen.data.network.response.progress.ProgramProgressModel;
import com.jalvivo.bettermen.data.network.response.training.ProgramModel;
import com.jalvivo.bettermen.data.network.response.user.UserModel;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.List;
import java.util.Map;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;

/**
 * The app's backend, as Retrofit calls it. Calls other than authorizeUser, login, register and
 * resetPassword carry the device's auth key (HeadersInterceptor). Validation failures come back as
 * HTTP 422 with a list of errors (errors.ErrorMapper); programs and menus answer 304 when unchanged.
 */
public interface RestApi {

    // auth and devices

    @FormUrlEncoded
    @POST("auth/device")
    Single<UserModel> authorizeUser(@Field("device_type") int deviceType, @Field("push_token") String pushToken, @Field("hardware_id") String hardwareId, @Field("adv_id") String advertisingId, @Field("time_zone") String timeZone, @Field("app_version") String versionName);

    /**
     * Sends the same six device fields as authorizeUser, as a PUT to device instead of a POST to
     * auth/device. This overload is the one chosen when the first argument is an int.
     */
    @FormUrlEncoded
    @PUT("device")
    Single<UserModel> updateUser(@Field("device_type") int deviceType, @Field("push_token") String pushToken, @Field("hardware_id") String hardwareId, @Field("adv_id") String advertisingId, @Field("time_zone") String timeZone, @Field("app_version") String versionName);

    /**
     * Email and password go out as plain form fields, and the answer is the user model.
     */
    @FormUrlEncoded
    @POST("auth/login")
    Single<UserModel> login(@Field("email") String email, @Field("password") String password);

    /**
     * The four fields are first name, last name, email and password, in that order. Like login, it
     * answers a UserModel.
     */
    @FormUrlEncoded
    @POST("auth/register")
    Single<UserModel> register(@Field("first_name") String firstName, @Field("last_name") String lastName, @Field("email") String email, @Field("password") String password);

    /**
     * There is no response body, so success is plain completion and any failure, such as a 422,
     * arrives as the Completable's error.
     */
    @FormUrlEncoded
    @POST("auth/password-reset")
    Completable resetPassword(@Field("email") String email);

    /**
     * Posts a Facebook token and answers a FacebookResponse, not the UserModel the other sign-in
     * calls return.
     */
    @FormUrlEncoded
    @POST("auth/facebook")
    Single<FacebookResponse> sendFacebookToken(@Field("token") String token);

    // user and user properties

    @GET("user")
    Single<UserModel> getUser();

    /**
     * Retrofit leaves a null Field out of the form, so only the boxed properties that are given
     * are sent. onboarding_passed is a primitive int and is always sent. problemAreas goes out as
     * one problem_areas[] field per element, so [1, 3] sends two fields.
     */
    @FormUrlEncoded
    @PUT("user/properties")
    Single<UserModel> updateUser(@Field("weight") Double weight, @Field("height") Double height, @Field("target_weight") Double targetWeight, @Field("initial_weight") Double initialWeight, @Field("menu_type_id") Integer menuType, @Field("problem_areas[]") List<Integer> problemAreas, @Field("physically_activity") Integer physicallyActivity, @Field("onboarding_passed") int onboardingPassed, @Field("demo_workout_passed") Integer demoWorkoutPassed, @Field("goal") Integer goal, @Field("place") Integer place, @Field("updated_at") Long updatedAt);

    /**
     * Posts a long under accept_timestamp to user/policy and answers the updated user.
     */
    @FormUrlEncoded
    @POST("user/policy")
    Single<UserModel> fetchUserByRequest(@Field("accept_timestamp") long acceptTimeStamp);

    /**
     * Sends first_name and last_name as a PUT to user/name and answers the user.
     */
    @FormUrlEncoded
    @PUT("user/name")
    Single<UserModel> changePassword(@Field("first_name") String firstName, @Field("last_name") String lastName);

    /**
     * A DELETE with no body; success is plain completion.
     */
    @DELETE("user")
    Completable deleteAllUserData();

    /**
     * Starts the data request of an email account and sends the account password with it.
     */
    @FormUrlEncoded
    @POST("user/data-request")
    Completable requestEmailUser(@Field("password") String password);

    /**
     * The Facebook account's variant of the data request sends a token and an email instead of a
     * password.
     */
    @FormUrlEncoded
    @POST("user/data-request/facebook")
    Completable requestFacebookUser(@Field("token") String token, @Field("email") String email);

    /**
     * Posts the account password to user/email/remove and completes with no body.
     */
    @FormUrlEncoded
    @POST("user/email/remove")
    Completable removeEmailUser(@Field("password") String password);

    /**
     * Sends one string under subscription_segment.
     */
    @FormUrlEncoded
    @POST("user/segment")
    Completable sendSegment(@Field("subscription_segment") String subscriptionSegment);

    // gift and invitations

    @FormUrlEncoded
    @POST("invitations")
    Single<GiftSubscriptionResponse> trackInstallFromReferrer(@Field("referrer_id") int referrerId);

    // programs, workouts, exercises

    @GET("programs")
    Single<Response<List<ProgramModel>>> getTrainings();

    /**
     * Both ids are longs sent as form fields. The result comes back as a WorkoutAnswerResponse.
     */
    @FormUrlEncoded
    @POST("workouts/answers")
    Single<WorkoutAnswerResponse> submitAnswer(@Field("workout_id") long workoutId, @Field("answer_id") long answerId);

    // finished workouts and progress

    @FormUrlEncoded
    @POST("workouts/finished")
    Single<List<ProgramProgressModel>> fetchProgress(@Field("workout_id") long workoutId, @Field("rate") Integer rate, @Field("duration") String duration, @Field("started_at") String startedAt, @Field("finished_at") String finishedAt);

    /**
     * Reads the same list of ProgramProgressModel that fetchProgress returns after it posts a
     * finished workout.
     */
    @GET("progress")
    Single<List<ProgramProgressModel>> getProgressList();

    // food menus: weeks of days of dishes

    @GET("menus")
    Single<Response<List<List<List<DishModel>>>>> getFoodMenus();

    // weight history

    @GET("weight-history")
    Single<List<WeightHistoryModel>> getWeightHistory();

    /**
     * Weights by date ("yyyy-MM-dd"); answers the whole merged history.
     */
    @POST("weight-history")
    Single<List<WeightHistoryModel>> sendWeightHistory(@Body Map<String, Float> entries);

    // push statistics and scheduled pushes

    @FormUrlEncoded
    @POST("push/statistics")
    Completable sendPushStatistics(@Field("push_id") int pushId, @Field("type") int type, @Field("device_type") int deviceType, @Field("app_version") String appVersion);

    /**
     * push_id is an int like in sendPushStatistics, and delay is sent as a long.
     */
    @FormUrlEncoded
    @POST("push/opened")
    Completable sendNotificationStatistics(@Field("push_id") int pushId, @Field("delay") long delaySeconds);

    /**
     * The time is one string field, in whatever format the caller builds.
     */
    @FormUrlEncoded
    @POST("push/schedule")
    Completable scheduleDailyPush(@Field("time") String time);

    // purchases and subscription validation

    @POST("purchases/in-app")
    Single<InAppProductResponse> fetchInAppProduct(@Body InAppProductRequestModel request);

    /**
     * Like fetchInAppProduct, it sends a request model as the request body.
     */
    @POST("purchases/subscription")
    Single<SubscriptionResponse> fetchSubscription(@Body SubscriptionRequestModel request);

    // config

    @POST("config/ab")
    Completable sendAbConfigs(@Body List<AbConfigModel> configs);
}
