package com.ralnoro.svcs.content.lifecycle.dao.jcr;

import com.ralnoro.svcs.authorization.acl.client.AccessControlList;
import com.ralnoro.svcs.authorization.acl.client.AclService;
import com.ralnoro.svcs.commons.ObjectIdentity;
import com.ralnoro.svcs.content.commons.springextensions.jcr.JcrCallback;
import com.ralnoro.svcs.content.commons.springextensions.jcr.JcrTemplate;
import com.ralnoro.svcs.content.framework.client.ContentComponent;
import com.ralnoro.svcs.content.framework.client.ContentException;
import com.ralnoro.svcs.content.framework.client.ContentNode;
import com.ralnoro.svcs.content.lifecycle.client.CopyNode;
import com.ralnoro.svcs.content.lifecycle.client.CopyOperation;
import com.ralnoro.svcs.content.lifecycle.client.NodeProcessingState;
import com.ralnoro.svcs.content.lifecycle.dao.AbstractOperationDAO;
import com.ralnoro.svcs.content.lifecycle.dao.CopyDAO;
import com.ralnoro.svcs.content.lifecycle.spi.CopyResult;

import java.util.ArrayList;

import javax.jcr.Node;
import javax.jcr.RepositoryException;
import javax.jcr.Session;

import org.springframework.beans.factory.annotation.Autowired;

/**
 * The copy of a repository (JCR) content object: its node, with what it holds, copied to the
 * node's target path (the folder it goes into and its name there), and the access controls of the
 * original given to the copy.
 */
public class BaseJCRCopyDAO extends AbstractOperationDAO implements CopyDAO
{
	private JcrTemplate jcrTemplate;

	private AclService aclService;

	@Autowired
	public void setJcrTemplate(JcrTemplate jcrTemplate)
	{
		this.jcrTemplate = jcrTemplate;
	}

	@Autowired
	public void setAclService(AclService aclService)
	{
		this.aclService = aclService;
	}

	public boolean isCopyAllowed(CopyNode node, CopyOperation operation) throws ContentException
	{
		return true;
	}

	public CopyResult copyObject(final CopyNode node, CopyOperation operation) throws ContentException
	{
		CopyResult result = new CopyResult();
		final ContentComponent source = node.getContentObject();
		final String targetPath = node.getTargetPath();
		if (!(source instanceof ContentNode) || targetPath == null)
		{
			throw new ContentException("No source path or target path to copy " + node);
		}
		String copyId = jcrTemplate.execute(new JcrCallback<String>() {
			public String doInJcr(Session session) throws RepositoryException
			{
				session.getWorkspace().copy(((ContentNode) source).getPath(), targetPath);
				Node copy = session.getNode(targetPath);
				return copy.getIdentifier();
			}
		});
		ContentNode copy = new ContentNode();
		copy.setId(copyId);
		copy.setObjectType(source.getObjectType());
		copy.setPath(targetPath);
		copyAcls(copy, source);
		node.setTargetId(copyId);
		node.setProcessingState(NodeProcessingState.SUCCESS);
		result.setCopyNode(node);
		return result;
	}

	/**
	 * Gives the copy the entries and owner of the original's access control list, under the list
	 * of the folder it is in. The copy's list is made as a create makes one, which needs no
	 * administration of the copy: a list that the create of the copy made is replaced.
	 */
	protected void copyAcls(ContentComponent copy, ContentComponent original)
	{
		AccessControlList originalAcl = aclService.getAcl(new ObjectIdentity(original.getObjectType(), original.getId()));
		if (originalAcl == null)
		{
			return;
		}
		ObjectIdentity copyId = new ObjectIdentity(copy.getObjectType(), copy.getId());
		if (aclService.aclExists(copyId))
		{
			aclService.deleteAcl(copyId, false);
		}
		ObjectIdentity parent = null;
		if (copy instanceof ContentNode)
		{
			parent = getParentIdentity(((ContentNode) copy).getPath());
		}
		aclService.createAcl(copyId, new AccessControlList(new ArrayList<>(originalAcl.getAces()), originalAcl.getOwner(),
				parent, originalAcl.isInheritable()));
	}

	private ObjectIdentity getParentIdentity(final String path)
	{
		if (path == null || path.lastIndexOf('/') <= 0)
		{
			return null;
		}
		return jcrTemplate.execute(new JcrCallback<ObjectIdentity>() {
			public ObjectIdentity doInJcr(Session session) throws RepositoryException
			{
				Node parent = session.getNode(path.substring(0, path.lastIndexOf('/')));
				return new ObjectIdentity(79L, parent.getIdentifier());
			}
		});
	}
}
