/*
 * Exposes report repository directory operations behind string URLs. Each method resolves a
 * DirectoryInterface from a URL with getRRDirectoryInterface, calls one operation on it, and
 * returns the resulting location URL as a string where there is a result. Checked repository
 * exceptions and the runtime SecurityException and IllegalArgumentException are rewrapped through
 * convert into matching holder types, so callers see only the holders declared on
 * DirectoryServiceInterface. createEntry, entryExists and getEntry first reduce a pipe-delimited
 * entry name to its first token. Unless the request names an .SRX report, they also ask the
 * creators from DependentTypesHelper.getEntryCreatorMap for an OMRGeneralEntry that shapes the
 * repository call.
 */
package com.ralnoro.svcs.reportrepository.impl;

import com.ralnoro.report.repository.DirectoryInterface;
import com.ralnoro.report.repository.EntryCreatorInterface;
import com.ralnoro.report.repository.EntryInterface;
import com.ralnoro.report.repository.OMRGeneralEntry;
import com.ralnoro.report.repository.RepositoryCreateException;
import com.ralnoro.report.repository.RepositoryDeleteException;
import com.ralnoro.report.repository.RepositoryDuplicateNameException;
import com.ralnoro.report.repository.RepositoryException;
import com.ralnoro.report.repository.RepositoryIllegalNameException;
import com.ralnoro.report.repository.RepositoryLockedException;
import com.ralnoro.report.repository.RepositoryNotDirectoryException;
import com.ralnoro.report.repository.RepositoryNotFoundException;
import com.ralnoro.report.repository.UtilReportReposService;
import com.ralnoro.svcs.reportrepository.client.DirectoryServiceInterface;
import com.ralnoro.svcs.reportrepository.client.domain.IllegalArgumentExceptionHolder;
import com.ralnoro.svcs.reportrepository.client.domain.RepositoryCreateExceptionHolder;
import com.ralnoro.svcs.reportrepository.client.domain.RepositoryDeleteExceptionHolder;
import com.ralnoro.svcs.reportrepository.client.domain.RepositoryDuplicateNameExceptionHolder;
import com.ralnoro.svcs.reportrepository.client.domain.RepositoryExceptionHolder;
import com.ralnoro.svcs.reportrepository.client.domain.RepositoryIllegalNameExceptionHolder;
import com.ralnoro.svcs.reportrepository.client.domain.RepositoryLockedExceptionHolder;
import com.ralnoro.svcs.reportrepository.client.domain.RepositoryNotDirectoryExceptionHolder;
import com.ralnoro.svcs.reportrepository.client.domain.RepositoryNotFoundExceptionHolder;
import com.ralnoro.svcs.reportrepository.client.domain.SecurityExceptionHolder;

import java.io.File;
import java.util.Iterator;
import java.util.Map;

import org.apache.log4j.Logger;

/**
 * This class is an implementation of the Directory level interface methods for
 * Folders and Reports.
 */
public class DirectoryService extends BaseService implements DirectoryServiceInterface
{
	private static final Logger logger = Logger.getLogger(DirectoryService.class);


    private static final String SBIP_FOLDER_TYPE = "(FOLDER)";

	
    /**
     * Matched against an upper-cased URL or name, so ".srx", ".Srx" and ".SRX" all select the
     * plain report path that skips the creator map.
     */
    private static final String REPORT_TYPE_EXT = ".SRX";
	
	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.ralnoro.svcs.reportrepository.client.DirectoryServiceInterface#createEntry
	 * (java.lang.String, java.lang.String)
	 */
	public String createEntry(String entryPathUrl, String entryName)
	throws RepositoryIllegalNameExceptionHolder, RepositoryNotDirectoryExceptionHolder,
			RepositoryLockedExceptionHolder, RepositoryDuplicateNameExceptionHolder,
			RepositoryExceptionHolder, SecurityExceptionHolder,
			IllegalArgumentExceptionHolder
	{
		
		// Stays null when entryName is null; that null later routes the call to the plain
		// di.createEntry branch.
		String _entryName = null;
		if (entryName != null) {
			// split takes a regular expression, so the pipe is escaped to be matched literally;
			// Java's split also drops trailing empty tokens.
			String tokens[] = entryName.split("\\|");
			// Only one or three tokens reduce the name to its first token: "sales|x|y" gives
			// "sales", "sales" stays "sales", and "sales||" splits to one token and gives "sales".
			// Two tokens, as in "sales|x", keep the whole string unchanged.
			if ((tokens.length == 1) || (tokens.length == 3)) _entryName = tokens[0];
			else _entryName = entryName;
		}
		
		// get directory interface from url		
		DirectoryInterface di;
		EntryInterface newEi = null;
		try {

			// The directory is resolved before any name handling reaches the repository, so an
			// unresolvable URL fails here with a RepositoryException-family error.
			di = getRRDirectoryInterface(entryPathUrl);
		
			// Report URLs and null names skip the creator lookup entirely and create a plain entry
			// under the stripped name.
			if (entryPathUrl.toUpperCase().contains(REPORT_TYPE_EXT) || _entryName == null) {
				newEi = di.createEntry(_entryName);
				return newEi.getLocationUrl().toString();
			}
			OMRGeneralEntry ei = null;
			// Maps a package name to an EntryCreatorInterface; the order in which creators are
			// asked is the iteration order of the returned map.
			Map map = DependentTypesHelper.getEntryCreatorMap();
			//Iterate through the package-Class map and call corresponding methods
	        if (map != null) {	            
	            Iterator it = map.keySet().iterator();
	            while (it.hasNext()) {
	                String packName = (String)it.next();
	                EntryCreatorInterface clazz = (EntryCreatorInterface)map.get(packName);
	                // Each creator receives the directory's OMR ID and the original, unstripped
	                // entryName with any pipe tokens. The first creator to return a non-null entry
	                // wins.
	                ei = (OMRGeneralEntry)clazz.createEntryInstantiator(UtilReportReposService.getOMRID(di),entryName);
	                if (ei != null) break;
	            }
	        }
	        // When no creator recognises the name, or the map is null, the entry is created
	        // exactly as in the report branch.
	        if (ei == null) {
	        	newEi = di.createEntry(_entryName);
	        } else {
				// The creator's entry is passed with the stripped name so the directory can build
				// a typed entry rather than a generic one.
				newEi = di.createEntry(_entryName, ei);
	        }
	        return newEi.getLocationUrl().toString();
					
		}  catch (RepositoryIllegalNameException e) {
			// Catch clauses are tried in order, so each specific repository exception gets its own
			// holder before the general RepositoryException clause catches the rest.
			throw convert(e, new RepositoryIllegalNameExceptionHolder());
		} catch (RepositoryDuplicateNameException e) {
			throw convert(e, new RepositoryDuplicateNameExceptionHolder());
		} catch (RepositoryLockedException e) {
			throw convert(e, new RepositoryLockedExceptionHolder());
		}catch(RepositoryNotDirectoryException e){
			throw convert(e, new RepositoryNotDirectoryExceptionHolder());
		}
		catch (RepositoryException e) {
			throw convert(e, new RepositoryExceptionHolder());
		}
		catch (SecurityException e) {
			// SecurityException is unchecked, so it is caught explicitly to reach callers as the
			// declared SecurityExceptionHolder.
			throw convert(e, new SecurityExceptionHolder());
		}catch (IllegalArgumentException e) {
			throw convert(e, new IllegalArgumentExceptionHolder());
		}
		
		
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.ralnoro.svcs.reportrepository.client.DirectoryServiceInterface#delete(java
	 * .lang.String)
	 */
	public void delete(String entryPathUrl) throws RepositoryLockedExceptionHolder,
			RepositoryExceptionHolder, SecurityExceptionHolder
	{
		DirectoryInterface di;

		// get directory interface from url		
		try {

			di = getRRDirectoryInterface(entryPathUrl);
			// The no-argument delete reports a lock as RepositoryLockedException, which is mapped
			// to its own holder.
			di.delete();

		} catch (RepositoryLockedException e) {
			throw convert(e, new RepositoryLockedExceptionHolder());
		}
		catch (RepositoryException e) {
			throw convert(e, new RepositoryExceptionHolder());
		}
		catch (SecurityException e) {
			throw convert(e, new SecurityExceptionHolder());
		}
		
		
	}
	
	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.ralnoro.svcs.reportrepository.client.DirectoryServiceInterface#deleteWithNoFilter(java
	 * .lang.String)
	 */
	public void deleteWithNoFilter(String entryPathUrl) 
	throws RepositoryDeleteExceptionHolder, 
			RepositoryExceptionHolder 
	{
		DirectoryInterface di;

		// get directory interface from url		
		try {

			di = getRRDirectoryInterface(entryPathUrl);
			// Unlike delete, this passes null as the delete argument and maps
			// RepositoryDeleteException to a dedicated holder. SecurityException is not caught
			// here, so it propagates unconverted.
			di.delete(null);

		} catch (RepositoryDeleteException e) {
			throw convert(e, new RepositoryDeleteExceptionHolder());
		}
		catch (RepositoryException e) {
			throw convert(e, new RepositoryExceptionHolder());
		}		
		
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.ralnoro.svcs.reportrepository.client.DirectoryServiceInterface#entryExists
	 * (java.lang.String, java.lang.String)
	 */
	public boolean entryExists(String entryPathUrl, String entryName)
	throws RepositoryIllegalNameExceptionHolder, RepositoryExceptionHolder,
			SecurityExceptionHolder
	{
		// The unmodified name, pipe tokens and path included, is kept for the creator lookup,
		// while entryName is reduced for the directory call.
		String filePath = entryName;
			
		if (entryName != null) {
			String tokens[] = entryName.split("\\|");
			// Same token rule as createEntry: one or three tokens keep the first, any other count
			// keeps the whole string.
			if ((tokens.length == 1) || (tokens.length == 3)) entryName = tokens[0]; 
		}		
		
		DirectoryInterface di = null;

		// keep only the last path segment of the entry name
		int lastPathSepNdx = (entryName == null) ? -1 : entryName.lastIndexOf(File.separatorChar);
		if (lastPathSepNdx != -1 && lastPathSepNdx < entryName.length())
			entryName = entryName.substring(lastPathSepNdx + 1);

		try {

			// get directory interface from url		
			di = getRRDirectoryInterface(entryPathUrl);
			// Unlike createEntry and getEntry, the report test here looks at the reduced entry
			// name rather than the directory URL.
			if (entryName == null || entryName.toUpperCase().contains(REPORT_TYPE_EXT))
				return di.entryExists(entryName);
			OMRGeneralEntry ei = null;
			Map map = DependentTypesHelper.getEntryCreatorMap();
			//Iterate through the package-Class map and call corresponding methods
	        if (map != null) {	            
	            Iterator it = map.keySet().iterator();
	            while (it.hasNext()) {
	                String packName = (String)it.next();
	                EntryCreatorInterface clazz = (EntryCreatorInterface)map.get(packName);
	                // extryExists is asked with the full original filePath, and a non-null result
	                // is treated as the entry type to check against.
	                ei = (OMRGeneralEntry)clazz.extryExists(UtilReportReposService.getOMRID(di), filePath);
	                if (ei != null) break;
	            }
	        }
	        if (ei == null)
	        	return di.entryExists(entryName);
	        // Existence is checked with the creator's typed entry, so the directory can look for
	        // that kind of entry under the reduced name.
	        return di.entryExists(entryName, ei);				
		} catch (RepositoryIllegalNameException e) {
			throw convert(e, new RepositoryIllegalNameExceptionHolder());
		} catch (RepositoryException e) {
			throw convert(e, new RepositoryExceptionHolder());
		}
		catch (SecurityException e) {
			throw convert(e, new SecurityExceptionHolder());
		}
		
		
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.ralnoro.svcs.reportrepository.client.DirectoryServiceInterface#getEntry
	 * (java.lang.String, java.lang.String)
	 */
	public String getEntry(String entryPathUrl, String entryName)
			throws RepositoryIllegalNameExceptionHolder, RepositoryNotFoundExceptionHolder,
			RepositoryExceptionHolder, SecurityExceptionHolder
	{
		// get directory interface from url		
		DirectoryInterface di;

		EntryInterface retEi = null;

		// Keeps the caller's raw name for the creators, as in entryExists; entryName itself is
		// reduced just below.
		String filePath = entryName;
		
		if (entryName != null) {
			String tokens[] = entryName.split("\\|");
			if ((tokens.length == 1) || (tokens.length == 3)) entryName = tokens[0]; 
		}
		try {

			
			di = getRRDirectoryInterface(entryPathUrl);
			// As in createEntry, a URL containing .SRX in any case bypasses the creators and looks
			// the entry up by its reduced name.
			if (entryPathUrl.toUpperCase().contains(REPORT_TYPE_EXT)) {
				
				retEi = di.getEntry(entryName);
				return retEi.getLocationUrl().toString();
				
			}
			OMRGeneralEntry ei = null;
			Map map = DependentTypesHelper.getEntryCreatorMap();
			//Iterate through the package-Class map and call corresponding methods
	        if (map != null) {	            
	            Iterator it = map.keySet().iterator();
	            while (it.hasNext()) {
	                String packName = (String)it.next();
	                EntryCreatorInterface clazz = (EntryCreatorInterface)map.get(packName);
	                // Uses createEntryInstantiator, the same creator hook as createEntry, to
	                // obtain the entry type to look up, passing the unreduced name.
	                ei = (OMRGeneralEntry)clazz.createEntryInstantiator(UtilReportReposService.getOMRID(di),filePath);
	                if (ei != null) break;
	            }
	        }
	        if (ei == null) {
	        	retEi = di.getEntry(entryName);
	        	return retEi.getLocationUrl().toString();
	        }
	        // A RepositoryNotFoundException from either lookup branch is mapped to
	        // RepositoryNotFoundExceptionHolder below.
	        retEi = di.getEntry(entryName, ei);
	        return retEi.getLocationUrl().toString();
			
			
		} catch (RepositoryIllegalNameException e) {
			throw convert(e, new RepositoryIllegalNameExceptionHolder());
		} catch (RepositoryNotFoundException e) {
			throw convert(e, new RepositoryNotFoundExceptionHolder());
		} catch (RepositoryException e) {
			throw convert(e, new RepositoryExceptionHolder());
		}
		catch (SecurityException e) {
			throw convert(e, new SecurityExceptionHolder());
		}
		
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.ralnoro.svcs.reportrepository.client.DirectoryServiceInterface#getDirectory
	 * (java.lang.String, java.lang.String)
	 */
	public String getDirectory(String entryPathUrl, String dirName)
			throws RepositoryNotFoundExceptionHolder, RepositoryExceptionHolder,
			SecurityExceptionHolder {

		// get directory interface from url		
		DirectoryInterface di;

		DirectoryInterface retDi = null;

		try {

			di = getRRDirectoryInterface(entryPathUrl);
			// dirName is passed through unchanged, with no pipe or path reduction.
			retDi = di.getDirectory(dirName);
			return retDi.getLocationUrl().toString();

		} catch (RepositoryNotFoundException e) {
			throw convert(e, new RepositoryNotFoundExceptionHolder());
		} catch (RepositoryException e) {
			throw convert(e, new RepositoryExceptionHolder());
		}
		catch (SecurityException e) {
			throw convert(e, new SecurityExceptionHolder());
		}
		
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.ralnoro.svcs.reportrepository.client.DirectoryServiceInterface#getName
	 * (java.lang.String)
	 */
	public String getName(String entryPathUrl) {

		// get directory interface from url		
		DirectoryInterface di;

		try {

			di = getRRDirectoryInterface(entryPathUrl);
			return di.getName();
						
		} catch (RepositoryException e) {
			// getName declares no checked exceptions, so any RepositoryException, including
			// resolution failures, is rethrown as an unchecked exception through convertToRuntime.
			throw convertToRuntime(e);
		}
		
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.ralnoro.svcs.reportrepository.client.DirectoryServiceInterface#isDirectory
	 * (java.lang.String)
	 */
	public boolean isDirectory(String entryPathUrl) {

		// get directory interface from url		
		DirectoryInterface di;

		try {

			di = getRRDirectoryInterface(entryPathUrl);
			return di.isDirectory();
						
		} catch (RepositoryException e) {
			// Same unchecked conversion as getName, since isDirectory declares no checked
			// exceptions either.
			throw convertToRuntime(e);
		}
		
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.ralnoro.svcs.reportrepository.client.DirectoryServiceInterface#renameTo
	 * (java.lang.String, java.lang.String)
	 */
	public String renameTo(String entryPathUrl, String newName)
	throws RepositoryIllegalNameExceptionHolder, RepositoryDuplicateNameExceptionHolder,
			RepositoryLockedExceptionHolder, RepositoryExceptionHolder,
			SecurityExceptionHolder, IllegalArgumentExceptionHolder
	{
		// get directory interface from url		
		DirectoryInterface di;

		try {

			di = getRRDirectoryInterface(entryPathUrl);
			// The rename acts on the resolved directory object itself, and the URL is read only
			// afterwards, so the returned value reflects the new name.
			di.renameTo(newName);
			return di.getLocationUrl().toString();
		} catch (RepositoryIllegalNameException e) {
			throw convert(e, new RepositoryIllegalNameExceptionHolder());
		} catch (RepositoryDuplicateNameException e) {
			throw convert(e, new RepositoryDuplicateNameExceptionHolder());
		} catch (RepositoryLockedException e) {
			throw convert(e, new RepositoryLockedExceptionHolder());
		}catch (RepositoryException e) {
			throw convert(e, new RepositoryExceptionHolder());
		}
		catch (SecurityException e) {
			throw convert(e, new SecurityExceptionHolder());
		}catch (IllegalArgumentException e) {
			throw convert(e, new IllegalArgumentExceptionHolder());
		}		
		
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.ralnoro.svcs.reportrepository.client.DirectoryServiceInterface#createDirectory
	 * (java.lang.String, java.lang.String)
	 */
	public String createDirectory(String dirPathUrl, String dirName)
	throws RepositoryCreateExceptionHolder, RepositoryIllegalNameExceptionHolder,
			RepositoryLockedExceptionHolder, RepositoryDuplicateNameExceptionHolder,
			RepositoryExceptionHolder, SecurityExceptionHolder,
			IllegalArgumentExceptionHolder
	{
		// get directory interface from url		
		DirectoryInterface di;

		try {

			di = getRRDirectoryInterface(dirPathUrl);
			// create directory and return its location url
			DirectoryInterface newDi = di.createDirectory(dirName);
			// The returned URL is the new child's location, not the parent's dirPathUrl.
			return newDi.getLocationUrl().toString();
		} catch (RepositoryIllegalNameException e) {
			throw convert(e, new RepositoryIllegalNameExceptionHolder());
		} catch (RepositoryDuplicateNameException e) {
			throw convert(e, new RepositoryDuplicateNameExceptionHolder());
		} catch (RepositoryLockedException e) {
			throw convert(e, new RepositoryLockedExceptionHolder());
		} catch (RepositoryCreateException e) {
			throw convert(e, new RepositoryCreateExceptionHolder());
		} catch (RepositoryException e) {
			throw convert(e, new RepositoryExceptionHolder());
		}		
		catch (SecurityException e) {
			throw convert(e, new SecurityExceptionHolder());
		}catch (IllegalArgumentException e) {
			throw convert(e, new IllegalArgumentExceptionHolder());
		}
		
		
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.ralnoro.svcs.reportrepository.client.DirectoryServiceInterface#moveTo
	 * (java.lang.String, java.lang.String)
	 */
	public void moveTo(String dirPathUrl, String moveToDirPathUrl)
	throws RepositoryIllegalNameExceptionHolder, RepositoryDuplicateNameExceptionHolder,
			RepositoryLockedExceptionHolder, RepositoryExceptionHolder,
			SecurityExceptionHolder
	{
		// get directory interface from url		
		DirectoryInterface di;
		DirectoryInterface moveToDi;

		try {

			di = getRRDirectoryInterface(dirPathUrl);
			// Both URLs are resolved before anything moves, so a bad destination fails before the
			// source is touched.
			moveToDi = getRRDirectoryInterface(moveToDirPathUrl);
			// The move uses the destination's DirectoryInterface; failures such as a duplicate
			// name at the target are mapped to their holders below.
			di.moveTo(moveToDi);

		} catch (RepositoryIllegalNameException e) {
			throw convert(e, new RepositoryIllegalNameExceptionHolder());
		} catch (RepositoryDuplicateNameException e) {
			throw convert(e, new RepositoryDuplicateNameExceptionHolder());
		} catch (RepositoryLockedException e) {
			throw convert(e, new RepositoryLockedExceptionHolder());
		}catch (RepositoryException e) {
			throw convert(e, new RepositoryExceptionHolder());
		}
		catch (SecurityException e) {
			throw convert(e, new SecurityExceptionHolder());
		}
		
		
	}

	

}
