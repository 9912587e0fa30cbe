/*
 * A completable use case whose whole work is the Completable returned by the injected PushSender's
 * send().
 */
package app.video;

import app.rx.observer.BaseCompletableUseCase;

import io.reactivex.Completable;

import kotlin.jvm.internal.Intrinsics;

import push.contract.PushSender;

public final class FileSystemCleanupTask extends BaseCompletableUseCase {
    private final PushSender fileSystemRepository;

    public FileSystemCleanupTask(PushSender fileSystemRepository) {
        Intrinsics.checkNotNullParameter(fileSystemRepository, "fileSystemRepository");
        this.fileSystemRepository = fileSystemRepository;
    }

    @Override // app.rx.observer.BaseCompletableUseCase
    protected Completable buildUseCaseCompletable() {
        return this.fileSystemRepository.send();
    }
}
