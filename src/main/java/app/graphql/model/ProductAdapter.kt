/*
 * Converts a SingleData to and from a serialized object with 24 named fields. read walks the
 * reader field by field, stores each value in a local variable chosen by its position in
 * fieldNames, and builds SingleData once the loop ends. write sends all 24 names in list order
 * from an existing SingleData. Each field's position, adapter chain and required status appear in
 * the list, the read branches, the write calls and the !! checks, so all of them must change
 * together.
 */
package app.graphql.model

import app.barcode.BarcodeUtils
import app.input.SingleType

public object ProductAdapter {
  /**
   * Positions 0 to 23 here are the branch numbers in read, and write follows the same order.
   */
  public val fieldNames: List<String> = listOf("id", "singleType", "title", "description", "tagSlugs",
      "releaseDate", "deepLink", "isNew", "label", "shortLabel", "webLink", "fullCoverImage",
      "coverFullWidthFullHeightImage", "mediumCoverImage", "smallSquareCoverImage",
      "mediumCellImage", "widgetMomentImage", "quote", "owner", "contributors", "userData",
      "course", "variants", "ratings")

  public fun read(reader: wa.d_2, customScalarAdapters: sa.n_2): SingleData {
    var _id: String? = null
    var _singleType: SingleType? = null
    var _title: String? = null
    var _description: String? = null
    var _tagSlugs: List<String>? = null
    // Declared as Any? and read without a cast, so releaseDate reaches SingleData with whatever
    // runtime type the adapter returns.
    var _releaseDate: Any? = null
    var _deepLink: String? = null
    var _isNew: Boolean? = null
    var _label: String? = null
    var _shortLabel: String? = null
    var _webLink: String? = null
    var _fullCoverImage: FullCoverImageRef? = null
    var _coverFullWidthFullHeightImage: CoverFullWidthFullHeightImageAlt? = null
    var _mediumCoverImage: MediumCoverImageFragment? = null
    var _smallSquareCoverImage: SmallSquareCoverImage3? = null
    var _mediumCellImage: MediumCellImageAlt? = null
    var _widgetMomentImage: WidgetMomentImage3? = null
    var _quote: Quote2? = null
    var _owner: ProducerOwner? = null
    var _contributors: List<Contributor2>? = null
    var _userData: UserDataAlt? = null
    var _course: Course2? = null
    // The list may be null.
    var _variants: List<Variant2>? = null
    var _ratings: Ratings3? = null
    while (true) {
      // The loop ends on the first index outside 0 to 23. A repeated index overwrites the earlier
      // value.
      when (reader.D0(fieldNames)) {
        // The required strings id, title and description use sa.c_2.a, and write pairs each of
        // them with sa.c_2.a as well.
        0 -> _id = sa.c_2.a.d(reader, customScalarAdapters) as String?
        1 -> _singleType = BarcodeUtils.readSingleType(reader, customScalarAdapters)
        // The tagSlugs cast in branch 4 to List<String>? is unchecked for the element type. A list
        // holding other values passes that branch and fails only where an element is used as a
        // String.
        2 -> _title = sa.c_2.a.d(reader, customScalarAdapters) as String?
        3 -> _description = sa.c_2.a.d(reader, customScalarAdapters) as String?
        4 -> _tagSlugs = sa.c_2.a(sa.c_2.a).a(reader, customScalarAdapters) as List<String>?
        5 -> _releaseDate = sa.c_2.j.d(reader, customScalarAdapters)
        // From here on, the optional strings use sa.c_2.f. The fields read without an outer
        // sa.c_2.b wrapper (tagSlugs, contributors and userData) are the non-scalar ones forced
        // with !! in the constructor call, so keep the wrapper and the !! in step.
        6 -> _deepLink = sa.c_2.f.d(reader, customScalarAdapters) as String?
        7 -> _isNew = sa.c_2.i.d(reader, customScalarAdapters) as Boolean?
        8 -> _label = sa.c_2.f.d(reader, customScalarAdapters) as String?
        9 -> _shortLabel = sa.c_2.f.d(reader, customScalarAdapters) as String?
        10 -> _webLink = sa.c_2.f.d(reader, customScalarAdapters) as String?
        11 -> _fullCoverImage = sa.c_2.b(sa.c_2.c(SignedUrlWrapperAdapter, true)).d(reader,
            customScalarAdapters) as FullCoverImageRef?
        12 -> _coverFullWidthFullHeightImage =
            sa.c_2.b(sa.c_2.c(TypenameIdAdapter, true)).d(reader,
            customScalarAdapters) as CoverFullWidthFullHeightImageAlt?
        13 -> _mediumCoverImage = sa.c_2.b(sa.c_2.c(PageRefAdapter, true)).d(reader,
            customScalarAdapters) as MediumCoverImageFragment?
        14 -> _smallSquareCoverImage = sa.c_2.b(sa.c_2.c(SignedUrlAdapter, true)).d(reader,
            customScalarAdapters) as SmallSquareCoverImage3?
        15 -> _mediumCellImage = sa.c_2.b(sa.c_2.c(SignedUrlImageAdapter, true)).d(reader,
            customScalarAdapters) as MediumCellImageAlt?
        16 -> _widgetMomentImage =
            sa.c_2.b(sa.c_2.c(TypedNodeAdapter22, true)).d(reader,
            customScalarAdapters) as WidgetMomentImage3?
        17 -> _quote = sa.c_2.b(sa.c_2.c(ProfileAdapter, true)).d(reader,
            customScalarAdapters) as Quote2?
        18 -> _owner =
            sa.c_2.b(sa.c_2.c(NotificationSettingDataAdapter, true)).d(reader,
            customScalarAdapters) as ProducerOwner?
        19 -> _contributors = sa.c_2.a(sa.c_2.c(SignedUrlNodeAdapter, true)).a(reader,
            customScalarAdapters) as List<Contributor2>?
        20 -> _userData =
            sa.c_2.c(ContentStateFragmentAdapter, false).d(reader, customScalarAdapters) as UserDataAlt?
        21 -> _course =
            sa.c_2.b(sa.c_2.c(IdTitleAdapter2, false)).d(reader,
            customScalarAdapters) as Course2?
        22 -> _variants =
            sa.c_2.b(sa.c_2.a(sa.c_2.c(VariantDataAdapter,
            true))).d(reader, customScalarAdapters) as List<Variant2>?
        23 -> _ratings =
            sa.c_2.b(sa.c_2.c(RatingSummaryAdapter, false)).d(reader,
            customScalarAdapters) as Ratings3?
        else -> break
      }
    }
    // Seven values are forced with !!: id, singleType, title, description, tagSlugs, contributors
    // and userData. If any of them never arrived, this throws NullPointerException after the whole
    // object has been read. With only those seven present, the other 17 properties come out null.
    return SingleData(
      id = _id!!,
      singleType = _singleType!!,
      title = _title!!,
      description = _description!!,
      tagSlugs = _tagSlugs!!,
      releaseDate = _releaseDate,
      deepLink = _deepLink,
      isNew = _isNew,
      label = _label,
      shortLabel = _shortLabel,
      webLink = _webLink,
      fullCoverImage = _fullCoverImage,
      coverFullWidthFullHeightImage = _coverFullWidthFullHeightImage,
      mediumCoverImage = _mediumCoverImage,
      smallSquareCoverImage = _smallSquareCoverImage,
      mediumCellImage = _mediumCellImage,
      widgetMomentImage = _widgetMomentImage,
      quote = _quote,
      owner = _owner,
      contributors = _contributors!!,
      userData = _userData!!,
      course = _course,
      variants = _variants,
      ratings = _ratings,
    )
  }

  /**
   * Every field is passed on in fieldNames order, null or not, through the same adapter chain read
   * uses, so an adapter change for a field must be made in both methods.
   */
  public fun write(
    writer: wa.e_2,
    customScalarAdapters: sa.n_2,
    value: SingleData
  ) {
    writer.Q0("id")
    sa.c_2.a.H(writer, customScalarAdapters, value.id)

    writer.Q0("singleType")
    BarcodeUtils.writeSingleType(writer, customScalarAdapters, value.singleType)

    writer.Q0("title")
    sa.c_2.a.H(writer, customScalarAdapters, value.title)

    writer.Q0("description")
    sa.c_2.a.H(writer, customScalarAdapters, value.description)

    writer.Q0("tagSlugs")
    // List adapters are called through b here and through a in read, rather than H and d. The same
    // holds for contributors.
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

    writer.Q0("webLink")
    sa.c_2.f.H(writer, customScalarAdapters, value.webLink)

    writer.Q0("fullCoverImage")
    sa.c_2.b(sa.c_2.c(SignedUrlWrapperAdapter, true)).H(writer,
        customScalarAdapters, value.fullCoverImage)

    writer.Q0("coverFullWidthFullHeightImage")
    sa.c_2.b(sa.c_2.c(TypenameIdAdapter, true)).H(writer, customScalarAdapters,
        value.coverFullWidthFullHeightImage)

    writer.Q0("mediumCoverImage")
    sa.c_2.b(sa.c_2.c(PageRefAdapter, true)).H(writer, customScalarAdapters,
        value.mediumCoverImage)

    writer.Q0("smallSquareCoverImage")
    sa.c_2.b(sa.c_2.c(SignedUrlAdapter, true)).H(writer, customScalarAdapters,
        value.smallSquareCoverImage)

    writer.Q0("mediumCellImage")
    sa.c_2.b(sa.c_2.c(SignedUrlImageAdapter, true)).H(writer,
        customScalarAdapters, value.mediumCellImage)

    writer.Q0("widgetMomentImage")
    sa.c_2.b(sa.c_2.c(TypedNodeAdapter22, true)).H(writer,
        customScalarAdapters, value.widgetMomentImage)

    writer.Q0("quote")
    sa.c_2.b(sa.c_2.c(ProfileAdapter, true)).H(writer, customScalarAdapters, value.quote)

    writer.Q0("owner")
    sa.c_2.b(sa.c_2.c(NotificationSettingDataAdapter, true)).H(writer,
        customScalarAdapters, value.owner)

    writer.Q0("contributors")
    sa.c_2.a(sa.c_2.c(SignedUrlNodeAdapter, true)).b(writer, customScalarAdapters,
        value.contributors)

    writer.Q0("userData")
    // userData, like contributors and tagSlugs, is written without the outer sa.c_2.b wrapper,
    // matching read.
    sa.c_2.c(ContentStateFragmentAdapter, false).H(writer, customScalarAdapters,
        value.userData)

    writer.Q0("course")
    // course, ratings and userData pass false as the second argument to sa.c_2.c, and the other
    // nested fields pass true. read uses the same flag for each field.
    sa.c_2.b(sa.c_2.c(IdTitleAdapter2, false)).H(writer, customScalarAdapters,
        value.course)

    writer.Q0("variants")
    sa.c_2.b(sa.c_2.a(sa.c_2.c(VariantDataAdapter,
        true))).H(writer, customScalarAdapters, value.variants)

    writer.Q0("ratings")
    sa.c_2.b(sa.c_2.c(RatingSummaryAdapter, false)).H(writer,
        customScalarAdapters, value.ratings)
  }
}
