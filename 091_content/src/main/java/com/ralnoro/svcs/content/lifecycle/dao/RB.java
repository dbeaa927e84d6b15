package com.ralnoro.svcs.content.lifecycle.dao;

import com.ralnoro.util.RBBase;

import java.util.Locale;
import java.util.ResourceBundle;

/**
 * A static facade over one shared instance, so every lookup goes through the same "Resources" base
 * name.
 */
public final class RB extends RBBase
{
    // Static Members
    // --------------
    
    /**
     *  Singleton-like instance of RB.
     */
    private static RB rb = new RB();
    
    // Constructors
    // ------------

    /**
     *  Creates a new instance of RB that uses the default properties file.
     */
    public RB()
    {
      super("Resources");
    }
    
    // Static Methods
    // --------------
    
    /**
     *  @param  classKey   A String, most frequently a Java catalog key.
     *  @param  subKey     A String, most frequently a Java catalog key.
     *  @return   The String value assigned to the key, if found.   
     */
    public static String getStringResource(String classKey, String subKey)  
    {  
          // The two keys are joined with no separator: ("Foo.", "bar") looks up "Foo.bar". Callers
          // must therefore include any dot themselves.
          return rb._getStringResource(classKey + subKey);  
    }
    
    /**
     *  @param  classKey   A String, most frequently a Java catalog key.
     *  @param  subKey     A String, most frequently a Java catalog key.
     *  @param  locale     The Locale in which the resource is desired.
     *  @return   The String value assigned to the key, if found.   
     */
    public static String getStringResource(String classKey, String subKey, Locale locale)  
    {  
          // Same concatenation as above, resolved in the given locale.
          return rb._getStringResource(classKey + subKey, locale);  
    }  

    /**
     *  @see com.ralnoro.util.RBBase#_getStringResource(java.lang.String)
     *  
     *  @param  key   The key associated with the desired resource.
     *  @return   The String associated with the key, if found.
     */
    public static String getStringResource(String key)  
    {  
          return rb._getStringResource(key);  
    }
    
    /**
     *  @see com.ralnoro.util.RBBase#_getStringResource(java.lang.String, java.util.Locale)
     *  
     *  @param  key  The key associated with the desired resource.
     *  @param  locale  The locale in which the resource is desired.
     *  @return   The String associated with the key, if found.
     */
    public static String getStringResource(String key, Locale locale)  
    {  
          return rb._getStringResource(key, locale);  
    }

    /**
     *  Returns the current ResourceBundle.
     *  @return   The current ResourceBundle.
     */
    public static ResourceBundle getResources()
    {
          return rb._getResources();
    }

}
