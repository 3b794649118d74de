// Stand-in for the game's aggregation SDK, the host that loads this plug-in: just what the plug-in calls.
package cc.sylerel.framework.bean;

public class AkRoleParam {
    private String roleId;
    private int roleLevel;
    private String roleName;
    private String serverId;
    private String serverName;

    public AkRoleParam() {
    }

    public AkRoleParam(String roleId, int roleLevel, String roleName, String serverId, String serverName) {
        this.roleId = roleId;
        this.roleLevel = roleLevel;
        this.roleName = roleName;
        this.serverId = serverId;
        this.serverName = serverName;
    }

    public String getRoleId() {
        return roleId;
    }

    public int getRoleLevel() {
        return roleLevel;
    }

    public String getRoleName() {
        return roleName;
    }

    public String getServerId() {
        return serverId;
    }

    public String getServerName() {
        return serverName;
    }

    @Override
    public String toString() {
        return "{roleId=" + roleId + ", roleLevel=" + roleLevel + ", roleName=" + roleName
                + ", serverId=" + serverId + ", serverName=" + serverName + "}";
    }
}
