package app.ads;

/** Created by AppActivity; it has no members. */
public class AdFallbackHandler {
}
