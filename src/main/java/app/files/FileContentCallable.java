package app.files;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.concurrent.Callable;

/** Reads a (small) text file, for loading it off the main thread. */
public final class FileContentCallable implements Callable<String> {
    public final String filePath;

    public FileContentCallable(String filePath) {
        this.filePath = filePath;
    }

    @Override
    public String call() throws IOException {
        return new String(Files.readAllBytes(new File(filePath).toPath()), StandardCharsets.UTF_8);
    }
}
