/*
 * Maps publish channels, subscribers and packages held in the metadata repository to client value
 * objects and back, and turns a package's result service object into a tree of entries. Public
 * methods look up a repository object by id through getMetadataObjectById and usually throw
 * ObjectNotFoundException when nothing comes back. They then either copy repository fields onto a
 * client object through the populate and make helpers, or copy client fields onto the repository
 * object through the update helpers and save with update. Channel saves use an optimistic check:
 * the client carries the repository modify time as its internal version, and updateChannel refuses
 * a stale one. Links between channels and subscribers are rewritten by clearing the
 * repository-side collection and re-adding each referenced object.
 */
package com.ralnoro.svcs.resource.platform.publish.impl;

import com.ralnoro.metadata.remote.ITChannel;
import com.ralnoro.metadata.remote.ITSubscriber;
import com.ralnoro.metadata.remote.Person;
import com.ralnoro.services.ServiceException;
import com.ralnoro.services.TransportException;
import com.ralnoro.services.information.Filter;
import com.ralnoro.services.information.InformationServiceInterface;
import com.ralnoro.services.information.ServerInterface;
import com.ralnoro.services.information.metadata.ChannelFilter;
import com.ralnoro.services.information.metadata.ChannelInterface;
import com.ralnoro.services.information.metadata.ContentSubscriberInterface;
import com.ralnoro.services.information.metadata.DirectoryInterface;
import com.ralnoro.services.information.metadata.EventSubscriberInterface;
import com.ralnoro.services.information.metadata.FolderInterface;
import com.ralnoro.services.information.metadata.MetadataInterface;
import com.ralnoro.services.information.metadata.PersonInterface;
import com.ralnoro.services.information.metadata.SubscriberInterface;
import com.ralnoro.services.information.util.OMRRepositoryKey;
import com.ralnoro.services.publish.BinaryFileEntryInterface;
import com.ralnoro.services.publish.EntryInterface;
import com.ralnoro.services.publish.EventDataInterface;
import com.ralnoro.services.publish.HTMLEntryInterface;
import com.ralnoro.services.publish.HTMLFileInterface;
import com.ralnoro.services.publish.LibraryMemberEntryInterface;
import com.ralnoro.services.publish.ReferenceEntryInterface;
import com.ralnoro.services.publish.ResultPackageInterface;
import com.ralnoro.services.publish.TextFileEntryInterface;
import com.ralnoro.services.publish.ViewerEntryInterface;
import com.ralnoro.services.publish.metadata.PackageInterface;
import com.ralnoro.services.user.UserContextInterface;
import com.ralnoro.services.util.AttributeMapInterface;
import com.ralnoro.svcs.common.client.ContentFilterCriteria;
import com.ralnoro.svcs.common.client.ReferenceList;
import com.ralnoro.svcs.common.client.dao.omr.AbstractOmrDAO;
import com.ralnoro.svcs.commons.ObjectIdentity;
import com.ralnoro.svcs.content.client.util.ContentFilterUtils;
import com.ralnoro.svcs.content.folder.client.Folder;
import com.ralnoro.svcs.content.framework.client.ContentObject;
import com.ralnoro.svcs.content.framework.client.ExtendedContentNode;
import com.ralnoro.svcs.content.framework.client.ObjectExistsException;
import com.ralnoro.svcs.content.framework.client.ObjectModifiedException;
import com.ralnoro.svcs.content.framework.client.ObjectNotFoundException;
import com.ralnoro.svcs.content.framework.client.ValidationException;
import com.ralnoro.svcs.content.navigation.client.ContainerNode;
import com.ralnoro.svcs.content.navigation.client.NavigationNode;
import com.ralnoro.svcs.resource.platform.publish.client.BinaryFileEntry;
import com.ralnoro.svcs.resource.platform.publish.client.Channel;
import com.ralnoro.svcs.resource.platform.publish.client.ContentSubscriber;
import com.ralnoro.svcs.resource.platform.publish.client.Entry;
import com.ralnoro.svcs.resource.platform.publish.client.EventData;
import com.ralnoro.svcs.resource.platform.publish.client.EventSubscriber;
import com.ralnoro.svcs.resource.platform.publish.client.HTMLEntry;
import com.ralnoro.svcs.resource.platform.publish.client.HTMLFile;
import com.ralnoro.svcs.resource.platform.publish.client.LibraryMemberEntry;
import com.ralnoro.svcs.resource.platform.publish.client.MultiValueAttribute;
import com.ralnoro.svcs.resource.platform.publish.client.PublishPackage;
import com.ralnoro.svcs.resource.platform.publish.client.ReferenceEntry;
import com.ralnoro.svcs.resource.platform.publish.client.ResultPackage;
import com.ralnoro.svcs.resource.platform.publish.client.Subscriber;
import com.ralnoro.svcs.resource.platform.publish.client.TextFileEntry;
import com.ralnoro.svcs.resource.platform.publish.client.ViewerEntry;
import com.ralnoro.svcs.resource.platform.resourcebase.client.ContentDestination;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.Reader;
import java.math.BigDecimal;
import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import org.springframework.stereotype.Repository;

/**
 * Publish Meta Data Object DAO - Responsible for creating the meta data objects (channels, packages and
 * subscribers) in the metadata repository, and packaging result object packages for consumers. This DAO
 * implements create/modify/delete methods on main objects (channels and subscribers) and provides list operations on
 * existing result package contents for packages in the metadata repository.
 */
@Repository
public class PublishOMRDao extends AbstractOmrDAO {

	/**
	 * Searches the authenticated user's server with a ChannelFilter built with no arguments. Each
	 * hit is converted in descriptor form (true), so subscriber lists are not loaded for every
	 * channel. A search with no hits gives an empty list, not null.
	 */
	public List<Channel> getChannels() {
		ArrayList<Channel> result = new ArrayList<Channel>();

		try {
			UserContextInterface user = getUserContext();
			ServerInterface server = user.getAuthServer();
			List<ChannelInterface> channelList = server.search(new ChannelFilter());
			for (ChannelInterface nextChannel : channelList) {
				Channel channel = makeChannelFromMetadata(nextChannel, true);
				result.add(channel);
			}

			// Checked RemoteException and ServiceException failures are rethrown unchecked with
			// the original as cause, the same pattern used throughout this class.
			return (result);
		} catch (RemoteException ex) {
			throw new RuntimeException(ex.getMessage(), ex);
		} catch (ServiceException e) {
			throw new RuntimeException(e.getMessage(), e);
		}
	}

	/**
	 * Get a Channel by name.
	 * 
	 * @param channelName
	 * 
	 * @return
	 */
	public Channel getChannelByName(String channelName) {
		Channel result = null;

		try {
			UserContextInterface user = getUserContext();
			ServerInterface server = user.getAuthServer();
			// The filter matches on the Name attribute with the given channel name. The middle
			// argument is passed through as it stands.
			List<ChannelInterface> channelList = server.search(new ChannelFilter("Name", 0, channelName));
			// If the search returns several channels, each one is converted but only the last is
			// kept. With no hit the loop never runs and the method returns null.
			for (ChannelInterface nextChannel : channelList) {
				// Converted in full form (false), so the content and event subscriber lists are
				// loaded as well.
				result = makeChannelFromMetadata(nextChannel, false);
			}

			return (result);
		} catch (RemoteException ex) {
			throw new RuntimeException(ex.getMessage(), ex);
		} catch (ServiceException e) {
			throw new RuntimeException(e.getMessage(), e);
		}
	}

	/**
	 * Create a new Channel instance.
	 * 
	 * @param folder
	 * @param channel
	 * 
	 * @return
	 */
	public Channel createChannel(Folder folder, Channel channel) throws ObjectNotFoundException, ObjectExistsException,
			ValidationException {

		// Name validation comes first, before any parent lookup or duplicate check.
		validateName(channel.getName());
		// The folder id is resolved to a repository folder. A missing folder is reported as
		// ObjectNotFoundException carrying the folder id.
		FolderInterface parent = (FolderInterface) getMetadataObjectById(folder.getId());
		if (parent == null) {
			throw new ObjectNotFoundException(RB.getStringResource("PublishOMRDao.parentNotFound.ex.txt"), folder
					.getId());
		}

		try {
			// The type string passed here is the same one given to makeNewMetadata below, so the
			// duplicate check and the creation agree on the type.
			if (parent.hasDuplicate(channel.getName(), "Channel")) {
				throw new ObjectExistsException(RB.getStringResource("PublishOMRDao.duplicationchild.ex.txt"), parent
						.getReposId());
			}
		} catch (RemoteException ex) {
			throw new RuntimeException(ex.getMessage(), ex);
		} catch (ServiceException e) {
			throw new RuntimeException(e.getMessage(), e);
		}

		// The new repository channel is created under the parent first. updateChannelMetadata then
		// writes the remaining fields and subscriptions onto it and returns a Channel reread from
		// the repository.
		ChannelInterface miChannel = (ChannelInterface) makeNewMetadata(parent, channel.getName(), "Channel");

		return (updateChannelMetadata(channel, miChannel));
	}

	/**
	 * Update a Channel instance.
	 * 
	 * @param channel
	 * 
	 * @return
	 */
	public Channel updateChannel(Channel channel) throws ObjectNotFoundException, ObjectModifiedException {

		// The object is fetched by id without a type check, then treated as a channel by
		// updateChannelMetadata.
		MetadataInterface mi = getMetadataObjectById(channel.getId());

		if (mi == null) {
			throw new ObjectNotFoundException(RB.getStringResource("PublishOMRDao.objectNotFound.ex.txt"), channel
					.getId());
		}

		// check for ObjectModifiedException
		try {
			// The internal version compared here was set from getModifyDate().getTime() in
			// populateChannelFromMetadata. Example: a client reads the channel when its modify
			// time is 1000 ms, then another save moves it to 2000 ms. The client's version 1000 no
			// longer equals 2000, so ObjectModifiedException is thrown and nothing is written.
			Date modifyDate = mi.getModifyDate();
			long miVersion = modifyDate.getTime();
			if (miVersion != channel.getInternalVersion()) {
				throw new ObjectModifiedException("It appears the Channel was modified since being read.", channel
						.getId());
			}
		} catch (ServiceException ex) {
			throw new RuntimeException(ex.getMessage(), ex);
		} catch (RemoteException ex) {
			throw new RuntimeException(ex.getMessage(), ex);
		}

		// The same repository object the version was checked against is passed on, so the write
		// goes to that instance.
		return (updateChannelMetadata(channel, mi));
	}

	/**
	 * Delete a Channel instance.
	 * 
	 * @param objectIdentity
	 */
	public void deleteChannel(ObjectIdentity objectIdentity) throws ObjectNotFoundException {

		// Deletion goes by id alone. The object's type is not checked here, and deleteObject
		// decides by type which delete method to call.
		MetadataInterface mi = getMetadataObjectById(objectIdentity.getId());
		if (mi == null) {
			throw new ObjectNotFoundException(RB.getStringResource("PublishOMRDao.objectNotFound.ex.txt"),
					objectIdentity.getId());
		}

		try {
			mi.delete();
		} catch (RemoteException ex) {
			throw new RuntimeException(ex.getMessage(), ex);
		} catch (ServiceException ex) {
			throw new RuntimeException(ex.getMessage(), ex);
		}

	}

	public List<PublishPackage> getChannelPackageList(Channel channel) {
		ArrayList<PublishPackage> result = new ArrayList<PublishPackage>();

		try {
			// Each element of the channel's package list is cast to PackageInterface and
			// converted, keeping the repository's order.
			ChannelInterface mi = (ChannelInterface) getMetadataObjectById(channel.getId());
			List<?> packages = mi.packageList();
			Iterator<?> it = packages.iterator();

			while (it.hasNext()) {
				PackageInterface nextPackage = (PackageInterface) it.next();
				PublishPackage publishPackage = makePackageFromMetadata(nextPackage);
				result.add(publishPackage);
			}

			return (result);
		} catch (RemoteException ex) {
			throw new RuntimeException(ex.getMessage(), ex);
		} catch (ServiceException ex) {
			throw new RuntimeException(ex.getMessage(), ex);
		}
	}

	/**
	 * Unlike getSubscriberDescriptor, a missing id gives null rather than an exception. Full form
	 * (false) also loads the subscribed channels.
	 */
	public Subscriber getSubscriberById(ObjectIdentity objectIdentity) {
		MetadataInterface mi = getMetadataObjectById(objectIdentity.getId());
		if (mi == null) {
			return null;
		}

		// The repository type decides which client subclass is built. An object that is neither a
		// content nor an event subscriber gives null.
		if (mi instanceof ContentSubscriberInterface) {
			ContentSubscriber subscriber = new ContentSubscriber();
			populateContentSubscriberFromMetadata(subscriber, mi, false);

			return subscriber;
		} else if (mi instanceof EventSubscriberInterface) {
			EventSubscriber subscriber = new EventSubscriber();
			populateEventSubscriberFromMetadata(subscriber, mi, false);

			return subscriber;
		}

		return null;
	}

	/**
	 * Descriptor form (true) leaves the channel list empty and only marks the object as a
	 * descriptor. A missing id throws ObjectNotFoundException, while an object of another type
	 * still returns null.
	 */
	public Subscriber getSubscriberDescriptor(ObjectIdentity objectIdentity) throws ObjectNotFoundException {
		MetadataInterface mi = getMetadataObjectById(objectIdentity.getId());
		if (mi == null) {
			throw new ObjectNotFoundException(RB.getStringResource("PublishOMRDao.objectNotFound.ex.txt"),
					objectIdentity.getId());
		}

		if (mi instanceof ContentSubscriberInterface) {
			ContentSubscriber subscriber = new ContentSubscriber();
			populateContentSubscriberFromMetadata(subscriber, mi, true);

			return subscriber;
		} else if (mi instanceof EventSubscriberInterface) {
			EventSubscriber subscriber = new EventSubscriber();
			populateEventSubscriberFromMetadata(subscriber, mi, true);

			return subscriber;
		}

		return null;
	}

	/**
	 * Create a new Subscriber instance.
	 * 
	 * @param folder
	 * @param subscriber
	 * 
	 * @return
	 */
	public Subscriber createSubscriber(Folder folder, Subscriber subscriber) throws ObjectNotFoundException,
			ObjectExistsException, ValidationException {

		validateName(subscriber.getName());

		String type = null;
		// Any subscriber that is not a ContentSubscriber is created with the EventSubscriber type
		// string. That string also drives the duplicate check below.
		if (subscriber instanceof ContentSubscriber) {
			type = "ContentSubscriber";
		} else {
			type = "EventSubscriber";
		}

		FolderInterface parent = (FolderInterface) getMetadataObjectById(folder.getId());
		if (parent == null) {
			throw new ObjectNotFoundException(RB.getStringResource("PublishOMRDao.parentNotFound.ex.txt"), folder
					.getId());
		}

		try {
			if (parent.hasDuplicate(subscriber.getName(), type)) {
				throw new ObjectExistsException(RB.getStringResource("PublishOMRDao.duplicationchild.ex.txt"), parent
						.getReposId());
			}
		} catch (RemoteException ex) {
			throw new RuntimeException(ex.getMessage(), ex);
		} catch (ServiceException e) {
			throw new RuntimeException(e.getMessage(), e);
		}

		// The repository subscriber is created before the person is looked up, so the failures
		// below happen after creation.
		MetadataInterface mi = makeNewMetadata(parent, subscriber.getName(), type);

		// associate a person with this subscriber
		String personName = subscriber.getPerson();
		// A subscriber must name its owning person. A null or empty name is rejected with an
		// unchecked exception.
		if (personName == null || personName.length() == 0) {
			throw new RuntimeException(RB.getStringResource("PublishOMRDao.personrequired.ex.txt"));
		}

		try {
			UserContextInterface user = getUserContext();
			ServerInterface server = user.getAuthServer();

			// Persons are searched by Name with the search type restricted to Person. When several
			// match, only the first is used.
			Filter filter = new Filter("Name", 0, personName);
			filter.setType("Person");
			List<MetadataInterface> personList = server.search(filter);
			if (personList == null || personList.size() == 0) {
				throw new ObjectNotFoundException(RB.getStringResource("PublishOMRDao.personNotFound.ex.txt"),
						personName);
			}

			MetadataInterface miUser = personList.get(0);
			if (miUser == null) {
				throw new ObjectNotFoundException(RB.getStringResource("PublishOMRDao.personNotFound.ex.txt"),
						personName);
			}

			try {
				// The owner is set on the underlying repository entities, so both objects are cast
				// to their entity types.
				ITSubscriber jomaSubscriber = (ITSubscriber) mi.getRepositoryEntity();
				jomaSubscriber.setProfileOwner((Person) miUser.getRepositoryEntity());
			} catch (RemoteException e) {
				throw new RuntimeException(e.getMessage(), e);
			}

			// update the subscriber type-specific information
			if (subscriber instanceof ContentSubscriber) {
				updateContentSubscriberMetadata((ContentSubscriber) subscriber, mi);

				try {
					mi.update();
				} catch (RemoteException ex) {
					throw new RuntimeException(ex.getMessage(), ex);
				} catch (ServiceException ex) {
					throw new RuntimeException(ex.getMessage(), ex);
				}

				populateContentSubscriberFromMetadata((ContentSubscriber) subscriber, mi, false);

				return subscriber;
			} else if (subscriber instanceof EventSubscriber) {
				updateEventSubscriberMetadata((EventSubscriber) subscriber, mi);

				try {
					mi.update();
				} catch (RemoteException ex) {
					throw new RuntimeException(ex.getMessage(), ex);
				} catch (ServiceException ex) {
					throw new RuntimeException(ex.getMessage(), ex);
				}

				populateEventSubscriberFromMetadata((EventSubscriber) subscriber, mi, false);

				return subscriber;
			}
		} catch (ServiceException ex) {
			throw new RuntimeException(ex.getMessage(), ex);
		} catch (RemoteException ex) {
			throw new RuntimeException(ex.getMessage(), ex);
		}

		// Reached only when the subscriber is neither a ContentSubscriber nor an EventSubscriber.
		return null;
	}

	/**
	 * Unlike updateChannel there is no modify-date check. The caller's object is returned as
	 * passed in and is not reread from the repository.
	 */
	public Subscriber updateSubscriber(Subscriber subscriber) throws ObjectNotFoundException {
		MetadataInterface mi = getMetadataObjectById(subscriber.getId());

		if (mi == null) {
			throw new ObjectNotFoundException(RB.getStringResource("PublishOMRDao.objectNotFound.ex.txt"), subscriber
					.getId());
		}

		// Content subscribers get the common fields plus their filters and mail settings. Event
		// subscribers get only the common fields.
		if (subscriber instanceof ContentSubscriber) {
			updateContentSubscriberMetadata((ContentSubscriber) subscriber, mi);
			try {
				mi.update();
			} catch (RemoteException ex) {
				throw new RuntimeException(ex.getMessage(), ex);
			} catch (ServiceException ex) {
				throw new RuntimeException(ex.getMessage(), ex);
			}
			return (subscriber);
		} else if (subscriber instanceof EventSubscriber) {
			updateEventSubscriberMetadata((EventSubscriber) subscriber, mi);
			try {
				mi.update();
			} catch (RemoteException ex) {
				throw new RuntimeException(ex.getMessage(), ex);
			} catch (ServiceException ex) {
				throw new RuntimeException(ex.getMessage(), ex);
			}
			return (subscriber);
		}

		return null;
	}

	/**
	 * Delete a Subscriber instance
	 * 
	 * @param objectIdentity
	 */
	public void deleteSubscriber(ObjectIdentity objectIdentity) throws ObjectNotFoundException {

		MetadataInterface mi = getMetadataObjectById(objectIdentity.getId());

		if (mi == null) {
			throw new ObjectNotFoundException(RB.getStringResource("PublishOMRDao.objectNotFound.ex.txt"),
					objectIdentity.getId());
		}

		try {
			mi.delete();
		} catch (RemoteException ex) {
			throw new RuntimeException(ex.getMessage(), ex);
		} catch (ServiceException ex) {
			throw new RuntimeException(ex.getMessage(), ex);
		}

	}

	/**
	 * Get the Packages associated with a Channel.
	 * 
	 * @param channel
	 * 
	 * @return
	 */
	public List<Package> getPackagesForChannel(Channel channel) throws ObjectNotFoundException {
		String channelIdentifier = channel.getId();

		ChannelInterface miChannel = (ChannelInterface) getMetadataObjectById(channelIdentifier);

		try {
			List<PackageInterface> packageList = miChannel.packageList();

			for (PackageInterface nextPackage : packageList) {
				makePackageFromMetadata(nextPackage);
			}

			return (null);
		} catch (Exception e) {
			throw new RuntimeException(e.getMessage(), e);
		}
	}

	/**
	 * Delete a Package.
	 * 
	 * @param identity
	 * 
	 * @throws ObjectNotFoundException
	 */
	public void deletePackage(ObjectIdentity identity) throws ObjectNotFoundException {
		// Same lookup-then-delete pattern as the channel and subscriber deletes.
		MetadataInterface mi = getMetadataObjectById(identity.getId());
		if (mi == null) {
			throw new ObjectNotFoundException(RB.getStringResource("PublishOMRDao.objectNotFound.ex.txt"), identity
					.getId());
		}

		try {
			mi.delete();
		} catch (RemoteException ex) {
			throw new RuntimeException(ex.getMessage(), ex);
		} catch (ServiceException ex) {
			throw new RuntimeException(ex.getMessage(), ex);
		}
	}

	/**
	 * Return all immediate children of the given container in the Publish tree.
	 * 
	 * @param containerNode
	 * 
	 * @return
	 */
	public List<NavigationNode> getChildren(ContainerNode containerNode) throws ObjectNotFoundException {
		// A null filter means the filtering step in the two-argument overload is skipped.
		return (getChildren(containerNode, (ContentFilterCriteria) null));
	}

	/**
	 * Returns all child objects of a parent container that matches the provided criteria.
	 * 
	 * @param containerNode
	 * @param filter
	 * 
	 * @return
	 * 
	 * @throws ObjectNotFoundException
	 */
	public List<NavigationNode> getChildren(ContainerNode containerNode, ContentFilterCriteria filter)
			throws ObjectNotFoundException {
		List<NavigationNode> result = new ArrayList<NavigationNode>();

		// The container is resolved through its content object's id. An unknown id throws
		// ObjectNotFoundException.
		String identifier = containerNode.getContentObject().getId();
		MetadataInterface mi = getMetadataObjectById(identifier);

		if (mi == null) {
			throw new ObjectNotFoundException(RB.getStringResource("PublishOMRDao.objectNotFound.ex.txt"), identifier);
		}

		// Only channels have children here. For any other repository type the result stays empty.
		if (mi instanceof ChannelInterface) {
			ChannelInterface channel = (ChannelInterface) mi;
			try {
				List packageList = channel.packageList();
				Iterator it = packageList.iterator();

				// Each child's parent identity pairs 43 with the channel's repository key. 43 is
				// the same object type code the class assigns to channels.
				ObjectIdentity parentId = new ObjectIdentity(43L, mi.getReposKey());

				while (it.hasNext()) {
					MetadataInterface miPackage = (MetadataInterface) it.next();
					ContentObject contentPackage = new ContentObject();

					populateContentObject(contentPackage, miPackage);

					NavigationNode nextNode = new NavigationNode();
					// The child path is the container path plus "/" and the package name. For
					// example, "/Channels/Sales" with package "Q1" gives "/Channels/Sales/Q1".
					nextNode.setNavigationPath(containerNode.getNavigationPath() + "/" + miPackage.getName());
					nextNode.setParentId(parentId);
					nextNode.setContentObject(contentPackage);
					result.add(nextNode);
				}
			} catch (ServiceException ex) {
				throw new RuntimeException(ex.getMessage(), ex);
			} catch (RemoteException ex) {
				throw new RuntimeException(ex.getMessage(), ex);
			}
		}

		// The full child list is built first and then narrowed. With a filter, only nodes whose
		// content object matches are kept, in their original order.
		if (filter != null) {
			List<NavigationNode> filterList = new ArrayList<NavigationNode>();

			for (NavigationNode node : result) {
				if (ContentFilterUtils.isFilterMatch(filter, node.getContentObject(), false)) {
					filterList.add(node);
				}
			}

			result = filterList;
		}

		return (result);
	}

	/**
	 * Return the specified NavigationNode instance in the Publish tree.
	 * 
	 * @param objectIdentity
	 * 
	 * @return
	 */
	public NavigationNode getObjectById(ObjectIdentity objectIdentity) {

		String identifier = objectIdentity.getId();
		MetadataInterface mi = getMetadataObjectById(identifier);
		// A missing object gives null rather than an exception.
		if (mi == null)
			return null;
		return (makeNavigationNodeFromMetadata(mi));
	}

	public NavigationNode getObjectByPath(String path, long objectTypeId) {
		// what kind of object do we expect?
		String typeName = getObjectTypeName(objectTypeId);
		MetadataInterface mi = getMetadataObject(path + "(" + typeName + ")");
		if (mi == null)
			return null;
		return (makeNavigationNodeFromMetadata(mi));
	}

	protected NavigationNode makeNavigationNodeFromMetadata(MetadataInterface mi) {

		// Only channels become nodes. Any other repository type found by getObjectById or
		// getObjectByPath still yields null.
		NavigationNode result = null;
		if (mi instanceof ChannelInterface) {
			ExtendedContentNode channel = new ExtendedContentNode();
			populateContentNodeFromMetadata(channel, mi);

			// A channel is returned as a ContainerNode, so callers can ask getChildren for its
			// packages.
			result = new ContainerNode();
			result.setContentObject(channel);
			channel.setObjectType(43L);
			channel.setObjectTypeName("Channel");
			populateNavigationNodeFromMetadata(result, mi);
		}

		return (result);
	}

	/**
	 * Delete a Publish content object.
	 * 
	 * @param objectIdentity
	 * 
	 * @return
	 */
	public boolean deleteObject(ObjectIdentity objectIdentity) throws ObjectNotFoundException {
		// Dispatches on the same type codes the populate methods assign: 43 channel, 44 or 45
		// subscriber, 47 package. Any other code, including the 48 used for result packages,
		// deletes nothing and returns false.
		boolean didDelete = false;
		long type = objectIdentity.getObjectType();
		if (type == 43L) {
			deleteChannel(objectIdentity);
			didDelete = true;
		} else if (type == 44L || type == 45L) {
			deleteSubscriber(objectIdentity);
			didDelete = true;
		} else if (type == 47L) {
			deletePackage(objectIdentity);
			didDelete = true;
		}

		return (didDelete);
	}

	/**
	 * The descriptor flag is stored on the result and also decides whether the subscriber lists
	 * are loaded.
	 */
	private Channel makeChannelFromMetadata(MetadataInterface mi, boolean doDescriptor) {
		Channel result = new Channel();
		result.setDescriptor(doDescriptor);
		populateChannelFromMetadata(result, mi, doDescriptor);

		return (result);
	}

	private void populateChannelFromMetadata(Channel channel, MetadataInterface mi, boolean doDescriptor) {
		populateContentObject(channel, mi);
		try {
			ChannelInterface miChannel = (ChannelInterface) mi;
			// The modify time in milliseconds becomes the internal version that updateChannel
			// later compares against.
			Date modifyDate = miChannel.getModifyDate();
			channel.setObjectType(43L);
			channel.setObjectTypeName("Channel");
			long miVersion = modifyDate.getTime();
			channel.setInternalVersion(miVersion);

			channel.setContentDestination(makeContentDestination(miChannel.getContentDestination()));
			channel.setDAVURLType(miChannel.getDavUrlType());
			channel.setDeliveryTransport(new Long(miChannel.getDeliveryTransport()).longValue());
			channel.setFrequency(miChannel.getFrequency());
			channel.setPresentationLanguage(miChannel.getPresentationLanguage());
			channel.setSubject(miChannel.getSubject());

			// Full form loads the subscribers. The list fetched with argument 1 becomes
			// ContentSubscriber objects and the list fetched with 2 becomes EventSubscriber
			// objects. Each subscriber is built in descriptor form, so it does not load its own
			// channels, and the conversion cannot cycle back from subscriber to channel.
			if (!doDescriptor) {
				ArrayList<ContentSubscriber> csList = new ArrayList<ContentSubscriber>();
				channel.getContentSubscribers().setTargetList(csList);
				List<MetadataInterface> contentSubscriberList = miChannel.subscriberList(1);

				for (MetadataInterface mics : contentSubscriberList) {
					ContentSubscriber csd = new ContentSubscriber();
					populateContentSubscriberFromMetadata(csd, mics, true);
					csList.add(csd);
				}

				ArrayList<EventSubscriber> esList = new ArrayList<EventSubscriber>();
				channel.getEventSubscribers().setTargetList(esList);
				List<MetadataInterface> eventSubscriberList = miChannel.subscriberList(2);

				for (MetadataInterface mics : eventSubscriberList) {
					EventSubscriber esd = new EventSubscriber();
					populateEventSubscriberFromMetadata(esd, mics, true);
					esList.add(esd);
				}
			}
		} catch (Exception e) {
			throw new RuntimeException(e.getMessage(), e);
		}
	}

	/**
	 * Write order: common content fields, channel attributes, subscriptions cleared, destination,
	 * subscriptions re-added, then update, refresh and a fresh read.
	 */
	private Channel updateChannelMetadata(Channel channel, MetadataInterface mi) {
		try {
			updateContentObject(channel, mi);

			ChannelInterface miChannel = (ChannelInterface) mi;

			miChannel.setDavUrlType(channel.getDAVURLType());
			miChannel.setDeliveryTransport(new Long(channel.getDeliveryTransport().longValue()).intValue());
			miChannel.setFrequency(channel.getFrequency());
			miChannel.setPresentationLanguage(channel.getPresentationLanguage());
			miChannel.setSubject(channel.getSubject());

			ITChannel itChannel = (ITChannel) miChannel.getRepositoryEntity();
			// Clearing first means the client's two subscriber lists replace the stored
			// subscriptions instead of being merged with them.
			itChannel.getChannelSubscriptions().clear();

			ContentDestination cd = channel.getContentDestination();
			// The destination changes only when the client supplies one and its base directory id
			// resolves. Otherwise the stored destination is left as it was.
			if (cd != null) {
				String dirIdentifier = cd.getBasePathDirectory();
				DirectoryInterface miDir = (DirectoryInterface) getMetadataObjectById(dirIdentifier);
				if (miDir != null) {
					String relPath = cd.getPath();
					miChannel.setContentDestination(miDir, relPath);
				}
			}

			// A null target list is treated as empty, so the channel ends with no subscriptions of
			// that kind.
			List<ContentSubscriber> contentSubscriberList = (List) channel.getContentSubscribers().getTargetList();
			if (contentSubscriberList == null) {
				contentSubscriberList = new ArrayList<ContentSubscriber>();
			}
			for (ContentSubscriber nextSubscriber : contentSubscriberList) {
				MetadataInterface miSub = getMetadataObjectById(nextSubscriber.getId());
				// Content and event subscribers both go into the single channel subscription
				// collection.
				itChannel.getChannelSubscriptions().add(miSub.getRepositoryEntity());
			}

			List<EventSubscriber> eventSubscriberList = (List) channel.getEventSubscribers().getTargetList();
			if (eventSubscriberList == null) {
				eventSubscriberList = new ArrayList<EventSubscriber>();
			}
			for (EventSubscriber nextSubscriber : eventSubscriberList) {
				MetadataInterface miSub = getMetadataObjectById(nextSubscriber.getId());
				itChannel.getChannelSubscriptions().add(miSub.getRepositoryEntity());
			}

			// The save is followed by refresh and by the reread below. As a result, the returned
			// Channel carries the modify time after this save as its version, which a later
			// updateChannel compares against.
			mi.update();
			mi.refresh();
		} catch (Exception e) {
			throw new RuntimeException(e.getMessage(), e);
		}

		// A new Channel object is returned, not the argument.
		channel = makeChannelFromMetadata(mi, false);
		return (channel);
	}

	/**
	 * Fills the common subscriber fields first, then the content-specific mail, archive and filter
	 * settings, and tags the object with type 44.
	 */
	private void populateContentSubscriberFromMetadata(ContentSubscriber subscriber, MetadataInterface mi,
			boolean doDescriptor) {
		populateSubscriberFromMetadata(subscriber, mi, doDescriptor);
		try {
			ContentSubscriberInterface miSubscriber = (ContentSubscriberInterface) mi;
			subscriber.setObjectType(44L);
			subscriber.setObjectTypeName("ContentSubscriber");

			subscriber.setArchiveReceiveBy(miSubscriber.getArchiveReceiveBy());
			subscriber.setDAVURLType(miSubscriber.getDavUrlType());
			subscriber.setEmailAddress(miSubscriber.getMail());
			subscriber.setEmailFormat(miSubscriber.getEmailFormat());
			subscriber.setEntryExclusionFilters(miSubscriber.entryExclusionFilters());
			subscriber.setEntryInclusionFilters(miSubscriber.entryInclusionFilters());
			subscriber.setFileMimeTypeExclusionFilters(miSubscriber.fileMimeTypeExclusionFilters());
			subscriber.setFileMimeTypeInclusionFilters(miSubscriber.fileMimeTypeInclusionFilters());
			subscriber.setNameValueExclusionFilters(miSubscriber.nameValueExclusionFilters());
			subscriber.setNameValueInclusionFilters(miSubscriber.nameValueInclusionFilters());
		} catch (Exception e) {
			throw new RuntimeException(e.getMessage(), e);
		}
	}

	/**
	 * Event subscribers have no extra fields. Only the type tag 45 is added to the common fields.
	 */
	private void populateEventSubscriberFromMetadata(EventSubscriber subscriber, MetadataInterface mi,
			boolean doDescriptor) {
		populateSubscriberFromMetadata(subscriber, mi, doDescriptor);
		subscriber.setObjectType(45L);
		subscriber.setObjectTypeName("EventSubscriber");
	}

	private void populateSubscriberFromMetadata(Subscriber subscriber, MetadataInterface mi, boolean doDescriptor) {
		// Common subscriber fields: descriptor flag, base content fields, destination, owning
		// person's name and delivery transport.
		subscriber.setDescriptor(doDescriptor);
		populateContentComponentFromMetadata(subscriber, mi);
		try {
			SubscriberInterface miSubscriber = (SubscriberInterface) mi;
			subscriber.setContentDestination(makeContentDestination(miSubscriber.getContentDestination()));
			PersonInterface miPerson = miSubscriber.getPerson();

			// The person is optional on read. When absent, the client's person field is not set.
			if (miPerson != null) {
				subscriber.setPerson(miPerson.getName());
			}

			// Full form converts each subscribed channel in descriptor form, so channels do not
			// load their subscribers back. Descriptor form gets an empty ReferenceList.
			if (!doDescriptor) {
				List<MetadataInterface> channelList = miSubscriber.getSubscribedChannels();
				ArrayList<Channel> channels = new ArrayList<Channel>(channelList.size());
				for (MetadataInterface channel : channelList) {
					channels.add(makeChannelFromMetadata(channel, true));
				}
				subscriber.setChannels(new ReferenceList<Channel>(channels));
			} else {
				subscriber.setChannels(new ReferenceList<Channel>());
			}

			subscriber.setDeliveryTransport(miSubscriber.getDeliveryTransport());

		} catch (Exception e) {
			throw new RuntimeException(e.getMessage(), e);
		}
	}

	/**
	 * Filters are replaced in two passes: every stored filter of each kind is removed, then every
	 * client filter is added. Example: the stored entry inclusion filters are [a, b] and the
	 * client has [b, c]; a and b are removed, then b and c are added.
	 */
	private void updateContentSubscriberMetadata(ContentSubscriber subscriber, MetadataInterface mi) {
		updateSubscriberMetadata(subscriber, mi);
		try {
			ContentSubscriberInterface miSubscriber = (ContentSubscriberInterface) mi;

			miSubscriber.setArchiveReceiveBy(subscriber.getArchiveReceiveBy());
			miSubscriber.setDavUrlType(subscriber.getDAVURLType());
			miSubscriber.setMail(subscriber.getEmailAddress());
			miSubscriber.setEmailFormat(subscriber.getEmailFormat());

			// remove existing filters
			List<String> filterList = miSubscriber.entryExclusionFilters();
			for (String filter : filterList) {
				miSubscriber.removeEntryExclusionFilter(filter);
			}
			filterList = miSubscriber.entryInclusionFilters();
			for (String filter : filterList) {
				miSubscriber.removeEntryInclusionFilter(filter);
			}
			filterList = miSubscriber.fileMimeTypeExclusionFilters();
			for (String filter : filterList) {
				miSubscriber.removeFileMimeTypeExclusionFilter(filter);
			}
			filterList = miSubscriber.fileMimeTypeInclusionFilters();
			for (String filter : filterList) {
				miSubscriber.removeFileMimeTypeInclusionFilter(filter);
			}
			filterList = miSubscriber.nameValueExclusionFilters();
			for (String filter : filterList) {
				miSubscriber.removeNameValueExclusionFilter(filter);
			}
			filterList = miSubscriber.nameValueInclusionFilters();
			for (String filter : filterList) {
				miSubscriber.removeNameValueInclusionFilter(filter);
			}

			// add new filters
			filterList = subscriber.getEntryExclusionFilters();
			for (String filter : filterList) {
				miSubscriber.addEntryExclusionFilter(filter);
			}
			filterList = subscriber.getEntryInclusionFilters();
			for (String filter : filterList) {
				miSubscriber.addEntryInclusionFilter(filter);
			}
			filterList = subscriber.getFileMimeTypeExclusionFilters();
			for (String filter : filterList) {
				miSubscriber.addFileMimeTypeExclusionFilter(filter);
			}
			filterList = subscriber.getFileMimeTypeInclusionFilters();
			for (String filter : filterList) {
				miSubscriber.addFileMimeTypeInclusionFilter(filter);
			}
			filterList = subscriber.getNameValueExclusionFilters();
			for (String filter : filterList) {
				miSubscriber.addNameValueExclusionFilter(filter);
			}
			filterList = subscriber.getNameValueInclusionFilters();
			for (String filter : filterList) {
				miSubscriber.addNameValueInclusionFilter(filter);
			}
		} catch (Exception e) {
			throw new RuntimeException(e.getMessage(), e);
		}
	}

	private void updateEventSubscriberMetadata(EventSubscriber subscriber, MetadataInterface mi) {
		updateSubscriberMetadata(subscriber, mi);
	}

	/**
	 * Common subscriber write: base content fields, subscribed channels and delivery transport.
	 */
	private void updateSubscriberMetadata(Subscriber subscriber, MetadataInterface mi) {
		updateContentObject(subscriber, mi);
		try {
			SubscriberInterface miSubscriber = (SubscriberInterface) mi;
			ITSubscriber jomaSubscriber = (ITSubscriber) miSubscriber.getRepositoryEntity();
			// Subscribed channels are cleared first. If the client reference list is null or not
			// populated, the subscriber is left with no subscribed channels.
			jomaSubscriber.getSubscribedChannels().clear();
			ReferenceList<Channel> channelRef = subscriber.getChannels();
			if (channelRef != null && channelRef.isPopulated()) {
				// The target list is cast to ArrayList, so a populated reference list must hold an
				// ArrayList.
				ArrayList<Channel> channelList = (ArrayList<Channel>) channelRef.getTargetList();
				for (Channel channelId : channelList) {
					MetadataInterface miChannel = getMetadataObjectById(channelId.getId());
					jomaSubscriber.getSubscribedChannels().add(miChannel.getRepositoryEntity());
				}
			}
			miSubscriber.setDeliveryTransport(subscriber.getDeliveryTransport());
		} catch (Exception e) {
			throw new RuntimeException(e.getMessage(), e);
		}
	}

	/**
	 * A null repository destination gives null. Directories and the server are carried over as
	 * repository keys, and the server also gets an object type id looked up from its type name.
	 */
	private ContentDestination makeContentDestination(com.ralnoro.services.information.metadata.ContentDestination cd) {
		if (cd == null)
			return null;
		try {
			ContentDestination contentDestination = new ContentDestination();
			contentDestination.setBasePath(cd.getBasePath());
			DirectoryInterface dir = cd.getBasePathDirectory();
			if (dir != null) {
				contentDestination.setBasePathDirectory(dir.getReposKey());
			}
			dir = cd.getDirectory();
			if (dir != null) {
				contentDestination.setDirectory(dir.getReposKey());
			}
			contentDestination.setPath(cd.getPath());
			com.ralnoro.services.information.metadata.ServerInterface server = cd.getServer();
			if (server != null) {
				ObjectIdentity od = new ObjectIdentity();
				od.setId(server.getReposKey());
				// The server's type name is mapped to a numeric type id so the client can identify
				// which kind of object it is.
				od.setObjectType(this.getObjectTypeId(server.getType()));
				contentDestination.setServer(od);
			}
			return contentDestination;
		} catch (Exception e) {
			throw new RuntimeException(e.getMessage(), e);
		}
	}

	private PublishPackage makePackageFromMetadata(PackageInterface nextPackage) {

		PublishPackage result = new PublishPackage();
		// The common content fields are copied first. The id, name and description set below then
		// overwrite them with the package's own values.
		populateContentObject(result, nextPackage);

		try {
			result.setId(nextPackage.getReposKey());
			result.setName(nextPackage.getName());
			result.setDescription(nextPackage.getDescription());
			result.setAbstract(nextPackage.getAbstract());
			result.setContentDestination(makeContentDestination(nextPackage.getContentDestination()));
			result.setDisplayDescription(nextPackage.getDisplayDescription());
			result.setDisplayName(nextPackage.getDisplayName());
			// The expiration is read as a millisecond count and wrapped in a Date. The creation
			// and expiration times of result packages are handled the same way.
			result.setExpirationDate(new Date(nextPackage.getExpirationDate()));
			result.setObjectType(47L);
			result.setObjectTypeName("PublishPackage");
			result.setPublisherAlias(nextPackage.getPublisherAlias());

			// Each property name becomes one multi-valued attribute, and a name with null values
			// gets an empty list. This matches makeAttributes, except that here the attributes are
			// appended to the package's existing properties list.
			AttributeMapInterface attributeMap = nextPackage.getProperties();
			if (attributeMap != null) {
				String[] attributeNames = attributeMap.listAttributeNames();
				for (int i = 0; i < attributeNames.length; i++) {
					String[] values = attributeMap.getAttributes(attributeNames[i]);
					List<String> valueList = values != null ? Arrays.asList(values) : new ArrayList<String>();
					MultiValueAttribute attribute = new MultiValueAttribute();
					attribute.setName(attributeNames[i]);
					attribute.setValue(valueList);
					result.getProperties().add(attribute);
				}
			}

			return (result);
		} catch (Exception e) {
			throw new RuntimeException(e.getMessage(), e);
		}
	}

	/**
	 * A null package gives null. The identifier is first parsed as a repository key. If parsing
	 * throws IllegalArgumentException, the conversion step is skipped and the result stays null.
	 */
	public ResultPackage getResultPackage(PublishPackage inPackage) {
		ResultPackage result = null;

		if (inPackage == null) {
			return (result);
		}

		try {
			String identifier = inPackage.getId();

			OMRRepositoryKey ork = null;
			try {
				// Constructing the key is the format check that decides which path runs.
				ork = new OMRRepositoryKey(identifier);

				PackageInterface miPackage = (PackageInterface) getMetadataObjectById(identifier);
				if (miPackage == null) {
					throw new RuntimeException(RB.getStringResource("PublishOMRDao.objectNotFound.ex.txt"));
				}
				// The package's service object is cast to a result package and converted into the
				// client tree of entries.
				ResultPackageInterface miResult = (ResultPackageInterface) miPackage.newServiceObject();

				result = makeResultPackage(miResult);
			}

			// the identifier is not a repository key
			catch (IllegalArgumentException ex) {
				ork = null;
			}

			InformationServiceInterface infoService = getInformationService();
			PackageInterface miPackage = (PackageInterface) infoService.fetchEntityByKey(getUserContext(),
					identifier);

		} catch (RemoteException e) {
			throw new RuntimeException(e.getMessage(), e);
		} catch (ServiceException e) {
			throw new RuntimeException(e.getMessage(), e);
		}

		return (result);
	}

	/**
	 * Result packages are marked read-only with type 48. Event data and name-value properties are
	 * copied only when the repository returns them.
	 */
	private ResultPackage makeResultPackage(ResultPackageInterface miResult) {
		ResultPackage result = new ResultPackage();
		try {
			result.setName(miResult.getName());
			result.setDescription(miResult.getDescription());
			result.setAbstract(miResult.getAbstract());
			result.setCreationDateTime(new Date(miResult.getCreationDateTime()));
			result.setEntityKey(miResult.getEntityKey());
			EventDataInterface eventData = miResult.getEventData();
			if (eventData != null) {
				EventData ed = new EventData();
				ed.setEventBody(eventData.getBodyAsString());
				ed.setPersisted(eventData.isPackagePersisted());
				result.setEventData(ed);
			}
			result.setExpirationDateTime(new Date(miResult.getExpirationDateTime()));
			result.setNested(miResult.isNested());
			result.setObjectType(48L);
			result.setReadOnly(true);
			AttributeMapInterface attributeMap = miResult.getNameValuePairs();
			if (attributeMap != null) {
				result.setProperties(makeAttributes(attributeMap));
			}

			// Entries are converted in order. An entry of a type not handled by
			// makeEntryFromPublishContent is added as null.
			EntryInterface[] entries = miResult.getEntries();
			if (entries != null && entries.length > 0) {
				for (int i = 0; i < entries.length; i++) {
					EntryInterface entry = entries[i];
					Entry newEntry = makeEntryFromPublishContent(entry);
					result.getEntries().add(newEntry);
				}
			}
			return (result);
		} catch (RemoteException e) {
			throw new RuntimeException(e.getMessage(), e);
		} catch (ServiceException e) {
			throw new RuntimeException(e.getMessage(), e);
		}
	}

	/**
	 * Type tests run in a fixed order, so an object implementing more than one entry interface is
	 * converted by the first match. A nested result package recurses through makeResultPackage.
	 */
	private Entry makeEntryFromPublishContent(EntryInterface entry) {
		if (entry == null) {
			return (null);
		}

		if (entry instanceof ReferenceEntryInterface) {
			return (makeReferenceEntryFromContent((ReferenceEntryInterface) entry));
		} else if (entry instanceof TextFileEntryInterface) {
			return (makeTextFileEntryFromContent((TextFileEntryInterface) entry));
		} else if (entry instanceof HTMLEntryInterface) {
			return (makeHTMLEntryFromContent((HTMLEntryInterface) entry));
		} else if (entry instanceof BinaryFileEntryInterface) {
			return (makeBinaryFileEntryFromContent((BinaryFileEntryInterface) entry));
		} else if (entry instanceof LibraryMemberEntryInterface) {
			return (makeLibraryMemberEntryFromContent((LibraryMemberEntryInterface) entry));
		} else if (entry instanceof ViewerEntryInterface) {
			return (makeViewerEntryFromContent((ViewerEntryInterface) entry));
		} else if (entry instanceof ResultPackageInterface) { // nested
			return (makeResultPackage((ResultPackageInterface) entry));
		} else {
			return (null);
		}

	}

	/**
	 * Viewer entries carry metadata plus the full body. The stream is closed in finally even if
	 * reading fails.
	 */
	private ViewerEntry makeViewerEntryFromContent(ViewerEntryInterface entry) {
		ViewerEntry result = new ViewerEntry();
		populateEntryFromContent(result, entry);
		try {
			result.setEncoding(entry.getEncoding());
			result.setName(entry.getName());
			result.setMIMEType(entry.getMIMEType());
			// The numeric viewer type is wrapped in a BigDecimal for the client object. The
			// library member type and the HTML file role are wrapped the same way.
			result.setViewerType(new BigDecimal(entry.getViewerType()));

			try {
				InputStream inStream = entry.getInputStream();
				try {
					byte[] body = getBodyFromInputStream(inStream);
					result.setBody(body);
				} finally {
					inStream.close();
				}
			} catch (IOException ex) {
				throw new RuntimeException(ex.getMessage(), ex);
			}
		} catch (TransportException ex) {
			throw new RuntimeException(ex.getMessage(), ex);
		} catch (RemoteException ex) {
			throw new RuntimeException(ex.getMessage(), ex);
		}
		return (result);
	}

	/**
	 * Library member entries hold only references to the member and library, with no body to read.
	 */
	private LibraryMemberEntry makeLibraryMemberEntryFromContent(LibraryMemberEntryInterface entry) {
		LibraryMemberEntry result = new LibraryMemberEntry();
		populateEntryFromContent(result, entry);
		try {
			result.setMemberName(entry.getMemberName());
			result.setLibraryName(entry.getLibraryName());
			result.setLibraryMemberType(new BigDecimal(entry.getLibraryMemberType()));
		} catch (TransportException ex) {
			throw new RuntimeException(ex.getMessage(), ex);
		} catch (RemoteException ex) {
			throw new RuntimeException(ex.getMessage(), ex);
		}
		return (result);
	}

	/**
	 * The binary body is read fully into memory before the stream is closed.
	 */
	private BinaryFileEntry makeBinaryFileEntryFromContent(BinaryFileEntryInterface entry) {
		BinaryFileEntry result = new BinaryFileEntry();
		populateEntryFromContent(result, entry);
		try {
			result.setMIMEType(entry.getMIMEType());
			result.setName(entry.getName());
			InputStream inStream = entry.getInputStream();
			try {
				byte[] body = getBodyFromInputStream(inStream);
				result.setBody(body);
			} finally {
				inStream.close();
			}
		} catch (TransportException ex) {
			throw new RuntimeException(ex.getMessage(), ex);
		} catch (RemoteException ex) {
			throw new RuntimeException(ex.getMessage(), ex);
		} catch (IOException ex) {
			throw new RuntimeException(ex.getMessage(), ex);
		}
		return (result);
	}

	/**
	 * The main file and each companion file are converted the same way. Companions are appended
	 * after any already on the client entry.
	 */
	private HTMLEntry makeHTMLEntryFromContent(HTMLEntryInterface entry) {
		HTMLEntry result = new HTMLEntry();
		populateEntryFromContent(result, entry);
		try {
			HTMLFileInterface mainFile = entry.getFile();
			HTMLFile mainBodyFile = makeHTMLFileFromContent(mainFile);
			result.setMainFile(mainBodyFile);

			HTMLFileInterface[] companionFiles = entry.getCompanionFiles();
			for (int i = 0; i < companionFiles.length; i++) {
				HTMLFileInterface nextFile = companionFiles[i];
				HTMLFile nextCompanion = makeHTMLFileFromContent(nextFile);
				result.getCompanionFiles().add(nextCompanion);
			}
		} catch (TransportException ex) {
			throw new RuntimeException(ex.getMessage(), ex);
		} catch (RemoteException ex) {
			throw new RuntimeException(ex.getMessage(), ex);
		}
		return (result);
	}

	/**
	 * The body is read and the stream closed before the descriptive fields are copied.
	 */
	private HTMLFile makeHTMLFileFromContent(HTMLFileInterface content) {
		HTMLFile result = new HTMLFile();
		try {

			InputStream mainInstream = content.getInputStream();
			try {
				byte[] mainBody = getBodyFromInputStream(mainInstream);
				result.setBody(mainBody);
			} finally {
				mainInstream.close();
			}
			result.setEncoding(content.getEncoding());
			result.setName(content.getName());
			result.setMIMEType(content.getMIMEType());
			result.setRole(new BigDecimal(content.getRole()));
			result.setURL(content.getURL());
		} catch (RemoteException ex) {
			throw new RuntimeException(ex.getMessage(), ex);
		} catch (IOException ex) {
			throw new RuntimeException(ex.getMessage(), ex);
		}
		return (result);
	}

	/**
	 * The text is read one character at a time until read returns -1. The buffer starts at 2048
	 * characters and grows as needed, and the reader is closed in finally.
	 */
	private TextFileEntry makeTextFileEntryFromContent(TextFileEntryInterface entry) {
		TextFileEntry result = new TextFileEntry();
		populateEntryFromContent(result, entry);
		try {
			StringBuffer bodyBuffer = new StringBuffer(2048);
			result.setMIMEType(entry.getMIMEType());
			result.setName(entry.getName());
			Reader reader = entry.getReader();
			try {
				int readChar = reader.read();
				while (readChar != -1) {
					bodyBuffer.append((char) readChar);
					readChar = reader.read();
				}
			} finally {
				reader.close();
			}
			result.setBody(bodyBuffer.toString());
		} catch (TransportException ex) {
			throw new RuntimeException(ex.getMessage(), ex);
		} catch (RemoteException ex) {
			throw new RuntimeException(ex.getMessage(), ex);
		} catch (IOException ex) {
			throw new RuntimeException(ex.getMessage(), ex);
		}
		return (result);
	}

	/**
	 * Reference entries hold only the reference and its type.
	 */
	private ReferenceEntry makeReferenceEntryFromContent(ReferenceEntryInterface entry) {
		ReferenceEntry result = new ReferenceEntry();
		populateEntryFromContent(result, entry);
		try {
			result.setReference(entry.getReference());
			result.setReferenceType(entry.getReferenceType());
		} catch (TransportException ex) {
			throw new RuntimeException(ex.getMessage(), ex);
		} catch (RemoteException ex) {
			throw new RuntimeException(ex.getMessage(), ex);
		}
		return (result);
	}

	/**
	 * Shared fields for every entry kind: description, entity key, properties when present, and
	 * the read-only flag.
	 */
	private void populateEntryFromContent(Entry result, EntryInterface entry) {
		try {

			result.setDescription(entry.getDescription());
			result.setEntityKey(entry.getEntityKey());

			AttributeMapInterface attributeMap = entry.getNameValuePairs();
			if (attributeMap != null) {
				result.setProperties(makeAttributes(attributeMap));
			}
			result.setReadOnly(entry.isReadOnly());
		} catch (TransportException ex) {
			throw new RuntimeException(ex.getMessage(), ex);
		} catch (RemoteException ex) {
			throw new RuntimeException(ex.getMessage(), ex);
		}
	}

	/**
	 * Example: a map with the name "k" holding ["v1", "v2"] gives one attribute k = [v1, v2].
	 * Non-null values are wrapped with Arrays.asList, which gives a fixed-size list.
	 */
	private List<MultiValueAttribute> makeAttributes(AttributeMapInterface attributeMap) {
		try {
			List<MultiValueAttribute> result = new ArrayList<MultiValueAttribute>();

			String[] attributeNames = attributeMap.listAttributeNames();
			for (int i = 0; i < attributeNames.length; i++) {
				String[] values = attributeMap.getAttributes(attributeNames[i]);
				List<String> valueList = values != null ? Arrays.asList(values) : new ArrayList<String>();
				MultiValueAttribute attribute = new MultiValueAttribute();
				attribute.setName(attributeNames[i]);
				attribute.setValue(valueList);
				result.add(attribute);
			}

			return (result);
		} catch (RemoteException ex) {
			throw new RuntimeException(ex.getMessage(), ex);
		}
	}

	/**
	 * Copies the stream in 4096-byte chunks until read returns -1. For example, a 10000-byte
	 * stream could be read as 4096, 4096 and 1808 bytes, though read may return fewer. The stream
	 * is left open, and each caller closes it.
	 */
	private byte[] getBodyFromInputStream(InputStream inStream) {
		try {
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] body = new byte[4096];
			int readlen = inStream.read(body);
			while (readlen != -1) {
				out.write(body, 0, readlen);
				readlen = inStream.read(body);
			}

			return (out.toByteArray());
		} catch (IOException ex) {
			throw new RuntimeException(ex.getMessage(), ex);
		}
	}

}
