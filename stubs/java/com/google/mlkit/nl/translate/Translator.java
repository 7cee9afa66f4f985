// A stand-in for ML Kit's Translator (com.google.mlkit:translate): not served here, its models are
// downloaded from Google at run time and run natively. It hands the text to Debian's Apertium
// (`apertium -u <mode>`), the phone's translator here: a language pair is "downloaded" when
// Apertium has a mode for it (`apertium -l`, e.g. eng-spa, fr-es) and fails as ML Kit's download
// does when there is none; translate() answers Apertium's output, off the calling thread.
package com.google.mlkit.nl.translate;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.mlkit.common.model.DownloadConditions;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class Translator implements java.io.Closeable {
    private static final ExecutorService APERTIUM = Executors.newCachedThreadPool(task -> {
        Thread thread = new Thread(task, "apertium");
        thread.setDaemon(true);
        return thread;
    });

    private final TranslatorOptions options;
    private volatile boolean closed;

    Translator(TranslatorOptions options) {
        this.options = options;
    }

    public Task<Void> downloadModelIfNeeded() {
        return downloadModelIfNeeded(new DownloadConditions.Builder().build());
    }

    public Task<Void> downloadModelIfNeeded(DownloadConditions conditions) {
        return Tasks.call(APERTIUM, () -> {
            mode();
            return null;
        });
    }

    public Task<String> translate(String text) {
        return Tasks.call(APERTIUM, () -> {
            String out = new String(run(text.getBytes(StandardCharsets.UTF_8), "apertium", "-u", mode()), StandardCharsets.UTF_8);
            return out.endsWith("\n") ? out.substring(0, out.length() - 1) : out;
        });
    }

    @Override
    public void close() {
        closed = true;
    }

    /** Apertium's mode from the source to the target language, its sides named by ISO 639-1 or -2 codes. */
    private String mode() throws IOException, InterruptedException {
        if (closed) throw new IllegalStateException("Translator has been closed");
        String source = options.getSourceLanguage();
        String target = options.getTargetLanguage();
        for (String line : new String(run(new byte[0], "apertium", "-l"), StandardCharsets.UTF_8).split("\n")) {
            String[] sides = line.trim().split("-");
            if (sides.length == 2 && names(sides[0], source) && names(sides[1], target)) return line.trim();
        }
        throw new IOException("No translation model for " + source + "→" + target);
    }

    private static boolean names(String side, String language) {
        return side.equals(language) || side.equals(new Locale(language).getISO3Language());
    }

    private static byte[] run(byte[] input, String... command) throws IOException, InterruptedException {
        Process process = new ProcessBuilder(command).redirectError(ProcessBuilder.Redirect.DISCARD).start();
        try (OutputStream in = process.getOutputStream()) {
            in.write(input);
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (InputStream stream = process.getInputStream()) {
            stream.transferTo(out);
        }
        if (process.waitFor() != 0) throw new IOException(String.join(" ", command) + " failed");
        return out.toByteArray();
    }
}
