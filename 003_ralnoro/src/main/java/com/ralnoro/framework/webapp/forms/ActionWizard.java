/*
 * Builds a wizard whose pages come from a resource bundle. The constructors load the bundle for a
 * base name and locale and keep the wizard name. setup then reads the action list stored under
 * Wizard. plus that name and adds one WizardPage per action, in list order.
 */
package com.ralnoro.framework.webapp.forms;

import com.ralnoro.framework.commons.actions.ActionMap;
import com.ralnoro.framework.commons.actions.ActionResourceLoader;
import com.ralnoro.framework.commons.holders.LocaleHolder;
import com.ralnoro.swing.util.Action;

import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.ResourceBundle;

/**
 * A Wizard whose pages are loaded from action definitions in a resource bundle.
 */
public class ActionWizard
    extends BasicWizard
{
    /**
     * Resource bundle prefix
     */
    public static final String KEY = "Wizard.";

    /**
     * The locale
     */
    private java.util.Locale locale;

    /**
     * The resource bundle
     */
    private java.util.ResourceBundle bundle;

    /**
     * The key for this wizard
     */
    private String key;

    /**
     * Constructor
     */
    public ActionWizard()
    {
        super();
    }

    /**
     * Constructor
     */
    public ActionWizard( String baseName, String name )
    {
        // Uses the locale held by LocaleHolder, or the JVM default locale when that holder returns
        // null.
        this( baseName, name, null == LocaleHolder.getLocale()
             ? Locale.getDefault() : LocaleHolder.getLocale());
    }

    /**
     * Constructor
     */
    public ActionWizard( String baseName, String name, Locale loc )
    {
        super ();

        locale = loc;

        // ResourceBundle.getBundle throws MissingResourceException when no bundle exists for
        // baseName.
        bundle = ResourceBundle.getBundle(baseName, locale);

        key = name;
    }

    /**
     * Set the wizard up with its pages.
     */
    public void setup()
    {
        ActionMap loader = new ActionResourceLoader(bundle, this);

        // With a wizard name of signup, the list key is Wizard.signup.
        List al = loader.getActionList( KEY + key ).getActions ();

        Iterator j = al.iterator ();

        while ( j.hasNext() )
        {
            Action action = (Action) j.next ();

            String name = (String) action.getValue("Name");

            String url = (String) action.getValue("command.notrans");

            // This local key is the page key; it hides the field key that chose the list.
            String key = (String) action.getValue("ActionCommandKey");

            WizardPage page = new WizardPage ( key, name, url );

            addPage ( page );
        }
    }
}
