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

    // true while the expiry time still lies in the future
    boolean isExpired() {
        return (expireTime) > (java.lang.System.currentTimeMillis());
    }

    void setExpireTime(long paramLong) {
        expireTime=paramLong;
    }

    /**
     * Zero makes isExpired return false from then on.
     */
    void clearExpiry() {
        expireTime=0;
    }
}
