/*
 * Stand-in for the platform's HelpSetting: whether quick help is shown.
 */
package com.ralnoro.framework.personalization;

import com.ralnoro.framework.commons.AbstractEnum;

public final class HelpSetting extends AbstractEnum
{
    private static final long serialVersionUID = 1L;

    public static final HelpSetting ON = new HelpSetting("on");

    public static final HelpSetting OFF = new HelpSetting("off");

    public static final HelpSetting[] OPTIONS = { ON, OFF };

    private HelpSetting(String name)
    {
        super(name);
    }
}
