/*
 * Holds the object type service, metadata server and session that a transport manager works with,
 * and collects log messages while it runs. Messages are added either as one text through
 * addLogMessage or as a list of texts through addEnumerationLogMessages. Both kinds go into one
 * list, in the order they were added, and getLogMessages hands that list back to the caller for
 * reporting.
 */
package com.ralnoro.svcs.content.informationmap.dao;

import com.ralnoro.services.information.ServerInterface;
import com.ralnoro.services.session.SessionContextInterface;
import com.ralnoro.svcs.content.objecttype.client.ObjectTypeService;

import java.util.ArrayList;
import java.util.List;

public abstract class AbstractTransportManager {

  protected SessionContextInterface session;

  protected ServerInterface server;
  
  /**
   * The Object Type Service.
   */
  protected ObjectTypeService objectTypeService;
  
  /**
   * Created on the first added message, so getLogMessages returns null rather than an empty list
   * when nothing was logged.
   */
  private List<LogMessage> logMessages;


  /**
   * Create a new instance of transport manager.
   *
   * @param objectTypeService repository of object type information
   * @param server the metadata server connection
   * @param session used on Intelligent Query API calls.
   *
   */
  public AbstractTransportManager(ObjectTypeService objectTypeService, ServerInterface server,
      SessionContextInterface session) {
    this.objectTypeService = objectTypeService;
    this.server = server;
    this.session = session;
  }

  List<LogMessage> getLogMessages() { return logMessages; }
  
  void addLogMessage(String message, int priority) {
    if (logMessages == null) logMessages = new ArrayList<LogMessage>();
    logMessages.add(new LogMessage(message,priority));
  }
  
  void addEnumerationLogMessages(List<String> messages, int priority) {
    if (logMessages == null) logMessages = new ArrayList<LogMessage>();
    logMessages.add(new EnumerationLogMessage(messages,priority));
  }
  
  class LogMessage {
    private String message;
    private int priority;
    
    /**
     * Leaves message null; only EnumerationLogMessage uses this, and its text lives in its own
     * list instead.
     */
    LogMessage(int priority) {
      this.priority = priority;
    }
    
    public LogMessage(String message, int priority) {
      this.message = message;
      this.priority = priority;
    }
    
    public String getMessage() { return message; }
    public int getPriority() { return priority; }
  }
  
  class EnumerationLogMessage extends LogMessage {
    private List<String> messages;
    
    public EnumerationLogMessage(List<String> messages, int priority) {
      super(priority);
      // Keeps the caller's list itself, so later changes to that list show up in this message.
      this.messages = messages;
    }
    
    public List<String> getMessages() {return messages; }
  }
}
