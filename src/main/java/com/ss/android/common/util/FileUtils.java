package com.ss.android.common.util;

import java.io.File;
import java.util.Set;

public final class FileUtils {

    private FileUtils() {
    }

    /**
     * Deletes what the directory holds, but not the directory itself, and keeps the files whose
     * names are in keep (null keeps nothing).
     */
    public static void clearDir(String dirPath, Set<String> keep) {
        if (StringUtils.isEmpty(dirPath)) {
            return;
        }
        File[] children = new File(dirPath).listFiles();
        if (children == null) {
            return;
        }
        for (File child : children) {
            if (keep != null && keep.contains(child.getName())) {
                continue;
            }
            if (child.isDirectory()) {
                // Subdirectories are emptied first, keeping nothing, because File.delete does not
                // remove a non-empty directory.
                clearDir(child.getPath(), null);
            }
            // A failed delete is ignored and the file stays.
            child.delete();
        }
    }
}
