/*
 * Builds an immutable, ordered chain of named stream providers, each flagged as encoded or not,
 * plus the ASCII comma-joined names of the flagged ones. Each instance copies the one before it
 * and adds or replaces one provider. DEFAULT is the empty instance extended first by a
 * FieldNameFormat entry marked encoded, then by the identity wrapper marked not encoded.
 */
package unnamed;

import com.google.common.base.Throwables;

import java.io.IOException;
import java.nio.charset.Charset;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public final class HeaderEncoding {

    /**
     * Joins the encoded field names.
     */
    public static final Joiner SEPARATOR = new Joiner(String.valueOf(','));

    public static final HeaderEncoding DEFAULT;

    /**
     * Field names mapped to their entries.
     */
    public final Map<String, FieldEntry> fields;

    /**
     * The comma-separated names of the encoded fields, in ASCII.
     */
    public final byte[] encoded;

    static {
        HeaderEncoding empty = new HeaderEncoding();
        FieldNameFormat fieldNameFormat = new FieldNameFormat();
        HeaderEncoding withFieldNames = new HeaderEncoding(fieldNameFormat, true, empty);
        IdentityStreamWrapper identity = IdentityStreamWrapper.INSTANCE;
        DEFAULT = new HeaderEncoding(identity, false, withFieldNames);
    }

    public HeaderEncoding(StreamProvider field, boolean encode, HeaderEncoding before) {
        final String fieldN = field.describe();
        // Names are comma-joined below, so a comma inside one would break the list.
        Preconditions2.checkArgument("Comma is currently not allowed in message encoding", !fieldN.contains(","));

        final int size = before.fields.size();
        // Capacity stays the same when the new name replaces an existing entry, and grows by one
        // otherwise.
        final int sizeNew = before.fields.containsKey(field.describe()) ? size : size + 1;
        final Map<String, FieldEntry> map = new LinkedHashMap<>(sizeNew);
        for (final FieldEntry entry : before.fields.values()) {
            String name = entry.provider.describe();
            // An entry with the same name is skipped in the copy and re-added last, so a replaced
            // provider moves to the end of the order.
            if (!name.equals(fieldN)) {
                map.put(name, new FieldEntry(entry.provider, entry.encoded));
            }
        }
        map.put(fieldN, new FieldEntry(field, encode));

        this.fields = Collections.unmodifiableMap(map);

        // The flagged names go through a HashSet, so their order in encoded follows hashing, not
        // map order.
        final Set<String> encodedSet = new HashSet<>(fields.size());
        for (final Map.Entry<String, FieldEntry> entry : fields.entrySet()) {
            if (entry.getValue().encoded) {
                encodedSet.add(entry.getKey());
            }
        }
        Iterable<String> names = Collections.unmodifiableSet(encodedSet);
        Iterator<String> iterator = names.iterator();
        StringBuilder builder = new StringBuilder();
        try {
            if (iterator.hasNext()) {
                ((Appendable) builder).append(Joiner.toText(iterator.next()));
                while (iterator.hasNext()) {
                    ((Appendable) builder).append(SEPARATOR.separator);
                    ((Appendable) builder).append(Joiner.toText(iterator.next()));
                }
            }
        } catch (IOException e) {
            Throwables.propagate(e);
            throw null;
        }
        this.encoded = builder.toString().getBytes(Charset.forName("US-ASCII"));

    }

    /**
     * Root instance with no fields and an empty encoding, used as the start of DEFAULT.
     */
    private HeaderEncoding() {
        this.fields = new LinkedHashMap<>(0);
        this.encoded = new byte[0];
    }

}
