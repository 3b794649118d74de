// Stand-in for the game's aggregation SDK, the host that loads this plug-in: just what the plug-in calls.
package cc.sylerel.framework.bean;

public class AkPayParam {
    private String orderID;
    private float price;
    private String productId;
    private String productName;
    private String productDesc;
    private String roleId;
    private String roleName;
    private int roleLevel;
    private String serverId;
    private String serverName;
    private String extension;
    private long creteTime;

    /** The product and the role that buys it, as the game hands them to pay. */
    public AkPayParam(String productId, String productName, String productDesc, float price, AkRoleParam role, String extension) {
        this.productId = productId;
        this.productName = productName;
        this.productDesc = productDesc;
        this.price = price;
        this.roleId = role.getRoleId();
        this.roleName = role.getRoleName();
        this.roleLevel = role.getRoleLevel();
        this.serverId = role.getServerId();
        this.serverName = role.getServerName();
        this.extension = extension;
    }

    public String getOrderID() {
        return orderID;
    }

    public void setOrderID(String orderID) {
        this.orderID = orderID;
    }

    public float getPrice() {
        return price;
    }

    public String getProductId() {
        return productId;
    }

    public String getProductName() {
        return productName;
    }

    public String getProductDesc() {
        return productDesc;
    }

    public String getRoleId() {
        return roleId;
    }

    public String getRoleName() {
        return roleName;
    }

    public int getRoleLevel() {
        return roleLevel;
    }

    public String getServerId() {
        return serverId;
    }

    public String getServerName() {
        return serverName;
    }

    public String getExtension() {
        return extension;
    }

    public void setCreteTime(long creteTime) {
        this.creteTime = creteTime;
    }
}
