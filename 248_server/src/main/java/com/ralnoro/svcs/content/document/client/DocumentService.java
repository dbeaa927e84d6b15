package com.ralnoro.svcs.content.document.client;

/**
 * The content service of the documents of the content tree, as the scheduling server hands it on to the scheduling engines.
 */
public interface DocumentService {
}
