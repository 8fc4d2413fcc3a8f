package delegates

import com.bumptech.glide.load.model.FileLoader
import loaders.DataFetcherProvider
import java.io.File

/** Glide's file opener over [provider]: opens, closes and names the data class as the provider does. */
class KindHandler(private val provider: DataFetcherProvider, @JvmField val kind: Int) : FileLoader.FileOpener<Any> {

    override fun open(file: File): Any = provider.openFileDescriptor(file)

    override fun close(data: Any) {
        provider.closeData(data)
    }

    @Suppress("UNCHECKED_CAST")
    override fun getDataClass(): Class<Any> = provider.getDataClass() as Class<Any>
}
