/*
 * Stand-in for the management console's Swing toolkit (not rebuilt), used by 208's plug-in:
 * called members only (see README, "Stand-ins in stubs/").
 */
package com.ralnoro.swing.visuals.util;

import javax.swing.AbstractButton;
import javax.swing.JComponent;
import javax.swing.JLabel;

/** Labels and mnemonics: a '&' in a text marks the character that follows as the mnemonic. */
public final class Util {
    private Util() {
    }

    public static int getDisplayedMnemonicIndex(String text) {
        int i = text == null ? -1 : text.indexOf('&');
        return i >= 0 && i + 1 < text.length() ? i : -1;
    }

    public static char getDisplayedMnemonic(String text) {
        int i = getDisplayedMnemonicIndex(text);
        return i < 0 ? '\0' : text.charAt(i + 1);
    }

    public static String getLabelWithoutMnemonic(String text) {
        int i = getDisplayedMnemonicIndex(text);
        return i < 0 ? text : text.substring(0, i) + text.substring(i + 1);
    }

    public static void configureMnemonicForButton(AbstractButton button, String text) {
        button.setText(getLabelWithoutMnemonic(text));
        int i = getDisplayedMnemonicIndex(text);
        if (i >= 0) {
            button.setMnemonic(text.charAt(i + 1));
            button.setDisplayedMnemonicIndex(i);
        }
    }

    public static JLabel createLabelForComponent(JComponent component, String text) {
        JLabel label = new JLabel(getLabelWithoutMnemonic(text));
        int i = getDisplayedMnemonicIndex(text);
        if (i >= 0) {
            label.setDisplayedMnemonic(text.charAt(i + 1));
            label.setDisplayedMnemonicIndex(i);
        }
        label.setLabelFor(component);
        return label;
    }
}
