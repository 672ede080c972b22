/*
 * Serialises one binary image record into a DataEncoder as four named fields in fixed order: base
 * address, size, name and uuid. The stateless INSTANCE can be shared.
 */
package unnamed;

import java.io.IOException;

public final class BinaryImageInfoEncoder implements ObjectEncoder {
  public static final BinaryImageInfoEncoder INSTANCE = new BinaryImageInfoEncoder();
  public static final FieldDescriptor BASE_ADDRESS_DESCRIPTOR = FieldDescriptor.of("baseAddress");
  public static final FieldDescriptor SIZE_DESCRIPTOR = FieldDescriptor.of("size");
  public static final FieldDescriptor NAME_DESCRIPTOR = FieldDescriptor.of("name");
  public static final FieldDescriptor UUID_DESCRIPTOR = FieldDescriptor.of("uuid");

  @Override
  public void encode(Object binaryImage, Object objectEncoderContext)
      throws IOException {
    BinaryImageInfo binImage = (BinaryImageInfo) binaryImage;
    DataEncoder context = (DataEncoder) objectEncoderContext;
    // The value must also be a BinaryImageData, since every field is read through that cast.
    context.addLong(BASE_ADDRESS_DESCRIPTOR, ((BinaryImageData) binImage).baseAddress);
    context.addLong(SIZE_DESCRIPTOR, ((BinaryImageData) binImage).size);
    context.addObject(NAME_DESCRIPTOR, ((BinaryImageData) binImage).name);
    // A null uuid is written as a null object; otherwise its bytes in Charsets.DEFAULT are
    // written.
    context.addObject(UUID_DESCRIPTOR, ((BinaryImageData) binImage).uuid != null ? ((BinaryImageData) binImage).uuid.getBytes(Charsets.DEFAULT) : null);
  }
}
