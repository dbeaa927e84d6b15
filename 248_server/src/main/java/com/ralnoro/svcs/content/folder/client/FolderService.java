package com.ralnoro.svcs.content.folder.client;

/**
 * The content service of the folders of the content tree, as the scheduling server hands it on to the scheduling engines.
 */
public interface FolderService {
}
