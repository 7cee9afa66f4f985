// Stand-in for ML Kit's LanguageIdentifier (com.google.mlkit:language-id, not served). It hands
// the text on to optimaize language-detector 0.6 (its built-in n-gram profiles) on a background
// thread and answers a BCP-47 language code, or "und" (ML Kit's UNDETERMINED_LANGUAGE_TAG) when
// that library is not sure.
package com.google.mlkit.nl.languageid;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.common.base.Optional;
import com.optimaize.langdetect.LanguageDetector;
import com.optimaize.langdetect.LanguageDetectorBuilder;
import com.optimaize.langdetect.i18n.LdLocale;
import com.optimaize.langdetect.ngram.NgramExtractors;
import com.optimaize.langdetect.profiles.LanguageProfileReader;
import com.optimaize.langdetect.text.CommonTextObjectFactories;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class LanguageIdentifier implements java.io.Closeable {
    public static final String UNDETERMINED_LANGUAGE_TAG = "und";
    private static final ExecutorService WORKER = Executors.newSingleThreadExecutor(r -> {
        Thread t = new Thread(r, "language-id-standin");
        t.setDaemon(true);
        return t;
    });
    private static LanguageDetector detector;

    LanguageIdentifier() {}

    private static synchronized LanguageDetector detector() throws java.io.IOException {
        if (detector == null) {
            detector = LanguageDetectorBuilder.create(NgramExtractors.standard())
                .withProfiles(new LanguageProfileReader().readAllBuiltIn())
                .build();
        }
        return detector;
    }

    public Task<String> identifyLanguage(String text) {
        return Tasks.call(WORKER, () -> {
            Optional<LdLocale> found = detector()
                .detect(CommonTextObjectFactories.forDetectingShortCleanText().forText(text));
            return found.isPresent() ? found.get().getLanguage() : UNDETERMINED_LANGUAGE_TAG;
        });
    }

    @Override
    public void close() {}
}
