/*
 * Exposes single-object lookup for the "jcrLookup" content type by passing each findObject call
 * straight to the LookupDAO bean qualified as DefaultJCRLookupDAO. It implements only the
 * single-object interface, so bulk callers look up its identities one at a time.
 */
package com.ralnoro.svcs.content.lookup.impl;

import com.ralnoro.framework.annotation.services.Content;
import com.ralnoro.framework.annotation.services.Publishable;
import com.ralnoro.svcs.commons.ObjectIdentity;
import com.ralnoro.svcs.content.framework.client.ContentObjectDescriptor;
import com.ralnoro.svcs.content.lookup.dao.LookupDAO;
import com.ralnoro.svcs.content.lookup.spi.LookupSupportService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.security.access.prepost.PreAuthorize;
import org.springframework.stereotype.Service;

@Service
@Content( objectTypes =
{
	"jcrLookup"
} )
@Publishable
@PreAuthorize( "isAuthenticated()" )
public class DefaultJCRLookupSupportService implements LookupSupportService
{
	private LookupDAO dao;

	// setDao must run before findObject, because dao starts null and findObject calls it directly.
	@Autowired
	public void setDao( @Qualifier( "DefaultJCRLookupDAO" ) LookupDAO dao )
	{
		this.dao = dao;
	}

	@Override
	public ContentObjectDescriptor findObject( ObjectIdentity objectIdentity )
	{
		return dao.findObject( objectIdentity );
	}

}
