/*
 * Generated-message class whose only content is a list of cards, starting empty, with a default
 * instance registered when the class loads. invokeMethod answers the same 1-based operation
 * numbers as the other generated messages here, and its info array carries CardMessage.class.
 */
package unnamed;

    public final class SyncRequestMessage extends GeneratedMessage {
        private static final SyncRequestMessage DEFAULT_INSTANCE = new SyncRequestMessage();
        private static volatile MessageParser parser;
        /**
         * Starts as the shared empty-list constant rather than a newly allocated list.
         */
        private ProtoList cards_ = ProtoArrayList.EMPTY;

        static {
            GeneratedMessage.registerDefault(SyncRequestMessage.class, DEFAULT_INSTANCE);
        }

        public SyncRequestMessage() {
        }

        @Override // unnamed.GeneratedMessage
        public final Object invokeMethod(int i, GeneratedMessage generatedMessage) {
            // 1 returns the byte 1, 3 the RawMessageInfo, 4 a new message, 5 a
            // GenericMessageBuilder, 6 the default instance and 7 the parser. Any other value, 2
            // included, throws a NullPointerException.
            int ordinal = i - 1;
            if (ordinal == 0) {
                return (byte) 1;
            }
            if (ordinal == 2) {
                Object[] objArr = {"", CardMessage.class};
                return new RawMessageInfo(DEFAULT_INSTANCE, "", objArr);
            }
            if (ordinal == 3) {
                return new SyncRequestMessage();
            }
            if (ordinal == 4) {
                return new GenericMessageBuilder(DEFAULT_INSTANCE);
            }
            if (ordinal == 5) {
                return DEFAULT_INSTANCE;
            }
            if (ordinal != 6) {
                throw null;
            }
            // Creates the parser lazily and once: the volatile field plus a second check under the
            // class lock make concurrent callers share one instance.
            MessageParser result = parser;
            if (result == null) {
                synchronized (SyncRequestMessage.class) {
                    result = parser;
                    if (result == null) {
                        result = new DefaultMessageParser(DEFAULT_INSTANCE);
                        parser = result;
                    }
                }
            }
            return result;
        }
    }
