/*
 * Wraps one HTML entry of a result package and exposes it as an HTML set service. Property reads
 * are passed straight to the bound entry. The body items, companions, contents, frame and page are
 * returned as binary stream services. Call init first, since every method reads _htmlEntry or _id.
 * After destroy, _htmlEntry is null and no other call has an entry to use. A GenericError from the
 * entry is always rethrown as a GeneralServiceExceptionHolder through
 * Utilities.exceptionToServiceException.
 */
package com.ralnoro.svcs.resultpackage.impl;

import com.ralnoro.iom.SAS.FileSpecType;
import com.ralnoro.iom.SAS.IBinaryStream;
import com.ralnoro.iom.SAS.IResultPackageHTMLEntry_1_1;
import com.ralnoro.iom.SAS.StreamOpenMode;
import com.ralnoro.iom.SASIOMDefs.GenericError;
import com.ralnoro.iom.SASIOMDefs.StringSeqHolder;
import com.ralnoro.svcs.resultpackage.client.GeneralServiceExceptionHolder;
import com.ralnoro.svcs.resultpackage.client.HTMLSetServiceInterface;
import com.ralnoro.svcs.resultpackage.client.IllegalArgumentExceptionHolder;
import com.ralnoro.svcs.resultpackage.client.types.BodyItemsList;
import com.ralnoro.svcs.resultpackage.client.types.CompanionList;
import com.ralnoro.svcs.resultpackage.client.types.CompanionType;
import com.ralnoro.svcs.resultpackage.client.types.NameValueMapType;
import com.ralnoro.svcs.resultpackage.client.types.OpenIndexedItem;
import com.ralnoro.svcs.resultpackage.client.types.OpenInfoType;
import com.ralnoro.svcs.streaming.client.BinaryStreamServiceInterface;
import com.ralnoro.svcs.streaming.impl.BinaryStreamServiceImpl;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class HTMLEntryService implements HTMLSetServiceInterface {
	/**
	 * Accessor for local server side host object instance
	 */
	private IResultPackageHTMLEntry_1_1 _htmlEntry;
	/**
	 * Set only by init and read only by getEntryId, which returns it as a string.
	 */
	private UUID _id;
	
	
    /**
     * Binds the HTML entry and its id to this service
     */
    public void init(IResultPackageHTMLEntry_1_1 htmlEntry, UUID id) {
    	// Both values are stored as given, with no null check, so a null entry shows up only when
    	// a later method uses it.
    	_htmlEntry = htmlEntry; _id = id;
    }
    
    /**
     * Add the companions
     */
	public void addCompanions(CompanionList companionList)
									throws GeneralServiceExceptionHolder {
		// The four arrays are parallel, so index i in each describes the same companion; for
		// example, two companions give four arrays of length 2.
		int count = companionList.getCompanion().size();
		String[] names = new String[count]; String[] urls = new String[count]; FileSpecType[] fileSpecTypes = new FileSpecType[count]; String[] MIMETypes = new String[count];
	
		for ( int i = 0; i < count; i++ ) {
			final CompanionType type = companionList.getCompanion().get( i );
			// Only the name type is converted (into a FileSpecType); name, MIME type and URL are
			// copied as they are.
			names[i] = type.getName(); fileSpecTypes[i] = Utilities.convert( type.getNameType() ); MIMETypes[i] = type.getMIMEType(); urls[i] = type.getURL();
		}
	    
		try {
			// All companions go to the entry in one call, in the order the list holds them.
			_htmlEntry.AddCompanions_2( fileSpecTypes, names, urls, MIMETypes );
		}catch (GenericError e) {
			// The null second argument means no extra message is added to the converted exception.
			throw com.ralnoro.svcs.resultpackage.impl.Utilities.exceptionToServiceException(e, null, GeneralServiceExceptionHolder.class);
		}
	}
		
		
	/**
	 * Get the encoding of the HTML contents
	 */
	public String getContentsEncoding() {
		return _htmlEntry.ContentsEncoding();
	}
	
	/**
	 * Get the included flag of the HTML contents
	 */
	public boolean getContentsIncluded() {
		return _htmlEntry.ContentsIncluded();
	}
	
	/**
	 * Get the url of the HTML contents
	 */
	public String getContentsURL() {
		return _htmlEntry.ContentsURL();
	}
	
	/**
	 * Get the encoding of the HTML frame
	 */
	public String getFrameEncoding() {
		return _htmlEntry.FrameEncoding();
	}
	
	/**
	 * Get the Included flag of the HTML frame
	 */
	public boolean getFrameIncluded() {
		return _htmlEntry.FrameIncluded();
	}
	
	/**
	 * Get the URL of the HTML frame
	 */
	public String getFrameURL() {
		return _htmlEntry.FrameURL();
	}
	
	/**
	 * Get the Encoding of the HTML page
	 */
	public String getPageEncoding() {
		return _htmlEntry.PageEncoding();
	}
	
	/**
	 * Get the Include flag of the HTML page
	 */
	public boolean getPageIncluded() {
		return _htmlEntry.PageIncluded();
	}
	
	/**
	 * Get the URL of the HTML page
	 */
	public String getPageURL() {
		return _htmlEntry.PageURL();
	}

	/**
	 * List the body items of the HTML page
	 */
	public BodyItemsList listBodyItems() 
										throws GeneralServiceExceptionHolder {
		// Both holders are filled by ListBodyItems as out parameters and are read only after that
		// call returns.
		StringSeqHolder webpkgEncodings = new StringSeqHolder();
		StringSeqHolder bodyURLs = new StringSeqHolder();
		try {
			_htmlEntry.ListBodyItems(bodyURLs, webpkgEncodings);
			BodyItemsList bil = new BodyItemsList();
			List<BodyItemsList.Item> items = new ArrayList<BodyItemsList.Item>(bodyURLs.value.length);
			// Item i pairs URL i with encoding i, so a length mismatch is reported as a general
			// service exception instead of producing misaligned items.
			if (bodyURLs.value.length != webpkgEncodings.value.length)
				throw Utilities.exceptionToServiceException(new Exception("The number of returned URL's did not match the number of returned encodings"), null, GeneralServiceExceptionHolder.class);
			for (int i = 0; i < bodyURLs.value.length; i++) {
				BodyItemsList.Item bodyItem = new BodyItemsList.Item();
				bodyItem.setEncoding(webpkgEncodings.value[i]);
				bodyItem.setURL(bodyURLs.value[i]);
				// The index is the zero-based position in the returned sequence; for example, the
				// third URL gets index 2, the kind of index that openBodyItem passes to
				// OpenBodyItem.
				bodyItem.setIndex(BigInteger.valueOf(i));
				items.add(bodyItem);
			}
			bil.setItem(items);
			return bil;
		} catch (GenericError ge) {
			throw Utilities.exceptionToServiceException(ge, null, GeneralServiceExceptionHolder.class);
		}
	}
	
	/**
	 * Get the requested Body Item.
	 */
	public BinaryStreamServiceInterface openBodyItem(OpenIndexedItem openItem) 
											throws IllegalArgumentExceptionHolder,
											GeneralServiceExceptionHolder {
		// A null caller encoding is passed to the entry as an empty string rather than as null.
		String encoding = "";
		if ( openItem.getCallerEncoding() != null )
			encoding = openItem.getCallerEncoding();
		// The converted mode is used both to open the item and to initialise the wrapper, so the
		// two always agree.
		StreamOpenMode mode = Utilities.convert( openItem.getMode() );
		
		try {
			// The BigInteger index is narrowed with intValue before it reaches the entry.
			IBinaryStream iBinStream = _htmlEntry.OpenBodyItem( openItem.getIndex().intValue(), mode, encoding  );
			BinaryStreamServiceImpl impl = new BinaryStreamServiceImpl();
			// The returned service wraps the entry's stream; the stream is not read here.
			impl.init( iBinStream, mode );
			return impl;
		}catch (GenericError ge) {
			throw Utilities.exceptionToServiceException(ge, null, GeneralServiceExceptionHolder.class);
		}
	}
	
	/**
	 * Get the requested companion file.
	 */
	public BinaryStreamServiceInterface openCompanion(OpenIndexedItem openItem) 
											throws IllegalArgumentExceptionHolder,
											GeneralServiceExceptionHolder {
		String encoding = "";
		if ( openItem.getCallerEncoding() != null )
			encoding = openItem.getCallerEncoding();
		StreamOpenMode mode = Utilities.convert( openItem.getMode() );
		
		try {
			// Same steps as openBodyItem, but the index selects a companion instead of a body
			// item.
			IBinaryStream iBinStream = _htmlEntry.OpenCompanion( openItem.getIndex().intValue(), mode, encoding  );
			BinaryStreamServiceImpl impl = new BinaryStreamServiceImpl();
			impl.init( iBinStream, mode );
			return impl;
		}catch (GenericError ge) {
			throw Utilities.exceptionToServiceException(ge, null, GeneralServiceExceptionHolder.class);
		}
	}
	
	/**
	 * Get the HTML Contents
	 */
	public BinaryStreamServiceInterface openContents(OpenInfoType openInfo) 
											throws IllegalArgumentExceptionHolder,
											GeneralServiceExceptionHolder {
		String encoding = "";
		if ( openInfo.getCallerEncoding() != null )
			encoding = openInfo.getCallerEncoding();
		StreamOpenMode mode = Utilities.convert( openInfo.getMode() );
		
		try {
			// Contents, frame and page take no index, only the mode and the encoding.
			IBinaryStream iBinStream = _htmlEntry.OpenContents( mode, encoding );
			BinaryStreamServiceImpl impl = new BinaryStreamServiceImpl();
			impl.init( iBinStream, mode );
			return impl;
		}catch (GenericError ge) {
			throw Utilities.exceptionToServiceException(ge, null, GeneralServiceExceptionHolder.class);
		}
	}
	
	/**
	 * Get the frame
	 */
	public BinaryStreamServiceInterface openFrame(OpenInfoType openInfo) 
											throws IllegalArgumentExceptionHolder,
											GeneralServiceExceptionHolder {
		String encoding = "";
		if ( openInfo.getCallerEncoding() != null )
			encoding = openInfo.getCallerEncoding();
		StreamOpenMode mode = Utilities.convert( openInfo.getMode() );
		
		try {
			IBinaryStream iBinStream = _htmlEntry.OpenFrame( mode, encoding );
			BinaryStreamServiceImpl impl = new BinaryStreamServiceImpl();
			impl.init( iBinStream, mode );
			return impl;
		}catch (GenericError ge) {
			throw Utilities.exceptionToServiceException(ge, null, GeneralServiceExceptionHolder.class);
		}
	}
	
	/**
	 * Open the result package page
	 */
	public BinaryStreamServiceInterface openPage(OpenInfoType openInfo) 
											throws IllegalArgumentExceptionHolder,
											GeneralServiceExceptionHolder {
		String encoding = "";
		if ( openInfo.getCallerEncoding() != null )
			encoding = openInfo.getCallerEncoding();
		StreamOpenMode mode = Utilities.convert( openInfo.getMode() );
		
		try {
			IBinaryStream iBinStream = _htmlEntry.OpenPage( mode, encoding );
			BinaryStreamServiceImpl impl = new BinaryStreamServiceImpl();
			impl.init( iBinStream, mode );
			return impl;
		}catch (GenericError ge) {
			throw Utilities.exceptionToServiceException(ge, null, GeneralServiceExceptionHolder.class);
		}
	}

	public String getDescription() {
		return _htmlEntry.Description();
	}

	public BigInteger getIndex() {
		// The entry's integer index is widened to a BigInteger for the service interface.
		return BigInteger.valueOf( _htmlEntry.Index() );
	}

	public List<NameValueMapType> getNameValues() {
		// Utilities.convert turns the entry's name values into a list of NameValueMapType.
		return Utilities.convert(  _htmlEntry.NameValues()  );
	}	
	
	public String getEntryId() {
		return _id.toString();
	}

	public void destroy() {
		// Nulling the field after _release makes a second destroy call do nothing.
		if ( _htmlEntry != null ) {
			_htmlEntry._release();
			_htmlEntry = null;
		}
	}
}
