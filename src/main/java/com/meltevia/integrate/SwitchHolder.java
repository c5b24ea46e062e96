package com.meltevia.integrate;

/**
 * Lazily created singleton holding one flag that starts false and can only be turned on, through
 * enable; nothing turns it off.
 */
public final class SwitchHolder {
    private static SwitchHolder instance;
    private boolean enabled;

    public static SwitchHolder getInstance() {
        if (instance == null) {
            instance = new SwitchHolder();
        }
        return instance;
    }

    public final boolean isEnabled() {
        return enabled;
    }

    public final void enable() {
        this.enabled = true;
    }
}
