package unnamed;

/**
 * Settings configuration.
 */
public interface SettingsConfig {
}
