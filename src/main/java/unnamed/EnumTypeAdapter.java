/*
 * Converts enum constants to and from JSON strings, using names gathered once by reflection in the
 * constructor. write emits a constant's serialized name. read looks a string up by serialized or
 * alternate name first, then falls back to the constant's toString() text.
 */
package unnamed;

import java.io.IOException;
import java.lang.reflect.AccessibleObject;
import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.HashMap;

public final class EnumTypeAdapter extends TypeAdapter {
    public static final EnumTypeFactory FACTORY = new EnumTypeFactory();
    public final HashMap nameToConstant;
    public final HashMap constantToName;
    public final HashMap toStringToConstant;

    public EnumTypeAdapter(Class enumClass) {
        try {
            Field[] fields = enumClass.getDeclaredFields();
            int count = 0;
            int length = fields.length;
            for (int i = 0; i < length; i++) {
                Field field = fields[i];
                // Moves the enum-constant fields to the front of the array in order, so copyOf
                // below keeps only them.
                if (field.isEnumConstant()) {
                    fields[count] = field;
                    count++;
                }
            }

            fields = Arrays.copyOf(fields, count);

            // Sizes the maps so count entries fit under the 0.75 load factor; for example, 3
            // constants give ceil(4.0) = 4.
            int capacity = (int) Math.ceil((double) (float) count / (double) 0.75f);
            this.nameToConstant = new HashMap(capacity);
            this.toStringToConstant = new HashMap(capacity);
            this.constantToName = new HashMap(capacity);

            AccessibleObject.setAccessible(fields, true);
            for (Field field : fields) {
                Enum constant = (Enum) field.get(null);
                String constantName = constant.name();
                String toString = constant.toString();

                HashMap map = this.nameToConstant;

                SerializedName annotation = (SerializedName) field.getAnnotation(SerializedName.class);
                String name;
                if (annotation != null) {
                    name = annotation.value();
                    // Alternate names only help reading. constantToName keeps the primary name, so
                    // write always outputs that one.
                    for (String nameItem : annotation.alternate()) {
                        map.put(nameItem, constant);
                    }
                } else {
                    name = constantName;
                }

                // If two constants share a name, the later field wins, because put overwrites.
                map.put(name, constant);

                this.toStringToConstant.put(toString, constant);
                this.constantToName.put(constant, name);
            }
            return;
        } catch (IllegalAccessException e) {
            AppLog.fail(e);
            throw null;
        }
    }

    @Override
    public void write(JsonWriter out, Object value) throws IOException {

        Enum key = (Enum) value;
        out.P(key == null ? null : (String) this.constantToName.get(key));

    }

    @Override
    public Object read(JsonReader in) {
        // On token 9, the value is consumed and null is returned instead of reading a string.
        if (in.a0() == (byte) 9) {
            in.V();
            return null;
        } else {
            String key = in.Y();
            Enum constant = (Enum) this.nameToConstant.get(key);
            // A string found in neither map yields null.
            return constant == null ? (Enum) this.toStringToConstant.get(key) : constant;
        }
    }
}
