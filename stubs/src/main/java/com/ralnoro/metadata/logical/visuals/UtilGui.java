/*
 * Stand-in for the management console's Swing toolkit (not rebuilt), used by 208's plug-in:
 * called members only (see README, "Stand-ins in stubs/").
 */
package com.ralnoro.metadata.logical.visuals;

import com.ralnoro.swing.visuals.util.Util;

import javax.swing.JComponent;
import javax.swing.JLabel;

public final class UtilGui {
    private UtilGui() {
    }

    public static JLabel createLabelForComponent(JComponent component, String text) {
        return Util.createLabelForComponent(component, text);
    }
}
