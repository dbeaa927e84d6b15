/*
 * Adds no members of its own; everything is inherited from GenerateSASCodeTask.
 */
package com.ralnoro.svcs.dm.batch.tasks;

public class GenerateChainedDirectiveTask extends GenerateSASCodeTask
{
}
