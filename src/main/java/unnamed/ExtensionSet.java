package unnamed;

import java.util.List;

/**
 * One field of a decoded FIT message: its number, base type and first value (a Long for
 * integers, a Double for floats, a String for strings; null when the device wrote the invalid
 * value). Fields with a profile scale and offset give their value in profile units.
 */
public final class ExtensionSet {
    /** findField's index for the field itself rather than one of its subfields. */
    public static final int MAIN_FIELD = 65535;

    public final int number;
    public final int baseType;
    public final Object value;
    public final double scale;
    public final double offset;
    public final List<ExtensionField> subfields;

    public ExtensionSet(int number, int baseType, Object value, double scale, double offset, List<ExtensionField> subfields) {
        this.number = number;
        this.baseType = baseType;
        this.value = value;
        this.scale = scale;
        this.offset = offset;
        this.subfields = subfields;
    }

    /** The subfield of that index, or null for MAIN_FIELD or an unknown index. */
    public final ExtensionField findField(int index) {
        if (index == MAIN_FIELD || subfields == null) {
            return null;
        }
        for (ExtensionField field : subfields) {
            if (field.index == index) {
                return field;
            }
        }
        return null;
    }

    /** The base type number, which picks the field's entry in ValueNames.NAMES. */
    public final int defaultIndex() {
        return baseType & 0x1F;
    }

    /** The value read as the given subfield, or as the field itself for null. */
    public final Object getValue(ExtensionField field) {
        if (value instanceof Number && (scale != 1.0 || offset != 0.0)) {
            return ((Number) value).doubleValue() / scale - offset;
        }
        return value;
    }
}
