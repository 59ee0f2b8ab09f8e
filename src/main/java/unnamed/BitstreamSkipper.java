package unnamed;

public abstract class BitstreamSkipper {
    /**
     * Both flags are read before either optional field, so the 5-bit field comes before the 6-bit
     * one.
     */
    public static void skipHeaderFlags(BitReader bitstream) {
        bitstream.skipBits(3);
        bitstream.skipBits(8);
        boolean extensionFlag = bitstream.readBit();
        boolean limitedFlag = bitstream.readBit();
        if (extensionFlag) {
            bitstream.skipBits(5);
        }
        if (limitedFlag) {
            bitstream.skipBits(6);
        }
    }

    /**
     * Reads up to three fields of length1, length2 and max bits. An all-ones field means the next
     * field follows and is added on. Returns -1 when too few bits remain.
     */
    public static int readUnsignedVlc(BitReader bitstream, int length1, int length2, int max) {
        int firstLength = Math.max(Math.max(length1, length2), max);
        Checks.checkArgument(firstLength <= 31);

        int firstMax = (1 << length1) - 1;
        int secondMax = (1 << length2) - 1;
        // addExact rejects widths whose largest total overflows an int. The read below replaces
        // the value.
        int result = Math.addExact(Math.addExact(firstMax, secondMax), 1 << max);

        if (bitstream.bitsLeft() < length1) {
            return -1;
        }

        // For example, widths 5, 8 and 16 reading 31, then 255, then 10 give 296.
        int first = bitstream.readBits(length1);
        result = first;
        if (first == firstMax) {
            if (bitstream.bitsLeft() < length2) {
                return -1;
            }
            int second = bitstream.readBits(length2);
            result = first + second;
            if (second == secondMax) {
                if (bitstream.bitsLeft() < max) {
                    return -1;
                }
                int third = bitstream.readBits(max);
                result = first + second + third;
            }
        }
        return result;
    }

    public static void skipPredictionData(BitReader bitstream) {
        // Type 0 has a fixed 6-bit payload and no count. Type 3 reads only the count.
        int fillColorType = bitstream.readBits(2);
        if (fillColorType == 0) {
            bitstream.skipBits(6);
            return;
        }

        // The count is the decoded value plus one. A -1 from short input makes it 0.
        int segmentCount = readUnsignedVlc(bitstream, 5, 8, 16) + 1;
        if (fillColorType == 1) {
            bitstream.skipBits(segmentCount * 7);
            return;
        }

        if (fillColorType == 2) {
            boolean fullPrecision = bitstream.readBit();
            // Full precision reads wider fields at step 1. Otherwise narrower fields are scaled by
            // 5.
            int anchorMultiplier = fullPrecision ? 1 : 5;
            int shiftBits = fullPrecision ? 7 : 5;
            int gradientBits = fullPrecision ? 8 : 6;

            for (int i = 0; i < segmentCount; i++) {
                int gradientValue;
                if (bitstream.readBit()) {
                    bitstream.skipBits(7);
                    gradientValue = 0;
                } else {
                    int mode = bitstream.readBits(2);
                    if (mode == 3 && bitstream.readBits(shiftBits) * anchorMultiplier != 0) {
                        bitstream.skipBit();
                    }
                    gradientValue = bitstream.readBits(gradientBits) * anchorMultiplier;
                    int preferredGradientValue = gradientValue;
                    // Gradient values 0 and 180 carry no extra bit here.
                    if (preferredGradientValue != 0 && preferredGradientValue != 180) {
                        bitstream.skipBit();
                    }
                    bitstream.skipBit();
                    // A set bit here also uses up the next segment index.
                    if (preferredGradientValue != 0 && preferredGradientValue != 180 && bitstream.readBit()) {
                        i++;
                    }
                }
            }
        }
    }
}
