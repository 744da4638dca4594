// Stands in for cronet's UploadDataProviders file-channel provider (obfuscated).
package org.chromium.net;

import java.io.IOException;
import java.nio.channels.FileChannel;

public interface c_2 {
    FileChannel z() throws IOException;
}
