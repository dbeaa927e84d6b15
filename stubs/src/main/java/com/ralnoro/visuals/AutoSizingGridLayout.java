/*
 * Stand-in for the management console's Swing toolkit (not rebuilt), used by 208's plug-in:
 * called members only (see README, "Stand-ins in stubs/").
 */
package com.ralnoro.visuals;

import java.awt.GridLayout;

/** A grid layout (rows, columns, gaps); the sizing flags of the console's layout are kept only. */
public class AutoSizingGridLayout extends GridLayout {
    public AutoSizingGridLayout(int rows, int cols) {
        super(rows, cols);
    }

    public AutoSizingGridLayout(int rows, int cols, int hgap, int vgap, boolean sameWidth, boolean sameHeight,
            boolean fill) {
        super(rows, cols, hgap, vgap);
    }
}
