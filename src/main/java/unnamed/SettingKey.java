/*
 * A SettingDefinition that passes its name, class and two flags through unchanged.
 */
package unnamed;

public final class SettingKey extends SettingDefinition {

    public SettingKey(String name, Class clazz, boolean x, boolean y) {
        super(name, clazz, x, y);
    }

}
