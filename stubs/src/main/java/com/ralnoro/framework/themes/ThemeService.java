/*
 * Stand-in for the platform's theme service: the themes registered with the program's theme
 * service (the registered themes of SAS_THEME, com.ralnoro.svcs.themes.client.ThemeService).
 */
package com.ralnoro.framework.themes;

import com.ralnoro.framework.themes.client.Theme;
import com.ralnoro.framework.themes.client.ThemeException;
import com.ralnoro.framework.themes.client.ThemeServiceInterface;

import com.ralnoro.svcs.themes.client.ThemeRegistration;

import org.springframework.dao.DataAccessException;

public class ThemeService implements ThemeServiceInterface
{
    private com.ralnoro.svcs.themes.client.ThemeService themes;

    public void setThemes(com.ralnoro.svcs.themes.client.ThemeService themes)
    {
        this.themes = themes;
    }

    public Theme getTheme(String name)
    {
        if (null == name)
        {
            return null;
        }
        try
        {
            com.ralnoro.svcs.themes.client.Theme theme = themes.getTheme(name);
            if (null == theme)
            {
                return null;
            }
            ThemeRegistration r = theme.getRegistration();
            String url = null == r ? null : r.getProtocol() + "://" + r.getHost() + ":" + r.getPort() + r.getContext();
            return new Theme(theme.getName(), url, false);
        }
        catch (DataAccessException e)
        {
            throw new ThemeException("The themes can't be read.", e);
        }
    }
}
