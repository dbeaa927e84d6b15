/*
 * Stand-in for the platform's ProductSetinitException: a licence question the verifier cannot
 * answer.
 */
package com.ralnoro.util.setinit;

public class ProductSetinitException extends Exception
{
    private static final long serialVersionUID = 1L;

    public ProductSetinitException(String message)
    {
        super(message);
    }
}
