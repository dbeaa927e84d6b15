package com.ralnoro.svcs.comments.manager.model;

import com.ralnoro.svcs.comments.manager.CommentManagerException;
import com.ralnoro.svcs.comments.manager.util.CommentManagerUtil;

import java.io.Serializable;

/**
 * This class is used to represent a serialized form of the parsed comments from the comment service.
 */
public class CommentTree implements Serializable, XMLizable {

    private static final long serialVersionUID = 1L;
    
    /**
	 *  Types of a comment tree.
     * The simple browse type, where the advanced search options on the UI 
     * are collapsed
     */
    public static final int BROWSE = 1;
    
    /**
     * The search type.
     */
    public static final int SEARCH =2;
    
    private int type;
    
    /**
     * The root node of this comment tree
     */
    private CommentNode root;
    
	/**
	 * Indicates if the current user is a member of the comments administration role on the system.
	 */	
	private boolean userInAdminRole = false;
	
	/**
	 * An error if the the service returned one. null of no error.
	 */
	private CommentManagerException error;
	
	/**
	 * The author who the comment tree is centered on. If the author is not specified, the comment tree
	 * is for all authors.
	 */
	private String author;
	
	/**
	 * The display name of the author who the comment tree is centered on. If the author is not specified, the comment tree
	 * is for all authors.
	 */
	private String authorDisplayName;
	
	/**
	 * A flag indicating if the current user can edit the comments in the tree.
	 */
	private boolean userEditCapable;
	
	/**
	 * A flag indicating if the current user can delete the comments in the tree.
	 */
	private boolean userDeleteCapable;
	
    /**
     * Creates a tree with the given root node and type.
     * @param root The root node of the tree.
     * @param type The type of the tree, either BROWSE or SEARCH
     */
    public CommentTree( CommentNode root, int type ) {
        this.type = type;
		this.root = root;
    }


    /**
     * A constructor to instantiate this bean
     */
    public CommentTree() {

    }

    /**
     * the type of this comment tree
     * @return either BROWSE or SEARCH
     */
    public int getType() {
        return type;
    }
    
	/**
	 * Set the type of comment tree.  Either BROWSE or SEARCH
	 * @param type The type of comment tree
	 */
    public void setType(int type) {
        this.type = type;
    }

    /**
     * Get the root of the tree
     * @return The root node
     */
    public CommentNode getRoot() {
        return root;
    }
    
    /**
     * Set the root node of the tree
     * @param root The root node
     */
    public void setRoot( CommentNode root ) {
        this.root = root;
    }
	/**
	 * @return Returns the author.
	 */
	public String getAuthor() {
		return author;
	}
	/**
	 * @param author The author to set.
	 */
	public void setAuthor(String author) {
		this.author = author;
	}
	
    /**
     * Get a flag indicating if the current user is a member of the administration role on the system.
     * @return true if the user is a member of the administration role, false otherwise
     */
	public boolean isUserAdmin() {
		return userInAdminRole;
	}
	/**
	 * Set a flag indicating if the current user is a member of the administration role on the system.
	 * @param isAdmin True if the current user is a member of the administration role on the system, false otherwise.
	 */
	public void setUserAdmin( boolean isAdmin ) {
		this.userInAdminRole = isAdmin;
	}
	
	 /**
     * Get an error thrown from the underlying service.
     * @return The exception thrown by the underlying service.
     */
	public CommentManagerException getError() {
		return error;
	}
	
    /**
     * Set the error thrown by the underlying service.
     * @param error The exception throw by the underlying service
     */
	public void setError( CommentManagerException error ) {
		this.error = error;
	}

    /**
     * Get the display name of the author this comment tree is centered on.
     * @return The display name of the author
     */
	public String getAuthorDisplayName() {
		return authorDisplayName;
	}
	
    /**
     * Set the display name of the author this comment tree is centered on.
     * @param authorDisplayName The display name of the author
     */
	public void setAuthorDisplayName( String authorDisplayName ) {
		this.authorDisplayName = authorDisplayName;
	}
	
    /**
     * Get a flag indicating if the current user is able to edit comments in this tree.
     * @return true if the current user is able to edit comments, false otherwise
     */
	public boolean isUserEditCapable() {
		return userEditCapable;
	}
	
    /**
     * Set a flag indicating if the current user is able to edit comments in this tree.
     * @param userEditCapable a boolean flag indicating if the current user is able to edit comments
     */
	public void setUserEditCapable( boolean userEditCapable ) {
		this.userEditCapable = userEditCapable;
	}
	
    /**
     * Get a flag indicating if the current user is able to delete comments from this tree.
     * @return true if the current user is able to delete comments, false otherwise
     */
	public boolean isUserDeleteCapable() {
		return userDeleteCapable;
	}

    /**
     * Set a flag indicating if the current user is able to delete comments from the tree.
     * @param userDeleteCapable a boolean flag indicating if the current user is able to delete comments
     */
	public void setUserDeleteCapable( boolean userDeleteCapable ) {
		this.userDeleteCapable = userDeleteCapable;
	}
	
	/**
	 * Prints out the object in XML format.
	 */
	public String toXMLString() {
		String xml = "<CommentTree id=\"" + hashCode() + "\">";
		xml += CommentManagerUtil.toXML( "type", type);
		xml += CommentManagerUtil.toXML( "userInAdminRole", userInAdminRole);
		xml += CommentManagerUtil.toXML( "author", author );
		xml += CommentManagerUtil.toXML( "authorDisplayName", authorDisplayName );
		xml += CommentManagerUtil.toXML( "userEditCapable", userEditCapable );
		xml += CommentManagerUtil.toXML( "userDeleteCapable", userDeleteCapable );
		xml += CommentManagerUtil.toXML( "error", error );
		xml += CommentManagerUtil.toXML( "root", root );
		xml += "</CommentTree>";
		return xml;
	}

	
	public String toString() {
		String rep = super.toString() + "[type:" + type + ",root:" + ( root != null ? root.toString() : "" ) + "";
		return rep;
	}
}
