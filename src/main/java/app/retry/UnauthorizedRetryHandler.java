/*
 * Maps a stream of errors to a stream of retry signals by pairing each accepted error with a
 * running index. The first 401 is answered with the output of the repository's getGiftOptions, and
 * the second 401 ends with PrebuiltException.INSTANCE. The local inner classes and static helpers
 * only adapt Kotlin function objects to the RxJava callbacks that apply uses.
 */
package app.retry;

import app.auth.PrebuiltException;

import io.reactivex.Flowable;
import io.reactivex.functions.Function;

import kotlin.Pair;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.reactivestreams.Publisher;

import retrofit2.HttpException;

import userdata.UserAuthRepository;

public final class UnauthorizedRetryHandler implements Function<Flowable<? extends Throwable>, Flowable<?>> {
    private final UserAuthRepository userAuthRepository;

    public UnauthorizedRetryHandler(UserAuthRepository userAuthRepository) {
        Intrinsics.checkNotNullParameter(userAuthRepository, "userAuthRepository");
        this.userAuthRepository = userAuthRepository;
    }

    private final boolean isUnauthorized(Throwable throwable) {
        // Only a retrofit HttpException with code exactly 401 counts. Other HTTP codes and
        // non-HTTP errors do not.
        return (throwable instanceof HttpException) && ((HttpException) throwable).code() == 401;
    }

    /**
     * Passes 401 errors on as retry signals and fails on any other error. The first retry signal
     * goes through the repository call; the second one ends with {@link PrebuiltException#INSTANCE}.
     */
    @Override
    public Flowable<?> apply(Flowable<? extends Throwable> errors) {
        Intrinsics.checkNotNullParameter(errors, "errors");

        final class UnauthorizedCheck extends Lambda<Publisher<? extends Throwable>> implements Function1<Throwable, Publisher<? extends Throwable>> {
            UnauthorizedCheck() {
                super(1);
            }

            @Override
            public final Publisher<? extends Throwable> invoke(Throwable it) {
                Intrinsics.checkNotNullParameter(it, "it");
                // Flowable.error ends the outer stream with the original error, so a non-401
                // failure produces no retry signal.
                return checkUnauthorized(UnauthorizedRetryHandler.this, it) ? Flowable.just(it) : Flowable.error(it);
            }
        }
        Function1 unauthorizedCheck = new UnauthorizedCheck();
        Flowable invoke = errors.flatMap(p0 -> applyUnauthorizedCheck(unauthorizedCheck, p0))
                .zipWith(Flowable.range(1, 2), (failure, idx) -> retryPair((Throwable) failure, (Integer) idx));

        final class RetryCheck extends Lambda<Publisher<? extends Object>> implements Function1<Pair<? extends Throwable, Integer>, Publisher<? extends Object>> {
            RetryCheck() {
                super(1);
            }

            @Override
            public final Publisher<? extends Object> invoke(Pair<? extends Throwable, Integer> it) {
                Intrinsics.checkNotNullParameter(it, "it");

                // Index 2 is the second 401 seen by this subscription. For example, 401, then a
                // retry, then 401 again gives index 2 and this error.
                if (((Number) it.getSecond()).intValue() == 2) {
                    return Flowable.error(PrebuiltException.INSTANCE);
                }
                // For index 1 the repository call runs, and whatever it emits becomes the retry
                // signal. If it fails, that error ends the stream.
                return UnauthorizedRetryHandler.getUserAuthRepository(UnauthorizedRetryHandler.this).getGiftOptions().toFlowable();
            }
        }
        Function1 retryCheck = new RetryCheck();
        Flowable result = invoke.flatMap(p0 -> applyRetryCheck(retryCheck, p0));
        Intrinsics.checkNotNullExpressionValue(result, "override fun apply(error\u2026}\n                }\n    }");
        return result;
    }

    private static final Publisher applyUnauthorizedCheck( Function1 function1,  Object p0) {
        Intrinsics.checkNotNullParameter(function1, "$tmp0");
        return (Publisher) function1.invoke(p0);
    }

    private static final Pair retryPair( Throwable failure,  int idx) {
        Intrinsics.checkNotNullParameter(failure, "failure");
        return new Pair(failure, idx);
    }

    private static final Publisher applyRetryCheck( Function1 tmp0, Object p0) {
        Intrinsics.checkNotNullParameter(tmp0, "$tmp0");
        return (Publisher) tmp0.invoke(p0);
    }

    /**
     * These static accessors let the local inner classes reach the private field and method.
     */
    public static final UserAuthRepository getUserAuthRepository(UnauthorizedRetryHandler handler) {
        return handler.userAuthRepository;
    }

    public static final boolean checkUnauthorized(UnauthorizedRetryHandler unauthorizedRetryHandler, Throwable throwable) {
        return unauthorizedRetryHandler.isUnauthorized(throwable);
    }
}
