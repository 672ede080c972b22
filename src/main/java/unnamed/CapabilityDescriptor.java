package unnamed;

/**
 * A FIT profile field definition (the FIT SDK's Field): name, field number, base type, scale,
 * offset, units, whether its values accumulate, and its profile type. Nothing here reads them, so
 * none is kept.
 */
public final class CapabilityDescriptor {

    public CapabilityDescriptor(String name, int number, int type, double scale, double offset, String units, boolean accumulated, int profileType) {
    }
}
