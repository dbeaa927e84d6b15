/*
 * Stand-in for the management console's Swing toolkit (not rebuilt), used by 208's plug-in:
 * called members only (see README, "Stand-ins in stubs/").
 */
package com.ralnoro.metadata.logical.visuals;

import java.awt.Dimension;

public interface LayoutConstants extends com.ralnoro.swing.visuals.util.LayoutConstants {
    Dimension DESCRIPTION_SCROLLWINDOW_SIZE = new Dimension(300, 80);
}
