package uk.co.veldarex.app.commons.utils;

import android.util.Base64;

import java.nio.charset.Charset;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/**
 * Makes the viewing session (the "ks" of the stream link request) for one TV entry. A session is
 * kept per entry and reused until it expires.
 */
public class BctvSession {

    private static final long LIFETIME_SECONDS = 24 * 60 * 60;
    private static final Map<String, String> SESSIONS = new HashMap<>();
    private static final Map<String, Long> EXPIRIES = new HashMap<>();

    /**
     * The session of the entry: base64 of "expiry;random;sview:identifier", with expiry in Unix
     * seconds. An expired one is replaced by a new one.
     */
    public String generateCachedEntryViewingSession(String identifier) {
        long now = System.currentTimeMillis() / 1000;
        synchronized (SESSIONS) {
            Long expiry = EXPIRIES.get(identifier);
            if (expiry != null && expiry > now) {
                return SESSIONS.get(identifier);
            }
            long newExpiry = now + LIFETIME_SECONDS;
            String fields = newExpiry + ";" + UUID.randomUUID().toString().replace("-", "") + ";sview:" + identifier;
            String session = Base64.encodeToString(fields.getBytes(Charset.forName("UTF-8")),
                    Base64.NO_WRAP | Base64.URL_SAFE);
            SESSIONS.put(identifier, session);
            EXPIRIES.put(identifier, newExpiry);
            return session;
        }
    }
}
