package unnamed;

/** Builder of a ClientProfile; fieldsSet is 1 once the version code is set. */
public final class ClientProfileBuilder {
    public String packageName;
    public int versionCode;
    public int fieldsSet;
    public EventOrigin requestSource;

    public ClientProfile build() {
        if (fieldsSet != 1 || packageName == null || requestSource == null) {
            throw new IllegalStateException("Missing required properties of ClientProfile");
        }
        return new ClientProfile(packageName, versionCode, requestSource);
    }
}
