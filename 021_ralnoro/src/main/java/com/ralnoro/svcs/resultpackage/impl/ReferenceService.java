/*
 * Wraps one reference entry of a result package. Reads of the reference, its type, description,
 * index and name values go to the bound entry. init must bind the entry and id first. destroy
 * releases the entry and nulls the field, so a second call does nothing.
 */
package com.ralnoro.svcs.resultpackage.impl;

import com.ralnoro.iom.SAS.IResultPackageReferenceEntry;
import com.ralnoro.svcs.resultpackage.client.ReferenceServiceInterface;
import com.ralnoro.svcs.resultpackage.client.types.NameValueMapType;

import java.math.BigInteger;
import java.util.List;
import java.util.UUID;

public class ReferenceService implements ReferenceServiceInterface {
	/**
	 * Accessor for local server side host object instance
	 */
	private IResultPackageReferenceEntry _reference;
	private UUID _id;
	
	
    /**
     * Binds the reference entry and its id to this service
     */
    public void init(IResultPackageReferenceEntry reference, UUID id) {
    	_reference = reference; _id = id;
    }
	
	public String getReference() {
		return _reference.Reference();
	}
	
	public String getReferenceType() {
		return _reference.ReferenceType();
	}

	public String getDescription() {
		return _reference.Description();
	}

	public String getEntryId() {
		return _id.toString();
	}
	
	public BigInteger getIndex() {
		// The entry's integer index is widened to a BigInteger for the interface.
		BigInteger index = BigInteger.valueOf( _reference.Index() );
		return index;
	}
	

	public List<NameValueMapType> getNameValues() {
		return Utilities.convert(  _reference.NameValues()  );
	}	
	

	public void destroy() {
		// The null check lets destroy run safely before init or more than once.
		if ( _reference != null ) {
			_reference._release();
			_reference = null;
		}
	}
	
}
