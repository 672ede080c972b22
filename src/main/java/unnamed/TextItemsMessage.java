/*
 * A message type holding a text string and a list of items. Loading the class creates and
 * registers one default instance, which getDefaultInstance exposes. The base class calls
 * dynamicMethod with an integer code to get field info, new instances, an ItemBuilder, the default
 * instance or a lazily made parser. Getters return the stored fields directly.
 */
package unnamed;

public final class TextItemsMessage extends GeneratedMessage {
    private static final TextItemsMessage DEFAULT_INSTANCE;
    private static volatile MessageParser PARSER;
    /**
     * Starts as the shared EMPTY list, so a fresh message has no items.
     */
    private ItemList items = ItemArrayList.EMPTY;
    private String text = "";

    static {
        TextItemsMessage defaultInstance = new TextItemsMessage();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessage.registerDefaultInstance(TextItemsMessage.class, defaultInstance);
    }

    /**
     * Returns the instance made in the static block, never a new one.
     */
    public static TextItemsMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override // unnamed.GeneratedMessage
    public final Object dynamicMethod(int i, GeneratedMessage generatedMessage) {
        // Code 1 gives byte 1, 3 field info, 4 a new message, 5 a builder, 6 the default instance
        // and 7 the parser; 2 and unknown codes reach throw null, which raises
        // NullPointerException.
        int i2 = i - 1;
        if (i2 == 0) {
            return (byte) 1;
        }
        if (i2 != 2) {
            if (i2 != 3) {
                if (i2 != 4) {
                    if (i2 != 5) {
                        if (i2 != 6) {
                            throw null;
                        }
                        // The volatile field plus a second check under the class lock make sure
                        // only one parser is ever stored.
                        MessageParser messageParser = PARSER;
                        if (messageParser == null) {
                            synchronized (TextItemsMessage.class) {
                                messageParser = PARSER;
                                if (messageParser == null) {
                                    messageParser = new DefaultInstanceParser(DEFAULT_INSTANCE);
                                    PARSER = messageParser;
                                }
                            }
                        }
                        return messageParser;
                    }
                    return DEFAULT_INSTANCE;
                }
                return new ItemBuilder(DEFAULT_INSTANCE);
            }
            return new TextItemsMessage();
        }
        // ItemValue.class is the element type of the items list.
        Object[] objArr = {"", "", ItemValue.class};
        TextItemsMessage defaultInstance = DEFAULT_INSTANCE;
        return new RawMessageInfo(defaultInstance, "", objArr);
    }

    public final ItemList getItems() {
        // Returns the held list itself, not a copy.
        return this.items;
    }

    public final String getText() {
        return this.text;
    }
}
