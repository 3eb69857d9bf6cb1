// Stand-in for the QuickSDK channel SDK's role report: the fields as given, for the log.
package com.quicksdk.entity;

import java.util.LinkedHashMap;
import java.util.Map;

public class GameRoleInfo {
    private final Map<String, String> fields = new LinkedHashMap<>();

    public void setGameRoleName(String value) {
        fields.put("gameRoleName", value);
    }

    public void setRoleCreateTime(String value) {
        fields.put("roleCreateTime", value);
    }

    public void setServerID(String value) {
        fields.put("serverID", value);
    }

    public void setServerName(String value) {
        fields.put("serverName", value);
    }

    public void setGameRoleID(String value) {
        fields.put("gameRoleID", value);
    }

    public void setGameBalance(String value) {
        fields.put("gameBalance", value);
    }

    public void setVipLevel(String value) {
        fields.put("vipLevel", value);
    }

    public void setPartyName(String value) {
        fields.put("partyName", value);
    }

    public void setGameUserLevel(String value) {
        fields.put("gameUserLevel", value);
    }

    @Override
    public String toString() {
        return fields.toString();
    }
}
