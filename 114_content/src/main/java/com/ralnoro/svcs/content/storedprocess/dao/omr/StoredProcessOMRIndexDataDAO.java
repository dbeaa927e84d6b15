/*
 * Adds prompt text from stored processes to their search index data. For each prompt group of the
 * stored process's metadata object, the US-English labels and descriptions of the group's prompt
 * definitions and subgroups are joined with semicolons. For shared definitions and groups,
 * keywords are also read from the object found at their shared location on the metadata server.
 * The three joined strings are stored under the attribute keys that getFieldMetadataForType
 * declares as string fields, so both methods must use the same keys.
 */
package com.ralnoro.svcs.content.storedprocess.dao.omr;

import com.ralnoro.prompts.definitions.PromptDefinitionInterface;
import com.ralnoro.prompts.definitions.shared.SharedPromptDefinitionInterface;
import com.ralnoro.prompts.groups.PromptGroupInterface;
import com.ralnoro.prompts.groups.shared.SharedPromptGroupInterface;
import com.ralnoro.services.ServiceException;
import com.ralnoro.services.information.browse.BrowseMetadata;
import com.ralnoro.services.information.metadata.MetadataInterface;
import com.ralnoro.services.information.metadata.PathUrl;
import com.ralnoro.services.information.metadata.prompt.BaseOMRPromptInterface;
import com.ralnoro.services.information.metadata.prompt.OMRPromptDefinition;
import com.ralnoro.services.information.metadata.prompt.OMRPromptGroup;
import com.ralnoro.services.information.metadata.prompt.OMRPromptGroupInterface;
import com.ralnoro.services.storedprocess.metadata.StoredProcess;
import com.ralnoro.svcs.content.search.client.IndexDataAttribute;
import com.ralnoro.svcs.content.search.client.IndexDataType;
import com.ralnoro.svcs.content.search.retrieval.dao.omr.BaseOMRIndexDataDAO;

import java.rmi.RemoteException;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.apache.log4j.Logger;
import org.springframework.stereotype.Repository;

/**
 * Additional information handling for index data for OMR stored processes.
 */
@Repository
public class StoredProcessOMRIndexDataDAO extends BaseOMRIndexDataDAO 
{
    /*We create our own logger */
	private static Logger log = Logger.getLogger(StoredProcessOMRIndexDataDAO.class);
	
	/**
	 * Each key is paired with a display name; the keys are used in the attribute map and the
	 * display names only in the field metadata.
	 */
	private static final String PROMPTLABEL = "promptlabels";
	private static final String PROMPTLABEL_NAME = "Prompt Labels";
	private static final String PROMPTDESC = "promptdesc";
	private static final String PROMPTDESC_NAME = "Prompt Descriptions";
	private static final String PROMPTKEY = "promptkeywords";
	private static final String PROMPTKEY_NAME = "Prompt Keywords";
	
	@Override
	protected void addAdditionalAttributes(Map<String, Object> attributeMap, BrowseMetadata bmi)
    {
        
    }
	
	@Override
	protected void addAdditionalMetaAttributes(Map<String, Object> attributeMap, MetadataInterface mi)
    {
		try
		{
	        // The cast happens before the null check, so the check only catches a null metadata
	        // object.
	        StoredProcess smartObj = (StoredProcess)mi;
		
	        if(smartObj != null)
	        {
		        List<BaseOMRPromptInterface> _basePrompts = smartObj.getPrompts();
				
				StringBuilder label = new StringBuilder();
				StringBuilder desc = new StringBuilder();
				StringBuilder keywords = new StringBuilder();
		
				// Query each prompt
				for (BaseOMRPromptInterface  _basePrompt : _basePrompts) 
				{
					// Only prompts that are prompt groups are inspected; any other prompt kind
					// adds nothing.
					if (_basePrompt instanceof OMRPromptGroupInterface) 
					{
						OMRPromptGroupInterface opgi = (OMRPromptGroupInterface)_basePrompt;
						PromptGroupInterface pgi = opgi.getPromptGroup();
						
						List<PromptDefinitionInterface> promptDefs = pgi.getPromptDefinitions(true);
						for(PromptDefinitionInterface pd : promptDefs)
						{
							//Add Label to Map
							String promptDefLabel = pd.getPromptLabel(Locale.US);
							if(promptDefLabel != null)
							{
								addToStringBuilder(label, promptDefLabel);
							}
							
							String promptDefDesc = pd.getPromptDescription(Locale.US);
							if(promptDefDesc != null)
							{
								addToStringBuilder(desc, promptDefDesc);
							}
							
							if(pd instanceof SharedPromptDefinitionInterface)
							{
								String absPath = ((SharedPromptDefinitionInterface)pd).getSharedPromptLocation();
								// The shared location is appended to a fixed server prefix to form
								// the path the metadata server resolves; a null result adds no
								// keywords.
								PathUrl pathurl = new PathUrl("SBIP://METASERVER" + absPath);
								OMRPromptDefinition metaobj = (OMRPromptDefinition)mi.getRepository().getServer().getObjectByPath(pathurl);
								if(metaobj != null)
								{
									List<String> shKeywords = metaobj.getKeywords();
									for(String k: shKeywords)
									{
										addToStringBuilder(keywords, k);
									}
								}
							}
						}
				
						List<PromptGroupInterface> promptGroups = pgi.getPromptSubgroups(true);

						for(PromptGroupInterface pd : promptGroups)
						{
							// Like the definition label, the group label is added only when present.
							String promptGroupLabel = pd.getPromptGroupLabel(Locale.US);
							if(promptGroupLabel != null)
							{
								addToStringBuilder(label, promptGroupLabel);
							}
							
							String promptDefDesc = pd.getPromptGroupDescription(Locale.US);
							if(promptDefDesc != null)
							{
								addToStringBuilder(desc, promptDefDesc);
							}
							if(pd instanceof SharedPromptGroupInterface)
							{
								String absPath = ((SharedPromptGroupInterface)pd).getSharedPromptGroupLocation();
								PathUrl pathurl = new PathUrl("SBIP://METASERVER" + absPath);
								OMRPromptGroup metaobj = (OMRPromptGroup)mi.getRepository().getServer().getObjectByPath(pathurl);
								if(metaobj != null)
								{
									List<String> shKeywords = metaobj.getKeywords();
									for(String k: shKeywords)
									{
										addToStringBuilder(keywords, k);
									}
								}
							}
						}
					}
				}
				// Empty builders add no attribute, so a stored process without prompt text gets
				// none of the three keys.
				if(label.length() > 0)
				{
					attributeMap.put(PROMPTLABEL, label.toString());
				}
				if(desc.length() > 0)
				{
					attributeMap.put(PROMPTDESC, desc.toString());
				}
				if(keywords.length() > 0)
				{
					attributeMap.put(PROMPTKEY, keywords.toString());
				}
			}
			else
			{
				log.debug("Smartobject not found when getting additional attributes for storedprocess");
			}
		} catch (ServiceException e) {
        	// Log that prompt information could not be retrieved
			log.warn("Error processing storedprocess for adding additional attributes: " + e.getMessage());
		} catch (RemoteException e)
		{
			// Both failures are logged and not rethrown; because they leave the loop before the
			// puts above, no prompt attribute is added for this stored process.
			log.warn("Error processing storedprocess for adding additional attributes: " + e.getMessage());
		}
    }
	
	/**
	 * Puts a semicolon only between entries: adding "Region" then "Year" gives "Region;Year", with
	 * no leading or trailing separator.
	 */
	private void addToStringBuilder(StringBuilder sb, String string)
	{
		if(sb.length() > 0)
		{
			sb.append(";");
		}
		sb.append(string);
	}
	
	@Override
	public List<IndexDataAttribute> getFieldMetadataForType(long typeId)
	{		
		// The base class's list is extended in place with the three prompt fields as STRING
		// attributes with their display names, and then returned.
		List<IndexDataAttribute> result = super.getFieldMetadataForType(typeId);
		result.add(new IndexDataAttribute(PROMPTDESC, false, IndexDataType.STRING, PROMPTDESC_NAME));
		result.add(new IndexDataAttribute(PROMPTLABEL, false, IndexDataType.STRING, PROMPTLABEL_NAME));
		result.add(new IndexDataAttribute(PROMPTKEY, false, IndexDataType.STRING, PROMPTKEY_NAME));
		return result;
	}
}
