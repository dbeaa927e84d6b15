/*
 * Holds a tag's id and name and copies both into a new client Tag.
 */
package com.ralnoro.svcs.dm.businessdata.server.mappers.model;

import com.ralnoro.svcs.dm.businessdata.client.model.Tag;

public class MbTag {

	public int id;
	public String name;
	
	public Tag toTag() {
		Tag t = new Tag();
		t.id = this.id;
		t.name = this.name;
		return t;
	}
}
