/*
 * Maps between the client's User and Group beans and the objects of the platform identity service.
 * Reads fetch platform objects and convert them with toUser, toGroup and fill. List and search
 * calls load every user and group, filter them in memory with matches, and wrap them in a
 * QueryResult. Membership lookups and the administrator check build a Directory, a snapshot of all
 * users and groups keyed by platform id taken for each request, and walk it recursively. Writes
 * resolve the stored object by name, copy the non-null fields onto it, call the service, turn its
 * exceptions into identity exceptions, and read the result back.
 */
package com.ralnoro.svcs.identity.dao.omr;

import com.ralnoro.commons.expr.Expression;
import com.ralnoro.commons.expr.Function;
import com.ralnoro.commons.expr.SimpleName;
import com.ralnoro.commons.expr.StringExpression;
import com.ralnoro.commons.restsupport.query.QueryResult;
import com.ralnoro.svcs.content.framework.client.ObjectExistsException;
import com.ralnoro.svcs.content.framework.client.ObjectModifiedException;
import com.ralnoro.svcs.content.framework.client.ObjectNotFoundException;
import com.ralnoro.svcs.identity.client.EmailAddress;
import com.ralnoro.svcs.identity.client.ErrorCondition;
import com.ralnoro.svcs.identity.client.Group;
import com.ralnoro.svcs.identity.client.GroupMember;
import com.ralnoro.svcs.identity.client.GroupMembership;
import com.ralnoro.svcs.identity.client.Identity;
import com.ralnoro.svcs.identity.client.IdentityExistsException;
import com.ralnoro.svcs.identity.client.IdentityExpressionFactory;
import com.ralnoro.svcs.identity.client.IdentityNotFoundException;
import com.ralnoro.svcs.identity.client.IdentityQueryOptions;
import com.ralnoro.svcs.identity.client.IdentityType;
import com.ralnoro.svcs.identity.client.IllegalOperationException;
import com.ralnoro.svcs.identity.client.InternalAccount;
import com.ralnoro.svcs.identity.client.InvalidRequestException;
import com.ralnoro.svcs.identity.client.MembershipOptions;
import com.ralnoro.svcs.identity.client.PhoneNumber;
import com.ralnoro.svcs.identity.client.ResourceNotFoundException;
import com.ralnoro.svcs.identity.client.User;
import com.ralnoro.svcs.identity.dao.IdentityAdminDAO;
import com.ralnoro.svcs.identity.dao.IdentityInformationDAO;
import com.ralnoro.svcs.resource.platform.identity.client.IdentityService;
import com.ralnoro.svcs.resource.platform.identity.client.Role;
import com.ralnoro.svcs.resource.platform.identity.client.UserGroup;
import com.ralnoro.svcs.resource.platform.resourcebase.client.Email;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import org.springframework.security.core.context.SecurityContextHolder;

/**
 * The "omr" identity provider: the users (Person objects of public type User) and groups
 * (IdentityGroup objects of public type UserGroup) of the metadata server, read and written as the
 * caller through the platform resources' identity service. An identity's id is its metadata name.
 * Filters are the expressions of IdentityExpressionFactory ({@code in}, {@code eq},
 * {@code contains}, {@code startsWith} on {@code id}, {@code name} (the display name) or
 * {@code description}, joined by {@code and}/{@code or}; {@code all}). The metadata server's
 * implicit groups are no objects of its store, so there are no implicit memberships, and it keeps
 * no internal accounts this provider could administer.
 */
public class OmrIdentityDAO implements IdentityInformationDAO, IdentityAdminDAO {
	/** The role whose members (at any depth) administer identities. */
	public static final String USER_ADMINISTRATION_ROLE = "Metadata Server: User Administration";

	/**
	 * Must be set through setIdentityService before any call, since every method reaches the
	 * metadata server through it.
	 */
	private IdentityService identityService;

	public void setIdentityService(IdentityService identityService) {
		this.identityService = identityService;
	}

	// ---- reads

	public User findUser(String id, boolean appendExternalGroups) {
		// The lookup is by metadata name, which is the client id. A missing user gives null here,
		// whereas the write paths go through platformUser and throw.
		com.ralnoro.svcs.resource.platform.identity.client.User user = identityService.getUserByName(id);
		return user == null ? null : toUser(user);
	}

	public Group findGroup(String id, boolean appendExternalMembers) {
		// Works like findUser for groups; toGroup copies only the common identity fields, so no
		// members come back.
		UserGroup group = identityService.getUserGroupByName(id);
		return group == null ? null : toGroup(group);
	}

	public QueryResult<User> findAllUsers(IdentityQueryOptions options) {
		// A null filter makes select return every user. The options only travel into the
		// QueryResult, whose total is the size of the whole list.
		return result(options, select(new ArrayList<Identity>(users().values()), null), User.class);
	}

	public QueryResult<Group> findAllGroups(IdentityQueryOptions options) {
		return result(options, select(new ArrayList<Identity>(groups().values()), null), Group.class);
	}

	public QueryResult<Identity> findAllIdentities(IdentityQueryOptions options) {
		// identities() lists users before groups, so the result keeps that order.
		return result(options, select(identities(), null), Identity.class);
	}

	public QueryResult<User> searchUsers(IdentityQueryOptions options) {
		// Each user is tested against the options' filter by matches. A filter that matches cannot
		// read throws InvalidRequestException, and a null filter returns all users.
		return result(options, select(new ArrayList<Identity>(users().values()), options.getFilter()), User.class);
	}

	public QueryResult<Group> searchGroups(IdentityQueryOptions options) {
		return result(options, select(new ArrayList<Identity>(groups().values()), options.getFilter()), Group.class);
	}

	public QueryResult<Identity> searchIdentities(IdentityQueryOptions options) {
		return result(options, select(identities(), options.getFilter()), Identity.class);
	}

	public boolean userExists(String userName) {
		return identityService.getUserByName(userName) != null;
	}

	public boolean groupExists(String groupName) {
		return identityService.getUserGroupByName(groupName) != null;
	}

	public QueryResult<GroupMember> getGroupMembers(String groupId, MembershipOptions options)
			throws IdentityNotFoundException {
		// Each call takes a fresh snapshot: one listing of users, one listing of groups and one
		// lookup per group, so the cost grows with the number of groups.
		Directory directory = new Directory();
		// The key is the platform id, found by scanning the groups for the given metadata name.
		String key = directory.keyOfGroup(groupId);
		if (key == null) {
			throw new IdentityNotFoundException("The group does not exist", IdentityType.GROUP, groupId);
		}
		// Depth 1 lists direct members only; with depth 2, each member group also gets its own
		// direct members. A depth of -1, or any depth of 0 or below, never counts down to 1, so
		// the walk ends only at groups without members or where the visited set finds a cycle.
		List<GroupMember> members = directory.members(key, options.getDepth(), new HashSet<String>());
		// The total is the number of top-level members, not counting nested ones.
		return new QueryResult<GroupMember>(options, members, members.size());
	}

	public QueryResult<GroupMembership> getGroupMemberships(String identityId, IdentityType identityType,
			MembershipOptions options) throws IdentityNotFoundException {
		Directory directory = new Directory();
		// Any type other than GROUP, null included, is looked up among users; the exception still
		// carries the type as given.
		String key = identityType == IdentityType.GROUP ? directory.keyOfGroup(identityId)
				: directory.keyOfUser(identityId);
		if (key == null) {
			throw new IdentityNotFoundException("The identity does not exist", identityType, identityId);
		}
		// The same depth rules as in getGroupMembers hold, walking upward from the identity to the
		// groups that contain it.
		List<GroupMembership> memberships = directory.memberships(key, options.getDepth(), new HashSet<String>());
		return new QueryResult<GroupMembership>(options, memberships, memberships.size());
	}

	// ---- writes

	public User createUser(User user) {
		// The pre-check gives a clear error in the common case; the catch below still covers a
		// user created between this check and the create call.
		if (userExists(user.getId())) {
			throw new IdentityExistsException("The user already exists", IdentityType.USER, user.getId());
		}
		com.ralnoro.svcs.resource.platform.identity.client.User platformUser =
				new com.ralnoro.svcs.resource.platform.identity.client.User();
		// The client id becomes the metadata name, which every later lookup uses.
		platformUser.setName(user.getId());
		// Only a non-null display name, description and title are copied.
		copy(user, platformUser);
		try {
			identityService.createUser(platformUser);
		} catch (ObjectExistsException e) {
			throw new IdentityExistsException(e.getMessage(), IdentityType.USER, user.getId());
		}
		// Reading the user back returns what the server stored, including its dates and a display
		// name that falls back to the name.
		return findUser(user.getId(), false);
	}

	public User updateUser(User user) {
		// platformUser throws IdentityNotFoundException for an unknown id before anything changes.
		// Fields left null in the given user keep their stored values.
		com.ralnoro.svcs.resource.platform.identity.client.User platformUser = platformUser(user.getId());
		copy(user, platformUser);
		try {
			identityService.updateUser(platformUser);
		} catch (ObjectNotFoundException e) {
			throw new IdentityNotFoundException(e.getMessage(), IdentityType.USER, user.getId());
		} catch (ObjectModifiedException e) {
			// A concurrent change on the server is reported as an illegal operation with code
			// 5100.
			throw new IllegalOperationException(new ErrorCondition(e.getMessage(), 5100));
		}
		return findUser(user.getId(), false);
	}

	public void deleteUser(User user) {
		// The stored object is looked up first, so an unknown id gives IdentityNotFoundException;
		// a deletion that races with this call is mapped the same way.
		delete(platformUser(user.getId()), IdentityType.USER, user.getId());
	}

	public Group createGroup(Group group) {
		// As in createUser, both the pre-check and the ObjectExistsException catch end in
		// IdentityExistsException.
		if (groupExists(group.getId())) {
			throw new IdentityExistsException("The group already exists", IdentityType.GROUP, group.getId());
		}
		UserGroup platformGroup = new UserGroup();
		platformGroup.setName(group.getId());
		copy(group, platformGroup);
		try {
			identityService.createUserGroup(platformGroup);
		} catch (ObjectExistsException e) {
			throw new IdentityExistsException(e.getMessage(), IdentityType.GROUP, group.getId());
		}
		return findGroup(group.getId(), false);
	}

	public Group updateGroup(Group group) {
		UserGroup platformGroup = platformGroup(group.getId());
		copy(group, platformGroup);
		// only the group's own fields change here; members change through add/removeMembership
		platformGroup.setMembers(null);
		// Clearing the memberships as well means the update carries only the group's own fields.
		platformGroup.setMemberships(null);
		updateGroup(platformGroup, group.getId());
		// Reads the group back so the result shows the stored values.
		return findGroup(group.getId(), false);
	}

	public void deleteGroup(Group group) {
		delete(platformGroup(group.getId()), IdentityType.GROUP, group.getId());
	}

	public void addMembership(Group group, Identity member) {
		// Delegates to changeMembership, which rejects a member that is already present with code
		// 5201.
		changeMembership(group, member, true);
	}

	public void removeMembership(Group group, Identity member) {
		// Removing an identity that is not a member fails with code 5001.
		changeMembership(group, member, false);
	}

	public boolean internalAccountExists(User user) {
		// The lookup only serves to throw IdentityNotFoundException for an unknown user; an
		// existing user always gives false.
		platformUser(user.getId());
		return false;
	}

	public InternalAccount getInternalAccount(User user) {
		platformUser(user.getId());
		// An unknown user gets IdentityNotFoundException and a known one gets the no-account error
		// with code 5301; the same order holds in the account methods below.
		throw noInternalAccount(user);
	}

	public void deleteInternalAccount(User user) {
		platformUser(user.getId());
		throw noInternalAccount(user);
	}

	public InternalAccount createInternalAccount(User user, InternalAccount internalAccount) {
		platformUser(user.getId());
		// Creating an account is refused outright with code 5300, unlike the other account calls,
		// which report a missing account.
		throw new IllegalOperationException(new ErrorCondition(
				"The metadata server provider keeps no internal accounts.", 5300));
	}

	public InternalAccount updateInternalAccount(User user, InternalAccount internalAccount) {
		platformUser(user.getId());
		throw noInternalAccount(user);
	}

	public void unlockInternalAccount(User user) {
		platformUser(user.getId());
		throw noInternalAccount(user);
	}

	public void setInternalAccountPassword(User user, String newPassword) {
		platformUser(user.getId());
		throw noInternalAccount(user);
	}

	public void changeInternalAccountPassword(User user, String oldPassword, String newPassword) {
		platformUser(user.getId());
		throw noInternalAccount(user);
	}

	/**
	 * The caller administers identities if the user administration role has the caller, or a
	 * group the caller belongs to at any depth, as a member.
	 */
	public boolean isIdentityAdministrator() {
		// The caller is the name on the current Spring Security authentication, which must be
		// present; it is matched against metadata names.
		String caller = SecurityContextHolder.getContext().getAuthentication().getName();
		Directory directory = new Directory();
		String key = directory.keyOfUser(caller);
		// A caller who is not a metadata user administers nothing.
		if (key == null) {
			return false;
		}
		// The set holds platform ids, the caller's own and those of every group it belongs to at
		// any depth (-1), because role members are compared by id.
		Set<String> keys = new HashSet<String>();
		keys.add(key);
		for (com.ralnoro.svcs.resource.platform.identity.client.Identity group : directory.groupsOf(key, -1)) {
			keys.add(group.getId());
		}
		Role role = identityService.getRoleByName(USER_ADMINISTRATION_ROLE);
		// A missing role, or a role with no members, grants nothing to anyone.
		if (role != null && role.getMembers() != null) {
			for (com.ralnoro.svcs.resource.platform.identity.client.Identity member : role.getMembers()) {
				if (keys.contains(member.getId())) {
					return true;
				}
			}
		}
		return false;
	}

	// ---- helpers

	private ResourceNotFoundException noInternalAccount(User user) {
		// The exception is returned rather than thrown, so each caller throws it itself and needs
		// no return value after the call.
		ErrorCondition error = new ErrorCondition("The user has no internal account.", 5301);
		error.addDetails("User: " + user.getId());
		return new ResourceNotFoundException(error);
	}

	/**
	 * Resolves a client id to the stored user and throws IdentityNotFoundException rather than
	 * returning null; the write and account methods rely on this.
	 */
	private com.ralnoro.svcs.resource.platform.identity.client.User platformUser(String id) {
		com.ralnoro.svcs.resource.platform.identity.client.User user = identityService.getUserByName(id);
		if (user == null) {
			throw new IdentityNotFoundException("The user does not exist", IdentityType.USER, id);
		}
		return user;
	}

	/**
	 * Resolves a client id to the stored group, throwing IdentityNotFoundException when there is
	 * none.
	 */
	private UserGroup platformGroup(String id) {
		UserGroup group = identityService.getUserGroupByName(id);
		if (group == null) {
			throw new IdentityNotFoundException("The group does not exist", IdentityType.GROUP, id);
		}
		return group;
	}

	private void delete(com.ralnoro.svcs.resource.platform.identity.client.Identity identity, IdentityType type,
			String id) {
		try {
			// An ObjectNotFoundException, as when the identity vanished after the lookup, becomes
			// IdentityNotFoundException with the given type and id.
			identityService.deleteIdentity(identity);
		} catch (ObjectNotFoundException e) {
			throw new IdentityNotFoundException(e.getMessage(), type, id);
		}
	}

	/**
	 * Shared by updateGroup and changeMembership: not-found maps to IdentityNotFoundException, and
	 * a concurrent change maps to code 5100.
	 */
	private void updateGroup(UserGroup platformGroup, String id) {
		try {
			identityService.updateUserGroup(platformGroup);
		} catch (ObjectNotFoundException e) {
			throw new IdentityNotFoundException(e.getMessage(), IdentityType.GROUP, id);
		} catch (ObjectModifiedException e) {
			throw new IllegalOperationException(new ErrorCondition(e.getMessage(), 5100));
		}
	}

	private void changeMembership(Group group, Identity member, boolean add) {
		UserGroup platformGroup = platformGroup(group.getId());
		// Any member that is not a Group is resolved as a user; either lookup throws
		// IdentityNotFoundException for an unknown id.
		com.ralnoro.svcs.resource.platform.identity.client.Identity platformMember =
				member instanceof Group ? platformGroup(member.getId()) : platformUser(member.getId());
		List<com.ralnoro.svcs.resource.platform.identity.client.Identity> members =
				new ArrayList<com.ralnoro.svcs.resource.platform.identity.client.Identity>();
		// Members are matched by platform id. When removing, every entry with that id is left out;
		// when adding, all entries are kept and only the flag is raised.
		boolean present = false;
		if (platformGroup.getMembers() != null) {
			for (com.ralnoro.svcs.resource.platform.identity.client.Identity current : platformGroup.getMembers()) {
				if (current.getId().equals(platformMember.getId())) {
					present = true;
					if (add) {
						members.add(current);
					}
				} else {
					members.add(current);
				}
			}
		}
		// A group whose member list is null counts as empty. For example, adding u1 to a group
		// that holds u1 throws 5201, and removing u1 from a group without it throws 5001.
		if (add && present) {
			throw new IllegalOperationException(new ErrorCondition("The identity is a member of the group already.", 5201));
		}
		if (!add && !present) {
			throw new IllegalOperationException(new ErrorCondition("The identity is not a member of the group.", 5001));
		}
		if (add) {
			// The new member goes last, after the existing members in their current order.
			members.add(platformMember);
		}
		platformGroup.setMembers(members);
		// Memberships are cleared so the update carries only the new member list.
		platformGroup.setMemberships(null);
		updateGroup(platformGroup, group.getId());
	}

	/**
	 * Null fields are skipped, so a caller can update one field without repeating the others. The
	 * title cast relies on the target being a platform user whenever the identity is a User, which
	 * createUser and updateUser ensure.
	 */
	private static void copy(Identity identity, com.ralnoro.svcs.resource.platform.identity.client.Identity target) {
		if (identity.getDisplayName() != null) {
			target.setDisplayName(identity.getDisplayName());
		}
		if (identity.getDescription() != null) {
			target.setDescription(identity.getDescription());
		}
		if (identity instanceof User && ((User) identity).getTitle() != null) {
			((com.ralnoro.svcs.resource.platform.identity.client.User) target).setJobTitle(((User) identity).getTitle());
		}
	}

	/**
	 * The metadata name becomes the client id, and a null display name falls back to that name;
	 * for example, name grp1 with no display name gives grp1 for both the id and the display name.
	 */
	private static void fill(Identity identity, com.ralnoro.svcs.resource.platform.identity.client.Identity source) {
		identity.setId(source.getName());
		identity.setDisplayName(source.getDisplayName() != null ? source.getDisplayName() : source.getName());
		identity.setDescription(source.getDescription());
		identity.setCreatedDate(source.getCreationDate());
		identity.setModifiedDate(source.getModifiedDate());
	}

	/**
	 * Every converted user is set active, since the source carries no state. Emails and phone
	 * numbers keep the source's role as their free-text label and get no type; a null list adds
	 * nothing.
	 */
	static User toUser(com.ralnoro.svcs.resource.platform.identity.client.User source) {
		User user = new User();
		fill(user, source);
		user.setTitle(source.getJobTitle());
		user.setState(User.State.ACTIVE);
		if (source.getEmails() != null) {
			for (Email email : source.getEmails()) {
				EmailAddress address = new EmailAddress();
				address.setValue(email.getEmailAddress());
				address.setTypeLabel(email.getRole());
				user.addUserEmailAddress(address);
			}
		}
		if (source.getPhoneNumbers() != null) {
			for (com.ralnoro.svcs.resource.platform.resourcebase.client.PhoneNumber phone : source.getPhoneNumbers()) {
				PhoneNumber number = new PhoneNumber();
				number.setValue(phone.getNumber());
				number.setTypeLabel(phone.getRole());
				user.addUserPhoneNumber(number);
			}
		}
		return user;
	}

	/**
	 * Only the common fields are filled; members are not converted.
	 */
	static Group toGroup(UserGroup source) {
		Group group = new Group();
		fill(group, source);
		return group;
	}

	/**
	 * Keyed by platform id in the service's listing order; a repeated id keeps the position of the
	 * first user and the value of the last.
	 */
	private Map<String, User> users() {
		Map<String, User> users = new LinkedHashMap<String, User>();
		for (com.ralnoro.svcs.resource.platform.identity.client.User user : identityService.getAllUsers()) {
			users.put(user.getId(), toUser(user));
		}
		return users;
	}

	private Map<String, Group> groups() {
		Map<String, Group> groups = new LinkedHashMap<String, Group>();
		for (UserGroup group : identityService.getAllUserGroups()) {
			groups.put(group.getId(), toGroup(group));
		}
		return groups;
	}

	/**
	 * Lists users first, then groups, and each call reads both afresh.
	 */
	private List<Identity> identities() {
		List<Identity> identities = new ArrayList<Identity>(users().values());
		identities.addAll(groups().values());
		return identities;
	}

	/**
	 * type.cast succeeds because callers pair users() with User, groups() with Group, and the
	 * combined list with Identity. The total is the list size, since no paging is applied here.
	 */
	private static <T extends Identity> QueryResult<T> result(IdentityQueryOptions options, List<Identity> identities,
			Class<T> type) {
		List<T> list = new ArrayList<T>();
		for (Identity identity : identities) {
			list.add(type.cast(identity));
		}
		return new QueryResult<T>(options, list, list.size());
	}

	/**
	 * A null filter returns the given list itself rather than a copy; otherwise a new list keeps
	 * the matching identities in their original order.
	 */
	private static List<Identity> select(List<Identity> identities, Expression filter) {
		if (filter == null) {
			return identities;
		}
		List<Identity> selected = new ArrayList<Identity>();
		for (Identity identity : identities) {
			if (matches(identity, filter)) {
				selected.add(identity);
			}
		}
		return selected;
	}

	/** True if the identity meets the filter; a filter of another form is an invalid request. */
	static boolean matches(Identity identity, Expression filter) {
		// Only function calls are filters; a bare name or string throws InvalidRequestException
		// with code 1102.
		if (!(filter instanceof Function)) {
			throw invalidFilter(filter);
		}
		Function function = (Function) filter;
		String name = function.getFunctionName();
		List<Expression> arguments = function.getArguments();
		// all() matches everything, and its arguments, which are null when built by
		// createAllExpression, are never read.
		if (IdentityExpressionFactory.ALL.equals(name)) {
			return true;
		}
		if ("and".equals(name) || "or".equals(name)) {
			for (Expression argument : arguments) {
				boolean match = matches(identity, argument);
				// For or, the first true argument returns true; for and, the first false argument
				// returns false. For example, and(eq(id,'a'), contains(name,'x')) on an identity
				// with id b returns false at the first argument.
				if (match == "or".equals(name)) {
					return match;
				}
			}
			// If no argument decides, and gives true and or gives false, so an empty and matches
			// everything and an empty or matches nothing.
			return "and".equals(name);
		}
		// Every other function needs a field name first and at least one value after it.
		if (arguments.size() < 2 || !(arguments.get(0) instanceof SimpleName)) {
			throw invalidFilter(filter);
		}
		// field throws for any field other than id, name or description.
		String value = field(identity, ((SimpleName) arguments.get(0)).getName(), filter);
		List<String> texts = new ArrayList<String>();
		// Every value must be a string literal; for example, in(id,'a','b') yields the texts [a,
		// b].
		for (Expression argument : arguments.subList(1, arguments.size())) {
			if (!(argument instanceof StringExpression)) {
				throw invalidFilter(filter);
			}
			texts.add(((StringExpression) argument).getValue());
		}
		// in compares exactly, with case, against every listed value.
		if (IdentityExpressionFactory.IN.equals(name)) {
			return texts.contains(value);
		}
		// A null field value fails eq, contains and startsWith, as does any number of values other
		// than one.
		if (value == null || texts.size() != 1) {
			return false;
		}
		String text = texts.get(0);
		// eq is exact and case-sensitive.
		if (IdentityExpressionFactory.ExpressionOperator.EQUALS.getFunctionName().equals(name)) {
			return value.equals(text);
		}
		// contains and startsWith ignore case by lower-casing both sides in the root locale; for
		// example, the display name Sales Team matches contains(name,'team') and
		// startsWith(name,'sal').
		if (IdentityExpressionFactory.ExpressionOperator.CONTAINS.getFunctionName().equals(name)) {
			return value.toLowerCase(Locale.ROOT).contains(text.toLowerCase(Locale.ROOT));
		}
		if (IdentityExpressionFactory.ExpressionOperator.STARTS_WITH.getFunctionName().equals(name)) {
			return value.toLowerCase(Locale.ROOT).startsWith(text.toLowerCase(Locale.ROOT));
		}
		// Any other function name is rejected.
		throw invalidFilter(filter);
	}

	private static String field(Identity identity, String field, Expression filter) {
		if (IdentityExpressionFactory.ID.equals(field)) {
			return identity.getId();
		}
		if (IdentityExpressionFactory.NAME.equals(field)) {
			// The filter field name stands for the display name, while id stands for the metadata
			// name.
			return identity.getDisplayName();
		}
		if ("description".equals(field)) {
			return identity.getDescription();
		}
		throw invalidFilter(filter);
	}

	private static InvalidRequestException invalidFilter(Expression filter) {
		// Uses code 1102, with the filter's string form as the detail.
		ErrorCondition error = new ErrorCondition("The filter is not supported.", 1102);
		error.addDetails("Filter: " + filter);
		return new InvalidRequestException(error);
	}

	/**
	 * One read of the users and groups, by their platform keys, for walking memberships.
	 */
	private class Directory {
		/**
		 * Both maps are keyed by platform id, the key that group member lists refer to.
		 */
		private final Map<String, com.ralnoro.svcs.resource.platform.identity.client.User> usersByKey =
				new LinkedHashMap<String, com.ralnoro.svcs.resource.platform.identity.client.User>();
		private final Map<String, UserGroup> groupsByKey = new LinkedHashMap<String, UserGroup>();

		Directory() {
			for (com.ralnoro.svcs.resource.platform.identity.client.User user : identityService.getAllUsers()) {
				usersByKey.put(user.getId(), user);
			}
			// the listing holds the groups' descriptors; their members come with each group's lookup
			for (UserGroup group : identityService.getAllUserGroups()) {
				groupsByKey.put(group.getId(), identityService.getUserGroupByName(group.getName()));
			}
		}

		/**
		 * Scans linearly by metadata name and returns the platform id, or null; the name must not
		 * be null.
		 */
		String keyOfUser(String name) {
			for (com.ralnoro.svcs.resource.platform.identity.client.User user : usersByKey.values()) {
				if (name.equals(user.getName())) {
					return user.getId();
				}
			}
			return null;
		}

		String keyOfGroup(String name) {
			for (UserGroup group : groupsByKey.values()) {
				if (name.equals(group.getName())) {
					return group.getId();
				}
			}
			return null;
		}

		/** The members of the group, their own members down to the depth (-1: any); a cycle stops. */
		List<GroupMember> members(String groupKey, int depth, Set<String> visited) {
			List<GroupMember> members = new ArrayList<GroupMember>();
			UserGroup group = groupsByKey.get(groupKey);
			// A group with no member list returns empty, and so does one already on the current
			// path, which breaks cycles such as A in B in A.
			if (group.getMembers() == null || !visited.add(groupKey)) {
				return members;
			}
			for (com.ralnoro.svcs.resource.platform.identity.client.Identity member : group.getMembers()) {
				// Member ids found among neither the users nor the groups are skipped.
				if (usersByKey.containsKey(member.getId())) {
					members.add(new GroupMember(toUser(usersByKey.get(member.getId()))));
				} else if (groupsByKey.containsKey(member.getId())) {
					GroupMember groupMember = new GroupMember(toGroup(groupsByKey.get(member.getId())));
					// depth - 1 passes the remaining levels down; for example, depth 2 gives
					// nested groups their direct members and stops there.
					if (depth != 1) {
						groupMember.setMembers(members(member.getId(), depth - 1, visited));
					}
					members.add(groupMember);
				}
			}
			// Removing the key after the walk limits the visited set to the current path, so a
			// group reached by two paths is expanded under each of them.
			visited.remove(groupKey);
			return members;
		}

		/** The groups the identity belongs to, and theirs down to the depth (-1: any); a cycle stops. */
		List<GroupMembership> memberships(String identityKey, int depth, Set<String> visited) {
			List<GroupMembership> memberships = new ArrayList<GroupMembership>();
			// The identity's key goes into the path set first, so an identity found again in its
			// own chain of groups stops the recursion.
			if (!visited.add(identityKey)) {
				return memberships;
			}
			// Each level scans every group for the key, so a walk costs one pass over all groups
			// per visited identity.
			for (UserGroup group : groupsByKey.values()) {
				if (hasMember(group, identityKey)) {
					GroupMembership membership = new GroupMembership(toGroup(group));
					if (depth != 1) {
						membership.setMemberships(memberships(group.getId(), depth - 1, visited));
					}
					memberships.add(membership);
				}
			}
			visited.remove(identityKey);
			return memberships;
		}

		/** The groups the identity belongs to, directly and through its groups, to the depth. */
		List<com.ralnoro.svcs.resource.platform.identity.client.Identity> groupsOf(String identityKey, int depth) {
			List<com.ralnoro.svcs.resource.platform.identity.client.Identity> groups =
					new ArrayList<com.ralnoro.svcs.resource.platform.identity.client.Identity>();
			// With depth -1, as isIdentityAdministrator passes, groups are collected at every
			// level.
			collect(memberships(identityKey, depth, new HashSet<String>()), groups);
			return groups;
		}

		private void collect(List<GroupMembership> memberships,
				List<com.ralnoro.svcs.resource.platform.identity.client.Identity> groups) {
			for (GroupMembership membership : memberships) {
				for (UserGroup group : groupsByKey.values()) {
					// Membership groups carry the metadata name as their id, so they are matched
					// back to stored groups by name; a group reached by two paths is added twice.
					if (group.getName().equals(membership.getGroup().getId())) {
						groups.add(group);
					}
				}
				if (membership.getMemberships() != null) {
					collect(membership.getMemberships(), groups);
				}
			}
		}

		/**
		 * Compares platform ids; a group with a null member list has no members.
		 */
		private boolean hasMember(UserGroup group, String identityKey) {
			if (group.getMembers() != null) {
				for (com.ralnoro.svcs.resource.platform.identity.client.Identity member : group.getMembers()) {
					if (identityKey.equals(member.getId())) {
						return true;
					}
				}
			}
			return false;
		}
	}
}
