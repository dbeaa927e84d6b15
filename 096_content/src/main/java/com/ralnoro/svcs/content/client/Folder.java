package com.ralnoro.svcs.content.client;

/**
 * A folder as a client sees it: its folder type, its subfolders and its other members.
 */
public class Folder extends Content
{
	private static final long serialVersionUID = 1L;

	private final String folderType;

	private final Folder[] subfolders;

	private final Content[] members;

	public Folder(final Content content, final String folderType, final Folder[] subfolders, final Content[] members)
	{
		super(content);
		this.folderType = folderType;
		this.subfolders = subfolders;
		this.members = members;
	}

	public String getFolderType()
	{
		return folderType;
	}

	public Folder[] getSubfolders()
	{
		return subfolders;
	}

	public Content[] getMembers()
	{
		return members;
	}
}
