package result

import com.meta.common.monad.railway.Result

/**
 * Stub: the SDK's railway result, com.meta.common.monad.railway.Result of the served mwdat-core,
 * under the name the GATT and secure-link code uses. The code builds it as GattResult(value,
 * isSuccess), which the real class keeps private, so this holds a real Result and hands each
 * member on to it.
 */
class GattResult(value: Any?, isSuccess: Boolean) {
    val result: Result<Any?, Any?> = if (isSuccess) Result.success(value) else Result.failure(value)

    val isSuccess: Boolean
        get() = result.isSuccess

    @Suppress("UNCHECKED_CAST")
    fun fold(onSuccess: (Nothing) -> Any?, onFailure: (Nothing) -> Any?): Any? =
        result.fold(onSuccess as (Any?) -> Any?, onFailure as (Any?) -> Any?)

    fun getOrNull(): Any? = result.getOrNull()

    override fun equals(other: Any?): Boolean = other is GattResult && other.result == result

    override fun hashCode(): Int = result.hashCode()

    override fun toString(): String = result.toString()
}
