// Stand-ins read by app.bridge.ServiceBridge, an R8 merge of library classes under invented names no file
// has; its one app kind (12, RequestMonitor's async transform) runs for real. Only the members read; library
// bodies that no app caller reaches throw.
package resolution

import feature.GroupableFeature
import usecase.FeatureGroup

interface FeatureResolution

class ResolvedFeatures(@JvmField val group: FeatureGroup) : FeatureResolution

class UnresolvedFeatures : FeatureResolution {
    companion object {
        @JvmField val INSTANCE = UnresolvedFeatures()
    }
}

class UseCaseConflict(@JvmField val requiredUseCase: String, @JvmField val feature: GroupableFeature)
