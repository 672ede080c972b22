/*
 * Writes one process record into a DataEncoder as four named fields: the name as an object, pid
 * and importance as ints, and defaultProcess as a boolean. The stateless INSTANCE can be shared.
 */
package unnamed;

import java.io.IOException;

public final class ProcessInfoEncoder implements ObjectEncoder {
  public static final ProcessInfoEncoder INSTANCE = new ProcessInfoEncoder();
  public static final FieldDescriptor PROCESS_NAME_DESCRIPTOR = FieldDescriptor.of("processName");
  public static final FieldDescriptor PID_DESCRIPTOR = FieldDescriptor.of("pid");
  public static final FieldDescriptor IMPORTANCE_DESCRIPTOR = FieldDescriptor.of("importance");
  public static final FieldDescriptor DEFAULT_PROCESS_DESCRIPTOR =
      FieldDescriptor.of("defaultProcess");

  @Override
  public void encode(Object process,
       Object objectEncoderContext)
      throws IOException {
    ProcessInfo proc = (ProcessInfo) process;
    DataEncoder context = (DataEncoder) objectEncoderContext;
    context.addObject(PROCESS_NAME_DESCRIPTOR, proc.processName);
    context.addInt(PID_DESCRIPTOR, proc.pid);
    context.addInt(IMPORTANCE_DESCRIPTOR, proc.importance);
    context.addBoolean(DEFAULT_PROCESS_DESCRIPTOR, proc.defaultProcess);
  }
}
