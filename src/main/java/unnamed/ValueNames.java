package unnamed;

import java.util.Arrays;
import java.util.List;

/**
 * The invalid ("no value") value of each FIT base type, as text, by base type number (the low
 * five bits of the base type byte): 0 enum, 1 sint8, 2 uint8, 3 sint16, 4 uint16, 5 sint32,
 * 6 uint32, 7 string, 8 float32, 9 float64, 10 uint8z, 11 uint16z, 12 uint32z, 13 byte,
 * 14 sint64, 15 uint64, 16 uint64z.
 */
public final class ValueNames {
    public static final List<String> NAMES = Arrays.asList(
            "255", "127", "255", "32767", "65535", "2147483647", "4294967295", "",
            "NaN", "NaN", "0", "0", "0", "255", "9223372036854775807", "-1", "0");

    private ValueNames() {
    }
}
