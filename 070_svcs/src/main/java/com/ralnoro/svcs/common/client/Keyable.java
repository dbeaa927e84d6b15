package com.ralnoro.svcs.common.client;

import java.util.List;

/**
 * A content object that carries keywords.
 */
public interface Keyable
{
	List<String> getKeywords();

	void setKeywords(List<String> keywords);
}
