/*
 * A field-backed implementation of ILASRconfig that Jackson builds. The setters store their
 * arguments unchanged and the getters return them. All five fields start null, including the two
 * Boolean flags, so a config read from JSON without those keys reports null rather than false.
 */
package com.ralnoro.dm.datadirector.spi.model.ui;

public class LASRconfig implements ILASRconfig
{
	Boolean _replaceExistingTables;
	Boolean _compressTables;
	String _folder;
	String _path;
	String _tag;

	public LASRconfig()
	{

	}

	/**
	 * Returns the boxed value; unboxing it while it is null throws a NullPointerException.
	 */
	@Override
	public Boolean getReplaceExistingTables()
	{
		return _replaceExistingTables;
	}

	@Override
	public void setReplaceExistingTables(Boolean replaceExistingTables)
	{
		_replaceExistingTables = replaceExistingTables;
	}

	@Override
	public Boolean getCompressTables()
	{
		return _compressTables;
	}

	@Override
	public void setCompressTables(Boolean compressTables)
	{
		_compressTables = compressTables;
	}

	@Override
	public String getFolder()
	{
		return _folder;
	}

	@Override
	public void setFolder(String folder)
	{
		_folder = folder;
	}

	@Override
	public String getPath()
	{
		return _path;
	}

	@Override
	public void setPath(String path)
	{
		_path = path;
	}

	@Override
	public String getTag()
	{
		return _tag;
	}

	@Override
	public void setTag(String tag)
	{
		_tag = tag;
	}

}
