package com.ralnoro.svcs.authentication.token;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

import org.apache.log4j.Logger;

/**
 * 
 * An abstract implementation that periodically cleans up tokens. This implementation is a
 * {@code Map<String, String>} keyed on session id, with the token secret as value, backed by a
 * {@code Map<String, Token>}. When each token is submitted, it schedules a task (using the
 * {@code ScheduledExecutorService} passed into the constructor) that expires the token once its
 * expiration time has passed.
 */
public abstract class ExpiringTokenStore implements TokenStore, Map<String, String> {
    private static final Logger logger = Logger.getLogger(ExpiringTokenStore.class);

    private ScheduledExecutorService executor;

    /**
     * Both maps are keyed by session id; each stored token normally has a matching scheduled task.
     */
    protected Map<String, Token> tokenMap = new ConcurrentHashMap<String, Token>();
    protected Map<String, ScheduledFuture<?>> cleanupTasks = new ConcurrentHashMap<String, ScheduledFuture<?>>();

    public ExpiringTokenStore(ScheduledExecutorService executor) {
        this.executor = executor;
    }

    /**
     * Replacing the token map moves tokens to other storage; scheduled tasks always stay in
     * memory.
     */
    public void setTokenMap(Map<String, Token> tokenMap) {
        this.tokenMap = tokenMap;
    }

    /**
     * The delay is the expiration time minus now, in milliseconds: expiring at 1,000,060,000 with
     * now at 1,000,000,000 gives 60000. A past expiration gives a negative delay, which the
     * executor treats as run at once.
     */
    private void scheduleCleanup(Token token) {
        final long delayToCleanup = token.getExpirationTime() - System.currentTimeMillis();

        if (logger.isDebugEnabled()) {
            logger.debug("Scheduling token cleanup of session " + token.getSessionId() + " in " + delayToCleanup + " milliseconds which will be time " + token.getExpirationTime());
        }
        tokenMap.put(token.getSessionId(), token);
        ScheduledFuture<?> cleanupTask = executor.schedule(new TokenCleaner(token, this), delayToCleanup, TimeUnit.MILLISECONDS);
        // Storing under an existing session id replaces both the token and the task entry.
        cleanupTasks.put(token.getSessionId(), cleanupTask);
        if (cleanupTask.isDone()) {
            cleanupTasks.remove(token.getSessionId(), cleanupTask);
        }
    }

    /**
     * Performs the task of issuing a token, optionally backed by external services. The issued
     * token is stored and scheduled for cleanup by {@link #issue(long)}. Queries into the store of
     * issued tokens, such as {@link #getToken(String)}, do not call {@link #doIssueToken(long)}.
     * 
     * @param expiresTime The time at which this token will expire
     * 
     * @return a {@link Token} whose sessionId and secret are unique to this token instance.
     */
    protected abstract Token doIssueToken(long expiresTime);

    @Override
    public Token issue(long expiresTime) {
        // The token is stored and scheduled only after the subclass has issued it.
        Token token = doIssueToken(expiresTime);

        scheduleCleanup(token);

        return token;
    }

    @Override
    public Token getToken(String sessionId) {
        return tokenMap.get(sessionId);
    }

    /**
     * Performs the work of updating the expiration of the session. This method may make a call
     * out to an external security service.
     * 
     * @param token The token identifying the session whose expiration needs renewed.
     * 
     * @throws MismatchedSessionException Thrown if the caller of this method is not part of this
     *     session.
     */
    protected abstract void doUpdateExpiration(Token token) throws MismatchedSessionException;

    /**
     * Renewal goes ahead only if the pending cleanup can be cancelled; a session already expired
     * or cancelled is left alone, and nothing is thrown.
     */
    @Override
    public void updateExpiration(String sessionId, long expiresTime) throws MismatchedSessionException {
        ScheduledFuture<?> tokenCleanup = cleanupTasks.get(sessionId);
        if (null != tokenCleanup) {
            if (logger.isDebugEnabled()) {
                logger.debug("Found scheduled cleanup for session " + sessionId);
            }
            // cancel(false) never interrupts a running cleanup; false means it has started,
            // finished or was already cancelled.
            final boolean cancelled = tokenCleanup.cancel(false);
            if (!cancelled) {
                if (logger.isDebugEnabled()) {
                    logger.debug("Could not cancel cleanup of session " + sessionId + " during renew, probably because it already expired or was cancelled");
                }
            } else {
                Token token = tokenMap.get(sessionId);
                if (null != token) {
                    // The new expiration time is set before the external update call; a
                    // MismatchedSessionException puts the old one and its cleanup back.
                    final long previousExpiration = token.getExpirationTime();
                    token.setExpirationTime(expiresTime);

                    try {
                        doUpdateExpiration(token);
                    } catch (MismatchedSessionException e) {
                        token.setExpirationTime(previousExpiration);
                        scheduleCleanup(token);
                        throw e;
                    }

                    // Rescheduling also re-stores the token and replaces the cancelled future.
                    scheduleCleanup(token);

                    if (logger.isDebugEnabled()) {
                        logger.debug("Updated expiration of session " + sessionId + " to be " + expiresTime);
                    }
                } else {
                    if (logger.isDebugEnabled()) {
                        logger.debug("Could not update expiration of session " + sessionId + " because it was not in the token map. " + "It was likely already cancelled or expired.");
                    }
                }
            }
        } else {
            if (logger.isDebugEnabled()) {
                logger.debug("Could not update expiration of session " + sessionId + " because it was not in the set of scheduled cleanup tasks. " + "It was likely already cancelled or expired.");
            }
        }
    }

    /**
     * Performs the work of deleting the token.
     * 
     * @param token The {@link Token} whose session is being deleted
     * @throws MismatchedSessionException Thrown if the caller of this method is not part of this
     *     session.
     */
    protected abstract void doDeleteToken(Token token) throws MismatchedSessionException;

    @Override
    public void delete(String sessionId) throws MismatchedSessionException {
        // The task entry is removed first, so a second delete for the same id only logs.
        ScheduledFuture<?> future = cleanupTasks.remove(sessionId);
        if (null != future) {
            if (logger.isDebugEnabled()) {
                logger.debug("Found scheduled cleanup for session " + sessionId);
            }
            final boolean cancelled = future.cancel(false);
            if (!cancelled) {
                if (logger.isDebugEnabled()) {
                    logger.debug("Could not cancel cleanup of session " + sessionId + " when trying to delete, probably because it already expired or was cancelled");
                }
            } else {
                Token token = tokenMap.get(sessionId);
                if (null != token) {
                    // doDeleteToken runs before removal, so a MismatchedSessionException leaves
                    // the token in the map, with its cleanup scheduled again.
                    try {
                        doDeleteToken(token);
                    } catch (MismatchedSessionException e) {
                        scheduleCleanup(token);
                        throw e;
                    }
                    tokenMap.remove(sessionId);

                    if (logger.isDebugEnabled()) {
                        logger.debug("Deleted token associated with session " + sessionId);
                    }
                } else {
                    if (logger.isDebugEnabled()) {
                        logger.debug("Could not delete token associated with session id " + sessionId + " because it was not in the token map. It was likely already cancelled or expired.");
                    }
                }
            }
        } else {
            if (logger.isDebugEnabled()) {
                logger.debug("Could not update expiration of session " + sessionId + " because it was not in the set of scheduled cleanup tasks. " + "It was likely already cancelled or expired.");
            }
        }
    }

    /**
     * Performs the work (if any) for expiring a session, beyond removing the token, which
     * {@code ExpiringTokenStore} does itself.
     * 
     * @param token The token that is to be cleaned up
     * 
     * @see #expireToken(Token)
     */
    protected abstract void doExpireToken(Token token);

    /**
     * Expires a token, which removes it and its cleanup task from the store.
     * 
     * @param token The {@link Token} to expire.
     */
    protected void expireToken(Token token) {
        // Subclass cleanup runs while the token is still stored; both entries are removed
        // afterwards.
        doExpireToken(token);
        ScheduledFuture<?> future = cleanupTasks.remove(token.getSessionId());
        if (null != future) {
            future.cancel(false);
        }
        tokenMap.remove(token.getSessionId());
    }

    /**
     * Runs on the executor at the scheduled time, holding the token instance captured when it was
     * scheduled.
     */
    private static class TokenCleaner implements Runnable {
        private final static Logger logger = Logger.getLogger(TokenCleaner.class);

        private Token token;
        private ExpiringTokenStore tokenStore;

        public TokenCleaner(Token token, ExpiringTokenStore tokenMap) {
            this.token = token;
            this.tokenStore = tokenMap;
        }

        @Override
        public void run() {
            if (logger.isDebugEnabled()) {
                logger.debug("Expiring token for session " + token.getSessionId());
            }
            tokenStore.expireToken(token);
            if (logger.isDebugEnabled()) {
                logger.debug("Cleaned up token associated with session " + token.getSessionId());
            }
        }
    }

    // Map implementation starts here.

    @Override
    public int size() {
        return tokenMap.size();
    }

    @Override
    public boolean isEmpty() {
        return tokenMap.isEmpty();
    }

    @Override
    public boolean contains(String sessionId) {
        return tokenMap.containsKey(sessionId);
    }

    @Override
    public boolean containsKey(Object key) {
        if (key instanceof String) {
            return contains((String)key);
        }
        return false;
    }

    /**
     * Linear scan over all stored secrets; a null value never matches.
     */
    @Override
    public boolean containsValue(Object value) {
        for (Token expiringToken : tokenMap.values()) {
            if (expiringToken.getSecret().equals(value)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public String get(Object key) {
        if (key instanceof String) {
            Token token = tokenMap.get((String)key);
            if (null != token) {
                return token.getSecret();
            }
        }
        if (logger.isDebugEnabled()) {
            logger.debug("No security token in store associated with key " + key);
        }
        return null;
    }

    /**
     * The token gets expiration time 0, so its cleanup delay is negative and it expires as soon as
     * the executor runs it. Always returns null, not the previous secret.
     */
    @Override
    public String put(String sessionId, String token) {
        // This will put the session in the hashmap, but will ALSO schedule it for cleanup.
        scheduleCleanup(new Token(sessionId, token, 0));

        return null;
    }

    @Override
    public String remove(Object key) {
        // Removal goes through expireToken, so subclass cleanup runs; always returns null.
        if (key instanceof String) {
            Token expiringToken = tokenMap.get(key);
            if (null != expiringToken) {
                expireToken(expiringToken);
            }
        }
        return null;
    }

    @Override
    public void putAll(Map<? extends String, ? extends String> m) {
        for (Map.Entry<? extends String, ? extends String> entry : m.entrySet()) {
            put(entry.getKey(), entry.getValue());
        }
    }

    /**
     * Subclass expiration runs for every token before the token map is emptied.
     */
    @Override
    public void clear() {
        for (ScheduledFuture<?> future : cleanupTasks.values()) {
            future.cancel(false);
        }
        cleanupTasks.clear();
        for (Token expiringToken : tokenMap.values()) {
            doExpireToken(expiringToken);
        }
        tokenMap.clear();
    }

    @Override
    public Set<String> keySet() {
        return tokenMap.keySet();
    }

    /**
     * values and entrySet return copies, so changes to them never reach the store.
     */
    @Override
    public Collection<String> values() {
        List<String> secrets = new ArrayList<String>(tokenMap.size());
        for (Token expiringToken : tokenMap.values()) {
            secrets.add(expiringToken.getSecret());
        }
        return secrets;
    }

    @Override
    public Set<Entry<String, String>> entrySet() {
        Map<String, String> sessionToSecretMap = new HashMap<String, String>(tokenMap.size());
        for (Token expiringToken : tokenMap.values()) {
            sessionToSecretMap.put(expiringToken.getSessionId(), expiringToken.getSecret());
        }
        return sessionToSecretMap.entrySet();
    }
}
