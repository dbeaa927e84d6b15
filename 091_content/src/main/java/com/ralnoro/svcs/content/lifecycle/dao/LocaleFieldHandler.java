package com.ralnoro.svcs.content.lifecycle.dao;

import java.util.Locale;

import org.exolab.castor.mapping.GeneralizedFieldHandler;

/**
 * A Castor Field Handler for instances of java.util.Locale objects.
 */
public class LocaleFieldHandler extends GeneralizedFieldHandler 
{
    /* (non-Javadoc)
     * @see org.exolab.castor.mapping.GeneralizedFieldHandler#convertUponGet(java.lang.Object)
     */
    public Object convertUponGet(Object value) 
    {
	    // Locale.toString yields language_COUNTRY_variant, for example "en_US". convertUponSet
	    // parses that same form back.
	    return value == null ? null : ((Locale)value).toString();
	}
	
	/* (non-Javadoc)
	 * @see org.exolab.castor.mapping.GeneralizedFieldHandler#convertUponSet(java.lang.Object)
	 */
	public Object convertUponSet(Object value)
	{
	    // locale string has the format language_country_variant and only
	    // language is mandatory.
		String country = "";
	    String language = "";
	    String  variant = "";
	    
	    String stringValue = (String)value;

	    // Examples: "en" gives ("en","",""), "en_US" gives ("en","US",""), and "de_DE_EURO" gives
	    // variant "EURO". Everything after the second underscore, including more underscores,
	    // becomes the variant, so "a_b_c_d" has variant "c_d".
	    int  firstUnderscore = stringValue.indexOf('_');
	    if (firstUnderscore == -1)
	    {   // only language is available
	        language = stringValue;
	    }
	    else 
	    {   // language and country and maybe variant
	        language = stringValue.substring(0, firstUnderscore);
	        
	        int  secondUnderscore = stringValue.indexOf('_', firstUnderscore + 1);
		    if (secondUnderscore == -1)
		    {   // only language + country available
		        country = stringValue.substring(firstUnderscore + 1);
		    }
	        else 
	        {   // language and country and variant
			    country = stringValue.substring(firstUnderscore + 1, secondUnderscore);
			    variant = stringValue.substring(secondUnderscore + 1);
	        }
	    }
	    return new Locale(language, country, variant);
	}
	
	/* (non-Javadoc)
	 * @see org.exolab.castor.mapping.GeneralizedFieldHandler#getFieldType()
	 */
	public Class getFieldType()
	{
		return java.util.Locale.class;
	}

	/* (non-Javadoc)
	 * @see org.exolab.castor.mapping.GeneralizedFieldHandler#newInstance(java.lang.Object)
	 */
	public Object newInstance(Object parent) throws IllegalStateException 
	{
	    return null;
	}
}
