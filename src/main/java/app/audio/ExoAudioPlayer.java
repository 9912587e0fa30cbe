package app.audio;

import android.net.Uri;

import ce.MediaItem;
import ce.v_2;

import ef.ProgressiveMediaSource;

import ie.ExtractorsFactory;

import sylaRo.SylaRo;

import sf.DataSource;

import wm.Intrinsics;

/**
 * Forwards media callbacks to the injected player. It keeps no state beyond the three injected
 * objects.
 */
public final class ExoAudioPlayer implements SylaRo {
    private final v_2 exoPlayer;
    private final DataSource.Factory dataSourceFactory;
    private final ExtractorsFactory extractorsFactory;

    public ExoAudioPlayer(v_2 exoPlayer, DataSource.Factory dataSourceFactory, ExtractorsFactory extractorsFactory) {
        super();
        Intrinsics.checkNotNullParameter(exoPlayer, "exoPlayer");
        Intrinsics.checkNotNullParameter(dataSourceFactory, "dataSourceFactory");
        Intrinsics.checkNotNullParameter(extractorsFactory, "extractorsFactory");
        this.exoPlayer = exoPlayer;
        this.dataSourceFactory = dataSourceFactory;
        this.extractorsFactory = extractorsFactory;
    }

    @Override
    public void onStart() {
        this.exoPlayer.a();
    }

    @Override
    public void onStop() {
        // onStop and onRetry both call z and differ only in the flag: false here, true on retry.
        this.exoPlayer.z(false);
    }

    @Override
    public void onRetry() {
        this.exoPlayer.z(true);
    }

    @Override
    public void onUriSelected(Uri audioUri) {
        Intrinsics.checkNotNullParameter(audioUri, "audioUri");
        // Each selected URI gets a new progressive source built from the injected factories. The
        // source is passed to d before f is called.
        ProgressiveMediaSource mediaSource = (new ProgressiveMediaSource.Factory(this.dataSourceFactory, this.extractorsFactory)).createMediaSource(MediaItem.fromUri(audioUri));
        Intrinsics.checkNotNullExpressionValue(mediaSource, "Factory(dataSourceFactor…ri.parse(\"url or path\")))");
        this.exoPlayer.d(mediaSource);
        this.exoPlayer.f();
    }
}
