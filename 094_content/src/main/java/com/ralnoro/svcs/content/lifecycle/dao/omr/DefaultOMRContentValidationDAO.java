/*
 * Decides whether new content may be created under a given name, type and parent. Most rule breaks
 * raise a typed ValidationException subclass rather than returning false. canCreate first checks
 * the name's length and characters. For a non-null parent it then resolves both object types
 * through ObjectTypeService and their type descriptors through the metadata server. Only child
 * types whose descriptor names a folder or virtual folder as container get the parent-type check
 * and a duplicate-name search, which builds an XMLSelect filter scoped to the parent's repository
 * and counts matches on the server.
 */
package com.ralnoro.svcs.content.lifecycle.dao.omr;

import com.ralnoro.services.ServiceException;
import com.ralnoro.services.information.Filter;
import com.ralnoro.services.information.FilterInterface;
import com.ralnoro.services.information.MetadataServerInterface;
import com.ralnoro.services.information.ServerInterface;
import com.ralnoro.services.information.metadata.MetadataInterface;
import com.ralnoro.services.information.publicobject.TypeDescriptorInterface;
import com.ralnoro.services.information.util.OMRRepositoryKey;
import com.ralnoro.services.util.XMLUtil;
import com.ralnoro.svcs.common.client.dao.ContentValidationDAO;
import com.ralnoro.svcs.common.client.dao.omr.MetadataTemplate;
import com.ralnoro.svcs.commons.ObjectIdentity;
import com.ralnoro.svcs.content.framework.client.InvalidLengthException;
import com.ralnoro.svcs.content.framework.client.InvalidNameException;
import com.ralnoro.svcs.content.framework.client.InvalidParentException;
import com.ralnoro.svcs.content.framework.client.NameInUseException;
import com.ralnoro.svcs.content.framework.client.ValidationException;
import com.ralnoro.svcs.content.objecttype.client.ObjectType;
import com.ralnoro.svcs.content.objecttype.client.ObjectTypeService;

import java.rmi.RemoteException;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Repository;
import org.springframework.util.Assert;

@Repository("DefaultOMRContentValidationDAO")
public class DefaultOMRContentValidationDAO implements ContentValidationDAO {
	/**
	 * Inclusive bounds on name.length(): a 60-character name passes, 61 characters throws
	 * InvalidLengthException, and the empty string fails the lower bound.
	 */
	protected static final int NAME_MIN_LENGTH = 1;

	protected static final int NAME_MAX_LENGTH = 60;

	protected static final char INVALID_CHARACTER_BACKSLASH = '\\';

	protected static final char INVALID_CHARACTER_FORWARDSLASH = '/';

	/**
	 * Attached to every InvalidNameException through createInvalidNameException, including those
	 * raised for spaces and control characters, so callers always see these two characters as the
	 * illegal set.
	 */
	protected static final char[] INVALID_CHARACTERS = { INVALID_CHARACTER_BACKSLASH, INVALID_CHARACTER_FORWARDSLASH };

	/**
	 * Supplies the server used for type descriptors and match counts, and the root-folder lookup
	 * by path; the setter takes the bean qualified as currentUserMetadataTemplate.
	 */
	protected MetadataTemplate metadataTemplate;

	protected ObjectTypeService objectTypeService;

	@Autowired
	public void setMetadataTemplate(@Qualifier("currentUserMetadataTemplate") MetadataTemplate metadataTemplate) {
		this.metadataTemplate = metadataTemplate;
	}

	@Autowired
	public void setObjectTypeService(ObjectTypeService objectTypeService) {
		this.objectTypeService = objectTypeService;
	}

	/**
	 * Determines whether the specified name can be given to the new content.
	 *
	 * @param name       the new content's name.
	 * @param objectType the new content's type.
	 * @param parent     the new content's parent.
	 * @return <i>true</i> if the name can be used; otherwise <i>false</i>.
	 * @throws ValidationException thrown if a name validation error occurred.
	 */
	@Override
	public boolean canCreate(final String name, final long objectType, final ObjectIdentity parent) throws ValidationException {
		// validateName either throws or returns true, so the container check runs for every name
		// that passes the character rules.
		boolean response = validateName(name);
		if (response) {
			response = validateContainer(name, objectType, parent);
		}

		return response;
	}

	protected boolean validateName(final String name) throws ValidationException {
		// Spring's Assert.notNull throws IllegalArgumentException for a null name before any
		// length check.
		Assert.notNull(name);

		if (name.length() < NAME_MIN_LENGTH || name.length() > NAME_MAX_LENGTH) {
			throw new InvalidLengthException(name, NAME_MIN_LENGTH, NAME_MAX_LENGTH);
		}
		final int start = 0;
		final int end = name.length() - 1;
		final int len = name.length();
		char c;
		// One pass checks each character, and position decides the space rules.
		// Character.isSpaceChar covers Unicode space separators but not tabs, so a leading tab
		// falls through to the control-character branch instead. For a one-character name start
		// and end coincide, so " " is reported as a leading space. Example: "a/b" passes index 0
		// and throws at index 1 for '/'; "ab " throws the trailing-space error at index 2.
		for (int index = 0; index < len; index++) {
			c = name.charAt(index);
			if (index == start && Character.isSpaceChar(c)) {
				InvalidNameException ex = createInvalidNameException("Name may not contain leading spaces.", name);
				// The flag separates space failures from the character failures below, which never
				// set it here.
				ex.setContainsLeadingTrailingSpaces(true);
				throw ex;
			} else if (index == end && Character.isSpaceChar(c)) {
				InvalidNameException ex = createInvalidNameException("Name may not contain trailing spaces.", name);
				ex.setContainsLeadingTrailingSpaces(true);
				throw ex;
			} else if (c == INVALID_CHARACTER_BACKSLASH) {
				throw createInvalidNameException("Name may not contain '\\' characters.", name);
			} else if (c == INVALID_CHARACTER_FORWARDSLASH) {
				throw createInvalidNameException("Name may not contain '/' characters.", name);
			} else if (Character.isISOControl(c)) {
				throw createInvalidNameException("Name may not contain control characters.", name);
			}
		}
		return true;
	}

	private InvalidNameException createInvalidNameException(String msg, String name) {
		InvalidNameException e = new InvalidNameException(msg, name);
		e.setIllegalChars(INVALID_CHARACTERS);
		return e;
	}

	protected boolean validateContainer(final String name, final long objectType, final ObjectIdentity parent) throws ValidationException {
		// A null parent skips all type, container and duplicate checks.
		if (parent == null) {
			return true;
		}

		try {
			final ObjectType childObjectType = objectTypeService.getTypeById(objectType);
			// An unknown child or parent type id yields false instead of an exception, so
			// canCreate returns false with no reason attached.
			if (childObjectType == null) {
				// Passed in unknown object type. This should not happen...
				return false;
			}
			final ObjectType parentObjectType = objectTypeService.getTypeById(parent.getObjectType());
			if (parentObjectType == null) {
				// Passed in unknown parent environment type. This should not happen...
				return false;
			}

			// only validate types whose container is a folder
			if (isProcessingContainerValidation(childObjectType)) {
				// The container check comes before the duplicate search, so a wrong parent reports
				// InvalidParentException even when the name is also taken.
				if (!isValidContainer(childObjectType, parentObjectType)) {
					// The parent type is not a valid container for the
					// child type. Consider this type of parent object
					// relation invalid.
					throw new InvalidParentException(name, objectType, parent.getObjectType());
				}
				if (this.doesObjectExist(name, childObjectType, parent)) {
					throw new NameInUseException(name, objectType, parent.getObjectType());
				}
			}
		} catch (ServiceException e) {
			// Only ServiceException and RemoteException are wrapped; the RuntimeException from
			// getRootFolderId and the IllegalArgumentException from Assert propagate unchanged.
			throw new ValidationException(e);
		} catch (RemoteException e) {
			throw new ValidationException(e);
		}

		return true;
	}

	/**
	 * Reads the container type name from the child's descriptor; a missing descriptor means no
	 * container validation, and canCreate then returns true.
	 */
	private boolean isProcessingContainerValidation(ObjectType childType) throws RemoteException, ServiceException {
		TypeDescriptorInterface childTypeDesc = getTypeDescriptor(childType);
		if (childTypeDesc == null)
			return false;
		String containerType = childTypeDesc.getContainerType();
		return (this.isOMRFolderType(containerType) || this.isVirtualFolderType(containerType));
	}

	protected boolean isValidContainer(final ObjectType childType, final ObjectType parentType) throws RemoteException, ServiceException {
		long parentTypeId = parentType.getId();
		// A parent of type 29 accepts only child ids 28, 75 and 105, the ids isOMRFolderType(long)
		// accepts apart from 85; descriptors are not consulted for it.
		if (isRootFolderType(parentTypeId)) {
			long childTypeId = childType.getId();
			if (childTypeId == 28L || childTypeId == 75L || childTypeId == 105L) {
				return true;
			}
			return false;
		}

		// Otherwise the child is valid only when its descriptor's container type equals the parent
		// descriptor's type name ignoring case, e.g. container "Folder" matches a parent
		// descriptor named "folder". A missing descriptor on either side, or a null container
		// type, rejects the parent.
		final TypeDescriptorInterface childTypeDesc = getTypeDescriptor(childType);
		final TypeDescriptorInterface parentTypeDesc = getTypeDescriptor(parentType);
		if (childTypeDesc != null && parentTypeDesc != null) {
			final String containerType = childTypeDesc.getContainerType();
			return (containerType == null ? false : containerType.equalsIgnoreCase(parentTypeDesc.getTypeName()));
		}

		return false;
	}

	protected final TypeDescriptorInterface getTypeDescriptor(final ObjectType objectType) throws RemoteException, ServiceException {
		if (objectType != null) {
			String publicType;
			// All ids in isOMRFolderType(long) share the "Folder" descriptor, so types 75 and 105,
			// for example, resolve identically; other types are looked up by their ObjectType
			// name. The server is requested from the template on each call.
			if (isOMRFolderType(objectType.getId()))
				publicType = "Folder";
			else
				publicType = objectType.getName();
			ServerInterface server = metadataTemplate.getServer();
			return server.getTypeDescriptor(publicType);
		}
		return null;
	}

	protected final TypeDescriptorInterface getTypeDescriptor(long objectTypeId) throws RemoteException, ServiceException {
		// A type id the service does not know passes null on, which the overload above turns into
		// a null descriptor.
		ObjectType objectType = objectTypeService.getTypeById(objectTypeId);
		return getTypeDescriptor(objectType);
	}

	protected boolean doesObjectExist(final String name, final ObjectType objectType, final ObjectIdentity parent) throws ServiceException, RemoteException {
		long parentTypeId = parent.getObjectType();
		// Duplicate names are searched for only under folder or root-folder parents; any other
		// parent type reports no existing object.
		if (!isOMRFolderType(parentTypeId) && !isRootFolderType(parentTypeId)) {
			return false;
		}
		int objectCount = searchForObject(name, objectType, parent);
		return objectCount > 0;
	}

	private int searchForObject(final String name, final ObjectType objectType, final ObjectIdentity parent) throws ServiceException, RemoteException {
		FilterInterface filter = null;
		// Folder children are matched by their descriptor's type name under the parent's
		// ParentTree, other children by their ObjectType name under Trees.
		if (isOMRFolderType(objectType.getId())) {
			filter = createFolderSearchFilter(name, objectType, parent);
		} else {
			filter = createObjectSearchFilter(name, objectType, parent);
		}
		if (filter != null) {
			ServerInterface server = metadataTemplate.getServer();
			// A missing filter, or a server that is not a MetadataServerInterface, counts as zero
			// matches, so the name is treated as free.
			if (server instanceof MetadataServerInterface) {
				return ((MetadataServerInterface) server).getCountNoSecurity((Filter) filter, null);
			}
		}
		return 0;
	}

	private FilterInterface createFolderSearchFilter(final String name, final ObjectType objectType, final ObjectIdentity parent) throws ServiceException, RemoteException {
		final TypeDescriptorInterface typeDesc = getTypeDescriptor(objectType);
		if (typeDesc == null) {
			return null;
		}

		String id = null;
		StringBuilder sb = new StringBuilder(150);
		// For name "Sales" and type name "Report" under an ordinary folder with key id K, the
		// finished string is <XMLSelect search="*[@Name='Sales' and (@PublicType='Report' OR
		// @PublicType=:'Report.')][ParentTree/Tree[@Id='K']]"/>. The name passes through
		// XMLUtil.normalize before it is placed inside the quotes.
		sb.append("<XMLSelect search=\"*[@Name='").append(XMLUtil.normalize(name)).append("' and " + buildPublicTypeXMLSelect(typeDesc.getTypeName())).append("]");
		// For parent type 29, the one isRootFolderType accepts, the match uses the root folder's
		// identifier, found by path "/", under SoftwareComponents instead of the parent's key
		// under ParentTree.
		if (parent.getObjectType() == 29L) {
			id = getRootFolderId();
			sb.append("[SoftwareComponents/SoftwareComponent[@Id='" + id + "']]");
		} else {
			OMRRepositoryKey key = new OMRRepositoryKey(parent.getId());
			id = key.getId();
			sb.append("[ParentTree/Tree[@Id='" + key.getId() + "']]");
		}
		sb.append("\"/>");

		// The repository id takes the first eight characters of whichever id was chosen, so that
		// id must be at least eight characters long or substring throws
		// StringIndexOutOfBoundsException.
		String reposId = "A0000001." + id.substring(0, 8);
		return createFilter(typeDesc.getMetadataType(), reposId, sb.toString());
	}

	private String getRootFolderId() throws ServiceException, RemoteException {
		MetadataInterface mi = metadataTemplate.getMetadataObjectByPath("/");
		if (mi == null) {
			throw new RuntimeException("Cannot find root folder");
		}
		return mi.getIdentifier();
	}

	private FilterInterface createObjectSearchFilter(final String name, final ObjectType objectType, final ObjectIdentity parent) throws ServiceException, RemoteException {
		// Unlike the folder filter, this always uses the parent's key, even for a root-folder
		// parent. The descriptor is looked up only after the string is built, and a null
		// descriptor gives a null filter.
		final OMRRepositoryKey key = new OMRRepositoryKey(parent.getId());

		final StringBuilder sb = new StringBuilder(150);
		sb.append("<XMLSelect search=\"*[@Name='").append(XMLUtil.normalize(name)).append("' and " + buildPublicTypeXMLSelect(objectType.getName())).append("]");
		sb.append("[");
		sb.append("Trees/Tree[@Id='" + key.getId() + "']]\"/>");

		String reposId = "A0000001." + key.getId().substring(0, 8);

		TypeDescriptorInterface typeDesc = getTypeDescriptor(objectType);
		return typeDesc == null ? null : createFilter(typeDesc.getMetadataType(), reposId, sb.toString());
	}

	private String buildPublicTypeXMLSelect(final String publicType) {
		if (publicType == null) {
			return "";
		}

		final StringBuilder sb = new StringBuilder(55);
		// Worked cases: "Folder.Virtual" becomes @PublicType=:'Folder', and "Report" becomes
		// (@PublicType='Report' OR @PublicType=:'Report.').
		final int index = publicType.indexOf('.');
		if (index > -1) {
			// match any public type starting with the part before the first '.'
			sb.append("@PublicType=:'").append(publicType.substring(0, index)).append("'");
		} else {
			// match the exact public type or any type qualified with it
			sb.append("(@PublicType='").append(publicType).append("' OR @PublicType=:'").append(publicType).append(".')");
		}

		return sb.toString();
	}

	private FilterInterface createFilter(final String metadataType, final String reposID, final String xmlSelect) throws ServiceException, RemoteException {
		// An empty select string yields no filter, and a null repository id leaves the filter's
		// repository unset; the select string is registered under the key "omi".
		if (xmlSelect == null || xmlSelect.length() == 0) {
			return null;
		}

		Filter filter = new Filter();

		if (reposID != null) {
			filter.setOMRRepository(reposID);
		}
		filter.setType(metadataType);
		filter.setExplicitSearchString("omi", xmlSelect);
		return filter;
	}

	/**
	 * These four ids count as folders for descriptor lookup, duplicate search and filter choice;
	 * id 29 is kept separate in isRootFolderType.
	 */
	private boolean isOMRFolderType(long objectType) {
		return (objectType == 28L || objectType == 75L || objectType == 105L || objectType == 85L);
	}

	/**
	 * Name-based counterpart applied to a descriptor's container type, compared ignoring case.
	 */
	private boolean isOMRFolderType(String objectTypeName) {
		return ("Folder".equalsIgnoreCase(objectTypeName) || "SystemFolder".equalsIgnoreCase(objectTypeName) || "RepositoryRootFolder".equalsIgnoreCase(objectTypeName) || "UserFolder"
				.equalsIgnoreCase(objectTypeName));
	}

	private boolean isVirtualFolderType(long objectType) {
		return (objectType == 30L);
	}

	private boolean isVirtualFolderType(String objectTypeName) {
		return "Folder.Virtual".equalsIgnoreCase(objectTypeName);
	}

	private boolean isRootFolderType(long objectType) {
		return objectType == 29L;
	}

}
