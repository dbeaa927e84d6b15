/*
 * A business role, by name and description, with the ids of its users.
 */
package com.ralnoro.svcs.dm.businessdata.transport.server.model;

import java.util.ArrayList;
import java.util.List;

public class ImportExportTermTypeRole
{

	public List<String> users = new ArrayList<String>();
	public String roleName;
	public String roleDescription;

}
