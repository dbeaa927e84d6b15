/*
 * Decides Spring Security permission checks by finding an OMR metadata object by its repository
 * key and asking that object's authorization utility whether the user's person holds the mapped
 * permission. The principal of the first SID of the authentication names a session, and that
 * session's user context runs both the search and the authorization query. The SID strategy
 * defaults in the constructor, while the session service and secure user come from setters.
 * Service and remote errors are logged and rethrown as RuntimeExceptions.
 */
package com.ralnoro.svcs.authorization.impl;

import com.ralnoro.services.ServiceException;
import com.ralnoro.services.information.Filter;
import com.ralnoro.services.information.ServerInterface;
import com.ralnoro.services.information.metadata.AuthorizationUtilInterface;
import com.ralnoro.services.information.metadata.MetadataInterface;
import com.ralnoro.services.information.metadata.PermissionInfoInterface;
import com.ralnoro.services.information.util.OMRRepositoryKey;
import com.ralnoro.services.session.SessionContextInterface;
import com.ralnoro.services.session.SessionServiceInterface;
import com.ralnoro.services.user.UserContextInterface;

import java.io.Serializable;
import java.rmi.RemoteException;
import java.util.Arrays;
import java.util.List;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.springframework.security.access.PermissionEvaluator;
import org.springframework.security.acls.domain.PrincipalSid;
import org.springframework.security.acls.domain.SidRetrievalStrategyImpl;
import org.springframework.security.acls.model.Sid;
import org.springframework.security.acls.model.SidRetrievalStrategy;
import org.springframework.security.core.Authentication;

/**
 * Permission evaluator using the OMR security model. <br>
 * <br>
 *
 * Only the id based check is supported; the target id is an OMR repository
 * key and the permission is a name such as read, write, create, delete or
 * administration.
 */
public class OmrPermissionEvaluator implements PermissionEvaluator {

    private static final Logger logger = LogManager.getLogger(OmrPermissionEvaluator.class);
    protected SessionServiceInterface sessionService;
    protected UserContextInterface secureUser;
    /**
     * Turns the Authentication into SIDs; only the first one is read, as a PrincipalSid.
     */
    protected SidRetrievalStrategy sidRetrievalStrategy;

    public OmrPermissionEvaluator() {
        this.sidRetrievalStrategy = new SidRetrievalStrategyImpl();
    }

    public void setSessionService(SessionServiceInterface sessionService) {
        this.sessionService = sessionService;
    }

    public void setSecureUser(UserContextInterface secureUser) {
        this.secureUser = secureUser;
    }

    public void setSidRetrievalStrategy(SidRetrievalStrategy sidRetrievalStrategy) {
        this.sidRetrievalStrategy = sidRetrievalStrategy;
    }

    @Override
    public boolean hasPermission(Authentication authentication, Object domainObject, Object permission) {
        // Object-based checks always throw, so callers must use the targetId form.
        throw new RuntimeException("Not Supported");
    }

    @Override
    public boolean hasPermission(Authentication authentication, Serializable targetId, String targetType, Object permission) {
        try {
            List<Sid> sids = sidRetrievalStrategy.getSids(authentication);
            // The first SID must be a PrincipalSid or the cast throws ClassCastException; its
            // principal name serves as the session context key.
            String secContextKey = ((PrincipalSid) sids.get(0)).getPrincipal();
            // The session is looked up through secureUser and that key, and its user context is
            // used for the search and the authorization check below.
            SessionContextInterface sessionContext = sessionService.getSessionContext(secureUser, secContextKey);
            UserContextInterface user = sessionContext.getUserContext();
            // targetId must be a String repository key, or the cast throws.
            String objectId = (String) targetId;
            MetadataInterface mi = getMetadataObjectById(objectId, user);
            // A missing object is treated as an error that propagates, not as a denial.
            if (mi == null) {
                logger.error("Object Not Found." + objectId);
                throw new RuntimeException("Object Not Found." + objectId);
            }
            String omrPermission = resolveOmrPermission((String) permission);
            AuthorizationUtilInterface authUtil = mi.getAuthorizationUtil();
            List<PermissionInfoInterface> permInfoList = authUtil.getAuthorizations(user.getPerson(), Arrays.asList(omrPermission)).getPermissionInfoList();
            // Exactly one entry is expected for the single requested permission; none or several
            // yield false rather than an exception.
            if (permInfoList.size() != 1)
                return false;
            PermissionInfoInterface permInfo = permInfoList.get(0);
            // Any permission type other than GRANT yields false.
            return permInfo.getPermissionType() == PermissionInfoInterface.PermissionType.GRANT;
        } catch (ServiceException e) {
            logger.error(e);
            throw new RuntimeException(e.getMessage());
        } catch (RemoteException e) {
            logger.error(e);
            throw new RuntimeException(e.getMessage());
        }
    }

    private MetadataInterface getMetadataObjectById(String id, UserContextInterface user) throws ServiceException, RemoteException {
        // The key is split into the object id and type, which become an Id filter restricted to
        // that type.
        OMRRepositoryKey reposKey = new OMRRepositoryKey(id);
        String ident = reposKey.getId();
        String type = reposKey.getType();
        Filter filter = new Filter("Id", 0, ident);
        filter.setOMRFlags(512);
        filter.setType(type);
        MetadataInterface mi = null;
        ServerInterface server = user.getAuthServer();
        List<MetadataInterface> miList = server.search(filter);
        // Only the first match is used; an empty result gives null, which the caller turns into an
        // error.
        if (miList.size() > 0) {
            mi = miList.get(0);
        }
        return mi;
    }

    /**
     * Maps case-insensitive Spring permission names to OMR names, e.g. "WRITE" gives "Write" and
     * "administration" gives "Administer"; any other name, including null, is returned unchanged.
     */
    private String resolveOmrPermission(String permission) {
        if ("read".equalsIgnoreCase(permission)) {
            return "Read";
        }
        if ("write".equalsIgnoreCase(permission)) {
            return "Write";
        }
        if ("create".equalsIgnoreCase(permission)) {
            return "Create";
        }
        if ("delete".equalsIgnoreCase(permission)) {
            return "Delete";
        }
        if ("administration".equalsIgnoreCase(permission)) {
            return "Administer";
        }
        return permission;
    }
}
