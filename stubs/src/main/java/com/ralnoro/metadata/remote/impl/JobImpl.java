/*
 * Stand-in for the platform's metadata.remote implementation class of a Job held in the client.
 * The metadata-server stand-in hands out views of Job (not this class).
 */
package com.ralnoro.metadata.remote.impl;

import com.ralnoro.metadata.remote.Job;

public abstract class JobImpl implements Job
{
}
