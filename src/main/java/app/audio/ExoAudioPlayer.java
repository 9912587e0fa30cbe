package app.audio;

import android.net.Uri;

import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;

import com.google.android.exoplayer2.source.ProgressiveMediaSource;

import com.google.android.exoplayer2.extractor.ExtractorsFactory;

import sylaRo.PlaybackEngine;

import com.google.android.exoplayer2.upstream.DataSource;

import kotlin.jvm.internal.Intrinsics;

/**
 * Forwards media callbacks to the injected player. It keeps no state beyond the three injected
 * objects.
 */
public final class ExoAudioPlayer implements PlaybackEngine {
    private final ExoPlayer exoPlayer;
    private final DataSource.Factory dataSourceFactory;
    private final ExtractorsFactory extractorsFactory;

    public ExoAudioPlayer(ExoPlayer exoPlayer, DataSource.Factory dataSourceFactory, ExtractorsFactory extractorsFactory) {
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
        this.exoPlayer.stop();
    }

    @Override
    public void onStop() {
        // onStop and onRetry both call setPlayWhenReady and differ only in the flag: false here,
        // true on retry.
        this.exoPlayer.setPlayWhenReady(false);
    }

    @Override
    public void onRetry() {
        this.exoPlayer.setPlayWhenReady(true);
    }

    @Override
    public void onUriSelected(Uri audioUri) {
        Intrinsics.checkNotNullParameter(audioUri, "audioUri");
        // Each selected URI gets a new progressive source built from the injected factories. The
        // source is passed to setMediaSource before prepare is called.
        ProgressiveMediaSource mediaSource = (new ProgressiveMediaSource.Factory(this.dataSourceFactory, this.extractorsFactory)).createMediaSource(MediaItem.fromUri(audioUri));
        Intrinsics.checkNotNullExpressionValue(mediaSource, "Factory(dataSourceFactor…ri.parse(\"url or path\")))");
        this.exoPlayer.setMediaSource(mediaSource);
        this.exoPlayer.prepare();
    }
}
