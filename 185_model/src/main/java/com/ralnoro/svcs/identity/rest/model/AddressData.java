package com.ralnoro.svcs.identity.rest.model;

import com.ralnoro.svcs.identity.client.Address;

import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;

/**
 * This class is the data model for {@link Address} elements. 
 */
public class AddressData
{
	/**
	 * Underlying address.
	 */
	private Address address;

	/**
	 * Constructs an empty data model.
	 */
	public AddressData()
	{
		// JAXB needs the no-argument constructor, and it creates a fresh address so the setters
		// have something to write into.
		address = new Address();
	}

	/**
	 * Constructs a data model for the specified address.
	 * 
	 * @param address
	 *          specified address
	 */
	public AddressData(Address address)
	{
		// The address must not be null, because every accessor dereferences it.
		this.address = address;
	}

	/**
	 * Returns the type of this address.
	 * 
	 * @return address type, null if no type is set
	 */
	@XmlAttribute(name = "type")
	public String getType()
	{
		// A null type becomes a null attribute value, so JAXB leaves the type attribute out.
		return address.getType() == null ? null : address.getType().value();
	}

	/**
	 * Sets the type of this address.
	 * 
	 * @param typeValue
	 *          address type
	 */
	public void setType(String typeValue)
	{
		// Turning the text into an enum is left to Address.Type.fromString. If it throws
		// IllegalArgumentException during unmarshalling, IdentityValidationHandler rejects the
		// request.
		address.setType(Address.Type.fromString(typeValue));
	}

	/**
	 * Returns the human-readable type label.
	 * 
	 * @return human-readable type label
	 */
	@XmlElement(name = "label")
	public String getLabel()
	{
		// The label element maps to the address's typeLabel, not to its type.
		return address.getTypeLabel();
	}

	/**
	 * Sets the human-readable type label.
	 * 
	 * @param typeLabel
	 *          human-readable type label
	 */
	public void setLabel(String typeLabel)
	{
		address.setTypeLabel(typeLabel);
	}

	/**
	 * Returns the street part of the address.
	 * 
	 * @return street
	 */
	@XmlElement
	public String getStreetAddress()
	{
		// The element is named streetAddress, while the underlying field is street.
		return address.getStreet();
	}

	/**
	 * Sets the street part of the address.
	 * 
	 * @param street
	 *          street
	 */
	public void setStreetAddress(String street)
	{
		address.setStreet(street);
	}

	/**
	 * Returns the locality part of the address. 
	 * A locality is roughly equivalent to a city.
	 * 
	 * @return locality
	 */
	@XmlElement
	public String getLocality()
	{
		return address.getLocality();
	}

	/**
	 * Sets the locality part of the address.
	 * A locality is roughly equivalent to a city.
	 * 
	 * @param locality
	 *          locality
	 */
	public void setLocality(String locality)
	{
		address.setLocality(locality);
	}

	/**
	 * Returns the region part of the address.
	 * A region is roughly equivalent to a state or province.
	 * 
	 * @return region
	 */
	@XmlElement
	public String getRegion()
	{
		return address.getRegion();
	}

	/**
	 * Sets the region part of the address.
	 * A region is roughly equivalent to a state or province.
	 * 
	 * @param region
	 *          region
	 */
	public void setRegion(String region)
	{
		address.setRegion(region);
	}

	/**
	 * Returns the country part of the address.
	 * 
	 * @return country
	 */
	@XmlElement
	public String getCountry()
	{
		return address.getCountry();
	}

	/**
	 * Sets the country part of the address.
	 * 
	 * @param country
	 *          country
	 */
	public void setCountry(String country)
	{
		address.setCountry(country);
	}

	/**
	 * Returns the postal code part of the address.
	 * 
	 * @return postal code, post code, zip code
	 */
	@XmlElement
	public String getPostalCode()
	{
		return address.getPostalCode();
	}

	/**
	 * Sets the postal code part of the address.
	 * 
	 * @param postalcode
	 *          postal code, post code, zip code
	 */
	public void setPostalCode(String postalcode)
	{
		address.setPostalCode(postalcode);
	}

	/**
	 * Returns the underlying address represented by this data model.
	 * 
	 * @return address represented by this data model
	 */
	public Address toAddress()
	{
		// This returns the wrapped instance itself, so later setter calls on this model still
		// change it.
		return address;
	}

}
