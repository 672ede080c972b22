package unnamed;

/**
 * A FIT profile field definition (the FIT SDK's Field): name, field number, base type, scale,
 * offset, units, whether its values accumulate, and its profile type.
 */
public final class CapabilityDescriptor {
    public final String name;
    public final int number;
    public final int type;
    public final double scale;
    public final double offset;
    public final String units;
    public final boolean accumulated;
    public final int profileType;

    public CapabilityDescriptor(String name, int number, int type, double scale, double offset, String units, boolean accumulated, int profileType) {
        this.name = name;
        this.number = number;
        this.type = type;
        this.scale = scale;
        this.offset = offset;
        this.units = units;
        this.accumulated = accumulated;
        this.profileType = profileType;
    }
}
