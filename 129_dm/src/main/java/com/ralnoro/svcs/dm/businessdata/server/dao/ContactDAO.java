/*
 * Stores the contacts (a user plus a role) attached to a glossary term, mirrors each contact as an
 * "A" relationship between the user's and the term's relationship resources, and emails contacts
 * when the list changes. Writes go through createImpl and deleteImpl, which both take an already
 * resolved term resource; a null resource skips all relationship calls. query turns raw mapper
 * rows into Contact objects and also feeds notifyTermContacts and
 * publishRelatedContactsToRelationships. Adding or replacing contacts is refused with code 51
 * while the term is in another user's workflow, a check made through TermDAO.
 */
package com.ralnoro.svcs.dm.businessdata.server.dao;

import com.ralnoro.svcs.content.relationship.client.Resource;
import com.ralnoro.svcs.dm.businessdata.client.model.Contact;
import com.ralnoro.svcs.dm.businessdata.client.model.QueryResult;
import com.ralnoro.svcs.dm.businessdata.client.model.Role;
import com.ralnoro.svcs.dm.businessdata.server.mappers.IContactMapper;
import com.ralnoro.svcs.dm.businessdata.server.mappers.ITermMapper;
import com.ralnoro.svcs.dm.businessdata.server.mappers.model.MbContact;
import com.ralnoro.svcs.identity.client.EmailAddress;
import com.ralnoro.svcs.identity.client.User;
import com.ralnoro.svcs.mail.client.Mail;
import com.ralnoro.svcs.mail.client.MailAddress;
import com.ralnoro.svcs.mail.client.MailServiceInterface;
import com.ralnoro.svcs.prefs.client.SASPreferencesAdmin;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.dao.DataIntegrityViolationException;

public class ContactDAO extends BaseBusinessDataDAO {
	/**
	 * Preference key read for each contact in notifyTermContacts; only a value equal to TRUE opts
	 * the contact in.
	 */
	public static final String NOTIFY_KEY	= "BusinessDataNetwork.NotifyMe";
	public static final String TRUE			= "true";
	
	/**
	 * Sender name and address used when the fromUserId lookup finds no user or the user has no
	 * addresses.
	 */
	private static final String DEFAULT_NOTIFICATION_NAME 	= "BDN Notifications";
	private static final String DEFAULT_NOTIFICATION_EMAIL 	= "noreply@notifications.example";
	@Autowired
	private IContactMapper _mapper; 
	@Autowired
	private ITermMapper _termMapper;
	@Autowired
	private UserDAO _userDAO;
	@Autowired
	private MailServiceInterface _mailSvc;
	@Autowired
	private SASPreferencesAdmin _preferenceSvc;
	@Autowired
	private RelationDAO _relations;
	@Autowired
	private TermDAO _termDAO;
	//-------------------------- public methods ---------------------------------	
	public Contact[] query(int termId) {
		// There is one mapper row per contact; the user IDs are gathered into a set first so that
		// getMapOfUsers runs once for all rows, and a user holding two roles is fetched only once.
		List<MbContact> mbContacts = _mapper.query(termId);
		List<Contact> contacts = new ArrayList<Contact>(); 
		Set<String> userIDs = new HashSet<String>();
		for (int i = 0; i < mbContacts.size(); i++)
			userIDs.add(mbContacts.get(i).userID);
		
		Map<String, User> users = _userDAO.getMapOfUsers(userIDs);
		
		for (int i = 0; i < mbContacts.size(); i++) {
			Contact contact = new Contact();
			
			// A row whose user is missing from the map still becomes a contact, with a placeholder
			// User built from the ID in both constructor arguments; isValidUserId is set true only
			// when the lookup found the user.
			User user = users.get(mbContacts.get(i).userID);
			if (user == null)
				user = new User(mbContacts.get(i).userID, mbContacts.get(i).userID);
			else
				contact.isValidUserId = true;
			
			contact.role = new Role();			
			contact.role.id	  	= mbContacts.get(i).roleID; 
			contact.role.name 	= mbContacts.get(i).roleName;
			contact.role.desc 	= mbContacts.get(i).roleDesc;
			
			contact.user = user;
			contacts.add(contact);
		}
		return contacts.toArray(new Contact[contacts.size()]);
	}

	public int[] getTermsForContact(String userId) {
		List<Integer> termIDs = _mapper.getTermsForContact(userId);
		// A null list from the mapper becomes an empty array, so callers never get null.
		if (termIDs == null)
			return new int[0];
		
		int[] arrayTermIDs = new int[termIDs.size()];
		for (int i = 0; i < termIDs.size(); i++)
			arrayTermIDs[i] = termIDs.get(i).intValue();
		return arrayTermIDs;
	}
	public QueryResult create(int termId, Contact[] contacts, String userId) {
		// Resolves the term's relationship resource from its numeric ID before delegating, so each
		// new contact can be linked to it.
		Resource termResource = _relations.getResource("Term.BDN", null, _relations.toResourceID(termId));
		return createImpl(termId, contacts, termResource, userId);
	}
	/**
	 * Passes a null resource, which makes createImpl insert the contact rows without touching
	 * relationships.
	 */
	public QueryResult createNoRelSvc(int termId, Contact[] contacts, String userId) {
		Resource termResource = null;
		return createImpl(termId, contacts, termResource, userId);
	}
	/**
	 * Inserts each contact row, links it to the term resource when one is given, and records a
	 * result for each contact. For example, with three contacts where the second row breaks an
	 * integrity constraint, rows one and three are still inserted, results[1] gets code 11 and the
	 * exception text, and no notification is sent.
	 */
	private QueryResult createImpl(int termId, Contact[] contacts, Resource termResource, String userId) {
		// refuse the update while another user's workflow holds the term
		if (_termDAO.isTermInAnotherUsersWorkflow(termId)) {
			return new QueryResult(51,
				"Term in workflow owned by another user");
		}
		boolean bSuccess = true;
		List<Resource> termResourceList = new ArrayList<Resource>(1);
		if (termResource != null)
			termResourceList.add(termResource);
		QueryResult[] results = new QueryResult[contacts.length];

		for (int i = 0; i < contacts.length; i++) {
			results[i] = new QueryResult();
			try {
				// If this insert throws, the relationship step below is skipped for the same
				// contact, so a failed row never gets a relationship.
				_mapper.create(termId, contacts[i].role.id, contacts[i].user.getId());
				if (termResource != null) {
					Resource userResource = _relations.getResource("User", contacts[i].user.getDisplayName(), contacts[i].user.getId());
					if (userResource != null)
						_relations.addRelationships(userResource, "A", termResourceList);
				}
			} catch (DataIntegrityViolationException ex) {
				results[i].code = 11;
				results[i].message = ex.getMessage();
				bSuccess = false;
			}
		}
		// Contacts are notified only when every insert succeeded; notifyAll is false here, so only
		// contacts whose preference is set receive the mail.
		if (bSuccess) {
			String name = _termMapper.getTermName(termId);
			notifyTermContacts(termId, MessageFormat.format(getLocalizedMessage("Term.Updated.Subject"), name), MessageFormat.format(getLocalizedMessage("Contacts.Updated.Message"), name), userId, false);
		}
		
		return QueryResult.collapse(results);
	}
	public QueryResult delete(int termId) {
		Resource termResource = _relations.getResource("Term.BDN", null, _relations.toResourceID(termId));
		return deleteImpl(termId, termResource);
	}
	/**
	 * Relationships are removed before the rows are deleted because the contact list is read from
	 * the mapper, and after _mapper.delete that query would find nothing to unlink. With a null
	 * resource only the rows are deleted. It returns a success result whenever it completes.
	 */
	public QueryResult deleteImpl(int termId, Resource termResource) {
		//get all users for this term, remove them from the relationship list
		if (termResource != null) {
			List<Resource> termResourceList = new ArrayList<Resource>(1);
			termResourceList.add(termResource);
			List<MbContact> contacts = _mapper.query(termId);
			for (MbContact contact : contacts) {
				Resource userResource = _relations.getResource("User", null, contact.userID);
				if (userResource != null)
					_relations.removeRelationships(userResource, "A", termResourceList);
			}
		}
		_mapper.delete(termId);
		return QueryResult.createSuccessResult();
	}
	/**
	 * Replaces the whole contact list: existing rows and relationships are deleted, then the given
	 * contacts are created against the same term resource.
	 */
	public QueryResult updateAll(int termId, Contact[] contacts, String userId) {
		// refuse the update while another user's workflow holds the term
		if (_termDAO.isTermInAnotherUsersWorkflow(termId)) {
			// This check has to come before deleteImpl, because createImpl's own check would only
			// run after the old contacts had already been removed.
			return new QueryResult(51,
				"Term in workflow owned by another user");
		}
		Resource termResource = _relations.getResource("Term.BDN", null, _relations.toResourceID(termId));
		deleteImpl(termId, termResource);
		return createImpl(termId, contacts, termResource, userId);
	}
	//-------------------------- notification methods ---------------------------------	
	/**
	 * Send an email message to the contacts associated with a glossary term
	 */
	public void notifyTermContacts(	int termId,
								String subject,
								String message,
								String fromUserId,
								boolean notifyAll) {
		//for each contact, add to list if notifyAll is set or the contact's preference is true
		Contact[] contacts = query(termId);
		// get "from" account: do not fail for invalid "from", just use a default address
		User sender = _userDAO.getUser(fromUserId);
		// An unknown sender, or one without addresses, falls back to the default address; the name
		// falls back only when the sender is unknown, so a known sender with no address keeps
		// their display name.
		String senderEmail = (sender != null && !sender.getUserEmailAddresses().isEmpty()) ?
			sender.getUserEmailAddresses().get(0).getValue() : DEFAULT_NOTIFICATION_EMAIL;
		String senderName = (sender != null) ? sender.getDisplayName() : DEFAULT_NOTIFICATION_NAME;
		MailAddress fromAddress = new MailAddress(senderEmail, senderName);
		// get to
		List<MailAddress> toAddresses = new ArrayList<MailAddress>();
		for (Contact contact: contacts) {
			User user = contact.user;
			boolean bNotifyPreference = false;
			// The preference service is consulted only when notifyAll is false; the stored value
			// must equal "true" exactly, case included, and a null value counts as no.
			if (!notifyAll) {
				bNotifyPreference = TRUE.equals(
						_preferenceSvc.getPreference(user.getId(), NOTIFY_KEY, null));
			}
			// Contacts with a null address list are skipped; a contact with several addresses gets
			// one recipient entry per address.
			if (user.getUserEmailAddresses() != null && (notifyAll || bNotifyPreference)) {
				for (EmailAddress email: user.getUserEmailAddresses())
					toAddresses.add(new MailAddress(email.getValue(), user.getDisplayName()));
			}
		}
		//send message
		Mail mail = new Mail();
		mail.setFromAddress(fromAddress);
		mail.setToAddresses(toAddresses.toArray(new MailAddress[0]));
		mail.setSubject(subject);
		mail.setTextMessage(message);
		// The mail is always built, but it is sent only when at least one recipient was collected.
		if (!toAddresses.isEmpty())
			_mailSvc.send(mail);
	}
	
	//--------------------- relationship methods --------------------------
	
	/**
	 * Create relationships between the related contacts 
	 * and the term.
	 * @param termId glossary term ID
	 * @param termResource term's relationship services resource
	 */
	void publishRelatedContactsToRelationships(int termId, Resource termResource) {
		// termResource is put in the list as given; each contact whose user resource resolves is
		// linked to it with an "A" relationship, and contacts without a user resource are skipped.
		List<Resource> termResourceList = new ArrayList<Resource>(1);
		termResourceList.add(termResource);
		Contact[] contacts = query(termId);
		for (Contact contact : contacts) {
			Resource userResource = _relations.getResource("User", contact.user.getDisplayName(), contact.user.getId());
			if (userResource != null)
				_relations.addRelationships(userResource, "A", termResourceList);
		}
	}
}
