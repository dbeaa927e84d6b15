package com.ralnoro.svcs.content.search.client;

/**
 * Keeps the search index of the content objects: an object is added (or replaced), updated, or deleted.
 */
public interface SearchIndexService
{
	void addContentObject(ContentSearchObject contentObject);

	void deleteContentObject(ContentSearchObject contentObject);

	void updateContentObjects(Iterable<ContentSearchObject> contentObjects);

	void indexContentObject(ContentSearchObject contentObject);
}
