/*
 * Plain holder for the player's role, filled by the game through setters and read by the agent
 * through getters; unset numbers read as 0 and unset strings as null. MainAgentTest expects these
 * values in the SDK's role report under other names: for example zoneId 3 appears as serverID=3,
 * diamond 100 as gameBalance=100 and roleLevel 7 as gameUserLevel=7.
 */
package com.nirvana.channelagent;

/** The player's role, as the game gives it to the agent. */
public class UserInfo {
    /**
     * Kept as text. The tests pass seconds such as 1700000000, and they expect a CreateRole report
     * to carry the current time in place of this value.
     */
    private String roleCreateTime;
    private int zoneId;
    private String zoneName;
    private String roleName;
    private long roleId;
    private int diamond;
    private int vip;
    private String partyName;
    private int roleLevel;

    public String GetRoleCreateTime() {
        return roleCreateTime;
    }

    public void SetRoleCreateTime(String roleCreateTime) {
        this.roleCreateTime = roleCreateTime;
    }

    public int GetZoneId() {
        return zoneId;
    }

    public void SetZoneId(int zoneId) {
        this.zoneId = zoneId;
    }

    public String GetZoneName() {
        return zoneName;
    }

    public void SetZoneName(String zoneName) {
        this.zoneName = zoneName;
    }

    public String GetRoleName() {
        return roleName;
    }

    public void SetRoleName(String roleName) {
        this.roleName = roleName;
    }

    public long GetRoleId() {
        return roleId;
    }

    public void SetRoleId(long roleId) {
        this.roleId = roleId;
    }

    public int GetDiamond() {
        return diamond;
    }

    public void SetDiamond(int diamond) {
        this.diamond = diamond;
    }

    public int GetVip() {
        return vip;
    }

    public void SetVip(int vip) {
        this.vip = vip;
    }

    public String GetPartyName() {
        return partyName;
    }

    public void SetPartyName(String partyName) {
        this.partyName = partyName;
    }

    public int GeteRoleLevel() {
        return roleLevel;
    }

    public void SetRoleLevel(int roleLevel) {
        this.roleLevel = roleLevel;
    }
}
