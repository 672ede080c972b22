package unnamed;

public abstract class AbstractLiteMessage extends ProtoMessage
{
    protected ExtensionFields extensionSet;
}
