package com.ralnoro.svcs.reportrepository.client.domain;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Java class for UserIdListType complex type
 * 
Represents a list of user IDs.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "UserIdListType", propOrder = { "userId" })
public class UserIdListType implements Serializable {

	private final static long serialVersionUID = 1L;
	// The element name is fixed as UserId, so the field can be renamed, with propOrder updated,
	// without changing the XML. Each entry marshals as a UserIdType.
	@XmlElement(name = "UserId")
	protected List<UserIdType> userId;

	/**
	 * Gets the value of the userId property.
	 * 
	 * <p>
	 * This accessor method returns a reference to the live list, not a snapshot.
	 * Therefore any modification you make to the returned list will be present
	 * inside the JAXB object. This is why there is not a <CODE>set</CODE> method
	 * for the userId property.
	 * 
	 * <p>
	 * For example, to add a new item, do as follows:
	 * 
	 * <pre>
	 * getUserId().add(newItem);
	 * </pre>
	 * 
	 * 
	 * <p>
	 * Objects of the following type(s) are allowed in the list
	 * {@link UserIdType }
	 * 
	 * 
	 */
	public List<UserIdType> getUserId() {
		// The list is created on first access, so the getter never returns null. An empty list
		// produces no UserId elements.
		if (userId == null) {
			userId = new ArrayList<>();
		}
		return this.userId;
	}

}
