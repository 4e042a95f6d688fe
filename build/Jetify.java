/*
 * A build step that takes its arguments as input and output archive paths, pairs them, and runs
 * the default jetifier configuration over every pair in a single transform call, in the order the
 * pairs were given.
 */
import com.android.tools.build.jetifier.core.config.ConfigParser;
import com.android.tools.build.jetifier.processor.FileMapping;
import com.android.tools.build.jetifier.processor.Processor;

import java.io.File;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Build tool, run by build/android.py: rewrites the old support-library names in the given AARs to
 * AndroidX (Glide 4.8 and bga-refreshlayout 1.1.7 are built against the support library).
 * Arguments come in pairs: input AAR, output AAR.
 */
public class Jetify {
    public static void main(String[] args) {
        Set<FileMapping> files = new LinkedHashSet<>();
        // Stepping by two with i + 1 < length means an odd last argument, which has no output
        // path, is silently ignored.
        for (int i = 0; i + 1 < args.length; i += 2) {
            files.add(new FileMapping(new File(args[i]), new File(args[i + 1])));
        }
        Processor processor = Processor.Companion.createProcessor3(
                ConfigParser.INSTANCE.loadDefaultConfig(), false, false, true, false, false, null);
        processor.transform2(files, true, false);
    }
}
