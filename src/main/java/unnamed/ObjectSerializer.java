/*
 * Converts objects to byte arrays and back again.
 */
package unnamed;

public interface ObjectSerializer {
   byte[] serialize(Object value);

   Object deserialize(byte[] bytes);
}
