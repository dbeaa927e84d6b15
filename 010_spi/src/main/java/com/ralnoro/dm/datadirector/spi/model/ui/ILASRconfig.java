/*
 * Holds LASR settings: flags for replacing and compressing tables, plus folder, path and tag
 * strings. The flags are boxed Boolean values, so null is distinct from false, and a caller that
 * unboxes a null flag gets a NullPointerException.
 */
package com.ralnoro.dm.datadirector.spi.model.ui;

import org.codehaus.jackson.map.annotate.JsonDeserialize;

@JsonDeserialize(as=LASRconfig.class)
public interface ILASRconfig
{

	public abstract Boolean getReplaceExistingTables();

	public abstract void setReplaceExistingTables(Boolean replaceExistingTables);

	public abstract Boolean getCompressTables();

	public abstract void setCompressTables(Boolean compressTables);

	public abstract String getFolder();

	public abstract void setFolder(String folder);

	public abstract String getPath();

	public abstract void setPath(String path);

	public abstract String getTag();

	public abstract void setTag(String tag);
	
}
