/*
 * Encodes a session record field by field into a DataEncoder, using one named FieldDescriptor per
 * field and a shared INSTANCE. The session is treated as SessionData. Fields are written in a
 * fixed order, from generator to generatorType.
 */
package unnamed;

import java.io.IOException;

public final class SessionEncoder implements ObjectEncoder {
    public static final SessionEncoder INSTANCE = new SessionEncoder();
    /**
     * Each descriptor's name is the key under which its field is written.
     */
    public static final FieldDescriptor GENERATOR_DESCRIPTOR = FieldDescriptor.of("generator");
    public static final FieldDescriptor IDENTIFIER_DESCRIPTOR = FieldDescriptor.of("identifier");
    public static final FieldDescriptor APP_QUALITY_SESSION_ID_DESCRIPTOR = FieldDescriptor.of("appQualitySessionId");
    public static final FieldDescriptor STARTED_AT_DESCRIPTOR = FieldDescriptor.of("startedAt");
    public static final FieldDescriptor ENDED_AT_DESCRIPTOR = FieldDescriptor.of("endedAt");
    public static final FieldDescriptor CRASHED_DESCRIPTOR = FieldDescriptor.of("crashed");
    public static final FieldDescriptor APP_DESCRIPTOR = FieldDescriptor.of("app");
    public static final FieldDescriptor USER_DESCRIPTOR = FieldDescriptor.of("user");
    public static final FieldDescriptor OS_DESCRIPTOR = FieldDescriptor.of("os");
    public static final FieldDescriptor DEVICE_DESCRIPTOR = FieldDescriptor.of("device");
    public static final FieldDescriptor EVENTS_DESCRIPTOR = FieldDescriptor.of("events");
    public static final FieldDescriptor GENERATOR_TYPE_DESCRIPTOR = FieldDescriptor.of("generatorType");

    /**
     * Nested values such as app, user, os, device and events go through the generic add, which
     * leaves their encoding to the DataEncoder. startedAt, crashed and generatorType use the typed
     * long, boolean and int overloads.
     */
    @Override // unnamed.ObjectEncoder
    public final void encode(Object obj, Object obj2) throws IOException {
        Session session = (Session) obj;
        DataEncoder dataEncoder = (DataEncoder) obj2;
        dataEncoder.add(GENERATOR_DESCRIPTOR, ((SessionData) session).generator);
        SessionData sessionData = (SessionData) session;
        // The identifier is sent as bytes in Charsets.DEFAULT rather than as a string, so a
        // consumer must decode it with the same charset.
        byte[] bytes = sessionData.identifier.getBytes(Charsets.DEFAULT);
        dataEncoder.add(IDENTIFIER_DESCRIPTOR, bytes);
        dataEncoder.add(APP_QUALITY_SESSION_ID_DESCRIPTOR, sessionData.appQualitySessionId);
        dataEncoder.addLong(STARTED_AT_DESCRIPTOR, sessionData.startedAt);
        dataEncoder.add(ENDED_AT_DESCRIPTOR, sessionData.endedAt);
        dataEncoder.addBoolean(CRASHED_DESCRIPTOR, sessionData.crashed);
        dataEncoder.add(APP_DESCRIPTOR, sessionData.app);
        dataEncoder.add(USER_DESCRIPTOR, sessionData.user);
        dataEncoder.add(OS_DESCRIPTOR, sessionData.os);
        dataEncoder.add(DEVICE_DESCRIPTOR, sessionData.device);
        dataEncoder.add(EVENTS_DESCRIPTOR, sessionData.events);
        dataEncoder.addInt(GENERATOR_TYPE_DESCRIPTOR, sessionData.generatorType);
    }
}
