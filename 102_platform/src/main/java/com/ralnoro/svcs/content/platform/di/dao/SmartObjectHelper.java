package com.ralnoro.svcs.content.platform.di.dao;

import com.ralnoro.metadata.remote.Extension;
import com.ralnoro.metadata.remote.Property;
import com.ralnoro.metadata.remote.Root;
import com.ralnoro.metadata.remote.TextStore;
import com.ralnoro.services.information.metadata.MetadataInterface;

import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

/**
 * This class is a "facade" to query smart objects in the metadata repository.
 *
 */
public class SmartObjectHelper {

	/**
	 * Returns the Notes for the smart object The OMI "notes" tag is used to
	 * populate the notes.
	 * <p/>
	 *
	 * @param metadata Metadata object for which you want to get the Notes.
	 *
	 * @return notes for the smart object
	 */
	List<String> getNotes(MetadataInterface metadata) {
		// get notes
		try {
			Root root = (Root) metadata.getRepositoryEntity();
			List<TextStore> noteList = root.getNotes();

			// A null note list yields an empty list.
			List<String> result = new ArrayList<String>(noteList == null ? 0
					: noteList.size());

			// loop through the notes and add them as strings to the
			// result
			if (noteList != null && noteList.size() > 0) {
				result = new ArrayList<String>();

				for (TextStore nextStore : noteList) {
					result.add(nextStore.getStoredText());
				}
			}

			return result;
		} catch (Exception ex) {
			throw new RuntimeException(ex.getMessage(), ex);
		}
	}

	/**
	 * Returns the properties of the smart object as name/value pairs.
	 * <p/>
	 * The property name falls back to the object name and a missing default
	 * value becomes an empty string.
	 * <p/>
	 *
	 * @param metadata the metadata.
	 *
	 * @return a collection of properties in the smart object
	 */
	Properties getProperties(MetadataInterface metadata) {
		// the results collection
		Properties result = new Properties();

		try {
			// loop through the properties for this metadata and add it to the
			// result collection
			Root root = (Root) metadata.getRepositoryEntity();
			List<Property> properties = root.getProperties();

			if (properties.size() > 0) {
				for (Property property : properties) {
					// this is the property name
					String name = property.getPropertyName();
					// A null or empty property name falls back to the object name.
					if ((name == null) || (name.length() == 0)) {
						// try get the name
						name = property.getName();
					}

					String value = property.getDefaultValue();
					if (value == null) {
						value = "";
					}

					// Properties sharing a name keep only the last value set.
					result.setProperty(name, value);
				}
			}

			return result;
		} catch (Exception ex) {
			throw new RuntimeException(ex.getMessage(), ex);
		}
	}

	/**
	 * Returns the Extended Attributes for the smart object. The OMI
	 * ExtendedAttribute tag is used to populate the extended attributes.
	 * <p/>
	 *
	 * @param metadata
	 *            Metadata object for which you want to get the extended
	 *            attributes.
	 *
	 * @return extended attributes for the smart object
	 */
	Properties getExtendedAttributes(MetadataInterface metadata) {
		Properties result = new Properties();
		try {
			Root root = (Root) metadata.getRepositoryEntity();
			List<Extension> extensions = root.getExtensions();

			if (extensions.size() > 0) {
				for (Extension nextExtension : extensions) {
					// Properties rejects null keys and values, so a null name or value throws and
					// is rethrown as RuntimeException.
					result.setProperty(nextExtension.getName(), nextExtension
							.getValue());
				}
			}

			return result;
		} catch (Exception ex) {
			throw new RuntimeException(ex.getMessage(), ex);
		}
	}
}
