package com.bumptech.glide.load;

import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.load.ImageHeaderParser.ImageType;
import com.bumptech.glide.load.data.ParcelFileDescriptorRewinder;
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream;
import com.bumptech.glide.util.ByteBufferUtil;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

/**
 * Utilities for obtaining information about image media stored in Streams and ByteBuffers using
 * a list of {@link ImageHeaderParser}s.
 */
public final class ImageHeaderParserUtils {

    /**
     * Returns the orientation for the image stored in the resource referenced by the given
     * {@link ParcelFileDescriptorRewinder} or -1 if it cannot be determined.
     *
     * @param parsers           The list of parsers to search for a matching parser.
     * @param parcelFileDescriptorRewinder {@link ParcelFileDescriptorRewinder} to the image, will be rewound to
     *                          it's starting point before being called.
     * @param byteArrayPool     A pool of bytes arrays for use in decoding the orientation.
     *
     * @throws IOException Thrown if we run out of bytes before finding the orientation.
     */
    @IntRange(from = -1, to = 8)
    public static int getOrientation(
            List<ImageHeaderParser> parsers,
            final ParcelFileDescriptorRewinder parcelFileDescriptorRewinder,
            final ArrayPool byteArrayPool)
            throws IOException {
        // Parsers are tried in list order and the first result other than -1 wins. Each attempt
        // gets its own stream over the rewound descriptor.
        return getOrientationInternal(
                parsers,
                new OrientationReader() {
                    @Override
                    public int getOrientationAndRewind(ImageHeaderParser parser) throws IOException {
                        RecyclableBufferedInputStream reader = null;
                        try {
                            // A new FileInputStream is opened per parser. The earlier parser has
                            // moved the shared descriptor's position, and rewindAndGet puts it
                            // back at the start first.
                            reader = new RecyclableBufferedInputStream(
                                    new FileInputStream(
                                            parcelFileDescriptorRewinder.rewindAndGet().getFileDescriptor()),
                                    byteArrayPool);
                            return parser.getOrientation(reader, byteArrayPool);
                        } finally {
                            if (reader != null) {
                                // Returns the pooled buffer. The null check covers a failure while
                                // the reader was being built.
                                reader.release();
                            }

                            // Rewinds in finally, even if the parser threw. The next parser and
                            // the caller then find the descriptor at its start.
                            parcelFileDescriptorRewinder.rewindAndGet();
                        }
                    }
                }
        );
    }

    /**
     * Returns the orientation for the image stored in the stream or -1 if it cannot be determined.
     *
     * @param parsers    The list of parsers to search for a matching parser.
     * @param is         The InputStream containing the image data, reset after each parser.
     * @param byteArrayPool A pool of byte arrays for use in decoding the orientation.
     *
     * @throws IOException Thrown if we run out of bytes before finding the orientation.
     */
    @IntRange(from = -1, to = 8)
    public static int getOrientation(
            List<ImageHeaderParser> parsers,
            @Nullable InputStream is,
            final ArrayPool byteArrayPool)
            throws IOException {
        // A null stream gives -1 without consulting any parser.
        if (is == null) {
            return -1;
        }
        // reset() below needs mark support, so streams without it are wrapped. Parsers then read
        // through the wrapper, not the caller's stream.
        if (!is.markSupported()) {
            is = new RecyclableBufferedInputStream(is, byteArrayPool);
        }

        // Mark the stream with a large limit so that every parser can reset it to the start.
        is.mark(5242880);
        // The 5242880-byte limit is 5 × 1024 × 1024. By the InputStream contract, reset is only
        // promised if a parser reads no further than that. The copy is effectively final so the
        // anonymous class can capture it.
        final InputStream finalIs = is;
        return getOrientationInternal(
                parsers,
                new OrientationReader() {
                    @Override
                    public int getOrientationAndRewind(ImageHeaderParser parser) throws IOException {
                        try {
                            return parser.getOrientation(finalIs, byteArrayPool);
                        } finally {
                            // Resets in finally, so every parser starts at the mark, even after a
                            // throw.
                            finalIs.reset();
                        }
                    }
                }
        );

    }

    /**
     * Returns the orientation for the image in the ByteBuffer or -1 if it cannot be determined.
     *
     * @param parsers    The list of parsers to search for a matching parser.
     * @param byteBuffer The ByteBuffer containing the image data.
     * @param byteArrayPool A pool of byte arrays for use in decoding the orientation.
     *
     * @throws IOException Thrown if we run out of bytes before finding the orientation.
     */
    @IntRange(from = -1, to = 8)
    public static int getOrientation(
            List<ImageHeaderParser> parsers,
            @Nullable final ByteBuffer byteBuffer,
            @NonNull final ArrayPool byteArrayPool)
            throws IOException {
        // A null buffer gives -1 without consulting any parser.
        if (byteBuffer == null) {
            return -1;
        }
        return getOrientationInternal(
                parsers,
                new OrientationReader() {
                    @Override
                    public int getOrientationAndRewind(ImageHeaderParser parser) throws IOException {
                        try {
                            return parser.getOrientation(byteBuffer, byteArrayPool);
                        } finally {
                            // Puts the buffer back at its start for the next parser, whether or
                            // not this one succeeded.
                            ByteBufferUtil.rewind(byteBuffer);
                        }
                    }
                }
        );
    }

    /**
     * Shared search loop. It returns the first result that is not -1, or -1 for an empty list or
     * when no parser knows. An IOException from any parser ends the search and propagates.
     */
    private static int getOrientationInternal(
            List<ImageHeaderParser> parsers, OrientationReader callback) throws IOException {
        int size = parsers.size();
        for (int i = 0; i < size; i++) {
            ImageHeaderParser parser = parsers.get(i);
            int result = callback.getOrientationAndRewind(parser);
            // -1 means "unknown here" and moves on to the next parser. Any value in 0..8 is
            // returned at once.
            if (result != -1) {
                return result;
            }
        }
        return -1;
    }

    /**
     * Type detection over a descriptor. It follows the same per-parser reopen and rewind rules as
     * the orientation variant.
     */
    public static ImageType getType(final List<ImageHeaderParser> parsers,
                              final ParcelFileDescriptorRewinder rewinder,
                              final ArrayPool byteArrayPool) throws IOException {
        return getTypeInternal(parsers, new TypeReader() {
            @Override
            public ImageType getTypeAndRewind(ImageHeaderParser parser) throws IOException {
                RecyclableBufferedInputStream reader = null;
                try {
                    reader = new RecyclableBufferedInputStream(
                            new FileInputStream(rewinder.rewindAndGet().getFileDescriptor()),
                            byteArrayPool);
                    return parser.getType(reader);
                } finally {
                    if (reader != null) {
                        reader.release();
                    }
                    rewinder.rewindAndGet();
                }
            }
        });
    }

    /**
     * A null stream gives UNKNOWN. Otherwise the stream is marked and reset around each parser, as
     * for orientation.
     */
    public static ImageType getType(final List<ImageHeaderParser> parsers,
                              @Nullable InputStream is, final ArrayPool byteArrayPool) throws IOException {
        if (is == null) {
            return ImageType.UNKNOWN;
        }

        if (!is.markSupported()) {
            is = new RecyclableBufferedInputStream(is, byteArrayPool);
        }

        // Mark the stream with a large limit so that every parser can reset it to the start.
        is.mark(5242880);
        final InputStream finalIs = is;
        return getTypeInternal(parsers, new TypeReader() {
            @Override
            public ImageType getTypeAndRewind(ImageHeaderParser parser) throws IOException {
                try {
                    return parser.getType(finalIs);
                } finally {
                    finalIs.reset();
                }
            }
        });
    }

    /**
     * A null buffer gives UNKNOWN. The buffer is rewound after every parser.
     */
    public static ImageType getType(List<ImageHeaderParser> parsers,
                              @Nullable final ByteBuffer buffer) throws IOException {
        if (buffer == null) {
            return ImageType.UNKNOWN;
        }
        return getTypeInternal(parsers, new TypeReader() {
            @Override
            public ImageType getTypeAndRewind(ImageHeaderParser parser) throws IOException {
                try {
                    return parser.getType(buffer);
                } finally {
                    ByteBufferUtil.rewind(buffer);
                }
            }
        });
    }

    /**
     * Returns the first type that is not UNKNOWN. An empty list, or no match, yields UNKNOWN.
     */
    private static ImageType getTypeInternal(
            List<ImageHeaderParser> parsers, TypeReader callback) throws IOException {
        int size = parsers.size();
        for (int i = 0; i < size; i++) {
            ImageHeaderParser parser = parsers.get(i);
            ImageType result = callback.getTypeAndRewind(parser);
            // UNKNOWN is the signal to try the next parser, so a parser must not return null here.
            if (result != ImageType.UNKNOWN) {
                return result;
            }
        }
        return ImageType.UNKNOWN;
    }

    /**
     * One parser attempt for orientation. It must leave the source rewound for the next attempt.
     */
    private interface OrientationReader {
        int getOrientationAndRewind(ImageHeaderParser parser) throws IOException;
    }

    /**
     * One parser attempt for image type. A null return would bypass the UNKNOWN check.
     */
    private interface TypeReader {
        @NonNull
        ImageType getTypeAndRewind(ImageHeaderParser parser) throws IOException;
    }
}
