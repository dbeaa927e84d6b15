package com.ralnoro.svcs.dm.businessdata.transport.client.model;

/**
 * An XML helper class that represents a Term's contact and role name.
 *
 */
public class ImportExportContact
{
	private String acctName;
	private String roleName;

	public ImportExportContact(String acctName, String roleName) 
	{
		this.acctName = acctName;
		this.roleName = roleName;
	}
	
	/**
	 * Null names read as "", so a contact built with null matches one built with "".
	 */
	public String getAccountName()
	{
		if (acctName != null)
			return acctName;
		else
			return "";
	}
	
	public String getRole()
	{
		if (roleName != null)
			return roleName;
		else
			return "";
	}
	
	@Override
	public boolean equals(Object obj) 
	{
		if (obj == null)
			return false;
		
		if (this.getClass().equals(obj.getClass())) 
		{
			ImportExportContact other = (ImportExportContact) obj;
			if (other.getAccountName().equals(getAccountName()) &&
					other.getRole().equals(getRole()))
				return true;
		}
		return false;
	}
	
	/**
	 * Concatenation lets "ab"+"c" and "a"+"bc" share a hash, but equals still tells them apart.
	 */
	@Override
	public int hashCode()
	{		
		// Contacts are unique via the combination of account name & role.
		return (this.getAccountName() + this.getRole()).hashCode();
	}	
}
