// Stand-in for vivo's union SDK (com.vivo.unionsdk.open): just what this plug-in calls.
package com.vivo.unionsdk.open;

public class VivoRoleInfo {
    private final String summary;

    public VivoRoleInfo(String roleId, String roleLevel, String roleName, String serverId, String serverName) {
        summary = "roleId=" + roleId + ", roleLevel=" + roleLevel + ", roleName=" + roleName
                + ", serverId=" + serverId + ", serverName=" + serverName;
    }

    @Override
    public String toString() {
        return "VivoRoleInfo{" + summary + "}";
    }
}
