package com.ralnoro.svcs.comments.manager.model;

import com.ralnoro.svcs.comments.client.Comment;
import com.ralnoro.svcs.comments.manager.util.CommentManagerUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

/**
 * A tree node data structure used to assemble comments into a tree structure
 */
public class CommentNode implements Serializable, XMLizable {

    private static final long serialVersionUID = 1L;

	/**
	 * Used to represent a topic this node is the parent of. 
	 */
	public static final int DUMMY_TOPIC = 1;
	
	/**
	 * Used to represent a message grouping this node is the parent of.
	 */
	public static final int DUMMY_MESSAGE_GROUP = 2;
	
	/**
	 * Used to represent a series of topics, with each topic the parent concatenation of all its children topic headers.  
	 */
	public static final int DUMMY_TOPIC_GROUP = 3;
	
	/**
	 * Used to represent the owner of all comments this node is the parent of. 
	 */
	public static final int DUMMY_AUTHOR_GROUP = 4;
	
	/**
	 * The parent node of this comment node.
	 */
	private CommentNode parent;
	
	/**
	 * A list of all children of this comment.
	 */
	private ArrayList children;
	
	/**
	 * Indicates if this node is a dummy node, whose purpose is to represent a type of tree component, instead of an actual comment.
	 * Valid values are {@link #DUMMY_TOPIC}, {@link #DUMMY_TOPIC_GROUP}, {@link #DUMMY_AUTHOR_GROUP}, and {@link #DUMMY_MESSAGE_GROUP}.
	 */
	private int type;
	
	/**
	 * The comment object associated with this node.
	 */
	private Comment data;
	
	/**
	 * A boolean flag indicating if the comment associated with this node can be deleted 
	 * by the current user.
	 */
	private boolean deletable;
	
	/**
	 * Create a new node with a null comment value.
	 */
	public CommentNode() {
		
	}
	
	/**
	 * Create a new comment node with the specified comment value set.
	 * @param data The comment object associated with this node
	 */
	public CommentNode(Comment data) {
		this.data = data;
	}
		
	/**
	 * Get the parent node.
	 * @return	The parent tree node of this node
	 */
	public CommentNode getParent() {
		return parent;
	}
	
	/**
	 * Set the parent node.
	 * @param The parent node is this node is to be a child of that parent.
	 */
	public void setParent( CommentNode parent ) {
		this.parent = parent;
	}
	
	/**
	 * Get the list of children nodes for this node.
	 * @return The list of children
	 */
	public ArrayList getChildren() {
		return children;
	}
	
	/**
	 * Sets the list of children. It is recommended that users make use of the {@link #addChild(CommentNode)} function
	 * to add children to ensure children's parent fields are properly set.
	 * @param The list of children
	 */
	public void setChildren( ArrayList children ) {
		this.children = children;
	}
	
	/**
	 * Adds a new child to this node.
	 * @param n The child node to add
	 */
	public void addChild( CommentNode n ) {
		if ( children == null ) {
			children = new ArrayList();
		}
		if ( n != null ) {
			children.add( n );
			n.parent = this;
		}
	}
	
	/**
	 * Get the type of this comment.
	 * @return The type of this comment
	 */
	public int getType() {
		return type;
	}
	
	/**
	 * Set the type of this comment.
	 * @param The type of this comment
	 */
	public void setType( int type ) {
		this.type = type;
	}
	
	/**
	 * Get the associated comment object
	 * @return The associated comment object
	 */
	public Comment getData() {
		return data;
	}
	
	/**
	 * Set the associate comment object
	 * @param The associate comment object
	 */
	public void setData( Comment data ) {
		this.data = data;
	}
	
	 /**
     * Get a flag indicating if the comment represented by this node can be deleted by the current user.
     * @return true if the comment can be deleted by the current user, false otherwise
     */
	public boolean isDeletable() {
		return deletable;
	}

    /**
     * Set a flag indicating whether the comment represented by this node can be deleted by the current user.
     * @param deletable A boolean flag indicating whether the user can delete this comment
     */
	public void setDeletable( boolean deletable ) {
		this.deletable = deletable;
	}
	
	static ThreadLocal localSet = new ThreadLocal();
	
	/**
	 * Prints out the object in XML format.
	 */
	public String toXMLString() {
		String xml = "<CommentNode id=\"" + hashCode() + "\">";
		xml += CommentManagerUtil.toXML( "type", type );
		xml += CommentManagerUtil.toXML( "deletable", deletable );
		xml += CommentManagerUtil.toXMLIDRef( "parent", parent );
		// make a local thread set so we don't output the data object multiple times.
		Set serializedDataObjects = (Set) localSet.get();
		boolean ownsSet = false;
		if ( serializedDataObjects == null ) {
			ownsSet = true;
			serializedDataObjects = new HashSet();
			localSet.set( serializedDataObjects );
		}
		if ( data != null ) {
			if ( serializedDataObjects.contains( data.hashCode() + "" ) ) {
				xml += CommentManagerUtil.toXMLIDRef( "data", data );
			} else {
				xml += "<data id=\"" + data.hashCode() + "\">";
				xml += CommentManagerUtil.toXML( "author", data.getAuthor() );
				xml += CommentManagerUtil.toXML( "id", data.getId() );
				xml += CommentManagerUtil.toXML( "parentid", data.getParentId() );
				xml += CommentManagerUtil.toXML( "subject", data.getSubject() );
				xml += CommentManagerUtil.toXML( "text", data.getText() );
				if ( data.getCreatedOn() != null ) {
				    xml += CommentManagerUtil.toXML( "createdon", data.getCreatedOn().getTime() );
				}
				if ( data.getRetiredOn() != null ) {
				    xml += CommentManagerUtil.toXML( "retiredon", data.getRetiredOn().getTime() );
				}
				if ( data.getAttachments() != null && data.getAttachments().size() > 0 ) {
				    xml += "<attachments>";
				    Iterator itr = data.getAttachments().iterator();
				    while ( itr.hasNext() ) {
				        AttachmentHolder ath = (AttachmentHolder) itr.next();
				        xml += ath.toXMLString();
				    }
				    xml += "</attachments>";
				}
				xml += "</data>";
				serializedDataObjects.add( data.hashCode() + "" );
			}
		}
		
		if ( children != null ) {
			xml += "<children>";
			Iterator itr = children.iterator();
			while( itr.hasNext() ) {
				CommentNode node = (CommentNode) itr.next();
				xml += node.toXMLString();
			}
			xml += "</children>";
		}
		xml += "</CommentNode>";
		
		// prevent memory leaks
		if ( ownsSet ) {
			localSet.remove();
		}
		return xml;
	}
	
	public String toString() {
		String rep = super.toString() + "[type:" + type + ",data:" + 
		( data != null ? data.toString() : "" ) + ",children:{" + children + "}]";
		return rep;
	}
	
}
