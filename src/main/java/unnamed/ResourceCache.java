/*
 * Reads tracks from two file formats. parseKml walks a KML document with an XmlPullParser and
 * returns one point list per LineString or gx:Track. The static read decodes a binary FIT stream:
 * it checks each file header, then a FitReader walks the records. The FitReader keeps definition
 * messages in sixteen local slots, decodes later data messages against them, and adds positioned
 * records and course points to a TrackFile.
 */
package unnamed;

import com.google.android.gms.maps.model.LatLng;

import java.io.DataInputStream;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import nz.co.lanmefen.topo.track.model.LatLngEle;

import org.xmlpull.v1.XmlPullParser;

/**
 * Track format helpers, picked by kind. Kind 14 (instance) reads the tracks of a KML document;
 * read decodes a FIT file. UNINITIALIZED marks a lazy value not yet computed; kind 10 is the
 * shared instance of the duration code.
 */
public final class ResourceCache {
    public static final ResourceCache UNINITIALIZED = new ResourceCache(0);
    public static ResourceCache instance;

    public final int kind;

    public ResourceCache(int kind) {
        this.kind = kind;
    }

    /**
     * The track segments of a KML document whose root tag the parser stands on: each LineString
     * and each gx:Track is one segment. Coordinates are "lon,lat[,alt]"; a gx:Track pairs its
     * "when" times with its "coord" points.
     */
    public final ArrayList parseKml(XmlPullParser parser) throws Exception {
        ArrayList<List<LatLngEle>> segments = new ArrayList<>();
        // This is true only between LineString tags, so only their coordinates are read; a
        // coordinates element elsewhere, such as a Point's, is skipped.
        boolean inLine = false;
        // These are non-null only inside a gx:Track: they are created at its start tag and handed
        // over at its end tag.
        ArrayList<LatLngEle> track = null;
        ArrayList<Date> times = null;
        for (int event = parser.next(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
            if (event == XmlPullParser.START_TAG) {
                // The prefix is dropped, so gx:Track and gx:coord match Track and coord whatever
                // prefix the document binds.
                String tag = localName(parser.getName());
                if ("LineString".equals(tag)) {
                    inLine = true;
                } else if ("coordinates".equals(tag) && inLine) {
                    ArrayList<LatLngEle> segment = new ArrayList<>();
                    // Whitespace separates tuples and commas separate their parts, e.g.
                    // "174.77,-41.29,12 174.78,-41.30" gives two points. Unreadable tuples are
                    // dropped, and an empty list is still added as a segment.
                    for (String tuple : parser.nextText().trim().split("\\s+")) {
                        LatLngEle point = parsePoint(tuple.split(","));
                        if (point != null) {
                            segment.add(point);
                        }
                    }
                    segments.add(segment);
                } else if ("Track".equals(tag)) {
                    track = new ArrayList<>();
                    times = new ArrayList<>();
                } else if ("when".equals(tag) && times != null) {
                    // A time that cannot be read is added as null, so the i-th when still pairs
                    // with the i-th coord.
                    times.add(parseTime(parser.nextText().trim()));
                } else if ("coord".equals(tag) && track != null) {
                    LatLngEle point = parsePoint(parser.nextText().trim().split("\\s+"));
                    if (point != null) {
                        track.add(point);
                    }
                }
            } else if (event == XmlPullParser.END_TAG) {
                String tag = localName(parser.getName());
                if ("LineString".equals(tag)) {
                    inLine = false;
                } else if ("Track".equals(tag) && track != null) {
                    // Times pair with points by position, up to the shorter list; e.g. 5 coords
                    // and 3 whens give times to the first 3 points only.
                    for (int i = 0; i < track.size() && i < times.size(); i++) {
                        track.get(i).setDatetime(times.get(i));
                    }
                    segments.add(track);
                    track = null;
                    times = null;
                }
            }
        }
        return segments;
    }

    private static String localName(String name) {
        int colon = name.indexOf(':');
        return colon < 0 ? name : name.substring(colon + 1);
    }

    /** A point of "lon", "lat" and an optional "alt"; null when it cannot be read. */
    private static LatLngEle parsePoint(String[] parts) {
        if (parts.length < 2) {
            return null;
        }
        try {
            LatLngEle point = new LatLngEle();
            // KML puts longitude first, so parts[1] is the latitude and parts[0] the longitude.
            point.setLatLng(new LatLng(Double.parseDouble(parts[1]), Double.parseDouble(parts[0])));
            if (parts.length > 2 && !parts[2].isEmpty()) {
                point.setElevation(Double.parseDouble(parts[2]));
            }
            return point;
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /** An xsd:dateTime in UTC ("Z") or without zone; null when it cannot be read. */
    private static Date parseTime(String text) {
        // The forms are tried from most to least specific: with milliseconds and zone, with zone,
        // then without a zone. Text without a zone is read as UTC because of the time zone set
        // below.
        String[] patterns = {"yyyy-MM-dd'T'HH:mm:ss.SSSX", "yyyy-MM-dd'T'HH:mm:ssX", "yyyy-MM-dd'T'HH:mm:ss"};
        for (String pattern : patterns) {
            SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.US);
            format.setTimeZone(TimeZone.getTimeZone("UTC"));
            try {
                return format.parse(text);
            } catch (ParseException e) {
                // try the next form
            }
        }
        return null;
    }

    /**
     * Decodes a FIT file: its "record" messages with a position become track points and its
     * "course_point" messages waypoints. Anything that is not a FIT file throws IOException.
     */
    public static TrackFile read(InputStream stream) throws IOException {
        DataInputStream in = new DataInputStream(stream);
        TrackFile result = new TrackFile();
        // An empty stream is an error, but end of stream after at least one complete file ends the
        // loop normally.
        boolean first = true;
        while (true) {
            int headerSize = in.read();
            if (headerSize < 0 && !first) {
                return result;
            }
            // The first byte is the header length, 12 or 14 in the FIT format. Any other value is
            // rejected, including -1 for an empty stream.
            if (headerSize != 12 && headerSize != 14) {
                throw new IOException("Not a FIT file");
            }
            // The length byte has already been read, so this array holds the rest and each offset
            // is one less than in the full header.
            byte[] header = new byte[headerSize - 1];
            in.readFully(header);
            // The data size is little-endian in header[3..6]; e.g. bytes 0x10 0x27 0x00 0x00 give
            // 10000 bytes of records.
            long dataSize = (header[3] & 0xFFL) | (header[4] & 0xFFL) << 8 | (header[5] & 0xFFL) << 16 | (header[6] & 0xFFL) << 24;
            if (header[7] != '.' || header[8] != 'F' || header[9] != 'I' || header[10] != 'T') {
                throw new IOException("Not a FIT file");
            }
            // The reader stops after exactly dataSize record bytes, which leaves the stream at the
            // two-byte CRC read next.
            new FitReader(in, dataSize, result).readRecords();
            // The file CRC follows the records.
            in.readFully(new byte[2]);
            first = false;
        }
    }

    /** Reads the records of one FIT file (a FIT stream may chain several). */
    static final class FitReader {
        private final DataInputStream in;
        private final TrackFile result;
        private long remaining;
        /**
         * Definitions are stored by local message type 0 to 15. Each data header names a slot, and
         * a later definition for the same slot replaces the earlier one.
         */
        private final int[][] fieldNumbers = new int[16][];
        private final int[][] fieldSizes = new int[16][];
        private final int[][] fieldTypes = new int[16][];
        private final int[] globalNumbers = new int[16];
        private final boolean[] bigEndian = new boolean[16];
        private final int[] developerSizes = new int[16];
        /**
         * The last full timestamp in seconds, or -1 until one is seen; compressed-header messages
         * are timed relative to it.
         */
        private long lastTimestamp = -1;

        FitReader(DataInputStream in, long dataSize, TrackFile result) {
            this.in = in;
            this.remaining = dataSize;
            this.result = result;
        }

        private int readByte() throws IOException {
            int value = in.read();
            if (value < 0) {
                throw new EOFException("Truncated FIT file");
            }
            // Every record byte passes through here, so remaining counts down to the end of this
            // file's records. The file header and CRC are read directly and are not counted.
            remaining--;
            return value;
        }

        void readRecords() throws IOException {
            while (remaining > 0) {
                int header = readByte();
                // Bit 7 marks a compressed timestamp header and bit 6 a definition. Otherwise it
                // is a normal data message, and the low four bits pick the slot.
                if ((header & 0x80) != 0) {
                    // Compressed timestamp header: a data message whose time is given by an
                    // offset of up to 31 s from the last full timestamp.
                    int local = (header >> 5) & 0x03;
                    int offset = header & 0x1F;
                    long timestamp = -1;
                    if (lastTimestamp >= 0) {
                        // The offset replaces the low five bits, and 32 is added when the offset
                        // is below the old low bits because the counter wrapped. E.g. last 1000
                        // (low bits 8) with offset 5 gives 992+5+32 = 1029; offset 12 gives 1004.
                        timestamp = (lastTimestamp & ~0x1FL) + offset;
                        if (offset < (lastTimestamp & 0x1F)) {
                            timestamp += 0x20;
                        }
                        lastTimestamp = timestamp;
                    }
                    readData(local, timestamp);
                } else if ((header & 0x40) != 0) {
                    readDefinition(header & 0x0F, (header & 0x20) != 0);
                } else {
                    readData(header & 0x0F, -1);
                }
            }
        }

        private void readDefinition(int local, boolean developerData) throws IOException {
            // The first definition byte is skipped. The second sets the byte order, where 1 means
            // big-endian.
            readByte();
            boolean big = readByte() == 1;
            int lo = readByte();
            int hi = readByte();
            int count = readByte();
            int[] numbers = new int[count];
            int[] sizes = new int[count];
            int[] types = new int[count];
            for (int i = 0; i < count; i++) {
                numbers[i] = readByte();
                sizes[i] = readByte();
                types[i] = readByte();
            }
            int developerSize = 0;
            if (developerData) {
                // Developer fields are not decoded; only their total size is kept, so their bytes
                // can be skipped in each data message.
                int developerCount = readByte();
                for (int i = 0; i < developerCount; i++) {
                    readByte();
                    developerSize += readByte();
                    readByte();
                }
            }
            fieldNumbers[local] = numbers;
            fieldSizes[local] = sizes;
            fieldTypes[local] = types;
            // The global number comes from two bytes in the definition's byte order; e.g.
            // little-endian bytes 20, 0 give 20.
            globalNumbers[local] = big ? (lo << 8 | hi) : (hi << 8 | lo);
            bigEndian[local] = big;
            developerSizes[local] = developerSize;
        }

        private void readData(int local, long compressedTimestamp) throws IOException {
            int[] numbers = fieldNumbers[local];
            if (numbers == null) {
                throw new IOException("FIT data before its definition");
            }
            int global = globalNumbers[local];
            // Global 20 becomes a TrackPoint and 32 a Waypoint. Any other message is still
            // decoded, so its bytes are consumed and its timestamp can update lastTimestamp, and
            // then it is dropped.
            RecordBase record = global == 20 ? new TrackPoint() : global == 32 ? new Waypoint() : new RecordBase(global);
            for (int i = 0; i < numbers.length; i++) {
                // The full declared size is read even when decode uses only the first value, which
                // keeps the byte count in step.
                byte[] bytes = new byte[fieldSizes[local][i]];
                for (int b = 0; b < bytes.length; b++) {
                    bytes[b] = (byte) readByte();
                }
                // An invalid value is stored as a field whose value is null, which getInt reports
                // as missing.
                Object value = decode(bytes, fieldTypes[local][i], bigEndian[local]);
                double scale = 1.0;
                double offset = 0.0;
                // record altitude and enhanced altitude: metres * 5, plus 500 m
                if (global == 20 && (numbers[i] == 2 || numbers[i] == 78)) {
                    scale = 5.0;
                    offset = 500.0;
                }
                record.fields.put(numbers[i], new ExtensionSet(numbers[i], fieldTypes[local][i], value, scale, offset, null));
            }
            for (int i = 0; i < developerSizes[local]; i++) {
                readByte();
            }
            // A numeric field 253 is taken as a full timestamp, both for this record and as the
            // base for later compressed headers.
            ExtensionSet time = record.getExtension(253);
            if (time != null && time.value instanceof Long) {
                lastTimestamp = (Long) time.value;
            }
            if (record instanceof TrackPoint) {
                // A track point is kept only when fields 0 and 1 are both valid. Its time comes
                // from its own field 253, or else from the compressed header; otherwise it stays
                // null.
                if (record.getInt(0) != null && record.getInt(1) != null) {
                    long seconds = time != null && time.value instanceof Long ? (Long) time.value : compressedTimestamp;
                    ((TrackPoint) record).timestamp = seconds >= 0 ? new Timestamp(seconds) : null;
                    result.trackPoints.add((TrackPoint) record);
                }
            } else if (record instanceof Waypoint) {
                if (record.getInt(2) != null && record.getInt(3) != null) {
                    result.waypoints.add((Waypoint) record);
                }
            }
        }

        /** The first value of a field, or null when it is the base type's invalid value. */
        private static Object decode(byte[] bytes, int baseType, boolean big) {
            int type = baseType & 0x1F;
            // Type 7 is a NUL-terminated string; empty text counts as invalid and gives null.
            if (type == 7) {
                int end = 0;
                while (end < bytes.length && bytes[end] != 0) {
                    end++;
                }
                return end == 0 ? null : new String(bytes, 0, end, StandardCharsets.UTF_8);
            }
            int size;
            // This is the size of one value of each type; a field holding several values is read
            // only for its first.
            switch (type) {
                case 3: case 4: case 11:
                    size = 2;
                    break;
                case 5: case 6: case 8: case 12:
                    size = 4;
                    break;
                case 9: case 14: case 15: case 16:
                    size = 8;
                    break;
                default:
                    size = 1;
            }
            if (bytes.length < size) {
                return null;
            }
            long raw = 0;
            for (int i = 0; i < size; i++) {
                // Bytes are assembled most significant first. For little-endian the index runs
                // backwards, e.g. bytes 0x34 0x12 give 0x1234.
                int b = bytes[big ? i : size - 1 - i] & 0xFF;
                raw = raw << 8 | b;
            }
            // Each type has its own invalid marker, which becomes null. Signed types are
            // sign-extended by the narrow cast, e.g. type 3 with raw 0xFFFE gives -2.
            switch (type) {
                case 1:
                    return raw == 0x7F ? null : (long) (byte) raw;
                case 3:
                    return raw == 0x7FFF ? null : (long) (short) raw;
                case 5:
                    return raw == 0x7FFFFFFFL ? null : (long) (int) raw;
                case 14:
                    return raw == Long.MAX_VALUE ? null : raw;
                case 8:
                    // Type 8 is a 32-bit float and type 9 a 64-bit double, both returned as
                    // Double; the other numeric types return Long.
                    return raw == 0xFFFFFFFFL ? null : (double) Float.intBitsToFloat((int) raw);
                case 9:
                    return raw == -1L ? null : Double.longBitsToDouble(raw);
                case 10: case 11: case 12: case 16:
                    return raw == 0 ? null : raw;
                case 0: case 2: case 13:
                    return raw == 0xFF ? null : raw;
                case 4:
                    return raw == 0xFFFF ? null : raw;
                case 6:
                    return raw == 0xFFFFFFFFL ? null : raw;
                case 15:
                    return raw == -1L ? null : raw;
                default:
                    return raw;
            }
        }
    }
}
