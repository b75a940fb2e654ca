// Facade: R8's merged option lambdas handed to supabase-kt calls; kind 1 is a storage download's options,
// which set nothing (the download as the bucket serves it).
package requests

import io.github.jan.supabase.storage.DownloadOptionBuilder

class RequestOptionLambdas(private val kind: Int) : (DownloadOptionBuilder) -> Unit {
    override fun invoke(options: DownloadOptionBuilder) = Unit
}
