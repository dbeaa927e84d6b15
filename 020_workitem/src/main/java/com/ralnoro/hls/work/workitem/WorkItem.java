package com.ralnoro.hls.work.workitem;

import com.ralnoro.hls.common.AbstractIdentifiable;
import com.ralnoro.hls.common.Attribute;
import com.ralnoro.hls.common.ObjectIdentity;

import java.util.List;

/**
 * The id and the type string are held by AbstractIdentifiable. This class adds location, name,
 * owner, status and attributes.
 */
public class WorkItem extends AbstractIdentifiable {

    private static final long serialVersionUID = -3053251039081210857L;
    /**
     * Both constructors register every WorkItem under this type string.
     */
    public static final String OBJECT_TYPE = "sas:workItem";
    
    private final ObjectIdentity context;
    private final String contextPath;
    private final String name;
    private final String owner;
    private final Status status;
    private final List<Attribute> attributes;
   
    /**
     * Defines the work item status
     * 
     */
    public enum Status {
        /**
         * Enum constants serialize by name. Renaming one breaks reading stored WorkItems.
         */
        NOT_STARTED, 
        STARTED, 
        STOPPED, 
        COMPLETED
    }
    
    /**
     * This constructor always leaves owner null, so getOwner returns null for items built this
     * way.
     */
    @Deprecated
    public WorkItem(final String id,
                    final ObjectIdentity context,
                    final String contextPath,
                    final String name,
                    final Status status,
                    final List<Attribute> attributes) {
        super(OBJECT_TYPE,id);
        this.context = context;
        this.contextPath = contextPath;
        this.name = name;
        this.status = status;
        this.owner=null;
        this.attributes = attributes;
    }
    
    /**
     * This constructor takes an owner. Attributes are stored as passed, not copied.
     */
    public WorkItem(final String id,
    		final ObjectIdentity context,
    		final String contextPath,
    		final String name,
    		final Status status,
    		final String owner,
    		final List<Attribute> attributes) {
    	super(OBJECT_TYPE,id);
    	this.context = context;
    	this.contextPath = contextPath;
    	this.name = name;
    	this.status = status;
    	this.owner=owner;
    	this.attributes = attributes;
    }
    
    
    /**
     * Returns the context for this version of the work item.
     * 
     * @return The context for this version of the work item.
     */
    public ObjectIdentity getContext() {
        return context;
    }
    
    /**
     * The name of the work item.  Multiple work items may be assigned
	 * the same name.
     * 
     * @return The name of the work item.
     */
    public String getName() {
        return name;
    }
    
    /**
     * Returns the work item owner.
     * 
     * @return The work item owner.
     */
    public String getOwner() {
        return owner;
    }
    
    /**
     * Returns the path where this work item is located.
     * 
     * @return The path where this work item is located.
     */
    public String getContextPath() {
        return contextPath;
    }

    /**
     * Returns a list of attributes.  An attribute is a key/value pair as 
	 * Serializable object.
     * 
     * @return A list of attributes.
     */
    public List<Attribute> getAttributes() {
        return attributes;
    }
    
    /**
     * Returns the attribute with the specified name
     * @param name - Name of attribute
     * @return The attribute with the specified name, or null if there is none
     */
    public Attribute getAttribute(String name){  
        // The lookup builds a probe Attribute with a null value. It finds a match only if
        // Attribute equality compares names and ignores values. With duplicate names, the first
        // match wins. A null attributes list throws NullPointerException here.
        int index = this.attributes.indexOf(new Attribute(name, null));
        // indexOf returns -1 when no element is equal.
        if(index > -1){
            return this.attributes.get(index);
        }
        return null;
    }
    
    /**
     * Returns the current status for this task flow.  The status can be
	 * <ul>
	 *   <li>not started</li>
	 *   <li>started</li>
	 *   <li>stopped</li>
	 *   <li>completed</li>
	 * </ul>
	 *
     * 
     * @return The current status for this task flow.
     */
    public Status getStatus() {
        return status;
    }
    
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append(super.toString());
        sb.append(" contextPath=" + this.contextPath);
        sb.append(" name=" + this.name);
        sb.append(" status=" + this.status);
        return sb.toString();
    }
    
}
