/*
 * Serves operations on one named item inside a named cache of a repository entry: reading and
 * writing its bytes, reading its size, deleting it, reading and writing its attributes, and
 * locking and unlocking it. Each method resolves the entry from the client's path string through
 * the inherited getRREntryInterface. It walks from the entry's cache set to the cache by name and
 * then to the item by name, and performs one call on that item. Repository and security exceptions
 * become the holder types each method declares, with the narrower repository exceptions caught
 * before RepositoryException so they keep their own holder. Attribute values pass through
 * UtilAttrValueConverter on the way in and out.
 */
package com.ralnoro.svcs.reportrepository.impl;

import com.ralnoro.report.repository.EntryInterface;
import com.ralnoro.report.repository.RepositoryException;
import com.ralnoro.report.repository.RepositoryIOException;
import com.ralnoro.report.repository.RepositoryLockedException;
import com.ralnoro.report.repository.RepositoryNotFoundException;
import com.ralnoro.report.repository.adapter.UtilAttrValueConverter;
import com.ralnoro.svcs.reportrepository.client.CacheItemServiceInterface;
import com.ralnoro.svcs.reportrepository.client.domain.AttributeEntryType;
import com.ralnoro.svcs.reportrepository.client.domain.AttributesType;
import com.ralnoro.svcs.reportrepository.client.domain.ObjectFactory;
import com.ralnoro.svcs.reportrepository.client.domain.RepositoryExceptionHolder;
import com.ralnoro.svcs.reportrepository.client.domain.RepositoryIOExceptionHolder;
import com.ralnoro.svcs.reportrepository.client.domain.RepositoryLockedExceptionHolder;
import com.ralnoro.svcs.reportrepository.client.domain.RepositoryNotFoundExceptionHolder;
import com.ralnoro.svcs.reportrepository.client.domain.SecurityExceptionHolder;
import com.ralnoro.svcs.reportrepository.client.domain.UnsupportedOperationExceptionHolder;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Holds no state of its own; lookups, the factory cache and the exception conversion all come from
 * BaseService.
 */
public class CacheItemService extends BaseService implements CacheItemServiceInterface {
	
	/**
	 * Reads the whole item into memory with getBytes; IO failures from the repository map to
	 * RepositoryIOExceptionHolder, while other repository errors and stream read errors become
	 * unchecked exceptions because the method declares only two holder types.
	 */
	@Override
	public byte[] getContent(String entryPathUrl, String cacheName, String cacheItemName)
			throws RepositoryIOExceptionHolder, SecurityExceptionHolder {
		
		InputStream is = null;
		
		try {
			EntryInterface ei = getRREntryInterface(entryPathUrl);
			is = ei.getCacheSetInterface().get(cacheName).get(cacheItemName).getInputStream();
			return getBytes(is);
		} catch (RepositoryIOException e) {
			throw convert(e, new RepositoryIOExceptionHolder());
		} catch (RepositoryException e) {
			throw convertToRuntime(e);
		} catch (SecurityException e) {
			throw convert(e, new SecurityExceptionHolder());
		} catch (IOException e) {
			throw convertToRuntime(e);
		} finally {
			// Once opened, the stream is closed whether the read succeeded or failed, and a close
			// failure is ignored so it cannot mask the returned bytes or the exception already
			// thrown.
			if (is != null) {
				try {
					is.close();
				} catch (IOException e) {
				}
			}
		}
	}

	/**
	 * Writes the given bytes as the item's content through the item's output stream, with the same
	 * error mapping as getContent.
	 */
	@Override
	public void setContent(String entryPathUrl, String cacheName, String cacheItemName,
			byte[] content) throws RepositoryIOExceptionHolder, SecurityExceptionHolder {
		
		OutputStream os = null;
		
		try {
			EntryInterface ei = getRREntryInterface(entryPathUrl);
			os = ei.getCacheSetInterface().get(cacheName).get(cacheItemName).getOutputStream();
			os.write(content);
			// Closing inside the try lets a failure to flush or close reach the IOException
			// handler and be reported, instead of being swallowed in the finally block.
			os.close();
			// Clearing the reference tells the finally block the stream is already closed, so it
			// is not closed a second time.
			os = null;
		} catch (RepositoryIOException e) {
			throw convert(e, new RepositoryIOExceptionHolder());
		} catch (RepositoryException e) {
			throw convertToRuntime(e);
		} catch (SecurityException e) {
			throw convert(e, new SecurityExceptionHolder());
		} catch (IOException e) {
			throw convertToRuntime(e);
		} finally {
			if (os != null) {
				try {
					// This close only runs after an earlier failure, so its own failure is ignored
					// and cannot replace the error already being reported.
					os.close();
				} catch (IOException e) {
				}
			}
		}
	}

	/**
	 * Asks the item for its content size; an item that cannot report a size throws
	 * UnsupportedOperationException, which gets its own holder.
	 */
	@Override
	public long getSizeOfContents(String entryPathUrl, String cacheName, String cacheItemName) throws RepositoryExceptionHolder, UnsupportedOperationExceptionHolder {
		try {
			EntryInterface ei = getRREntryInterface(entryPathUrl);
			return ei.getCacheSetInterface().get(cacheName).get(cacheItemName).getSizeOfContent();
		} catch (RepositoryException e) {
			throw convert(e, new RepositoryExceptionHolder());
		} catch (UnsupportedOperationException e) {
			throw convert(e, new UnsupportedOperationExceptionHolder());
		}
	}
	
	/**
	 * Deletes the item; a RepositoryLockedException maps to its own holder, caught ahead of the
	 * general repository case.
	 */
	@Override
	public void delete(final String entryPathUrl, String cacheName, String cacheItemName)
			throws RepositoryLockedExceptionHolder, RepositoryExceptionHolder,
			SecurityExceptionHolder {
		try {
			EntryInterface ei = getRREntryInterface(entryPathUrl);
			ei.getCacheSetInterface().get(cacheName).get(cacheItemName).delete();
		} catch (RepositoryLockedException e) {
			throw convert(e, new RepositoryLockedExceptionHolder());
		} catch (RepositoryException e) {
			throw convert(e, new RepositoryExceptionHolder());
		} catch (SecurityException e) {
			throw convert(e, new SecurityExceptionHolder());
		}
	}
	
	/**
	 * Reads one attribute; RepositoryLockedException and RepositoryNotFoundException each map to
	 * their own holder before the general RepositoryException case.
	 */
	@Override
	public Object getAttribute(final String entryPathUrl, String cacheName, String cacheItemName, String attrName)
			throws RepositoryNotFoundExceptionHolder, RepositoryLockedExceptionHolder,
			RepositoryExceptionHolder, SecurityExceptionHolder {
		try {
			EntryInterface ei = getRREntryInterface(entryPathUrl);
			Object attrValue = ei.getCacheSetInterface().get(cacheName).get(cacheItemName).getAttribute(attrName);
			
			// The stored value is converted to its service form, with the attribute name and the
			// entry path passed to the converter.
			attrValue = UtilAttrValueConverter.convertToServiceAttrValue(attrName, attrValue, entryPathUrl);

			return attrValue;
		} catch (RepositoryLockedException e) {
			throw convert(e, new RepositoryLockedExceptionHolder());
		} catch (RepositoryNotFoundException e) {
			throw convert(e, new RepositoryNotFoundExceptionHolder());
		} catch (RepositoryException e) {
			throw convert(e, new RepositoryExceptionHolder());
		} catch (SecurityException e) {
			throw convert(e, new SecurityExceptionHolder());
		}
	}
	
	/**
	 * Returns one AttributeEntryType per pair the item's iterator yields, in iterator order, with
	 * the same exception mapping as getAttribute.
	 */
	@Override
	public List getAttributes(final String entryPathUrl, String cacheName, String cacheItemName)
			throws RepositoryNotFoundExceptionHolder, RepositoryLockedExceptionHolder,
			RepositoryExceptionHolder, SecurityExceptionHolder {
		try {
			List<AttributeEntryType> attrs = new ArrayList<AttributeEntryType>();

			EntryInterface ei = getRREntryInterface(entryPathUrl);
			
			@SuppressWarnings("rawtypes")
			Iterator iter = ei.getCacheSetInterface().get(cacheName).get(cacheItemName).getAttributes();
			
			while (iter.hasNext()) {
				// The iterator is raw, so each element is cast to Map.Entry to reach the attribute
				// name and value.
				Map.Entry<?, ?> entry = (Map.Entry<?, ?>) iter.next();
				// Keys are cast to String and values are converted to the service form as in
				// getAttribute. An item without attributes yields an empty list.
				String attrName = (String) entry.getKey();
				Object attrValue = entry.getValue();
				// A new ObjectFactory is created for each attribute to build the client-side entry
				// type.
				AttributeEntryType attrEntry = (new ObjectFactory()).createAttributeEntryType();
				attrEntry.setAttrName(attrName);
				attrValue = UtilAttrValueConverter.convertToServiceAttrValue(attrName, attrValue, entryPathUrl);
				attrEntry.setAttrValue(attrValue);
				
				attrs.add(attrEntry);
			}
			
			return attrs;
		} catch (RepositoryLockedException e) {
			throw convert(e, new RepositoryLockedExceptionHolder());
		} catch (RepositoryNotFoundException e) {
			throw convert(e, new RepositoryNotFoundExceptionHolder());
		} catch (RepositoryException e) {
			throw convert(e, new RepositoryExceptionHolder());
		} catch (SecurityException e) {
			throw convert(e, new SecurityExceptionHolder());
		}
	}
	
	/**
	 * Converts the incoming value from its service form, with false as the converter's second
	 * argument, then sets it on the item; setAttributes applies the same conversion to each value.
	 */
	@Override
	public void setAttribute(final String entryPathUrl, String cacheName, String cacheItemName, String attrName, Object attrValue)
			throws RepositoryLockedExceptionHolder, RepositoryExceptionHolder,
			SecurityExceptionHolder {
		try {
			EntryInterface ei = getRREntryInterface(entryPathUrl);
			
			attrValue = UtilAttrValueConverter.convertFromServiceAttrValue(attrValue, false);

			ei.getCacheSetInterface().get(cacheName).get(cacheItemName).setAttribute(attrName, attrValue);
		} catch (RepositoryLockedException e) {
			throw convert(e, new RepositoryLockedExceptionHolder());
		} catch (RepositoryException e) {
			throw convert(e, new RepositoryExceptionHolder());
		} catch (SecurityException e) {
			throw convert(e, new SecurityExceptionHolder());
		}
	}
	
	@Override
	public void setAttributes(final String entryPathUrl, String cacheName, String cacheItemName,
			AttributesType attributes) throws RepositoryLockedExceptionHolder,
			RepositoryExceptionHolder, SecurityExceptionHolder {
		
		try {
			EntryInterface ei = getRREntryInterface(entryPathUrl);
			
			// With no entries in the request the map stays empty and is still passed to the item
			// in the single setAttributes call.
			Map<String, Object> attrMap = new HashMap<String, Object>();
			
			for (AttributeEntryType attrEntry : attributes.getAttributeEntry()) {
				String attrName = attrEntry.getAttrName();
				Object attrValue = attrEntry.getAttrValue();
				// Names repeated in the request collapse to one map entry, and the last value
				// wins. Each value takes the conversion setAttribute applies, and all attributes
				// are then written in a single setAttributes call.
				attrValue = UtilAttrValueConverter.convertFromServiceAttrValue(attrValue, false);
				attrMap.put(attrName, attrValue);
			}
			
			ei.getCacheSetInterface().get(cacheName).get(cacheItemName).setAttributes(attrMap);

		} catch (RepositoryLockedException e) {
			throw convert(e, new RepositoryLockedExceptionHolder());
		} catch (RepositoryException e) {
			throw convert(e, new RepositoryExceptionHolder());
		} catch (SecurityException e) {
			throw convert(e, new SecurityExceptionHolder());
		}
	}
	
	/**
	 * Locks the item; a RepositoryLockedException maps to its own holder ahead of the general
	 * case, and any other repository error maps to RepositoryExceptionHolder.
	 */
	@Override
	public void lock(final String entryPathUrl, String cacheName, String cacheItemName)
			throws RepositoryLockedExceptionHolder, RepositoryExceptionHolder,
			SecurityExceptionHolder {
		
		try {
			EntryInterface ei = getRREntryInterface(entryPathUrl);
			ei.getCacheSetInterface().get(cacheName).get(cacheItemName).lock();
		} catch (RepositoryLockedException e) {
			throw convert(e, new RepositoryLockedExceptionHolder());
		} catch (RepositoryException e) {
			throw convert(e, new RepositoryExceptionHolder());
		} catch (SecurityException e) {
			throw convert(e, new SecurityExceptionHolder());
		}
		
	}
	
	/**
	 * Reverses lock on the same item, with the same exception mapping as lock.
	 */
	@Override
	public void unlock(final String entryPathUrl, String cacheName, String cacheItemName)
			throws RepositoryLockedExceptionHolder, RepositoryExceptionHolder,
			SecurityExceptionHolder {
		try {
			EntryInterface ei = getRREntryInterface(entryPathUrl);
			ei.getCacheSetInterface().get(cacheName).get(cacheItemName).unlock();
		} catch (RepositoryLockedException e) {
			throw convert(e, new RepositoryLockedExceptionHolder());
		} catch (RepositoryException e) {
			throw convert(e, new RepositoryExceptionHolder());
		} catch (SecurityException e) {
			throw convert(e, new SecurityExceptionHolder());
		}
	}
	
}
