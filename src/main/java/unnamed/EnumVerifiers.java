package unnamed;

/** Tells whether a number is a known value of a message's enum field. */
public interface EnumVerifiers {
    /** PrefsProto's mode: values are numbered from 0. */
    EnumVerifiers MODE_VERIFIER = number -> number >= 0;

    /** ProtoSmallMessage's code: values are numbered from 0. */
    EnumVerifiers CODE_VERIFIER = number -> number >= 0;

    /** IntFieldsMessage's enum field: values are numbered from 0. */
    EnumVerifiers INT_FIELDS_VERIFIER = number -> number >= 0;

    /** ConfigMessage3's enum field: values are numbered from 0. */
    EnumVerifiers CONFIG_VERIFIER = number -> number >= 0;

    /** RouteStyle's two enum fields: values are numbered from 0. */
    EnumVerifiers ROUTE_FIRST_VERIFIER = number -> number >= 0;
    EnumVerifiers ROUTE_SECOND_VERIFIER = number -> number >= 0;

    /** LongEnumMessage's enum field: values are numbered from 0. */
    EnumVerifiers longEnumField = number -> number >= 0;

    boolean isInRange(int number);
}
