/*
 * Stand-in for the management console's workspace API (not rebuilt), which hosts 208's plug-in:
 * called members only (see README, "Stand-ins in stubs/").
 */
package com.ralnoro.workspace;

import javax.swing.JTabbedPane;

public class WATabbedPanel extends JTabbedPane {
}
