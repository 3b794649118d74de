// Stand-in for vivo's union SDK (com.vivo.unionsdk.open): just what this plug-in calls.
package com.vivo.unionsdk.open;

public interface VivoExitCallback {
    void onExitCancel();

    void onExitConfirm();
}
