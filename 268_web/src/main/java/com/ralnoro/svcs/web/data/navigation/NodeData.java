/*
 * Presents a NavigationNode and its list of links as one XML node element. Almost every property
 * reads or writes the content object that the navigation node returns from getContentObject. Only
 * the navigation path lives on the node itself, and the links are held here: they are given at
 * construction and only read back. The path is exposed only when that content object is a
 * ContentNode.
 */
package com.ralnoro.svcs.web.data.navigation;

import com.ralnoro.commons.rest.links.Link;
import com.ralnoro.svcs.commons.Identifiable;
import com.ralnoro.svcs.content.framework.client.ContentComponent;
import com.ralnoro.svcs.content.framework.client.ContentNode;
import com.ralnoro.svcs.content.navigation.client.NavigationNode;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

import java.util.Date;
import java.util.List;

@XmlRootElement(name = "node")
public class NodeData implements Identifiable {
	/**
	 * Null after the no-arg constructor, which JAXB uses to unmarshal; every accessor except
	 * getLinks dereferences it, so a node must come in through the other constructor before
	 * properties are read or set.
	 */
	private NavigationNode navigationNode;
    /**
     * Supplied by the creator and never changed here; a null list means no link elements are
     * written.
     */
    private List<Link> links;
	
	
	public NodeData() 
	{
		
	}
	
	/**
	 * Keeps both arguments by reference, and the links are not derived from the node.
	 */
	public NodeData(NavigationNode navigationNode, List<Link> links)
	{
		this.navigationNode = navigationNode;
		this.links = links;
	}

    /*
     * (non-Javadoc)
     * 
     * @see com.ralnoro.svcs.content.framework.client.ContentComponent#getCreatedBy()
     */
    public String getCreatedBy() {
        // This getter, like each content getter below, calls getContentObject every time instead
        // of caching the result, so it reflects whatever content object the node currently holds.
        return navigationNode.getContentObject().getCreatedBy();
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.ralnoro.svcs.content.framework.client.ContentComponent#getCreationDate()
     */
    public Date getCreationDate() {
        return navigationNode.getContentObject().getCreationDate();
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.ralnoro.svcs.content.framework.client.ContentComponent#getDescription()
     */
    public String getDescription() {
        return navigationNode.getContentObject().getDescription();
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.ralnoro.svcs.commons.Identifiable#getId()
     */
    public String getId() {
        // The id comes from the content object, and it is what fulfils the Identifiable contract
        // this class implements.
        return navigationNode.getContentObject().getId();
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.ralnoro.svcs.content.framework.client.ContentComponent#getInternalVersion()
     */
    public long getInternalVersion() {
        return navigationNode.getContentObject().getInternalVersion();
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.ralnoro.svcs.content.framework.client.ContentComponent#getModifiedBy()
     */
    public String getModifiedBy() {
        return navigationNode.getContentObject().getModifiedBy();
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.ralnoro.svcs.content.framework.client.ContentComponent#getModifiedDate()
     */
    public Date getModifiedDate() {
        return navigationNode.getContentObject().getModifiedDate();
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.ralnoro.svcs.content.framework.client.ContentComponent#getName()
     */
    public String getName() {
        return navigationNode.getContentObject().getName();
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.ralnoro.svcs.content.framework.client.ContentComponent#getObjectType()
     */
    public long getObjectType() {
        return navigationNode.getContentObject().getObjectType();
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.ralnoro.svcs.content.framework.client.ContentComponent#getObjectTypeName()
     */
    public String getObjectTypeName() {
        return navigationNode.getContentObject().getObjectTypeName();
    }
    
    /*
     * (non-Javadoc)
     * 
     * @see com.ralnoro.svcs.content.framework.client.ContentNode#getPath()
     */
    public String getPath() {
        // Only ContentNode content objects have a path; for any other content component this
        // returns null, so the path element is left out.
        ContentComponent contentObject = navigationNode.getContentObject();
        
        if (contentObject instanceof ContentNode)
            return ((ContentNode) contentObject).getPath();
        else
            return null;
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.ralnoro.svcs.content.navigation.client.NavigationNode#getNavigationPath()
     */
    public String getNavigationPath() {
        // Unlike the other properties, the navigation path belongs to the navigation node rather
        // than to its content object.
        return navigationNode.getNavigationPath();
    }

    /*
     * (non-Javadoc)
     * 
     * @see java.lang.Object#hashCode()
     */
    @Override
    public int hashCode() {
        // Hashes by the content object, not by the navigation node or the links, so wrappers
        // around different navigation nodes that share a content object get the same hash.
        return navigationNode.getContentObject().hashCode();
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.ralnoro.svcs.content.framework.client.ContentComponent#setCreatedBy(java.lang.String)
     */
    public void setCreatedBy(String value) {
        // The setters mirror the getters one to one and write to the current content object; none
        // of them touch the links.
        navigationNode.getContentObject().setCreatedBy(value);
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.ralnoro.svcs.content.framework.client.ContentComponent#setCreationDate(java.util.Date)
     */
    public void setCreationDate(Date value) {
        navigationNode.getContentObject().setCreationDate(value);
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.ralnoro.svcs.content.framework.client.ContentComponent#setDescription(java.lang.String)
     */
    public void setDescription(String value) {
        navigationNode.getContentObject().setDescription(value);
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.ralnoro.svcs.content.framework.client.ContentComponent#setId(java.lang.String)
     */
    public void setId(String value) {
        navigationNode.getContentObject().setId(value);
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.ralnoro.svcs.content.framework.client.ContentComponent#setInternalVersion(long)
     */
    public void setInternalVersion(long value) {
        navigationNode.getContentObject().setInternalVersion(value);
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.ralnoro.svcs.content.framework.client.ContentComponent#setModifiedBy(java.lang.String)
     */
    public void setModifiedBy(String value) {
        navigationNode.getContentObject().setModifiedBy(value);
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.ralnoro.svcs.content.framework.client.ContentComponent#setModifiedDate(java.util.Date)
     */
    public void setModifiedDate(Date value) {
        navigationNode.getContentObject().setModifiedDate(value);
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.ralnoro.svcs.content.framework.client.ContentComponent#setName(java.lang.String)
     */
    public void setName(String value) {
        navigationNode.getContentObject().setName(value);
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.ralnoro.svcs.content.framework.client.ContentComponent#setObjectType(long)
     */
    public void setObjectType(long value) {
        navigationNode.getContentObject().setObjectType(value);
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.ralnoro.svcs.content.framework.client.ContentComponent#setObjectTypeName(java.lang.String)
     */
    public void setObjectTypeName(String value) {
        navigationNode.getContentObject().setObjectTypeName(value);
    }
    
    /*
     * (non-Javadoc)
     * 
     * @see com.ralnoro.svcs.content.framework.client.ContentNode#setPath(java.lang.String)
     */
    public void setPath(String value) {
        // Does nothing when the content object is not a ContentNode, matching the null that
        // getPath returns in that case.
        ContentComponent contentObject = navigationNode.getContentObject();
        
        if (contentObject instanceof ContentNode)
            ((ContentNode) contentObject).setPath(value);
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.ralnoro.svcs.content.navigation.client.NavigationNode#setNavigationPath(java.lang.String)
     */
    public void setNavigationPath(String value) {
        // Writes to the navigation node itself; this is the only setter that does not go through
        // the content object.
        navigationNode.setNavigationPath(value);
    }
    
    /**
     * Returns the wrapped node itself, so changes made through this wrapper's setters are visible
     * on it.
     */
    public NavigationNode toNavigationNode()
    {
    	return navigationNode;
    }
	
	@XmlElement(name = "link")
	public List<Link> getLinks() {
		// Returned as given at construction, without copying.
		return links;
	}	
}
