package com.zensalin.zk.agora.service.bean.response;

import java.util.Map;

/**
 * The classroom service's app config: the app id and the texts of each language by code.
 */
public class AppConfigRes {
    public String appId;
    public Map<String, Map<Integer, String>> multiLanguage;
}
