package com.ralnoro.svcs.content.informationmap.dao;

import com.ralnoro.metadata.remote.Extension;
import com.ralnoro.metadata.remote.Root;
import com.ralnoro.metadata.remote.TextStore;
import com.ralnoro.services.information.metadata.MetadataInterface;

import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

/**
 * Helper methods for reading notes and extended attributes of metadata objects.
 * 
 */
public class SmartObjectHelper
{


	/** Return a List<String> of Notes for the IMetadataServices
	 * Representation of Metadata object
	 * @param mi
	 * @return the stored text of each note
	 */
	List<String> getNotes(MetadataInterface mi)
	{
		try
		{
			// The repository entity is cast to Root. A failed cast, or any other failure, is
			// rethrown unchecked with the original as cause.
			Root joma = (Root) mi.getRepositoryEntity();
			List<TextStore> noteList = joma.getNotes();
			// A null or empty note list gives an empty result.
			List<String> result = new ArrayList<String>(noteList == null ? 0 : noteList.size());
			if (noteList != null && noteList.size() > 0)
			{
				result = new ArrayList<String>();
				for (TextStore nextStore : noteList)
				{
					result.add(nextStore.getStoredText());
				}
			}
			return result;
		} catch (Exception ex)
		{

			throw new RuntimeException(ex.getMessage(), ex);
		}
	}

	/**
	 * Return a Properties object populated with the ExtendedAttributes of
	 * the IMetadataServices Representation of the Metadata object. 
	 * 
	 * @param mi IMetadataServices Representation of the Metadata object
	 * 
	 * @return Properties object populated with ExtendedAttributes
	 */
	Properties getExtendedAttributes(MetadataInterface mi)
	{
		Properties result = new Properties();
		try
		{
			Root joma = (Root) mi.getRepositoryEntity();

			List<Extension> extensions = joma.getExtensions();
		
			if (extensions.size() > 0)
			{
				for (Extension nextExtension : extensions)
				{
					// When extensions share a name, the later one overwrites the earlier value.
					result.setProperty(nextExtension.getName(), nextExtension.getValue());

				}
			} return result;
		} catch (Exception ex)
		{
			throw new RuntimeException(ex.getMessage(), ex);
		}
	}

}
