package com.ralnoro.svcs.content.platform.di.dao;

import com.ralnoro.services.information.browse.BrowseMetadata;
import com.ralnoro.svcs.common.client.dao.omr.PathUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

/**
 * Helper class that is used to
 * extract property values from <code>BrowseMetadata</code>
 * instances.
 *
 */
public class BrowseMetadataHelper
{
    //////////////////////////////////////////////////////////
    // Constants

    /** ExtendedAttribute Value property */
	final static String BM_PROPERTY_EXTENSIONS_VALUE   = "Value";

    /** ExtendedAttribute property name */
	final static String BM_PROPERTY_EXTENSIONS         = "Extensions";

    /** Note stored text property */
	final static String BM_PROPERTY_NOTES_STORED_TEXT  = "StoredText";

    /** Notes property name */
	final static String BM_PROPERTY_NOTES             = "Notes";

    /** BrowseMetadata Tree object type */
	final static String BM_PROPERTY_TREES              = "Trees";

    /** UsingPackages property name */
	final static String BM_PROPERTY_USING_PACKAGES     = "UsingPackages";

	final static String BM_PROPERTY_PROPERTIES         = "Properties";

	final static String BM_PROPERTY_PROPERTY_PROPERTYNAME = "PropertyName";

	final static String BM_PROPERTY_PROPERTY_DEFAULTVALUE = "DefaultValue";

    //////////////////////////////////////////////////////////
    // instance methods

    List<String> getNotes(BrowseMetadata bm)
    {
        // Returns null rather than an empty list when the object has no Notes. Blank or missing
        // note texts are skipped, so a non-null result can still be empty.
        List<String> result = null;

        // try to get the notes property
        List<BrowseMetadata> noteList =(List<BrowseMetadata>) bm.get(BM_PROPERTY_NOTES);
        if (noteList != null && noteList.size() > 0)
        {
            // allocate the return object
            result = new ArrayList<String>(noteList.size());

            for (BrowseMetadata nextNote : noteList)
            {
                String noteText = (String)nextNote.get(BM_PROPERTY_NOTES_STORED_TEXT);
                if (noteText != null && noteText.trim().length() > 0)
                {
                    result.add(noteText);
                }
            }
        }

        return result;
    }

    /**
     * Maps each extension's name to its Value. Returns null when there are no Extensions. A
     * duplicate name keeps the value of the later entry.
     */
    Properties getExtendedAttributes(BrowseMetadata bm)
    {
        Properties result = null;

        List<BrowseMetadata> extensionList = (List<BrowseMetadata>) bm.get(BM_PROPERTY_EXTENSIONS);
        if (extensionList != null && extensionList.size() > 0)
        {
            result = new Properties();

            for (BrowseMetadata nextExtension : extensionList)
            {
                // get the value
                String value = (String) nextExtension.get(BM_PROPERTY_EXTENSIONS_VALUE);
                // A missing value is stored as "" because Properties.setProperty rejects null
                // values.
                if (value == null)
                {
                    value = "";
                }
                result.setProperty(nextExtension.getName(), value);
            }
        }

        return result;
    }

    /**
     * Maps each property's PropertyName (or its object name when that is null or empty) to its
     * DefaultValue. Returns null when the list is absent or empty.
     */
    Properties getProperties(BrowseMetadata bm)
    {
        Properties result = null;

        List<BrowseMetadata> propertyList = (List<BrowseMetadata>) bm.get(BM_PROPERTY_PROPERTIES);

        if (propertyList != null && propertyList.size() > 0)
        {
            result = new Properties();

            for (BrowseMetadata nextProperty : propertyList)
            {
                String name = (String) nextProperty.get(BM_PROPERTY_PROPERTY_PROPERTYNAME);
                if (name == null || name.length() == 0)
                {
                    name = nextProperty.getName();
                }
                String value = (String) nextProperty.get(BM_PROPERTY_PROPERTY_DEFAULTVALUE);
                // A missing default is stored as "" because Properties.setProperty rejects null
                // values.
                if (value == null)
                {
                    value = "";
                }
                result.setProperty(name, value);
            }
        }

        return result;
    }

    /**
     * Builds the folder path from the first Trees entry plus this object's name. For example, a
     * root path "/Shared Data" and name "Orders" give "/Shared Data/Orders". Returns null when
     * there is no Trees list or no root path.
     */
    String getPath(BrowseMetadata bm)
    {
        String path = null;

        List<BrowseMetadata> treeList = (List<BrowseMetadata>) bm.get(BM_PROPERTY_TREES);
        if (treeList != null && treeList.size() > 0)
        {
            BrowseMetadata parent = treeList.get(0);
            path = PathUtils.pathToRoot(parent);
            if (path != null)
            {
                path = path + "/" + bm.getName();
            }
        }

        return path;
    }

    /**
     * Returns <code>inValue</code> if it is a valid String.
     *
     * @param inValue <code>String</code> value to be converted to the correct format.
     */
    String getStringValue(String inValue)
    {
        // Whitespace-only input counts as empty, but non-blank input is returned untrimmed.
        if( ((inValue != null) && (inValue.trim().length() > 0)) )
        {
            return inValue;
        }
        else
        {
            return null;
        }
    }

    /**
     * Converts <code>inValue</code> String to <code>int</code>
     * If inValue is null or an empty String 0 is returned.
     *
     * @param inValue <code>String</code> value to be converted to the correct format.
     */
    int getIntegerValue(String inValue)
    {
        if( ((inValue != null) && (inValue.trim().length() > 0)) )
        {
            // Integer.parseInt does not trim, so padded text throws NumberFormatException, as does
            // any non-numeric text.
            return Integer.parseInt(inValue);
        }
        else
        {
            return 0;
        }
    }

    /**
     * Converts <code>inValue</code> String to <code>boolean</code>
     * If inValue is null or an empty String <code>false</code> is returned.
     *
     * @param inValue <code>String</code> value to be converted to the correct format.
     */
    boolean getBooleanValue(String inValue)
    {
        if( ((inValue != null) && (inValue.trim().length() > 0)) )
        {
            // "true" and "y" match in any case; "1" and "t" match exactly, so "T" gives false.
            if ( ( inValue.equals("1") ) ||
                 ( inValue.equalsIgnoreCase("true") )  ||
                 ( inValue.equals("t") )               ||
                 ( inValue.equalsIgnoreCase("y") ) )
            {
                return true;
            }
            else                     
            {
                return false;
            }
        }
        else
        {
            return false;
        }
    }

    /**
     * Converts <code>inValue</code> String to <code>double</code>
     * If inValue is null or an empty String 0 is returned.
     *
     * @param inValue <code>String</code> value to be converted to the correct format.
     */
    double getDoubleValue(String inValue)
    {
        if( ((inValue != null) && (inValue.trim().length() > 0)) )
        {
            // Non-numeric text throws NumberFormatException.
            return Double.parseDouble(inValue);
        }
        else
        {
            return 0;
        }
    }
}
