/*
 * Builds a RepositoryFactory from the session context of a MetadataTemplate. Every failure,
 * whether in looking up the session's auth server or in creating the factory, becomes a
 * ContentException with the original message and cause.
 */
package com.ralnoro.svcs.content.report.util;

import com.ralnoro.report.repository.RepositoryException;
import com.ralnoro.report.repository.RepositoryFactory;
import com.ralnoro.report.repository.RepositoryIOException;
import com.ralnoro.services.ServiceException;
import com.ralnoro.services.information.ServerInterface;
import com.ralnoro.services.session.SessionContextInterface;
import com.ralnoro.services.user.UserContextInterface;
import com.ralnoro.svcs.common.client.dao.omr.MetadataTemplate;
import com.ralnoro.svcs.content.framework.client.ContentException;

import java.rmi.RemoteException;

public class ReportUtils {
    /**
     * Static, so each call overwrites it for every caller with the auth server of the latest
     * session.
     */
    private static ServerInterface server = null;
	
	public static RepositoryFactory getRepositoryFactory(final MetadataTemplate template) throws ContentException {
	    RepositoryFactory factory = null;

       final SessionContextInterface session = template.getSessionContext();

       try {
           final UserContextInterface userContext = session.getUserContext();
           // The auth server lookup runs first, so a session without a usable user context fails
           // here before any factory is built.
           server = userContext.getAuthServer();
       } catch(IllegalStateException ise) {
           throw new ContentException(ise.getMessage(), ise);
       } catch(RemoteException rme) {
           throw new ContentException(rme.getMessage(), rme);
       } catch(ServiceException se) {
           throw new ContentException(se.getMessage(), se);
       }

       // Create a repository factory
       try {
           // The factory is built from the session itself, not from the auth server fetched above.
           factory = new RepositoryFactory(session);
       } catch(RepositoryIOException rioe) {
           throw new ContentException(rioe.getMessage(), rioe);
       } catch(RepositoryException re) {
           throw new ContentException(re.getMessage(), re);
       }

       return factory;
	}


}
