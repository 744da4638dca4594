// Stands in for cronet's UploadDataProviders.FileChannelProvider (private).
package org.chromium.net;

import java.io.IOException;
import java.nio.channels.FileChannel;

public interface FileChannelProvider {
    FileChannel getChannel() throws IOException;
}
