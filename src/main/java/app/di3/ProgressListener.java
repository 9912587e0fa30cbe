/*
 * Logs ExoPlayer data transfer events at debug level through Timber. For each transfer the library
 * calls onTransferInitializing, then onTransferStart, then onBytesTransferred any number of times,
 * then onTransferEnd. Each callback here only null-checks its source and spec and writes one log
 * line, leaving the transfer itself unchanged.
 */
package app.di3;

import kotlin.jvm.internal.Intrinsics;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DataSpec;
import com.google.android.exoplayer2.upstream.TransferListener;
import timber.log.Timber;

public final class ProgressListener implements TransferListener {
  /**
   * The constructor is package-private, so only code in app.di3, such as
   * PlayerModule.createUpstreamDataSourceFactory, can create one.
   */
  ProgressListener() {
  }

  @Override
  public void onBytesTransferred(DataSource source, DataSpec dataSpec, boolean isNetwork,
      int bytesTransferred) {
    Intrinsics.checkNotNullParameter(source, "source");
    Intrinsics.checkNotNullParameter(dataSpec, "dataSpec");
    // This runs for every chunk read, so a long download produces many log lines. The count is the
    // bytes in this chunk, not a running total.
    Timber.Forest.d("onBytesTransferred for data source: " + source + ", with data spec: " + dataSpec + ", is network: " + isNetwork + ", bytes: " + bytesTransferred);
  }

  @Override
  public void onTransferStart(DataSource source, DataSpec dataSpec, boolean isNetwork) {
    Intrinsics.checkNotNullParameter(source, "source");
    Intrinsics.checkNotNullParameter(dataSpec, "dataSpec");
    Timber.Forest.d("onTransferStart for data source: " + source + ", with data spec: " + dataSpec + ", is network: " + isNetwork);
  }

  @Override
  public void onTransferEnd(DataSource source, DataSpec dataSpec, boolean isNetwork) {
    Intrinsics.checkNotNullParameter(source, "source");
    Intrinsics.checkNotNullParameter(dataSpec, "dataSpec");
    Timber.Forest.d("onTransferEnd for data source: " + source + ", with data spec: " + dataSpec + ", is network: " + isNetwork);
  }

  @Override
  public void onTransferInitializing(DataSource source, DataSpec dataSpec, boolean isNetwork) {
    Intrinsics.checkNotNullParameter(source, "source");
    Intrinsics.checkNotNullParameter(dataSpec, "dataSpec");
    Timber.Forest.d("onTransferInitializing for data source: " + source + ", with data spec: " + dataSpec + ", is network: " + isNetwork);
  }
}
