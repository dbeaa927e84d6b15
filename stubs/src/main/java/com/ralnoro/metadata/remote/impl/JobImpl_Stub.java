/*
 * Stand-in for the platform's metadata.remote remote stub of a Job. The metadata-server stand-in
 * hands out views of Job (not this class).
 */
package com.ralnoro.metadata.remote.impl;

import com.ralnoro.metadata.remote.Job;

public abstract class JobImpl_Stub implements Job
{
}
