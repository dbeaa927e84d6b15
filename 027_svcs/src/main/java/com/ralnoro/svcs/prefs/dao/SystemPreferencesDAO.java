/*
 * Loads application-wide configuration values from metadata once at startup and serves them as a
 * single Properties object. init searches, as the metadata user over the 'omi' protocol, for
 * application software components carrying an 'Application Configuration' property set. It then
 * walks each component's property sets and their properties. Each value is stored under the
 * property's PropertyName, or its Name when that is blank. Values from the infrastructure
 * component are gathered separately and applied last.
 */
package com.ralnoro.svcs.prefs.dao;

import com.ralnoro.framework.annotation.services.PostConstruct;
import com.ralnoro.framework.services.metadata.BaseAssociationFilter;
import com.ralnoro.framework.services.metadata.BrowseMetadataUtil;
import com.ralnoro.services.information.InformationServiceInterface;
import com.ralnoro.services.information.browse.BrowseMetadataInterface;
import com.ralnoro.services.user.UserContextInterface;

import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Properties;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;

public class SystemPreferencesDAO implements SystemPreferencesDAOInterface	{

	private UserContextInterface user;
	private InformationServiceInterface informationService;

	/**
	 * Filled by init and returned as-is by getSystemPreferences, so rerunning init clears and
	 * refills the object earlier callers already hold.
	 */
	private Properties properties = new Properties();

	private static final String XML_SELECT = "<XMLSelect search=\"SoftwareComponent[@PublicType='Application'][PropertySets/PropertySet[@Name='Application Configuration']]\" />";
	private static final String TEMPLATE = "<Templates><SoftwareComponent Name=\"\"><PropertySets /></SoftwareComponent><PropertySet Name=\"\"><SetProperties/></PropertySet><Property DefaultValue=\"\" Name=\"\" PropertyName=\"\" /></Templates>";
	/**
	 * The only protocol passed to browseSearchProtocols.
	 */
	private static List<String> protocols = Arrays.asList(new String[] { "omi" });

	@Autowired
	public void setUser(@Qualifier(value = "metadataUser") UserContextInterface user) {
		this.user = user;
	}
	
	@Autowired
	public void setInformationService(InformationServiceInterface informationService) {
		this.informationService = informationService;
	}
	
	@PostConstruct
	public void init() throws Exception {
		this.properties.clear();
		BaseAssociationFilter filter = new BaseAssociationFilter();
		filter.setType("SoftwareComponent");
		filter.setXMLSelect(XML_SELECT);
		filter.setOMRTemplate(TEMPLATE);

		// The result is a raw list; each element is cast to BrowseMetadataInterface as it is read.
		List results = this.informationService.browseSearchProtocols(this.user, protocols, filter);

		boolean isSAIComponent = false;
		Properties saiProperties = new Properties();
		Iterator it = results.iterator();
		while (it.hasNext()) {
			BrowseMetadataInterface component = (BrowseMetadataInterface)it.next();
			// The flag marks only the component whose name matches this literal; its properties
			// are copied into saiProperties as well.
			if ("SAS Application Infrastructure".equals(component.getName())) {
				isSAIComponent = true;
			}
			List propertySets = BrowseMetadataUtil.getAssociation(component, "PropertySets");
			if (null != propertySets) {
				Iterator itr = propertySets.iterator();
				while (itr.hasNext()) {
					BrowseMetadataInterface propertySet = (BrowseMetadataInterface)itr.next();
					List setProperties = BrowseMetadataUtil.getAssociation(propertySet, "SetProperties");
					if (null != setProperties) {
						Iterator setPropertiesIterator = setProperties.iterator();
						while (setPropertiesIterator.hasNext()) {
							BrowseMetadataInterface property = (BrowseMetadataInterface)setPropertiesIterator.next();
							String key = BrowseMetadataUtil.getAttribute(property, "PropertyName");
							// For example, a PropertyName of "  " trims to length 0, so the
							// property's own Name becomes the key.
							if ((null == key) || (key.trim().length() == 0)) {
								key = property.getName();
							}
							String value = BrowseMetadataUtil.getAttribute(property, "DefaultValue");
							// Properties with no DefaultValue are skipped, and so are those whose
							// key is still null after the fallback.
							if ((null != value) && (null != key)) {
								// When several components define the same key, the one later in
								// the search results overwrites the earlier value.
								this.properties.setProperty(key, value);
								if (isSAIComponent) {
									saiProperties.setProperty(key, value);
								}
							}
						}
					}
				}
			}
			// Resetting here stops the flag from carrying over to the components that follow in
			// the list.
			isSAIComponent = false;
		}
		// Values from the SAS Application Infrastructure component take precedence
		this.properties.putAll(saiProperties);
	}

	@Override
	public Properties getSystemPreferences() {
		// Returns the live object, which is empty if init found no matching properties.
		return this.properties;
	}
}
