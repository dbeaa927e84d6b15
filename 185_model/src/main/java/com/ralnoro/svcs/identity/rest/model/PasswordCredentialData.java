/*
 * Carries a password credential for a user or group identity in a domain as a standalone bean, not
 * a wrapper. Version, user name, domain, password, encryption id and links are serialized. isGroup
 * and identityId are ignored for JSON and transient for XML, so they only travel inside the
 * process. addUserLinks and addGroupLinks build the resource links from the domain and an identity
 * id, so the domain must be set first. Equality and hash code use only domain, user name and
 * password.
 */
package com.ralnoro.svcs.identity.rest.model;

import com.ralnoro.commons.rest.links.Link;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElementWrapper;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlTransient;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.codehaus.jackson.annotate.JsonIgnore;

@XmlRootElement(name="passwordCredential")
public class PasswordCredentialData {

	private List<Link> links;
	/**
	 * Written as an XML attribute and starts at 1 unless set.
	 */
	private int version = 1;
	private String userName;
	private String domain;
	private String password;
	private boolean isGroup;
	private String identityId;
	private String encryptionId;
	
	@XmlAttribute
	public int getVersion() { 
		return version;
	}

	public void setVersion(int version) {
		this.version = version;
	}
	
	@XmlElement
	public String getUserName() {
		return userName;
	}

	public void setUserName(String credentialKey) {
		this.userName = credentialKey;
	}

	@XmlElement
	public String getDomain() {
		return domain;
	}

	public void setDomain(String authDomain) {
		this.domain = authDomain;
	}

	/**
	 * Returns the password of this credential.
	 */
	@XmlElement
	public String getPassword() {
		return password;
	}
	
	public void setPassword(String password) {
		this.password = password;
	}
	
	/**
	 * Returns the encryption id of the password.
	 */
	@XmlElement
	public String getEncryptionId() {
		return encryptionId;
	}

	public void setEncryptionId(String encryptionId) {
		this.encryptionId = encryptionId;
	}

	/**
	 * Kept out of both JSON and XML, so it is never read from or written to a request body.
	 */
	@JsonIgnore
	@XmlTransient
	public boolean isGroup() {
		return isGroup;
	}

	public void setGroup(boolean isGroup) {
		this.isGroup = isGroup;
	}

	@JsonIgnore
	@XmlTransient
	public String getIdentityId() {
		return identityId;
	}

	public void setIdentityId(String identityId) {
		this.identityId = identityId;
	}

	@XmlElementWrapper(name="links")
	@XmlElement(name="link")
	public List<Link> getLinks() {
		// The list is created on first read, so this never returns null, even after
		// setLinks(null).
		if (links == null) {
			links = new ArrayList<Link>();
		}
		return links;
	}
	
	public void setLinks(List<Link> links) {
		this.links = links;
	}
	
	public void addLink(Link link) {
		if (links == null) {
			links = new ArrayList<Link>();
		}
		links.add(link);
	}
	
	/*
	 * create links for the group credential resource
	 */	
	public void addGroupLinks(String userId) {
		addLinks(true, userId);
	}
	
	/*
	 * create links for the user credential resource
	 */
	public void addUserLinks(String userId) {
		addLinks(false, userId);
	}
	
	/**
	 * Appends six links to whatever is already present, so calling it twice gives twelve. The
	 * isGroup parameter shadows the field, which is neither read nor changed here. For ids that
	 * encodeResourceId leaves as they are, user u1 in domain d1 gives /users/u1 and
	 * /users/u1/credentials/d1.
	 */
	private void addLinks(boolean isGroup, String userId) {
		String domain = getDomain();
		// An empty domain is rejected as well as null, since it would leave the credential URI
		// ending in /credentials/.
		if (domain == null || domain.isEmpty()) {
			throw new UnsupportedOperationException("domain needs to be set before links are added.");
		}
		// encode each ID only once, otherwise it will be double encoded
		String linkUserId= Util.encodeResourceId(userId);
		String relativeURIForIdentity = (isGroup?"/groups/":"/users/")+linkUserId;
		String relativeURIForCredentialId = relativeURIForIdentity + "/credentials/"+Util.encodeResourceId(domain);

		// add the links
		Link selfLink = new Link("GET", "self", relativeURIForCredentialId);
		selfLink.setType("application/vnd.sas.identity.credential.password");
		addLink(selfLink);
	
		Link putLink = new Link("PUT", "update", relativeURIForCredentialId);
		putLink.setType("application/vnd.sas.identity.credential.password");
		addLink(putLink);
		addLink(new Link("DELETE", "delete", relativeURIForCredentialId));

		// The secret-change link is the credential URI with /secret appended and carries its own
		// request media type.
		Link changePasswordLink = new Link("PUT", "changeSecret", relativeURIForCredentialId+"/secret");
		changePasswordLink.setType("application/vnd.sas.identity.secret.request");
		addLink(changePasswordLink);

		Link identityLink = new Link("GET", "identity", relativeURIForIdentity);
		// The media type follows the same group-or-user choice as the path.
		identityLink.setType(isGroup?"application/vnd.sas.identity.group":"application/vnd.sas.identity.user");
		addLink(identityLink);
		
		// This path uses the same encoded form of the domain as the credential URI.
		Link authDomainLink = new Link("GET", "domain", "/domains/"+Util.encodeResourceId(domain));
		authDomainLink.setType("application/vnd.sas.authentication.domain");
		addLink(authDomainLink);
	}
	
	@Override
	public boolean equals (Object obj) {
		if(this == obj)
			return true;
		if(obj == null)
			return false;
		// Requires the exact class, so a subclass instance never equals a base instance.
		if( getClass() != obj.getClass())
			return false;
		
		PasswordCredentialData other = (PasswordCredentialData)obj;
		boolean retValue = new EqualsBuilder()
			.append(domain, other.getDomain())
			.append(userName, other.getUserName())
			.append(password, other.getPassword())
			.isEquals();
		return retValue;		
	}
	
	@Override
	public int hashCode() {
		// HashCodeBuilder requires an odd seed and an odd multiplier, and 23 and 17 are both odd.
		return new HashCodeBuilder(23,17).
		append(domain).
		append(userName).
		append(password).
		toHashCode();
	}	
}
