// Stand-in for Fabric's FilesSender (Fabric is not served): sends a batch of event files, true
// when they were delivered.
package io.fabric.sdk.android.services.events;

import java.io.File;
import java.util.List;

public interface FilesSender {
    boolean send(List<File> files);
}
