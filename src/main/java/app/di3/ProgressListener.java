package app.di3;

/**
 * A transfer listener that only logs and keeps no state. Its constructor is package-private, so it
 * can only be created within app.di3.
 */
public final class ProgressListener implements sf.r0_2 {
  ProgressListener() {
  }

  @Override
  public void b(sf.l_2 source, sf.p_2 dataSpec, boolean isNetwork,
      int bytesTransferred) {
    wm.k_2.g(source, "source");
    wm.k_2.g(dataSpec, "dataSpec");
    co.a_2.a.a("onBytesTransferred for data source: " + source + ", with data spec: " + dataSpec + ", is network: " + isNetwork + ", bytes: " + bytesTransferred);
  }

  @Override
  public void c(sf.l_2 source, sf.p_2 dataSpec, boolean isNetwork) {
    wm.k_2.g(source, "source");
    wm.k_2.g(dataSpec, "dataSpec");
    co.a_2.a.a("onTransferStart for data source: " + source + ", with data spec: " + dataSpec + ", is network: " + isNetwork);
  }

  @Override
  public void e(sf.l_2 source, sf.p_2 dataSpec, boolean isNetwork) {
    wm.k_2.g(source, "source");
    wm.k_2.g(dataSpec, "dataSpec");
    co.a_2.a.a("onTransferEnd for data source: " + source + ", with data spec: " + dataSpec + ", is network: " + isNetwork);
  }

  @Override
  public void f(sf.l_2 source, sf.p_2 dataSpec, boolean isNetwork) {
    wm.k_2.g(source, "source");
    wm.k_2.g(dataSpec, "dataSpec");
    co.a_2.a.a("onTransferInitializing for data source: " + source + ", with data spec: " + dataSpec + ", is network: " + isNetwork);
  }
}
