/*
 * Parses and builds the short bit-packed header that describes an AAC stream.
 * readAudioSpecificConfig reads fields in stream order from a ParsableBitArray, using the private
 * readers for object type and sample rate. When reading fully, it also checks the type, skips the
 * type-specific part and checks a trailing two-bit field. parseAudioSpecificConfig wraps a byte
 * array and reads only the leading fields, while buildConfigBytes packs three values back into two
 * bytes.
 */
package audio;

import com.google.android.exoplayer2.ParserException;

import com.google.android.exoplayer2.util.Log;
import com.google.android.exoplayer2.util.ParsableBitArray;

public final class AacUtil {
    /**
     * Indexed by the four-bit rate index; only indices 0 to 12 exist here, so readSampleRate
     * rejects 13 and 14.
     */
    private static final int[] SAMPLE_RATE_TABLE = {96000, 88200, 64000, 48000, 44100, 32000, 24000, 22050, 16000, 12000, 11025, 8000, 7350};
    /**
     * Sixteen entries, so every four-bit channel value indexes safely; -1 marks values that
     * readAudioSpecificConfig rejects. For example, value 7 gives 8 channels while value 8 throws.
     */
    private static final int[] CHANNEL_CONFIG_TABLE = {0, 1, 2, 3, 4, 5, 6, 8, -1, -1, -1, 7, 8, -1, 8, -1};

    public static final class AudioSpecificConfig {
        public final int channelCount;
        public final String codecs;
        public final int sampleRate;

        private AudioSpecificConfig(int sampleRate, int channelCount, String codecs) {
            this.sampleRate = sampleRate;
            this.channelCount = channelCount;
            this.codecs = codecs;
        }
    }

    /**
     * Packs 5 bits of object type, then 4 bits of rate index split across the two bytes, then 4
     * bits of channel value, leaving the low 3 bits zero. Example (2, 4, 2): the first byte is
     * 16|2 = 0x12 and the second is 0|16 = 0x10.
     */
    public static byte[] buildConfigBytes(int audioObjectType, int sampleRateIndex, int channelConfig) {
        return new byte[]{(byte) (audioObjectType << 3 & 0xf8 | sampleRateIndex >> 1 & 7), (byte) (sampleRateIndex << 7 & 0x80 | channelConfig << 3 & 0x78)};
    }

    private static int readAudioObjectType(ParsableBitArray bitArray) {
        int objectType = bitArray.readBits(5);
        // Value 31 is an escape: six more bits follow and 32 is added, so a 6-bit value of 10
        // gives 42.
        return objectType == 31 ? bitArray.readBits(6) + 32 : objectType;
    }

    private static int readSampleRate(ParsableBitArray bitArray) throws ParserException {
        int index = bitArray.readBits(4);
        // Index 15 means the rate is stored explicitly in the next 24 bits instead of being looked
        // up.
        if (index == 15) {
            return bitArray.readBits(24);
        }
        if (index < 13) {
            return SAMPLE_RATE_TABLE[index];
        }
        throw new ParserException();
    }

    public static AudioSpecificConfig readAudioSpecificConfig(ParsableBitArray bitArray, boolean readFully) throws ParserException {
        int audioObjectType = readAudioObjectType(bitArray);
        int sampleRate = readSampleRate(bitArray);
        int channelConfig = bitArray.readBits(4);
        // Captured before the branch below, so codecs keeps the first object type even when a
        // second one is read.
        String codecs = "" + audioObjectType;
        if (audioObjectType == 5 || audioObjectType == 29) {
            // For types 5 and 29 a second rate and object type follow; the second rate replaces
            // the first, and a second type of 22 carries its own channel value.
            sampleRate = readSampleRate(bitArray);
            audioObjectType = readAudioObjectType(bitArray);
            if (audioObjectType == 22) {
                channelConfig = bitArray.readBits(4);
            }
        }
        if (readFully) {
            if (audioObjectType != 1 && audioObjectType != 2 && audioObjectType != 3 && audioObjectType != 4
                    && audioObjectType != 6 && audioObjectType != 7 && audioObjectType != 17) {
                switch (audioObjectType) {
                    case 19:
                    case 20:
                    case 21:
                    case 22:
                    case 23:
                        break;
                    default:
                        throw new ParserException("Unsupported audio object type: " + audioObjectType);
                }
            }
            // The skip reads bits according to the type, so it must follow the check above; it
            // throws UnsupportedOperationException when the channel value is 0.
            skipAudioObjectTypeSpecificConfig(bitArray, audioObjectType, channelConfig);
            switch (audioObjectType) {
                case 17:
                case 19:
                case 20:
                case 21:
                case 22:
                case 23: {
                    int epConfig = bitArray.readBits(2);
                    // Only epConfig values 0 and 1 pass.
                    if (epConfig == 2 || epConfig == 3) {
                        throw new ParserException("Unsupported epConfig: " + epConfig);
                    }
                    break;
                }
                default:
                    break;
            }
        }
        int channelCount = CHANNEL_CONFIG_TABLE[channelConfig];
        if (channelCount == -1) {
            throw new ParserException();
        }
        return new AudioSpecificConfig(sampleRate, channelCount, codecs);
    }

    public static AudioSpecificConfig parseAudioSpecificConfig(byte[] backingArray) throws ParserException {
        return readAudioSpecificConfig(new ParsableBitArray(backingArray), false);
    }

    private static void skipAudioObjectTypeSpecificConfig(ParsableBitArray bitArray, int audioObjectType, int channelConfig) {
        // The first flag only triggers a warning; a set second flag means 14 more bits are
        // skipped.
        if (bitArray.readBit()) {
            Log.w("", "Unexpected frameLengthFlag = 1");
        }
        if (bitArray.readBit()) {
            bitArray.skipBits(14);
        }
        boolean extensionFlag = bitArray.readBit();
        if (channelConfig == 0) {
            throw new UnsupportedOperationException();
        }
        if (audioObjectType == 6 || audioObjectType == 20) {
            bitArray.skipBits(3);
        }
        if (extensionFlag) {
            if (audioObjectType == 22) {
                bitArray.skipBits(16);
            }
            if (audioObjectType == 17 || audioObjectType == 19 || audioObjectType == 20 || audioObjectType == 23) {
                bitArray.skipBits(3);
            }
            bitArray.skipBits(1);
        }
    }
}
