/*
 * Builds a JButton that gets its title only through Util.configureMnemonicForButton.
 */
package com.ralnoro.svcs.plugins.config.util;

import com.ralnoro.swing.visuals.util.Util;

import javax.swing.JButton;

public class GUIUtil {
	
	public static JButton createButton(String title) {
		// The button starts with no text, so the title depends entirely on the Util call.
		JButton jButton = new JButton();
		Util.configureMnemonicForButton(jButton, title);
		return jButton;
	}

}
