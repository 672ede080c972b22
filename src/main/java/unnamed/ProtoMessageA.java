/*
 * Generated-message class holding two nested messages, two strings, a list and an int flag, with a
 * shared default instance registered when the class loads. invokeMethod maps a 1-based operation
 * number to a result: a marker byte, a message-info object, a new instance, a builder, the default
 * instance or a lazily created parser. The nested-field getters substitute each type's default
 * instance, so they never return null.
 */
package unnamed;

    public final class ProtoMessageA extends GeneratedMessage {
        /**
         * Field initializers run before the static block in textual order, so registerDefault
         * receives an already constructed instance.
         */
        private static final ProtoMessageA DEFAULT_INSTANCE = new ProtoMessageA();
        private static volatile MessageParser parser = null;
        private int bitField0_;
        private TextItemsMessage firstField_;
        private MetricsMessage secondField_;
        private String nameA_ = "";
        private String nameB_ = "";
        private ProtoList unknownFields_ = ProtoArrayList.EMPTY;
        private int flags_ = 0;

        static {
            GeneratedMessage.registerDefault(ProtoMessageA.class, DEFAULT_INSTANCE);
        }

        public ProtoMessageA() {
        }

        public static ProtoMessageA getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        @Override // unnamed.GeneratedMessage
        public final Object invokeMethod(int i, GeneratedMessage generatedMessage) {
            // The argument is 1-based: 1 returns the byte 1, 3 the RawMessageInfo, 4 a fresh empty
            // message, 5 a TypedMessageBuilder, 6 the default instance and 7 the parser. Any other
            // value, 2 included, reaches throw null and raises a NullPointerException.
            int ordinal = i - 1;
            if (ordinal == 0) {
                return (byte) 1;
            }
            if (ordinal == 2) {
                Object[] objArr = {"", "", "", "", "", "", ""};
                return new RawMessageInfo(DEFAULT_INSTANCE, "", objArr);
            }
            if (ordinal == 3) {
                return new ProtoMessageA();
            }
            if (ordinal == 4) {
                return new TypedMessageBuilder(DEFAULT_INSTANCE);
            }
            if (ordinal == 5) {
                return DEFAULT_INSTANCE;
            }
            if (ordinal != 6) {
                throw null;
            }
            // Double-checked creation: the volatile read skips the class lock once a parser
            // exists, and the second read inside the lock stops two first callers from each
            // building one.
            MessageParser result = parser;
            if (result == null) {
                synchronized (ProtoMessageA.class) {
                    result = parser;
                    if (result == null) {
                        result = new DefaultMessageParser(DEFAULT_INSTANCE);
                        parser = result;
                    }
                }
            }
            return result;
        }

        public String getNameB() {
            return this.nameB_;
        }

        public TextItemsMessage getFirstField() {
            TextItemsMessage textItemsMessage = this.firstField_;
            // An unset nested message reads as TextItemsMessage's default instance rather than
            // null.
            return textItemsMessage == null ? TextItemsMessage.getDefaultInstance() : textItemsMessage;
        }

        public MetricsMessage getSecondField() {
            MetricsMessage metricsMessage = this.secondField_;
            // Same fallback as the first field, using MetricsMessage's default instance.
            return metricsMessage == null ? MetricsMessage.getDefaultInstance() : metricsMessage;
        }

        public ProtoList getUnknownFields() {
            return this.unknownFields_;
        }

        public int getFlags() {
            return this.flags_;
        }
    }
