/*
 * Provides two static helpers: replaceSpan puts a span over an exact range after removing matching
 * exclusive spans, and parseBoxes peeks through the box headers of a PeekableInput to decide
 * whether it can be read. parseBoxes never consumes input. It advances only the peek position and
 * counts header and payload bytes against a scan limit, which certain box types raise. It returns
 * the first reason for rejection it finds, or null once an accepted brand was seen and the
 * presence of fragments matches what the caller expected.
 */
package unnamed;

import android.text.SpannableStringBuilder;
import android.text.Spanned;

/** Helpers for replacing spans and for scanning the top-level boxes of MP4 input. */
public abstract class MediaUtils {

    /**
     * Brand values accepted as compatible; the loops in parseBoxes run exactly 29 times, so the
     * array must keep at least 29 entries.
     */
    public static final int[] knownTypes = {1769172845, 1769172786, 1769172787, 1769172788, 1769172789, 1769172790, 1769172793, 1635148593, 1752589105, 1751479857, 1635135537, 1836069937, 1836069938, 862401121, 862401122, 862417462, 862417718, 862414134, 862414646, 1295275552, 1295270176, 1714714144, 1801741417, 1295275600, 1903435808, 1297305174, 1684175153, 1769172332, 1885955686};

    /**
     * getSpans returns every span of the same class that overlaps the range, but only spans with
     * exactly these bounds and exclusive flags are removed; spans with other bounds or flags stay
     * alongside the new one.
     */
    public static void replaceSpan(SpannableStringBuilder s, Object span, int start, int end) {
        for (Object o : s.getSpans(start, end, span.getClass())) {
            if (s.getSpanStart(o) == start && s.getSpanEnd(o) == end && s.getSpanFlags(o) == Spanned.SPAN_EXCLUSIVE_EXCLUSIVE) {
                s.removeSpan(o);
            }
        }

        s.setSpan(span, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    /**
     * Scans the top-level boxes of the input and returns why it can't be read, or null if it can.
     *
     * @param liveInputStream The input to scan.
     * @param r2InputStream Whether a fragment box is expected.
     */
    public static SniffFailure parseBoxes(PeekableInput liveInputStream, boolean r2InputStream) {
        // A length of -1 means unknown, so the limit starts at 4096 and is never capped by the
        // length.
        long fileLength = liveInputStream.getLength();
        // Scan at most 4096 bytes, or the whole input if it is shorter.
        int remaining = (int) (fileLength != -1L && fileLength <= 4096L ? fileLength : 4096L);
        int bytesCounted = 0;

        ByteScanner buffer = new ByteScanner(64);

        boolean checkVal = false;
        boolean fragmentFound = false;

        while (bytesCounted < remaining) {
            buffer.reset(8);
            // Returns false at end of input, which ends the scan normally instead of throwing.
            if (!liveInputStream.peekOrEnd(buffer.data, 0, 8, true)) {
                break;
            }

            long lastAtomOneThree = buffer.readUnsignedInt();

            int lastAtomType = buffer.readInt();
            int lastAtomHeaderSize;

            if (lastAtomOneThree == 1L) {
                // A 64-bit size follows the type.
                liveInputStream.peek(buffer.data, 8, 8);
                // The header is 16 bytes: 4 for size, 4 for type and 8 for the extended size.
                lastAtomHeaderSize = 16;
                buffer.setLimit(16);
                lastAtomOneThree = buffer.readUnsignedLong();
            } else {
                if (lastAtomOneThree == 0L) {
                    // A size of 0 means the box runs to the end of the input.
                    long attemptedFileLength = liveInputStream.getLength();
                    if (attemptedFileLength != -1L) {
                        // Example: with length 1000 and a box header starting at 100, the peek
                        // position is 108 after the header, giving 1000 - 108 + 8 = 900, which is
                        // the header plus the rest of the input.
                        lastAtomOneThree = attemptedFileLength - liveInputStream.getPeekPosition() + 8L;
                    }
                }
                lastAtomHeaderSize = 8;
            }
            long lastAtomHeaderSizeLong = lastAtomHeaderSize;
            if (lastAtomOneThree < lastAtomHeaderSizeLong) {
                // One type is tolerated with a short 8-byte header and treated as an empty box of
                // just its header.
                if (lastAtomType != 1718773093 || lastAtomHeaderSize != 8) {
                    // The box is too small for its own header.
                    return new InvalidAtomSize(lastAtomType, lastAtomHeaderSize, lastAtomOneThree);
                }
                lastAtomOneThree = lastAtomHeaderSizeLong;
            }
            bytesCounted += lastAtomHeaderSize;
            if (lastAtomType == 1836019574 || lastAtomType == 1970628964) {
                // Container boxes extend the scan limit by their size, capped at the input length.
                remaining += (int) lastAtomOneThree;
                if (fileLength != -1L && remaining > fileLength) {
                    remaining = (int) fileLength;
                }
                // Only the first of the two container types is entered; the other extends the
                // limit and then has its payload skipped below.
                if (lastAtomType == 1836019574) {
                    continue;
                }
            }
            if (lastAtomType == 1953653099
                    || lastAtomType == 1835297121
                    || lastAtomType == 1835626086) {
                // Continuing without skipping the payload makes the next header read the first
                // child box.
                continue;
            }
            if (lastAtomType == 1836019558 || lastAtomType == 1836475768) {
                fragmentFound = true;
                // Either type means the input is fragmented, and scanning stops there.
                break;
            }
            if (lastAtomType == 1835295092) {
                checkVal = true;
            }
            if ((lastAtomType == 1937007212 && lastAtomOneThree > 1000000L)
                    || bytesCounted + lastAtomOneThree - lastAtomHeaderSizeLong >= remaining) {
                break;
            }
            // After this, bytesCounted includes the whole box.
            int atomData = (int) (lastAtomOneThree - lastAtomHeaderSizeLong);
            bytesCounted += atomData;

            if (lastAtomType == 1718909296) {
                // The payload needs 8 bytes: the first brand value and the 4 bytes skipped after
                // it.
                if (atomData < 8) {
                    return new InvalidAtomSize(lastAtomType, 8, atomData);
                }
                buffer.reset(atomData);
                liveInputStream.peek(buffer.data, 0, atomData);
                int metaDataValue = buffer.readInt();

                int[] intArray = knownTypes;
                // Any value whose upper 24 bits equal 3368816 is accepted, whatever its low byte.
                if (metaDataValue >>> 8 == 3368816) {
                    checkVal = true;
                } else {
                    for (int i = 0; i < 29; i++) {
                        if (intArray[i] == metaDataValue) {
                            checkVal = true;
                            break;
                        }
                    }
                }
                buffer.skip(4);
                // Read the remaining brands until one is supported.
                int[] machines = null;

                // Trailing bytes that do not fill a whole int are ignored.
                final int count = buffer.remaining() / 4;
                if (!checkVal && count > 0) {
                    machines = new int[count];
                    // The loop stops at the first accepted value, so machines is reported only
                    // when none was accepted, and then it holds every value read; it stays null
                    // when count is 0 or when checkVal was already set.
                    for (int i = 0; i < count && !checkVal; ++i) {
                        int iValue = buffer.readInt();
                        machines[i] = iValue;
                        if (iValue >>> 8 == 3368816) {
                            checkVal = true;
                        } else {
                            for (int j = 0; j < 29; j++) {
                                if (intArray[j] == iValue) {
                                    checkVal = true;
                                    break;
                                }
                            }
                        }
                    }
                }
                if (!checkVal) {
                    // Returns at once, ending the scan.
                    return new UnsupportedBrands(machines, metaDataValue);
                }
            } else if (atomData != 0) {
                // Moves the peek position past the payload to the next header.
                liveInputStream.skipPeek(atomData);
            }
        }
        if (!checkVal) {
            // Reached when no accepted brand was found and no box of type 1835295092 was seen.
            return SniffResults.NO_COMPATIBLE_BRAND;
        }
        // Fragments found but not expected, and fragments expected but not found, are reported as
        // separate results.
        if (r2InputStream != fragmentFound) {
            if (fragmentFound) {
                return SharedActions.UNEXPECTED_FRAGMENTS;
            } else {
                return SharedActions.MISSING_FRAGMENTS;
            }
        }
        return null;
    }

}
