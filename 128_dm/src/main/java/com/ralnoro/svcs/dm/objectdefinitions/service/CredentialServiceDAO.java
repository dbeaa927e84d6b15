/*
 * Stores identities as credential records whose secret sits in a separate password store reached
 * through passwordDao, while credentialMapper holds the principal, the auth domain and the key
 * that store returns. Writes go to the password store before the credential record. Reads fetch
 * each record's password again by its auth domain and return a new UserCredential carrying it.
 * MyBatis lookup failures are rethrown as CredentialServiceException with a message code and
 * arguments.
 */
package com.ralnoro.svcs.dm.objectdefinitions.service;

import com.ralnoro.svcs.authentication.client.SimpleIdentityInterface;
import com.ralnoro.svcs.dm.objectdefinitions.spi.exceptions.CredentialServiceException;
import com.ralnoro.svcs.dm.objectdefinitions.spi.model.UserCredential;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Resource;

import org.apache.ibatis.exceptions.TooManyResultsException;
import org.mybatis.spring.MyBatisSystemException;
import org.springframework.util.StringUtils;

@Deprecated
public class CredentialServiceDAO implements ICredentialServiceDAO {
	@Resource(name = "dmCredentialMapper")
	protected ICredentialMapper	credentialMapper;
	@Resource
	protected IPasswordDAO	passwordDao;
	
	/* (non-Javadoc)
	 * @see com.ralnoro.svcs.dm.objectdefinitions.service.ICredentialServiceDAO#selectCredentials()
	 */
	@Override
	public List<SimpleIdentityInterface> selectCredentials() {
		List<SimpleIdentityInterface> creds =  credentialMapper.selectCredentials();
		List<SimpleIdentityInterface> ret = new ArrayList<SimpleIdentityInterface>(creds.size());
		for (SimpleIdentityInterface cred : creds) {
			// Each row from the mapper must be a UserCredential, or this cast throws
			// ClassCastException; the result keeps mapper order.
			UserCredential user = (UserCredential) cred;
			ret.add(replacePasswordKey(user));
		}
		return ret;
	}
	
	
	/* (non-Javadoc)
	 * @see com.ralnoro.svcs.dm.objectdefinitions.service.ICredentialServiceDAO#selectByAuthDomain(java.lang.String)
	 */
	@Override
	public SimpleIdentityInterface selectByAuthDomain(String domain) {
		UserCredential user = null;
		try {
			user = (UserCredential) credentialMapper.selectByAuthDomain(domain);
		} catch (MyBatisSystemException e) {
			// A TooManyResultsException cause means the select matched more than one row, so the
			// domain becomes the message argument for the duplicate code.
			if (e.getCause()!=null && e.getCause() instanceof TooManyResultsException) {
				throw new CredentialServiceException("Multiple users found for auth domain", e, "DUPLICATE_USER_FOR_AUTH_DOMAIN", new String[] {domain});
			} else {
				throw new CredentialServiceException("Error while managing credentials",e,"GENERIC_ERROR_001", new String[] {e.getLocalizedMessage()});
			}
		} catch (Exception e) {
			throw new CredentialServiceException("Error while managing credentials",e,"GENERIC_ERROR_001", new String[] {e.getLocalizedMessage()});
		}
		// A missing row is returned as null without touching the password store.
		if (user !=null) {
			user = replacePasswordKey(user);
		}
		return user;
	}
	
	/* (non-Javadoc)
	 * @see com.ralnoro.svcs.dm.objectdefinitions.service.ICredentialServiceDAO#insertCredential(com.ralnoro.svcs.authentication.client.SimpleIdentityInterface)
	 */
	@Override
	public void insertCredential(SimpleIdentityInterface user) {
		// The password is stored first so that its returned key, not the raw credential, goes into
		// the credential record.
		Number pwKey = passwordDao.createPassword(user.getCredential(), user.getDomain());
		UserCredential dto = new UserCredential(user.getPrincipal(), pwKey, user.getDomain());
		credentialMapper.insertCredential(dto);
	}
	
	/* (non-Javadoc)
	 * @see com.ralnoro.svcs.dm.objectdefinitions.service.ICredentialServiceDAO#deleteCredential(com.ralnoro.svcs.authentication.client.SimpleIdentityInterface)
	 */
	@Override
	public void deleteCredential(SimpleIdentityInterface user) {
		// The password is removed before the credential row, because the lookup inside
		// deletePasswordByUser needs that row to still exist.
		deletePasswordByUser(user);
		credentialMapper.deleteCredential(user);
	}
	
	/* (non-Javadoc)
	 * @see com.ralnoro.svcs.dm.objectdefinitions.service.ICredentialServiceDAO#updateCredential(com.ralnoro.svcs.authentication.client.SimpleIdentityInterface)
	 */
	@Override
	public void updateCredential(SimpleIdentityInterface user) {
		// Removing the old password before creating the new one keeps an update from leaving an
		// extra password entry behind.
		deletePasswordByUser(user);
		Number pwKey = passwordDao.createPassword(user.getCredential(), user.getDomain());
		UserCredential dto = new UserCredential(user.getPrincipal(), pwKey, user.getDomain());
		credentialMapper.updateCredential(dto);
		
	}
	
	/* (non-Javadoc)
	 * @see com.ralnoro.svcs.dm.objectdefinitions.service.ICredentialServiceDAO#deleteCredentialsByDomain(java.lang.String)
	 */
	@Override
	public void deleteCredentialsByDomain(String domain) {
		// Passwords for the domain are removed before the credential rows for the same domain.
		passwordDao.deletePasswordByDomain(domain);
		credentialMapper.deleteCredentialsByDomain(domain);
	}
	
	/**
	 * Deletes only when the record stored for the user's auth domain has the same principal, so a
	 * user whose principal differs leaves the password store untouched. The deletion uses the
	 * fetched record's domain value.
	 */
	private void deletePasswordByUser (SimpleIdentityInterface user) {
		SimpleIdentityInterface fetched = credentialMapper.selectByAuthDomain(user.getDomain());
		if (fetched != null && fetched.getPrincipal().equals(user.getPrincipal())) {
			Object pwKey = fetched.getDomain();
			if (pwKey!=null) {
				passwordDao.deletePasswordByDomain(pwKey);
			}
		}
	}

	private UserCredential replacePasswordKey(UserCredential user) {
		String pwAuthDomain = user.getDomain();
		// Replace with password if auth domain is provided.
		UserCredential ret = user;
		// A domain that is null, empty or whitespace only returns the record as is; otherwise the
		// password found by that domain replaces the stored key in a new UserCredential.
		if (StringUtils.hasText(pwAuthDomain)) {
			Object pw = passwordDao.getPasswordByDomain(pwAuthDomain);
			ret = new UserCredential(user.getPrincipal(), pw, pwAuthDomain);
		} 
		return ret;
	}
}
