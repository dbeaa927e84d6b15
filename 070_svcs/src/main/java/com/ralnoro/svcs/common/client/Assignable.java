package com.ralnoro.svcs.common.client;

import java.util.List;

/**
 * A content object that users are made responsible for, each in a role.
 */
public interface Assignable
{
	List<Responsibility> getResponsibilities();

	void setResponsibilities(List<Responsibility> responsibilities);
}
