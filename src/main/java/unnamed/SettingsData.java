package unnamed;

/**
 * Settings values.
 */
public interface SettingsData {
}
