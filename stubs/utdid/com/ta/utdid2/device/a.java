// Stand-in for utdid's Device; the obfuscated names are kept because com.ta.utdid2.device.b calls them (no utdid jar is used).
package com.ta.utdid2.device;

public class a {
    private String imei = "", deviceId = "", imsi = "", utdid = "";
    private long timestamp, checksum;

    /** getImei. */
    String e() {
        return imei;
    }

    /** setImei. */
    void c(String imei) {
        this.imei = imei;
    }

    public String getDeviceId() {
        return deviceId;
    }

    /** setDeviceId. */
    void a(String deviceId) {
        this.deviceId = deviceId;
    }

    /** getCreateTimestamp. */
    long a() {
        return timestamp;
    }

    /** setCreateTimestamp. */
    void b(long timestamp) {
        this.timestamp = timestamp;
    }

    public String getImsi() {
        return imsi;
    }

    /** setImsi. */
    void b(String imsi) {
        this.imsi = imsi;
    }

    /** getUtdid. */
    String d() {
        return utdid;
    }

    /** setUtdid. */
    void d(String utdid) {
        this.utdid = utdid;
    }

    /** setCheckSum. */
    void a(long checksum) {
        this.checksum = checksum;
    }
}
