package unnamed;

/**
 * One settings item.
 */
public interface SettingItem {
}
