package media.motionphoto;

import com.google.android.exoplayer2.metadata.mp4.MotionPhotoMetadata;

import java.util.List;

/**
 * Описание элементов Motion Photo, извлечённое из XMP-метаданных.
 */
final class MotionPhotoIndex {
    public final long durationUs;
    public final List<Track> tracks;

    /**
     * Создаёт новое описание.
     *
     * @param duration Значение времени, передаваемое в метаданные Motion Photo.
     * @param tracks Список элементов файла.
     */
    public MotionPhotoIndex(long duration, List<Track> tracks) {
        this.durationUs = duration;
        this.tracks = tracks;
    }

    /**
     * Вычисляет по элементам позиции фото и видео в файле.
     *
     * @param inputLength Длина ввода данных MotionPhoto.
     * @return Метаданные Motion Photo или null, если позиции определить не удалось.
     */
    public MotionPhotoMetadata createSeekMap(long inputLength) {
        // At least the image element and one more element are required.
        if (tracks.size() < 2) {
            return null;
        }

        long mp4StartPosition = -1;
        long mp4Length = -1;
        long photoStartPosition = -1;
        long photoEndPosition = -1;
        boolean foundMp4 = false;
        // Walks backwards because each offset is measured from the end of the following element,
        // and inputLength is reused as that running end. Example: length 1000, MP4 element
        // startOffset 300 gives video 700 to 1000. The JPEG with endOffset 0 then gives photo 0 to
        // 700.
        for (int i = tracks.size() - 1; i >= 0; i--) {
            Track track = tracks.get(i);
            foundMp4 |= "video/mp4".equals(track.mimeType);
            long trackStartPosition;
            long trackEndPosition;
            if (i == 0) {
                // Первый элемент (JPEG) начинается с начала файла.
                trackStartPosition = 0;
                trackEndPosition = inputLength - track.endOffset;
            } else {
                trackStartPosition = inputLength - track.startOffset;
                trackEndPosition = inputLength;
            }
            // Предыдущий элемент заканчивается там, где начинается текущий.
            inputLength = trackStartPosition;
            // Видео берётся из первого непустого элемента, начиная с элемента MP4.
            if (foundMp4 && trackStartPosition != trackEndPosition) {
                mp4StartPosition = trackStartPosition;
                mp4Length = trackEndPosition - trackStartPosition;
                foundMp4 = false;
            }
            // Позиции фото берутся из первого элемента.
            if (i == 0) {
                photoStartPosition = trackStartPosition;
                photoEndPosition = trackEndPosition;
            }
        }
        // Also null when no element has the type video/mp4.
        return mp4StartPosition != -1
                && mp4Length != -1
                && photoStartPosition != -1
                && photoEndPosition != -1
                ? new MotionPhotoMetadata(
                        photoStartPosition,
                photoEndPosition,
                durationUs,
                mp4StartPosition,
                mp4Length)
                : null;
    }

    /**
     * Содержит информацию об элементе файла.
     */
    public static final class Track {
        /** MIME-тип элемента. */
        public final String mimeType;
        /** Название элемента. */
        public final String name;
        /** Длина элемента в байтах, отсчитываемая назад от начала следующего элемента. */
        public final long startOffset;
        /** Отступ в байтах, вычитаемый из конца первого элемента. */
        public final long endOffset;

        /**
         * Создаёт описание элемента.
         *
         * @param mimeType MIME-тип элемента.
         * @param name Название элемента.
         * @param startOffset Длина элемента в байтах.
         * @param endOffset Отступ в байтах в конце элемента.
         */
        public Track(String mimeType, String name, long startOffset, long endOffset) {
            this.mimeType = mimeType;
            this.name = name;
            this.startOffset = startOffset;
            this.endOffset = endOffset;
        }
    }
}
