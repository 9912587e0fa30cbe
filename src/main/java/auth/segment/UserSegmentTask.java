/*
 * Completable use case that wraps a stored segment value in a SegmentationParamsRequest and passes
 * it to the repository's redeemGift call. The segment has to be set through setUserSegment before
 * the Completable is built.
 */
package auth.segment;

import app.model2.SegmentationParamsRequest;

import app.rx.observer.BaseCompletableUseCase;

import io.reactivex.Completable;

import kotlin.jvm.internal.Intrinsics;

import userdata.UserAuthRepository;

public final class UserSegmentTask extends BaseCompletableUseCase {
   private final UserAuthRepository userAuthRepository;
   public String userSegment;

   public UserSegmentTask(UserAuthRepository userAuthRepository) {
      super();
      this.userAuthRepository = userAuthRepository;
   }

   @Override
   protected Completable buildUseCaseCompletable() {
      return this.userAuthRepository.redeemGift(new SegmentationParamsRequest(this.getUserSegment()));
   }

   /**
    * A null field means the segment was never set: the Kotlin intrinsic throws an
    * uninitialized-property exception, so the null return after it is never reached.
    */
   public final String getUserSegment() {
      String segment = this.userSegment;
      if (segment != null) {
         return segment;
      } else {
         Intrinsics.throwUninitializedPropertyAccessException("userSegment");
         return null;
      }
   }

   public final void setUserSegment(String userSegment) {
      this.userSegment = userSegment;
   }
}
