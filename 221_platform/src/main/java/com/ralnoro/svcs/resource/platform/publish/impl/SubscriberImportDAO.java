/*
 * Import DAO for subscribers: it runs the BaseOMRImportDAO validation, then rejects any node whose
 * target path lies outside the subscribers publishing folder.
 */
package com.ralnoro.svcs.resource.platform.publish.impl;

import com.ralnoro.svcs.content.framework.client.ContentException;
import com.ralnoro.svcs.content.framework.client.FatalContentException;
import com.ralnoro.svcs.content.lifecycle.client.ImportNode;
import com.ralnoro.svcs.content.lifecycle.client.ImportOperation;
import com.ralnoro.svcs.content.lifecycle.dao.NameValidator;
import com.ralnoro.svcs.content.lifecycle.dao.omr.BaseOMRImportDAO;
import com.ralnoro.text.Message;

import java.util.List;

import org.springframework.stereotype.Repository;

@Repository
public class SubscriberImportDAO extends BaseOMRImportDAO 
{
	public static final String SUBSCRIBER_PACKAGE_TYPE = "Subscriber";

	public SubscriberImportDAO() 
	{
		super(SUBSCRIBER_PACKAGE_TYPE);
	}

	protected NameValidator getNameValidator() 
	{
		return null;
	}

	@Override
	public void validateContents(List<ImportNode> importNodes, ImportOperation importOperation) throws ContentException 
	{
		// Base checks run first, so their failures are reported before any path check.
		super.validateContents(importNodes, importOperation);

		for (ImportNode node : importNodes) 
		{
			String targetPath = node.getTargetPath();
			// Plain prefix test, so /System/Publishing/Subscribers/Sales passes and
			// /System/Publishing fails. The first node outside the prefix stops validation with a
			// FatalContentException, whose text is the bad-target-path format filled with that
			// path in the operation's locale.
			if (!targetPath.startsWith("/System/Publishing/Subscribers")) 
			{
				throw new FatalContentException(Message.format(RB.getStringResource("SubscriberImportDAO.badtargetpath.fmt.txt", importOperation.getLocale()), targetPath));
			}
		}
	}
}
