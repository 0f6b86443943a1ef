/*
 * Writes text as UTF-8 to a path given at construction, creating any missing parent folders first;
 * write errors are printed and are not passed to the caller.
 */
package com.peasx.desktop.utils.files;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

public class FileRW {

    String path;

    public FileRW(String path) {
        this.path = path;
    }

    // replaces the file's text
    public void write(String text) {
        try {
            Path file = Paths.get(path);
            // A bare file name has no parent, so there is no folder to create.
            if (file.getParent() != null) {
                Files.createDirectories(file.getParent());
            }
            Files.write(file, text.getBytes(StandardCharsets.UTF_8));
        } catch (IOException ex) {
            System.out.println("Cannot write " + path + ": " + ex);
        }
    }
}
