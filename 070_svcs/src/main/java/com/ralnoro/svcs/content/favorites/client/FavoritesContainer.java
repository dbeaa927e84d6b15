package com.ralnoro.svcs.content.favorites.client;

import com.ralnoro.svcs.content.framework.client.ContentNode;

/**
 * A container of favorites: a favorites folder or a group in one.
 */
public class FavoritesContainer extends ContentNode
{
	private static final long serialVersionUID = 1L;
}
