package com.ralnoro.svcs.content.logging.dao.jdbc;

import com.ralnoro.entities.GUID;
import com.ralnoro.framework.annotation.services.ServerEnvironment;
import com.ralnoro.svcs.content.framework.client.ObjectNotFoundException;
import com.ralnoro.svcs.content.logging.client.ContentLog;
import com.ralnoro.svcs.content.logging.client.LogItem;
import com.ralnoro.svcs.content.logging.dao.ContentLoggingDAO;
import com.ralnoro.svcs.data.dao.mybatis.SQLSessionDAOSupport;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.security.core.Authentication;
import org.springframework.security.core.context.SecurityContext;
import org.springframework.security.core.context.SecurityContextHolder;

/**
 * A SQL DAO for the {@code ContentLoggingService}.
 */

@Qualifier("sas.svcs.content.logging")
@ServerEnvironment 
public class ContentLoggingSqlDAO extends SQLSessionDAOSupport implements ContentLoggingDAO 
{
	private static final int CONTENT_ID_FIELD_LENGTH = 64; 
	public static final String CONTENTLOGGING_NAMESPACE = "ContentLogging";
	protected static SimpleDateFormat ISO8601FORMAT = new SimpleDateFormat( "yyyy-MM-dd'T'HH:mm:ss.SSSZ", Locale.getDefault() );
	private List<LogItem> insertList = new ArrayList<LogItem>();
	private StoreThread storer = new StoreThread();
	
	/**
	 * Stores a new {@link ContentLog}, assigning it an ID and filling in a missing date and owner.
	 *
	 * @param contentLog The {@code ContentLog} being created
	 */
	@Override
	public ContentLog createContentLog( ContentLog contentLog )
	{
		
		
		String logId = padString( GUID.newGUID(), CONTENT_ID_FIELD_LENGTH );
		
		contentLog.setId( logId );
		
		Date date = contentLog.getDate();
		
		if( date == null )
		{						
			date = new Date();
			contentLog.setDate( date );
		}
		
		if( contentLog.getOwner() == null )
			contentLog.setOwner( getCurrentUserName() );
		
		getSqlSession().insert( CONTENTLOGGING_NAMESPACE + ".insertContentLog", contentLog );
		
		return contentLog;
	}
	
	/**
	 * Adds {@link LogItem} to the backing data store
	 *
	 * @param item The item being saved
	 */
	@Override
	public void logItem( LogItem item )
	{
		synchronized( insertList )
		{
			insertList.add( item );
			
			if( !storer.isAlive() )
			{
				storer = new StoreThread();
				storer.start();
			}
		}
	}
	
	/**
	 * Adds a list of {@link LogItem} to the backing data store.
	 *  
	 * @param itemList, the items being saved
	 */
	@Override
	public void logItems( List<LogItem> itemList )
	{
		for( LogItem item : itemList )
		{
			logItem( item );
		}
	}
	
	/**
	 * Inserts log items into the transaction table.
	 */
	public class StoreThread extends Thread
	{
		@Override
		public void run()
		{
			if( insertList.size() == 0 )
				return;
	
			LogItem item = null;
			//While there are still items to insert
			while( true )
			{
				//Remove the next item from the top of the list, or stop when none remain
				synchronized( insertList )
				{
					if( insertList.isEmpty() )
					{
						storer = new StoreThread();
						return;
					}
					item = insertList.remove( 0 );
				}
				
				//Do some validation before we insert
				if( item.getId() == null )
					throw new RuntimeException( "The content log provided is invalid." );
				
				//Make sure there's something for the classifier
				if ( item.getClassifier() == null )
					 item.setClassifier( "" );
	
				//Make sure there's a date
				if ( item.getDate() == null )
					item.setDate( new Date() );
				
				getSqlSession().insert( CONTENTLOGGING_NAMESPACE + ".insertContentLogItem", item );			
			}
		}
	}
	
	/**
	 * Retrieves a {@code ContentLog} matching the specified filter as a {@code String} in XML format.
	 * @param log The {@link ContentLog} 
	 * @param priority The priority of the log items taken from the log.
	 * @return A {@code String} containing the specified log.
	 * @throws ObjectNotFoundException
	 */
	@Override
	public String readLog( ContentLog log, int priority ) throws ObjectNotFoundException
	{	
		LogItem filterItem = new LogItem( padString( log.getId(), CONTENT_ID_FIELD_LENGTH ) );
		filterItem.setPriority( priority );
		
		List<LogItem> itemList = getSqlSession().selectList( CONTENTLOGGING_NAMESPACE + ".getContentLogItems", filterItem );
		String result = makeXMLFromContentLog( log, itemList );
		return result;
	}
	
	/**
	 * Retrieves a {@code ContentLog} matching the specified filter along with the classifier in XML format.
	 * @param log The {@link ContentLog} 
	 * @param priority The priority of the log items taken from the log.
	 * @param classifier The classifier requested
	 * @return A {@code String} containing the specified log along with the specified classifier.
	 * @throws ObjectNotFoundException
	 */
	@Override
	public String readLog( ContentLog log, int priority, String classifier ) throws ObjectNotFoundException
	{
		LogItem filterItem = new LogItem( padString( log.getId(), CONTENT_ID_FIELD_LENGTH ) );
		filterItem.setPriority( priority );
		filterItem.setClassifier( classifier );
		
		List<LogItem> itemList = getSqlSession().selectList( CONTENTLOGGING_NAMESPACE + ".getClassifiedLogItems", filterItem );
		String result = makeXMLFromContentLog( log, itemList );
		return result;
	}
	
	/**
	 * Gets all of the {@link ContentLog}
	 */
	@Override
	public List<ContentLog> getLogs()
	{
		List<ContentLog> result = getSqlSession().selectList( CONTENTLOGGING_NAMESPACE + ".getAllContentLogs" );
		return result;
	}
	
	/**
	 * Gets the specified {@code ContentLog}.
	 * @param id The ID of the {@code ContentLog} being retrieved.
	 * @return Returns the specified {@code ContentLog}.
	 */
	@Override
	public ContentLog getContentLog( String id )
	{
		ContentLog result = getSqlSession().selectOne( CONTENTLOGGING_NAMESPACE + ".getContentLog", padString( id, CONTENT_ID_FIELD_LENGTH ) );	
		return result;
	}
	
	/**
	 * Deletes the {@code ContentLog} with the specified ID.
	 * @param id The id of the {@code ContentLog} being deleted.
	 */
	@Override
	public void deleteLog( String id )
	{	
		int result = getSqlSession().delete( CONTENTLOGGING_NAMESPACE + ".deleteContentLogItems", padString( id, CONTENT_ID_FIELD_LENGTH ) );		
		result = getSqlSession().delete( CONTENTLOGGING_NAMESPACE + ".deleteContentLog", padString( id, CONTENT_ID_FIELD_LENGTH ) );
	}
	
	/**
	 * Helper to convert a {@code ContentLog} and its {@code LogItem}s to XML.  
	 * 
	 * @param log The log whose attributes head the XML.
	 * @param itemList The items of the log.
	 * @return Return a string containing the XML version of the passed {@link LogItem}s.
	 */
	private String makeXMLFromContentLog( ContentLog log, List<LogItem> itemList )
	{
		StringBuilder sb = new StringBuilder();
		
		sb.append( "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n" );
		sb.append( "<Log" );
		
		if( log.getName() != null )
			sb.append( " Name=\"" + escapeXml( log.getName() ) + "\"" );
		
		if( log.getDescription() != null )
			sb.append( " Description=\"" + escapeXml( log.getDescription() ) + "\"" );
		
		if( log.getDate() != null )
			sb.append( " CreatedDate=\"" + formatDate( log.getDate() ) + "\"" );
		
		if( log.getOwner() != null )
			sb.append( " Owner=\"" + escapeXml( log.getOwner() ) + "\"" );
		
		if( log.getApplication() != null )
			sb.append( " Application=\"" + escapeXml( log.getApplication() ) + "\"" );
		
		sb.append( ">\n" );
		String classifier = null;
		for( LogItem nextItem : itemList )
		{
			String nextClassifier = nextItem.getClassifier();
			if(nextClassifier == null)
			{
				if(classifier == null)
				{
					sb.append( "    <Classifier Name=\"none\">\n" );
					classifier = "none";
				}
			}
			else if(!nextClassifier.equals( classifier ))
			{
				if( classifier != null )
					sb.append( "    </Classifier>\n" );
				
				sb.append( "    <Classifier Name=\"" + escapeXml( nextClassifier ) + "\">\n" );
				classifier = nextClassifier;
			}
			sb.append( "        <LogItem\n" );
			sb.append( "            Date=\"" + formatDate( nextItem.getDate() ) + "\"\n" );
			sb.append( "            Priority=\"" + nextItem.getPriority() + "\">" );
			if( nextItem.getText() != null )
			{
				sb.append( "<![CDATA[" );
				// a CDATA terminator inside the text is split across two sections
				sb.append( String.valueOf( nextItem.getText() ).replace( "]]>", "]]]]><![CDATA[>" ) );
				sb.append( "]]>" );
			}
			
			if( nextItem.getProperties() != null )
			{
				Map<String, String> propertyMap = nextItem.getProperties();
				Set<Map.Entry<String, String>> entrySet = propertyMap.entrySet();
				sb.append( "            <Properties>\n" );
				for( Map.Entry<String, String> nextEntry : entrySet )
					sb.append( "                <Property Name=\"" + escapeXml( nextEntry.getKey() ) + "\" Value=\"" + escapeXml( nextEntry.getValue() ) + "\"/>\n" );
				sb.append( "            </Properties>\n" );
			}
			
			sb.append( "        </LogItem>\n" );
		}
		
		if( classifier != null )
			sb.append( "    </Classifier>\n" );
		
		sb.append( "</Log>\n" );
		
		return sb.toString();
	}
	
	/**
	 * Helper to format a date with the shared ISO 8601 formatter.
	 * @param date The date to format.
	 * @return The formatted date.
	 */
	private static String formatDate( Date date )
	{
		synchronized( ISO8601FORMAT )
		{
			return ISO8601FORMAT.format( date );
		}
	}
	
	/**
	 * Helper to escape a value for use in an XML attribute.
	 * @param value The value to escape, may be null.
	 * @return The escaped text, or null if the value is null.
	 */
	private static String escapeXml( Object value )
	{
		if( value == null )
			return null;
		
		return value.toString().replace( "&", "&amp;" ).replace( "<", "&lt;" ).replace( ">", "&gt;" ).replace( "\"", "&quot;" );
	}
	
	/**
	 * Helper to get the current user name.
	 * @return Returns the user name of the current user.
	 */
	private String getCurrentUserName()
	{
		SecurityContext secContext = SecurityContextHolder.getContext();
		Authentication auth = secContext.getAuthentication();
	
		return auth.getName();
	}
	
	/**
	 * Helper to pad the string with trailing spaces up to the given length.
	 * @param string The {@code String} to pad. 
	 * @param length The length the space should be padded.
	 * @return Returns a {@code String} containing the padded string.
	 */
	private static String padString( String string, int length )
	{
		if( string.length() >= length )
			return string;
		
		StringBuilder sb = new StringBuilder( length );
		sb.append( string );
		for( int i = string.length(); i < length; i++ )
			sb.append( ' ' );
		
		return sb.toString();
	}
}
