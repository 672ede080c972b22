/*
 * Immutable angle holding degrees and radians side by side; equality, hashing and ordering all use
 * degrees alone, and toString prints degrees with a degree sign.
 */
package unnamed;

public final class Angle implements Comparable {

    public final double degrees;

    public final double radians;

    public Angle(double degrees, double radians) {

        this.degrees = degrees;

        this.radians = radians;
    }

    public static Angle fromRadians(double radians) {

        // Degrees are derived from radians by a fixed factor, so 1.0 radian gives
        // 57.29577951308232 degrees.
        return new Angle(57.29577951308232 * radians, radians);
    }


    @Override
    public boolean equals(Object o) {

        if (this == o) return true;

        if (o == null || getClass() != o.getClass()) return false;

        Angle that = (Angle) o;

        // Radians are ignored, so two angles with equal degrees but different radians are equal.
        return that.degrees == degrees;
    }


    @Override
    public int hashCode() {

        long temp;

        // Both zeros take the 0 branch because -0.0 != +0.0 is false, so they hash alike just as
        // equals treats them as equal.
        temp = degrees != +0.0D ? Double.doubleToLongBits(degrees) : 0L;

        return (int) (temp ^ (temp >>> 32));
    }

    @Override
    public int compareTo(Object o) {
        Angle secondObject = (Angle) o;
        int result;
        if(secondObject != null) {
            if ((this.degrees < secondObject.degrees)) {
                result = -1;
            } else if (this.degrees > secondObject.degrees) {
                result = 1;
            } else {
                result = 0;
            }
        }else {
            // A null argument is logged and treated as equal, returning 0 rather than throwing.
            AppLog.warn("Angle Is Null");
            result = 0;
        }
        return result;
    }


    @Override
    public String toString() {

        return ListUtils.withSuffix(Double.toString(degrees), "\u00B0");
    }
}
