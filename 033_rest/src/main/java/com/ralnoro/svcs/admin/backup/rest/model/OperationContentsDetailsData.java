package com.ralnoro.svcs.admin.backup.rest.model;

import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * This JAX-RS annotated POJO contains the content details fetched from a backup/recovery source.
 * The content details are provided in the Map&lt;String, List&lt;String&gt;&gt; format with the
 * directory path as the key and the list of files as the value for a given key.
 */
@XmlRootElement
@JsonPropertyOrder(value={"directoryContents"})
public class OperationContentsDetailsData {

	private Collection<ContentDirectory> directoryContents;
	
	// Leaves directoryContents null until setDirectoryContents is called.
	public OperationContentsDetailsData(){}
	
	/**
	 * Constructor for instantiating this POJO from the Map&lt;String, List&lt;String&gt;&gt; built from
	 * the content details fetched from the source
	 * @param backupRecoverySourceContentDetails
	 */
	public OperationContentsDetailsData(Map<String,List<String>> backupRecoverySourceContentDetails){
		// Builds one ContentDirectory per map key, in the map's key iteration order. Each file
		// list is passed on as the map holds it, null included. An empty map yields an empty
		// collection, not null.
		Collection<ContentDirectory> directories = new ArrayList<ContentDirectory>();
		Set<String> dirPaths = backupRecoverySourceContentDetails.keySet();
		for (String dirPath: dirPaths){
			List<String> files = backupRecoverySourceContentDetails.get(dirPath);
			ContentDirectory dir = new ContentDirectory(dirPath);  
			dir.setFiles(files);
			directories.add(dir);
		}
		setDirectoryContents(directories);
	}
	
	/**
     * An array of directories whose contents is available under the source.
     */
	@XmlElement
	public Collection<ContentDirectory> getDirectoryContents() {
		return directoryContents;
	}
	public void setDirectoryContents(Collection<ContentDirectory> directoryContents) {
		this.directoryContents = directoryContents;
	}

}
