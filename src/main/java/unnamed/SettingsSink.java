/*
 * Receives settings state through setters for boolean flags, a mode, a config, settings data,
 * items and sources, and reports back whether it is enabled or locked and which items it holds.
 */
package unnamed;

import java.util.Set;

public interface SettingsSink {
    boolean isEnabled();

    Set<SettingItem> getItems();

    boolean isLocked();

    void setActive(final boolean value);

    void setConfig(final SettingsConfig config);

    void setDebug(final boolean value);

    void setEnabled(final boolean value);

    void setExpanded(final boolean value);

    void setItems(final Set<SettingItem> items);

    void setLocked(final boolean value);

    void setMode(final SettingsMode mode);

    void setRecording(final boolean value);

    void setSettings(final SettingsData settings);

    void setSources(final Set<? extends SettingSource> sources);

    void setVisible(final boolean value);
}
