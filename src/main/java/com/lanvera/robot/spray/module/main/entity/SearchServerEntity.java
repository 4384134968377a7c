package com.lanvera.robot.spray.module.main.entity;

/**
 * A robot found on the local network by UDP: its name, address, lock flag, model tags and mac
 * address, plus the sort keys of the search list (usedId 1 = the robot last logged in to,
 * name_id = the model family).
 */
public class SearchServerEntity {

    private String serverName;
    private String serverIP;
    /**
     * A string, not a boolean, so compare it as text.
     */
    private String lock;
    private String model;
    /**
     * Spelled macAdress in the field, getter and setter alike. Search with that spelling when
     * looking for uses.
     */
    private String macAdress;
    /**
     * Both sort keys are plain ints that stay 0 until set. A robot never marked therefore sorts as
     * not last used, with family 0.
     */
    private int usedId;
    private int name_id;

    public String getServerName() {
        return serverName;
    }

    public void setServerName(String serverName) {
        this.serverName = serverName;
    }

    public String getServerIP() {
        return serverIP;
    }

    public void setServerIP(String serverIP) {
        this.serverIP = serverIP;
    }

    public String getLock() {
        return lock;
    }

    public void setLock(String lock) {
        this.lock = lock;
    }

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public String getMacAdress() {
        return macAdress;
    }

    public void setMacAdress(String macAdress) {
        this.macAdress = macAdress;
    }

    public int getUsedId() {
        return usedId;
    }

    public void setUsedId(int usedId) {
        this.usedId = usedId;
    }

    public int getName_id() {
        return name_id;
    }

    public void setName_id(int name_id) {
        this.name_id = name_id;
    }
}
