package com.ralnoro.styleeditor.ui;

import java.util.MissingResourceException;
import java.util.ResourceBundle;

/**
 * The texts of the graph style editor (its messages bundle); a missing key is shown as !key!.
 */
final class Messages
{
    private static final ResourceBundle BUNDLE = ResourceBundle.getBundle("com.ralnoro.styleeditor.ui.messages");

    private Messages()
    {
    }

    static String getString(String key)
    {
        try
        {
            return BUNDLE.getString(key);
        }
        catch (MissingResourceException e)
        {
            return '!' + key + '!';
        }
    }
}
