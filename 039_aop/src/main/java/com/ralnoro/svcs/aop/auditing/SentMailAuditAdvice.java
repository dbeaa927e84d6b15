package com.ralnoro.svcs.aop.auditing;

import com.ralnoro.svcs.audit.aop.AbstractAuditAfterReturningAdvice;
import com.ralnoro.svcs.audit.client.Audit;
import com.ralnoro.svcs.audit.client.AuditEntry;
import com.ralnoro.svcs.audit.client.AuditableAction;
import com.ralnoro.svcs.mail.client.Mail;
import com.ralnoro.svcs.mail.client.MailAddress;

import java.util.ArrayList;
import java.util.List;

import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Pointcut;

/**
 * Audits every send call on a MailServiceInterface target, making one SEND_EMAIL record for each
 * mail sent.
 */
@Aspect
public class SentMailAuditAdvice extends AbstractAuditAfterReturningAdvice {

	@Override
	protected Audit createAuditRecord(Object target, Object[] arguments,
			Object value) {
		// We override createAuditRecords instead
		return null;
	}
	
	/**
	 * The first argument may be a single Mail or a Mail array. A null or any other type gives an
	 * empty list rather than an error. An array of three mails gives three records.
	 */
	@Override
	public List<Audit> createAuditRecords(Object target, Object[] arguments,
			Object value) {
		List<Audit> audits = new ArrayList<Audit>();
		if ( null == arguments[0] ) {
			return audits;
		}
		
		Mail [] mails = null;
		if ( arguments[0] instanceof Mail[] ) {
			mails = (Mail[]) arguments[0];
		} else if ( arguments[0] instanceof Mail ) {
			// There is only one mail to send.
			mails = new Mail[1];
			mails[0] = (Mail) arguments[0];
		} else {
			// Unknown argument type, nothing to audit.
			return audits;
		}
		
		// TODO -- This code does not log the attachments. 
		for ( Mail m : mails ) {
			// Entries are gathered per mail, so a record never carries another mail's recipients.
			List<AuditEntry> entries = new ArrayList<AuditEntry>();
			
			// Log the people the Email is being sent to by type.
			addAuditEntries(entries, "Email-Recipient-TO-", m.getToAddresses());
			addAuditEntries(entries, "Email-Recipient-CC-", m.getCcAddresses());
			addAuditEntries(entries, "Email-Recipient-BCC-", m.getBccAddresses());
			setNoUserEnabled(true);
			Audit auditRecord = initAudit();
			auditRecord.setActionType(AuditableAction.SEND_EMAIL.toString());
			// The subject entry is added after all recipient entries, so it is always last in the
			// list. A mail without a subject has no subject entry (an entry needs a value).
			if ( null != m.getSubject() ) {
				entries.add(new AuditEntry("Email-Subject", m.getSubject()));
			}
			auditRecord.setAuditEntries(entries);
			audits.add(auditRecord);
		}
		
		return audits;                 
	}
	
	/**
	 * Use to add entries to the auditEntries for the set of addresses to
	 * which the mail will be delivered. 
	 * 
	 * @param entries - entries to which additions of addresses will be made.
	 * @param recipientType - prefix of the entry names, followed by a
	 * 				running number.
	 * @param mailAddresses - MailAddress which may contain personal information
	 * 				and an email address.
	 * 
	 * @return - the number of addresses that were added to the audit entries. 
	 */
	private int addAuditEntries(List<AuditEntry> entries, String recipientType, MailAddress[] mailAddresses) {
		// Numbering starts again at 1 for each recipient type. For example, two TO addresses and
		// one CC give Email-Recipient-TO-1, Email-Recipient-TO-2 and Email-Recipient-CC-1.
		int ctr = 0;
		
		// A null address array adds nothing and returns 0.
		if ( null != mailAddresses ) {
			for ( MailAddress a : mailAddresses ) {
				AuditEntry recipient = new AuditEntry(recipientType + Integer.toString(++ctr), toNameAndAddressString(a));
				entries.add(recipient);
			}
		}
		
		return ctr;
	}
	
	/**
	 * Matches a send method of any signature on objects implementing MailServiceInterface.
	 */
	@Pointcut("target(com.ralnoro.svcs.mail.client.MailServiceInterface)" +
	" && execution(* send(..))")
	public void auditPointcut() {
		// NOP
	}
	/**
	 * Generates a string representation of the MailAddress in the format.
	 *     Personal name<address>
	 *     
	 * or just <address> if no personal name is available. 
	 * 
	 * @param a - MailAddress which may contain personal information
	 * 				and an email address.
	 * 
	 * @return - the formatted string representation of the information in the 
	 * 			 input parameter.
	 */
	private String toNameAndAddressString(MailAddress a) {
		StringBuilder nameAndAddress = new StringBuilder();
		
		String p = a.getPersonal();
		// A null or empty personal name is left out, giving just <address>. No space is added, so
		// personal Name with address addr gives Name<addr>.
		if ( null != p && ! "".equals(p) ) {
			nameAndAddress.append(a.getPersonal());
		}
		nameAndAddress.append('<').append(a.getAddress()).append('>');
		
		return nameAndAddress.toString();
	}
	

}
