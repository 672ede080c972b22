/*
 * Passes the given message to the AbstractNodeWrapper constructor and adds nothing more.
 */
package unnamed;

public final class StyleBuilder extends AbstractNodeWrapper {

    public StyleBuilder(GeneratedMessage message) {
        super(message);
    }

}
