/*
 * Wraps one library member entry of a result package: property reads go to the bound entry, and
 * storeDatasetEntry runs a query over a DATA member and keeps the open result set in a drop box.
 * init binds the entry and id. setWorkspace and setDropBox must also be called before
 * storeDatasetEntry, which uses both. destroy releases the entry once.
 */
package com.ralnoro.svcs.resultpackage.impl;

import com.ralnoro.iom.SAS.IDataService;
import com.ralnoro.iom.SAS.IResultPackageLibraryMemberEntry;
import com.ralnoro.iom.SAS.IWorkspace;
import com.ralnoro.rio.MVAConnection;
import com.ralnoro.svcs.cluster.httpinvoker.stateful.DropBox;
import com.ralnoro.svcs.resultpackage.client.GeneralServiceExceptionHolder;
import com.ralnoro.svcs.resultpackage.client.LibraryMemberServiceInterface;
import com.ralnoro.svcs.resultpackage.client.types.NameValueMapType;

import java.math.BigInteger;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.List;
import java.util.Properties;
import java.util.UUID;

public class LibraryMemberService implements LibraryMemberServiceInterface {
	/**
	 * Accessor for local server side host object instance
	 */
	private IResultPackageLibraryMemberEntry _libraryMember;
	private UUID _id;
	private IWorkspace _workspace;
	private DropBox _dropBox;
	
	
    /**
     * Binds the library member entry and its id to this service
     */
    public void init(IResultPackageLibraryMemberEntry libraryMember, UUID id) {
    	_libraryMember = libraryMember; _id = id;
    }
	
	/**
	 * Opens a result set over all rows of the member (only members of type DATA)
	 * and stores it in the drop box. Returns the drop box key of the stored result set.
	 */
	public String storeDatasetEntry(BigInteger dropBoxExpiry) 
										throws GeneralServiceExceptionHolder {
    	String mt = getMemberType();
		// The type is trimmed before the compare, so padding does not matter; any other type
		// throws a holder with no message.
		if ( ! "DATA".equals( mt.trim() ) )
			throw new GeneralServiceExceptionHolder();
		IDataService ds = _workspace.DataService();
		
		/**
		 * Get the statement object
		 */
		MVAConnection connection = null;
		Statement statement = null;
		try {
	        // The connection runs on the workspace's data service with empty Properties.
	        connection  = new MVAConnection(ds, new Properties());

	        // The result set is scroll-insensitive and read-only, so it can be moved through later
	        // while it sits in the drop box.
	        statement  = connection.createStatement( ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);
	        // Both parts are trimmed, so libname "WORK " and member " CARS" give the query "select
	        // * from WORK.CARS".
	        String strDatasetName = getLibname().trim() + "." + getMemberName().trim();
	        String strSelectAsterisk = "select * from " + strDatasetName;
	        ResultSet rs = statement.executeQuery( strSelectAsterisk );
			
			// A null expiry becomes a timeout of 0.
			long timeout = (dropBoxExpiry != null) ? dropBoxExpiry.longValue() : 0L;
			// The drop box stores the result set in the first slot of a two-slot array, with the
			// second slot null.
			Object[] oResSet = { rs, null };
	        // On success, the statement and connection stay open, because closing the statement
	        // would close the stored result set; the caller gets the drop box key.
	        String s = _dropBox.store(oResSet, null, timeout);
			
			return s;
		} catch (SQLException e) {
			// Close failures are swallowed so that the original SQLException is the one reported.
			try { if (statement != null) statement.close(); } catch (Exception ignored) { }
			try { if (connection != null) connection.close(); } catch (Exception ignored) { }
			throw Utilities.exceptionToServiceException(e, null, GeneralServiceExceptionHolder.class);
		}		
	}

	public String getLibname() {
		return _libraryMember.Libname();
	}

	public String getMemberName() {
		return _libraryMember.Member();
	}

	public String getMemberType() {
		return _libraryMember.MemberType();
	}

	public String getDescription() {
		return _libraryMember.Description();
	}

	public BigInteger getIndex() {
		return BigInteger.valueOf( _libraryMember.Index() );
	}

	public List<NameValueMapType> getNameValues() {
		return Utilities.convert(  _libraryMember.NameValues()  );
	}	
	
	public String getEntryId() {
		return _id.toString();
	}

	public void destroy() {
		if ( _libraryMember != null ) {
			_libraryMember._release();
			_libraryMember = null;
		}
	}
	
	/**
	 * Setter injection methods for dependent service members.
	 */
	protected void setWorkspace(IWorkspace workspace) { _workspace = workspace; };
	/**
	 * Neither setter checks its argument; storeDatasetEntry uses both fields without a null check.
	 */
	protected void setDropBox( DropBox dropBox ) { _dropBox = dropBox; };
}
