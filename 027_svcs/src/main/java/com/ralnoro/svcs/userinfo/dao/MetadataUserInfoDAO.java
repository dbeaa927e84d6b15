/*
 * Reads user, group and capability information from a metadata repository over the "omi" protocol,
 * running every query as the injected publishUser context. Single-user lookups go through
 * findPerson to a remote Person object, and their remote failures are wrapped in
 * SASFrameworkException. Group, search and capability lookups use browse searches whose templates
 * fetch the needed associations up front, which the helpers then read with get. Preferences are
 * gathered by a depth-first walk of property sets in which the first value seen for a name wins.
 * The locale comes from those preferences, then the configuration settings, then the JVM default.
 * Capability lookups select ApplicationActions that grant Execute, keep those whose tree belongs
 * to the current client application, and collect their identities.
 */
package com.ralnoro.svcs.userinfo.dao;

import com.ralnoro.framework.commons.SASFrameworkException;
import com.ralnoro.framework.commons.holders.ClientApplicationNameHolder;
import com.ralnoro.framework.commons.util.LocaleUtil;
import com.ralnoro.framework.services.metadata.BaseAssociationFilter;
import com.ralnoro.framework.services.metadata.BrowseMetadataUtil;
import com.ralnoro.metadata.remote.Email;
import com.ralnoro.metadata.remote.MdException;
import com.ralnoro.metadata.remote.Person;
import com.ralnoro.metadata.remote.Phone;
import com.ralnoro.metadata.remote.Property;
import com.ralnoro.metadata.remote.PropertySet;
import com.ralnoro.services.ServiceException;
import com.ralnoro.services.information.Filter;
import com.ralnoro.services.information.InformationServiceInterface;
import com.ralnoro.services.information.browse.BrowseMetadataInterface;
import com.ralnoro.services.information.metadata.PersonInterface;
import com.ralnoro.services.user.UserContextInterface;
import com.ralnoro.svcs.config.client.ConfigurationServiceInterface;
import com.ralnoro.svcs.userinfo.client.IdentityDetails;
import com.ralnoro.svcs.userinfo.client.UserContactInfo;
import com.ralnoro.svcs.userinfo.client.UserDetails;
import com.ralnoro.svcs.userinfo.client.UserNotFoundException;

import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Properties;

import org.apache.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Repository;

@Repository
public class MetadataUserInfoDAO implements UserInfoDAOInterface
{
	private static final Logger logger = Logger.getLogger(MetadataUserInfoDAO.class);
	public static final String FOUNDATION_GROUP = "Foundation";
	public static final String USE_NAME_ATTRIBUTE = "Name";
	public static final String USE_DESC_ATTRIBUTE = "Desc";

	/**
	 * Every repository search in this class passes this context rather than any per-request user,
	 * so results reflect what the publishUser identity can see.
	 */
	private UserContextInterface metadataUser;

	private InformationServiceInterface infoService;
	private ConfigurationServiceInterface config;
	/**
	 * The one protocol list passed to every search. Arrays.asList gives a fixed-size list, so
	 * supporting more protocols means replacing the field rather than adding to it.
	 */
	private List<String> protocols = Arrays.asList("omi");

	/**
	 * Used by flattenGroup: fetches the group's MemberIdentities with each member's Name and
	 * DisplayName, which flattenGroup reads through BrowseMetadataUtil.
	 */
	private static final String IDENTITY_GROUP_TEMPLATE = 
					"<Templates><Identity Name=\"\" DisplayName=\"\"><MemberIdentities /></Identity></Templates>";

	/**
	 * Fetches member persons and nested groups, each Person's emails, phones and property sets,
	 * and nested property sets with their properties. The browse-side helpers read all of these
	 * with get.
	 */
	private static final String MEMBERS_INFO_TEMPLATE = "<Templates><IdentityGroup><MemberIdentities><Person /><IdentityGroup /></MemberIdentities></IdentityGroup><Person Name=\"\" Desc=\"\" DisplayName=\"\"><EmailAddresses /><PhoneNumbers /><PropertySets /></Person><Email Address=\"\" /><Phone Number=\"\" /><PropertySet><PropertySets /><SetProperties /></PropertySet><Property Name=\"\" DefaultValue=\"\" PropertyName=\"\" /></Templates>";

	/**
	 * Fetches each ApplicationAction's access controls with their identities, and its trees with
	 * parent trees and software components; findCapabilities and getApplication walk these
	 * associations.
	 */
	private static final String CAPABILITY_TEMPLATE = "<Templates><ApplicationAction Name=\"\" ActionIdentifier=\"\" ActionType=\"\"><AccessControls /><Trees /></ApplicationAction><AccessControl><Identities /></AccessControl><Tree><ParentTree /><SoftwareComponents /></Tree><Identity Name=\"\" DisplayName=\"\" /></Templates>";

	/**
	 * Opening half of the capability XMLSelect; findCapabilities puts the or-joined
	 * ActionIdentifier tests between this and CAPABILITY_SEARCH_END, which keeps only actions
	 * granting Execute.
	 */
	private static final String CAPABILITY_SEARCH_BEGIN = 
					"<XMLSelect search=\"ApplicationAction[";

	private static final String CAPABILITY_SEARCH_END = "][AccessControls/AccessControl/Permissions/Permission[@Name='Execute' and @Type='GRANT']]\" />";

	/**
	 * Lighter than MEMBERS_INFO_TEMPLATE: only names of members and nested groups, enough for
	 * getMembers, which needs just user ids.
	 */
	private static final String MEMBERS_TEMPLATE = 
					"<Templates><IdentityGroup><MemberIdentities><Person /><IdentityGroup /></MemberIdentities></IdentityGroup><Person Name=\"\" Desc=\"\" DisplayName=\"\" /></Templates>";

	/**
	 * The qualifier selects the publishUser bean, which is stored as the context for all queries.
	 */
	@Autowired
	public void setUser(@Qualifier("publishUser") UserContextInterface user)
	{
		this.metadataUser = user;
	}

	@Autowired
	public void setInformationService(InformationServiceInterface service) {
		this.infoService = service;
	}

	@Autowired
	public void setConfigurationService(ConfigurationServiceInterface configService)
	{
		this.config = configService;
	}

	/**
	 * Resolves the person through the remote Person object. A missing user or a remote failure
	 * surfaces as a plain RuntimeException wrapping the SASFrameworkException, unlike getDetails,
	 * which throws UserNotFoundException.
	 */
	@Override
	public UserContactInfo getContactInfo(String userid)
	{
		UserContactInfo thisUser = new UserContactInfo(userid);
		try {
			Person person = findPerson(userid);
			thisUser.setName(_getDisplayName(person));
			thisUser.setPhoneNumbers(_getPhoneNumbers(person));
			thisUser.setEmailAddresses(_getEmailAddresses(person));
			HashMap<String, String> preferences = _getPersonPreferences(person);
			thisUser.setLocale(_getPreferredLocale(preferences));
		}
		catch (SASFrameworkException sfe) {
			throw new RuntimeException("Cannot obtain user contact info.", sfe);
		}
		return thisUser;
	}

	/**
	 * Builds the same result from a browse object that getMemberInfo has already fetched, so it
	 * runs no person search of its own; the object's Name serves as the user id.
	 */
	private UserContactInfo getContactInfo(BrowseMetadataInterface person)
	{
		UserContactInfo thisUser = new UserContactInfo(person.getName());
		try {
			thisUser.setName(_getDisplayName(person));
			thisUser.setPhoneNumbers(_getPhoneNumbers(person));
			thisUser.setEmailAddresses(_getEmailAddresses(person));
			HashMap<String, String> preferences = _getPersonPreferences(person);
			thisUser.setLocale(_getPreferredLocale(preferences));
		}
		catch (SASFrameworkException sfe) {
			throw new RuntimeException("Cannot obtain user contact info.", sfe);
		}
		return thisUser;
	}

	/**
	 * Tries DisplayName, then Desc, then Name, stopping at the first non-null value; unlike the
	 * Person overload, an empty string is accepted here.
	 */
	private String _getDisplayName(BrowseMetadataInterface person)
	{
		String value = (String)person.get("DisplayName");
		if (null == value) value = (String)person.get("Desc");
		if (null == value) value = person.getName();

		return value;
	}

	private List<String> _getPhoneNumbers(BrowseMetadataInterface person)
	{
		List<String> values = new ArrayList<String>();
		// Reads the PhoneNumbers association fetched by MEMBERS_INFO_TEMPLATE; a null list yields
		// an empty result, and entries without a Number are skipped.
		List<BrowseMetadataInterface> numbers = (List<BrowseMetadataInterface>)person.get("PhoneNumbers");
		if (null != numbers)
		{
			Iterator itr = numbers.iterator();
			while (itr.hasNext())
			{
				BrowseMetadataInterface next = (BrowseMetadataInterface)itr.next();
				String value = (String)next.get("Number");
				if (null != value) values.add(value);
			}
		}

		return values;
	}

	private List<String> _getEmailAddresses(BrowseMetadataInterface person)
	{
		List<String> values = new ArrayList<String>();
		// The template fetches only the Address attribute of each Email, so no email-type split is
		// made on this path, unlike _getEmailAddresses(Person).
		List<BrowseMetadataInterface> addresses = (List<BrowseMetadataInterface>)person.get("EmailAddresses");
		if (null != addresses)
		{
			for(BrowseMetadataInterface next : addresses)
			{
				String value = (String)next.get("Address");
				if (null != value) values.add(value);
			}
		}

		return values;
	}

	/**
	 * Returns an empty map when the person has no PropertySets association; MdException and
	 * RemoteException from the walk are wrapped in SASFrameworkException.
	 */
	private HashMap<String, String> _getPersonPreferences(BrowseMetadataInterface person)
					throws SASFrameworkException
	{
		HashMap<String, String> preferences = new HashMap<String, String>();
		try
		{
			List<BrowseMetadataInterface> propertySets = (List<BrowseMetadataInterface>)person.get("PropertySets");
			if (null != propertySets)
			{
				preferences = findPreferencesFast(propertySets, preferences);
			}
		}
		catch(MdException mde) {
			throw new SASFrameworkException(mde);
		}
		catch(RemoteException re) {
			throw new SASFrameworkException(re);
		}

		return preferences;
	}

	/**
	 * Mutates and returns the same map. For each set, its own properties are recorded before its
	 * nested sets are walked, so an outer set's value beats a nested one and an earlier set beats
	 * a later one. For example, if set A has Locale.DefaultLocale=fr and its nested set B has de,
	 * the map keeps fr.
	 */
	private HashMap<String, String> findPreferencesFast(List<BrowseMetadataInterface> propertySets, HashMap<String, String> preferences)
					throws RemoteException, MdException
	{
		for(BrowseMetadataInterface next : propertySets)
		{
			List<BrowseMetadataInterface> properties = (List<BrowseMetadataInterface>)next.get("SetProperties");
			if (null != properties)
			{
				Iterator itr = properties.iterator();
				while (itr.hasNext())
				{
					BrowseMetadataInterface property = (BrowseMetadataInterface)itr.next();
					String propertyName = (String)property.get("PropertyName");
					// The key is PropertyName when present, otherwise the object's Name; the
					// Person-side walk always uses Name.
					if (null == propertyName) propertyName = property.getName();
					String value = (String)property.get("DefaultValue");
					// A null DefaultValue is stored as well, and it still claims the key, so later
					// sets cannot supply a value for that name.
					if (!preferences.containsKey(propertyName)) {
						preferences.put(propertyName, value);
					}
				}
			}

			List<BrowseMetadataInterface> nextPropertySets = (List<BrowseMetadataInterface>)next.get("PropertySets");
			if (null != nextPropertySets) {
				findPreferencesFast(nextPropertySets, preferences);
			}
		}
		return preferences;
	}

	@Override
	public List<IdentityDetails> searchIdentities(String containsString, boolean includeUsers, boolean includeGroups, boolean includeRoles)
	{
		// With all three flags false there is nothing to return, so the call is rejected before
		// any search.
		if ( ! (includeUsers || includeGroups || includeRoles)) {
			throw new IllegalArgumentException("You must search either users OR groups OR roles...");
		}
		ArrayList<IdentityDetails> results = new ArrayList<IdentityDetails>();

		// search only groups when users are excluded, only persons when groups and roles are excluded
		String type = "Identity";
		// The search type is chosen as follows. Users and groups gives Identity; groups or roles
		// without users gives IdentityGroup; users only gives Person. The guard above rules out
		// the case where both lines would apply.
		if ( ! includeUsers) type = "IdentityGroup";
		if ( ! (includeGroups || includeRoles)) type = "Person";

		// The text goes inside a single-quoted literal that itself sits inside a double-quoted XML
		// attribute. For example, O'Brien becomes O''Brien and a&b becomes a&amp;b.
		String searchValue = quoteSearchValue(containsString);
		// The same quoted value is tested against both Name and DisplayName in one select.
		BaseAssociationFilter filter = new BaseAssociationFilter();
		filter.setXMLSelect(
						"<XMLSelect search=\"" + type + 
						"[@Name?'" + searchValue + "' or @DisplayName?'" + searchValue + "']\" />");
		// PublicType is requested because the loop below uses it to tell users, groups and roles
		// apart.
		filter.setOMRTemplate(
						"<Templates><Identity Name=\"\" DisplayName=\"\" PublicType=\"\"/></Templates>");
		filter.setOMRFlags(4);

		try
		{
			List<BrowseMetadataInterface> searchResults = 
							infoService.browseSearchProtocols(this.metadataUser, this.protocols, filter);

			Iterator<BrowseMetadataInterface> itr = searchResults.iterator();
			while(itr.hasNext())
			{
				BrowseMetadataInterface item = itr.next();
				String publicType = (String)item.get("PublicType");
				// Each result is classified as a group or a role by PublicType, ignoring case, and
				// as a user otherwise. For example, with includeUsers=false, includeGroups=true
				// and includeRoles=false, the search runs on IdentityGroup, and an item whose
				// PublicType is Role is dropped by the test below.
				boolean group = publicType.equalsIgnoreCase("UserGroup");
				boolean role = publicType.equalsIgnoreCase("Role");

				// get back either an identity, group, or role - only return what is requested.
				String name = item.getName();
				String displayName = (String)item.get("DisplayName");
				IdentityDetails details = new IdentityDetails(name, displayName, group, role);
				if ((group && includeGroups) || 
					(role && includeRoles) || 
					(!group && !role && includeUsers))
				{
					results.add(details);
				}
			}
		}
		catch(ServiceException e)
		{
			//if we receive an exception getting users and/or groups, return an empty list.
			logger.error("Received exception when searching for users and/or groups, returning empty list.", e);
		}
		catch(RemoteException e)
		{
			//if we receive an exception getting users and/or groups, return an empty list.
			logger.error("Received exception when searching for users and/or groups, returning empty list.", e);
		}

		return results;
	}

	/**
	 * Gathers title, non-SMS and SMS addresses separately, phones, preferences and locale.
	 * Notification types from the configuration settings fill in only where the person has no
	 * value of their own.
	 */
	@Override
	public UserDetails getDetails(String userid)
	{
		UserDetails thisUser = new UserDetails(userid);
		try
		{
			Person person = findPerson(userid);
			thisUser.setName(_getDisplayName(person));
			thisUser.setTitle(person.getTitle());
			thisUser.setEmailAddresses(_getEmailAddresses(person));
			thisUser.setSmsAddresses(_getSmsAddresses(person));
			thisUser.setPhoneNumbers(_getPhoneNumbers(person));

			HashMap<String, String> preferences = _getPersonPreferences(person);

			// Configuration is read here for the notification defaults; _getPreferredLocale reads
			// the same settings group again.
			Properties settings = config.getSettings("SAS Application Infrastructure");
			// The test is containsKey, not a null check. If the person has no
			// Notifications.EmailType but the settings do, the settings value is copied in. If the
			// person's property exists with a null value, the key is present and the settings
			// value is not applied.
			if ( ! preferences.containsKey("Notifications.EmailType"))
			{
				if (null != settings.getProperty("Notifications.EmailType")) {
					preferences.put("Notifications.EmailType",
									settings.getProperty("Notifications.EmailType"));
				}
			}
			if ( ! preferences.containsKey("Notifications.AlertsType"))
			{
				if (null != settings.getProperty("Notifications.AlertsType")) {
					preferences.put("Notifications.AlertsType",
									settings.getProperty("Notifications.AlertsType"));
				}
			}

			// Add handling of user's preference of locale
			thisUser.setLocale(_getPreferredLocale(preferences));
			thisUser.setPreferences(preferences);
		}
		catch(SASFrameworkException sfe) {
			// Every lookup failure, including a wrapped remote error, is reported to callers as
			// UserNotFoundException.
			throw new UserNotFoundException("Cannot obtain user information", sfe);
		}
		catch (RemoteException re)
		{
			// person.getTitle is called outside the wrapping helpers, so its RemoteException
			// arrives here unwrapped.
			throw new RuntimeException(re);
		}

		return thisUser;
	}

	/**
	 * The result is never null, because _getPreferredLocale ends with the JVM default; failures to
	 * find the person become a RuntimeException.
	 */
	@Override
	public Locale getPreferredLocale(String userid)
	{
		Locale locale = null;
		try
		{
			Person person = findPerson(userid);
			HashMap<String, String> preferences = _getPersonPreferences(person);
			locale = _getPreferredLocale(preferences);
		}
		catch(SASFrameworkException sfe) {
			throw new RuntimeException("Cannot obtain user locale preference.", sfe);
		}
		return locale;
	}

	/**
	 * Maps identity name to DisplayName for everything granted the given capabilities. Groups are
	 * expanded into their members through flattenGroup; other identities are kept as they are.
	 * When a name appears more than once, the first entry recorded wins.
	 */
	@Override
	public Map<String, String> getCapableUsers(Collection<String> capabilities)
	{
		List<BrowseMetadataInterface> results = findCapabilities(capabilities);
		Map<String, String> membersAndGroups = new HashMap<String, String>();
		Iterator<BrowseMetadataInterface> itr = results.iterator();
		while(itr.hasNext())
		{
			BrowseMetadataInterface result = itr.next();
			String type = result.getNativeType();
			//search for groups within the identities
			if ( "IdentityGroup".equals(type))
			{
				//take a group and return all of the actual users
				Map<String, String> flattenedGroup = flattenGroup(result);
				Iterator<String> keys = flattenedGroup.keySet().iterator();
				while (keys.hasNext())
				{
					String name = keys.next();
					if ( ! membersAndGroups.containsKey(name)) {
						membersAndGroups.put(name, flattenedGroup.get(name));
					}
				}
			}
			else
			{
				String name = result.getName();
				if ( ! membersAndGroups.containsKey(name)) {
					membersAndGroups.put(name, BrowseMetadataUtil.getAttribute(result, "DisplayName"));
				}
			}
		}

		return membersAndGroups;
	}

	/**
	 * Re-fetches the group by repository Id with IDENTITY_GROUP_TEMPLATE and recurses into nested
	 * groups, one search per group. In the HashMap a later duplicate name overwrites an earlier
	 * one. Search failures are logged, and whatever was gathered is returned.
	 */
	private Map<String, String> flattenGroup(BrowseMetadataInterface result)
	{
		HashMap<String, String> results = new HashMap<String, String>();
		String id = result.getReposId();
		Filter filter = new Filter("Id", 0, id);
		filter.setType("IdentityGroup");
		filter.setOMRTemplate(IDENTITY_GROUP_TEMPLATE);
		filter.setOMRFlags(528);

		try
		{
			List<BrowseMetadataInterface> searchResults = infoService.browseSearchProtocols(this.metadataUser, this.protocols, filter);
			Iterator<BrowseMetadataInterface> it = searchResults.iterator();
			while(it.hasNext())
			{
				BrowseMetadataInterface object = it.next();
				List<BrowseMetadataInterface> memberIdentities = 
								(List<BrowseMetadataInterface>)BrowseMetadataUtil.getAssociation(object, "MemberIdentities");
				if (null != memberIdentities)
				{
					Iterator<BrowseMetadataInterface> itr = memberIdentities.iterator();
					while( itr.hasNext())
					{
						BrowseMetadataInterface memberIdentity = itr.next();
						String type = memberIdentity.getNativeType();
						if ( "IdentityGroup".equals(type)) {
							//recursively check groups to get to users
							results.putAll(flattenGroup(memberIdentity));
						}
						else {
							//this must be a user, grab it.
							results.put(memberIdentity.getName(), BrowseMetadataUtil.getAttribute(memberIdentity, "DisplayName"));
						}
					}
				}
			}
		}
		catch(ServiceException e) {
			logger.error(e.getMessage(), e);
		}
		catch(RemoteException e) {
			logger.error(e.getMessage(), e);
		}

		return results;
	}

	/**
	 * Works only from the MemberIdentities already fetched by the template, with no further
	 * searches. Nested groups are expanded in place, and the LinkedHashMap keeps first-seen order
	 * and the first object for each name.
	 */
	private Map<String, BrowseMetadataInterface> recurseGroupForIdentities(BrowseMetadataInterface group)
	{
		LinkedHashMap<String, BrowseMetadataInterface> members = new LinkedHashMap<String, BrowseMetadataInterface>();
		List<BrowseMetadataInterface> identities = (List<BrowseMetadataInterface>)group.get("MemberIdentities");
		if (null != identities)
		{
			Iterator<BrowseMetadataInterface> iitr = identities.iterator();
			while (iitr.hasNext())
			{
				BrowseMetadataInterface identity = iitr.next();
				String type = identity.getNativeType();
				if ("IdentityGroup".equals(type))
				{
					Map<String, BrowseMetadataInterface> subs = recurseGroupForIdentities(identity);
					Iterator<Map.Entry<String, BrowseMetadataInterface>> it = subs.entrySet().iterator();
					while (it.hasNext())
					{
						Map.Entry<String, BrowseMetadataInterface> object = it.next();
						BrowseMetadataInterface subIdentity = object.getValue();
						if (!members.containsKey(subIdentity.getName())) {
							members.put(subIdentity.getName(), subIdentity);
						}
					}
				}
				else {
					if ( ! members.containsKey(identity.getName())) {
						members.put(identity.getName(), identity);
					}
				}
			}
		}

		return members;
	}

	/**
	 * Searches groups by Name and merges the members of every match, in first-seen order. No match
	 * gives an empty list, and remote or service failures become a RuntimeException. The returned
	 * objects carry the contact data MEMBERS_INFO_TEMPLATE requested.
	 */
	private List<BrowseMetadataInterface> getMemberInfo(String groupName)
	{
		LinkedHashMap<String, BrowseMetadataInterface> members = new LinkedHashMap<String, BrowseMetadataInterface>();

		try
		{
			Filter filter = new Filter("Name", 0, groupName);
			filter.setType("IdentityGroup");
			filter.setOMRTemplate(MEMBERS_INFO_TEMPLATE);

			List<BrowseMetadataInterface> list = infoService.browseSearchProtocols(this.metadataUser, this.protocols, filter);
			if ((null == list) || (list.size() < 1)) return new ArrayList<BrowseMetadataInterface>();

			Iterator<BrowseMetadataInterface> itr = list.iterator();
			while (itr.hasNext())
			{
				BrowseMetadataInterface next = itr.next();

				Map<String, BrowseMetadataInterface> subs = recurseGroupForIdentities(next);
				Iterator<Map.Entry<String, BrowseMetadataInterface>> it = subs.entrySet().iterator();
				while (it.hasNext())
				{
					Map.Entry<String, BrowseMetadataInterface> object = it.next();
					BrowseMetadataInterface subIdentity = object.getValue();
					if (!members.containsKey(subIdentity.getName())) {
						members.put(subIdentity.getName(), subIdentity);
					}
				}

				members.putAll(recurseGroupForIdentities(next));
			}
		}
		catch (RemoteException re)
		{
			throw new RuntimeException(re);
		}
		catch (ServiceException se)
		{
			throw new RuntimeException(se);
		}

		return (new ArrayList<BrowseMetadataInterface>(members.values()));
	}

	private List<BrowseMetadataInterface> findCapabilities(Collection<String> capabilities)
	{
		StringBuffer buf = new StringBuffer();

		Iterator<String> it = capabilities.iterator();

		while(it.hasNext())
		{
			String capabilityIdentifier = it.next();

			// Identifiers go through the same escaping as searchIdentities, since they sit inside
			// single quotes inside a double-quoted attribute.
			buf.append("@").append("ActionIdentifier").append("='").append(quoteSearchValue(capabilityIdentifier)).append("'");

			if (it.hasNext()) buf.append(" or ");
		}

		String xmlSelect = CAPABILITY_SEARCH_BEGIN + buf + CAPABILITY_SEARCH_END;

		List<BrowseMetadataInterface> results = new ArrayList<BrowseMetadataInterface>();
		try {
			BaseAssociationFilter filter = new BaseAssociationFilter();
			filter.setType("ApplicationAction");
			filter.setOMRTemplate(CAPABILITY_TEMPLATE);
			filter.setXMLSelect(xmlSelect);
			filter.setOMRFlags(528);

			// An action is kept only if one of its trees resolves to a software component with
			// exactly this name; a null name therefore matches nothing, because equals(null) is
			// false.
			String application = ClientApplicationNameHolder.getName();

			List<BrowseMetadataInterface> searchResults =
							infoService.browseSearchProtocols(this.metadataUser, this.protocols, filter);

			Iterator<BrowseMetadataInterface> capIter = searchResults.iterator();
			while(capIter.hasNext())
			{
				BrowseMetadataInterface capability = capIter.next();

				boolean foundApplication = false;
				List<BrowseMetadataInterface> trees = 
								(List<BrowseMetadataInterface>)BrowseMetadataUtil.getAssociation(capability, "Trees");
				if (null != trees)
				{
					Iterator treeIterator = trees.iterator();
					while (treeIterator.hasNext())
					{
						BrowseMetadataInterface tree = (BrowseMetadataInterface)treeIterator.next();
						String actionApplication = getApplication(tree);
						if ((null != actionApplication) && (actionApplication.equals(application)))
						{
							foundApplication = true;
							break;
						}
					}
				}

				// Identities from every access control of a matching action are appended without
				// removing duplicates; getCapableUsers and getCapableRoles collapse duplicate
				// names.
				if (foundApplication)
				{
					List<BrowseMetadataInterface> accessControls = 
									(List<BrowseMetadataInterface>)BrowseMetadataUtil.getAssociation(capability, "AccessControls");

					for (BrowseMetadataInterface accessControl : accessControls)
					{
						List<BrowseMetadataInterface> identities = 
										(List<BrowseMetadataInterface>)BrowseMetadataUtil.getAssociation(accessControl, "Identities");
						if (null != identities) {
							results.addAll(identities);
						}
					}
				}
			}
		}
		catch(ServiceException e) {
			logger.error(e.getMessage(), e);
		}
		catch(RemoteException e) {
			logger.error(e.getMessage(), e);
		}

		return results;
	}

	/**
	 * Prepares a value for use inside a single-quoted literal of an XMLSelect
	 * search attribute: XML special characters are encoded and single quotes doubled.
	 */
	private static String quoteSearchValue(String value)
	{
		if (null == value) return null;
		// The extra capacity leaves room for a few escapes before the builder must grow.
		StringBuilder sb = new StringBuilder(value.length() + 16);
		for (int i = 0; i < value.length(); i++)
		{
			char c = value.charAt(i);
			switch (c)
			{
				case '&': sb.append("&amp;"); break;
				case '<': sb.append("&lt;"); break;
				case '>': sb.append("&gt;"); break;
				case '"': sb.append("&quot;"); break;
				case '\'': sb.append("''"); break;
				default: sb.append(c);
			}
		}
		return sb.toString();
	}

	/**
	 * Climbs the ParentTree chain until it reaches a tree that has software components, and
	 * returns the first component's name. Only the first parent is followed at each level, and
	 * null is returned when the chain ends without a component.
	 */
	private String getApplication(BrowseMetadataInterface tree)
	{
		List<BrowseMetadataInterface> scs = 
						(List<BrowseMetadataInterface>)BrowseMetadataUtil.getAssociation(tree, "SoftwareComponents");

		if ((null == scs) || (scs.isEmpty()))
		{
			List<BrowseMetadataInterface> parents = 
							(List<BrowseMetadataInterface>)BrowseMetadataUtil.getAssociation(tree, "ParentTree");

			if ((null == parents) || (parents.isEmpty()))
			{
				return null;
			}

			BrowseMetadataInterface parent = parents.get(0);
			return getApplication(parent);
		}

		BrowseMetadataInterface component = scs.get(0);

		return component.getName();
	}

	/**
	 * Same gathering as getCapableUsers, but groups are not expanded: each granted identity, group
	 * or not, is returned under its own name with its DisplayName.
	 */
	@Override
	public Map<String, String> getCapableRoles(Collection<String> capabilities)
	{
		List<BrowseMetadataInterface> results = findCapabilities(capabilities);
		Map<String, String> membersAndGroups = new HashMap<String, String>();
		Iterator<BrowseMetadataInterface> itr = results.iterator();
		while(itr.hasNext())
		{
			BrowseMetadataInterface result = itr.next();
			String name = result.getName();
			if ( ! membersAndGroups.containsKey(name)) {
				membersAndGroups.put(name, BrowseMetadataUtil.getAttribute(result, "DisplayName"));
			}
		}

		return membersAndGroups;
	}

	/**
	 * Names only, read from associations already fetched; the LinkedHashSet drops duplicates
	 * across nested groups while keeping first-seen order.
	 */
	private List<String> recurseGroupForNames(BrowseMetadataInterface group)
	{
		LinkedHashSet<String> members = new LinkedHashSet<String>();
		
		List<BrowseMetadataInterface> identities = (List<BrowseMetadataInterface>)group.get("MemberIdentities");
		if (null != identities)
		{
			Iterator<BrowseMetadataInterface> iitr = identities.iterator();
			while (iitr.hasNext())
			{
				BrowseMetadataInterface identity = iitr.next();
				String type = identity.getNativeType();
				if ("IdentityGroup".equals(type)) {
					members.addAll(recurseGroupForNames(identity));
				}
				else {
					members.add(identity.getName());
				}
			}
		}

		return new ArrayList<String>(members);
	}

	/**
	 * One search by group name with MEMBERS_TEMPLATE. If several groups share the name, their
	 * members are merged; no match gives an empty list.
	 */
	@Override
	public List<String> getMembers(String groupName)
	{
		LinkedHashSet<String> members = new LinkedHashSet<String>();
		try
		{			
			Filter filter = new Filter("Name", 0, groupName);
			filter.setType("IdentityGroup");
			filter.setOMRTemplate(MEMBERS_TEMPLATE);
			
			List<BrowseMetadataInterface> list = infoService.browseSearchProtocols(this.metadataUser, this.protocols, filter);
			if ((null == list) || (list.size() < 1)) return new ArrayList<String>();
			
			Iterator<BrowseMetadataInterface> itr = list.iterator();
			while (itr.hasNext())
			{
				BrowseMetadataInterface next = itr.next();

				members.addAll(recurseGroupForNames(next));
			}
		}
		catch (RemoteException re)
		{
			throw new RuntimeException(re);
		}
		catch (ServiceException se)
		{
			throw new RuntimeException(se);
		}
		
		return new ArrayList<String>(members);
	}

	/**
	 * Makes one search for the group, then builds each contact from the fetched objects, with no
	 * person search per member; each member's locale still reads the configuration settings.
	 */
	@Override
	public List<UserContactInfo> getMembersUserContactInfo(String groupOrRoleName)
	{
		List<BrowseMetadataInterface> members = getMemberInfo(groupOrRoleName);
		ArrayList<UserContactInfo> contacts = new ArrayList<UserContactInfo>();
		Iterator<BrowseMetadataInterface> it = members.iterator();
		while (it.hasNext())
		{
			BrowseMetadataInterface next = it.next();
			UserContactInfo contact = getContactInfo(next);
			contacts.add(contact);
		}

		return contacts;
	}
	
	/**
	 * Unlike the contact-info variant, this runs a full getDetails per member. One member that
	 * cannot be resolved throws UserNotFoundException and aborts the whole list.
	 */
	@Override
	public List<UserDetails> getMembersUserDetails(String groupOrRoleName)
	{
		ArrayList<UserDetails> details = new ArrayList<UserDetails>();
		List<String> members = getMembers(groupOrRoleName);
		Iterator<String> it = members.iterator();
		while (it.hasNext())
		{
			String userid = it.next();
			UserDetails detail = getDetails(userid);
			details.add(detail);
		}
		
		return details;
	}

	/**
	 * Searches Person by Name and uses only the first match, then unwraps its repository entity.
	 * An empty result or a null entity each raise SASFrameworkException with a message, and remote
	 * or service failures are wrapped in it.
	 */
	private Person findPerson(String userid)
					throws SASFrameworkException
	{
		Person person = null;
		List list = null;
		try {
			Filter filter = new Filter("Name", 0, userid);
			filter.setType("Person");
			list = infoService.searchProtocols(this.metadataUser, this.protocols, filter);
			if ((null == list) || (list.isEmpty())) {
				throw new SASFrameworkException("Cannot find user with id '" + userid + "'.");
			}

			Iterator iter = list.iterator();
			PersonInterface mi = (PersonInterface)iter.next();
			person = (Person)mi.getRepositoryEntity();
			if (null == person) {
				throw new SASFrameworkException("The userid '" + userid + "' is not found in the metadata.");
			}
		}
		catch(RemoteException re) {
			throw new SASFrameworkException(re);
		}
		catch(ServiceException se) {
			throw new SASFrameworkException(se);
		}

		return person;
	}

	private HashMap<String,String> _getPersonPreferences(Person person)
					throws SASFrameworkException
	{
		List propertySets = null;
		HashMap<String, String> preferences = new HashMap<String, String>();

		try {
			propertySets = person.getPropertySets(true);
			preferences = findPreferences(propertySets, preferences);
		}
		catch(MdException mde) {
			throw new SASFrameworkException(mde);
		}
		catch(RemoteException re) {
			throw new SASFrameworkException(re);
		}

		return preferences;
	}

	/**
	 * Same first-seen, outer-before-nested walk as findPreferencesFast, but read from the live
	 * objects and keyed by property Name only.
	 */
	private HashMap<String, String> findPreferences(List propertySets, HashMap<String, String> preferences)
					throws RemoteException, MdException
	{
		Iterator iter = propertySets.iterator();
		PropertySet propset = null;
		while (iter.hasNext())
		{
			propset = (PropertySet)iter.next();
			List sets = propset.getSetProperties(true);
			Iterator setsIter = sets.iterator();
			while (setsIter.hasNext())
			{
				Property property = (Property)setsIter.next();
				String name = property.getName();
				String value = property.getDefaultValue();
				if (!preferences.containsKey(name)) {
					preferences.put(name, value);
				}
			}
			List nextPropertySets = propset.getPropertySets(true);
			if (null != nextPropertySets) {
				findPreferences(nextPropertySets, preferences);
			}
		}
		return preferences;
	}

	/**
	 * An empty string counts as missing here, so "" moves on to Desc and then Name.
	 */
	private String _getDisplayName(Person person)
					throws SASFrameworkException
	{
		String displayName = null;
		try
		{
			displayName = person.getDisplayName();
			if (null == displayName || "".equals(displayName)) {
				displayName = person.getDesc();
			}
			if (null == displayName || "".equals(displayName)) {
				displayName = person.getName();
			}
		}
		catch(RemoteException re) {
			throw new SASFrameworkException(re);
		}

		return displayName;
	}

	private List<String> _getEmailAddresses(Person person)
					throws SASFrameworkException
	{
		ArrayList<String> addressList = new ArrayList<String>();
		try
		{
			List emails = person.getEmailAddresses(true);
			if (null != emails && (!emails.isEmpty()))
			{
				Iterator iter = emails.iterator();
				while (iter.hasNext())
				{
					Email email = (Email)iter.next();
					// The type is compared case-insensitively, so "sms" and "Sms" are excluded
					// here and reported by _getSmsAddresses instead.
					if (!email.getEmailType().toUpperCase().equals("SMS")) {
						addressList.add(email.getAddress());
					}
				}
			}
		}
		catch(MdException mde) {
			throw new SASFrameworkException(mde);
		}
		catch(RemoteException re) {
			throw new SASFrameworkException(re);
		}

		return addressList;
	}

	/**
	 * Complement of _getEmailAddresses: the same list is read again, and only SMS-type entries are
	 * kept.
	 */
	private List<String> _getSmsAddresses(Person person)
					throws SASFrameworkException
	{
		ArrayList<String> addressList = new ArrayList<String>();
		try
		{
			List emails = person.getEmailAddresses(true);
			if (null != emails && (!emails.isEmpty()))
			{
				Iterator iter = emails.iterator();
				while (iter.hasNext())
				{
					Email email = (Email)iter.next();
					if (email.getEmailType().toUpperCase().equals("SMS")) {
						addressList.add(email.getAddress());
					}
				}
			}
		}
		catch(MdException mde) {
			throw new SASFrameworkException(mde);
		}
		catch(RemoteException re) {
			throw new SASFrameworkException(re);
		}

		return addressList;
	}

	/**
	 * Every phone's number is added as returned, with no null filtering, unlike the browse
	 * overload.
	 */
	private List<String> _getPhoneNumbers(Person person)
					throws SASFrameworkException
	{
		ArrayList<String> phoneList = new ArrayList<String>();
		try {
			List phones = person.getPhoneNumbers(true);
			if (null != phones && (!phones.isEmpty()))
			{
				Iterator iter = phones.iterator();
				while (iter.hasNext())
				{
					Phone phone = (Phone)iter.next();
					phoneList.add(phone.getNumber());
				}
			}
		}
		catch(MdException mde) {
			throw new SASFrameworkException(mde);
		}
		catch(RemoteException re) {
			throw new SASFrameworkException(re);
		}

		return phoneList;
	}

	/**
	 * Chooses the locale string in this order: the old locale key when Locale.DefaultLocale is
	 * absent, then Locale.DefaultLocale, then the settings. For example, {locale=fr_FR} alone
	 * gives fr_FR, but with Locale.DefaultLocale=de_DE also present, de_DE is used.
	 */
	private Locale _getPreferredLocale(HashMap<String,String> preferences)
	{
		String localeStr = null;
		Locale locale = null;
		Properties settings = config.getSettings("SAS Application Infrastructure");

		// Use the old "locale" key only when Locale.DefaultLocale is absent, then fall back to the settings
		if ( preferences.containsKey("locale") &&
			!preferences.containsKey("Locale.DefaultLocale") ) {
			localeStr = preferences.get("locale");
		} else if ( preferences.containsKey("Locale.DefaultLocale") ) {
			localeStr = preferences.get("Locale.DefaultLocale");
		} else if ( settings.containsKey("Locale.DefaultLocale") ) {
			localeStr =  settings.getProperty("Locale.DefaultLocale");
		}

		if ( localeStr != null ) {
			locale = LocaleUtil.getLocaleFromString(localeStr);
		}

		// The JVM default is used when no string was found or LocaleUtil returned null, so callers
		// never receive null.
		if ( locale == null ) {
			locale = Locale.getDefault();
		}

		return locale;
	}

}
