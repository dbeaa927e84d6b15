package com.ralnoro.svcs.content.navigation.client;

/**
 * The content service of navigation in the content tree, as the scheduling server hands it on to the scheduling engines.
 */
public interface NavigationService {
}
