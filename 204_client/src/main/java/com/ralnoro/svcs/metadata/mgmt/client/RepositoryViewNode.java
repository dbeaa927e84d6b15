package com.ralnoro.svcs.metadata.mgmt.client;

import com.ralnoro.codepolicy.SASScope;

import java.io.Serializable;
import java.util.List;

/**
 * This is a generic representation of a repository tree or view.
 * 
 * 
 */

@SASScope
public class RepositoryViewNode implements Serializable
{
	private static final long         serialVersionUID = 1L;
	private String                    name;
	private Repository                repository;
	/**
	 * Null until set. Nodes nest through this list to form the tree, and a leaf may hold either
	 * null or an empty list.
	 */
	private List<RepositoryViewNode>  children;	
	
	/**
	 * These are the different node types available in the repository view
	 * 
	 */
	@SASScope
	public enum NodeType
	{
		/**
		 * No field of this class stores a NodeType, so a node's type is not kept on the node.
		 */
		FOUNDATION,
		CUSTOM,
		PROJECT,
		PROJECT_FOLDER,
		ENVIRONMENT
	}
	
	public void setName(String nameIn)
	{
		name = nameIn;
	}
	
	public String getName()
	{
		return name;
	}
	
	public void setRepository(Repository repositoryIn)
	{
		repository = repositoryIn;
	}
	
	public Repository getRepository()
	{
		return repository;
	}
	
	public void setChildren(List<RepositoryViewNode> childrenIn)
	{
		children = childrenIn;
	}
	
	public List<RepositoryViewNode> getChildren()
	{
		return children;
	}
}
