/*
 * Maps a normalized audio MIME type to the platform's AudioFormat encoding constant. Most types
 * map directly. AAC in MP4 also needs its codecs string, whose object type picks the AAC profile.
 * An unknown type, or an AAC stream without a usable codecs string, yields 0.
 */
package unnamed;

import android.media.AudioFormat;

/**
 * The AudioFormat encoding of an audio mime type (and codecs string); 0 when it has none.
 */
public final class MimeCodecs {
    public static int getEncoding(String mimeType, String codecs) {
        // Matching is exact and case-sensitive, so "Audio/MPEG" gives 0 unless first passed
        // through MimeUtils.normalize; a null mimeType throws a NullPointerException in the
        // switch.
        switch (mimeType) {
            case "audio/mpeg":
                return AudioFormat.ENCODING_MP3;
            case "audio/mp4a-latm":
                if (codecs == null) {
                    return 0;
                }
                // The AAC object type is the last part of "mp4a.40.N".
                String[] parts = codecs.trim().split("\\.");
                // Trimming lets a padded " mp4a.40.2 " parse: "mp4a.40.2" splits into mp4a, 40 and
                // 2 and gives AAC LC, while "mp4a.67" has too few parts and gives 0.
                if (parts.length < 3 || !parts[0].equals("mp4a") || !parts[1].equals("40")) {
                    return 0;
                }
                // Only the third part is read, so any parts after it are ignored, and an unlisted
                // object type gives 0.
                switch (parts[2]) {
                    case "2":
                        return AudioFormat.ENCODING_AAC_LC;
                    case "5":
                        return AudioFormat.ENCODING_AAC_HE_V1;
                    case "29":
                        return AudioFormat.ENCODING_AAC_HE_V2;
                    case "23":
                        return AudioFormat.ENCODING_AAC_ELD;
                    case "42":
                        return AudioFormat.ENCODING_AAC_XHE;
                    default:
                        return 0;
                }
            case "audio/ac3":
                return AudioFormat.ENCODING_AC3;
            case "audio/eac3":
                return AudioFormat.ENCODING_E_AC3;
            case "audio/eac3-joc":
                return AudioFormat.ENCODING_E_AC3_JOC;
            case "audio/ac4":
                return AudioFormat.ENCODING_AC4;
            case "audio/vnd.dts":
                return AudioFormat.ENCODING_DTS;
            case "audio/vnd.dts.hd":
                return AudioFormat.ENCODING_DTS_HD;
            case "audio/true-hd":
                return AudioFormat.ENCODING_DOLBY_TRUEHD;
            case "audio/opus":
                return AudioFormat.ENCODING_OPUS;
            default:
                return 0;
        }
    }
}
