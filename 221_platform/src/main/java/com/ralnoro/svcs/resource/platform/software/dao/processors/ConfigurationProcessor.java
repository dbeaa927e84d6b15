/*
 * Converts the Public or Private configuration of a metadata object to and from
 * java.util.Properties, storing it as the text of a note named "Public Configuration Properties"
 * or "Private Configuration Properties". Each entry point turns the mapping's metadata attribute
 * into that note name. getBrowseObject searches the browse result's "Notes" list, while
 * getResultingObject searches the Root's notes through getConfigurationStore; both parse the
 * note's stored text with parseConfigText. setAttribute goes the other way: it serializes with
 * makeConfigText into the note, creating the note if needed, or deletes the note when given null.
 */
package com.ralnoro.svcs.resource.platform.software.dao.processors;

import com.ralnoro.metadata.remote.CMetadata;
import com.ralnoro.metadata.remote.MdException;
import com.ralnoro.metadata.remote.MdFactory;
import com.ralnoro.metadata.remote.MdObjectStore;
import com.ralnoro.metadata.remote.Root;
import com.ralnoro.metadata.remote.TextStore;
import com.ralnoro.services.information.browse.BrowseMetadata;
import com.ralnoro.svcs.common.client.dao.omr.mapping.AttributeMapping;
import com.ralnoro.svcs.common.client.dao.omr.mapping.ResultMapEntry;
import com.ralnoro.svcs.common.client.dao.omr.mapping.processors.AttributeProcessor;

import java.rmi.RemoteException;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Set;
import java.util.StringTokenizer;

/**
 * This is a simple pluggable attribute processor that handles setting and getting Public and Private Configuration values
 * on a ContentObject.
 */
public class ConfigurationProcessor implements AttributeProcessor
{
	public static final String TYPE_STRING = "MetadataConfiguration";
	/**
	 * The mapping attribute is compared against these two values ignoring case, so "public" and
	 * "PUBLIC" both select the public note.
	 */
	public static final String CONFIGURATION_PUBLIC = "Public";
	public static final String CONFIGURATION_PRIVATE = "Private";

	/**
	 * Note names are matched with equals, so the case and spacing here must match the stored note
	 * names exactly.
	 */
	private final static String PRIVATE_CONFIGURATION_PROPERTIES = "Private Configuration Properties";
	private final static String PUBLIC_CONFIGURATION_PROPERTIES = "Public Configuration Properties";
	
	/* (non-Javadoc)
	 * @see com.ralnoro.svcs.common.client.dao.omr.mapping.processors.AttributeProcessor#getBrowseObject(com.ralnoro.svcs.common.client.dao.omr.mapping.AttributeMapping, com.ralnoro.services.information.browse.BrowseMetadata, java.util.Map)
	 */
	public Object getBrowseObject(AttributeMapping mapping, BrowseMetadata bmi, Map<String, ResultMapEntry> result) 
	{
		String configType = mapping.getMetadataAttribute();
		String configName = null;
		if(configType.equalsIgnoreCase(CONFIGURATION_PUBLIC))
		{
			configName = PUBLIC_CONFIGURATION_PROPERTIES;
		}
		else if(configType.equalsIgnoreCase(CONFIGURATION_PRIVATE))
		{
			configName = PRIVATE_CONFIGURATION_PROPERTIES;
		}
		// Any attribute other than Public or Private, in any case, leaves configName null and
		// fails fast with an unchecked exception.
		if(configName == null)
		{
			throw new RuntimeException("Only a property of '"+CONFIGURATION_PUBLIC+"' or '"+CONFIGURATION_PRIVATE+"' is valid");
		}
		
		List<BrowseMetadata> noteList = (List<BrowseMetadata>)bmi.get("Notes");
		// A missing or empty "Notes" list means no configuration, reported as null rather than as
		// an empty Properties.
		if(noteList == null || noteList.size() == 0)
		{
			return null;
		}
		
		BrowseMetadata textStore = null;
		Iterator<BrowseMetadata> iterator = noteList.iterator();
		while(iterator.hasNext())
		{
			BrowseMetadata nextNote = iterator.next();
			// The first note with the exact name wins; any later notes with the same name are
			// ignored.
			if(configName.equals(nextNote.getName()) )
			{
				textStore = nextNote;
				break;
			}
		}
		if(textStore == null)
		{
			return null;
		}

		// If the note has no StoredText, parseConfigText returns null, so the caller sees the same
		// result as for a missing note.
		String configText = (String)textStore.get("StoredText");
		Properties configuration = parseConfigText(configText);
		return configuration;
	}

	/* (non-Javadoc)
	 * @see com.ralnoro.svcs.common.client.dao.omr.mapping.processors.AttributeProcessor#getResultingObject(com.ralnoro.svcs.common.client.dao.omr.mapping.AttributeMapping, com.ralnoro.metadata.remote.CMetadata, java.util.Map)
	 */
	public Object getResultingObject(AttributeMapping mapping, CMetadata metadata, Map<String, ResultMapEntry> result) 
	{
		String configType = mapping.getMetadataAttribute();
		String configName = null;
		if(configType.equalsIgnoreCase(CONFIGURATION_PUBLIC))
		{
			configName = PUBLIC_CONFIGURATION_PROPERTIES;
		}
		else if(configType.equalsIgnoreCase(CONFIGURATION_PRIVATE))
		{
			configName = PRIVATE_CONFIGURATION_PROPERTIES;
		}
		if(configName == null)
		{
			throw new RuntimeException("Only a property of '"+CONFIGURATION_PUBLIC+"' or '"+CONFIGURATION_PRIVATE+"' is valid");
		}
		
		// The cast requires the metadata to be a Root; any other CMetadata fails here with a
		// ClassCastException.
		TextStore textStore = getConfigurationStore((Root)metadata, configName);
		if(textStore == null)
		{
			return null;
		}
		try
		{
			String configText = textStore.getStoredText();
			Properties configuration = parseConfigText(configText);
			return configuration;
		} 
		catch (RemoteException ex) 
		{
			throw new RuntimeException(ex.getMessage(), ex);
		}
	}
	
	/**
	 * Returns the first note whose name equals the given name, or null if none matches, and wraps
	 * repository failures in RuntimeException.
	 */
	private TextStore getConfigurationStore(Root metadata, String name)
	{
		TextStore result = null;
		
		try 
		{
			List<TextStore> noteList = metadata.getNotes();
			Iterator<TextStore> iterator = noteList.iterator();
			while(iterator.hasNext())
			{
				TextStore nextStore = iterator.next();
				if(name.equals(nextStore.getName()) )
				{
					result = nextStore;
					break;
				}
			}
			return result;
		} 
		catch (MdException ex) 
		{
			throw new RuntimeException(ex.getMessage(), ex);
		} 
		catch (RemoteException ex) 
		{
			throw new RuntimeException(ex.getMessage(), ex);
		}
	}
		
	/**
	 * Splits on '\n' and, because StringTokenizer skips empty tokens, ignores blank lines. Each
	 * line is split at its first '=', so "a=b=c" yields name "a" and value "b=c", and "flag"
	 * yields name "flag" with value "". A repeated name keeps its last value, and a '\r' from CRLF
	 * text stays at the end of the value.
	 */
	protected Properties parseConfigText(String text)
	{
		if(text == null)
		{
			return null;
		}
		Properties results = new Properties();
		StringTokenizer st = new StringTokenizer(text, "\n");
		while(st.hasMoreTokens() )
		{
			String nextToken = st.nextToken();
			String name, value;
			int index = nextToken.indexOf('=');
			if(index < 0)
			{
				name = nextToken;
				value = "";
			}
			else
			{
				name = nextToken.substring(0, index);
				value = nextToken.substring(index+1);
			}
			results.setProperty(name, value);
		}
		return results;
	}
	

	/* (non-Javadoc)
	 * @see com.ralnoro.svcs.common.client.dao.omr.mapping.processors.AttributeProcessor#prepareCall(java.lang.Class[], java.lang.Object[], java.lang.String, java.lang.Object)
	 */
	public boolean prepareCall(Class[] args, Object[] parms, String argType, Object value) 
	{
		// The caller must supply arrays of length at least one; slot 0 is typed as Properties so
		// the reflective setter accepts the value.
		args[0] = Properties.class;
		parms[0] = value;
		return true;
	}

	/* (non-Javadoc)
	 * @see com.ralnoro.svcs.common.client.dao.omr.mapping.processors.AttributeProcessor#setAttribute(java.lang.Object, com.ralnoro.svcs.common.client.dao.omr.mapping.AttributeMapping, com.ralnoro.metadata.remote.CMetadata, java.util.Map)
	 */
	public void setAttribute(Object o, AttributeMapping map, CMetadata metadata, Map<String, ResultMapEntry> updateMap) 
	{
		String configType = map.getMetadataAttribute();
		String configName = null;
		if(configType.equalsIgnoreCase(CONFIGURATION_PUBLIC))
		{
			configName = PUBLIC_CONFIGURATION_PROPERTIES;
		}
		else if(configType.equalsIgnoreCase(CONFIGURATION_PRIVATE))
		{
			configName = PRIVATE_CONFIGURATION_PROPERTIES;
		}
		if(configName == null)
		{
			throw new RuntimeException("Only a property of '"+CONFIGURATION_PUBLIC+"' or '"+CONFIGURATION_PRIVATE+"' is valid");
		}
		
		// first, figure out if we have the configuration element available
		if(o == null)
		{
			// a 'null' object passed, first check to see if the textstore exists
			TextStore store = getConfigurationStore((Root)metadata, configName);
			if(store != null)
			{
				// delete it
				try 
				{
					store.delete();
				} 
				catch (RemoteException ex) 
				{
					throw new RuntimeException(ex.getMessage(), ex);
				}
			}
		}
		else
		{
			// Any non-null value must be a Properties, otherwise the cast throws before anything
			// is written.
			Properties configurations = (Properties)o;
			String text = makeConfigText(configurations); 
			TextStore store = getConfigurationStore((Root)metadata, configName);
			try 
			{
				// When no note exists, a TextStore is created in the metadata's object store and
				// added to the Root's notes, so the setStoredText call below writes to either the
				// found note or the new one.
				if(store == null)
				{
					MdObjectStore mdstore = metadata.getObjectStore();
					MdFactory factory = mdstore.getFactory();
					store = (TextStore)factory.createComplexMetadataObject(mdstore, null, configName, "TextStore", metadata.getRepositoryID());
					((Root)metadata).getNotes().add(store);
				}
				store.setStoredText(text);
			} 
			catch (MdException ex) 
			{
				throw new RuntimeException(ex.getMessage(), ex);
			} 
			catch (RemoteException ex) 
			{
				throw new RuntimeException(ex.getMessage(), ex);
			}
		}
	}

	/**
	 * A helper method; turns a properties list into a configuration file string
	 * @param values The configuration values to convert
	 * @return The string that can be used as the TextStore value
	 */
	protected String makeConfigText(Properties values)
	{
		StringBuffer buffer = new StringBuffer();
		boolean isFirst = true;
		// Entries come out in the Properties hashtable's iteration order, so line order is not
		// stable. No escaping is done, so a key containing '=' or a value containing '\n' will not
		// parse back unchanged; for example {host=a, port=1} becomes "host=a\nport=1", with the
		// two lines in either order.
		Set<Map.Entry<Object, Object>> valueSet = values.entrySet();
		Iterator<Map.Entry<Object, Object>> iterator = valueSet.iterator();
		while(iterator.hasNext())
		{
			Map.Entry<Object, Object> nextValue = iterator.next();
			// A separator is written before every entry except the first, so the text has no
			// trailing newline.
			if(!isFirst)
			{
				buffer.append("\n");
			}
			isFirst = false;
			buffer.append(nextValue.getKey()+"="+nextValue.getValue());
		}
		return buffer.toString();
	}
}
