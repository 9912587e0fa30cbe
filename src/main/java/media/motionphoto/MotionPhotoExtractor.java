package media.motionphoto;

import com.google.android.exoplayer2.Format;

import com.google.android.exoplayer2.extractor.Extractor;
import com.google.android.exoplayer2.extractor.ExtractorInput;
import com.google.android.exoplayer2.extractor.ExtractorOutput;
import com.google.android.exoplayer2.extractor.PositionHolder;
import com.google.android.exoplayer2.extractor.SeekMap;

import java.io.IOException;

import com.google.android.exoplayer2.extractor.mp4.Mp4Extractor;

import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.metadata.mp4.MotionPhotoMetadata;
import com.google.android.exoplayer2.util.Assertions;
import com.google.android.exoplayer2.util.ParsableByteArray;

/**
 * Walks the JPEG marker by marker up to the scan segment. If an APP1 XMP block gave an MP4 start
 * offset, it seeks there and hands the rest of the file to an MP4 extractor, with positions
 * shifted by that offset. Otherwise only the image track is output.
 */
public final class MotionPhotoExtractor implements Extractor {

    private static final int STATE_READ_MARKER = 0;
    private static final int STATE_READ_SEGMENT_LENGTH = 1;
    private static final int STATE_READ_SEGMENT_DATA = 2;
    private static final int STATE_READ_SEGMENT_JPEG_SCAN_DATA = 4;
    private static final int STATE_READING_EMBEDDED_VIDEO = 5;
    private static final int STATE_END = 6;

    /**
     * RESULT_SEEK means seekPosition.position holds the absolute file offset to continue from.
     */
    private static final int RESULT_CONTINUE = 0;
    private static final int RESULT_SEEK = 1;
    private static final int RESULT_END_OF_INPUT = -1;

    private static final int JPEG_SOI_MARKER = 0xFFD8;
    private static final int JPEG_APP0_MARKER = 0xFFE0;
    private static final int JPEG_APP1_MARKER = 0xFFE1;
    private static final int JPEG_START_OF_SCAN_MARKER = 0xFFDA;
    private static final int JPEG_RST0_MARKER = 0xFFD0;
    private static final int JPEG_EOI_MARKER = 0xFFD9;
    private static final int JPEG_TEM_MARKER = 0xFF01;

    /**
     * Six bytes is the largest read into scratch, used by the Exif header check. All other reads
     * use two.
     */
    private final ParsableByteArray scratch = new ParsableByteArray(6);
    /**
     * Смещение начала MP4 в файле; -1, пока неизвестно.
     */
    private long mp4StartOffset = -1;
    private ExtractorOutput extractorOutput;
    private MotionPhotoMetadata motionPhotoMetadata;
    private int state;
    private int lastMarker;
    private int segmentLength;
    private Mp4Extractor mp4Extractor;
    private OffsetExtractorInput offsetInput;
    private ExtractorInput input;

    private void skipSegmentLength(ExtractorInput input) throws IOException {
        scratch.reset(2);
        input.peekFully(scratch.getData(), 0, 2);
        // A JPEG segment length counts its own two bytes. For example, a stored 16 leaves 14 bytes
        // of data.
        input.advancePeekPosition(scratch.readUnsignedShort() - 2);
    }

    /**
     * Выводит трек изображения, завершает треки и переводит разбор в конечное состояние.
     */
    private void finishParsing() {
        // Reached whenever no usable video is found, so the file is output as a plain image.
        outputJpegTrack();
        Assertions.checkNotNull(extractorOutput).endTracks();
        extractorOutput.seekMap(new SeekMap.Unseekable(-9223372036854775807L));
        state = STATE_END;
    }

    /**
     * Разбирает метаданные XMP для Motion Photo.
     *
     * @param inputLength Длина входного потока.
     * @return Метаданные Motion Photo или null, если их не удалось получить.
     * @throws IOException Если в медиафайле возникают проблемы с обработкой.
     */
    private static MotionPhotoMetadata parseXmpMotionPhoto(String xmpString, long inputLength) throws IOException {
        /*
         * Если длина ввода неизвестна, мы не можем рассчитать длину видео,
         * так что нет смысла продолжать парсинг дальше.
         */
        if (inputLength == -1) {
            return null;
        }

        // Null when the XMP holds no usable description. createSeekMap may also return null.
        MotionPhotoIndex index = MotionPhotoXmpParser.parse(xmpString);

        if (index == null) {
            return null;
        }

        return index.createSeekMap(inputLength);
    }

    /**
     * Выводит трек изображения JPEG с переданными записями метаданных.
     *
     * @param mdtaMotionPhotoPresentationMetadata Записи метаданных, добавляемые к формату трека.
     */
    private void outputJpegTrack(Metadata.Entry... mdtaMotionPhotoPresentationMetadata) {
        // Трек с идентификатором 1024 и типом 4 (изображение).
        Assertions.checkNotNull(extractorOutput)
                .track(1024, 4)
                .format(
                        new Format.Builder()
                                .setContainerMimeType("image/jpeg")
                                .setMetadata(new Metadata(mdtaMotionPhotoPresentationMetadata))
                                .build());
    }

    /**
     * Просматривает маркер без продвижения позиции чтения.
     *
     * @param input Поток ввода, из которого будет считываться маркер.
     * @return Прочитанное значение маркера.
     * @throws IOException Если в процессе считывания возникнут проблемы с обработкой медиафайла.
     */
    private int readMarker(ExtractorInput input) throws IOException {
        // Двухбайтовый маркер считывается через peek.
        scratch.reset(2);
        input.peekFully(scratch.getData(), 0, 2);
        return scratch.readUnsignedShort();
    }

    /**
     * Читает маркер сегмента. Маркер начала сканирования (SOS) переводит к чтению встроенного
     * видео, маркеры без сегмента данных пропускаются, для остальных читается длина сегмента.
     *
     * @param input Поток ввода, который будет использован для чтения маркеров.
     * @throws IOException Если в процессе считывания возникнут проблемы с обработкой медиафайла.
     */
    private void readMarkerSegment(ExtractorInput input) throws IOException {
        scratch.reset(2);
        input.readFully(scratch.getData(), 0, 2);
        lastMarker = scratch.readUnsignedShort();

        // SOS ends the marker walk. Only at this point is it known whether an APP1 supplied an MP4
        // offset.
        if (lastMarker == JPEG_START_OF_SCAN_MARKER) {
            if (mp4StartOffset == -1) {
                finishParsing();
            } else {
                state = STATE_READ_SEGMENT_JPEG_SCAN_DATA;
            }
        } else if ((lastMarker < JPEG_RST0_MARKER || lastMarker > JPEG_EOI_MARKER)
                && lastMarker != JPEG_TEM_MARKER) {
            state = STATE_READ_SEGMENT_LENGTH;
        }
    }

    /**
     * Если это сегмент APP1, читает его данные и, если это первый найденный XMP, разбирает из него
     * {@link #motionPhotoMetadata}. Иначе данные сегмента пропускаются. Затем состояние
     * устанавливается на {@link #STATE_READ_MARKER}.
     *
     * @param input Поток ввода для чтения данных маркера.
     * @throws IOException В случае возникновения проблем при обработке медиафайла.
     */
    private void readApp1Segment(ExtractorInput input) throws IOException {
        // segmentLength already excludes the two length bytes. Only the first APP1 that yields
        // metadata is used; later ones are read and ignored.
        if (lastMarker == JPEG_APP1_MARKER) {
            ParsableByteArray segmentData = new ParsableByteArray(segmentLength);
            input.readFully(segmentData.getData(), 0, segmentLength);

            if (motionPhotoMetadata == null
                    && "http://ns.adobe.com/xap/1.0/".equals(segmentData.readNullTerminatedString())) {
                String segmentXmpData = segmentData.readNullTerminatedString();
                if (segmentXmpData != null) {
                    // The value of input.getLength() is passed as inputLength, and the parse gives up
                    // when it is -1.
                    motionPhotoMetadata = parseXmpMotionPhoto(segmentXmpData, input.getLength());

                    if (motionPhotoMetadata != null) {
                        // Once this is set, SOS leads to the video instead of ending the parse.
                        mp4StartOffset = motionPhotoMetadata.videoStartPosition;
                    }
                }
            }
        } else {
            // Skip the segment data.
            input.skipFully(segmentLength);
        }

        state = STATE_READ_MARKER;
    }

    /**
     * Читает длину сегмента.
     *
     * @param input Поток ввода, из которого будет считываться длина сегмента.
     * @throws IOException Если в процессе считывания возникнут проблемы с обработкой медиафайла.
     */
    private void readSegmentLength(ExtractorInput input) throws IOException {
        scratch.reset(2);
        input.readFully(scratch.getData(), 0, 2);
        // Same rule as in skipSegmentLength: a stored 16 gives 14 data bytes.
        segmentLength = scratch.readUnsignedShort() - 2;
        state = STATE_READ_SEGMENT_DATA;
    }

    /**
     * Проверяет, что со смещения начала MP4 идут данные MP4, и подключает к ним
     * {@code mp4Extractor} через ввод и вывод со сдвигом на это смещение. Если данных нет
     * или это не MP4, разбор завершается.
     *
     * @param input Поток ввода для чтения MP4-данных.
     * @throws IOException Если были проблемы с обработкой медиафайла.
     */
    private void readEmbeddedVideo(ExtractorInput input) throws IOException {
        if (!input.peekFully(scratch.getData(), 0, 1, /* allowEndOfInput= */ true)) {
            // Данных после смещения MP4 нет.
            finishParsing();
            return;
        }
        input.resetPeekPosition(); // Сброс позиции peek.
        // Reused if it already exists. seek(0, …) clears it, so a rewind builds a fresh one.
        if (mp4Extractor == null) {
            mp4Extractor = new Mp4Extractor();
        }
        // The wrapper requires the position to be at least mp4StartOffset. read() guarantees this
        // by seeking there before calling this method.
        offsetInput = new OffsetExtractorInput(input, mp4StartOffset);
        if (mp4Extractor.sniff(offsetInput)) {
            // The MP4 extractor sees positions relative to mp4StartOffset. OffsetSeekMap shifts
            // its seek points back before they reach the real output.
            mp4Extractor.init(new OffsetSeekMap(mp4StartOffset, Assertions.checkNotNull(extractorOutput)));
            startEmbeddedVideo();
        } else {
            // Данные не распознаны как MP4.
            finishParsing();
        }
    }

    /**
     * Выводит трек изображения с метаданными Motion Photo и переводит экстрактор в состояние
     * {@code STATE_READING_EMBEDDED_VIDEO}, в котором чтение передаётся MP4-экстрактору.
     */
    private void startEmbeddedVideo() {
        // Unlike finishParsing, the image track here carries the motion photo metadata.
        outputJpegTrack(Assertions.checkNotNull(motionPhotoMetadata));
        state = STATE_READING_EMBEDDED_VIDEO;
    }

    @Override
    public boolean sniff(ExtractorInput input) throws IOException {
        // Accepts only SOI, an optional APP0, then an APP1 carrying the Exif header. A JPEG
        // without Exif is rejected even if it has XMP.
        if (readMarker(input) != JPEG_SOI_MARKER) {
            return false;
        }

        // Читаем следующий маркер.
        // Если это маркер APP0, то пропускаем сегмент в поток.
        lastMarker = readMarker(input);
        if (lastMarker == JPEG_APP0_MARKER) {
            skipSegmentLength(input);
            lastMarker = readMarker(input);
        }

        // Метаданные Exif должны находиться в сегменте APP1.
        if (lastMarker != JPEG_APP1_MARKER) {
            return false;
        }
        // Steps past the two-byte APP1 length field so that the header compare starts at the
        // segment data.
        input.advancePeekPosition(/* length= */ 2);

        scratch.reset(6);
        input.peekFully(scratch.getData(), /* offset= */ 0, /* length= */ 6);

        // Заголовок должен быть "Exif", за которым следуют два нулевых байта.
        return scratch.readUnsignedInt() == 0x45786966
                && scratch.readUnsignedShort() == 0;
    }

    @Override
    public void init(ExtractorOutput output) {
        extractorOutput = output;
    }

    @Override
    public int read(ExtractorInput input, PositionHolder seekPosition) throws IOException {
        switch (state) {
            case STATE_READ_MARKER:
                readMarkerSegment(input);
                return RESULT_CONTINUE;
            case STATE_READ_SEGMENT_JPEG_SCAN_DATA:
                // Scan data is never parsed. The reader jumps to the MP4 offset, first returning a
                // seek if it is not already there.
                long inputPosition = input.getPosition();
                if (inputPosition != mp4StartOffset) {
                    seekPosition.position = mp4StartOffset;
                    return RESULT_SEEK;
                }
                readEmbeddedVideo(input);
                return RESULT_CONTINUE;
            case STATE_READ_SEGMENT_DATA:
                readApp1Segment(input);
                return RESULT_CONTINUE;
            case STATE_READ_SEGMENT_LENGTH:
                readSegmentLength(input);
                return RESULT_CONTINUE;
            case STATE_READING_EMBEDDED_VIDEO:
                // A different input object, for example after a seek, must be wrapped again so
                // positions stay relative to mp4StartOffset.
                if (offsetInput == null || input != this.input) {
                    this.input = input;
                    offsetInput = new OffsetExtractorInput(input, mp4StartOffset);
                }

                Mp4Extractor mp4Extractor = Assertions.checkNotNull(this.mp4Extractor);
                int result = mp4Extractor.read(offsetInput, seekPosition);

                // Converts a video-relative seek into a file position. For example, offset 500000
                // and a requested 1200 give 501200.
                if (result == RESULT_SEEK) {
                    seekPosition.position += mp4StartOffset;
                }
                return result;

            case STATE_END:
                return RESULT_END_OF_INPUT;
            default:
                throw new IllegalStateException();
        }
    }

    @Override
    public void seek(long position, long timeUs) {
        // Position 0 restarts from the start of the JPEG and drops the MP4 extractor. Other
        // positions are forwarded only while the video is being read; in other states they are
        // ignored.
        if (position == 0) {
            state = STATE_READ_MARKER;
            mp4Extractor = null;
        } else if (state == STATE_READING_EMBEDDED_VIDEO) {
            Assertions.checkNotNull(mp4Extractor).seek(position, timeUs);
        }
    }

    @Override
    public void release() {
        if (mp4Extractor != null) {
            mp4Extractor.release();
        }
    }
}
