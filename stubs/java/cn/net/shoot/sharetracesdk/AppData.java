// Stand-in for the ShareTrace install-attribution SDK (closed, not served by the registry):
// the install parameters ("key=value" text) handed to ShareTraceInstallListener.onInstall.
package cn.net.shoot.sharetracesdk;

public class AppData {

    private final String paramsData;

    public AppData(String paramsData) {
        this.paramsData = paramsData;
    }

    public String getParamsData() {
        return paramsData;
    }
}
