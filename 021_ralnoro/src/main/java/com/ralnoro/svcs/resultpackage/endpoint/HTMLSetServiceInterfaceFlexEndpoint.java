package com.ralnoro.svcs.resultpackage.endpoint;

import com.ralnoro.svcs.cluster.balance.StickyRandomPolicy;
import com.ralnoro.svcs.remoting.httpinvoker.stateful.SessionUtils;
import com.ralnoro.svcs.remoting.httpinvoker.stateful.StatefulServiceIdHolder;
import com.ralnoro.svcs.remoting.httpinvoker.stateful.StatefulServiceResultIdHolder;
import com.ralnoro.svcs.resultpackage.client.GeneralServiceExceptionHolder;
import com.ralnoro.svcs.resultpackage.client.HTMLSetServiceInterface;
import com.ralnoro.svcs.resultpackage.client.HTMLSetServiceInterfaceFlex;
import com.ralnoro.svcs.resultpackage.client.IllegalArgumentExceptionHolder;
import com.ralnoro.svcs.resultpackage.client.types.BodyItemsList;
import com.ralnoro.svcs.resultpackage.client.types.CompanionList;
import com.ralnoro.svcs.resultpackage.client.types.NameValueMapType;
import com.ralnoro.svcs.resultpackage.client.types.OpenIndexedItem;
import com.ralnoro.svcs.resultpackage.client.types.OpenInfoType;

import java.math.BigInteger;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.List;

/**
 * Server-side adapter for clients that name the stateful service object on every call. Each method
 * binds that id, restores the server address recorded for it in the session, delegates to the
 * id-less HTMLSetServiceInterface, then clears the id.
 */
public class HTMLSetServiceInterfaceFlexEndpoint implements HTMLSetServiceInterfaceFlex
{
	/**
	 * Must be injected through setService before any call, or each method fails with a
	 * NullPointerException at the delegate call.
	 */
	private HTMLSetServiceInterface service;

	public void setService(HTMLSetServiceInterface service)
	{
		this.service = service;
	}

	public boolean getFrameIncluded(String packageEntryBaseServiceInterfaceId) throws GeneralServiceExceptionHolder
	{
        // The id is bound before the session lookup and the delegate call, since the delegate
        // takes no id and the call has to be made for this object.
        StatefulServiceIdHolder.setId(packageEntryBaseServiceInterfaceId);
			
		// Resolve the sticky address in the session.
        // If there isn't one, then choose a new one arbitrarily.
		String uriStr = (String)SessionUtils.getObjectFromSession(packageEntryBaseServiceInterfaceId);
		if(uriStr != null)
		{
			try 
			{
				// The session keeps the address as the string written by the open methods, so it
				// is parsed again on every call.
				URI uri = new URI(uriStr);
				StickyRandomPolicy.setSelectionTarget(uri);
			}
			catch (URISyntaxException e) 
			{
				// A malformed stored address stops the call with an unchecked exception before the
				// delegate is reached; it is not wrapped in GeneralServiceExceptionHolder.
				throw new RuntimeException("Syntax error in URI: " + uriStr, e);
			}
		}
		// Every other method follows this same order: bind id, restore target, delegate, clear.
		try
		{
			return service.getFrameIncluded();
		}
		finally
		{
	        // Cleared once the delegate returns or throws, so a later call does not pick up this id.
	        StatefulServiceIdHolder.clear();
		}
	}

	public String getFrameEncoding(String packageEntryBaseServiceInterfaceId) throws GeneralServiceExceptionHolder
	{
        StatefulServiceIdHolder.setId(packageEntryBaseServiceInterfaceId);
	
        String result;
        try {
		// Resolve the sticky address in the session.
        // If there isn't one, then choose a new one arbitrarily.
		String uriStr = (String)SessionUtils.getObjectFromSession(packageEntryBaseServiceInterfaceId);
		if(uriStr != null)
		{
			try 
			{
				URI uri = new URI(uriStr);
				StickyRandomPolicy.setSelectionTarget(uri);
			}
			catch (URISyntaxException e) 
			{
				throw new RuntimeException("Syntax error in URI: " + uriStr, e);
			}
		}
		result = service.getFrameEncoding();
        } finally {
            StatefulServiceIdHolder.clear();
        }
		return result;
	}

	public String getFrameURL(String packageEntryBaseServiceInterfaceId) throws GeneralServiceExceptionHolder
	{
        StatefulServiceIdHolder.setId(packageEntryBaseServiceInterfaceId);
	
        String result;
        try {
		// Resolve the sticky address in the session.
        // If there isn't one, then choose a new one arbitrarily.
		String uriStr = (String)SessionUtils.getObjectFromSession(packageEntryBaseServiceInterfaceId);
		if(uriStr != null)
		{
			try 
			{
				URI uri = new URI(uriStr);
				StickyRandomPolicy.setSelectionTarget(uri);
			}
			catch (URISyntaxException e) 
			{
				throw new RuntimeException("Syntax error in URI: " + uriStr, e);
			}
		}
		result = service.getFrameURL();
        } finally {
            StatefulServiceIdHolder.clear();
        }
		return result;
	}

	public boolean getContentsIncluded(String packageEntryBaseServiceInterfaceId) throws GeneralServiceExceptionHolder
	{
        StatefulServiceIdHolder.setId(packageEntryBaseServiceInterfaceId);
	
        boolean result;
        try {
		// Resolve the sticky address in the session.
        // If there isn't one, then choose a new one arbitrarily.
		String uriStr = (String)SessionUtils.getObjectFromSession(packageEntryBaseServiceInterfaceId);
		if(uriStr != null)
		{
			try 
			{
				URI uri = new URI(uriStr);
				StickyRandomPolicy.setSelectionTarget(uri);
			}
			catch (URISyntaxException e) 
			{
				throw new RuntimeException("Syntax error in URI: " + uriStr, e);
			}
		}
		result = service.getContentsIncluded();
        } finally {
            StatefulServiceIdHolder.clear();
        }
		return result;
	}

	public String getContentsEncoding(String packageEntryBaseServiceInterfaceId) throws GeneralServiceExceptionHolder
	{
        StatefulServiceIdHolder.setId(packageEntryBaseServiceInterfaceId);
	
        String result;
        try {
		// Resolve the sticky address in the session.
        // If there isn't one, then choose a new one arbitrarily.
		String uriStr = (String)SessionUtils.getObjectFromSession(packageEntryBaseServiceInterfaceId);
		if(uriStr != null)
		{
			try 
			{
				URI uri = new URI(uriStr);
				StickyRandomPolicy.setSelectionTarget(uri);
			}
			catch (URISyntaxException e) 
			{
				throw new RuntimeException("Syntax error in URI: " + uriStr, e);
			}
		}
		result = service.getContentsEncoding();
        } finally {
            StatefulServiceIdHolder.clear();
        }
		return result;
	}

	public String getContentsURL(String packageEntryBaseServiceInterfaceId) throws GeneralServiceExceptionHolder
	{
        StatefulServiceIdHolder.setId(packageEntryBaseServiceInterfaceId);
	
        String result;
        try {
		// Resolve the sticky address in the session.
        // If there isn't one, then choose a new one arbitrarily.
		String uriStr = (String)SessionUtils.getObjectFromSession(packageEntryBaseServiceInterfaceId);
		if(uriStr != null)
		{
			try 
			{
				URI uri = new URI(uriStr);
				StickyRandomPolicy.setSelectionTarget(uri);
			}
			catch (URISyntaxException e) 
			{
				throw new RuntimeException("Syntax error in URI: " + uriStr, e);
			}
		}
		result = service.getContentsURL();
        } finally {
            StatefulServiceIdHolder.clear();
        }
		return result;
	}

	public boolean getPageIncluded(String packageEntryBaseServiceInterfaceId) throws GeneralServiceExceptionHolder
	{
        StatefulServiceIdHolder.setId(packageEntryBaseServiceInterfaceId);
	
        boolean result;
        try {
		// Resolve the sticky address in the session.
        // If there isn't one, then choose a new one arbitrarily.
		String uriStr = (String)SessionUtils.getObjectFromSession(packageEntryBaseServiceInterfaceId);
		if(uriStr != null)
		{
			try 
			{
				URI uri = new URI(uriStr);
				StickyRandomPolicy.setSelectionTarget(uri);
			}
			catch (URISyntaxException e) 
			{
				throw new RuntimeException("Syntax error in URI: " + uriStr, e);
			}
		}
		result = service.getPageIncluded();
        } finally {
            StatefulServiceIdHolder.clear();
        }
		return result;
	}

	public String getPageEncoding(String packageEntryBaseServiceInterfaceId) throws GeneralServiceExceptionHolder
	{
        StatefulServiceIdHolder.setId(packageEntryBaseServiceInterfaceId);
	
        String result;
        try {
		// Resolve the sticky address in the session.
        // If there isn't one, then choose a new one arbitrarily.
		String uriStr = (String)SessionUtils.getObjectFromSession(packageEntryBaseServiceInterfaceId);
		if(uriStr != null)
		{
			try 
			{
				URI uri = new URI(uriStr);
				StickyRandomPolicy.setSelectionTarget(uri);
			}
			catch (URISyntaxException e) 
			{
				throw new RuntimeException("Syntax error in URI: " + uriStr, e);
			}
		}
		result = service.getPageEncoding();
        } finally {
            StatefulServiceIdHolder.clear();
        }
		return result;
	}

	public String getPageURL(String packageEntryBaseServiceInterfaceId) throws GeneralServiceExceptionHolder
	{
        StatefulServiceIdHolder.setId(packageEntryBaseServiceInterfaceId);
	
        String result;
        try {
		// Resolve the sticky address in the session.
        // If there isn't one, then choose a new one arbitrarily.
		String uriStr = (String)SessionUtils.getObjectFromSession(packageEntryBaseServiceInterfaceId);
		if(uriStr != null)
		{
			try 
			{
				URI uri = new URI(uriStr);
				StickyRandomPolicy.setSelectionTarget(uri);
			}
			catch (URISyntaxException e) 
			{
				throw new RuntimeException("Syntax error in URI: " + uriStr, e);
			}
		}
		result = service.getPageURL();
        } finally {
            StatefulServiceIdHolder.clear();
        }
		return result;
	}

	public String openFrame(String packageEntryBaseServiceInterfaceId, OpenInfoType openInfo)
			throws IllegalArgumentExceptionHolder, GeneralServiceExceptionHolder
			{
        StatefulServiceIdHolder.setId(packageEntryBaseServiceInterfaceId);
	
        try {
		// Resolve the sticky address in the session.
        // If there isn't one, then choose a new one arbitrarily.
		String uriStr = (String)SessionUtils.getObjectFromSession(packageEntryBaseServiceInterfaceId);
		if(uriStr != null)
		{
			try 
			{
				URI uri = new URI(uriStr);
				StickyRandomPolicy.setSelectionTarget(uri);
			}
			catch (URISyntaxException e) 
			{
				throw new RuntimeException("Syntax error in URI: " + uriStr, e);
			}
		}
		// Opens a new stateful object on the target server; the delegate returns nothing here.
		service.openFrame(openInfo);
        } finally {
            // Check with StatefulServiceResultIdHolder to see if there is an ID.
            StatefulServiceIdHolder.clear();
        }
		
		// The open methods report the new object's id through StatefulServiceResultIdHolder, not
		// through the delegate's return value, so it is read here after the call.
		String resultId = StatefulServiceResultIdHolder.getId();
		// Cleared right after reading so a later open does not return this id again.
		StatefulServiceResultIdHolder.clear();
		// The address picked for this call is stored under the new id so later calls naming that
		// id go to the same server that holds the new object.
		URI uri = StickyRandomPolicy.getRandomChoice();
		// With no pick recorded nothing is stored, and later calls with resultId fall back to an
		// arbitrary server.
		if(uri != null)
		{
			SessionUtils.putObjectInSession(resultId, uri.toString());
		}
		// The client passes this value as packageEntryBaseServiceInterfaceId in later calls; its
		// session entry is what makes those calls sticky.
		return resultId;	
	}

	public String openContents(String packageEntryBaseServiceInterfaceId, OpenInfoType openInfo)
			throws IllegalArgumentExceptionHolder, GeneralServiceExceptionHolder
			{
        StatefulServiceIdHolder.setId(packageEntryBaseServiceInterfaceId);
	
        String resultId;
        try {
		// Resolve the sticky address in the session.
        // If there isn't one, then choose a new one arbitrarily.
		String uriStr = (String)SessionUtils.getObjectFromSession(packageEntryBaseServiceInterfaceId);
		if(uriStr != null)
		{
			try 
			{
				URI uri = new URI(uriStr);
				StickyRandomPolicy.setSelectionTarget(uri);
			}
			catch (URISyntaxException e) 
			{
				throw new RuntimeException("Syntax error in URI: " + uriStr, e);
			}
		}
		// Same sequence as openFrame: the new object's id is read from the result holder, and the
		// chosen address is stored under it.
		service.openContents(openInfo);
        } finally {
            // Check with StatefulServiceResultIdHolder to see if there is an ID.
            StatefulServiceIdHolder.clear();
            resultId = StatefulServiceResultIdHolder.getId();
            StatefulServiceResultIdHolder.clear();
        }
		
		URI uri = StickyRandomPolicy.getRandomChoice();
		if(uri != null)
		{
			SessionUtils.putObjectInSession(resultId, uri.toString());
		}
		return resultId;	
	}

	public String openPage(String packageEntryBaseServiceInterfaceId, OpenInfoType openInfo)
			throws IllegalArgumentExceptionHolder, GeneralServiceExceptionHolder
			{
        StatefulServiceIdHolder.setId(packageEntryBaseServiceInterfaceId);
	
        String resultId;
        try {
		// Resolve the sticky address in the session.
        // If there isn't one, then choose a new one arbitrarily.
		String uriStr = (String)SessionUtils.getObjectFromSession(packageEntryBaseServiceInterfaceId);
		if(uriStr != null)
		{
			try 
			{
				URI uri = new URI(uriStr);
				StickyRandomPolicy.setSelectionTarget(uri);
			}
			catch (URISyntaxException e) 
			{
				throw new RuntimeException("Syntax error in URI: " + uriStr, e);
			}
		}
		// Same sequence as openFrame, for the page.
		service.openPage(openInfo);
        } finally {
            // Check with StatefulServiceResultIdHolder to see if there is an ID.
            StatefulServiceIdHolder.clear();
            resultId = StatefulServiceResultIdHolder.getId();
            StatefulServiceResultIdHolder.clear();
        }
		
		URI uri = StickyRandomPolicy.getRandomChoice();
		if(uri != null)
		{
			SessionUtils.putObjectInSession(resultId, uri.toString());
		}
		return resultId;	
	}

	/**
	 * Read-only call that needs the same sticky target as the open methods, because the body items
	 * live in the stateful object on that server.
	 */
	public BodyItemsList listBodyItems(String packageEntryBaseServiceInterfaceId) throws GeneralServiceExceptionHolder
	{
        StatefulServiceIdHolder.setId(packageEntryBaseServiceInterfaceId);
	
        BodyItemsList result;
        try {
		// Resolve the sticky address in the session.
        // If there isn't one, then choose a new one arbitrarily.
		String uriStr = (String)SessionUtils.getObjectFromSession(packageEntryBaseServiceInterfaceId);
		if(uriStr != null)
		{
			try 
			{
				URI uri = new URI(uriStr);
				StickyRandomPolicy.setSelectionTarget(uri);
			}
			catch (URISyntaxException e) 
			{
				throw new RuntimeException("Syntax error in URI: " + uriStr, e);
			}
		}
		result = service.listBodyItems();
        } finally {
            StatefulServiceIdHolder.clear();
        }
		return result;
	}

	public String openBodyItem(String packageEntryBaseServiceInterfaceId, OpenIndexedItem openIndexedItem)
			throws IllegalArgumentExceptionHolder, GeneralServiceExceptionHolder
			{
        StatefulServiceIdHolder.setId(packageEntryBaseServiceInterfaceId);
	
        String resultId;
        try {
		// Resolve the sticky address in the session.
        // If there isn't one, then choose a new one arbitrarily.
		String uriStr = (String)SessionUtils.getObjectFromSession(packageEntryBaseServiceInterfaceId);
		if(uriStr != null)
		{
			try 
			{
				URI uri = new URI(uriStr);
				StickyRandomPolicy.setSelectionTarget(uri);
			}
			catch (URISyntaxException e) 
			{
				throw new RuntimeException("Syntax error in URI: " + uriStr, e);
			}
		}
		// Same sequence as openFrame; openIndexedItem picks which body item to open.
		service.openBodyItem(openIndexedItem);
        } finally {
            // Check with StatefulServiceResultIdHolder to see if there is an ID.
            StatefulServiceIdHolder.clear();
            resultId = StatefulServiceResultIdHolder.getId();
            StatefulServiceResultIdHolder.clear();
        }
		
		URI uri = StickyRandomPolicy.getRandomChoice();
		if(uri != null)
		{
			SessionUtils.putObjectInSession(resultId, uri.toString());
		}
		return resultId;	
	}

	/**
	 * Sent to the server recorded for this id. No new object id is produced, so nothing is written
	 * to the session.
	 */
	public void addCompanions(String packageEntryBaseServiceInterfaceId, CompanionList companionList)
			throws GeneralServiceExceptionHolder
	{
        StatefulServiceIdHolder.setId(packageEntryBaseServiceInterfaceId);
	
        try {
		// Resolve the sticky address in the session.
        // If there isn't one, then choose a new one arbitrarily.
		String uriStr = (String)SessionUtils.getObjectFromSession(packageEntryBaseServiceInterfaceId);
		if(uriStr != null)
		{
			try 
			{
				URI uri = new URI(uriStr);
				StickyRandomPolicy.setSelectionTarget(uri);
			}
			catch (URISyntaxException e) 
			{
				throw new RuntimeException("Syntax error in URI: " + uriStr, e);
			}
		}
		service.addCompanions(companionList);
        } finally {
            StatefulServiceIdHolder.clear();
        }
	}

	public String openCompanion(String packageEntryBaseServiceInterfaceId, OpenIndexedItem openIndexedItem)
			throws IllegalArgumentExceptionHolder, GeneralServiceExceptionHolder
			{
        StatefulServiceIdHolder.setId(packageEntryBaseServiceInterfaceId);
	
        String resultId;
        try {
		// Resolve the sticky address in the session.
        // If there isn't one, then choose a new one arbitrarily.
		String uriStr = (String)SessionUtils.getObjectFromSession(packageEntryBaseServiceInterfaceId);
		if(uriStr != null)
		{
			try 
			{
				URI uri = new URI(uriStr);
				StickyRandomPolicy.setSelectionTarget(uri);
			}
			catch (URISyntaxException e) 
			{
				throw new RuntimeException("Syntax error in URI: " + uriStr, e);
			}
		}
		// Same sequence as openFrame; openIndexedItem picks which companion to open.
		service.openCompanion(openIndexedItem);
        } finally {
            // Check with StatefulServiceResultIdHolder to see if there is an ID.
            StatefulServiceIdHolder.clear();
            resultId = StatefulServiceResultIdHolder.getId();
            StatefulServiceResultIdHolder.clear();
        }
		
		URI uri = StickyRandomPolicy.getRandomChoice();
		if(uri != null)
		{
			SessionUtils.putObjectInSession(resultId, uri.toString());
		}
		return resultId;	
	}

	/**
	 * Sent to the server recorded for this id. The session entry stored under it is left in place.
	 */
	public void destroy(String packageEntryBaseServiceInterfaceId) throws GeneralServiceExceptionHolder
	{   
        StatefulServiceIdHolder.setId(packageEntryBaseServiceInterfaceId);
	
        try {
		// Resolve the sticky address in the session.
        // If there isn't one, then choose a new one arbitrarily.
		String uriStr = (String)SessionUtils.getObjectFromSession(packageEntryBaseServiceInterfaceId);
		if(uriStr != null)
		{
			try 
			{
				URI uri = new URI(uriStr);
				StickyRandomPolicy.setSelectionTarget(uri);
			}
			catch (URISyntaxException e) 
			{
				throw new RuntimeException("Syntax error in URI: " + uriStr, e);
			}
		}
		service.destroy();
        } finally {
            StatefulServiceIdHolder.clear();
        }
	}

	/**
	 * Declares no checked exception, so any failure reaches the caller only as an unchecked
	 * exception.
	 */
	@Override
	public BigInteger getIndex(String packageEntryBaseServiceInterfaceId) {
        StatefulServiceIdHolder.setId(packageEntryBaseServiceInterfaceId);
	
        BigInteger result;
        try {
		// Resolve the sticky address in the session.
        // If there isn't one, then choose a new one arbitrarily.
		String uriStr = (String)SessionUtils.getObjectFromSession(packageEntryBaseServiceInterfaceId);
		if(uriStr != null)
		{
			try 
			{
				URI uri = new URI(uriStr);
				StickyRandomPolicy.setSelectionTarget(uri);
			}
			catch (URISyntaxException e) 
			{
				throw new RuntimeException("Syntax error in URI: " + uriStr, e);
			}
		}
		result = service.getIndex();
        } finally {
            StatefulServiceIdHolder.clear();
        }
		return result;
	}
	
	public String getDescription(String packageEntryBaseServiceInterfaceId) throws GeneralServiceExceptionHolder
	{
        StatefulServiceIdHolder.setId(packageEntryBaseServiceInterfaceId);
	
        String result;
        try {
		// Resolve the sticky address in the session.
        // If there isn't one, then choose a new one arbitrarily.
		String uriStr = (String)SessionUtils.getObjectFromSession(packageEntryBaseServiceInterfaceId);
		if(uriStr != null)
		{
			try 
			{
				URI uri = new URI(uriStr);
				StickyRandomPolicy.setSelectionTarget(uri);
			}
			catch (URISyntaxException e) 
			{
				throw new RuntimeException("Syntax error in URI: " + uriStr, e);
			}
		}
		result = service.getDescription();
        } finally {
            StatefulServiceIdHolder.clear();
        }
		return result;
	}
	
	public List<NameValueMapType> getNameValues(String packageEntryBaseServiceInterfaceId) throws GeneralServiceExceptionHolder  {
        StatefulServiceIdHolder.setId(packageEntryBaseServiceInterfaceId);
	
        List<NameValueMapType> result;
        try {
		// Resolve the sticky address in the session.
        // If there isn't one, then choose a new one arbitrarily.
		String uriStr = (String)SessionUtils.getObjectFromSession(packageEntryBaseServiceInterfaceId);
		if(uriStr != null)
		{
			try 
			{
				URI uri = new URI(uriStr);
				StickyRandomPolicy.setSelectionTarget(uri);
			}
			catch (URISyntaxException e) 
			{
				throw new RuntimeException("Syntax error in URI: " + uriStr, e);
			}
		}
		result = service.getNameValues();
        } finally {
            StatefulServiceIdHolder.clear();
        }
		return result;
	}
	
	/**
	 * Like getIndex, declares no checked exception.
	 */
	public String getEntryId(String packageEntryBaseServiceInterfaceId) {
        StatefulServiceIdHolder.setId(packageEntryBaseServiceInterfaceId);
	
        String result;
        try {
		// Resolve the sticky address in the session.
        // If there isn't one, then choose a new one arbitrarily.
		String uriStr = (String)SessionUtils.getObjectFromSession(packageEntryBaseServiceInterfaceId);
		if(uriStr != null)
		{
			try 
			{
				URI uri = new URI(uriStr);
				StickyRandomPolicy.setSelectionTarget(uri);
			}
			catch (URISyntaxException e) 
			{
				throw new RuntimeException("Syntax error in URI: " + uriStr, e);
			}
		}
		result = service.getEntryId();
        } finally {
            StatefulServiceIdHolder.clear();
        }
		return result;
	}
}
