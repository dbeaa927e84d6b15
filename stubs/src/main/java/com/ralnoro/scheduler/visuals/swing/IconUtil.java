/*
 * Stand-in for the platform's scheduling icons: the icon of a name, from the resources beside this
 * class (<name>.gif); null when there is none.
 */
package com.ralnoro.scheduler.visuals.swing;

import java.net.URL;

import javax.swing.Icon;
import javax.swing.ImageIcon;

public final class IconUtil
{
    private IconUtil()
    {
    }

    public static Icon getIcon(String name)
    {
        URL url = IconUtil.class.getResource(name + ".gif");
        return url == null ? null : new ImageIcon(url);
    }
}
