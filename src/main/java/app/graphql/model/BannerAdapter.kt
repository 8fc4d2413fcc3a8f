/*
 * Converts between a streamed reader or writer and CtaPageData for nine banner fields. read loops
 * on the index that reader.D0 returns for RESPONSE_NAMES, fills one local per field, and builds
 * the result once the loop exits. write emits each name through writer.Q0 and then its value, in
 * RESPONSE_NAMES order. The two image fields go through CoverImageAdapter and ImageDataAdapter,
 * each wrapped by sa.c_2 calls. The remaining seven fields use sa.c_2.f.
 */
package app.graphql.model

import app.graphql.model.CTAPageData as CtaPageData

object BannerAdapter {
  /**
   * A name's position in this list is the branch index in read's when, so reordering or inserting
   * a name changes which local each index fills.
   */
  val RESPONSE_NAMES: List<String> = listOf(
    "id",
    "title",
    "description",
    "pill",
    "imageFullWidth",
    "imageMediumWidth",
    "ctaText",
    "ctaUrl",
    "dismissText"
  )

  fun read(reader: wa.d_2, customScalarAdapters: sa.n_2): CtaPageData {
    var id: String? = null
    var title: String? = null
    var description: String? = null
    var pill: String? = null
    var imageFullWidth: ImageFullWidth? = null
    var imageMediumWidth: ImageMediumWidth? = null
    var ctaText: String? = null
    var ctaUrl: String? = null
    var dismissText: String? = null

    // Each pass assigns one local by index, and a field whose index never comes up stays null.
    // Every CtaPageData argument accepts the nullable local. Any index other than 0 through 8 ends
    // the loop.
    while (true) {
      when (reader.D0(RESPONSE_NAMES)) {
        0 -> id = sa.c_2.f.d(reader, customScalarAdapters) as String?
        1 -> title = sa.c_2.f.d(reader, customScalarAdapters) as String?
        2 -> description = sa.c_2.f.d(reader, customScalarAdapters) as String?
        3 -> pill = sa.c_2.f.d(reader, customScalarAdapters) as String?
        4 -> imageFullWidth = sa.c_2.b(sa.c_2.c(CoverImageAdapter, true)).d(reader, customScalarAdapters) as ImageFullWidth?
        5 -> imageMediumWidth = sa.c_2.b(sa.c_2.c(ImageDataAdapter, true)).d(reader, customScalarAdapters) as ImageMediumWidth?
        6 -> ctaText = sa.c_2.f.d(reader, customScalarAdapters) as String?
        7 -> ctaUrl = sa.c_2.f.d(reader, customScalarAdapters) as String?
        8 -> dismissText = sa.c_2.f.d(reader, customScalarAdapters) as String?
        else -> break
      }
    }

    return CtaPageData(
      id = id,
      title = title,
      description = description,
      pill = pill,
      imageFullWidth = imageFullWidth,
      imageMediumWidth = imageMediumWidth,
      ctaText = ctaText,
      ctaUrl = ctaUrl,
      dismissText = dismissText
    )
  }

  /**
   * Writes all nine names without a condition, each followed by its possibly null value, in the
   * same order as RESPONSE_NAMES.
   */
  fun write(writer: wa.e_2, customScalarAdapters: sa.n_2, value: CtaPageData) {
    writer.Q0("id")
    sa.c_2.f.H(writer, customScalarAdapters, value.id)
    writer.Q0("title")
    sa.c_2.f.H(writer, customScalarAdapters, value.title)
    writer.Q0("description")
    sa.c_2.f.H(writer, customScalarAdapters, value.description)
    writer.Q0("pill")
    sa.c_2.f.H(writer, customScalarAdapters, value.pill)
    writer.Q0("imageFullWidth")
    sa.c_2.b(sa.c_2.c(CoverImageAdapter, true)).H(writer, customScalarAdapters, value.imageFullWidth)
    writer.Q0("imageMediumWidth")
    sa.c_2.b(sa.c_2.c(ImageDataAdapter, true)).H(writer, customScalarAdapters, value.imageMediumWidth)
    writer.Q0("ctaText")
    sa.c_2.f.H(writer, customScalarAdapters, value.ctaText)
    writer.Q0("ctaUrl")
    sa.c_2.f.H(writer, customScalarAdapters, value.ctaUrl)
    writer.Q0("dismissText")
    sa.c_2.f.H(writer, customScalarAdapters, value.dismissText)
  }
}
