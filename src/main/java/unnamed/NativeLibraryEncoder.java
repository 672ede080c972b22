/*
 * Writes a native library record as three named fields through a DataEncoder: arch, libraryName
 * and buildId, in that order. The shared instance and the field descriptors are created once when
 * the class loads.
 */
package unnamed;

import java.io.IOException;

public final class NativeLibraryEncoder implements ObjectEncoder {
    public static final NativeLibraryEncoder instance = new NativeLibraryEncoder();
    public static final FieldDescriptor archKey = FieldDescriptor.of("arch");
    public static final FieldDescriptor libraryNameKey = FieldDescriptor.of("libraryName");
    public static final FieldDescriptor buildIdKey = FieldDescriptor.of("buildId");

    @Override // unnamed.ObjectEncoder
    public final void encode(Object obj, Object obj2) throws IOException {
        // The object must be a NativeLibraryInfo that is also a NativeLibraryData, and the target
        // a DataEncoder; otherwise the casts throw ClassCastException.
        NativeLibraryInfo nativeLibraryInfo = (NativeLibraryInfo) obj;
        DataEncoder dataEncoder = (DataEncoder) obj2;
        dataEncoder.add(archKey, ((NativeLibraryData) nativeLibraryInfo).arch);
        dataEncoder.add(libraryNameKey, ((NativeLibraryData) nativeLibraryInfo).libraryName);
        dataEncoder.add(buildIdKey, ((NativeLibraryData) nativeLibraryInfo).buildId);
    }
}
