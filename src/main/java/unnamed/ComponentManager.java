package unnamed;

/** Makes the dependency component of an app part (hilt's GeneratedComponentManager). */
public interface ComponentManager {
    Object generatedComponent();
}
