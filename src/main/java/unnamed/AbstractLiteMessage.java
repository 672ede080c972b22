/*
 * Abstract generated-message base that adds a set of extension fields.
 */
package unnamed;

public abstract class AbstractLiteMessage extends GeneratedMessage
{
    protected ExtensionFields extensionSet;
}
