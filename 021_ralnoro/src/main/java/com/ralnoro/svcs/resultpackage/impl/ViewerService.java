/*
 * Wraps one result package viewer entry and the UUID it is stored under, both set by init before
 * any other call, since the other methods read _viewer or _id without checks. Getters forward to
 * the remote entry and reshape its answers: the index becomes a BigInteger, the name-value string
 * becomes a list, and the dependency arrays become a dependency list. Both open methods wrap the
 * returned stream in a new binary stream service. GenericError from the remote calls is rethrown
 * as GeneralServiceExceptionHolder through Utilities.exceptionToServiceException, and destroy
 * releases the remote reference.
 */
package com.ralnoro.svcs.resultpackage.impl;

import com.ralnoro.iom.SAS.IBinaryStream;
import com.ralnoro.iom.SAS.IBinaryStreamHelper;
import com.ralnoro.iom.SAS.IResultPackageViewerEntry;
import com.ralnoro.iom.SAS.PackageTypeSeqHolder;
import com.ralnoro.iom.SASIOMDefs.GenericError;
import com.ralnoro.iom.SASIOMDefs.StringSeqHolder;
import com.ralnoro.svcs.resultpackage.client.GeneralServiceExceptionHolder;
import com.ralnoro.svcs.resultpackage.client.ViewerServiceInterface;
import com.ralnoro.svcs.resultpackage.client.types.NameValueMapType;
import com.ralnoro.svcs.resultpackage.client.types.OpenViewerInfo;
import com.ralnoro.svcs.resultpackage.client.types.ViwerDependenciesList;
import com.ralnoro.svcs.streaming.client.BinaryStreamServiceInterface;
import com.ralnoro.svcs.streaming.impl.BinaryStreamServiceImpl;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * Result package service object for viewer entries.
 *
 */
public class ViewerService implements ViewerServiceInterface
{
	/**
	 * Viewer CORBA object
	 */
	private IResultPackageViewerEntry _viewer;
	
	/**
	 * Entry ID
	 */
	private UUID _id;
	
	/**
	 * Initializes this interface.
	 * 
	 * @param viewer SAS IOM object that cares the specific entry.
	 * @param id Id used to uniquely identify this entry.
	 */
	public void init(IResultPackageViewerEntry viewer, UUID id)
	{
		// Utilities.narrowToEntry calls this with the id returned by factory.storeEntry, so the id
		// is the key the factory uses to find this wrapper later.
		_viewer = viewer;
		_id = id;
	}
		
	/* (non-Javadoc)
	 * @see com.ralnoro.svcs.resultpackage.client.ViewerServiceInterface#getEncoding()
	 */
	public String getEncoding() 
	{
		return _viewer.Encoding();
	}

	/* (non-Javadoc)
	 * @see com.ralnoro.svcs.resultpackage.client.ViewerServiceInterface#getMIMEType()
	 */
	public String getMIMEType() 
	{
		return _viewer.MIMEType();
	}

	/* (non-Javadoc)
	 * @see com.ralnoro.svcs.resultpackage.client.ViewerServiceInterface#getViewerDependencies()
	 */
	public ViwerDependenciesList getViewerDependencies() throws GeneralServiceExceptionHolder 
	{
	    ViwerDependenciesList dependencies = new ViwerDependenciesList();
		
		StringSeqHolder viewerDependency = new StringSeqHolder();
		PackageTypeSeqHolder entryType = new PackageTypeSeqHolder();
		
		try
		{
			// The remote call fills both holders as parallel arrays, where entryType.value[i] is
			// the type of the dependency named viewerDependency.value[i].
			_viewer.GetViewerDependencies(entryType, viewerDependency);
				
			// The loop below reads both arrays with one index, so their lengths must agree; for
			// example, three types and two names end in a service exception rather than an index
			// error on the third pass.
			if(entryType.value.length != viewerDependency.value.length)
			{
				throw Utilities.exceptionToServiceException(
						new Exception("The number of returned entries did not match the number of return entry types"),
						null,
						GeneralServiceExceptionHolder.class);
			}
			else
			{
				List<ViwerDependenciesList.Dependency> dependencyList = new ArrayList<ViwerDependenciesList.Dependency>(entryType.value.length);
				// The list is attached before it is filled; items added later are visible through
				// dependencies because both hold the same list.
				dependencies.setDependency(dependencyList);
				
				for(int index = 0; index < entryType.value.length; index++)
				{
					ViwerDependenciesList.Dependency dep = new ViwerDependenciesList.Dependency();
					dep.setDependencyName(viewerDependency.value[index]);
					// Package types with no matching EntryType come back as UNSUPPORTED, so an
					// unknown dependency type does not fail the call.
					dep.setEntryType(Utilities.convert(entryType.value[index]));
					dependencyList.add(dep);
				}
			}
			
			return dependencies;
		}
		catch (GenericError e) {
			throw Utilities.exceptionToServiceException(e, null, GeneralServiceExceptionHolder.class);
		}
	}

	/* (non-Javadoc)
	 * @see com.ralnoro.svcs.resultpackage.client.ViewerServiceInterface#openAppliedViewer(OpenViewerInfo)
	 */
	public BinaryStreamServiceInterface openAppliedViewer(OpenViewerInfo openViewerInfo) throws GeneralServiceExceptionHolder
	{
		// A null caller encoding is sent to the remote call as an empty string.
		String callerEncoding = Utilities.getValueOrEmptyString(openViewerInfo.getCallerEncoding());			
		
		try
		{
			// The max line length is narrowed with intValue, and a null max line length throws
			// NullPointerException before the remote call.
			org.omg.CORBA.Object obj = _viewer.OpenAppliedViewer(openViewerInfo.getMaxLineLength().intValue(), callerEncoding);
						
			// The remote type is checked before narrowing, and any other object type becomes a
			// service exception instead of a failed narrow.
			if(obj._is_a(IBinaryStreamHelper.id()))
			{
				IBinaryStream binaryStream = IBinaryStreamHelper.narrow(obj);
				BinaryStreamServiceImpl binaryStreamService = new BinaryStreamServiceImpl();
				// No tuple is stored because the stream is a stand-alone object.
				binaryStreamService.init(binaryStream, null);
				
				return binaryStreamService;
			}
			else
			{
				throw Utilities.exceptionToServiceException(
						new Exception("Applied viewer object was not a binary stream"),
						null,
						GeneralServiceExceptionHolder.class);
			}
		}
		catch (GenericError e) {
			throw Utilities.exceptionToServiceException(e, null, GeneralServiceExceptionHolder.class);
		}		
	}
	
	/* (non-Javadoc)
	 * @see com.ralnoro.svcs.resultpackage.client.ViewerServiceInterface#openViewer(OpenViewerInfo)
	 */
	public BinaryStreamServiceInterface openViewer(OpenViewerInfo openViewerInfo) throws GeneralServiceExceptionHolder
	{
		String callerEncoding = Utilities.getValueOrEmptyString(openViewerInfo.getCallerEncoding());			
		
		try
		{
			org.omg.CORBA.Object obj = _viewer.OpenViewer(openViewerInfo.getMaxLineLength().intValue(), callerEncoding);
						
			if(obj._is_a(IBinaryStreamHelper.id()))
			{
				IBinaryStream binaryStream = IBinaryStreamHelper.narrow(obj);
				BinaryStreamServiceImpl binaryStreamService = new BinaryStreamServiceImpl();
				// No tuple is stored because the stream is a stand-alone object.
				binaryStreamService.init(binaryStream, null);
				
				return binaryStreamService;
			}
			else
			{
				throw Utilities.exceptionToServiceException(
						new Exception("Applied viewer object was not a binary stream"),
						null,
						GeneralServiceExceptionHolder.class);
			}
		}
		catch (GenericError e) {
			throw Utilities.exceptionToServiceException(e, null, GeneralServiceExceptionHolder.class);
		}		
	}

	/* (non-Javadoc)
	 * @see com.ralnoro.svcs.resultpackage.client.PackageEntryBaseServiceInterface#getDescription()
	 */
	public String getDescription() 
	{
		return _viewer.Description();
	}

	/* (non-Javadoc)
	 * @see com.ralnoro.svcs.resultpackage.client.PackageEntryBaseServiceInterface#getEntryId()
	 */
	public String getEntryId() 
	{
		return _id.toString();
	}

	/* (non-Javadoc)
	 * @see com.ralnoro.svcs.resultpackage.client.PackageEntryBaseServiceInterface#getIndex()
	 */
	public BigInteger getIndex() 
	{
		// The index is widened to BigInteger to fit the client interface type.
		return BigInteger.valueOf(_viewer.Index());
	}

	/* (non-Javadoc)
	 * @see com.ralnoro.svcs.resultpackage.client.PackageEntryBaseServiceInterface#getNameValues()
	 */
	public List<NameValueMapType> getNameValues()
	{
		// The name-value string is parsed by Utilities.convert, so "a=1 b=(x, y)" gives a with [1]
		// and b with [x, y].
		return Utilities.convert(_viewer.NameValues());		
	}

	/* (non-Javadoc)
	 * @see com.ralnoro.svcs.resultpackage.client.PackageEntryBaseServiceInterface#destroy()
	 */
	public void destroy() 
	{
		// The field is cleared after release, so a second call does nothing; any getter called
		// after destroy throws NullPointerException.
		if(_viewer != null)
		{
			_viewer._release();
			_viewer = null;
		}
	}
}
