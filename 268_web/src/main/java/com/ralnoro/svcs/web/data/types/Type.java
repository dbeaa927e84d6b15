package com.ralnoro.svcs.web.data.types;

/**
 * An entry of the action and notification type lists. No caller reads a member of it.
 */
public class Type {
}
