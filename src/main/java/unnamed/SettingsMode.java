package unnamed;

/**
 * The mode settings run in.
 */
public interface SettingsMode {
}
