/*
 * Wraps a Properties object together with a root directory so that property values can be read
 * either as plain strings or as files, with relative paths resolved against the root. The string
 * getters delegate directly to the wrapped Properties, and the file getters build on them.
 */
package at.weltatra.codeanalytics.rulebook;

import at.weltatra.codeanalytics.rulebook.api.IProperties;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

public class PropertiesDecorator implements IProperties {

    private final Properties properties;
    private final File root;

    public static PropertiesDecorator create(Properties properties, File root) {
        return new PropertiesDecorator(properties, root);
    }

    public PropertiesDecorator(Properties properties, File root) {
        this.properties = properties;
        this.root = root;
    }

    @Override
    public Properties getProperties() {
        return properties;
    }

    @Override
    public int size() {
        return properties.size();
    }

    @Override
    public String getProperty(String key) {
        return properties.getProperty(key);
    }

    @Override
    public String getProperty(String key, String dflt) {
        return properties.getProperty(key, dflt);
    }

    @Override
    public File getFile(String key) {
        return getFile(key, null);
    }

    /**
     * Looks the key up, falling back to dflt, then returns absolute paths unchanged and resolves
     * relative ones under root; for example, "out/a.txt" with root /work gives /work/out/a.txt.
     * Returns null when neither the key nor the default supplies a value.
     */
    @Override
    public File getFile(String key, String dflt) {
        String path = getProperty(key, dflt);
        if (path == null) {
            return null;
        }
        File file = new File(path);
        if (file.isAbsolute()) {
            return file;
        }
        return new File(root, path);
    }

    /**
     * Splits the value at commas without trimming, so "a, b" yields root/a and a second path " b"
     * with a leading space. A missing key yields an empty array, not null.
     */
    @Override
    public File[] getFiles(String key) {
        String value = getProperty(key, null);
        if (value == null) {
            return new File[0];
        }
        List<File> files = new ArrayList<>();
        String[] paths = value.split("\\,");
        for (String path : paths) {
            File file = new File(path);
            if (file.isAbsolute()) {
                files.add(file);
            }
            else {
                files.add(new File(root, path));
            }
        }
        return files.toArray(new File[0]);

    }
}
