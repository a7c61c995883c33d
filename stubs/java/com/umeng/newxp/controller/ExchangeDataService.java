// Stand-in for the Umeng XP "exchange" ad-wall SDK: the wall's data source, optionally for one channel.
package com.umeng.newxp.controller;

public class ExchangeDataService {

    public ExchangeDataService() {
    }

    public ExchangeDataService(String channel) {
    }
}
