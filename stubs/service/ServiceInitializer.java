// Stands in for the push SDK's initializer (initWithContext(context, appId)), which no registry serves.
package service;

import android.content.Context;

public class ServiceInitializer {
    public Context context;
    public String appId;

    public void initWithContext(Context context, String appId) {
        this.context = context;
        this.appId = appId;
    }
}
