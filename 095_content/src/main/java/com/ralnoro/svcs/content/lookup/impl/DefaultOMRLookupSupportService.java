package com.ralnoro.svcs.content.lookup.impl;

import com.ralnoro.framework.annotation.services.Content;
import com.ralnoro.framework.annotation.services.Publishable;
import com.ralnoro.svcs.commons.ObjectIdentity;
import com.ralnoro.svcs.content.framework.client.ContentObjectDescriptor;
import com.ralnoro.svcs.content.lookup.dao.BulkLookupDAO;
import com.ralnoro.svcs.content.lookup.spi.BulkLookupSupportService;

import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.security.access.prepost.PreAuthorize;
import org.springframework.stereotype.Service;

@Service()
@Content( objectTypes =
{
	"omrLookup"
} )
@Publishable
@PreAuthorize( "isAuthenticated()" )
public class DefaultOMRLookupSupportService implements BulkLookupSupportService
{
	private BulkLookupDAO dao;

	@Autowired
	public void setDao( @Qualifier( "DefaultOMRLookupDAO" ) BulkLookupDAO dao )
	{
		this.dao = dao;
	}

	public ContentObjectDescriptor findObject( ObjectIdentity objectIdentity )
	{
		return dao.findObject( objectIdentity );
	}

	/**
	 * Find multiple objects by their object identifiers.
	 * @param objectIdentities Identifiers of the objects to find.
	 * @return Descriptors of the objects found, may be fewer that the number of object identifiers provided on input.
	 * If no objects are found an empty map should be returned.
	 */
	@Override
	public Map<ObjectIdentity, ContentObjectDescriptor> findObjects( List<ObjectIdentity> objectIdentities )
	{
		Map<ObjectIdentity, ContentObjectDescriptor> result;

		result = this.dao.findObjects( objectIdentities );

		return result;
	}
}
