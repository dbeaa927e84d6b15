/*
 * Builds display strings for relationship reports. getDisplayType asks the injected
 * ObjectTypeUIService for a type's localized name, keyed by the locale's string form, and falls
 * back to the raw type name; the component overload reads the type name and delegates to it. The
 * resource methods read a descriptor's content object and return an empty string when it has none.
 * Without a service set, no localization happens.
 */
package com.ralnoro.svcs.content.relationship.client.report;

import com.ralnoro.svcs.content.framework.client.ContentComponent;
import com.ralnoro.svcs.content.framework.client.ContentNode;
import com.ralnoro.svcs.content.objecttype.client.ObjectTypeUIDescriptor;
import com.ralnoro.svcs.content.objecttype.client.ObjectTypeUIService;

import java.util.Locale;
import java.util.Properties;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class RelationshipReportUtil {

	private Logger log = LogManager.getLogger(RelationshipReportUtil.class);
	
	private ObjectTypeUIService objectTypeUIService;
	
	/**
	 * Sets the UI service.
	 * @param objectTypeUIService
	 */
	public void setObjectTypeUIService(ObjectTypeUIService objectTypeUIService) {
		this.objectTypeUIService = objectTypeUIService;
	}

	public final String getDisplayType(String objectTypeName, Locale locale) {
		
		//default to the system locale if none was supplied.
		if (locale == null) {
			// A null locale is replaced here so that locale.toString() below cannot fail.
			locale = Locale.getDefault();
		}
		
		//attempt to get the localized name of the type from the UI service.
		String displayName = null;
		if (objectTypeUIService != null) {
			try {
				ObjectTypeUIDescriptor descriptor = objectTypeUIService.getObjectTypeDescriptorByName(objectTypeName);
				if (descriptor != null) {
					Properties localizedNames = descriptor.getLocalizedNames();
					if (localizedNames != null) {
						// The key is the full locale string, e.g. Locale.US gives "en_US", so a
						// name stored only under "en" is not found.
						displayName = localizedNames.getProperty(locale.toString());
					}
				}
			}
			catch(Exception e) {
				// Any lookup failure is logged only at debug level, and the raw type name is
				// returned.
				log.debug("Unable to retrieve localized type value for " + objectTypeName, e);
			}
		}
		
		//if we didnt get back a display name, just use the system name
		return (displayName != null) ? displayName : objectTypeName;
	}

	public final String getDisplayType(ContentComponent comp, Locale locale) {
		// A null component throws here, since there is no null check.
		String typeName = comp.getObjectTypeName();
		return getDisplayType(typeName,locale);
	}

	public final String getResourceName(ResourceDescriptor resource) {
		ContentComponent comp = resource.getContentObject();
		return comp==null ? "" : comp.getName();
	}

	public final String getResourcePath(ResourceDescriptor resource) {
		ContentComponent comp = resource.getContentObject();
		if (comp == null) {
			return "";
		}
		// A ContentNode yields its path; any other component yields only its name.
		return comp instanceof ContentNode ? ((ContentNode)comp).getPath() : comp.getName();
	}
}
