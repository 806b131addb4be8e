// Rewrites the old support library's names to AndroidX in each AAR given (in place), as the Android
// Gradle plugin's jetifier does for an app built with AndroidX. Run by build/prepare.sh with the
// jetifier jars that maven-dependency-plugin copied to target/jetifier/.
import com.android.tools.build.jetifier.core.config.ConfigParser;
import com.android.tools.build.jetifier.processor.FileMapping;
import com.android.tools.build.jetifier.processor.Processor;
import java.io.File;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.HashSet;
import java.util.Set;

public class Jetify {
    public static void main(String[] args) throws Exception {
        // The AARs given are all rewritten by one processor, built from the default jetifier
        // config.
        Processor processor = Processor.Companion.createProcessor3(
                ConfigParser.INSTANCE.loadDefaultConfig(), false, false, false, true, false, null);
        Set<FileMapping> files = new HashSet<>();
        for (String arg : args) {
            File aar = new File(arg);
            // Each AAR is written beside itself with a .jetified suffix, then moved back over the
            // original, so the rewrite ends up in place.
            files.add(new FileMapping(aar, new File(aar.getPath() + ".jetified")));
        }
        processor.transform2(files, true, false);
        for (FileMapping file : files) {
            // REPLACE_EXISTING is needed because the original AAR still exists at this point.
            Files.move(file.getTo().toPath(), file.getFrom().toPath(), StandardCopyOption.REPLACE_EXISTING);
        }
    }
}
