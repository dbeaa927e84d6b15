/*
 * Holds the messages of one level with an optional title and an icon flag; callers append text
 * with add and read it back through getMessages.
 */
package com.ralnoro.svcs.logon.webapp.ui;

import java.util.ArrayList;
import java.util.List;

public class MessageGroup
{
	private MessageLevel level;
	private boolean includeIcon = true;
	private String title = null;
	private List<String> messages = new ArrayList<String>();

	/**
	 * The title stays null unless the three-argument constructor or setTitle supplies one.
	 */
	public MessageGroup(MessageLevel level, boolean includeIcon) {
		this.level = level;
		this.includeIcon = includeIcon;
	}

	public MessageGroup(MessageLevel level, boolean includeIcon, String title) {
		this.level = level;
		this.includeIcon = includeIcon;
		this.title = title;
	}

	public void add(String message) {
		messages.add(message);
	}

	public MessageLevel getLevel() {
		return level;
	}

	public void setIncludeIcon(boolean includeIcon) {
		this.includeIcon = includeIcon;
	}

	public boolean isIncludeIcon() {
		return includeIcon;
	}

        public String getTitle() {
        	return title;
        }

        public void setTitle(String title) {
        	this.title = title;
        }

        /**
         * Returns the stored list itself, so edits through it change this group.
         */
        public List<String> getMessages() {
        	return messages;
        }
}
