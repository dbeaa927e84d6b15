/*
 * Collects message groups and returns them ordered by level; getMessageGroup reuses the first
 * group with a given level or creates and registers one that shows an icon.
 */
package com.ralnoro.svcs.logon.webapp.ui;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class Messages
{
	private List<MessageGroup> groups = new ArrayList<MessageGroup>();

	public void add(MessageGroup group) {
		groups.add(group);
	}

	public MessageGroup getMessageGroup(MessageLevel level) {
		for (MessageGroup group : groups) {
			if (level == group.getLevel()) {
				return group;
			}
		}
		MessageGroup group = new MessageGroup(level, true);
		add(group);
		return group;
	}

	/**
	 * Sorts the stored list in place on each call and returns that same list, not a copy.
	 */
	public List<MessageGroup> getMessageGroups() {
		// ensure order by MessageLevel
		Collections.sort(groups, new Comparator<MessageGroup>()
		{
			public int compare(MessageGroup o1, MessageGroup o2) {
				return o1.getLevel().compareTo(o2.getLevel());
			}
		});
		return groups;
	}
}
