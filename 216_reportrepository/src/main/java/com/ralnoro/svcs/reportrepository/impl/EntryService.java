/*
 * Exposes operations on one repository entry, addressed by a path URL string, as service calls.
 * Each method gets the entry from getRREntryInterface and hands one operation to it. Failures come
 * back through convert as the matching holder type, or through convertToRuntime as an unchecked
 * exception when the method declares no holder for them. Attribute values pass through
 * UtilAttrValueConverter in both directions. Content moves as whole byte arrays, read with
 * getBytes or written in one call to an output stream. The methods keep no state of their own, so
 * they need no call order.
 */
package com.ralnoro.svcs.reportrepository.impl;

import com.ralnoro.report.repository.EntryInterface;
import com.ralnoro.report.repository.RepositoryDuplicateNameException;
import com.ralnoro.report.repository.RepositoryException;
import com.ralnoro.report.repository.RepositoryIOException;
import com.ralnoro.report.repository.RepositoryIllegalNameException;
import com.ralnoro.report.repository.RepositoryLockedException;
import com.ralnoro.report.repository.RepositoryNotFoundException;
import com.ralnoro.report.repository.adapter.UtilAttrValueConverter;
import com.ralnoro.svcs.reportrepository.client.EntryServiceInterface;
import com.ralnoro.svcs.reportrepository.client.domain.AttributeEntryType;
import com.ralnoro.svcs.reportrepository.client.domain.AttributesType;
import com.ralnoro.svcs.reportrepository.client.domain.IllegalArgumentExceptionHolder;
import com.ralnoro.svcs.reportrepository.client.domain.ObjectFactory;
import com.ralnoro.svcs.reportrepository.client.domain.RepositoryDuplicateNameExceptionHolder;
import com.ralnoro.svcs.reportrepository.client.domain.RepositoryExceptionHolder;
import com.ralnoro.svcs.reportrepository.client.domain.RepositoryIOExceptionHolder;
import com.ralnoro.svcs.reportrepository.client.domain.RepositoryIllegalNameExceptionHolder;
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

import org.apache.log4j.Logger;

@SuppressWarnings({ "unchecked", "rawtypes" } )
public class EntryService
    extends BaseService
    implements EntryServiceInterface
{
    private static final Logger logger = Logger.getLogger(EntryService.class);
    
    
    private static final String REPORT_TYPE_EXT = ".SRX";
    private static final String SBIP_REPORT_TYPE = "(REPORT)";
    
    // The lock catch sits ahead of the general RepositoryException catch, so a lock failure keeps
    // its own holder type. SecurityException, an unchecked exception, is caught and mapped to its
    // holder too, so callers see it in the same holder form as the repository failures.
    public void delete(String entryPathUrl)
        throws RepositoryLockedExceptionHolder, RepositoryExceptionHolder, SecurityExceptionHolder
    {
        try {
            EntryInterface ei = getRREntryInterface(entryPathUrl);
            ei.delete();
        }
        catch (RepositoryLockedException e) {
            throw convert(e, new RepositoryLockedExceptionHolder());
        }
        catch (RepositoryException e) {
            throw convert(e, new RepositoryExceptionHolder());
        }
        catch (SecurityException e) {
            throw convert(e, new SecurityExceptionHolder());
        }
    }

    public void deleteContent(String entryPathUrl)
        throws RepositoryLockedExceptionHolder, RepositoryExceptionHolder, SecurityExceptionHolder
    {
        try {
            EntryInterface ei = getRREntryInterface(entryPathUrl);
            ei.deleteContent();
        }
        catch (RepositoryLockedException e) {
            throw convert(e, new RepositoryLockedExceptionHolder());
        }
        catch (RepositoryException e) {
            throw convert(e, new RepositoryExceptionHolder());
        }
        catch (SecurityException e) {
            throw convert(e, new SecurityExceptionHolder());
        }
    }

    // The raw value read from the entry is converted for the service side, with the attribute name
    // and entry path passed along. The caller therefore gets the converted form, not the
    // repository's own object.
    public Object getAttribute(String entryPathUrl, String attrName)
        throws RepositoryNotFoundExceptionHolder, RepositoryExceptionHolder, SecurityExceptionHolder
    {
        try {
            EntryInterface ei = getRREntryInterface(entryPathUrl);
            Object attrValue = ei.getAttribute(attrName);
            attrValue = UtilAttrValueConverter.convertToServiceAttrValue(attrName, attrValue, entryPathUrl);
            return attrValue;
        }
        catch (RepositoryNotFoundException e) {
            throw convert(e, new RepositoryNotFoundExceptionHolder());
        }
        catch (RepositoryException e) {
            throw convert(e, new RepositoryExceptionHolder());
        }
        catch (SecurityException e) {
            throw convert(e, new SecurityExceptionHolder());
        }
    }
    
    // Builds one AttributeEntryType per name/value pair, in the iterator's order, converting each
    // value as getAttribute does. An entry with no attributes yields an empty list, not null.
    public List getAttributes(String entryPathUrl)
        throws RepositoryExceptionHolder, SecurityExceptionHolder
    {
        try {
            List<AttributeEntryType> attrs = new ArrayList<AttributeEntryType>();
            EntryInterface ei = getRREntryInterface(entryPathUrl);
            Iterator iter = ei.getAttributes();
            while (iter.hasNext()) {
                // Each iterator element must be a Map.Entry with a String key. Any other element
                // type throws ClassCastException, which none of the catches below handle.
                Map.Entry entry = (Map.Entry) iter.next();
                String attrName = (String) entry.getKey();
                Object attrValue = entry.getValue();
                attrValue = UtilAttrValueConverter.convertToServiceAttrValue(attrName, attrValue, entryPathUrl);
                AttributeEntryType attrEntry = new ObjectFactory().createAttributeEntryType();
                attrEntry.setAttrName(attrName);
                attrEntry.setAttrValue(attrValue);
                attrs.add(attrEntry);
            }
            return attrs;
        }
        catch (RepositoryException e) {
            throw convert(e, new RepositoryExceptionHolder());
        }
        catch (SecurityException e) {
            throw convert(e, new SecurityExceptionHolder());
        }

    }
    
    // Reads the whole content into one byte array. Only the IO and security holders are declared,
    // so any other RepositoryException, and an IOException from getBytes, are rethrown as
    // unchecked exceptions.
    public byte[] getContent(String entryPathUrl)
        throws RepositoryIOExceptionHolder, SecurityExceptionHolder
    {
        InputStream is = null;
        try {
            EntryInterface ei = getRREntryInterface(entryPathUrl);
            is = ei.getInputStream();
            return getBytes(is);
        }
        catch (RepositoryIOException e) {
            throw convert(e, new RepositoryIOExceptionHolder());
        }
        catch (RepositoryException e) {
            throw convertToRuntime(e);
        }
        catch (SecurityException e) {
            throw convert(e, new SecurityExceptionHolder());
        }
        catch (IOException e) {
            throw convertToRuntime(e);
        }
        finally {
            if (is != null) {
                try {
                    is.close();
                }
                catch (IOException e) {
                }
            }
        }
    }

    // No holder types are declared, so a RepositoryException from the lookup or from getName
    // surfaces as an unchecked exception. SecurityException isn't caught and passes through
    // unchanged.
    public String getName(String entryPathUrl)
    {
        try {
            EntryInterface ei = getRREntryInterface(entryPathUrl);
            return ei.getName();
        }
        catch (RepositoryException e) {
            throw convertToRuntime(e);
        }
    }

    // Returns the parent entry's location URL as a string, not the entry object itself.
    public String getParentEntry(String entryPathUrl)
        throws RepositoryNotFoundExceptionHolder, RepositoryExceptionHolder, SecurityExceptionHolder
    {
        try {
            EntryInterface ei = getRREntryInterface(entryPathUrl);
            EntryInterface newEi = ei.getParentEntry();
            return newEi.getLocationUrl().toString();
        }
        catch (RepositoryNotFoundException e) {
            throw convert(e, new RepositoryNotFoundExceptionHolder());
        }
        catch (RepositoryException e) {
            throw convert(e, new RepositoryExceptionHolder());
        }
        catch (SecurityException e) {
            throw convert(e, new SecurityExceptionHolder());
        }
    }
    
    // An UnsupportedOperationException from the entry comes back as its own holder type, for
    // entries that can't report a content size. SecurityException isn't caught here and passes
    // through unchanged.
    public long getSizeOfContent(String entryPathUrl)
    		throws RepositoryExceptionHolder, UnsupportedOperationExceptionHolder
    {
    	try {
			EntryInterface ei = getRREntryInterface(entryPathUrl);
			return ei.getSizeOfContent();
		} catch (RepositoryException e) {
			throw convert(e, new RepositoryExceptionHolder());
		}
		catch (UnsupportedOperationException e) {
	        throw convert(e, new UnsupportedOperationExceptionHolder());
        }
    }

    // entryName is checked against the entry found at entryPathUrl. An illegal name is reported as
    // RepositoryIllegalNameExceptionHolder, not as a false result.
    public boolean entryExists(String entryPathUrl, String entryName)
        throws RepositoryIllegalNameExceptionHolder, RepositoryExceptionHolder, SecurityExceptionHolder
    {
        try {
            EntryInterface ei = getRREntryInterface(entryPathUrl);
            return ei.entryExists(entryName);
        }
        catch (RepositoryIllegalNameException e) {
            throw convert(e, new RepositoryIllegalNameExceptionHolder());
        }
        catch (RepositoryException e) {
            throw convert(e, new RepositoryExceptionHolder());
        }
        catch (SecurityException e) {
            throw convert(e, new SecurityExceptionHolder());
        }
    }

    // Only RepositoryException is mapped here. A SecurityException passes through unchanged.
    public boolean isEmpty(String entryPathUrl)
        throws RepositoryExceptionHolder
    {
        try {
            EntryInterface ei = getRREntryInterface(entryPathUrl);
            return ei.isEmpty();
        }
        catch (RepositoryException e) {
            throw convert(e, new RepositoryExceptionHolder());
        }
    }

    // Like getName, this declares no holders, so repository failures become unchecked exceptions.
    public boolean isDirectory(String entryPathUrl)
    {
        try {
            EntryInterface ei = getRREntryInterface(entryPathUrl);
            return ei.isDirectory();
        }
        catch (RepositoryException e) {
            throw convertToRuntime(e);
        }
    }

    public String renameTo(String entryPathUrl, String newName)
        throws RepositoryIllegalNameExceptionHolder, RepositoryDuplicateNameExceptionHolder, 
    		RepositoryLockedExceptionHolder, RepositoryExceptionHolder, SecurityExceptionHolder, 
    		IllegalArgumentExceptionHolder
    	{
    	EntryInterface ei = null;
        try {
            if (newName != null) {
                // newName is split on '|'. "Sales|x|y" gives 3 tokens and becomes "Sales"; "Sales"
                // gives 1 token and stays "Sales"; "a|b" gives 2 tokens and is passed on whole as
                // "a|b". split drops trailing empty strings, so "a||" gives 1 token and becomes
                // "a". A null newName goes to renameTo unchanged.
                String[] tokens = newName.split("\\|");
                if (tokens.length == 1 || tokens.length == 3) {
                    newName = tokens[0];
                }
            }
            ei = getRREntryInterface(entryPathUrl);
            ei.renameTo(newName);
            // The location is read from the same entry object after renameTo returns, so the URL
            // reflects the entry after the rename.
            return ei.getLocationUrl().toString();
        }
        catch (RepositoryIllegalNameException e) {
            throw convert(e, new RepositoryIllegalNameExceptionHolder());
        }
        catch (RepositoryDuplicateNameException e) {
        	throw convert(e, new RepositoryDuplicateNameExceptionHolder());
        }
        catch (RepositoryLockedException e) {
        	throw convert(e, new RepositoryLockedExceptionHolder());
        }        
        catch (RepositoryException e) {
        	throw convert(e, new RepositoryExceptionHolder());
        }
        catch (SecurityException e) {
            throw convert(e, new SecurityExceptionHolder());
        }
        catch ( IllegalArgumentException e ) {
            throw convert(e, new IllegalArgumentExceptionHolder());
        }
    }
    
    public void setAttribute(String entryPathUrl, String attrName, Object attrValue)
        throws RepositoryLockedExceptionHolder, RepositoryExceptionHolder, 
        	SecurityExceptionHolder, IllegalArgumentExceptionHolder
    {
        try {
            EntryInterface ei = getRREntryInterface(entryPathUrl);
            // The value is converted after the entry lookup, so a lookup failure is reported
            // before any conversion is attempted.
            attrValue = UtilAttrValueConverter.convertFromServiceAttrValue(attrValue, false);
            ei.setAttribute(attrName, attrValue);
        }
        catch (RepositoryLockedException e) {
            throw convert(e, new RepositoryLockedExceptionHolder());
        }
        catch (RepositoryException e) {
            throw convert(e, new RepositoryExceptionHolder());
        }
        catch (SecurityException e) {
            throw convert(e, new SecurityExceptionHolder());
        }
        catch (IllegalArgumentException e) {
            throw convert(e, new IllegalArgumentExceptionHolder());
        }
    }

    // Converts every attribute entry into one map and hands it to the entry in a single
    // setAttributes call. If two entries share a name, HashMap.put keeps the later value. An empty
    // attribute list still calls setAttributes, with an empty map.
    public void setAttributes(String entryPathUrl, AttributesType attributes)
        throws RepositoryLockedExceptionHolder, RepositoryExceptionHolder, 
        	SecurityExceptionHolder, IllegalArgumentExceptionHolder
    {
        try {
            EntryInterface ei = getRREntryInterface(entryPathUrl);
            Map<String, Object> attrMap = new HashMap<String, Object>();
            for (AttributeEntryType attrEntry : attributes.getAttributeEntry()) {
                String attrName = attrEntry.getAttrName();
                Object attrValue = attrEntry.getAttrValue();
                attrValue = UtilAttrValueConverter.convertFromServiceAttrValue(attrValue, false);
                attrMap.put(attrName, attrValue);
            }
            ei.setAttributes(attrMap);
        }
        catch (RepositoryLockedException e) {
            throw convert(e, new RepositoryLockedExceptionHolder());
        }
        catch (RepositoryException e) {
            throw convert(e, new RepositoryExceptionHolder());
        }
        catch (SecurityException e) {
            throw convert(e, new SecurityExceptionHolder());
        }
        catch (IllegalArgumentException e) {
            throw convert(e, new IllegalArgumentExceptionHolder());
        }
    }

    public void setContent(String entryPathUrl, byte[] content)
        throws RepositoryIOExceptionHolder, SecurityExceptionHolder
    {
        OutputStream os = null;
        try {
            EntryInterface ei = getRREntryInterface(entryPathUrl);
            os = ei.getOutputStream();
            os.write(content);
            // The stream is closed inside the try so an error raised by close reaches the
            // IOException handler. Setting os to null then stops the finally block from closing it
            // a second time.
            os.close();
            os = null;
        }
        catch (RepositoryIOException e) {
            throw convert(e, new RepositoryIOExceptionHolder());
        }
        catch (RepositoryException e) {
            throw convertToRuntime(e);
        }
        catch (SecurityException e) {
            throw convert(e, new SecurityExceptionHolder());
        }
        catch (IOException e) {
            throw convertToRuntime(e);
        }
        finally {
            // The stream is still open here only when an earlier step failed. It is closed with
            // errors ignored, so the original exception propagates.
            if (os != null) {
                try {
                    os.close();
                }
                catch (IOException e) {
                }
            }
        }
    }

    // Same as setContent, except that deleteCaches is passed to getOutputStream. The write, close
    // and exception mapping steps are identical.
    public void setContentWithOption(String entryPathUrl, byte[] content, boolean deleteCaches)
        throws RepositoryIOExceptionHolder, SecurityExceptionHolder
    {
        OutputStream os = null;
        try {
            EntryInterface ei = getRREntryInterface(entryPathUrl);
            os = ei.getOutputStream(deleteCaches);
            os.write(content);
            os.close();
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
                    os.close();
                } catch (IOException e) {
                }
            }
        }
    }

}
