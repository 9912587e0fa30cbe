/*
 * Maps a format code and sample size to a PCM encoding: codes 1 and 65534 use the library lookup
 * by bit depth, code 3 at 32 bits gives 4, and everything else gives 0.
 */
package audio;

public final class AudioEncodingMapper {
    public static int toPcmEncoding(int audioFormatEncoding, int sampleSizeBits) {
        if (audioFormatEncoding == 1 || audioFormatEncoding == 65534) {
            return com.google.android.exoplayer2.util.Util.getPcmEncoding(sampleSizeBits);
        }
        if (audioFormatEncoding != 3) {
            return 0;
        }
        return sampleSizeBits == 32 ? 4 : 0;
    }
}
