/*
 * Scans a byte stream for 3-byte (00 00 01) and 4-byte (00 00 00 01) start codes. It takes each
 * NAL unit's type from bits 1–6 of the header byte, as in the HEVC two-byte NAL header.
 * extractParameterSets copies out the units of types 32 to 34, the HEVC video, sequence and
 * picture parameter sets. containsIrapNal reports whether any unit has a type from 16 to 21, the
 * HEVC IRAP range. Both methods use the same scanning loop and isStartCodeAt.
 */
package app.broadcast.control2;

import tuples.IntPair;

import java.util.ArrayList;
import java.util.List;

public abstract class NalUnits {
    public static final byte[] extractParameterSets(byte[] data) {
        List<IntPair> starts = new ArrayList<>();
        List<IntPair> ranges = new ArrayList<>();

        // Find start codes (00 00 01 or 00 00 00 01) and record each NAL unit's offset and type
        int i = 0;
        // The scan stops three bytes before the end, so a start code that begins in the last three
        // bytes is not recorded.
        while (i < data.length - 3) {
            if (data[i] != 0 || data[i + 1] != 0) {
                i++;
            } else {
                int prefixLen = 0;
                if (data[i + 2] == 1) {
                    prefixLen = 3;
                } else if (i + 3 < data.length && data[i + 2] == 0 && data[i + 3] == 1) {
                    prefixLen = 4;
                }

                if (prefixLen == 0) {
                    i++;
                } else {
                    int nalHeaderPos = i + prefixLen;
                    // A header position that itself begins another start code is not recorded;
                    // either way, the scan resumes at the header position.
                    if (nalHeaderPos < data.length && !isStartCodeAt(nalHeaderPos, data)) {
                        // Example: header byte 0x40 gives (0x40 & 0x7e) >> 1 = 32, and 0x26 gives
                        // 19.
                        int nalType = (data[nalHeaderPos] & 0x7e) >> 1;
                        starts.add(new IntPair(i, nalType));
                    }
                    i = nalHeaderPos;
                }
            }
        }

        int idx = 0;
        for (IntPair nal : starts) {
            int start = ((Number) nal.first).intValue();
            int type = ((Number) nal.second).intValue();

            int end;
            int nextIdx = idx + 1;
            if (nextIdx < starts.size()) {
                // Each unit runs from its own start code to the next recorded start code, or to
                // the end of the data, so the copied ranges keep their start codes.
                end = ((Number) starts.get(nextIdx).first).intValue();
            } else {
                end = data.length;
            }

            switch (type) {
                case 32:
                case 33:
                case 34:
                    ranges.add(new IntPair(start, end));
                    break;
            }
            idx = nextIdx;
        }

        if (ranges.isEmpty()) {
            // Returns null, not an empty array, when no parameter set was found.
            return null;
        }

        int totalLen = 0;
        for (IntPair r : ranges) {
            totalLen += ((Number) r.second).intValue() - ((Number) r.first).intValue();
        }

        // Ranges are joined in stream order; for example, units at 0–10 and 10–18 give an 18-byte
        // result.
        byte[] result = new byte[totalLen];
        int offset = 0;
        for (IntPair r : ranges) {
            int start = ((Number) r.first).intValue();
            int len = ((Number) r.second).intValue() - start;
            System.arraycopy(data, start, result, offset, len);
            offset += len;
        }

        return result;
    }

    public static final boolean containsIrapNal(byte[] data) {
        List<IntPair> starts = new ArrayList<>();

        int i = 0;
        while (i < data.length - 3) {
            if (data[i] != 0 || data[i + 1] != 0) {
                i++;
            } else {
                int prefixLen = 0;
                if (data[i + 2] == 1) {
                    prefixLen = 3;
                } else if (i + 3 < data.length && data[i + 2] == 0 && data[i + 3] == 1) {
                    prefixLen = 4;
                }

                if (prefixLen == 0) {
                    i++;
                } else {
                    int nalHeaderPos = i + prefixLen;
                    if (nalHeaderPos < data.length && !isStartCodeAt(nalHeaderPos, data)) {
                        int nalType = (data[nalHeaderPos] & 0x7e) >> 1;
                        starts.add(new IntPair(i, nalType));
                    }
                    i = nalHeaderPos;
                }
            }
        }

        for (int idx = 0; idx < starts.size(); idx++) {
            IntPair nal = starts.get(idx);
            ((Number) nal.first).intValue();
            int type = ((Number) nal.second).intValue();

            int nextIdx = idx + 1;
            if (nextIdx < starts.size()) {
                ((Number) starts.get(nextIdx).first).intValue();
            }

            // Returns at the first match; types 16 to 21 qualify and 22 does not.
            if (16 <= type && type < 22) {
                return true;
            }
        }
        return false;
    }

    public static final boolean isStartCodeAt(int pos, byte[] data) {
        // Needs three bytes from pos; a 4-byte code also needs pos + 3 to lie inside the array.
        if (pos + 2 >= data.length || data[pos] != 0 || data[pos + 1] != 0) {
            return false;
        }
        if (data[pos + 2] == 1) {
            return true;
        }
        return pos + 3 < data.length && data[pos + 2] == 0 && data[pos + 3] == 1;
    }
}
