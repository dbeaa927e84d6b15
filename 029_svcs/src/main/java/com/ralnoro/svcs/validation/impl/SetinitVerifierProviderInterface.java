package com.ralnoro.svcs.validation.impl;

import com.ralnoro.util.setinit.SetinitVerifierInterface;

import java.util.List;

/**
 * Supplies SetinitVerifiers.
 */
public interface SetinitVerifierProviderInterface
{
	/**
	 * Supply a list of setinit verifiers for use by the service
	 * @return A list of SetinitVerifiers. May not be null.
	 * @throws VerifierDataAccessException if the verifier could not be provided due to problems in accessing the data.
	 */
	List<SetinitVerifierInterface> getVerifiers() throws VerifierDataAccessException;
}
