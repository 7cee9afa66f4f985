// Stand-ins read by app.bridge.ServiceBridge, an R8 merge of library classes under invented names no file
// has; its one app kind (12, RequestMonitor's async transform) runs for real. Only the members read; library
// bodies that no app caller reaches throw.
package translate

import inject.InstanceProvider
import options.LanguageModel
import task.Task
import task.TaskSource

class CancelRunnable(@JvmField val kind: Int, @JvmField val source: TaskSource) : Runnable {
    override fun run(): Unit = throw UnsupportedOperationException()
}

class ClockAdapter(@JvmField val kind: Int)

object LanguageTags {
    @JvmStatic
    fun toModelName(languageTag: String): String = throw UnsupportedOperationException()
}

class LoaderContinuation(@JvmField val loader: TranslateModelLoader, @JvmField val kind: Int)

class LoaderConfig(@JvmField val timeoutSeconds: Double)

interface ModelFactory {
    fun create(model: LanguageModel): Any
}

class ModelLoaderRegistry(@JvmField val modelFactory: ModelFactory, @JvmField val config: LoaderConfig) {
    @JvmField val loaders = HashMap<String, Any?>()
}

class TranslateModelLoader(@JvmField val model: Any, @JvmField val config: LoaderConfig) {
    @JvmField var loadTask: Task? = null

    companion object {
        @JvmField val LOGGER = LoaderLogger()
    }
}

class LoaderLogger {
    fun debug(tag: String, message: String) {
        android.util.Log.d(tag, message)
    }
}

class TranslateOptions(@JvmField val sourceLanguage: String, @JvmField val targetLanguage: String)

class TranslatorImpl(@JvmField val options: TranslateOptions, @JvmField val registryProvider: InstanceProvider)
