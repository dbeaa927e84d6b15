package com.ralnoro.svcs.remoting.httpinvoker.stateful;

import com.ralnoro.svcs.remoting.httpinvoker.stateful.management.StatefulServiceSessionManager;

import java.util.UUID;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.springframework.beans.factory.ObjectFactory;
import org.springframework.web.context.request.RequestAttributes;
import org.springframework.web.context.request.RequestContextHolder;
import org.springframework.web.context.request.SessionScope;

/**
 * Session scope whose objects are keyed by the stateful service id of the current call.
 * 
 * If the client wants to remove the object it prepends Delete to the id.
 */
public class IdBasedSessionScope extends SessionScope {
	private static final Logger LOGGER = LogManager.getLogger(IdBasedSessionScope.class);
	public final static String DELETE_PREFIX = "Delete";

	@Override
	public String getConversationId() {
		String id = StatefulServiceIdHolder.getId();
        if (LOGGER.isDebugEnabled()) {
            LOGGER.debug("got id: " + id);
        }
		return id;
	}

	private StatefulServiceSessionManager sessionManager;
	
	public void setSessionManager(StatefulServiceSessionManager sessionManager) {
		this.sessionManager = sessionManager;
	}
	
	/**
	 * When creating a new stateful object, first create a result id that
	 * is destined for the return value of the actual method call. That
	 * result id will later be used by the client in a subsequent call
	 * to associate with the new stateful object.
	 */
	private String createResultId() {
		String id = UUID.randomUUID().toString();
		StatefulServiceResultIdHolder.setId(id);
        if (LOGGER.isDebugEnabled()) {
            LOGGER.debug("created id: " + id);
        }
		return id;
	}

	@Override
	public Object get(String name, ObjectFactory objectFactory) {
		Object mutex = RequestContextHolder.currentRequestAttributes().getSessionMutex();
		synchronized (mutex) {
			String id = getConversationId();

			// if id not found create a new object
			if (id == null) {
				id = createResultId(); //the id the client will use to reference the object on subsequent calls
				name += id;
				return createInternal(name, objectFactory);
			}

			// if id starts with DELETE_PREFIX strip the prefix to look up the object
			if (id.startsWith(DELETE_PREFIX)) {
				id = id.substring(DELETE_PREFIX.length());
			}
			
			// delete logic handled in remote processing
			
			name += id;
			return getInternal(name, objectFactory);
		}
	}	


	public Object getInternal(String name, ObjectFactory objectFactory) {
		RequestAttributes attributes = RequestContextHolder.currentRequestAttributes();
		Object scopedObject = attributes.getAttribute(name, getScope());
		if (scopedObject != null) {
		    return scopedObject;
		}

		String msg = "Stateful service processing was unable to find an object matching the passed id: " + name + ". " +
                      "It is likely the backing session timed out or was otherwise destroyed. " +
                      "Or the object was previously deleted by the client.";
		LOGGER.error(msg);
		throw new ObjectDoesntExistException(msg);
	}

	public Object createInternal(String name, ObjectFactory objectFactory) {
		RequestAttributes attributes = RequestContextHolder.currentRequestAttributes();
		Object scopedObject = objectFactory.getObject();
		attributes.setAttribute(name, scopedObject, getScope());
		if (sessionManager != null) {
			sessionManager.addNewObject(name, this, scopedObject);
		}
		return scopedObject;
	}

	public Object removeByKey(String key) {
		return super.remove(key);
	}

	@Override
	public Object remove(String name) {
		String id = getConversationId();
		if(null != id){
			if (id.startsWith(DELETE_PREFIX)) {
				id = id.substring(DELETE_PREFIX.length());

				// no need to keep id around for any other logic
				StatefulServiceIdHolder.clear();
				name += id;
				if (sessionManager != null) {
					sessionManager.removeObjectByKey(name);
				}
				return super.remove(name);
			}
			else { 				
				LOGGER.error("System Error : Delete called without DELETE PREFIX");  
				throw new RuntimeException("System Error : Delete called without DELETE PREFIX");
			}
		}
		else{
			LOGGER.warn("Trying to remove bean from idBasedSession scope without specifying id");
			return null;
		}
				
	}

}
