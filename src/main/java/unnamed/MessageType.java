package unnamed;

import java.util.ArrayList;
import java.util.List;

/** A FIT profile message type (the FIT SDK's Mesg): its name, global number and field definitions. */
public class MessageType {
    public final String name;
    public final int number;
    public final List<CapabilityDescriptor> fields = new ArrayList<>();

    public MessageType(String name, int number) {
        this.name = name;
        this.number = number;
    }

    /** A copy of another type with the same fields. */
    public MessageType(MessageType other) {
        this(other.name, other.number);
        fields.addAll(other.fields);
    }

    public final void addField(CapabilityDescriptor field) {
        fields.add(field);
    }

    /** add and addDescriptor are the names other profile classes use for addField. */
    public final void add(CapabilityDescriptor field) {
        addField(field);
    }

    public final void addDescriptor(CapabilityDescriptor field) {
        addField(field);
    }
}
