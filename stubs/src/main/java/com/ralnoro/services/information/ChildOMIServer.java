/*
 * Stand-in for the platform's child server of a user's view of the metadata server (see
 * ChildServerInterface): the same user's view.
 */
package com.ralnoro.services.information;

public class ChildOMIServer extends OMIServer implements ChildServerInterface
{
    public ChildOMIServer(String user)
    {
        super(user);
    }
}
