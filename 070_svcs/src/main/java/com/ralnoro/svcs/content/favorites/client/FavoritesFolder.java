package com.ralnoro.svcs.content.favorites.client;

/**
 * A folder of favorites, such as the user's own.
 */
public class FavoritesFolder extends FavoritesContainer
{
	private static final long serialVersionUID = 1L;
}
