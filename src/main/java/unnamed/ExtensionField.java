package unnamed;

/**
 * A FIT subfield: another reading of a field that applies when a reference field of the same
 * message holds a given value. index is its position among the field's subfields.
 */
public final class ExtensionField {
    public final int index;
    public final int refField;
    public final long refValue;

    public ExtensionField(int index, int refField, long refValue) {
        this.index = index;
        this.refField = refField;
        this.refValue = refValue;
    }

    public final boolean appliesTo(RecordBase record) {
        ExtensionSet ref = record.getExtension(refField);
        return ref != null && ref.value instanceof Long && (Long) ref.value == refValue;
    }
}
