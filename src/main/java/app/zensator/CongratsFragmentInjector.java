/*
 * Static setters that put an ImageSaver and a CongratsPresenter into CongratsFragment's public
 * fields, which its getters require to be set.
 */
package app.zensator;

import share.ImageSaver;

public final class CongratsFragmentInjector
{
  public static void injectBitmapStoreWrapper(CongratsFragment fragment, ImageSaver bitmapStoreWrapper)
  {
    fragment.bitmapStoreWrapper = bitmapStoreWrapper;
  }
  
  public static void injectPresenter(CongratsFragment fragment, CongratsPresenter presenter)
  {
    fragment.presenter = presenter;
  }
}
