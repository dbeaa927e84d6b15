package com.ralnoro.svcs.mail.impl;

import com.ralnoro.framework.annotation.services.Publishable;
import com.ralnoro.svcs.config.client.ConfigurationServiceInterface;
import com.ralnoro.svcs.mail.client.InlineData;
import com.ralnoro.svcs.mail.client.Mail;
import com.ralnoro.svcs.mail.client.MailAddress;
import com.ralnoro.svcs.mail.client.MailServiceInterface;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import javax.mail.MessagingException;
import javax.mail.internet.InternetAddress;
import javax.mail.internet.MimeMessage;
import javax.mail.internet.MimeUtility;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.core.io.ByteArrayResource;
import org.springframework.mail.javamail.JavaMailSender;
import org.springframework.mail.javamail.MimeMessageHelper;

/**
 * <p>
 * Mail service implementation using a Spring JavaMailSender.
 * </p>
 * <p>
 * Mail with both textual and HTML content is supported.
 * </p>
 * <p>
 * To configure the service, let Spring inject the JavaMailSender
 * implementation itself or set it via setMailSender.
 * </p>
 */
@Publishable
public class MailService implements MailServiceInterface{

	/**
	 * Logger for this class
	 */
	private static final Logger LOGGER = LogManager.getLogger(MailService.class);
	
	/**
	 * The Spring JavaMailSender instance to be used for sending mail
	 */
	@Autowired
	private JavaMailSender sender;
	
	@Autowired
	private ConfigurationServiceInterface configurationService;
	
	/**
	 * Injects the configuration service.
	 * @param c Configuration service
	 */
	public void setConfigurationService(ConfigurationServiceInterface c){
		this.configurationService = c;
	}
	
	/**
	 * Injects the Spring JavaMailSender implementation.
	 * @param s JavaMailSender implementation
	 */
	public void setMailSender(JavaMailSender s){
		this.sender = s;
	}
	
	/* (non-Javadoc)
	 * @see com.ralnoro.svcs.mail.client.MailServiceInterface#send(com.ralnoro.svcs.mail.client.Mail)
	 */
	public void send(Mail mail) {
		MimeMessage msg = this.convertMail(mail);
		if(null!=msg){
			this.sender.send(msg);
		
		}
	}

	/* (non-Javadoc)
	 * @see com.ralnoro.svcs.mail.client.MailServiceInterface#send(com.ralnoro.svcs.mail.client.Mail[])
	 */
	public void send(Mail[] mail) {
		List<MimeMessage> l = new ArrayList<MimeMessage>();
		for(Mail mailMessage : mail){
			MimeMessage msg = this.convertMail(mailMessage);
			if(null != msg){
				l.add(msg);
			}
		}
				
		// Mails that failed conversion are dropped, and the rest still go out in one call; if
		// every mail failed, an empty array is passed.
		this.sender.send(l.toArray(new MimeMessage[0]));		
	}
	
	/**
	 * Converts SAS mail Mail objects to JavaMailSender MimeMessage objects.
	 * Note the Charset property of mail itself when specified overrides the
	 * configured charset. Otherwise, if a SAS Application Infrastructure
	 * node is found with the "Email.Charset" property set, that value
	 * is used, falling back to "UTF-8". Attachment names are MIME encoded
	 * as "UTF-8".
	 * @param mail SAS Mail implementation object
	 * @return MIME-ish mail object that is a representation of the provided SAS mail object
	 */
	private MimeMessage convertMail(Mail mail) {
		MimeMessage msg;
		String textMessage = mail.getTextMessage();
		String htmlMessage = mail.getHtmlMessage();
		// With neither text nor HTML body, null is returned, and both send methods then skip this
		// mail instead of throwing.
		if(null == textMessage && null == htmlMessage){
			LOGGER.error("Unable to send mail due to lack of message: " + mail);
			return null;
		}
		
		if(null == textMessage){
			LOGGER.warn("There is no 'text' version of the message associated with this email.");
		}
		
		// Start with the charset from the Mail object itself and
		// default to multipart (HTML) mail
		boolean multipart = true;
		String charset = mail.getCharset();
		
		// Get the common SAS Email configuration for Charset and HTML
		// mail use flag:
		//   1) If no charset explicitly provided on the Mail object, use node level config
		//   2) If the HTML format flag is set on the node, use it
		Properties props = null;
		if(configurationService.isRegistered("SAS Application Infrastructure")){
			props = configurationService.getSettings("SAS Application Infrastructure");
		}
		
		
		// If props were loaded the values can be injected where not manually overridden
		// by the setting on the mail object itself
		if(null != props){
			if(charset == null){
				charset = props.getProperty("Email.Charset");
			}
			String format = props.getProperty("Email.HTMLFormatFlag");
			if(null != format){
				// Boolean.valueOf is true only for "true" in any letter case, so any other flag
				// value turns multipart off.
				multipart = Boolean.valueOf(format);
			}
		}

		// Final try to set charset in case all else (node wide and mail obj level) is null
		// to the default of UTF-8
		charset = null == charset ? "UTF-8" : charset;
		
		// A mail that is not multipart disables multipart content
		// regardless of the node level setting
		if(!mail.isMultipart()){
			// A mail that is not multipart always wins; a multipart mail lets the node flag
			// decide.
			multipart = false; 
		}
    				    				
    	msg = this.createMessage();
    	MimeMessageHelper message = null;
    	try{
    		InternetAddress[] toList = this.convertAddresses(mail.getToAddresses());
    		InternetAddress[] ccList = this.convertAddresses(mail.getCcAddresses());
    		InternetAddress[] bccList = this.convertAddresses(mail.getBccAddresses());
    		
    		InternetAddress from = this.convertAddress(mail.getFromAddress());
    		// A null or empty To list, or a first To entry with this specific address, counts as
    		// having no To recipient. That is only allowed when Cc or Bcc has entries.
    		if(null == toList || 0 == toList.length || (null != toList[0] && "admin@company.com".equals(toList[0].getAddress()))){
    			LOGGER.warn("Attempt to send mail without 'To' address set; \"From\" address is: " + from.getAddress());
    			
    			if((null == ccList || 0 == ccList.length) && (null == bccList || 0 == bccList.length) ){
    				// This exception is not caught below, so it reaches the caller of send rather
    				// than being logged and turned into null.
    				throw new IllegalArgumentException("Misconfigured email, at least one of 'to', 'cc', or 'bcc' must be set.");
    			}
    					
    		}
    			
    		InternetAddress replyTo = this.convertAddress(mail.getReplyToAddress());
    		
    		// For example, with no charset on the mail and no Email.Charset on the node, the
    		// helper gets "UTF-8".
    		message = new MimeMessageHelper(msg, multipart, charset);
    		message.setFrom(from);
    		if(null != replyTo){
    			message.setReplyTo(replyTo);
    		}
    		
    		if(null != toList){
    			message.setTo(toList);
    		}
    		
    		if(null != ccList){
    			message.setCc(ccList);
    		}
    		
    		if(null != bccList){
    			message.setBcc(bccList);
    		}
    		
    		message.setSubject(mail.getSubject());
    		// Multipart with both bodies sends plain text and HTML as alternatives. Non-multipart
    		// with both sends only the text, and the HTML is discarded.
    		if(multipart){
    			if(null == textMessage ){
    				message.setText(htmlMessage, true);
    			}else if(null == htmlMessage){
    				message.setText(textMessage);
    			}else{
    				message.setText(textMessage, htmlMessage);
    			}
    		}else{
    			if(null == textMessage){
    				message.setText(htmlMessage, true);
    			}else{
    				message.setText(textMessage);
    			}
    		}
    		
    		
    		Map<String, byte[]> attachments = mail.getAttachments();
    		// The attachment and inline maps are iterated directly, so the Mail must return
    		// non-null maps even when they are empty.
    		for(Map.Entry<String, byte[]> entry : attachments.entrySet()){
    			String attachmentName;
    			String key = entry.getKey();
    			try{
    				// A null encoding lets MimeUtility choose Q or B encoding; names that are all
    				// ASCII come back unchanged.
    				attachmentName = MimeUtility.encodeText(key, "UTF-8", null);
    			}catch(UnsupportedEncodingException uee){
    				LOGGER.warn("Encoding for the attachment name " + key + " failed.  The unencoded name will be used.");
    				attachmentName = key;
    			}
    			byte[] value = entry.getValue();
    			ByteArrayResource resource = new ByteArrayResource(value); 
    			message.addAttachment(attachmentName, resource);
    		}
    		
    		Map<String, InlineData> inline = mail.getInline();
    		for(Map.Entry<String, InlineData> entry : inline.entrySet()){
    			String key = entry.getKey();
    			InlineData value = entry.getValue();
    			ByteArrayDataSource dataSource = new ByteArrayDataSource(value.getData(), value.getType(), value.getName()); 
    			message.addInline(key, dataSource);
    		}
    		
    					    			
    		msg = message.getMimeMessage();
    	}catch(MessagingException me){
    		// A MessagingException only drops this one mail: it is logged and null is returned.
    		msg = null;
    		LOGGER.error("Unable to deliver mail due to exception. Mail: ", me); 
    	}
    				
		return msg;
	}

	/**
	 * Creates a MimeMessage to use.
	 * @return MIME-ish enterprise mail object
	 */
	private MimeMessage createMessage() {
		return this.sender.createMimeMessage();
	}

	/**
	 * Converts SAS MailAddress objects to Java InternetAddress objects
	 * @param addresses List of addresses in SAS mail address format
	 * @return List of addresses in Java internet address format
	 */
	private InternetAddress[] convertAddresses(MailAddress[] addresses) {
		if(null==addresses){
			return null;
		}
		InternetAddress[] a = new InternetAddress[addresses.length];
		// A null entry in the source array stays null in the result rather than being removed.
		for(int i=0; i<a.length; i++){
			a[i] = this.convertAddress(addresses[i]);
		}
		return a;
	}

	/**
	 * Converts a SAS MailAddress to a Java InternetAddress.
	 * @param address SAS mail address
	 * @return Java internet address
	 */
	private InternetAddress convertAddress(MailAddress address) {
		
		if(null==address){
			return null;
		}
		
		InternetAddress a = new InternetAddress();
		a.setAddress(address.getAddress());
		if(null!=address.getPersonal()){
			try{
				// The personal name is always encoded as UTF-8, whatever charset the message uses;
				// if encoding fails, the address is kept without a personal name.
				a.setPersonal(address.getPersonal(), "UTF-8");
			}catch(UnsupportedEncodingException uee){ // NOSONAR
				// Ignore
			}
		}
		
		return a;
	}

}
