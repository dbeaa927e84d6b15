package com.ralnoro.svcs.content.relationship.batch;

import com.ralnoro.svcs.common.client.PathIdentifier;
import com.ralnoro.svcs.content.framework.client.ContentComponent;
import com.ralnoro.svcs.content.framework.client.ContentException;
import com.ralnoro.svcs.content.framework.client.ContentNode;
import com.ralnoro.svcs.content.objecttype.client.ObjectType;
import com.ralnoro.svcs.content.objecttype.client.ObjectTypeService;
import com.ralnoro.svcs.content.objecttype.client.ObjectTypeUIDescriptor;
import com.ralnoro.svcs.content.objecttype.client.ObjectTypeUIService;
import com.ralnoro.text.Message;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Properties;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.commons.lang3.StringUtils;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * The ContentBatchUtil class contains utility routines related to content
 * services.
 * 
 */
public final class ContentBatchUtil
{

	/**
	 * The logger.
	 */
	private Logger logger = LogManager.getLogger(Logger.class);

	/**
	 * The ObjectTypeService instance.
	 */
	private ObjectTypeService objectTypeService;

	/**
	 * The ObjectTypeUIService instance.
	 */
	private ObjectTypeUIService objectTypeUIService;

	/**
	 * Sets the ObjectTypeService instance.
	 * 
	 * @param svc
	 *            - the service to set
	 */
	public void setObjectTypeService( ObjectTypeService svc )
	{
		this.objectTypeService = svc;
	}

	/**
	 * Sets the ObjectTypeUIService instance.
	 * 
	 * @param svc
	 *            - the service to set
	 */
	public void setObjectTypeUIService( ObjectTypeUIService svc )
	{
		this.objectTypeUIService = svc;
	}

	/**
	 * Convert a path string with optional trailing type specification into a
	 * PathIdentifier object. The input string should be in the following
	 * formats: path/to/some/object path/to/some/typed/object(Typed)
	 * 
	 * @param objectPath
	 *            The path string to process
	 * @return A new PathIdentifier object
	 */
	public static PathIdentifier createPathIdentifier( String objectPath )
	{
		String typeString = null;

		// Only the last '(' counts, so earlier parentheses stay in the path; e.g.
		// "a/b(c)/d(Report)" gives path "a/b(c)/d" and type "Report".
		int index = objectPath.lastIndexOf( '(' );

		if ( index == -1 || objectPath.indexOf( ')', index + 1 ) == -1 )
		{
			// An untyped path gets the explicit type name "Folder", not null.
			typeString = "Folder";
		}
		else
		{
			// Any text after the closing parenthesis is dropped.
			int closeIndex = objectPath.indexOf( ')', index + 1 );

			/** Get the type string using the specified indexes **/
			typeString = objectPath.substring( index + 1, closeIndex );

			/*** Set object path with type string removed ***/
			objectPath = objectPath.substring( 0, index );
		}

		return new PathIdentifier( objectPath, typeString );
	}

	/**
	 * Convert a String List of object paths into a list of PathIdentifier
	 * objects. Input list should take one of the following forms: Case 1: List
	 * represents a list of paths (without types) list.add("path/to/nodes/foo");
	 * list.add("path/to/nodes/bar"); list.add("path/to/nodes/bat");
	 * 
	 * Case 2: List represents a list of paths and object types list.add(
	 * path/to/nodes/foo"); list.add("Folder"); list.add( "path/to/nodes/bar" );
	 * list.add("com.class.Foo"); list.add( "path/to/nodes/bat" );
	 * list.add("com.class.Bar");
	 * 
	 * Case 3: Same list as Case 2, except types are specified with strings
	 * enclosed in parenthesis list.add( "path/to/nodes/foo(Folder)" );
	 * list.add("path/to/nodes/bar(com.class.Foo)");
	 * list.add("path/to/node/bat(com.class.Bar)");
	 * 
	 * Case 4: Mixed use of Cases 2 and 3 Note, in the logic below, we determine
	 * if the next entry in the input list is a type string if and only if the
	 * previous entry either 1) did not contain a type string, or 2) did contain
	 * a path-type string pair.
	 * 
	 * 
	 * As each entry is processed in the loop method below, we pass it to
	 * createPathIdentifier. The logic of this method is as follows. Any string
	 * that does not match the pattern String + " ( " . " ) operator, is
	 * interpreted to be just a path, and the type is Folder. A string that
	 * matches String + " ( " + . + " ) operator, is interpreted to be a (path,
	 * type) pair. These strings are converted into PathIdentifier objects and
	 * added to the return list.
	 * 
	 * @param objectPaths
	 *            The List of strings to process
	 * @return A List of PathIdentifier objects
	 */
	public static List<PathIdentifier> createPathIdentifierList( List<String> objectPaths )
	{
		List<PathIdentifier> result = new ArrayList<PathIdentifier>();

		// The index can advance by two in one pass, because a path followed by an entry that
		// matches the type pattern takes that entry as its type.
		for ( int i = 0; i < objectPaths.size(); i++ )
		{
			String pathString = objectPaths.get( i );
			String typeString = null;
			// The last entry has no successor, so it is always parsed on its own.
			if ( objectPaths.size() > ( i + 1 ) )
			{
				typeString = objectPaths.get( i + 1 );
			}

			PathIdentifier identifier = null;
			// If the next entry is not a type, this entry is parsed alone and the next entry is
			// handled as a path in the following pass.
			if ( typeString != null && validateObjectType( typeString ) )
			{
				i++;

				identifier = new PathIdentifier( pathString, typeString );
			}
			else
			{
				/*** Assume Folder type until proven otherwise ***/
				identifier = createPathIdentifier( pathString );
			}

			result.add( identifier );
		}

		return result;
	}

	/**
	 * Given a string, return true if it is a valid object type according to the
	 * regular expression.
	 * 
	 * @param typeString
	 *            the type to validate
	 * @return true if type string is valid, false otherwise
	 */
	private static boolean validateObjectType( String typeString )
	{
		/**
		 * The type string must start with a letter and contain no slashes or
		 * parentheses, e.g. "com.class.Foo"
		 */
		String regexp = "[a-zA-Z][^/()]*";

		Pattern pattern = Pattern.compile( regexp );
		Matcher matcher = pattern.matcher( typeString );

		// The whole string must match, not just a prefix; the pattern is compiled again on every
		// call.
		return matcher.matches();
	}

	/**
	 * Gets the type from the path identifier.
	 * 
	 * @param path
	 *            - the path identifier
	 * 
	 * @return the type
	 */
	public long getTypeFromPathIdentifier( PathIdentifier path )
	{
		/** If type is null, then use the default Folder type id **/
		if ( path.getTypeName() == null )
		{
			// A null type name returns a fixed id without asking the service.
			return 28L;
		}
		else
		{
			String typeString = path.getTypeName();

			// objectTypeService must be set before this branch is reached.
			ObjectType objectType = objectTypeService.getTypeByName( typeString );

			if ( objectType != null )
			{
				return objectType.getId();
			}
			else
			{
				// An unknown name yields -1 rather than an exception, so callers must check for
				// it.
				return -1;
			}
		}
	}

	/**
	 * Gets the object type from the path identifier.
	 * 
	 * @param path
	 *            - the path identifier
	 * 
	 * @return the object type
	 */
	public ObjectType getObjectTypeFromPathIdentifier( PathIdentifier path )
	{

		String typeName = path.getTypeName();

		if ( typeName == null )
		{
			// This is the same default as createPathIdentifier, so a null type and "Folder"
			// resolve alike.
			typeName = "Folder";
		}

		// The result is null when the service does not know the name; getTypeFromName turns that
		// case into a ContentException instead.
		return objectTypeService.getTypeByName( typeName );
	}

	/**
	 * Gets the object type by the specified type name.
	 * 
	 * @param typeName
	 *            - the type name
	 * 
	 * @return the object type id
	 */
	public long getTypeFromName( String typeName ) throws ContentException
	{

		ObjectType objectType = objectTypeService.getTypeByName( typeName );

		if ( objectType == null )
		{
			// Unlike getTypeFromPathIdentifier, an unknown name is an error here.
			throw new ContentException( Message.format( RB.getResources(), "ContentServicesBatchUtility.InvalidType.fmt.txt", typeName ) );
		}

		return objectType.getId();

	}

	/**
	 * Gets the display value for the specified object type.
	 * 
	 * @param objectTypeName
	 *            the object type name
	 * @return String Return the display value for the specified object type.
	 *         Returns the type if the type cannot be found.
	 */
	public String getDisplayType( String objectTypeName )
	{

		/** Get the locale **/
		Locale locale = Locale.getDefault();

		String objectTypeDisplayValue = null;
		// Without a UI service the raw type name is returned.
		if ( objectTypeUIService != null )
		{
			try
			{
				ObjectTypeUIDescriptor descriptor = objectTypeUIService.getObjectTypeDescriptorByName( objectTypeName );

				if ( descriptor != null )
				{
					Properties localizedProps = descriptor.getLocalizedNames();
					if ( localizedProps != null )
					{
						// The key is the full locale string, e.g. "en_US"; with no fallback to the
						// language alone, a missing key returns the raw type name.
						objectTypeDisplayValue = localizedProps.getProperty( locale.toString() );
					}
				}

			}
			catch ( Exception e )
			{
				// Lookup failures only reach the debug log, and the caller still gets the raw type
				// name.
				logger.debug( "Unable to retrieve localized type value for " + objectTypeName, e );
			}
		}
		return ( objectTypeDisplayValue == null ? objectTypeName : objectTypeDisplayValue );
	}

	/**
	 * Gets the display value for the specified object.
	 * 
	 * @param comp
	 *            the object to use
	 * @return String Return the display value for the specified object.
	 */
	public String getDisplayType( ContentComponent comp )
	{
		String typeName = comp.getObjectTypeName();
		return getDisplayType( typeName );
	}

	/**
	 * Gets an object label for the given component.
	 * 
	 * @param contentObject
	 *            - the object from which to retrieve a label
	 * @return the label 
	 */
	public String getObjectLabel( ContentComponent contentObject )
	{
		String label = contentObject.getName();
		// Nodes with a path are labelled by that path; other components and nodes without a path
		// use their name.
		if ( contentObject instanceof ContentNode )
		{
			String path = ( (ContentNode) contentObject ).getPath();
			if ( path != null )
			{
				label = path;
			}
		}

		return label;
	}
	
	/**
	 * Finds all immediate subtypes of the given types.
	 * 
	 * @param typeNames the type names to search
	 * 
	 * @return a list of all subtypes 
	 */
	public List<String> includeSubtypes( List<String> typeNames ) {
		// Every type is listed once, and the parent check below then costs one service lookup per
		// candidate name.
		List<ObjectType> objectTypes = objectTypeService.getAllTypes();
		Map<String, Set<String>> parentTypeCache = new HashMap<>();
		
		/** Build the cache **/
		for ( ObjectType objectType : objectTypes ) {
			/** Look at types with one dot in the name **/
			String name = objectType.getName();
			int index = name.indexOf( '.' );
			// Only one level is recognized: "Report.Draft" becomes a child of "Report" if that
			// type exists, while "A.B.C" is ignored.
			if ( index > -1 && StringUtils.countMatches( name, "." ) == 1 ) {
				/** Get the name value up to the first dot **/
				String parentType = name.substring( 0, index );
				
				/** Look for parent type **/
				if ( objectTypeService.getTypeByName( parentType ) != null ) {
					Set<String> childTypes = parentTypeCache.get( parentType );
					if ( childTypes == null ) {
						childTypes = new HashSet<>();
						parentTypeCache.put( parentType, childTypes );
					}
					
					// The set keeps each child name once, even if the service lists it twice.
					childTypes.add( name );
				}
			}
		}
		
		/** Include the subtypes **/
		Set<String> typeValues = new HashSet<>( typeNames );
		// Input names are always kept, including those without subtypes, and duplicates collapse.
		for ( String type : typeNames ) {
			if ( parentTypeCache.containsKey( type ) ) {
				Set<String> childTypes = parentTypeCache.get( type );
				if ( childTypes != null ) {
					typeValues.addAll( childTypes );
				}
			}
		}
		
		// Order is not preserved, since the values come from a HashSet.
		return new ArrayList<>( typeValues );
	}
}
