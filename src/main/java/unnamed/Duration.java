/*
 * Represents a length of time packed into one long: the amount is shifted left one bit, and the
 * freed low bit marks milliseconds or nanoseconds. Two reserved raw values stand for positive and
 * negative infinity. Static helpers work directly on raw longs: plus merges a millisecond part and
 * a nanosecond part, compareRaw orders two encodings, and getValueIn converts to another unit.
 * toString splits the value into day, hour, minute and second parts, using appendFraction to print
 * the sub-second digits.
 */
package unnamed;

public final class Duration implements Comparable {
    public static final ResourceCache pool = new ResourceCache(10);
    /**
     * These sentinels are matched by value in isInfinite, getValueIn and toString; getValueIn maps
     * them to Long.MAX_VALUE and Long.MIN_VALUE instead of converting them.
     */
    public static final long INFINITE = DurationMath.fromMillis(4611686018427387903L);
    public static final long NEG_INFINITE = DurationMath.fromMillis(-4611686018427387903L);
    // Lowest bit of the raw value selects milliseconds (1) or nanoseconds (0)
    public final long rawValue;

    public Duration(long rawValue) {
        this.rawValue = rawValue;
    }

    // Combines a millisecond part and a nanosecond part into one raw value
    public static final long plus(long v, long value) {
        // Whole milliseconds inside the nanosecond part move into the millisecond sum, and the
        // remainder stays as nanoseconds. Example: v=1500 and value=2,300,000 give j2=2 and
        // j5=1502.
        long j2 = value / 1000000L;
        long j5 = DurationMath.add(v, j2);
        // When the sum fits this range, the result is kept in nanoseconds with low bit 0. The
        // shift binds looser than +, so the whole sum is shifted: (1502*1,000,000+300,000)<<1 in
        // the example. Otherwise precision drops to milliseconds through fromMillis.
        if (-4611686018426L <= j5 && j5 < 4611686018427L) {
            int i = DurationStatics.value;
            return j5 * 1000000L + (value - j2 * 1000000L) << 1;
        }
        return DurationMath.fromMillis(j5);
    }

    /**
     * Appends i. If i2 is non-zero, it then appends a dot and i2, left-padded with zeros to i3
     * digits and cut after its last non-zero digit. With isNumber false and fewer than three
     * significant digits, exactly those digits are kept; otherwise the cut is rounded up to a
     * multiple of three. Example: i2=5,000 with i3=9 pads to 000005000, the last non-zero digit is
     * at index 5, and (5+3)/3*3 keeps 000005. A negative i3 is reported and returns before unit is
     * appended.
     */
    public static final void appendFraction(StringBuilder sb, int i, int i2, int i3, String unit, boolean isNumber) {
        sb.append(i);
        if (i2 != 0) {
            sb.append('.');
            String valueOf2 = String.valueOf(i2);
            valueOf2.getClass();
            if (i3 < 0) {
                ArgumentErrors.report(StringBuilderHelper.surround(i3, "Desired length ", " is less than zero."));
                return;
            }
            CharSequence padded;
            // No padding is added when i2 already has i3 or more digits.
            if (i3 <= valueOf2.length()) {
                padded = valueOf2.subSequence(0, valueOf2.length());
            } else {
                StringBuilder stringBuilder = new StringBuilder(i3);
                int padding = i3 - valueOf2.length();
                int i4 = 1;
                if (1 <= padding) {
                    while (true) {
                        stringBuilder.append('0');
                        if (i4 == padding) {
                            break;
                        }
                        i4++;
                    }
                }
                stringBuilder.append((CharSequence) valueOf2);
                padded = stringBuilder;
            }
            String toString = padded.toString();
            // Scans from the end for the last non-zero character. Because i2 is non-zero, some
            // character is always found, so i5 ends at 0 or above.
            int i5 = -1;
            int i2Index = toString.length() - 1;
            if (i2Index >= 0) {
                while (true) {
                    int previous = i2Index - 1;
                    if (toString.charAt(i2Index) != '0') {
                        i5 = i2Index;
                        break;
                    }
                    if (previous < 0) {
                        break;
                    }
                    i2Index = previous;
                }
            }
            int i7 = i5 + 1;
            if (!isNumber && i7 < 3) {
                sb.append(toString, 0, i7);
            } else {
                sb.append(toString, 0, (i5 + 3) / 3 * 3);
            }
        }
        sb.append(unit);
    }

    /**
     * Orders two raw values. When both have the same sign but different unit bits, the
     * millisecond-marked one counts as larger in magnitude: it is greater if non-negative and
     * smaller if negative. Otherwise the raw longs compare directly. Example: j=3 (1 ms) against
     * value=200 (100 ns) gives d=1-0=1.
     */
    public static int compareRaw(long j, long value) {
        long difference = j ^ value;
        // The XOR's sign bit is 0 only when the signs match, and its low bit is 1 only when the
        // unit bits differ.
        if (difference >= 0L && ((int) difference & 1) != 0) {
            int d = ((int) j & 1) - ((int) value & 1);
            return j < 0L ? -d : d;
        }
        if (j < value) {
            return -1;
        }
        if (j == value) {
            return 0;
        }
        return 1;
    }

    public static final boolean isInfinite(long j) {
        return j == INFINITE || j == NEG_INFINITE;
    }

    public static final long getValueIn(long j, UnitOfTime unit) {
        if (j == INFINITE) {
            return Long.MAX_VALUE;
        }
        if (j == NEG_INFINITE) {
            return Long.MIN_VALUE;
        }
        // The arithmetic shift drops the unit bit and keeps the sign; the dropped bit picks the
        // source unit.
        long j2 = j >> 1;
        UnitOfTime sourceUnit = ((int) j & 1) == 0 ? UnitOfTime.NANOSECONDS : UnitOfTime.MILLISECONDS;
        return unit.timeUnit.convert(j2, sourceUnit.timeUnit);
    }

    @Override
    public final int compareTo(Object o) {
        return compareRaw(this.rawValue, ((Duration) o).rawValue);
    }

    @Override
    public final boolean equals(Object obj) {
        return (obj instanceof Duration) && this.rawValue == ((Duration) obj).rawValue;
    }

    @Override
    public final int hashCode() {
        return Long.hashCode(this.rawValue);
    }

    @Override
    public final String toString() {
        long j = this.rawValue;
        if (j == 0L) {
            return "";
        }
        if (j == INFINITE) {
            return "Infinity";
        }
        if (j == NEG_INFINITE) {
            return "-Infinity";
        }
        // i counts the components already written; it places the separating spaces and decides on
        // the parentheses.
        int i = 0;
        boolean z = j < 0L;
        StringBuilder stringBuilder = new StringBuilder();
        if (z) {
            stringBuilder.append('-');
        }
        if (j < 0L) {
            // Negates the magnitude but keeps the unit bit, so the later steps see a positive
            // value. Example: raw -7 is -4 ms (low bit 1), and it becomes (4<<1)+1 = 9, which is 4
            // ms.
            j = (-(j >> 1) << 1) + ((int) j & 1);
            int i2 = DurationStatics.value;
        }
        long valueIn = getValueIn(j, UnitOfTime.DAYS);
        int valueIn2 = isInfinite(j) ? 0 : (int) (getValueIn(j, UnitOfTime.HOURS) % 24L);
        int valueIn3 = isInfinite(j) ? 0 : (int) (getValueIn(j, UnitOfTime.MINUTES) % 60L);
        int valueIn4 = isInfinite(j) ? 0 : (int) (getValueIn(j, UnitOfTime.SECONDS) % 60L);
        int s;
        if (isInfinite(j)) {
            s = 0;
        } else {
            // Sub-second part in nanoseconds. A millisecond encoding contributes its last three
            // digits times 1,000,000; a nanosecond encoding contributes its remainder below one
            // second.
            s = (int) (((int) j & 1) == 1 ? (j >> 1) % 1000L * 1000000L : (j >> 1) % 1000000000L);
        }
        boolean hasDays = valueIn != 0L;
        boolean hasHours = valueIn2 != 0;
        boolean hasMinutes = valueIn3 != 0;
        boolean hasSeconds = valueIn4 != 0 || s != 0;
        if (hasDays) {
            stringBuilder.append(valueIn);
            stringBuilder.append('d');
            i = 1;
        }
        // Hours print when non-zero, or as a filler 0h between days and any smaller part; minutes
        // follow the same rule below. Example: 90 minutes gives 1h 30m.
        if (hasHours || hasDays && (hasMinutes || hasSeconds)) {
            int i3 = i + 1;
            if (i > 0) {
                stringBuilder.append(' ');
            }
            stringBuilder.append(valueIn2);
            stringBuilder.append('h');
            i = i3;
        }
        if (hasMinutes || hasSeconds && (hasHours || hasDays)) {
            int i3 = i + 1;
            if (i > 0) {
                stringBuilder.append(' ');
            }
            stringBuilder.append(valueIn3);
            stringBuilder.append('m');
            i = i3;
        }
        if (hasSeconds) {
            String str4 = "";
            int i4 = i + 1;
            if (i > 0) {
                stringBuilder.append(' ');
            }
            // A lone sub-second amount is shown at the largest scale that reaches one: millis,
            // then micros, else plain nanoseconds. Example: s=1,500,000 prints 1.5.
            if (valueIn4 == 0 && !hasDays && !hasHours && !hasMinutes) {
                if (s >= 1000000) {
                    appendFraction(stringBuilder, s / 1000000, s % 1000000, 6, str4, false);
                } else if (s >= 1000) {
                    appendFraction(stringBuilder, s / 1000, s % 1000, 3, str4, false);
                } else {
                    stringBuilder.append(s);
                    stringBuilder.append("");
                }
            } else {
                // Shows seconds with a nine-digit fraction. Example: 1.5 s (valueIn4=1,
                // s=500,000,000) prints 1.5.
                appendFraction(stringBuilder, valueIn4, s, 9, str4, false);
            }
            i = i4;
        }
        // A negative value with more than one component is wrapped in parentheses after the sign,
        // as in -(1h 30m).
        if (z && i > 1) {
            stringBuilder.insert(1, '(').append(')');
        }
        return stringBuilder.toString();
    }
}
