// Stands in for Play services' client-state callbacks.
package lifecycle;

import android.os.Bundle;

import api.ApiInfo;
import results.ConnectionStatus;

public interface LifecycleListener {
    void onApiFailure(ConnectionStatus result, ApiInfo api, boolean optional);

    void onBaseConnected(Bundle bundle);

    void onBaseSuspended(int cause);

    void disconnectAll();

    void restartConnecting();

    boolean isReady();
}
