/*
 * Serves one HTML entry of a result package to a requester: it reads the encoding and URL of the
 * entry's files, lists its body items, and opens its main file or a companion as a binary stream.
 * Files are told apart by an integer role, and lookups scan the entry's companion array for a
 * role. Each open request first picks one file and then calls openHtmlFile, which builds the
 * stream. When the open mode replaces the file, an UpdateHolder carries the new file back, and the
 * caller stores it in the entry. Pipes are kept in _serviceStreams under each file's entity key,
 * so a later read or append of that file reuses the pipe; init must run first because it creates
 * that map.
 */
package com.ralnoro.svcs.resultpackage.impl;

import com.ralnoro.services.TransportException;
import com.ralnoro.services.publish.HTMLEntryInterface;
import com.ralnoro.services.publish.HTMLFile;
import com.ralnoro.services.publish.HTMLFileInterface;
import com.ralnoro.svcs.resultpackage.client.GeneralServiceExceptionHolder;
import com.ralnoro.svcs.resultpackage.client.HTMLSetServiceInterface;
import com.ralnoro.svcs.resultpackage.client.IllegalArgumentExceptionHolder;
import com.ralnoro.svcs.resultpackage.client.types.BodyItemsList;
import com.ralnoro.svcs.resultpackage.client.types.CompanionList;
import com.ralnoro.svcs.resultpackage.client.types.CompanionType;
import com.ralnoro.svcs.resultpackage.client.types.OpenIndexedItem;
import com.ralnoro.svcs.resultpackage.client.types.OpenInfoType;
import com.ralnoro.svcs.resultpackage.client.types.StreamOpenModeType;
import com.ralnoro.svcs.streaming.client.BinaryStreamServiceInterface;
import com.ralnoro.svcs.streaming.impl.IOBinaryStreamService;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.PipedInputStream;
import java.io.PipedOutputStream;
import java.math.BigInteger;
import java.rmi.RemoteException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class RequesterHTMLEntryService extends RequesterPackageEntryBase implements HTMLSetServiceInterface {
	/**
	 * Set only by init, and used by nearly every method, so any call before init dereferences
	 * null.
	 */
	private HTMLEntryInterface _htmlEntry;
	/**
	 * Caches for the lookups of roles 4, 7 and 5; each is filled only once a matching file has
	 * been found.
	 */
	private HTMLFileInterface _contents;
	private HTMLFileInterface _frame;
	private HTMLFileInterface _page;

	/**
	 * Maps a file's entity key to the read end of a pipe that feeds that file, so later opens can
	 * find the pipe again.
	 */
	private Map<String,PipedInputStream> _serviceStreams;
	
	/**
	 * initialize the HTML entry service
	 * @param htmlEntryIntf
	 */
	synchronized public void init(HTMLEntryInterface htmlEntryIntf, BigInteger entryID, UUID requesterID) {
		// The base class gets the same arguments before the local fields are set.
		super.init(htmlEntryIntf, entryID, requesterID);
		_htmlEntry = htmlEntryIntf;
		// A new map per init, so pipes registered before a repeated init are no longer found.
		_serviceStreams = new HashMap<String,PipedInputStream>();
	}

	/**
	 * For each companion, builds an HTMLFile whose content comes from a new, unconnected pipe,
	 * registers that pipe, and adds the file to the entry. A later write or append can then
	 * connect to the pipe. If one companion fails, those already added stay in the entry. An empty
	 * list adds nothing.
	 */
	public void addCompanions(CompanionList list) throws GeneralServiceExceptionHolder {
		try {
			for (CompanionType companion : list.getCompanion()) {
				PipedInputStream pis = new PipedInputStream();
				HTMLFileInterface fileCompanion = new HTMLFile(pis, companion.getName(), Utilities.convert(companion.getCompanionType()));
				// The pipe is registered under the key of the file just built, which is the key
				// that openHtmlFile later looks up.
				_serviceStreams.put(fileCompanion.getEntityKey(), pis);
				fileCompanion.setMIMEType(companion.getMIMEType());
				fileCompanion.setURL(companion.getURL());
				_htmlEntry.addCompanionFile(fileCompanion);
			}
		}
		catch (IllegalArgumentException e) {
			// Each caught exception is wrapped into a GeneralServiceExceptionHolder with no extra
			// message, as in the rest of this class.
			throw Utilities.exceptionToServiceException(e, null, GeneralServiceExceptionHolder.class);
		}
		catch (IllegalStateException e) {
			throw Utilities.exceptionToServiceException(e, null, GeneralServiceExceptionHolder.class);
		}
		catch (RemoteException e) {
			throw Utilities.exceptionToServiceException(e, null, GeneralServiceExceptionHolder.class);
		}
	}

	/**
	 * Linear scan in array order, where the first file with the role wins, so later files with the
	 * same role are never returned; null when none matches.
	 */
	protected HTMLFileInterface getEntryByType(int role) throws GeneralServiceExceptionHolder {
		try {
			for (HTMLFileInterface htmlFile : _htmlEntry.getCompanionFiles()) {
				if (htmlFile.getRole() == role) return htmlFile;
			}
		}
		catch (TransportException e) {
			throw Utilities.exceptionToServiceException(e, null, GeneralServiceExceptionHolder.class);
		}
		catch (RemoteException e) {
			throw Utilities.exceptionToServiceException(e, null, GeneralServiceExceptionHolder.class);
		}
		catch (IllegalStateException e) {
			throw Utilities.exceptionToServiceException(e, null, GeneralServiceExceptionHolder.class);
		}
		return null;
	}
	
	protected HTMLFileInterface getContentsEntry() throws GeneralServiceExceptionHolder {
		if (_contents != null) return _contents;
		
		// A null result is cached too, but the null check above means the next call scans again.
		return _contents = getEntryByType(4);
	}	

	protected HTMLFileInterface getFrameEntry() throws GeneralServiceExceptionHolder {
		// The frame is never searched among companions: only the entry's main file counts, and
		// only when its role is 7.
		if (_frame != null) return _frame;
		
		try {
			if (_htmlEntry.getFile().getRole() == 7) {
				_frame = _htmlEntry.getFile();
			}
		}
		catch (TransportException e) {
			throw Utilities.exceptionToServiceException(e, null, GeneralServiceExceptionHolder.class);
		}
		catch (RemoteException e) {
			throw Utilities.exceptionToServiceException(e, null, GeneralServiceExceptionHolder.class);
		}
		catch (IllegalStateException e) {
			throw Utilities.exceptionToServiceException(e, null, GeneralServiceExceptionHolder.class);
		}
		return _frame;
	}

	protected HTMLFileInterface getPageEntry() throws GeneralServiceExceptionHolder {
		if (_page != null) return _page;
		
		return _page = getEntryByType(5);
	}
	
	public String getContentsEncoding() throws GeneralServiceExceptionHolder {
		try {
			// The second call returns the cached object, because the first one found a non-null
			// file.
			return getContentsEntry() != null ? getContentsEntry().getEncoding() : null;
		}
		catch (RemoteException e) {
			throw Utilities.exceptionToServiceException(e, null, GeneralServiceExceptionHolder.class);
		}
		catch (IllegalStateException e) {
			throw Utilities.exceptionToServiceException(e, null, GeneralServiceExceptionHolder.class);
		}
	}

	public boolean getContentsIncluded() throws GeneralServiceExceptionHolder {
		// True exactly when some companion has role 4.
		return getContentsEntry() != null;
	}

	public String getContentsURL() throws GeneralServiceExceptionHolder {
		try {
			return getContentsEntry() != null ? getContentsEntry().getURL() : null;
		}
		catch (RemoteException e) {
			throw Utilities.exceptionToServiceException(e, null, GeneralServiceExceptionHolder.class);
		}
		catch (IllegalStateException e) {
			throw Utilities.exceptionToServiceException(e, null, GeneralServiceExceptionHolder.class);
		}
	}

	public String getFrameEncoding() throws GeneralServiceExceptionHolder {
		try {
			return getFrameEntry() != null ? getFrameEntry().getEncoding() : null;
		}
		catch (RemoteException e) {
			throw Utilities.exceptionToServiceException(e, null, GeneralServiceExceptionHolder.class);
		}
		catch (IllegalStateException e) {
			throw Utilities.exceptionToServiceException(e, null, GeneralServiceExceptionHolder.class);
		}
	}

	public boolean getFrameIncluded() throws GeneralServiceExceptionHolder {
		return getFrameEntry() != null;
	}

	public String getFrameURL() throws GeneralServiceExceptionHolder {
		try {
			return getFrameEntry() != null ? getFrameEntry().getURL() : null;
		}
		catch (RemoteException e) {
			throw Utilities.exceptionToServiceException(e, null, GeneralServiceExceptionHolder.class);
		}
		catch (IllegalStateException e) {
			throw Utilities.exceptionToServiceException(e, null, GeneralServiceExceptionHolder.class);
		}
	}

	public String getPageEncoding() throws GeneralServiceExceptionHolder {
		try {
			return getPageEntry() != null ? getPageEntry().getEncoding() : null;
		}
		catch (RemoteException e) {
			throw Utilities.exceptionToServiceException(e, null, GeneralServiceExceptionHolder.class);
		}
		catch (IllegalStateException e) {
			throw Utilities.exceptionToServiceException(e, null, GeneralServiceExceptionHolder.class);
		}
	}

	public boolean getPageIncluded() throws GeneralServiceExceptionHolder {
		return getPageEntry() != null;
	}

	public String getPageURL() throws GeneralServiceExceptionHolder {
		try {
			return getPageEntry() != null ? getPageEntry().getURL() : null;
		}
		catch (RemoteException e) {
			throw Utilities.exceptionToServiceException(e, null, GeneralServiceExceptionHolder.class);
		}
		catch (IllegalStateException e) {
			throw Utilities.exceptionToServiceException(e, null, GeneralServiceExceptionHolder.class);
		}
		catch (GeneralServiceExceptionHolder eh) {
			throw Utilities.exceptionToServiceException(eh, null, GeneralServiceExceptionHolder.class);
		}
	}

	/**
	 * Numbering follows openBodyItem: a role-1 main file takes index 0, and each companion then
	 * takes its array position plus that offset. For example, a role-1 main file with companion
	 * roles [2, 6, 2] yields indexes 0, 1 and 3; without that main file, it yields 0 and 2.
	 */
	public BodyItemsList listBodyItems() throws GeneralServiceExceptionHolder {
		BodyItemsList bodyItemsList = new BodyItemsList();
		List<BodyItemsList.Item> bodyItems = bodyItemsList.getItem();

		try {
			int index = 0;
			if (_htmlEntry.getFile().getRole() == 1) {
				BodyItemsList.Item item = new BodyItemsList.Item();
					item.setEncoding(_htmlEntry.getFile().getEncoding());
					item.setIndex(BigInteger.ZERO);
					item.setURL(_htmlEntry.getFile().getURL());
					bodyItems.add(item);
					index++;
				}
			
			for (HTMLFileInterface companion : _htmlEntry.getCompanionFiles()) {
				if (companion.getRole() == 2) {
					BodyItemsList.Item item = new BodyItemsList.Item();
					item.setEncoding(companion.getEncoding());
					item.setIndex(BigInteger.valueOf(index));
					item.setURL(companion.getURL());
					bodyItems.add(item);
				}
				// Counting every companion, not only role-2 ones, keeps each index equal to an
				// array position, which openCompanionByType needs when it addresses the companion
				// directly.
				index++;
			}
		} 
		catch (TransportException e) {
			throw Utilities.exceptionToServiceException(e, null, GeneralServiceExceptionHolder.class);
		}
		catch (RemoteException e) {
			throw Utilities.exceptionToServiceException(e, null, GeneralServiceExceptionHolder.class);
		}
		catch (IllegalStateException e) {
			throw Utilities.exceptionToServiceException(e, null, GeneralServiceExceptionHolder.class);
		}
	
		return bodyItemsList;
	}

    /**
     * Out-parameter for openHtmlFile: it starts with the file to open, and is given a replacement
     * file and a true flag when the mode builds a new file.
     */
    private static class UpdateHolder {
        public HTMLFileInterface htmlFile = null;
        public boolean needToUpdateStore = false;
        
        public UpdateHolder(HTMLFileInterface HTMLFile) {
            htmlFile = HTMLFile;
        }
    }
    
    /**
     * Copies only encoding, MIME type and URL; name and role go through the HTMLFile constructor
     * instead.
     */
    private static void copyHtmlSettings(HTMLFileInterface copyFrom, HTMLFileInterface copyTo) throws IllegalStateException, RemoteException {
    	copyTo.setEncoding(copyFrom.getEncoding());
    	copyTo.setMIMEType(copyFrom.getMIMEType());
    	copyTo.setURL(copyFrom.getURL());
    }
    
	/**
	 * Either create or update the specified file
	 * @param update object to hold a HTMLFileInterface that is created or updated
	 * @param openMode mode in which the file is opened
	 * @return BinaryStreamServiceInterface
	 */
	protected BinaryStreamServiceInterface openHtmlFile(UpdateHolder update,StreamOpenModeType openMode) 
		throws GeneralServiceExceptionHolder, IllegalArgumentExceptionHolder {
		// The branches return the stream service and signal file replacement through update;
		// reading never replaces the file.
		HTMLFileInterface htmlFile = update.htmlFile;
		try {
			IOBinaryStreamService binaryStream = new IOBinaryStreamService();
			switch (openMode) {
			case STREAM_OPEN_MODE_FOR_APPENDING: {
				if (!_htmlEntry.isReadOnly()) {
					// A pipe registered by addCompanions, which no write has connected yet,
					// receives the new bytes directly, with no new file created.
					if (_serviceStreams.containsKey(htmlFile.getEntityKey())) { // output stream 
						// A PipedOutputStream constructor throws IOException when the pipe is
						// already connected, which sends control to the copy path. On success,
						// needToUpdateStore stays false, so the caller stores nothing.
						try {
							PipedOutputStream pos = new PipedOutputStream(_serviceStreams.get(htmlFile.getEntityKey()));
							binaryStream.init(null, pos);
							return binaryStream;
						} catch (IOException alreadyConnected) {
							// An earlier write or append connected the pipe, and a pipe takes one
							// writer: its content is copied below like that of a file without a pipe.
						}
					}
					{
						// No pipe yet, or one already written, so the current content is first
						// copied into a fresh pipe. The caller's writes then follow it in the same pipe.
						InputStream is = htmlFile.getInputStream();
						// The whole current content is held in memory, and the source stream is
						// closed even when reading fails.
						ByteArrayOutputStream existing = new ByteArrayOutputStream();
						byte[] buff = new byte[1024];
						int readBytes;
						try {
							while ((readBytes  = is.read(buff)) != -1) {
								existing.write(buff, 0, readBytes);
							}
						} finally {
							is.close();
						}
						PipedOutputStream pos = new PipedOutputStream();
						// The pipe buffer is sized to the existing bytes plus 1024, so writeTo
						// below finishes on this thread without waiting for a reader. For example,
						// with 3000 bytes the buffer is 4024, leaving 1024 bytes of room for the
						// caller's writes before a reader must drain the pipe.
						PipedInputStream pis = new PipedInputStream(pos, existing.size() + buff.length);
						existing.writeTo(pos);
						HTMLFile newHtmlFile = new HTMLFile(pis,htmlFile.getName(),
								htmlFile.getRole());
						copyHtmlSettings(htmlFile, newHtmlFile);
						_serviceStreams.put(newHtmlFile.getEntityKey(), pis); // note I'm not adding to the entity
						// Tells openCompanionByType or openBodyItem to store this new file in the
						// entry.
						update.htmlFile = newHtmlFile;
						update.needToUpdateStore = true;
						binaryStream.init(null, pos);
						return binaryStream;
					}
				} else { // htmlfile is read only
					throw Utilities.exceptionToServiceException(
							new IllegalArgumentException("This companion item cannot be opened for updating since it is browse only"),   
									null, IllegalArgumentExceptionHolder.class);
				}
			}
			case STREAM_OPEN_MODE_FOR_WRITING: {
				if (!_htmlEntry.isReadOnly()) {
					// Writing starts from an empty pipe, so the old file's content is not carried
					// over; only its name, role and settings are.
					PipedInputStream pis = new PipedInputStream();
					HTMLFile newHtmlFile = new HTMLFile(pis,htmlFile.getName(),
							htmlFile.getRole());
					copyHtmlSettings(htmlFile, newHtmlFile);
					_serviceStreams.put(newHtmlFile.getEntityKey(), pis);
					update.htmlFile = newHtmlFile;
					update.needToUpdateStore = true;
					// Connecting here means a later append to this new file finds the pipe already
					// connected and takes the copy path.
					PipedOutputStream pos = new PipedOutputStream(pis);
					binaryStream.init(null, pos);
					return binaryStream;
				} else {
					throw Utilities.exceptionToServiceException(
							new IllegalStateException("Cannot open this entry for writing because it is browse only"),
								  null, GeneralServiceExceptionHolder.class);
				}
			}
			case STREAM_OPEN_MODE_FOR_READING:
				// A registered pipe yields the bytes that have been written into it; otherwise the
				// file's own stream is used. Reading is allowed on a read-only entry and builds no
				// new file.
				if (_serviceStreams.containsKey(htmlFile.getEntityKey())) { // input stream
					binaryStream.init(_serviceStreams.get(htmlFile.getEntityKey()), null);
					return binaryStream;
				} else {
					binaryStream.init(htmlFile.getInputStream(), null);
					return binaryStream;
				}
			case STREAM_OPEN_MODE_FOR_UPDATING:
				if (!_htmlEntry.isReadOnly()) {
					// Updating copies the current content into a temporary file, which then serves
					// both as the caller's stream and as the new file's content.
					InputStream existingStream = htmlFile.getInputStream();
					File tempFile;
					FileOutputStream fos = null;
					try {
						tempFile = File.createTempFile("rps.pkg", "jxpln");
						// The temporary file is removed only when the JVM exits.
						tempFile.deleteOnExit();
						fos = new FileOutputStream(tempFile);
						/* copy the existing stream into the new one */
						byte[] buf = new byte[2048];
						int bytesRead = 0;
						while((bytesRead = existingStream.read(buf)) != -1) {
							fos.write(buf, 0, bytesRead);
						}
					} catch (IOException e) {
						// The output stream is closed on a copy failure, and the rethrown
						// IOException is wrapped by the outer catch.
						if (fos != null) fos.close();
						throw e;
					} finally {
						existingStream.close();
					}
					/* move the file buffer back to zero position */
					fos.getChannel().position(0);
					/* create an input stream and binaryservice object */
					FileInputStream fis = new FileInputStream(tempFile);
					// The caller reads and writes the same temporary file through two separate
					// streams.
					binaryStream.init(fis, fos);
					/* create a new file object to represent modifications */
					FileInputStream newInputStream = new FileInputStream(tempFile);
					HTMLFile newHtmlFile = new HTMLFile(newInputStream,
							htmlFile.getName(), htmlFile.getRole());
					copyHtmlSettings(htmlFile, newHtmlFile);
					update.htmlFile = newHtmlFile;
					update.needToUpdateStore = true;
					// Leaves the switch and returns the stream service at the end of the method.
					break;
				}else {
					throw Utilities.exceptionToServiceException(
							new IllegalStateException("Cannot open this entry for writing because it is browse only"),
							null, GeneralServiceExceptionHolder.class);
				}
			default:
				// Any other mode is reported as an IllegalArgumentExceptionHolder, not a general
				// one.
				throw Utilities.exceptionToServiceException(new IllegalStateException("Unsupported open mode"),
										null, IllegalArgumentExceptionHolder.class);
			}
			return binaryStream;
		} 
		catch (RemoteException e) {
			throw Utilities.exceptionToServiceException(e, null, GeneralServiceExceptionHolder.class);
		}
		catch (IllegalStateException e) {
			throw Utilities.exceptionToServiceException(e, null, GeneralServiceExceptionHolder.class);
		}
		catch (IOException e) {
			throw Utilities.exceptionToServiceException(e, null, GeneralServiceExceptionHolder.class );
		}
	}

	/**
	 * With a null index, opens the first companion that has the role. Otherwise the index is a
	 * position in the whole companion array, and the file there must have the role. For example,
	 * with companion roles [2, 6, 2], openCompanion with index 1 succeeds, while index 0 is
	 * rejected as a mismatch. Returns null only when a null index finds no file.
	 */
	protected BinaryStreamServiceInterface openCompanionByType(BigInteger index, StreamOpenModeType openMode, int type) 
			throws IllegalArgumentExceptionHolder, GeneralServiceExceptionHolder {

		try {
			
			HTMLFileInterface[] companions = _htmlEntry.getCompanionFiles(); 

			HTMLFileInterface htmlFile = null;
			int companionLocation = -1;
		
			if (index == null) { // no index given, take the first companion of the requested type
				for (int i = 0; i < companions.length; i++) {
					if (companions[i].getRole() == type) {
						htmlFile = companions[i];
						companionLocation = i;
						break;
					}
				}
			} else {
				// An index past the end is reported as an illegal argument before any file is
				// touched.
				if (index.intValue() >= companions.length) {
					throw Utilities.exceptionToServiceException(
							new IndexOutOfBoundsException("Index value was greater than the number of companions in this HTML entry"),
								null, IllegalArgumentExceptionHolder.class );
				}
				htmlFile = companions[index.intValue()];
				if (htmlFile.getRole() != type) {
					throw Utilities.exceptionToServiceException(
							new IllegalArgumentException("The companion at this index did not match the requested type"),
								null, IllegalArgumentExceptionHolder.class);
				}
				companionLocation = index.intValue();
			}
			if (htmlFile == null) {
				return null;
			}
			
			UpdateHolder update = new UpdateHolder(htmlFile);
			BinaryStreamServiceInterface binaryStream = openHtmlFile(update, openMode);
			if (update.needToUpdateStore) {
				// The replacement goes into the same array slot, and the whole array is written
				// back, because openHtmlFile changes only the holder.
				companions[companionLocation] = update.htmlFile;
				_htmlEntry.setCompanionFiles(companions);
			}
			return binaryStream;
		} 
		catch (TransportException e) {
			throw Utilities.exceptionToServiceException(e, null, GeneralServiceExceptionHolder.class);
		}
		catch (RemoteException e) {
			throw Utilities.exceptionToServiceException(e, null, GeneralServiceExceptionHolder.class);
		}
		catch (IllegalStateException e) {
			throw Utilities.exceptionToServiceException(e, null, GeneralServiceExceptionHolder.class);
		}
		
	}
	
	/**
	 * When the main file has role 1, index 0 opens that file and any replacement is stored with
	 * setFile. Other indexes are moved down by one to address the companion array, matching
	 * listBodyItems: index 3 becomes companion 2.
	 */
	public BinaryStreamServiceInterface openBodyItem(OpenIndexedItem in) throws IllegalArgumentExceptionHolder, GeneralServiceExceptionHolder {
		try {
			// determine if the body item exists as the RPSFile in this HTMLEntry 
			if (_htmlEntry.getFile().getRole() == 1) {
				// if so then open and return. 
				if (in.getIndex().equals(BigInteger.ZERO)) {
					UpdateHolder update = new UpdateHolder(_htmlEntry.getFile());
					BinaryStreamServiceInterface binaryStream = openHtmlFile(update, in.getMode());
					if (update.needToUpdateStore) {
						_htmlEntry.setFile(update.htmlFile);
					}
					return binaryStream;
				}
				// decrement the index by one since the file as role of htmlbody is at the 0 location
				in.setIndex(in.getIndex().subtract(BigInteger.ONE));
			}
		} 
		catch (TransportException e) {
			throw Utilities.exceptionToServiceException(e, null, GeneralServiceExceptionHolder.class );
		}
		catch (RemoteException e) {
			throw Utilities.exceptionToServiceException(e, null, GeneralServiceExceptionHolder.class );
		}
		catch (IllegalStateException e) {
			throw Utilities.exceptionToServiceException(e, null, GeneralServiceExceptionHolder.class );
		}
					
		// Role 2 marks the body items among the companions; when the main file has another role,
		// the caller's index is used unchanged.
		return openCompanionByType(in.getIndex(), in.getMode(), 2);
	}
	
	public BinaryStreamServiceInterface openCompanion(OpenIndexedItem in) throws IllegalArgumentExceptionHolder, GeneralServiceExceptionHolder {
		// Same lookup rules as openBodyItem, but for role 6, and with no offset from the main
		// file.
		return openCompanionByType(in.getIndex(), in.getMode(), 6);	
	}

	public BinaryStreamServiceInterface openContents(OpenInfoType in) throws IllegalArgumentExceptionHolder, GeneralServiceExceptionHolder {
		// Contents and page take no index, so the first companion with the role is opened.
		return openCompanionByType(null, in.getMode(), 4);	
	}

	public BinaryStreamServiceInterface openFrame(OpenInfoType in) throws IllegalArgumentExceptionHolder, GeneralServiceExceptionHolder { 
		try {
			// Only a main file with role 7 can be opened as a frame; in every other case null is
			// returned, with no exception.
			if (_htmlEntry.getFile().getRole() != 7) {
				// not a frame file, therefore return  
				return null;
			}
			UpdateHolder update = new UpdateHolder(_htmlEntry.getFile());
			BinaryStreamServiceInterface binaryStream = openHtmlFile(update, in.getMode());
			if (update.needToUpdateStore) {
				// A replaced frame is written back as the entry's main file, not into the
				// companion array.
				_htmlEntry.setFile(update.htmlFile);
			}
			return binaryStream;
		} 
		catch (RemoteException e) {
			throw Utilities.exceptionToServiceException(e, null, GeneralServiceExceptionHolder.class );
		}
		catch (IllegalStateException e) {
			throw Utilities.exceptionToServiceException(e, null, GeneralServiceExceptionHolder.class );
		}
		catch (TransportException e) {
			throw Utilities.exceptionToServiceException(e, null, GeneralServiceExceptionHolder.class );
		}
	}

	public BinaryStreamServiceInterface openPage(OpenInfoType in) throws IllegalArgumentExceptionHolder, GeneralServiceExceptionHolder {
		// Opens the first role-5 companion, the same role that getPageEntry looks up.
		return openCompanionByType(null, in.getMode(), 5);	
	}
	
}
