/*
 * Stand-in for the platform's smart object class of a prompt group (the object a shared group's
 * location names). The stand-in's metadata objects are views of their interfaces (OMRPromptGroupInterface),
 * and its prompt groups hold no shared groups, so nothing is made of this class.
 */
package com.ralnoro.services.information.metadata.prompt;

public abstract class OMRPromptGroup implements OMRPromptGroupInterface
{
}
