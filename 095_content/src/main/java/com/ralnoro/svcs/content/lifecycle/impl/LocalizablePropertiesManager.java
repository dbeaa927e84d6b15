package com.ralnoro.svcs.content.lifecycle.impl;

import com.ralnoro.storage.editableproperties.PropertyList;
import com.ralnoro.storage.editableproperties.PropertyMap;
import com.ralnoro.storage.editableproperties.SectionedPropertyList;
import com.ralnoro.storage.editableproperties.SectionedPropertyMap;
import com.ralnoro.svcs.common.client.ObjectIdentityUtils;
import com.ralnoro.svcs.commons.ObjectIdentity;
import com.ralnoro.svcs.content.datareplacement.client.DataLocalizationService;
import com.ralnoro.svcs.content.framework.client.ContentException;
import com.ralnoro.svcs.content.framework.client.ObjectNotFoundException;
import com.ralnoro.svcs.content.lifecycle.client.ExportNode;
import com.ralnoro.svcs.content.lifecycle.client.ExportOperation;
import com.ralnoro.svcs.content.lifecycle.client.ImportNode;
import com.ralnoro.svcs.content.lifecycle.client.ImportOperation;
import com.ralnoro.svcs.content.lifecycle.client.TransportOperation;
import com.ralnoro.svcs.content.streaming.client.StreamService;
import com.ralnoro.svcs.content.transport.client.ContentItem;
import com.ralnoro.svcs.content.transport.client.ExportPackage;
import com.ralnoro.text.Message;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Class to manage localizable properties that are exported by the content
 * transport provider. Specifically, this class manages the
 * LocalizableProperties.locprop file.
 *
 * <p>
 * This class uses the DataLocalizationService to retrieve and set localizable
 * properties.
 * </p>
 */
class LocalizablePropertiesManager extends AbstractPropertiesManager {
	/** Name of the localizable properties file in exported packages. */
	/*package*/ final static String FILENAME_LOCALIZABLE_PROPERTIES = "LocalizableProperties.locprop";
	/** Base name of the localizable properties file in exported packages.  */
	/*package*/ final static String FILENAME_LOCALIZABLE_PREFIX = "LocalizableProperties";
	
	/** Extension used for files containing localizable properties. */
	/*package*/ final static String LOCALIZABLE_FILE_EXTENSION = ".locprop";

	private DataLocalizationService localizationService;

	/**
	 * Properties for the operation's locale. They are loaded once and reused by later loads on
	 * this instance.
	 */
	private SectionedPropertyMap localizableProperties;
	/**
	 * Properties for every other locale in the package, keyed by locale. This is set only when the
	 * operation asks for all locales.
	 */
	private Map<Locale, SectionedPropertyMap> multiLocaleProperties;

	/**
	 * Creates a new instance of <code>LocalizablePropertiesManager</code> with
	 * the specified content operation manager and an instance of the
	 * <code>DataLocalizationService</code> class.
	 *
	 * @param transportManager the content operation manager.
	 * @param localizationService an instance of the
	 *        <code>DataLocalizationService</code> class.
	 *
	 * @see #exportLocalizableProperties
	 * @see #loadLocalizableProperties
	 * @see #importLocalizationChanges
	 * @see #applyNameLocalizationChanges
	 */
	public LocalizablePropertiesManager(final ContentOperationManager transportManager,
	                                    final DataLocalizationService localizationService) {
		super(transportManager);

		this.localizationService = localizationService;
	}

	/**
	 * Writes localizable properties to the LocalizableProperties.locprop file
	 * and adds the file to the export package.
	 *
	 * @param nodes a <code>java.util.List</code> of ExportNode objects from
	 *        which localizable properties will be retrieved.
	 * @param exportPackage the <code>ExportPackage</code> file to which the
	 *        localizable properties file should be added.
	 * @param operation the export operation.
	 */
	public void writeLocalizableProperties(final List<ExportNode> nodes,
	                                       final ExportPackage exportPackage,
	                                       final ExportOperation operation) {
		// The file is written even when no node has localizable properties or no localization
		// service is set.
		SectionedPropertyList localizableProperties = new SectionedPropertyList();

		// Set the localizable properties to the document.
		this.exportLocalizableProperties(nodes, localizableProperties, operation);

		// Save the localizable properties to the package.
		this.saveMappingToPackage(exportPackage, localizableProperties,
		                          FILENAME_LOCALIZABLE_PROPERTIES);
	}

	/**
	 * Exports localizable properties for each ExportNode object provided.
	 *
	 * @param nodes A java.util.List of ExportNode objects for which
	 *        localizable properties will be retrieved.
	 * @param localizableProperties A SectionedPropertyList to which the
	 *        properties should be added.
	 * @param operation The export operation.
	 */
	private void exportLocalizableProperties(final List<ExportNode> nodes,
	                                         final SectionedPropertyList localizableProperties,
	                                         final ExportOperation operation) {
		// Without a localization service nothing is exported. A node with no properties or no
		// section name adds no section.
		if (localizationService != null) {
			logMessage(operation, 400, RB.getStringResource("LocalizablePropertiesManager.ExportingLocprop.txt", operation.getLocale()));
			for (ExportNode node : nodes) {
				try {
					ObjectIdentity identity = ObjectIdentityUtils.createObjectIdentity(node);
					PropertyList propList = localizationService.getLocalizableProperties(identity);
					if ((propList != null) && !propList.isEmpty()) {
						String sectionName = getSectionNameForNode(node);
						if (sectionName != null) {
							localizableProperties.addSection(sectionName, propList);
						}
					}
				} catch (ObjectNotFoundException e) {
					logMessage(operation, 200,
					 Message.format(RB.getStringResource("LocalizablePropertiesManager.ExportException.fmt.txt",
					                   operation.getLocale()),
					                 node.toString()));
					logMessage(operation, 500, "Cause:", e);
				}
			}
		}
	}

	/**
	 * Loads the localizable properties for the import operation.
	 *
	 * @param operation the import operation.
	 * @param exportPackage the export package from which the localizable
	 *        properties will be loaded.
	 * @param streamService the service for reading from the export package.
	 *
	 * @throws ContentException
	 */
	public void loadLocalizableProperties(final ImportOperation operation,
	                                      final ExportPackage exportPackage,
	                                      final StreamService streamService) throws ContentException {
		Locale locale = operation.getLocale();

		// Loaded only on the first call. Later calls keep that result even for another package or
		// locale.
		if (this.localizableProperties == null) {
			this.localizableProperties = this.getDefaultLocalizableProperties(exportPackage, streamService, locale, operation);
		}

		if (operation.isLocalizeForAllLocales()) {
			this.multiLocaleProperties = this.getAllLocalizableProperties(exportPackage, streamService, operation);
			// The operation's own locale is dropped because the default properties already cover
			// it. Keeping it would set it a second time through the all-locales path.
			if (this.multiLocaleProperties.containsKey(locale)) {
				this.multiLocaleProperties.remove(locale);
			}
		}
	}

	/**
	 * Gets the default localizable properties for the specified locale.
	 *
	 * @param exportPackage the export package from which the localizable
	 *        properties will be loaded.
	 * @param streamService the service for reading from the export package.
	 * @param locale a locale for which localizable properties should be loaded.
	 *
	 * @return the default localizable properties for the specified locale.
	 *
	 * @throws ContentException if localizable properties cannot be loaded.
	 */
	protected SectionedPropertyMap getDefaultLocalizableProperties(final ExportPackage exportPackage,
	                                                               final StreamService streamService,
	                                                               final Locale locale,
	                                                               final TransportOperation<?> operation)
			    throws ContentException {
		String packageName = getExportPackageName(exportPackage);

		String fileName = null;
		List<String> fileNames = new ArrayList<String>(2);

		// Candidate names run from most to least specific. For package "Sales.spk" and locale
		// fr_CA they are "Sales_fr_CA.locprop", then "Sales_fr.locprop". A locale with no language
		// gives only "Sales.locprop".
		if (locale.getLanguage().length() > 0) {
			if (locale.getCountry().length() > 0) {
				fileName = packageName + "_" + locale.getLanguage() + "_"
				               + locale.getCountry() + LOCALIZABLE_FILE_EXTENSION;
				fileNames.add(fileName);
			}
			fileName = packageName + "_" + locale.getLanguage()
			               + LOCALIZABLE_FILE_EXTENSION;
			fileNames.add(fileName);
		} else {
			fileName = packageName + LOCALIZABLE_FILE_EXTENSION;
			fileNames.add(fileName);
		}

		List<ContentItem> items = getLocalizableContentItems(exportPackage);
		// Candidates are tried in order, with the package's items checked inside. So the most
		// specific name in the package wins, whatever the package order. An item that loads as
		// null does not end the search.
		for (String propName : fileNames) {
			for (ContentItem contentItem : items) {
				String contentItemName = contentItem.getName();
				if (propName.equals(contentItemName)) {
					SectionedPropertyMap propertiesMap = loadMappingProperties(contentItem, streamService, operation);
					if (propertiesMap != null) {
						return propertiesMap;
					}
				}
			}
		}

		// Null when no candidate file is present or loadable.
		return null;
	}

	/**
	 * Gets a map of all localizable properties grouped by the locale for which
	 * they were created.
	 *
	 * @param exportPackage the export package from which the localizable
	 *        properties will be loaded.
	 * @param streamService the service for reading from the export package.
	 *
	 * @return a map of all localizable properties.
	 *
	 * @throws ContentException if localizable properties cannot be loaded.
	 */
	protected Map<Locale, SectionedPropertyMap> getAllLocalizableProperties(final ExportPackage exportPackage,
	                                                                        final StreamService streamService,
	                                                                        final TransportOperation<?> operation)
			    throws ContentException {
		String packageName = getExportPackageName(exportPackage);

		Map<Locale, SectionedPropertyMap> mappingsCache = new HashMap<Locale, SectionedPropertyMap>();
		List<ContentItem> items = getLocalizableContentItems(exportPackage);

		if (!items.isEmpty()) {
			// The package name and extension are quoted so their characters match literally.
			// "Sales_de_AT.locprop" yields language "de" and country "AT". "Sales.locprop" and
			// three-letter codes do not match.
			Pattern pattern = Pattern
			                      .compile("\\Q" + packageName + "\\E" +
			                               "_(\\p{Alpha}{2})(_(\\p{Alpha}{2}))?" +
			                               "\\Q" + LOCALIZABLE_FILE_EXTENSION + "\\E");
			Matcher m = null;
			for (ContentItem contentItem : items) {
				String contentItemName = contentItem.getName();

				m = pattern.matcher(contentItemName);

				if (m.matches()) {
					// Case is normalised, so "Sales_DE_at.locprop" maps to de_AT. If two files
					// resolve to the same locale, the one read last is kept.
					String language = m.group(1).toLowerCase();
					String country = m.group(3);
					Locale fileLocale = null;

					if (country == null) {
						fileLocale = new Locale(language);
					} else {
						fileLocale = new Locale(language, country.toUpperCase());
					}

					SectionedPropertyMap propertyMap = loadMappingProperties(contentItem, streamService, operation);
					if (propertyMap != null) {
						mappingsCache.put(fileLocale, propertyMap);
					}
				}
			}
		}

		return mappingsCache;
	}

	/**
	 * Gets a list of the locprop file items contained in the export package.
	 *
	 * @param exportPackage The export package object.
	 *
	 * @return java.util.List of content items with filenames that match the
	 *         locprop file extension.
	 */
	private List<ContentItem> getLocalizableContentItems(final ExportPackage exportPackage) {
		List<ContentItem> contentItems = exportPackage.getContentItems();
		if ((contentItems == null) || contentItems.isEmpty()) {
			return Collections.emptyList();
		}

		List<ContentItem> items = new ArrayList<ContentItem>(10);

		for (ContentItem content : contentItems) {
			String name = content.getName();
			// The export-time file LocalizableProperties.locprop is excluded, so only locale-named
			// files are considered.
			if ((name != null) && name.endsWith(LOCALIZABLE_FILE_EXTENSION) &&
			    !name.equals(FILENAME_LOCALIZABLE_PROPERTIES)) {
			    
			    items.add(content);
			}
		}

		return items;
	}

	/**
	 * Gets the name of the export package, without anything from the first
	 * dot on.
	 *
	 * @param exportPackage the export package object.
	 *
	 * @return the name of the export package.
	 */
	private String getExportPackageName(final ExportPackage exportPackage) {
		// For example, "Sales.v2.spk" gives "Sales".
		String packageName = exportPackage.getName();
		// Cut the name at the first dot
		int index = packageName.indexOf('.');
		if (index > -1) {
			packageName = packageName.substring(0, index);
		}
		return packageName;
	}

	/**
	 * Gets localization changes for the specified export package and sets them
	 * in DataLocalizationService as localized objects ready for import.
	 *
	 * @param nodes a <code>java.util.List</code> of <code>ImportNode</code>
	 *        objects for which localized properties will be set.
	 * @param operation the import operation.
	 * @param exportPackage the export package from which the localizable
	 *        properties will be loaded.
	 * @param streamService the service for reading the export package.
	 *
	 * @see DataLocalizationService#setLocalizableProperties
	 */
	public void importLocalizationChanges(final List<ImportNode> nodes,
	                                      final ImportOperation operation,
	                                      final ExportPackage exportPackage,
	                                      final StreamService streamService) throws ContentException {
		// Both property sets must be loaded before the check below reads them.
		this.loadLocalizableProperties(operation, exportPackage, streamService);

		if (this.isImportingLocalizableProperties(this.localizableProperties, this.multiLocaleProperties) &&
		    (localizationService != null)) {
			logMessage(operation, 500, RB.getStringResource("LocalizablePropertiesManager.ImportingLocprop.txt"));

			for (ImportNode node : nodes) {
				String sectionName = getSectionNameForNode(node);
				// Operation-locale properties go through setLocalizableProperties. Other locales
				// go together through setAllLocalizableProperties.
				PropertyMap propMap = (this.localizableProperties != null)
				                          ? this.localizableProperties.getSection(sectionName) : null;
				if (propMap != null) {
					persistLocalizableProperties(node, propMap, operation);
				}

				if ((this.multiLocaleProperties != null) && !this.multiLocaleProperties.isEmpty()) {
					// Only locales whose file has a section for this node are passed. A node with
					// no such section in any locale is skipped.
					Map<Locale, PropertyMap> nodeLocaleProperties = new HashMap<Locale, PropertyMap>();
					for (Map.Entry<Locale, SectionedPropertyMap> entry : this.multiLocaleProperties.entrySet()) {
						SectionedPropertyMap mapping = entry.getValue();
						if (mapping != null) {
							if (mapping.containsSection(sectionName)) {
								PropertyMap map = mapping.getSection(sectionName);
								if (map != null) {
									nodeLocaleProperties.put(entry.getKey(), map);
								}
							}
						}
					}
					if (!nodeLocaleProperties.isEmpty()) {
						persistMultiLocaleProperties(node, nodeLocaleProperties, operation);
					}
				}
			}
		}
	}

	/**
	 * Determines whether the import operation should import localizable
	 * properties.
	 *
	 * @param localizableProperties the localizable properties for the current
	 *        locale.
	 * @param multiLocaleProperties a map of all localizable properties
	 *        contained in the package. Map key is the locale of the localized
	 *        properties.
	 *
	 * @return True if the import operation should import localizable properties
	 *         for objects in the package.
	 */
	private boolean isImportingLocalizableProperties(final SectionedPropertyMap localizableProperties,
	                                                 final Map<Locale, SectionedPropertyMap> multiLocaleProperties) {
		// Either source alone is enough: a non-empty default map or any other-locale map.
		if ((localizableProperties != null) && (localizableProperties.getSections().size() > 0)) {
			return true;
		}

		if ((multiLocaleProperties != null) && (multiLocaleProperties.size() > 0)) {
			return true;
		}

		return false;
	}

	/**
	 * Persists localizable properties. Localizable properties are retrieved from
	 * the localizable properties set via a call to the
	 * {@link #importLocalizationChanges} method.
	 *
	 * @param node An ImportNode object for which localizable properties will be
	 *        retrieved and set in the DataLocalizationService.
	 * @param propMap A PropertyMap containing localizable properties.
	 * @param operation The import operation.
	 *
	 * @see DataLocalizationService#setLocalizableProperties
	 */
	private void persistLocalizableProperties(final ImportNode node, final PropertyMap propMap,
	                                          final TransportOperation<?> operation) {
		// Any failure is logged and swallowed, so one node does not stop the rest.
		try {
			// The identity uses the node's target id, not the id it had in the package.
			ObjectIdentity identity = new ObjectIdentity(node.getObjectType(), node.getTargetId());
			localizationService.setLocalizableProperties(identity, propMap);
		} catch (Exception e) {
			logMessage(operation, 200,
			 Message.format(RB.getStringResource("LocalizablePropertiesManager.ImportException.fmt.txt",
			                   operation.getLocale()),
			                 node.toString()));
			logMessage(operation, 500, "Cause:", e);
		}
	}

	/**
	 * Persists localizable properties for all locales. Localizable properties
	 * are retrieved from the localizable properties set via a call to the
	 * {@link #importLocalizationChanges} method.
	 *
	 * @param node the import node for which localizable properties will be
	 *        retrieved and set via the DataLocalizationService.
	 * @param nodeLocaleProperties a map with <code>Locale</code> keys and
	 *        <code>PropertyMap</code> values with for the node.
	 * @param operation The import operation.
	 *
	 * @see DataLocalizationService#setAllLocalizableProperties
	 */
	private void persistMultiLocaleProperties(final ImportNode node, final Map<Locale, PropertyMap> nodeLocaleProperties,
	                                          final TransportOperation<?> operation) {
		// Failures are logged per node, as in persistLocalizableProperties.
		try {
			ObjectIdentity identity = new ObjectIdentity(node.getObjectType(), node.getTargetId());
			localizationService.setAllLocalizableProperties(identity, nodeLocaleProperties);
		} catch (Exception e) {
			logMessage(operation, 200,
			                 Message.format(RB.getStringResource("LocalizablePropertiesManager.ImportException.fmt.txt",
			                                   operation.getLocale()),
			                                 node.toString()));
			logMessage(operation, 500, "Cause:", e);
		}
	}

	/**
	 * Applies name localization changes to nodes in the List parameter.
	 *
	 * @param importNodes A java.util.List of ImportNode objects to which the
	 *        rename operation will be applied.
	 * @param exportPackage the export package for the import operation.
	 * @param streamService the service for reading from the export package.
	 * @param operation the import operation.
	 *
	 * @throws ContentException
	 *
	 * @see ImportNode#rename(String)
	 */
	public void applyNameLocalizationChanges(final List<ImportNode> importNodes,
	                                         final ExportPackage exportPackage,
	                                         final StreamService streamService,
	                                         final TransportOperation<?> operation)
			    throws ContentException {
		Locale locale = operation.getLocale();

		logMessage(operation, 400, RB.getStringResource("LocalizablePropertiesManager.RenameObjects.txt", locale));

		// This reads the default file again rather than the field loaded by
		// loadLocalizableProperties, so it works without a prior load.
		SectionedPropertyMap mapping = this.getDefaultLocalizableProperties(exportPackage, streamService, locale, operation);
		if (mapping == null) {
			return;
		}

		Map<String, String> namePropertyMap = getNameProperties(mapping);

		if (namePropertyMap != null) {
			for (ImportNode node : importNodes) {
				String sectionName = getSectionNameForNode(node);
				if (namePropertyMap.containsKey(sectionName)) {
					String newName = namePropertyMap.get(sectionName);
					// Nodes that already carry the localized name are neither renamed nor logged.
					if (!node.getName().equals(newName)) {
						node.rename(newName);
						String msg = Message
						                 .format(RB.getStringResource("LocalizablePropertiesManager.RenamingObject.fmt.txt", locale),
						                         new Object[] {node.getContentObject().getObjectTypeName(),
						                                       node.getContentObject().getName(), newName});
						logMessage(operation, 500, msg);
					}
				}
			}
		}
	}

	/**
	 * Gets the "Name" property for each section in the mapping as a Map with
	 * section names for keys and name property values for names.
	 *
	 * @param mapping a SectionedPropertyMap
	 *
	 * @return a Map of all sections and names in the mapping.
	 */
	private Map<String, String> getNameProperties(final SectionedPropertyMap mapping) {
		// Stays null when no section has a Name property, and the caller then renames nothing. The
		// LinkedHashMap keeps section order.
		Map<String, String> namePropertyMap = null;

		Collection<String> sections = mapping.getSections();
		if (sections.size() > 0) {
			for (String sectionName : sections) {
				PropertyMap propertyMap = mapping.getSection(sectionName);
				if (propertyMap.containsProperty("Name")) {
					if (namePropertyMap == null) {
						namePropertyMap = new LinkedHashMap<String, String>();
					}
					namePropertyMap.put(sectionName, propertyMap.getProperty("Name"));
				}
			}
		}

		return namePropertyMap;
	}
}
