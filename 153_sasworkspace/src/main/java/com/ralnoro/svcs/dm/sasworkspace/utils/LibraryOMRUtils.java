package com.ralnoro.svcs.dm.sasworkspace.utils;

import com.ralnoro.dm.common.spring.annotations.Log;
import com.ralnoro.services.ServiceException;
import com.ralnoro.services.information.Filter;
import com.ralnoro.services.information.ServerInterface;
import com.ralnoro.services.information.metadata.MetadataInterface;
import com.ralnoro.services.information.metadata.SASLibraryInterface;
import com.ralnoro.services.user.UserContextInterface;

import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;

public class LibraryOMRUtils {

	@Log
	private Logger logger;

	/**
	 * This method will return a list of libraries.
	 *
	 * @param svr
	 * @param serverId
	 * @return list of libraries
	 *
	 * @throws RemoteException
	 * @throws ServiceException
	 */
	public List<SASLibraryInterface> findLibraries(ServerInterface svr, String serverId) throws RemoteException, ServiceException{



		// create proxy representation of the Library object type
		List<SASLibraryInterface> lst = new ArrayList<>();

		// Subclasses choose the filter; a null filter gives an empty list and a warning, with no
		// search.
		Filter filter = getLibraryFilter(serverId);
		if (filter == null) {
			logger.warn("Returning an empty list of Libraries because a null filter was provided.");
			return lst;
		}

		// perform the search using the Library proxy and grab the results list
		List libraries = svr.search(filter);

		// create a list of Library Resources from the search results
		if (null != libraries) {
			for (int i = 0;i <libraries.size(); i++) {
				// Every result is cast to MetadataInterface; null entries and entries that are not
				// libraries are skipped.
				MetadataInterface metadata = (MetadataInterface)libraries.get(i);
				if (metadata != null && metadata instanceof SASLibraryInterface) {
					SASLibraryInterface si = (SASLibraryInterface) metadata;
					if (null != si) {
						lst.add(si);
					}
				}
			}

		}

		// Always a new list, empty when the search returns null.
		return lst;
	}


	public MetadataInterface findLibrary(UserContextInterface uc, String id) throws RemoteException, ServiceException {

		// The search runs on the user's auth server with a filter that matches only this id.
		List libraries = uc.getAuthServer().search(new LibraryIdTypeFilter(id));
		if (null != libraries) {
			for (int i = 0; i < libraries.size(); i++) {
				MetadataInterface metadata = (MetadataInterface)libraries.get(i);
				// Only the first result is returned. The result is null when the search returns
				// null or an empty list.
				return metadata;
			}
		}
		return null;
	}

	protected Filter getLibraryFilter(String serverId) {
		// Default filter; LASRLibraryOMRUtils overrides this method.
		return  new SASLibraryFilter(serverId);
	}
}
