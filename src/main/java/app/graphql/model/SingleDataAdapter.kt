/*
 * Converts the daily single record between a reader or writer and DailySingleData, one field at a
 * time. resolve collects 23 fields into locals in whatever order the reader names them. It then
 * builds the object, failing if any of seven required fields is absent. accept writes all 23 keys
 * in the fixed RESPONSE_NAMES order, and each field uses the same adapter chain in both
 * directions. The branch numbers, the list positions and the two chains for each field must
 * therefore change together.
 */
package app.graphql.model

import app.input.SingleType
import app.barcode.BarcodeUtils as SingleTypeCodec

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "LocalVariableName", "RemoveRedundantQualifierName")
abstract class SingleDataAdapter: sa.a_2<Any?>  {
  companion object {
    /**
     * Every local starts null, and only a key the reader names replaces it. A key that never
     * appears therefore reaches the constructor call as null.
     */
    fun resolve(reader: wa.d_2, customScalarAdapters: sa.n_2): DailySingleData {
      var id: String? = null
      var singleType: SingleType? = null
      var title: String? = null
      var description: String? = null
      var tagSlugs: List<String>? = null
      // releaseDate keeps whatever sa.c_2.j returns, so callers receive Any? and must check its
      // type themselves.
      var releaseDate: Any? = null
      var deepLink: String? = null
      var isNew: Boolean? = null
      var label: String? = null
      var shortLabel: String? = null
      var fullCoverImage: FullCoverImage2? = null
      var coverFullWidthFullHeightImage: CoverFullWidthFullHeightImage? = null
      var mediumCoverImage: MediumCoverImage3? = null
      var smallSquareCoverImage: SmallSquareCoverImage2? = null
      var mediumCellImage: MediumCellImage3? = null
      var widgetMomentImage: WidgetMomentImage2? = null
      var quote: Quote? = null
      var owner: OwnerProducerData? = null
      var contributors: List<Contributor>? = null
      var userData: UserData4? = null
      var course: Course? = null
      var variants: List<Variant>? = null
      var ratings: Ratings2? = null
      while(true) {
        // D0 receives RESPONSE_NAMES, and its result chooses a branch: 0 to 22 store the field at
        // that list position, and any other value ends the loop. A position that comes twice keeps
        // only the later value.
        when (reader.D0(RESPONSE_NAMES)) {
          0 -> id = sa.c_2.a.d(reader, customScalarAdapters)
          // singleType alone goes through SingleTypeCodec, the alias imported for BarcodeUtils.
          // accept pairs this with writeSingleType, so the reading and writing sides have to stay
          // matched.
          1 -> singleType = SingleTypeCodec.readSingleType(reader, customScalarAdapters)
          2 -> title = sa.c_2.a.d(reader, customScalarAdapters)
          3 -> description = sa.c_2.a.d(reader, customScalarAdapters)
          // tagSlugs and contributors are built without the outer sa.c_2.b that the optional
          // fields get, and both are forced non-null at the end.
          4 -> tagSlugs = sa.c_2.a(sa.c_2.a).a(reader, customScalarAdapters)
          5 -> releaseDate = sa.c_2.j.d(reader, customScalarAdapters)
          6 -> deepLink = sa.c_2.f.d(reader, customScalarAdapters)
          7 -> isNew = sa.c_2.i.d(reader, customScalarAdapters)
          8 -> label = sa.c_2.f.d(reader, customScalarAdapters)
          9 -> shortLabel = sa.c_2.f.d(reader, customScalarAdapters)
          // Branches 10 to 15 share one shape: an object adapter passed to sa.c_2.c with true and
          // wrapped in sa.c_2.b. Only the inner adapter differs, and accept repeats the identical
          // chain for each key.
          10 -> fullCoverImage = sa.c_2.b(sa.c_2.c(TypedSignedUrlAdapter, true)).d(reader, customScalarAdapters)
          11 -> coverFullWidthFullHeightImage = sa.c_2.b(sa.c_2.c(CoverFullWidthFullHeightImageAdapter, true)).d(reader, customScalarAdapters)
          12 -> mediumCoverImage = sa.c_2.b(sa.c_2.c(MomentRefAdapter, true)).d(reader, customScalarAdapters)
          // The as cast checks the decoded value at runtime. A null passes, but a non-null result
          // that is not a SmallSquareCoverImage2 throws ClassCastException.
          13 -> smallSquareCoverImage = sa.c_2.b(sa.c_2.c(SignedUrlImageAdapter2, true)).d(reader, customScalarAdapters) as SmallSquareCoverImage2?
          14 -> mediumCellImage = sa.c_2.b(sa.c_2.c(SignedUrlFrameAdapter, true)).d(reader, customScalarAdapters)
          15 -> widgetMomentImage = sa.c_2.b(sa.c_2.c(SignedUrlHolderAdapter3, true)).d(reader, customScalarAdapters)
          // The same runtime check applies here: a non-null result that is not a Quote throws
          // ClassCastException.
          16 -> quote = sa.c_2.b(sa.c_2.c(MediaRecordAdapter, true)).d(reader, customScalarAdapters) as Quote?
          17 -> owner = sa.c_2.b(sa.c_2.c(TypedNodeAdapter, true)).d(reader, customScalarAdapters)
          18 -> contributors = sa.c_2.a(sa.c_2.c(SignedUrlBlockAdapter, true)).a(reader, customScalarAdapters)
          // userData alone has no outer sa.c_2.b and passes false, and the constructor forces it
          // with !!, so every reply must carry it.
          19 -> userData = sa.c_2.c(ContentStateAdapter, false).d(reader, customScalarAdapters)
          20 -> course = sa.c_2.b(sa.c_2.c(IdTitleAdapter, false)).d(reader, customScalarAdapters)
          // variants nests the list adapter inside sa.c_2.b, so this whole list may stay null,
          // whereas contributors may not.
          21 -> variants = sa.c_2.b(sa.c_2.a(sa.c_2.c(TypedFieldAdapter, true))).d(reader, customScalarAdapters)
          22 -> ratings = sa.c_2.b(sa.c_2.c(AverageTotalAdapter, false)).d(reader, customScalarAdapters)
          else -> break
        }
      }
      // The !! checks run in argument order over id, singleType, title, description, tagSlugs,
      // contributors and userData. The first one still null throws NullPointerException, so a
      // reply lacking only title fails at title even though every other field was read. The
      // remaining sixteen fields pass through as read, null included.
      return DailySingleData(id = id!!, singleType = singleType!!, title = title!!, description = description!!, tagSlugs = tagSlugs!!, releaseDate = releaseDate, deepLink = deepLink, isNew = isNew, label = label, shortLabel = shortLabel, fullCoverImage = fullCoverImage, coverFullWidthFullHeightImage = coverFullWidthFullHeightImage, mediumCoverImage = mediumCoverImage, smallSquareCoverImage = smallSquareCoverImage, mediumCellImage = mediumCellImage, widgetMomentImage = widgetMomentImage, quote = quote, owner = owner, contributors = contributors!!, userData = userData!!, course = course, variants = variants, ratings = ratings)
    }

    /**
     * Calls writer.Q0 for all 23 keys whatever their values. Each call is followed by the H of the
     * adapter chain that resolve uses at that key's index.
     */
    fun accept(writer: wa.e_2, customScalarAdapters: sa.n_2, value: DailySingleData) {
      writer.Q0("id")
      sa.c_2.a.H(writer, customScalarAdapters, value.id)
      writer.Q0("singleType")
      SingleTypeCodec.writeSingleType(writer, customScalarAdapters, value.singleType)
      writer.Q0("title")
      sa.c_2.a.H(writer, customScalarAdapters, value.title)
      writer.Q0("description")
      sa.c_2.a.H(writer, customScalarAdapters, value.description)
      writer.Q0("tagSlugs")
      sa.c_2.a(sa.c_2.a).b(writer, customScalarAdapters, value.tagSlugs)
      writer.Q0("releaseDate")
      sa.c_2.j.H(writer, customScalarAdapters, value.releaseDate)
      writer.Q0("deepLink")
      sa.c_2.f.H(writer, customScalarAdapters, value.deepLink)
      writer.Q0("isNew")
      sa.c_2.i.H(writer, customScalarAdapters, value.isNew)
      writer.Q0("label")
      sa.c_2.f.H(writer, customScalarAdapters, value.label)
      writer.Q0("shortLabel")
      sa.c_2.f.H(writer, customScalarAdapters, value.shortLabel)
      writer.Q0("fullCoverImage")
      sa.c_2.b(sa.c_2.c(TypedSignedUrlAdapter, true)).H(writer, customScalarAdapters, value.fullCoverImage)
      writer.Q0("coverFullWidthFullHeightImage")
      sa.c_2.b(sa.c_2.c(CoverFullWidthFullHeightImageAdapter, true)).H(writer, customScalarAdapters, value.coverFullWidthFullHeightImage)
      writer.Q0("mediumCoverImage")
      sa.c_2.b(sa.c_2.c(MomentRefAdapter, true)).H(writer, customScalarAdapters, value.mediumCoverImage)
      writer.Q0("smallSquareCoverImage")
      sa.c_2.b(sa.c_2.c(SignedUrlImageAdapter2, true)).H(writer, customScalarAdapters, value.smallSquareCoverImage)
      writer.Q0("mediumCellImage")
      sa.c_2.b(sa.c_2.c(SignedUrlFrameAdapter, true)).H(writer, customScalarAdapters, value.mediumCellImage)
      writer.Q0("widgetMomentImage")
      sa.c_2.b(sa.c_2.c(SignedUrlHolderAdapter3, true)).H(writer, customScalarAdapters, value.widgetMomentImage)
      writer.Q0("quote")
      sa.c_2.b(sa.c_2.c(MediaRecordAdapter, true)).H(writer, customScalarAdapters, value.quote)
      writer.Q0("owner")
      sa.c_2.b(sa.c_2.c(TypedNodeAdapter, true)).H(writer, customScalarAdapters, value.owner)
      writer.Q0("contributors")
      sa.c_2.a(sa.c_2.c(SignedUrlBlockAdapter, true)).b(writer, customScalarAdapters, value.contributors)
      writer.Q0("userData")
      sa.c_2.c(ContentStateAdapter, false).H(writer, customScalarAdapters, value.userData)
      writer.Q0("course")
      sa.c_2.b(sa.c_2.c(IdTitleAdapter, false)).H(writer, customScalarAdapters, value.course)
      writer.Q0("variants")
      sa.c_2.b(sa.c_2.a(sa.c_2.c(TypedFieldAdapter, true))).H(writer, customScalarAdapters, value.variants)
      writer.Q0("ratings")
      sa.c_2.b(sa.c_2.c(AverageTotalAdapter, false)).H(writer, customScalarAdapters, value.ratings)
    }

    /**
     * Each name's index is its branch label in resolve, so id is 0, quote is 16 and ratings is 22.
     * Inserting a name means renumbering every later branch.
     */
    val RESPONSE_NAMES = listOf("id",
    "singleType",
    "title",
    "description",
    "tagSlugs",
    "releaseDate",
    "deepLink",
    "isNew",
    "label",
    "shortLabel",
    "fullCoverImage",
    "coverFullWidthFullHeightImage",
    "mediumCoverImage",
    "smallSquareCoverImage",
    "mediumCellImage",
    "widgetMomentImage",
    "quote",
    "owner",
    "contributors",
    "userData",
    "course",
    "variants",
    "ratings")
  }
}
