/*
 * Wraps a LiteMessage by handing it to AbstractNodeWrapper.
 */
package unnamed;

public final class GeneratedMessageLiteBuilder extends AbstractNodeWrapper {

    public GeneratedMessageLiteBuilder(LiteMessage lite) {
        super(lite);
    }
}
