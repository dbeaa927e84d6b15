package com.ralnoro.framework.webapp.resolvers;

import com.ralnoro.framework.commons.AbstractEnum;
import com.ralnoro.framework.commons.resolvers.PreferenceResolverInterface;
import com.ralnoro.framework.personalization.HelpSetting;
import com.ralnoro.framework.personalization.LongDateFormat;
import com.ralnoro.framework.personalization.ShortDateFormat;
import com.ralnoro.framework.personalization.TimeDateFormat;
import com.ralnoro.framework.personalization.TimeFormat;
import com.ralnoro.framework.webapp.holders.RequestHolder;

import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

/**
 * Looks for preferences in session scoped attributes and then in webapp scoped application properties.
 */
public class BasicPreferenceResolver
        implements PreferenceResolverInterface
{
    /**
     * Returns the specific preference from the session, or else from the application settings.
     */
    protected Object getPreference(String name)
    {
        // A request must be held for this thread; getSession() creates a session if none exists.
        HttpServletRequest request = (HttpServletRequest) RequestHolder.getRequest();
        HttpSession session = request.getSession ();
        // A session value under this name may be any object.
        Object prefValue = session.getAttribute(name);

        // A session value wins over the application setting of the same name.
        if ( null == prefValue )
        {
            // now look for application stored preference

            ServletContext context = session.getServletContext();
            // The application settings, if present, must be a Properties object.
            Properties settings = (Properties) context.getAttribute("_sas_ApplicationSettings");

            if ( null != settings )
            {
                prefValue = settings.getProperty (name);
            }
        }

        return prefValue;
    }

    /**
     * Returns the preference in a list.
     */
    public List getPreferences(String name)
    {
        HttpServletRequest request = (HttpServletRequest) RequestHolder.getRequest();
        HttpSession session = request.getSession ();
        // Here a session value under this name must be a List.
        List value = (List) session.getAttribute(name);

        if ( null == value )
        {
            // now look for application stored preference

            ServletContext context = session.getServletContext();
            Properties settings = (Properties) context.getAttribute("_sas_ApplicationSettings");

            if ( null != settings )
            {
                String prefValue = settings.getProperty (name);

                if ( null != prefValue )
                {
                    // An application value becomes a one-element list; it is not split.
                    value = new ArrayList ();
                    value.add (prefValue);
                }
            }
        }

        // null when neither the session nor the application settings hold the name.
        return value;
    }

    /**
     * Returns the string preference value. (may be null if a value does not exist)
     */
    public String getStringPreference(String name)
    {
        String retval = null;

        retval = (String) getPreference(name);

        return retval;
    }

    /**
     * Returns the preference value as an enum. (may be null if a value does not exist)
     */
    public AbstractEnum getEnumPreference(String name, AbstractEnum[] values)
    {
        AbstractEnum retval = null;

        // An empty values array gives null without a lookup.
        if ( name != null && values.length >= 1 )
        {
            retval = AbstractEnum.getInstance(getStringPreference(name), values);
        }

        return retval;
    }

    /**
     * Returns the preference value as an object. (may be null if a value does not exist)
     */
    public Object getObjectPreference(String name)
    {
        return getPreference(name);
    }

    /**
     * Returns the preference value as a boolean.
     */
    public boolean getBooleanPreference(String name)
    {
        Boolean retval = null;

        String value = getStringPreference(name);

        // Boolean.valueOf gives true only for "true" in any case; a missing value gives false.
        retval = Boolean.valueOf(value);

        return retval;
    }

    /**
     * Returns the preference value as an int.
     */
    public int getIntPreference(String name)
    {
        Integer retval = null;

        String value = getStringPreference(name);

        try
        {
            // A missing value also ends up in the catch, since Integer.valueOf(null) throws
            // NumberFormatException.
            retval = Integer.valueOf(value);
        }
        catch (NumberFormatException nfe)
        {
            throw new RuntimeException("The value [" + value + "] is not an integer.", nfe);
        }

        return retval;
    }

    /**
     * Sets the preference value
     */
    public void setPreference(String name, Object value)
    {
        HttpServletRequest request = (HttpServletRequest) RequestHolder.getRequest();
        HttpSession session = request.getSession ();
        // Only the session is written; later reads of this name find this value before the
        // application setting.
        session.setAttribute(name, value);
    }

    /**
     * Returns the HelpSetting preference.
     */

    public HelpSetting getHelpSetting()
    {
        HelpSetting retval = null;

        String preference = getStringPreference("Help.DisplayQuickHelp");

        // "true" maps straight to ON; any other value is looked up among HelpSetting.OPTIONS.
        if (Boolean.parseBoolean(preference))
            retval = HelpSetting.ON;
        else
            retval = (HelpSetting)getEnumPreference("Help.DisplayQuickHelp", HelpSetting.OPTIONS);

        return retval;
    }

    /**
     * Returns the ShortDateFormat preference.
     */
    public ShortDateFormat getShortDateFormat()
    {
        String value = getStringPreference("Format.ShortDate");
        return ShortDateFormat.getInstance(value);
    }

    /**
     * Returns the LongDateFormat preference.
     */
    public LongDateFormat getLongDateFormat()
    {
        String value = getStringPreference("Format.LongDate");
        return LongDateFormat.getInstance(value);
    }

    /**
     * Returns the TimeDateFormat preference.
     */
    public TimeDateFormat getTimeDateFormat()
    {
        String value = getStringPreference("Format.TimeDate");
        return TimeDateFormat.getInstance(value);
    }

    /**
     * Returns the TimeFormat preference.
     */
    public TimeFormat getTimeFormat()
    {
        String value = getStringPreference("Format.Time");
        return TimeFormat.getInstance(value);
    }

    /**
     * Returns the Boolean preference.
     */
    public Boolean getBoolPreference(String name)
    {
        String value = getStringPreference(name);

        // Unlike getBooleanPreference, a missing value gives null rather than false.
        return null != value ? Boolean.valueOf(value) : null;
    }

    /**
     * Returns the Integer preference.
     */
    public Integer getIntegerPreference(String name)
    {
        String value = getStringPreference(name);

        // A missing value gives null; a non-numeric one throws NumberFormatException directly,
        // unlike getIntPreference.
        return null != value ? Integer.valueOf(value) : null;
    }
}
