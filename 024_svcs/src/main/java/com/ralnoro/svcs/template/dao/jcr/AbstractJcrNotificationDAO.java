package com.ralnoro.svcs.template.dao.jcr;

import com.ralnoro.framework.commons.util.LocaleUtil;
import com.ralnoro.svcs.common.client.ObjectIdentityUtils;
import com.ralnoro.svcs.common.client.dao.jcr.JcrContentUtils;
import com.ralnoro.svcs.common.client.dao.jcr.MutableJcrNodeMapper;
import com.ralnoro.svcs.common.client.dao.jcr.SASJcrTemplate;
import com.ralnoro.svcs.commons.ObjectIdentity;
import com.ralnoro.svcs.content.commons.springextensions.jcr.JcrCallback;
import com.ralnoro.svcs.content.commons.springextensions.jcr.JcrTemplate;
import com.ralnoro.svcs.content.folder.client.Folder;
import com.ralnoro.svcs.content.folder.client.FolderService;
import com.ralnoro.svcs.content.framework.client.ObjectExistsException;
import com.ralnoro.svcs.content.framework.client.ObjectModifiedException;
import com.ralnoro.svcs.content.framework.client.ObjectNotFoundException;
import com.ralnoro.svcs.content.framework.client.ValidationException;
import com.ralnoro.svcs.content.navigation.client.ContainerNode;
import com.ralnoro.svcs.content.navigation.client.NavigationNode;
import com.ralnoro.svcs.content.navigation.client.NavigationService;
import com.ralnoro.svcs.content.versioning.client.VersioningException;
import com.ralnoro.svcs.content.versioning.client.VersioningService;
import com.ralnoro.svcs.template.client.NotificationContent;
import com.ralnoro.svcs.template.dao.NotificationContentDAO;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import javax.jcr.Node;
import javax.jcr.NodeIterator;
import javax.jcr.RepositoryException;
import javax.jcr.Session;
import javax.jcr.version.Version;
import javax.jcr.version.VersionHistory;
import javax.jcr.version.VersionIterator;

import org.apache.commons.lang.StringUtils;
import org.apache.jackrabbit.util.SpecialNameChars;
import org.apache.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;

/**
 * Abstract DAO used for JCR Notification Templates.
 *
 * Operations are performed on nodes under the root JCR folder for notifications.
 * The root JCR folder is broken into locale sub-folders, as follows, '/notification/en'.
 *
 * All operations take place in the context of this sub-folder
 *
 *
 * @param <T>
 *            The type of notification object.
 */
public abstract class AbstractJcrNotificationDAO<T extends NotificationContent> implements NotificationContentDAO<T> {

	private static final Logger logger = Logger.getLogger(AbstractJcrNotificationDAO.class);

	private final static String JCR_TYPE_NOTIFICATION_CONTENT = "nt:davresource";

	private VersioningService       versioningService;
	private FolderService folderService;
	private SASJcrTemplate          sasJcrTemplate;
	private JcrTemplate             jcrTemplate;
	private NavigationService       navigationService;

	private JcrContentUtils jcrUtils = new JcrContentUtils();

	@Autowired
	public void setVersioningService(VersioningService versioningService) {
		this.versioningService = versioningService;
	}

	@Autowired
	public void setFolderService(@Qualifier("folderContentService") FolderService folderService) {
		this.folderService = folderService;
	}

	@Autowired
	public void setSasJcrTemplate(@Qualifier("sasJcrTemplate") SASJcrTemplate sasJcrTemplate) {
		this.sasJcrTemplate = sasJcrTemplate;
	}

	@Autowired
	public void setJcrTemplate(JcrTemplate jcrTemplate) {
		this.jcrTemplate = jcrTemplate;
	}

	@Autowired
	public void setNavigationService(@Qualifier("navigationContentService")NavigationService navigationService) {
		this.navigationService = navigationService;
	}

	public void setJcrContentUtils(JcrContentUtils jcrUtils) {
		this.jcrUtils = jcrUtils;
	}

	/**
	 * Mapper used to update the nodes in jcr storage.
	 *
	 * @return The mutable JcrNodeMapper.
	 */
	public abstract MutableJcrNodeMapper<T> getNodeMapper();

	/**
	 * mapper used during node creation.
	 *
	 * @return the NotificationNodeCreateMapper.
	 */
	public abstract MutableJcrNodeMapper<T> getCreateMapper();

	/**
	 * The path to the root notification folder.
	 *
	 * The path is under the SAS Content tree.
	 *
	 * @return
	 */
	public abstract String getPath();

	/**
	 * Implementations return the object type associated to them.
	 *
	 * @return
	 */
	public abstract long getObjectType();

	/**
	 * Copy unique properties from 'from' to 'to'.
	 *
	 * To be overridden by NotificationTemplate
	 *
	 * @param from
	 * @param to
	 */
	public abstract void copyTemplateProperties(T from, T to);

	/**
	 * Generate the Folder Names for serach operations.
	 *
	 * The folder names for notifications is based on the Locale
	 *
	 * @param locale
	 * @return
	 */
	private String getLocaleFolderName(Locale locale) {
		// For example, Locale("fr","CA") gives "fr_CA" and Locale("fr") gives "fr". Variants are
		// ignored, so locales that differ only by variant share a folder.
		String lang = locale.getLanguage();
		String country = locale.getCountry();
		return StringUtils.isBlank(country) ? lang : (lang + "_" + country);
	}

	/**
	 * Persist a new template
	 *
	 * @param template
	 *            The notification template to persist
	 * @return The persisted template.
	 * @throws ObjectNotFoundException
	 * @throws ObjectExistsException
	 * @throws ValidationException
	 */
	public T create(T template) throws ObjectNotFoundException, ObjectExistsException, ValidationException {

		// These checks run before any folder is created or touched.
		if (template.getLocale() == null) {
			logger.error("Locale value cannot be null");
			throw new RuntimeException("Locale value cannot be null");
		}
		if (StringUtils.isBlank(template.getName())) {
			logger.error("Template Name cannot be null");
			throw new RuntimeException("Template Name cannot be null");
		}
		String localeFolderName = getLocaleFolderName(template.getLocale());

		// The root folder must already exist; only the locale folder is created on demand.
		Folder parentFolder = folderService.getFolderByPath(this.getPath(), 79L);

		boolean exists = folderService.childExists(parentFolder, localeFolderName, 79L);

		Folder localeFolder = null;
		if (!exists) {
			localeFolder = folderService.createFolder(parentFolder, localeFolderName, null);
		} else {
			localeFolder = folderService.getFolderByPath(this.getPath() + "/" + localeFolderName, 79L);
		}
		ObjectIdentity parent = ObjectIdentityUtils.createObjectIdentity(localeFolder);
		// The object type is stamped here so the type-filtered lookups and findByLocale recognise
		// the node.
		template.setObjectType(getObjectType());
		// The node is written with the create mapper; all later reads and updates use the node
		// mapper.
		T temp = this.sasJcrTemplate.create(parent, template, template.getName(), JCR_TYPE_NOTIFICATION_CONTENT,
				false, getCreateMapper());
		final ObjectIdentity oid = ObjectIdentityUtils.createObjectIdentity(temp);
		// get the node, turn versioning on
		return this.jcrTemplate.execute(new JcrCallback<T>() {
			public T doInJcr(Session session) throws RepositoryException, IOException {
				Node tNode = jcrUtils.getNodeByObjectIdentity(oid, session);
				jcrUtils.enableVersioning(tNode, true); // turn versioning on
				// for
				// this node
				return getNodeMapper().mapFromJcrNode(tNode);
			}
		});
	}

	/**
	 * Delete an notification template from jcr.
	 *
	 */
	public boolean delete(T template) throws ObjectNotFoundException {

		// Only the id and this DAO's object type identify the node; the template's other fields
		// are not used.
		return sasJcrTemplate.deleteById(new ObjectIdentity(getObjectType(), template.getId()));
	}

	/**
	 * Find an object by its Id
	 *
	 * @param id
	 *            the jcrId
	 * @return the jcrtemplate with that jcrId
	 * @throws ObjectNotFoundException
	 *             if there's no jcrtemplate with that jcrId
	 */
	public T findById(String id) throws ObjectNotFoundException {

		return sasJcrTemplate.findById(new ObjectIdentity(getObjectType(), id), getNodeMapper());
	}

	/**
	 * Find an object by its Id and version
	 *
	 * @param id
	 *            the jcrId
	 * @param version
	 *            the version
	 * @return the jcrtemplate with that jcrId
	 * @throws ObjectNotFoundException
	 *             if there's no jcrtemplate with that jcrId
	 */
	public T findById(String id, String version) throws ObjectNotFoundException {

		// Public versions start at 1 and JCR versions at 0, so "3" is looked up as "1.2".
		String jcrVersion = JcrVersionUtils.convertToJcrVersion(version);
		return sasJcrTemplate.findVersionById(new ObjectIdentity(getObjectType(), id), jcrVersion, getNodeMapper());
	}

	/**
	 * Find list of notification templates in a given Locale.
	 *
	 * @return list of notification templates for the given Locale.
	 */
	public List<T> findByLocale(final java.util.Locale locale) throws ObjectNotFoundException {

		final String localeFolder = getLocaleFolderName(locale);
		// Returns null, not an empty list, when the locale folder is missing.
		return this.jcrTemplate.execute(new JcrCallback<List<T>>() {
			public List<T> doInJcr(Session session) throws RepositoryException, IOException {
				String path = getPath() + "/" + localeFolder;

				Node parentNode = jcrUtils.getNodeByPath(path, session);
				if (parentNode == null) {
					logger.error("Locale Folder " + localeFolder + " not found ");
					return null;
				}

				List<T> ret = new ArrayList<T>();

				NodeIterator children = parentNode.getNodes();

				while (children.hasNext()) {
					Node child = children.nextNode();
					// Every child must carry sas:objectType, since getProperty throws when the
					// property is absent. Children of other types are skipped.
					if (child.getProperty("sas:objectType").getLong() == getObjectType()) {
						ret.add(getNodeMapper().mapFromJcrNode(child));
					}
				}
				return ret;
			}
		});
	}

	/**
	 * Find an object by its name
	 *
	 * @param path
	 *            The path to the notification object
	 * @param name
	 *            The name of the notification object.
	 * @param locale
	 *            The locale of the notification object, value included in
	 *            object path.
	 * @return the requested notification object
	 * @throws ObjectNotFoundException
	 *             if the object is not found.
	 */
	public T findByName(String path, String name, Locale locale) throws ObjectNotFoundException {

		// The caller's path is used in place of getPath(). The name is escaped with
		// SpecialNameChars so it forms a valid JCR path segment.
		String localeFolderName = getLocaleFolderName(locale);
		String templatePath = path + "/" + localeFolderName + "/" + SpecialNameChars.encode(name);
		T template = sasJcrTemplate.findByPath(templatePath, getObjectType(), getNodeMapper());
		if (template == null) {
			throw new ObjectNotFoundException("Unable to find template " + name + " in locale " + locale, null);
		}
		return template;
	}

	/**
	 * Find an object by its name and locale
	 *
	 * @param name
	 *            The name of the notification object.
	 * @param locale
	 *            The locale of the notification object.
	 * @param version
	 *            the notification object version.
	 * @return the requested object
	 * @throws ObjectNotFoundException
	 *             if the object is not found.
	 */
	public T findByName(String name, Locale locale, String version) throws ObjectNotFoundException {

		String localeFolderName = getLocaleFolderName(locale);

		String jcrVersion = JcrVersionUtils.convertToJcrVersion(version);

		String templatePath = getPath() + "/" + localeFolderName + "/" + SpecialNameChars.encode(name);
		T template = sasJcrTemplate.findVersionByPath(templatePath, getObjectType(), jcrVersion, getNodeMapper());
		if (template == null) {
			throw new ObjectNotFoundException("Unable to find template " + name + " in locale " + locale, null);
		}
		return template;
	}

	/**
	 * Return all versions of templates by name
	 *
	 * @param name
	 *            The name of the notification object.
	 * @param locale
	 *            The locale of the notification object.
	 * @return The List of AllVersions of the specified name and locale.
	 * @throws ObjectNotFoundException
	 *             if object(s) not found.
	 */
	public List<T> getAllVersions(String name, final Locale locale) throws ObjectNotFoundException {
		final String localeFolder = getLocaleFolderName(locale);
		return this.jcrTemplate.execute(new JcrCallback<List<T>>() {
			public List<T> doInJcr(Session session) throws RepositoryException, IOException {
				// Returns null when no node exists at this path.
				String path = getPath() + "/" + localeFolder + "/" + SpecialNameChars.encode(name);
				Node node = jcrUtils.getNodeByPath(path, session);
				if (node == null) {
					return null;
				}

				VersionHistory vh = node.getVersionHistory();
				VersionIterator vIter = vh.getAllVersions();
				List<T> ret = new ArrayList<T>();
				while (vIter.hasNext()) {
					Version version = vIter.nextVersion();
					// jcr:rootVersion holds no content of its own. Every other version is read by
					// its JCR name, such as "1.0".
					if (!version.getName().equals("jcr:rootVersion")) {

						// get the node for this version
						ret.add(sasJcrTemplate.findVersionByPath(path, getObjectType(), version.getName(),
								getNodeMapper()));
					}
				}

				return ret;
			}
		});
	}

	public List<Locale> getAvailableLocales() throws ObjectNotFoundException {
		// Each child folder name, such as "fr_CA", is parsed back into a Locale. Returns null when
		// the root path is absent.
		ContainerNode node = (ContainerNode) navigationService.getObjectByPath(getPath(), 79L);
		if (node == null) {
			return null;
		}

		List<Locale> locales = new ArrayList<Locale>();
		List<NavigationNode> children = navigationService.getChildren(node);
		for (NavigationNode child : children) {
			locales.add(LocaleUtil.getLocaleFromString(child.getContentObject().getName()));
		}

		return locales;
	}

	/**
	 * Update the Notification Template
	 *
	 * @param template
	 *            The notification template to persist.
	 * @return the updated template.
	 * @throws ObjectModifiedException
	 *             Thrown if the object has changed since last retrieval from
	 *             the repository.
	 * @throws ObjectNotFoundException
	 *             if no object with the given id or name exists.
	 */
	public T update(T template) throws ObjectNotFoundException, ObjectModifiedException, VersioningException {

		// The order matters. The node is checked out before writing, the write is checked against
		// the internal version, and check-in then records a new version.
		ObjectIdentity oid = ObjectIdentityUtils.createObjectIdentity(template);

		versioningService.checkOut(oid);

		sasJcrTemplate.update(template, template.getInternalVersion(), getNodeMapper());

		versioningService.checkIn(oid, template.getCheckinComment());

		// have to do a subsequent read to retrieve the latest version
		// populated.
		return findByName(getPath(), template.getName(), template.getLocale());
	}

	/**
	 * Activate a Version
	 *
	 * @param name
	 * 		 The name of the version to be activated
	 * @param locale
	 * 		The locale of the version to be activated
	 * @param version
	 * 		The version to be activated, note the version onwards starts with 1 the jcr version always starts with 0
	 * @return
	 * @throws ObjectNotFoundException
	 * @throws ObjectModifiedException
	 * @throws VersioningException
	 */
	public T activate(String name, Locale locale, String version) throws ObjectNotFoundException,
			ObjectModifiedException, VersioningException {

		String jcrVersion = JcrVersionUtils.convertToJcrVersion(version);

		// jcrVersion already carries the "1." prefix, so the second conversion inside findByName
		// leaves it unchanged.
		T templateToBeActivated = findByName(name, locale, jcrVersion);
		// The current template is the head node, read without a version.
		T currentTemplate = findByName(getPath(), name, locale);
		
		// prevent duplicate active version fromm being added by checking version equality
		if(!templateToBeActivated.getVersion().equals(currentTemplate.getVersion())){
			// Name and locale stay those of the head node. Activating therefore adds a new head
			// version carrying the chosen version's content, rather than moving back in history.
			copyTemplate(templateToBeActivated, currentTemplate);
			T activatedTemplate = update(currentTemplate);
			return activatedTemplate;
		} else {
			
			return currentTemplate;
		}
		
	}

	/**
	 * Copy unique properties from one notification template to another.
	 * 
	 * @param from
	 * @param to
	 */

	private void copyTemplate(T from, T to) {

		to.setContentStream(from.getContentStream());
		to.setContentType(from.getContentType());
		to.setDescription(from.getDescription());
		to.setEncoding(from.getEncoding());
		copyTemplateProperties(from, to);

	}

}
