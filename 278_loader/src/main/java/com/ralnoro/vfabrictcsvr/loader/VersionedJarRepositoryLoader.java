package com.ralnoro.vfabrictcsvr.loader;

import com.ralnoro.app.PickList;
import com.ralnoro.app.Plugin;
import com.ralnoro.app.PluginRequest;
import com.ralnoro.app.Repository;
import com.ralnoro.app.RepositoryException;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

import org.apache.catalina.Container;
import org.apache.catalina.Host;
import org.apache.catalina.core.StandardContext;
import org.apache.catalina.loader.WebappLoader;
import org.apache.commons.io.filefilter.WildcardFileFilter;
import org.apache.log4j.Logger;

/**
 * A Tomcat WebappLoader that uses a defined picklist in a web application to load jar files via the SAS Versioned Jar Repository (VJR).
 * 
 * The picklist is read from WEB-INF/picklist and an entry is put on the Tomcat loader class path for each of the jars mapped
 * by the VJR.
 * 
 * For example:
 * <pre>
 * logback-core-0.9.27.jar
 * logback-classic-0.9.27.jar
 * slf4j-api-1.6.2.jar
 * slf4j-jcl-1.6.2.jar
 * commons-lang3-3.1.jar
 * commons-io-2.2.jar
 * commons-logging-1.1.3.jar
 * commons-fileupload-1.3.jar
 * poi-3.8-20120326.jar
 * poi-ooxml-3.8-20120326.jar
 * poi-ooxml-schemas-3.8-20120326.jar
 * xmlbeans-2.3.0.jar
 * dom4j-1.6.1.jar
 * hsqldb-2.2.9.jar
 * </pre>
 * 
 * Optionally, a set of patterns may be defined for the include and exclude lists to control the jars
 * read from the repository. Default exclude patterns are read from loader.properties.
 * 
 * If a pattern is included in the include list, it will be included regardless whether it exists in
 * the exclude list. If a pattern exists only in the exclude list it will be excluded.
 * 
 */
@SuppressWarnings("deprecation")
public class VersionedJarRepositoryLoader extends WebappLoader {

	/**
	 * These paths start with a separator because they are appended directly to the doc base.
	 */
	private static final String PICKLIST="/WEB-INF/picklist";
	private static final String INCLUDE_PATTERNS="/WEB-INF/picklist.includes";
	private static final String EXCLUDE_PATTERNS="/WEB-INF/picklist.excludes";
	
	private Logger logger = Logger.getLogger( VersionedJarRepositoryLoader.class.getName() );

	/**
	 * Reads one wildcard pattern per line from a file under the doc base.
	 */
	private WildcardFileFilter getFilter(String docBase, String path) {

		List<String> list = new ArrayList<String>();

		File file = new File( docBase + path );
		if( file.exists() ) {

			BufferedReader reader = null;
			logger.info( "Reading patterns from " + file );

			try {

				reader = new BufferedReader( new FileReader( file ) );
				String line = null;

				while( ( line = reader.readLine() ) != null ) {
					list.add( line );
				}

			} catch( Exception ex ) {

				// Read errors abort container setup, keeping only the message of the cause.
				throw new IllegalStateException( ex.getMessage() );

			} finally {
				try {
					if( reader != null ) {
						reader.close();
					}
				} catch( Exception ignore ) {
				}
			}
		}

		// A missing or empty pattern file gives null, which callers treat as "no filter".
		if( list.size() > 0 ) {
			return new WildcardFileFilter( list.toArray( new String[list.size()] ) );
		}
		
		return null;

	}

	private WildcardFileFilter getDefaultExcludeFilter() {
		
		WildcardFileFilter rval=null;
		
		Properties props = new Properties();
		// Resolved relative to this class's package, not the web application.
		InputStream in = this.getClass().getResourceAsStream( "loader.properties" );
		
		try {
			props.load(  in );
			String excludesProperty = props.getProperty( "excludes" );
			if( excludesProperty != null ) {
				// Pieces are not trimmed, so spaces around commas stay part of each pattern.
				String[] patterns = excludesProperty.split( "," );
				rval = new WildcardFileFilter( patterns );
				if( logger.isDebugEnabled() ) {
					logger.debug( "Added " + patterns.length + " default exclude patterns" );
				}
			}
				
		} catch( IOException ex ) {
			throw new IllegalStateException( ex.getMessage() );
		} finally {
			if( in != null ) {
				try { 
					in.close();
				} catch( IOException ignore ) {
				}
			}
		}
		
		return rval;
	
	}

	private String getDocBase( Container container ) {

		String docBase=null;
		
		if( container instanceof StandardContext ) {
			
			StandardContext ctx = (StandardContext)container;
			logger.info( "Context is " + ctx );
			docBase = ctx.getDocBase();
		
			// a doc base starting with two dots is resolved against CATALINA_BASE
			if( docBase.startsWith( "../" ) || docBase.startsWith( "..\\" ) ) {
				String ctnBase = System.getProperty( "catalina.base" );
				// Dropping the two dots keeps the leading separator, so "../apps/x" with
				// CATALINA_BASE "/opt/tc" becomes "/opt/tc/apps/x".
				docBase = ctnBase + docBase.substring( 2 );
			} else if( ! new File( docBase ).isAbsolute() && ctx.getParent() instanceof Host ) {
				// other relative doc bases are resolved against the host's application directory
				File appBase = new File( ((Host)ctx.getParent()).getAppBase() );
				if( ! appBase.isAbsolute() ) {
					appBase = new File( System.getProperty( "catalina.base" ), appBase.getPath() );
				}
				docBase = new File( appBase, docBase ).getPath();
			}
			
		}
		
		return docBase;
	
	}
	
	@Override
	public void setContainer( Container container) {

		// if this is context...
		
		String docBase = getDocBase( container );
	    
	    if( container instanceof StandardContext ) {
		
			WildcardFileFilter includeFilter = getFilter( docBase, INCLUDE_PATTERNS );
			WildcardFileFilter excludeFilter = getFilter( docBase, EXCLUDE_PATTERNS );
	
			WildcardFileFilter defaultExcludeFilter = getDefaultExcludeFilter();
			
			// try to read the pick list
			
			File file = new File( docBase + PICKLIST );
	
			logger.info( "Checking for picklist " + file );
			
			if( file.exists() ) {
				
				try {
					
					logger.info( "Accessing VJR with " + file );
	
					PickList picklist = new PickList( file );
	
					Repository repo = Repository.getDefaultRepository();
					Plugin[] plugins = repo.find( picklist );
	
					URL[] urls = Repository.getClasspath( plugins );
	
					for( int i=0; i<urls.length; i++ ) {
						
						URI uri = urls[i].toURI();
						
						// apply patterns
						
						File jar = new File( uri );
						// Jars the repository maps but that are missing on disk are skipped
						// quietly, logged at debug level only.
						if( ! jar.exists() ) {
							if( logger.isDebugEnabled() ) { 
								logger.debug( "File not found, ignoring: " + uri.toString() );
							}
						} else { 
	
							// (1) process whitelist - if specified
							
							if( includeFilter !=null && includeFilter.accept( jar ) ) {
								
								if( logger.isDebugEnabled() ) { 
									logger.debug( "Including jar " + jar ); 
								}
								
							} else 
								
							// (2) process blacklist - if specified
							
							if( ( excludeFilter!=null && excludeFilter.accept( jar ) ) ||
								( defaultExcludeFilter!=null && defaultExcludeFilter.accept( jar ) ) ) {
	
								if( logger.isDebugEnabled() ) { 
									logger.debug( "Excluding jar " + jar ); 
								}
				
								// Only an excluded jar reaches this skip; a jar matched by the
								// include filter never gets here, so includes win over both
								// exclude lists.
								continue;
								
							}
												
							// (3) add repository URL
							
							this.addRepository( uri.toString() );
							
							if( logger.isDebugEnabled() ) { 
								logger.debug( "Added URI " + uri.toString() );
							}
							
						}
						
					}
	
				} catch( RepositoryException ex ) {
						// Repository failures are only logged, so the context still starts, just
						// without picklist jars.
						logger.error( ex.getMessage() );
					for( PluginRequest request : ex.getUnsatisfiedRequests() ) {
						logger.error( "Unsatisfied plugin " + request.getName() + ", version " + request.getRange().toVersionString() );
					}
					
				} catch( URISyntaxException ex ) {
					// A bad URL stops the loop, so later jars are not added while earlier ones
					// stay on the class path.
					logger.error( ex.getMessage() );
				}
				
			}
		}
		
		// Always runs, even for non-context containers or when no picklist exists; jars from the
		// picklist are registered before the container is handed to the parent.
		super.setContainer( container );
		
	}

}
