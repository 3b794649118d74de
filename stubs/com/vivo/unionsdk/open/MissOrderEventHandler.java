// Stand-in for vivo's union SDK (com.vivo.unionsdk.open): just what this plug-in calls.
package com.vivo.unionsdk.open;

import java.util.List;

public interface MissOrderEventHandler {
    void process(List<OrderResultInfo> orderResultInfos);
}
