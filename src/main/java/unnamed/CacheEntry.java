package unnamed;

 class CacheEntry {
    /**
     * Milliseconds since the epoch, compared with System.currentTimeMillis.
     */
    long expireTime;
    java.lang.String data;
    java.lang.String key;
    int status;

    CacheEntry(java.lang.String paramString) {
               key=paramString;
    }

    void setData(java.lang.String paramString) {
               data=paramString;
    }

    void setStatus(int paramInt) {
        status=paramInt;
    }

    // true once the expiry time has passed
    boolean isExpired() {
        return (java.lang.System.currentTimeMillis()) > (expireTime);
    }

    void setExpireTime(long paramLong) {
        expireTime=paramLong;
    }

    /**
     * Zero makes isExpired return true from then on.
     */
    void clearExpiry() {
        expireTime=0;
    }
}
