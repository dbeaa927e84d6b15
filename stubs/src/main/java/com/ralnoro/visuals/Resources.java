/*
 * Stand-in for the management console's Swing toolkit (not rebuilt), used by 208's plug-in:
 * called members only (see README, "Stand-ins in stubs/").
 */
package com.ralnoro.visuals;

import java.net.URL;

import javax.swing.ImageIcon;

/** The console's shared images, looked up on the class path; an empty icon where there is none. */
public final class Resources {
    private Resources() {
    }

    public static ImageIcon getImageIcon(String name, int size) {
        URL url = name == null ? null : Resources.class.getResource(name);
        return url == null ? new ImageIcon() : new ImageIcon(url);
    }
}
