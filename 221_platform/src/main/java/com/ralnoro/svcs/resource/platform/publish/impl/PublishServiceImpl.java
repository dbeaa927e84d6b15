/*
 * Implements PublishService for channels, subscribers and publish packages by checking arguments
 * with Spring's Assert and then delegating each call to the shared PublishOMRDao, returning its
 * result unchanged. A null argument, or a channel name without text, fails with
 * IllegalArgumentException before the DAO is reached; getChannels is the one call with no check.
 * The DAO must be injected through setDao first, and calls require an authenticated caller.
 */
package com.ralnoro.svcs.resource.platform.publish.impl;

import com.ralnoro.framework.annotation.services.Publishable;
import com.ralnoro.svcs.commons.ObjectIdentity;
import com.ralnoro.svcs.content.folder.client.Folder;
import com.ralnoro.svcs.content.framework.client.ObjectExistsException;
import com.ralnoro.svcs.content.framework.client.ObjectModifiedException;
import com.ralnoro.svcs.content.framework.client.ObjectNotFoundException;
import com.ralnoro.svcs.content.framework.client.ValidationException;
import com.ralnoro.svcs.resource.platform.publish.client.Channel;
import com.ralnoro.svcs.resource.platform.publish.client.PublishPackage;
import com.ralnoro.svcs.resource.platform.publish.client.PublishService;
import com.ralnoro.svcs.resource.platform.publish.client.ResultPackage;
import com.ralnoro.svcs.resource.platform.publish.client.Subscriber;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.security.access.prepost.PreAuthorize;
import org.springframework.stereotype.Service;
import org.springframework.util.Assert;

@Publishable
@Service
@PreAuthorize("isAuthenticated()")
public class PublishServiceImpl implements PublishService
{
	/**
	 * The same DAO type ChannelNavigationService uses; null until setDao runs.
	 */
	PublishOMRDao dao = null;
	
	@Autowired
	public void setDao(PublishOMRDao dao)
	{
		this.dao = dao;
	}
	
    /** Creating a new channel
     * {@inheritDoc}
     */
	public Channel createChannel(Folder folder, Channel channel)
			throws ObjectNotFoundException, ObjectExistsException,
			ValidationException 
	{
		// Both the target folder and the channel must be non-null; whether the channel already
		// exists or is invalid is left to the DAO, as the declared exceptions show.
		Assert.notNull(folder);
		Assert.notNull(channel);
    	return dao.createChannel(folder, channel);
	}

    /** 
     * {@inheritDoc}
     */
	public void deleteChannel(ObjectIdentity objectIdentity)
			throws ObjectNotFoundException 
	{
		Assert.notNull(objectIdentity);
		dao.deleteChannel(objectIdentity);
		
	}

    /** 
     * {@inheritDoc}
     */
	public Channel getChannelByName(String channelName)
	{
		// hasText rejects null, empty and whitespace-only names, so "  " fails here.
		Assert.hasText(channelName);
		return dao.getChannelByName(channelName);
		
	}

    /** 
     * {@inheritDoc}
     */
	public List<Channel> getChannels() 
	{
		// No argument to check; the list comes straight from the DAO.
		return dao.getChannels();
	}

    /** 
     * {@inheritDoc}
     */
	public Channel updateChannel(Channel channel)
			throws ObjectNotFoundException, ObjectModifiedException 
	{
		Assert.notNull(channel);
		return dao.updateChannel(channel);
	}

    /** Creating a new Subscriber
     * {@inheritDoc}
     */
	public Subscriber createSubscriber(Folder folder, Subscriber subscriber)
			throws ObjectNotFoundException, ObjectExistsException,
			ValidationException 
	{
		Assert.notNull(folder);
		Assert.notNull(subscriber);
    	return dao.createSubscriber(folder, subscriber);
	}

    /** 
     * {@inheritDoc}
     */
	public void deleteSubscriber(ObjectIdentity objectIdentity)
			throws ObjectNotFoundException 
	{
		Assert.notNull(objectIdentity);
		dao.deleteSubscriber(objectIdentity);
		
	}

    /** 
     * {@inheritDoc}
     */
	public Subscriber getSubscriberById(ObjectIdentity objectId)
	{
		// Unlike channels, which are looked up by name, subscribers are looked up by object
		// identity.
		Assert.notNull(objectId);
		return dao.getSubscriberById(objectId);
	}

    /** 
     * {@inheritDoc}
     */
	public Subscriber updateSubscriber(Subscriber subscriber)
			throws ObjectNotFoundException 
	{
		Assert.notNull(subscriber);
		return dao.updateSubscriber(subscriber);
	}
	
	/**
	 * The package list and result package calls only check for null; any lookup failure is left to
	 * the DAO.
	 */
	public List <PublishPackage> getChannelPackageList(Channel channel)
	{
		Assert.notNull(channel);
		return dao.getChannelPackageList(channel);
	}
	
	public ResultPackage getResultPackage(PublishPackage pubPackage)
	{
		Assert.notNull(pubPackage);
		return dao.getResultPackage(pubPackage);
	}

}
