/*
 * Generated-message class with two string fields, name and id, both starting empty, and a default
 * instance registered when the class loads. dispatchMethod uses the same 1-based operation
 * numbering as ProtoMessageA, returning a marker byte, an info object, a new instance, a builder,
 * the default instance or a shared parser.
 */
package unnamed;

    public final class ProtoMessageB extends GeneratedMessage {
        private static final ProtoMessageB DEFAULT_INSTANCE = new ProtoMessageB();
        private static volatile MessageParser parser = null;
        private String name_ = "";
        private String id_ = "";

        static {
            GeneratedMessage.registerDefaultInstance(ProtoMessageB.class, DEFAULT_INSTANCE);
        }

        public ProtoMessageB() {
        }

        @Override // unnamed.GeneratedMessage
        public final Object dispatchMethod(int i, GeneratedMessage generatedMessage) {
            // 1 yields the byte 1, 3 the RawMessageInfo, 4 a new empty message, 5 a
            // MessageBuilder, 6 the shared default and 7 the parser. 2 and any unlisted number
            // throw a NullPointerException.
            int ordinal = i - 1;
            if (ordinal == 0) {
                return (byte) 1;
            }
            if (ordinal == 2) {
                Object[] objArr = {"", ""};
                return new RawMessageInfo(DEFAULT_INSTANCE, "", objArr);
            }
            if (ordinal == 3) {
                return new ProtoMessageB();
            }
            if (ordinal == 4) {
                return new MessageBuilder(DEFAULT_INSTANCE);
            }
            if (ordinal == 5) {
                return DEFAULT_INSTANCE;
            }
            if (ordinal != 6) {
                throw null;
            }
            // The parser is built at most once: the volatile field and the re-check under the
            // class lock together cover concurrent first calls.
            MessageParser result = parser;
            if (result == null) {
                synchronized (ProtoMessageB.class) {
                    result = parser;
                    if (result == null) {
                        result = new DefaultInstanceParser(DEFAULT_INSTANCE);
                        parser = result;
                    }
                }
            }
            return result;
        }

        public String getName() {
            return this.name_;
        }

        public String getId() {
            return this.id_;
        }
    }
