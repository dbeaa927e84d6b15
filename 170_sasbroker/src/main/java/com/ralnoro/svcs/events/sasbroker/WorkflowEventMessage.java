package com.ralnoro.svcs.events.sasbroker;

import com.ralnoro.svcs.events.client.messages.NotificationVariable;
import com.ralnoro.svcs.events.workflow.WorkflowNotificationGroup;
import com.ralnoro.svcs.events.workflow.WorkflowNotificationRecipient;

import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.List;
import java.util.Properties;

import org.w3c.dom.DocumentFragment;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Extension of {@link BaseEventMessage} for workflow notifications.
 * This object can be used as is, or it can be a base class that overrides the {@link #create
 * create()} method, for building messages in other custom formats.
 * <br><br>
 * If extending this class, the message format <b>must</b> produce messages similar to this:
 * <PRE>
 * &lt;WorkflowNotification&gt;
 *    &lt;Target&gt;
 *       &lt;SoftwareComponent&gt;</B>componentName</B>&lt;/SoftwareComponent&gt;
 *		<B> -- OR -- </B>
 *       &lt;Url&gt;</B>http://myHost:myPort/myWebPage</B>&lt;/Url&gt;
 *       <B>-- OR -- </B>
 *       &lt;SoftwareComponent&gt;</B>componentName</B>&lt;/SoftwareComponent&gt;
 *		 &lt;Directive&gt;</B>directiveString</B>&lt;/Directive&gt;
 *       &lt;Description&gt;</B>description of where message is directed and why</B>&lt;/Description&gt;
 *       <B>*** Optionally, you can define http parameters for the target page ***</B>
 *       &lt;HttpParam name="param1"&gt;param1value&lt;/HttpParam&gt;
 *       .
 *       .
 *       .
 *    &lt;/Target&gt;
 *    &lt;Recipients&gt;
 *	     <b>*** This section can contain an unlimited number of Recipient tags ***</b>
 *	     &lt;Recipient userid="userid1"&gt;
 *           <b>*** Optionally, you can define variables for replacement tokens in the message body ***</b>
 *           &lt;Variable name="varname1"&gt;<b>Some Value</b>&lt;/Variable&gt;
 *           &lt;Variable name="varname2"&gt;<b>Some Value</b>&lt;/Variable&gt;
 *           .
 *           .
 *           .
 *        &lt;/Recipient&gt;
 *        &lt;Recipient userid="user2"&gt;
 *           <b>*** Optionally, you can define variables for replacement tokens in the message body ***</b>
 *           &lt;Variable name="varname1"&gt;Some Value&lt;/Variable&gt;
 *           &lt;Variable name="varname2"&gt;Some Value&lt;/Variable&gt;
 *           .
 *           .
 *           .
 *         &lt;/Recipient&gt;
 *        .
 *        .
 *        .
 *    &lt;/Recipients&gt;
 * &lt;/WorkflowNotification&gt;
 * </PRE>
 * The sequence and nature of the <B>Target</B>, <B>Recipient</B>, and <B>Variable</B> tags 
 * are as follows:
 * <ul>
 *    <li><B>Target</B> tag is non-repeatable, used as a target string for informing LSF of where to route
 *     the message after it's done processing in LSF.<br>
 *        <B>Target</B> contains the following sub-tags:
 *        <ul>
 *           <li><B>SoftwareComponent</B> tag is used to specify the browser window that is waiting to 
 *            process the page pointed to in the <B>Url</B> tag or <B>Directive</B> tag.</li>
 *           <li><B>Url</B> tag defines a complete URL including protocol, host and port, and any input parameters</li>.
 *           <li><B>Directive</B> tag is used in place of the <B>Url</B> tag.</li>
 *           <li><B>HttpParam</B> tag is used to pass any additional HTTP parameters to the page referred
 *              to in the <B>Url</B> tag.
 *              <BR>The <B>name</B> attribute is the parameter name, while its value is the passed to that 
 *              parameter.</li>
 *           <li><B>Description</B> tag is used to describe the intended target location and intend for the 
 *            message.</li>
 *        </ul>
 *    </li>
 *    <li><B>Recipient</B> tag is repeatable. It is used to indicate a specific recipient of the message, using their
 *       userid, and can contain multiple <B>Variable</B> tags.<BR>
 *       The <B>userid</B> attribute of this tag indicates the id of the user who is to receive the message.
 *       <BR><B>Recipient</B> contains its own sub-tag:
 *       <ul><li><B>Variable</B>, used to pass variable values that are used as
 *          <I>replacement tokens </I>for the generated message payload.<BR> The <B>name</B> attribute of the 
 *          <B>Variable</B> tag is the variable name, and the text value is the value of the variable that is to 
 *          be resolved and then used as tokens in the message body.
 *       </li></ul>
 *    </li>
 *    <LI> <B>Group</B> tag is used to indicate a work flow group to receive the message.
 *       It has similar attributes
 *       and format to the <B>Recipient</B> tag.  The <B>name</B> attribute of the <B>Group</B> tag is the id of the
 *       group to receive the message.  The <B>Variable</B> tag has the same format as the <b>Recipient</B> sub-element.</li>
 * </ul>
 * <B>Variable</B> represents a complex attribute.  It contains the following attributes:
 * <ul>
 *    <li><b>name</b> is the name of the variable</li> 
 *    <li><b>httpParam</b> is an optional attribute indicating whether the variable is also to constitute an HTTP
 *    request parameter, in addition to its use as a replacement variable.</li>
 *    <li><b>Value</b> is represented as text inside the variable tag.</li>
 * </ul> 
 */
public class WorkflowEventMessage extends BaseEventMessage {

   private static final long serialVersionUID = 1L;
   public static final String RB_KEY = "WorkflowEventMessage.";
   
   public static final String ELEMENT_WORKFLOW_NOTE = "WorkflowNotification";
   public static final String ELEMENT_TARGET = "Target";
   public static final String ELEMENT_COMPONENT = "SoftwareComponent";
   public static final String ELEMENT_URL = "Url";
   public static final String ELEMENT_DESCRIPTION = "Description";
   public static final String ELEMENT_DIRECTIVE = "Directive";
   public static final String ELEMENT_HTTP_PARAM = "HttpParam";
   public static final String ELEMENT_TEMPLATE = "MessageTemplate";
   public static final String ELEMENT_RECIPIENTS = "Recipients";
   public static final String ELEMENT_RECIPIENT = "Recipient";
   public static final String ELEMENT_GROUP = "Group";
   public static final String ELEMENT_VARIABLE = "Variable";
   
   public static final String ATTRIBUTE_HTTP_PARAM = "httpParam";
   public static final String ATTRIBUTE_USERID = "userid";
   
   public static final String DIRECTIVE_TARGET = "DIRECTIVE_TARGET";
   public static final String URL_ACTION_TARGET = "URL_ACTION_TARGET";

   private List<WorkflowNotificationRecipient> recipients;
   private List<WorkflowNotificationGroup> groups;

   protected String softwareComponent;
   protected String url;
   protected String directive;
   protected Properties httpParameters;
   protected String messageTemplate;
   protected String description;
   
   /**
    * The notification type defaults to 2 until setNotificationType is called.
    */
   private short notificationType = 2;

   /**
    * Constructs an empty object.
    */
   public WorkflowEventMessage() {
      super();
   }

   /**
    * Constructs an object from the given XML document string.
    * @param message the XML document string
    * @throws EventMessageParseException
    */
   public WorkflowEventMessage(String message) throws EventMessageParseException {
      super(message);
   }

   /**
    * Sets the entire {@link WorkflowNotificationRecipient} list to be used
    * @param recs the list of recipients
    */
   public void setRecipients(List<WorkflowNotificationRecipient> recs) {
      // The caller's list is stored as is. Later changes by the caller show through, addRecipient
      // appends into that same list, and passing null resets it so that the next add starts a new
      // list.
      this.recipients = recs;
   }

   /**
    * Gets a list {@link WorkflowNotificationRecipient} objects
    * @return a list of {@link WorkflowNotificationRecipient} objects; null if nothing has been added
    */
   public List<WorkflowNotificationRecipient> getRecipients() {
      return recipients;
   }

   /**
    * Adds a single {@link WorkflowNotificationRecipient} object
    * @param recipient to add
    */
   public void addRecipient(WorkflowNotificationRecipient recipient) {
      // The list is created on the first add, so getRecipients() stays null until then.
      if (recipients == null) {
         recipients = new ArrayList<WorkflowNotificationRecipient>();
      }
      recipients.add(recipient);
   }
   
   /**
    * Sets the entire {@link WorkflowNotificationGroup} list to be used
    * @param grps the list of groups
    */
   public void setGroups(List<WorkflowNotificationGroup> grps) {
      // The caller's list is stored as is. Later changes by the caller show through, addGroup
      // appends into that same list, and passing null resets it.
      this.groups = grps;
   }

   /**
    * Gets a list of {@link WorkflowNotificationGroup} objects
    * @return a list of {@link WorkflowNotificationGroup} objects; null if nothing has been added
    */
   public List<WorkflowNotificationGroup> getGroups() {
      return groups;
   }
   
   /**
    * Adds a single {@link WorkflowNotificationGroup} object
    * @param workflowGroup the group to add
    */
   public void addGroup(WorkflowNotificationGroup workflowGroup) {
      // The list is created on the first add, so getGroups() stays null until then.
      if (groups == null) {
         groups = new ArrayList<WorkflowNotificationGroup>();
      }
      groups.add(workflowGroup);
   }

   /**
    * Checks to see if target information has been set.
    * @return <code>true</code> if a software component and either a URL or a directive have been set
    */
   public boolean hasTarget() {
     // A software component is always required. A URL or a directive alone does not count as a
     // target.
     if (url != null && softwareComponent != null) {
 		 return true;
 	 } else if (directive != null && softwareComponent != null) {
 		 return true;
 	 } else {
          return false;
 	 }
   }

   /**
    * Gets the description
    * @return the description
    */
   public String getDescription() {
      return description;
   }

   /**
    * Sets the description
    * @param string the description
    */
   public void setDescription(String string) {
      description = string;
   }
   
 	/**
 	 * Gets the directive
 	 * @return the directive
 	 */
 	public String getDirective() {
 		return directive;
 	}
 	
 	/**
 	 * Gets the http parameters
 	 * @return the URL parameters
 	 */
 	public Properties getHttpParameters() {
 		return httpParameters;
 	}
 	
     /**
      * Gets the URL
      * @return the URL string
      */
     public String getUrl() {
         return url;
      }
     
  	/**
  	 * Sets the directive
  	 * @param string the directive
  	 */
  	public void setDirective(String string) {
  		directive = string;
  	}
  	
 	/**
 	 * Sets the http parameters
     * @param ht the http parameters
     */
    public void setHttpParameters(Properties ht) {
    	httpParameters = ht;
    }

   /**
    * Sets the URL string
    * @param s the URL string
    */
   public void setUrl(String s) {
      url = s;
   }

   /**
    * Gets the software component to inform LSF of where the final status notification is to be routed.
    * @return a software component descriptor
    */
   public String getSoftwareComponent() {
      return softwareComponent;
   }

   /**
    * Sets the software component to inform LSF of where the final status notification is to be routed.
    * @param s a software component descriptor
    */
   public void setSoftwareComponent(String s) {
      softwareComponent = s;
   }

   /**
    * Gets the workflow notification template
    * @return the workflow notification template
    */
   public String getMessageTemplate() {
      return messageTemplate;
   }

   /**
    * Sets the workflow notification template
    * @param s the workflow notification template
    */
   public void setMessageTemplate(String s) {
      messageTemplate = s;
   }

   /**
    * Gets the notification type
    * @return the notification type
    */
   public short getNotificationType() {
      return notificationType;
   }

   /**
    * Sets the notification type
    * @param type the notification type
    */
   public void setNotificationType(short type) {
      notificationType = type;
   }

   /**
    * Gets a string version of this object
    * @return a string version of this object
    */
   @Override
   public String toString() {
      // Builds the XML form described in the class comment. Element order is Target,
      // MessageTemplate, Recipients, and within Recipients all Recipient tags come before all
      // Group tags.
      StringBuffer sb = new StringBuffer("<");
      sb.append(ELEMENT_WORKFLOW_NOTE).append(">");
      // Target is written only when hasTarget() holds, so a URL or directive without a software
      // component is left out entirely. For component "c", no URL and directive "d", this produces
      // <Target><SoftwareComponent>c</SoftwareComponent><Directive>d</Directive></Target>.
      if (hasTarget()) {
         sb.append("<").append(ELEMENT_TARGET).append(">");
		 // Always true here, because hasTarget() requires a software component.
		 if (null != softwareComponent) {
		    sb.append("<").append(ELEMENT_COMPONENT).append(">").append(escapeXml(getSoftwareComponent()));
		    sb.append("</").append(ELEMENT_COMPONENT).append(">");
		 }
		 // Url takes precedence. When both a URL and a directive are set, only Url is written.
		 // hasTarget() guarantees that directive is non-null when this falls through to the else
		 // branch.
		 if (null != url) {
			 sb.append("<").append(ELEMENT_URL).append(">").append(escapeXml(getUrl()));
			 sb.append("</").append(ELEMENT_URL).append(">");
		 }
		 else {
			 sb.append("<").append(ELEMENT_DIRECTIVE).append(">").append(escapeXml(getDirective()));
			 sb.append("</").append(ELEMENT_DIRECTIVE).append(">");
		 }
		 if (null != httpParameters) {
			 Enumeration<?> enames = httpParameters.propertyNames();
			 while(enames.hasMoreElements()) {
				 String name = (String)enames.nextElement();
				 String value = httpParameters.getProperty(name);
				 // A key whose value is null is written as the literal text "null".
				 // propertyNames() also lists keys that come only from the Properties defaults.
				 if (null == value) {
					 value = "null";
				 }
			     sb.append("<").append(ELEMENT_HTTP_PARAM).append(" ").append("name").append("=\"");
			     sb.append(escapeXml(name)).append("\">").append(escapeXml(value)).append("</").append(ELEMENT_HTTP_PARAM).append(">");
			 }
		 }
		 if (null != description) {
		    sb.append("<").append(ELEMENT_DESCRIPTION).append(">").append(escapeXml(getDescription()));
		    sb.append("</").append(ELEMENT_DESCRIPTION).append(">");
		 }
         sb.append("</Target>");
      }

      if (messageTemplate != null) {
         sb.append("<").append(ELEMENT_TEMPLATE).append(">");
         sb.append(escapeXml(getMessageTemplate())).append("</").append(ELEMENT_TEMPLATE).append(">");
      }
      // Recipients is written whenever either list is non-null, even if that list is empty. In
      // that case the output is <Recipients></Recipients>.
      if (null != recipients || null != groups) {
         sb.append("<").append(ELEMENT_RECIPIENTS).append(">");
         if (null != recipients) {
            Iterator<WorkflowNotificationRecipient> iter = recipients.iterator();
            while(iter.hasNext()) {
               WorkflowNotificationRecipient recipient = iter.next();
               sb.append("<").append(ELEMENT_RECIPIENT).append(" ").append(ATTRIBUTE_USERID);
               sb.append("=\"").append(escapeXml(recipient.getUserid())).append("\">");
               if (null != recipient.getVariables()) {
                  Iterator<NotificationVariable> iter2 = recipient.getVariables().iterator();
                  while(iter2.hasNext()) {
                     NotificationVariable var = iter2.next();
                     sb.append("<").append(ELEMENT_VARIABLE).append(" ").append("name");
                     sb.append("=\"").append(escapeXml(var.getName())).append("\"");
                     // The httpParam attribute is written only when it is true, so a false flag is
                     // left out rather than written as "false".
                     if (var.isHttpParam()) {
                        sb.append(" ").append(ATTRIBUTE_HTTP_PARAM).append("=\"true\"");
                     }
                     // The cast to Object makes append use the value's string form, so a null
                     // value becomes "null".
                     sb.append(">").append(escapeXml(String.valueOf(var.getValue()))).append("</").append(ELEMENT_VARIABLE).append(">");
                  }
               }
               sb.append("</").append(ELEMENT_RECIPIENT).append(">");
            }
         }
         if (null != groups) {
            Iterator<WorkflowNotificationGroup> iter = groups.iterator();
            while (iter.hasNext()) {
               WorkflowNotificationGroup group = iter.next();
               sb.append("<").append(ELEMENT_GROUP).append(" ").append("name");
               sb.append("=\"").append(escapeXml(group.getGroupName())).append("\">");
               if (null != group.getVariables()) {
                  Iterator<NotificationVariable> iter2 = group.getVariables().iterator();
                  while (iter2.hasNext()) {
                     NotificationVariable var = iter2.next();
                     sb.append("<").append(ELEMENT_VARIABLE).append(" ").append("name");
                     sb.append("=\"").append(escapeXml(var.getName())).append("\"");
                     if (var.isHttpParam()) {
                        sb.append(" ").append(ATTRIBUTE_HTTP_PARAM).append("=\"true\"");
                     }
                     // The cast to Object makes append use the value's string form, so a null
                     // value becomes "null".
                     sb.append(">").append(escapeXml(String.valueOf(var.getValue()))).append("</").append(ELEMENT_VARIABLE).append(">");
                  }
               }
               sb.append("</").append(ELEMENT_GROUP).append(">");
            }
         }
         sb.append("</").append(ELEMENT_RECIPIENTS).append(">");
      }
      sb.append("</").append(ELEMENT_WORKFLOW_NOTE).append(">");
      return sb.toString();
   }

   private static String escapeXml(String s) {
      if (s == null) {
         return null;
      }
      return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
   }

   /**
    * Parses a <code>&lt;WorkflowNotification&gt;</code> document fragment containing
    * the <code>&lt;Target&gt;</code> and <code>&lt;Recipients&gt;</code> nodes.
    * <br><br>
    * @param doc an XML document fragment
    * @exception EventMessageParseException if the document is not in the correct format
    */
  @Override
  protected void create(DocumentFragment doc) 
  throws EventMessageParseException {
      // Get the children nodes of the passed-in document fragment
      Node node = null;
      int nodectr = 0;
      NodeList nodes = doc.getChildNodes();

      // Skip down until you find and match on your main tag
      boolean found = false;
      // Only the fragment's top-level children are searched, and the first WorkflowNotification
      // wins. A root nested deeper is not found and triggers the exception below.
      while (nodectr < nodes.getLength()) {
         node = nodes.item(nodectr);
         if (ELEMENT_WORKFLOW_NOTE.equals(node.getNodeName())) {
            nodes = node.getChildNodes();
            found = true;
            break;
         }
         nodectr++;
      }
      // If it doesn't match
      if (!found) {
         throw new EventMessageParseException("Document fragment is not a valid WorkflowEventMessage.");
      }

      // Otherwise, start parsing all of the nodes that match to your event
      nodectr = 0;
      while (nodectr < nodes.getLength()) {
         node = nodes.item(nodectr);
         // This skips whitespace text, comments and other non-element nodes between the top-level
         // tags. Tags that are not recognised are also passed over without error.
         if (node.getNodeType() != Node.ELEMENT_NODE) {
            nodectr++;
            continue;
         }

         // Grab your main tag (name) and place it in its variable
         String nodeName = node.getNodeName();
         if (nodeName.equals(ELEMENT_RECIPIENTS)) {
            NodeList recnodes = node.getChildNodes();

            int recctr = 0;
            while (recctr < recnodes.getLength()) {
               Node recnode = recnodes.item(recctr);
               if (recnode.getNodeType() == Node.ELEMENT_NODE) {
                  String recName = recnode.getNodeName();
		if (recName.equals(ELEMENT_RECIPIENT)) {
// Start Recipient chunk               
                     WorkflowNotificationRecipient rec = new WorkflowNotificationRecipient();
                     NamedNodeMap nodemap = recnode.getAttributes();
                     Node attrnode = nodemap.getNamedItem(ATTRIBUTE_USERID);
                     if (null != attrnode) {
                        rec.setUserid(attrnode.getNodeValue());
                     }
                     NodeList children = recnode.getChildNodes();
                     for (int i = 0; i < children.getLength(); i++) {
                        Node child = children.item(i);
                        if (child.getNodeType() != Node.ELEMENT_NODE) {
                           continue;
                        }
                        String tag = child.getNodeName();
                        if (tag.equals(ELEMENT_VARIABLE)) {
                           // A missing name attribute or value falls back to "", so a variable is
                           // always built and added.
                           String name = "";
                           String value = "";
                           Node valnode = child.getFirstChild();
                           // Only the first child is read. A value that starts with a comment or
                           // element yields "". A Recipient variable accepts a text or CDATA first
                           // child.
                           if (valnode != null && valnode.getNodeType() == Node.TEXT_NODE) {
                              value = valnode.getNodeValue();
                           } else if (valnode != null && valnode.getNodeType() == Node.CDATA_SECTION_NODE) {
                              value = valnode.getNodeValue();
                           }
                           NamedNodeMap vnodemap = child.getAttributes();
                           Node vattrnode = vnodemap.getNamedItem("name");
                           if (null != vattrnode) {
                              name = vattrnode.getNodeValue();
                           }
                           NotificationVariable nv = new NotificationVariable(name, value);
                           vattrnode = vnodemap.getNamedItem(ATTRIBUTE_HTTP_PARAM);
                           if (null != vattrnode) {
                              // The comparison ignores case, so "TRUE" and "True" both set the
                              // flag. Any other value, or a missing attribute, leaves the
                              // variable's default.
                              if ("true".equalsIgnoreCase(vattrnode.getNodeValue())) {
                                 nv.setHttpParam(true);
                              }
                           }
                           rec.addVariable(nv);
                        }
                     }
                     // addRecipient appends to the list, so parsing into an object that already
                     // has recipients adds to them rather than replacing them.
                     addRecipient(rec);
// End Recipient chunk 
		  }
		  if (recName.equals(ELEMENT_GROUP)) {
		     NamedNodeMap nodemap = recnode.getAttributes();
		     Node attrnode = nodemap.getNamedItem("name");
		     // A Group without a name attribute is dropped, together with all of its variables. A
		     // Recipient with no userid is still added, with its userid left unset.
		     if (null != attrnode) {
			String groupName = attrnode.getNodeValue();
			WorkflowNotificationGroup workflowGroup = new WorkflowNotificationGroup();
			workflowGroup.setGroupName(groupName);
			
                        // Start process variables
			
                    NodeList children = recnode.getChildNodes();
                    for (int i = 0; i < children.getLength(); i++) {
                       Node child = children.item(i);
                       if (child.getNodeType() != Node.ELEMENT_NODE) {
                          continue;
                       }
                       String tag = child.getNodeName();
                       if (tag.equals(ELEMENT_VARIABLE)) {
                          String name = "";
                          String value = "";
                          Node valnode = child.getFirstChild();
                          // Group variables accept only a text first child, so a value wrapped in
                          // CDATA is read as "" here.
                          if (valnode != null && valnode.getNodeType() == Node.TEXT_NODE) {
                             value = valnode.getNodeValue();
                          }
                          NamedNodeMap vnodemap = child.getAttributes();
                          Node vattrnode = vnodemap.getNamedItem("name");
                          if (null != vattrnode) {
                             name = vattrnode.getNodeValue();
                          }
                          NotificationVariable nv = new NotificationVariable(name, value);
                          vattrnode = vnodemap.getNamedItem(ATTRIBUTE_HTTP_PARAM);
                          if (null != vattrnode) {
                             if ("true".equalsIgnoreCase(vattrnode.getNodeValue())) {
                                nv.setHttpParam(true);
                             }
                          }
                          workflowGroup.addVariable(nv);
                       }
                    }

                        // End process variables
			addGroup(workflowGroup);
		     }
                  }
               }
               recctr++;
            }
         }
         if (nodeName.equals(ELEMENT_TEMPLATE)) {
            // get the text that is between the <MessageTemplate>  </MessageTemplate> tags
            setMessageTemplate(node.getFirstChild() == null ? "" : node.getFirstChild().getNodeValue());
         }
         // When several Target elements are present, values from the later ones overwrite the
         // earlier ones. HttpParam values from earlier Targets are discarded.
         if (nodeName.equals(ELEMENT_TARGET)) {
            Properties props = new Properties();
            NodeList children = node.getChildNodes();
            for (int i = 0; i < children.getLength(); i++) {
               Node child = children.item(i);
               String name = "";
	           String value = "";
               if (child.getNodeType() == Node.ELEMENT_NODE) {
                  // nodeName is reused here for the Target child's tag. This only works because
                  // the Recipients check for this iteration has already run; moving the Recipients
                  // check below this block would test the wrong name.
                  nodeName = child.getNodeName();
                  if (nodeName.equals(ELEMENT_HTTP_PARAM)) {
                     Node valnode = child.getFirstChild();
                     if (valnode != null && valnode.getNodeType() == Node.TEXT_NODE) {
                        value = valnode.getNodeValue();
                     }
                     NamedNodeMap vnodemap = child.getAttributes();
                     Node vattrnode = vnodemap.getNamedItem("name");
                     if (null != vattrnode) {
                        name = vattrnode.getNodeValue();
                     }
                     // A repeated parameter name keeps the last value. A tag without a name
                     // attribute is stored under the key "", and an empty tag is stored with the
                     // value "".
                     props.setProperty(name, value);
                  } else if (nodeName.equals(ELEMENT_URL)) {

                      // get the text that is between the <Url>  </Url> tags 
                      String text = child.getFirstChild() == null ? "" : child.getFirstChild().getNodeValue();
					  setUrl(text);
                  } else if (nodeName.equals(ELEMENT_COMPONENT)) {

                      // get the text that is between the <SoftwareComponent>  </SoftwareComponent> tags
                      String text = child.getFirstChild() == null ? "" : child.getFirstChild().getNodeValue();
					  setSoftwareComponent(text);
                  } else if (nodeName.equals(ELEMENT_DIRECTIVE)) {
                      // get the text that is between the <Directive>  </Directive> tags
                      String text = child.getFirstChild() == null ? "" : child.getFirstChild().getNodeValue();
					  setDirective(text);
                  } else if (nodeName.equals(ELEMENT_DESCRIPTION)) {

                      // get the text that is between the <Description>  </Description> tags
                      String text = child.getFirstChild() == null ? "" : child.getFirstChild().getNodeValue();
					  setDescription(text);
			      }
               }
            }
            // This always replaces httpParameters with a new Properties, even when Target has no
            // HttpParam tags. After parsing a Target, getHttpParameters() returns an empty set
            // rather than null.
            setHttpParameters(props);
         }
         nodectr++;
      }
   }

}
