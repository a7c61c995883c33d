package com.baidu.tiebasdk.data;

/**
 * A signed-in Tieba account: id, account name, BDUSS session cookie and the tbs token.
 */
public class AccountData {
    private final String id;
    private final String account;
    private final String bduss;
    /**
     * Only tbs can change after construction; id, account and BDUSS stay fixed for the object's
     * life.
     */
    private String tbs;

    public AccountData(String id, String account, String bduss, String tbs) {
        this.id = id;
        this.account = account;
        this.bduss = bduss;
        this.tbs = tbs;
    }

    public String getID() {
        return id;
    }

    public String getAccount() {
        return account;
    }

    public String getBDUSS() {
        return bduss;
    }

    public String getTbs() {
        return tbs;
    }

    public void setTbs(String tbs) {
        this.tbs = tbs;
    }
}
