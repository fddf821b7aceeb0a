// Stand-in for the ShareTrace install-attribution SDK (closed, not served by the registry):
// the callback the app passes to ShareTrace.getInstallTrace.
package cn.net.shoot.sharetracesdk;

public interface ShareTraceInstallListener {

    void onInstall(AppData appData);

    void onError(int code, String msg);
}
