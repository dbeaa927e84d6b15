/*
 * Stand-in for the management console's plug-in API (not rebuilt), which hosts 208's plug-in:
 * called members only (see README, "Stand-ins in stubs/").
 */
package com.ralnoro.console.utils;

import javax.swing.Action;
import javax.swing.Icon;

public final class MnemonicModel {
    private MnemonicModel() {
    }

    /** Sets an action's name, tool tip and icon; a '&' in the name marks its mnemonic. */
    public static void setActionTextAndMnemonic(Action action, String name, String shortDescription, Icon icon) {
        int amp = name == null ? -1 : name.indexOf('&');
        if (amp >= 0 && amp + 1 < name.length()) {
            action.putValue(Action.MNEMONIC_KEY, (int) Character.toUpperCase(name.charAt(amp + 1)));
            name = name.substring(0, amp) + name.substring(amp + 1);
        }
        action.putValue(Action.NAME, name);
        action.putValue(Action.SHORT_DESCRIPTION, shortDescription);
        action.putValue(Action.SMALL_ICON, icon);
    }
}
