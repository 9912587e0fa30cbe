/*
 * Injection provider whose get builds a new UserSegmentTask on every call, fetching the repository
 * from the wrapped provider each time. The static create and newInstance helpers build the
 * provider or the task directly.
 */
package auth.segment;

import userdata.UserAuthRepository;

public final class UserSegmentTaskProvider implements javax.inject.Provider {
   private final javax.inject.Provider<UserAuthRepository> repositoryProvider;

   public UserSegmentTaskProvider(javax.inject.Provider<UserAuthRepository> repositoryProvider) {
      this.repositoryProvider = repositoryProvider;
   }

   public static UserSegmentTaskProvider create(javax.inject.Provider<UserAuthRepository> repositoryProvider) {
      return new UserSegmentTaskProvider(repositoryProvider);
   }

   public static UserSegmentTask newInstance(UserAuthRepository repository) {
      return new UserSegmentTask(repository);
   }

   @Override
   public UserSegmentTask get() {
      return newInstance(this.repositoryProvider.get());
   }
}
