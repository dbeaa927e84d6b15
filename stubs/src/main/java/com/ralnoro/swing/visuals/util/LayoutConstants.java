/*
 * Stand-in for the management console's Swing toolkit (not rebuilt), used by 208's plug-in:
 * called members only (see README, "Stand-ins in stubs/").
 */
package com.ralnoro.swing.visuals.util;

import javax.swing.BorderFactory;
import javax.swing.border.Border;

public interface LayoutConstants {
    Border TAB_BORDER = BorderFactory.createEmptyBorder(10, 10, 10, 10);
}
