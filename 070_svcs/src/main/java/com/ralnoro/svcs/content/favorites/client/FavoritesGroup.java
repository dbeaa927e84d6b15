package com.ralnoro.svcs.content.favorites.client;

/**
 * A group of favorites in a favorites folder or another group.
 */
public class FavoritesGroup extends FavoritesContainer
{
	private static final long serialVersionUID = 1L;
}
