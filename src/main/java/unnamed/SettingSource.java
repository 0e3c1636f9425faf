package unnamed;

/**
 * A source of settings.
 */
public interface SettingSource {
}
