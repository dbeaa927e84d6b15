package com.ralnoro.svcs.backup.server;

import com.ralnoro.svcs.backup.common.definitions.BackupException;
import com.ralnoro.svcs.backup.server.util.BackupServerUtil;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import org.apache.commons.io.FileUtils;
import org.apache.log4j.Logger;

/**
 * Used in archive handling.
 * Helper class used to create and run an ANT project that copies directories.
 */

public class Synchronizer { 
	
	/**
	 * Insertion order decides the order of the generated copy tasks. Adding the same source twice
	 * keeps its first position but takes the last target.
	 */
	private Map<String, String> copy = new LinkedHashMap<String, String>( 3 ) ;
	/**
	 * Keyed by source directory like copy. A source added without a pattern has no entry here.
	 */
	private Map<String, String> excludes = new HashMap<String, String>( 3 ) ;
		
	private Logger logger = Logger.getLogger( Synchronizer.class );

	public void addToCopy( String sourceDir, String targetDir, String excludePattern ) {
		this.copy.put( sourceDir, targetDir ) ;
		if ( excludePattern != null )
			this.excludes.put( sourceDir, excludePattern  ) ;
	}
	
	/**
	 * An exclude pattern registered earlier for the same source stays in place.
	 */
	public void addToCopy( String sourceDir, String targetDir ) {
		this.copy.put( sourceDir, targetDir ) ;
	}
	
	/**
	 * Synchronizes the backup to a central location and
	 * cleans up the local vault if a shared vault is specified. 
	 * 
	 * @param localVault - the location of the backup in the local vault
	 * @param sharedVaultSpecified - true if shared vault is specified
	 * @throws BackupException 
	 */
	public void synchronizeUp(File localVault, boolean sharedVaultSpecified) throws BackupException {
		// The copy runs first, so the local vault is deleted only after the sync succeeded. A sync
		// failure throws ARCHIVE_SYNC_ERROR and skips the cleanup.
		synchronize();
		try {
			if(sharedVaultSpecified)
				cleanLocalVault(localVault);
		}catch (Exception e) {
			// A cleanup failure gets the warning code, kept apart from a sync error.
			throw new BackupException(e, BackupServer.ReturnCode.ARCHIVE_LOCALVAULT_CLEAN_WARNING.getErrorCode());
		}
	}
	
	/**
	 * Synchronizes 2 locations.
	 * 
	 * @throws BackupException
	 */
	public void synchronize() throws BackupException {
		String antFile 	= createANTFile();
		// Nothing was registered, so no ANT project is run.
		if ( antFile == null ) {
			return;
		}
		
		try {
			logger.debug(antFile);
			BackupServerUtil.runANTProject( antFile ) ;
		} 
		catch (Exception exception) {
			throw new BackupException(exception, BackupServer.ReturnCode.ARCHIVE_SYNC_ERROR.getErrorCode());
		}	
	}
	
	/**
	 * Dynamically create Ant build file
	 * 
	 * @return String representation of the build file contents.
	 */
	private String createANTFile() {
		if ( ! this.copy.isEmpty() ) {
			StringBuilder projectFile = new StringBuilder() ;
			
			//Create various parts used in dynamically creating the ANT project
			String startEncode 				= "<?xml version=\"1.0\"?>" ;				
			String projectFilePrePart 		= "<project name=\"synchronize\" default=\"sync\"><target name=\"sync\">" ;
			String projectFilePostPart 		= "</target></project>" ;
			String copyCommandPrePart 		= "<copy todir=\"" ;
			String excludesPart 			= " excludes=\"" ;
			String quote 					= "\"" ;
			String excludeDirs				= null ;
			String copyCommandPostPart 		= "\" verbose=\"true\" preservelastmodified=\"true\">" ;
			String filesetCommandPrePart 	= "<fileset dir=\"" ;
			String filesetCommandPostPart 	= "\"/></copy>";
			String source 					= null ;
			String target 					= null ;
			
			projectFile.append( startEncode ) ;
			projectFile.append( projectFilePrePart ) ;
			
			// Each entry becomes one copy task. For example, source /a and target /b give <copy
			// todir="/b" verbose="true" preservelastmodified="true"><fileset dir="/a"/></copy>.
			for ( String key : this.copy.keySet() ) {
				source = key ;
				target = this.copy.get( key ) ;
				
				projectFile.append( copyCommandPrePart ) ;
				projectFile.append( escapeXml( target ) ) ;
				projectFile.append( copyCommandPostPart ) ;

				projectFile.append( filesetCommandPrePart );
				projectFile.append( escapeXml( source ) ) ;
				
				if ( excludes.containsKey( key ) ) {
					excludeDirs = excludes.get( key );
					// This quote closes the dir attribute. The closing quote of excludes comes
					// from filesetCommandPostPart.
					projectFile.append(quote);
					projectFile.append(excludesPart);
					projectFile.append( escapeXml( excludeDirs ) );
				}
				projectFile.append( filesetCommandPostPart ) ;
			}
			
			projectFile.append( projectFilePostPart ) ;
			return projectFile.toString() ;
		}
		
		return null ;
	}
	
	/**
	 * Escapes a value for use inside a double-quoted XML attribute.
	 */
	private static String escapeXml( String value ) {
		if ( value == null )
			return null ;
		// & is replaced first so the entities added by the later replacements are not escaped a
		// second time.
		return value.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;") ;
	}
	
	/**
	 * Purge the local vault on the edge server
	 * after copying to a shared location
	 * 
	 * @param localVault
	 * @throws IOException
	 */
	public void cleanLocalVault(File localVault) throws IOException {
		// A null or absent vault is a no-op.
		if(localVault!=null && localVault.exists())
			FileUtils.deleteDirectory(localVault);
    }
	
}
