// Stand-in for vivo's union SDK (com.vivo.unionsdk.open): just what this plug-in calls.
package com.vivo.unionsdk.open;

public class OrderResultInfo {
    private final String transNo;
    private final String cpOrderNumber;
    private final String productPrice;

    public OrderResultInfo(String transNo, String cpOrderNumber, String productPrice) {
        this.transNo = transNo;
        this.cpOrderNumber = cpOrderNumber;
        this.productPrice = productPrice;
    }

    public String getTransNo() {
        return transNo;
    }

    public String getCpOrderNumber() {
        return cpOrderNumber;
    }

    public String getProductPrice() {
        return productPrice;
    }

    @Override
    public String toString() {
        return "OrderResultInfo{transNo=" + transNo + ", cpOrderNumber=" + cpOrderNumber + "}";
    }
}
