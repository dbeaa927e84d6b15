package com.ralnoro.svcs.resultpackage.impl;

import com.ralnoro.iom.SAS.FileSpecType;
import com.ralnoro.iom.SAS.IResultPackage;
import com.ralnoro.iom.SAS.IResultPackageFileEntry;
import com.ralnoro.iom.SAS.IResultPackageFileEntryHelper;
import com.ralnoro.iom.SAS.IResultPackageHTMLEntryHelper;
import com.ralnoro.iom.SAS.IResultPackageHTMLEntry_1_1;
import com.ralnoro.iom.SAS.IResultPackageHTMLEntry_1_1Helper;
import com.ralnoro.iom.SAS.IResultPackageLibraryMemberEntry;
import com.ralnoro.iom.SAS.IResultPackageLibraryMemberEntryHelper;
import com.ralnoro.iom.SAS.IResultPackageReferenceEntry;
import com.ralnoro.iom.SAS.IResultPackageReferenceEntryHelper;
import com.ralnoro.iom.SAS.IResultPackageViewerEntry;
import com.ralnoro.iom.SAS.IResultPackageViewerEntryHelper;
import com.ralnoro.iom.SAS.IWorkspace;
import com.ralnoro.iom.SAS.IWorkspaceHelper;
import com.ralnoro.iom.SAS.PackageType;
import com.ralnoro.iom.SAS.StreamOpenMode;
import com.ralnoro.iom.SASIOMDefs.VariableArray2dOfStringHolder;
import com.ralnoro.net.util.DateConverter;
import com.ralnoro.services.TransportException;
import com.ralnoro.services.publish.BinaryFileEntryInterface;
import com.ralnoro.services.publish.EntryInterface;
import com.ralnoro.services.publish.HTMLEntryInterface;
import com.ralnoro.services.publish.LibraryMemberEntryInterface;
import com.ralnoro.services.publish.ResultPackageInterface;
import com.ralnoro.services.publish.TextFileEntryInterface;
import com.ralnoro.services.publish.ViewerEntryInterface;
import com.ralnoro.svcs.resultpackage.client.GeneralServiceExceptionHolder;
import com.ralnoro.svcs.resultpackage.client.PackageEntryBaseServiceInterface;
import com.ralnoro.svcs.resultpackage.client.types.CompanionTypeEnum;
import com.ralnoro.svcs.resultpackage.client.types.EntryType;
import com.ralnoro.svcs.resultpackage.client.types.ExceptionType;
import com.ralnoro.svcs.resultpackage.client.types.NameValueMapType;
import com.ralnoro.svcs.resultpackage.client.types.NameValuePair;
import com.ralnoro.svcs.resultpackage.client.types.NameValuePairsList;
import com.ralnoro.svcs.resultpackage.client.types.StreamOpenModeType;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.commons.lang.StringUtils;

/**
 * Collection of useful functions used throughout the Result Package Service implementation.
 */
public class Utilities
{
	/**
	 * Static helpers only; the private constructor keeps the class from being instantiated.
	 */
	private Utilities() {}
	
	/**
	 * Converts a generic exception into a service exception.
	 * 
	 * @param <K> The object type of service exception holder.
	 * @param e The generic exception.
	 * @param message If supplied, the message to be used in exception type. When null the
	 * message in <code>e</code> will be used instead. 
	 * @param clazz The service exception holder type we want returned
	 * 
	 * @return A service exception holder.
	 */
	public static <K> K exceptionToServiceException(Exception e, String message, Class<K> clazz)
	{
		if(e == null) 
			throw new IllegalArgumentException("The passed exception cannot be null.");
		
		ExceptionType et = new ExceptionType();
		// A null message falls back to e's own message, which may also be null.
		et.setMessage(message == null ? e.getMessage() : message);
		
		// Using reflection to create exception
		try 
		{
			// clazz must have a public constructor taking ExceptionType and a public
			// setStackTrace(StackTraceElement[]). If either cannot be found or called, this method
			// returns null instead of throwing.
			Constructor<K> constructor = clazz.getConstructor(ExceptionType.class);
			K serviceException = constructor.newInstance(et);
			
			Method setStackTrace = clazz.getMethod("setStackTrace", StackTraceElement[].class);
			// Copying e's stack trace makes the service exception point at the original failure
			// rather than at this helper.
			setStackTrace.invoke(serviceException, new Object[]{e.getStackTrace()});
			
			return serviceException;
		}
		catch (InstantiationException ex) {return null;}
		catch (IllegalAccessException ex) {return null;}
		catch (SecurityException ex) {return null;}
		catch (NoSuchMethodException ex) {return null;}
		catch (IllegalArgumentException ex) {return null;}
		catch (InvocationTargetException ex) {return null;}
	}
	
	/**
	 * Converts a string of "name-value" strings into the specified CORBA types. 
	 * 
	 * @param nameValues A string of "name-value" strings to be converted into CORBA types.
	 * 
	 * @return A list of <code>NameValueMapType</code> generated using the parsed out strings
	 *         contained in the passed <code>nameValues</code> string. If <code>nameValues</code>
	 *         string had no name-value pairs an empty list will be returned.
	 */
	public static List<NameValueMapType> convert(String nameValues)
	{
		List<NameValueMapType> nameValueList = new ArrayList<NameValueMapType>();
		
		// Token forms, tried left to right: name=(v1, v2), name=word, name="text", name='text', or
		// a bare name. Spaces and other text between tokens are skipped. Characters outside \w
		// split a name, so "a-b" gives two bare names, a and b.
		Pattern tokens = Pattern.compile("(\\w+\\=\\([^\\)]*\\))|(\\w+\\=\\w+)|(\\w+\\=\"[^\"]*\")|(\\w+\\='[^']*')|(\\w+)");		
		// Pulls single values out of one token. A value is either a word or quoted string right
		// after "=", or a word or quoted string followed by a comma plus whitespace or by ")".
		// Quotes stay in the value. Inside parentheses, a value followed by a comma with no
		// whitespace is not collected.
		Pattern insideParens = Pattern.compile("((?<=\\=)((\\w+)|(\"[^\"]*\")|('[^']*')))|(((\"[^\"]*\")|('[^']*')|(\\w+))((?=,\\s+)|(?=\\))))");
		
		Matcher matcher = tokens.matcher(nameValues);
		// Example: a=(x, "y z") b=1 c gives a with [x, "y z"], b with [1], and c with no value
		// list set. An empty string gives an empty list.
		while(matcher.find()) {
			String token = matcher.group();

			NameValueMapType nvm = new NameValueMapType();
			
			// A bare name gets no value list. The reverse convert writes such an entry back as the
			// name alone.
			if(!token.contains("=")) {
				nvm.setName(token);
			}
			else {
				List<String> values = new ArrayList<String>();
				nvm.setName(token.substring(0, token.indexOf('=')));
				
				// process value string
				Matcher parensMatcher = insideParens.matcher(token);
				while(parensMatcher.find()) {
					values.add(parensMatcher.group());
				}
				
				nvm.setValue(values);
			}
			
			nameValueList.add(nvm);		
		}
		
		return nameValueList;
	}
	
	/**
	 * Converts a list of <code>NameValueMapType</code> into a name value name "name=value" string.
	 * 
	 * @param nameValues The name value list to be converted.
	 * 
	 * @return A name-value string. When <code>nameValues</code> is empty an empty string will be
	 *         returned.
	 */
	public static String convert(List<NameValueMapType> nameValues)
	{		
		StringBuilder sb = new StringBuilder();
		
		// Example: a with [x, y], b with [1] and c with no values gives "a=(x, y) b=1 c". Each
		// entry is followed by one space, and trim removes the last one. An empty list gives "".
		for(NameValueMapType nvm : nameValues)
		{
			sb.append(nvm.getName());
			
			// A null or empty value list writes only the name. One value is written without
			// parentheses. Several values are written as "(v1, v2)", using the comma-and-space
			// separator the parsing convert requires.
			if(nvm.getValue() != null && nvm.getValue().size() > 0)
			{
				sb.append("=");
				
				if(nvm.getValue().size() == 1)
					sb.append(nvm.getValue().get(0));
				else
				{
					sb.append("(");
					sb.append(StringUtils.join(nvm.getValue().iterator(), ", "));
					sb.append(")");
				}
			}
			
			sb.append(" ");
		}
		
		return sb.toString().trim();
	}
	
	/**
	 * Converts the publish framework client interface FileSpecType into the result package file spec
	 * field which will be used by the CORBA interface.
	 * 
	 * @param fileSpec The file spec type to convert.
	 * 
	 * @return The CORBA result package file spec that corresponds to the passed in <code>fileSpec</code>
	 * 
	 */
	public static FileSpecType convert(com.ralnoro.svcs.resultpackage.client.types.FileSpecType fileSpec)
	{
		// Constants without a case throw IllegalArgumentException. A null fileSpec throws
		// NullPointerException from the switch.
		switch(fileSpec)
		{
			case FILEREF:
				return FileSpecType.FileSpecTypeFileref;		
			case PHYSICAL_NAME:
				return FileSpecType.FileSpecTypePhysicalName;
			default:
				throw new IllegalArgumentException("Unsupported file spec type: " + fileSpec);
		}
	}
	
	/**
	 * Converts the publish framework client interface StreamOpenModeType into the result package stream
	 * open mode field which will be used by the CORBA interface.
	 * 
	 * @param openMode The stream open mode to convert.
	 * 
	 * @return The CORBA stream open mode that corresponds to the passed in <code>openMode</code>
	 */
	public static StreamOpenMode convert(StreamOpenModeType openMode)
	{
		// Constants without a case throw IllegalArgumentException. A null openMode throws
		// NullPointerException from the switch.
		switch(openMode)
		{
			case STREAM_OPEN_MODE_FOR_APPENDING:
				return StreamOpenMode.StreamOpenModeForAppending;				
			case STREAM_OPEN_MODE_FOR_READING:
				return StreamOpenMode.StreamOpenModeForReading;				
			case STREAM_OPEN_MODE_FOR_UPDATING:
				return StreamOpenMode.StreamOpenModeForUpdating;				
			case STREAM_OPEN_MODE_FOR_WRITING:
				return StreamOpenMode.StreamOpenModeForWriting;				
			default:
				throw new IllegalArgumentException("Unsupported stream open mode: " + openMode);
		}
	}
	
	/**
	 * Converts a list of NameValuePair objects to an array of two element arrays of strings.
	 * 
	 * @param nameValues The name-value pairs to be converted.
	 * 
	 * @return An array of two element arrays. A new array will always be returned with the
	 *         length equal to the length of <code>nameValues</code>.
	 */
	public static String[][] convert_2(List<NameValuePair> nameValues)
	{
		// Each row is {name, value}. An empty list gives a zero-length array, and null names or
		// values stay null.
		String[][] ret = new String[nameValues.size()][];
		
		for(int index = 0; index < ret.length; index++)
		{
			ret[index] = new String[2];
			ret[index][0] = nameValues.get(index).getName();
			ret[index][1] = nameValues.get(index).getValue();
		}
		
		return ret;
	}
	
	/**
	 * Converts a list of NameValuePair objects to an array of two element arrays of strings.
	 * 
	 * @param nameValues The name-value pairs to be converted.
	 * 
	 * @return An array of two element arrays. A new array will always be returned with the
	 *         length equal to the length of <code>nameValues</code>.
	 */
	public static String[][] convert(NameValuePairsList nameValues)
	{
		return convert_2(nameValues.getNameValuePair());
	}
	
	/**
	 * Returns an empty string if the passed value is <code>null</code>, otherwise the
	 * passed value is returned.
	 * 
	 * @param value The string to be tested for <code>null</code>
	 * 
	 * @return <code>value</code> if not <code>null</code>, an empty
	 *         string otherwise.
	 */
	public static String getValueOrEmptyString(String value)
	{
		// IDL strings cannot be marshalled as null, so callers pass the result of this method to
		// IOM instead of a possibly null value.
		return (value == null ? "" : value);
	}
	
	/**
	 * Based upon type of the passed CORBA object, its type will be used to find the object
	 * that cares CORBA entry object and will return an Entry Service wrapper.
	 * 
	 * @param obj The CORBA object to be narrowed.
	 * @param factory A reference needed to store entry objects so they can be properly released later.
	 * 
	 * @return An entry service object, or <code>null</code> if <code>obj</code> is <code>null</code>.
	 * @throws GeneralServiceExceptionHolder If <code>obj</code> is an HTML entry older than version 1.1. 
	 */
	public static PackageEntryBaseServiceInterface narrowToEntry(org.omg.CORBA.Object obj, ResultPackageFactoryService factory) throws GeneralServiceExceptionHolder
	{
		if(obj == null)
			return null;
		
		// Checks run in this order, and the first match decides the service type. The older HTML
		// entry interface is tested only after every supported type has failed, so it reaches the
		// version error below.
		if(obj._is_a(IResultPackageHTMLEntry_1_1Helper.id()))
		{
			HTMLEntryService htmlEntryService = new HTMLEntryService();
			IResultPackageHTMLEntry_1_1 htmlEntry11 = IResultPackageHTMLEntry_1_1Helper.narrow(obj);
			// The factory keeps the CORBA object and its service together so both can be released
			// later. The UUID returned by storeEntry becomes the entry id given to init. Every
			// branch follows this same pattern.
			ResultPackageFactoryService.Tuple<Object, PackageEntryBaseServiceInterface> pair = new ResultPackageFactoryService.Tuple<Object, PackageEntryBaseServiceInterface>(htmlEntry11, htmlEntryService);
			htmlEntryService.init(htmlEntry11, factory.storeEntry(pair));
			return htmlEntryService;
		}
		else if(obj._is_a(IResultPackageLibraryMemberEntryHelper.id()))
		{
			LibraryMemberService libraryMemberService = new LibraryMemberService();
			IResultPackageLibraryMemberEntry libraryMemberEntry = IResultPackageLibraryMemberEntryHelper.narrow(obj);
						
			// A library member service needs the workspace that contains the entry's result
			// package, and it must be set before init.
			IResultPackage resultPackage = libraryMemberEntry.ResultPackage();
			IWorkspace workspace = getWorkspace(resultPackage);
			libraryMemberService.setWorkspace(workspace);
			
			ResultPackageFactoryService.Tuple<Object, PackageEntryBaseServiceInterface> pair = new ResultPackageFactoryService.Tuple<Object, PackageEntryBaseServiceInterface>(libraryMemberEntry, libraryMemberService);			
			libraryMemberService.init(libraryMemberEntry, factory.storeEntry(pair));
			
			return libraryMemberService;
		}
		else if(obj._is_a(IResultPackageFileEntryHelper.id()))
		{
			FileEntryService fileEntryService = new FileEntryService();
			IResultPackageFileEntry fileEntry = IResultPackageFileEntryHelper.narrow(obj);
			ResultPackageFactoryService.Tuple<Object, PackageEntryBaseServiceInterface> pair = new ResultPackageFactoryService.Tuple<Object, PackageEntryBaseServiceInterface>(fileEntry, fileEntryService);
			fileEntryService.init(fileEntry, factory.storeEntry(pair));
			return fileEntryService;
		}
		else if(obj._is_a(IResultPackageReferenceEntryHelper.id()))
		{
			ReferenceService referenceService = new ReferenceService();
			IResultPackageReferenceEntry referenceEntry = IResultPackageReferenceEntryHelper.narrow(obj);
			ResultPackageFactoryService.Tuple<Object, PackageEntryBaseServiceInterface> pair = new ResultPackageFactoryService.Tuple<Object, PackageEntryBaseServiceInterface>(referenceEntry, referenceService);
			referenceService.init(referenceEntry, factory.storeEntry(pair));
			return referenceService;
		}
		else if(obj._is_a(IResultPackageViewerEntryHelper.id()))
		{
			ViewerService viwerService = new ViewerService();
			IResultPackageViewerEntry viewerEntry = IResultPackageViewerEntryHelper.narrow(obj);
			ResultPackageFactoryService.Tuple<Object, PackageEntryBaseServiceInterface> pair = new ResultPackageFactoryService.Tuple<Object, PackageEntryBaseServiceInterface>(viewerEntry, viwerService);
			viwerService.init(viewerEntry, factory.storeEntry(pair));
			return viwerService;
		}
		
		if(obj._is_a(IResultPackageHTMLEntryHelper.id()))
		{
			ExceptionType et = new ExceptionType();
			et.setMessage("Result Package Service requires version 1.1 result package HTML entries.");
			throw new GeneralServiceExceptionHolder(et);
		}
		else
		{
			// Unrecognized objects raise an unchecked IllegalArgumentException, not a service
			// exception.
			throw new IllegalArgumentException("CORBA object was not one of the supported service types");
		}
	}
	
	/**
	 * Converts a <code>PackageType</code> object into an <code>EntryType</code> enumerated type.
	 * 
	 * @param type The <code>PackageType</code> object to be converted into an <code>EntryType</code>.
	 * 
	 * @return An <code>EntryType</code> object equivalent to the passed in <code>type</code> object.
	 */
	public static EntryType convert(PackageType type)
	{
		// PackageType is an IDL enum class compared with equals. Any kind not listed maps to
		// UNSUPPORTED instead of throwing.
		if(type.equals(PackageType.PackageTypeBinaryFile))
			return EntryType.BINARY_FILE;
		else if(type.equals(PackageType.PackageTypeHTMLSet))
			return EntryType.HTML_SET;
		else if(type.equals(PackageType.PackageTypeLibraryMember))
			return EntryType.LIBRARY_MEMBER;
		else if(type.equals(PackageType.PackageTypeNestedPackage))
			return EntryType.NESTED_PACKAGE;
		else if(type.equals(PackageType.PackageTypeReference))
			return EntryType.REFERENCE;
		else if(type.equals(PackageType.PackageTypeTextFile))
			return EntryType.TEXT_FILE;
		else if(type.equals(PackageType.PackageTypeViewer))
			return EntryType.VIEWER;
		else
			return EntryType.UNSUPPORTED;		
	}
	
	/**
	 * Converts an IOM based SAS date into a Java Calendar object.
	 * 
	 * @param sasDate The SAS date to be converted.
	 * 
	 * @return A Calendar object equivalent to <code>sasDate</code>.
	 */
	public static Calendar convert(long sasDate)
	{
		// The Calendar starts in the default time zone and locale, and DateConverter then sets it
		// from the IOM date value.
		Calendar cal = Calendar.getInstance();
		DateConverter.corbaToJava(sasDate, cal);
		return cal;
	}
	
	/**
	 * Converts an IOM string array holder into an a provide interface object.
	 * 
	 * @param array The array to be converted.
	 * 
	 * @return The converted provider interface string array holder type.
	 */
	public static NameValuePairsList convert(VariableArray2dOfStringHolder array)
	{
		NameValuePairsList pairs = new NameValuePairsList();
		List<NameValuePair> list = new ArrayList<NameValuePair>(array.value.length);
		pairs.setNameValuePair(list);
		
		// Every row must hold at least two strings. Column 0 is the name, column 1 is the value,
		// and any further columns are ignored.
		for(int index = 0 ; index < array.value.length; index++)
		{
			NameValuePair pair = new NameValuePair();
			pair.setName(array.value[index][0]);
			pair.setValue(array.value[index][1]);
			list.add(pair);
		}
		
		return pairs;
	}
	
	/**
	 * Generates the name-value pair list of the passed entry.
	 * @throws GeneralServiceExceptionHolder 
	 */
	public static List<NameValueMapType> convert(EntryInterface entry) throws GeneralServiceExceptionHolder
	{
		List<NameValueMapType> nameValues = new ArrayList<NameValueMapType>();
		
		try
		{
			// Each attribute name becomes one entry holding all of its values, in the order
			// getAttributes returns them.
			String[] attrNames = entry.getNameValuePairs().listAttributeNames();
			for(String attrName : attrNames)
			{
				NameValueMapType nameValueMap = new NameValueMapType();
				nameValueMap.setName(attrName);
				String[] attrValues = entry.getNameValuePairs().getAttributes(attrName);
				nameValueMap.getValue().addAll(Arrays.asList(attrValues));
				nameValues.add(nameValueMap);
			}
		}
		catch (TransportException e) {
			// Transport, remote and state failures all surface as a GeneralServiceExceptionHolder
			// carrying the original exception's message.
			throw exceptionToServiceException(e, null, GeneralServiceExceptionHolder.class);
		}
		catch (RemoteException e) {
			throw exceptionToServiceException(e, null, GeneralServiceExceptionHolder.class);
		}
		catch (IllegalStateException e) {
			throw exceptionToServiceException(e, null, GeneralServiceExceptionHolder.class);
		}
		
		return nameValues;
	}
	
	/**
	 * Determines the entry type of the passed publish framework entry.
	 * 
	 * @param entry The entry whose type is wanted.
	 * @return The matching <code>EntryType</code>, or <code>UNSUPPORTED</code> if none matches.
	 */
	public static EntryType convertEntryType(EntryInterface entry)
	{
		// The first matching interface wins. An entry that implements several of these is reported
		// as the earliest one in this list.
		if(entry instanceof HTMLEntryInterface)
			return EntryType.HTML_SET;
		else if(entry instanceof BinaryFileEntryInterface)
			return EntryType.BINARY_FILE;
		else if(entry instanceof TextFileEntryInterface)
			return EntryType.TEXT_FILE;
		else if(entry instanceof LibraryMemberEntryInterface)
			return EntryType.LIBRARY_MEMBER;
		else if(entry instanceof ResultPackageInterface)
			return EntryType.NESTED_PACKAGE;
		else if(entry instanceof ViewerEntryInterface)
			return EntryType.VIEWER;
		else 
			return EntryType.UNSUPPORTED;
	}
	
	/**
	 * Converts a <code>CompanionType</code> object into a companion type suitable for use with the
	 * IOM Result Package Service. 
	 * 
	 * @param companionType The <code>CompanionType</code> object to be converted. 
	 * @return An companion type suitable for use by the IOM Result Package Service.
	 * @throws GeneralServiceExceptionHolder If inValue type is unsupported.
	 */
	public static int convert(CompanionTypeEnum companionType) throws GeneralServiceExceptionHolder
	{
		// Constants without a case raise a service exception carrying the
		// IllegalArgumentException's message. A null companionType throws NullPointerException
		// from the switch.
		switch(companionType)
		{
			case BODY: return 2;
			case CONTENTS: return 4;
			case FRAME: return 3;
			case MISC: return 6;
			case PAGE: return 5;
			default: 
				throw exceptionToServiceException(
					new IllegalArgumentException("The supplied companion type " + companionType + " is not a supported companion type"),
					null,
					GeneralServiceExceptionHolder.class);
		}
	}
	
	/**
	 * Converts the passed Result Package into a workspace object.
	 * 
	 * @param resultPackage The result package to be converted into a workspace object.
	 * 
	 * @return A workspace object corresponding to the passed in <code>resultPackage</code>
	 */
	public static IWorkspace getWorkspace(IResultPackage resultPackage)
	{
		// IDL narrowing throws if the package's container is not a workspace.
		return IWorkspaceHelper.narrow(resultPackage.Container());
	}
}
