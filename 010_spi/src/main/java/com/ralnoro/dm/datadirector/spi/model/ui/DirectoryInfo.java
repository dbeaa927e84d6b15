package com.ralnoro.dm.datadirector.spi.model.ui;

import javax.xml.bind.annotation.XmlRootElement;

/** 
 * POJO provider of DirectoryInfo interface
 */
@XmlRootElement (name="DirectoryInfo")
public class DirectoryInfo implements IDirectoryInfo 
{
	
	///////////////////////// DEFAULT CONSTRUCTOR
	public DirectoryInfo()
	{		
	}

	/////////////////////////
	public DirectoryInfo(String rootPath )
	{
		// A null rootPath throws NullPointerException. Name and parent are set only when the last
		// '/' is beyond index 0. For example, "/a/b" gives name "b" and parent "/a", while "/a" or
		// "a" leaves both null.
		this._path = rootPath;
		if (rootPath.lastIndexOf('/') > 0 ) this._name = rootPath.substring(rootPath.lastIndexOf('/') + 1);
		if (rootPath.lastIndexOf('/') > 0 ) this._parent = rootPath.substring(0, rootPath.lastIndexOf('/') );
	}
	
	//////////////////////////
	public DirectoryInfo(String parentPath, String directoryName )
	{
		this._parent = parentPath;
		this._name = directoryName;
		// Always joins with a single '/'. For example, parent "/a" and name "b" give "/a/b", and a
		// null parent gives "null/b".
		this._path = parentPath + '/' + directoryName;
	}
	
	private String _name;
	private String _path;
	private String _parent;
	
	/** 
	 * Returns the name of this directory.
	 */
	@Override
	public String getName()
	{
		return _name;
	}

	/** 
	 * Sets the name of this directory.
	 */
	@Override
	public void setName(String _name)
	{
		this._name = _name;
	}

	/** 
	 * Returns the full path for this directory.
	 */
	@Override
	public String getPath()
	{
		return _path;
	}

	/** 
	 * Sets the full path for this directory.
	 */
	@Override
	public void setPath(String _path)
	{
		this._path = _path;
	}

	/** 
	 * Returns the parent for this directory.
	 */
	@Override
	public String getParent()
	{
		return _parent;
	}

	/** 
	 * Sets the parent for this directory.
	 */
	@Override
	public void setParent(String _parent)
	{
		this._parent = _parent;
	}
	
	// The separator cannot be changed; the argument is ignored.
	public void setSeparator( String separator )
	{
		// no-op
	}
	
	// Always "/", matching the separator used by both constructors.
	@Override
	public String getSeparator()
	{
		return "/";
	}
}
