package com.ralnoro.svcs.content.relationship.client.report;

import com.ralnoro.svcs.content.framework.client.ContentComponent;
import com.ralnoro.svcs.content.framework.client.ContentNode;
import com.ralnoro.svcs.content.objecttype.client.ObjectTypeUIDescriptor;
import com.ralnoro.svcs.content.objecttype.client.ObjectTypeUIService;

import java.util.Locale;
import java.util.Properties;

import org.apache.log4j.Logger;

/**
 * RelationshipReportUtil is used to provide functions to assist in the implementation
 * of custom RelationshipReports.  The use of this utility will help to maintain consistency
 * across the different program that work with relationship report data.
 *
 */
public class RelationshipReportUtil
{
    private Logger log = Logger.getLogger(RelationshipReportUtil.class);

    private ObjectTypeUIService objectTypeUIService;

    public void setObjectTypeUIService(ObjectTypeUIService value) {
        objectTypeUIService = value;
    }
    
    /**
     * Get a localized name for the type of the content object
     * as defined by its object type.
     * @param objectTypeName
     * @param locale
     */
    public final String getDisplayType(String objectTypeName, Locale locale)
    {
        // A null locale falls back to the JVM default locale.
        if (locale == null) {
            locale = Locale.getDefault();
        }
        String displayName = null;
        // Without an ObjectTypeUIService, the object type name itself is returned.
        if (objectTypeUIService != null) {
            try {
                ObjectTypeUIDescriptor otDesc =
                        objectTypeUIService.getObjectTypeDescriptorByName(objectTypeName);
                // Without a descriptor we default to the object type name.
                if (otDesc != null) {
                    Properties localizedNames = otDesc.getLocalizedNames();
                    if (localizedNames != null) {
                        // The key is locale.toString(), for example "fr_FR" for Locale.FRANCE.
                        // Only an exact match is used, so an entry stored under "fr" is not found
                        // for "fr_FR".
                        displayName =  localizedNames.getProperty(locale.toString());
                    }
                }
            } catch (Exception ex) {
                // Swallow the error and fall back to the object type name.
                log.debug("Unable to retrieve localized type value for " + objectTypeName, ex);
            }
        }
        // When no localized name is found, this returns objectTypeName unchanged, including null.
        return (displayName == null) ? objectTypeName : displayName;
    }

    /**
     * Get a localized name for the type of the content object
     * as defined by its object type.
     * @param comp
     * @param locale
     */
    public final String getDisplayType(ContentComponent comp, Locale locale)
    {
        // comp must not be null.
        String typeName = comp.getObjectTypeName();
        return getDisplayType(typeName, locale);
    }

    /**
     * Returns the name of the content object that is represented
     * by the ResourceDescriptor instance.
     * @param resource
     */
    public final String getResourceName(ResourceDescriptor resource) {
        ContentComponent comp = resource.getContentObject();
        // Returns an empty string when there is no content object.
        return (comp == null) ? "" : comp.getName();
    }

    /**
     * Returns the path directive of the content component that is
     * represented by the ResourceDescriptor instance. The returned string
     * may contain terminator characters such as slashes "/"
     * @param resource
     */
    public final String getResourcePath(ResourceDescriptor resource)
    {
        ContentComponent comp = resource.getContentObject();
        if (comp == null) {
            return "";
        }
        // Nodes report their full path. Any other component reports only its name.
        return (comp instanceof ContentNode) ? ((ContentNode)comp).getPath() : comp.getName();
    }
}
