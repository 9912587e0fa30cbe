package audio;

import ce.n2_2;

import uf.u_2;

public final class AacUtil {
    private static final int[] SAMPLE_RATE_TABLE = {};
    private static final int[] CHANNEL_CONFIG_TABLE = {};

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

    public static byte[] buildConfigBytes(int audioObjectType, int sampleRateIndex, int channelConfig) {
        return new byte[]{(byte) (audioObjectType << 3 & 0xf8 | sampleRateIndex >> 1 & 7), (byte) (sampleRateIndex << 7 & 0x80 | channelConfig << 3 & 0x78)};
    }

    private static int readAudioObjectType(uf.f0_2 bitArray) {
        int objectType = bitArray.h(5);
        return objectType == 31 ? bitArray.h(6) + 32 : objectType;
    }

    private static int readSampleRate(uf.f0_2 bitArray) throws n2_2 {
        int index = bitArray.h(4);
        if (index == 15) {
            return bitArray.h(24);
        }
        if (index < 13) {
            return SAMPLE_RATE_TABLE[index];
        }
        throw n2_2.a(null, null);
    }

    public static AudioSpecificConfig readAudioSpecificConfig(uf.f0_2 bitArray, boolean readFully) throws n2_2 {
        int audioObjectType = readAudioObjectType(bitArray);
        int sampleRate = readSampleRate(bitArray);
        int channelConfig = bitArray.h(4);
        String codecs = "" + audioObjectType;
        if (audioObjectType == 5 || audioObjectType == 29) {
            sampleRate = readSampleRate(bitArray);
            audioObjectType = readAudioObjectType(bitArray);
            if (audioObjectType == 22) {
                channelConfig = bitArray.h(4);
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
                        throw n2_2.c("Unsupported audio object type: " + audioObjectType);
                }
            }
            skipAudioObjectTypeSpecificConfig(bitArray, audioObjectType, channelConfig);
            switch (audioObjectType) {
                case 17:
                case 19:
                case 20:
                case 21:
                case 22:
                case 23: {
                    int epConfig = bitArray.h(2);
                    if (epConfig == 2 || epConfig == 3) {
                        throw n2_2.c("Unsupported epConfig: " + epConfig);
                    }
                    break;
                }
                default:
                    break;
            }
        }
        int channelCount = CHANNEL_CONFIG_TABLE[channelConfig];
        if (channelCount == -1) {
            throw n2_2.a(null, null);
        }
        return new AudioSpecificConfig(sampleRate, channelCount, codecs);
    }

    public static AudioSpecificConfig parseAudioSpecificConfig(byte[] backingArray) throws n2_2 {
        return readAudioSpecificConfig(new uf.f0_2(backingArray), false);
    }

    private static void skipAudioObjectTypeSpecificConfig(uf.f0_2 bitArray, int audioObjectType, int channelConfig) {
        if (bitArray.g()) {
            u_2.i("", "Unexpected frameLengthFlag = 1");
        }
        if (bitArray.g()) {
            bitArray.r(14);
        }
        boolean extensionFlag = bitArray.g();
        if (channelConfig == 0) {
            throw new UnsupportedOperationException();
        }
        if (audioObjectType == 6 || audioObjectType == 20) {
            bitArray.r(3);
        }
        if (extensionFlag) {
            if (audioObjectType == 22) {
                bitArray.r(16);
            }
            if (audioObjectType == 17 || audioObjectType == 19 || audioObjectType == 20 || audioObjectType == 23) {
                bitArray.r(3);
            }
            bitArray.r(1);
        }
    }
}
