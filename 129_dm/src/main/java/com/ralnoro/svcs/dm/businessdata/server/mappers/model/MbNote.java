/*
 * Holder for a note's text, author and date; termID and tableKeyID are boxed and may be null.
 */
package com.ralnoro.svcs.dm.businessdata.server.mappers.model;

public class MbNote {

	public int	noteID;
	public Integer termID;
	public String text;
	public String userID;
	public java.util.Date createDate;
	public String tableName;
	public Integer tableKeyID;
	
	public String type;

}
